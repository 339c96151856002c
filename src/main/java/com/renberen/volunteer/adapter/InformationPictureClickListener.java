/*
 * Opens the picture viewer on the one attached image of a message when its picture is tapped.
 */
package com.renberen.volunteer.adapter;

import android.content.Intent;
import android.view.View;

import com.renberen.volunteer.PictureViewPagerActivity;
import com.renberen.volunteer.model.Information;

import java.util.ArrayList;

class InformationPictureClickListener implements View.OnClickListener {
	final InformationAdapter adapter;
	private final Information information;

	InformationPictureClickListener(InformationAdapter adapter,Information information) {
		this.adapter = adapter;
		 this.information=information;
	}

	@Override
	public void onClick(View v) {
		// The viewer takes a list under the key list, so the single image address is wrapped in a
		// one-item list.
		ArrayList<String> imagelist = new ArrayList<String>();
		imagelist.add(information.getImage());
		// The fragment's activity serves both as the intent's context and as the starter, so the
		// fragment must be attached when the click arrives.
		Intent intent = new Intent(adapter.fragment.getActivity(), PictureViewPagerActivity.class);
		intent.putStringArrayListExtra("list",imagelist);
		adapter.fragment.getActivity().startActivity(intent);
	}
}
