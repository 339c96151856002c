/*
 * Selects the inbox tab of InformationListActivity: clears the tab styles, marks this tab as
 * pressed in blue and shows a new InboxListFragment in the content area.
 */
package com.renberen.volunteer;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

/**
 * 收件箱
 */
class InboxTabClickListener implements View.OnClickListener {

	final InformationListActivity activity;

	InboxTabClickListener(InformationListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The reset runs before the styling below, so it cannot wipe out this tab's pressed look.
		activity.resetTabs();
		activity.inboxTab.setBackgroundResource(R.drawable.index_activities_press);
		activity.inboxTab.setTextColor(activity.getResources().getColor(R.color.blue));

		FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
		fragmentTransaction.replace(R.id.content, new InboxListFragment());
		fragmentTransaction.commit();
	}
}
