package com.renberen.volunteer.adapter;

import android.content.DialogInterface;

import com.renberen.volunteer.model.Information;
import com.renberen.volunteer.request.ApiManager;

/**
 * Positive-button handler that deletes one information entry through ApiManager.
 */
class InformationConfirmListener implements DialogInterface.OnClickListener{
	private final Information information;
	final DeleteClickListener fragment;
	
	InformationConfirmListener(DeleteClickListener fragment, Information information) {
		this.fragment = fragment;
		this.information = information;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The singleton is stored on the adapter and initialised with it before the delete request
		// is made.
		fragment.adapter.response = ApiManager.getInstance();
		fragment.adapter.response.init(fragment.adapter.fragment.getActivity(), fragment.adapter);
		
		fragment.adapter.response.deleteInformation(information.getId(),fragment.adapter.listType);
	}
}
