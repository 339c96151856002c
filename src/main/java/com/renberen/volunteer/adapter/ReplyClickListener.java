/*
 * Opens InformationAddActivity for a reply, passing the tapped message's sender id as acceptorId
 * so the new message is addressed back to that sender.
 */
package com.renberen.volunteer.adapter;

import android.content.Intent;
import android.view.View;

import com.renberen.volunteer.InformationAddActivity;
import com.renberen.volunteer.model.Information;

class ReplyClickListener implements View.OnClickListener {
	final InformationAdapter adapter;
	private final Information information;

	ReplyClickListener(InformationAdapter adapter,Information information) {
		this.adapter = adapter;
		 this.information=information;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.fragment.getActivity(), InformationAddActivity.class);
		// The extra is the sender id, not the acceptor id, because a reply goes to whoever sent
		// the original.
		intent.putExtra("acceptorId", information.getSenderId());
		adapter.fragment.getActivity().startActivity(intent);
	}
}
