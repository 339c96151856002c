/*
 * Switches MainActivity to the find tab: hides the header's left button, area layout and dropdown,
 * sets the title, highlights this tab and puts a fresh FindFragment in the content area.
 */
package com.renberen.volunteer;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

class FindTabClickListener implements View.OnClickListener {

	final MainActivity activity;

	FindTabClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.leftButton.setVisibility(View.GONE);
		activity.topTitle.setText("发 现");
		activity.areaLayout.setVisibility(View.GONE);
		activity.leftDropdown.setVisibility(View.GONE);
		
		activity.selected = true;
		// Tab colours are reset first, so the highlight set on the next lines is not undone.
		activity.resetTabColors();
		activity.findIcon.setBackgroundResource(R.drawable.find_press);
		activity.findText.setTextColor(activity.getResources().getColor(R.color.orange));
		
		FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
		// replace drops whichever fragment was showing, and every click builds a new FindFragment.
		fragmentTransaction.replace(R.id.content, new FindFragment());
		fragmentTransaction.commit();
	}
}
