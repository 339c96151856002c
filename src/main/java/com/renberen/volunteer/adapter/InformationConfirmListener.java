/*
 * Handles the confirm button of an information-delete dialog. It sends a delete request for one
 * Information item through ApiManager. The request goes to the adapter reached through the
 * DeleteClickListener, and that adapter receives the response.
 */
package com.renberen.volunteer.adapter;

import android.content.DialogInterface;

import com.renberen.volunteer.model.Information;
import com.renberen.volunteer.request.ApiManager;

class InformationConfirmListener implements DialogInterface.OnClickListener{
	private final Information information;
	final DeleteClickListener deleteListener;
	
	InformationConfirmListener(DeleteClickListener deleteListener, Information information) {
		this.deleteListener = deleteListener;
		this.information = information;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The manager is stored on the adapter and initialised with the fragment's activity and
		// the adapter. The list type is sent with the id, so the request names both the item and
		// the list it came from.
		deleteListener.adapter.requestManager = ApiManager.getInstance();
		deleteListener.adapter.requestManager.init(deleteListener.adapter.fragment.getActivity(), deleteListener.adapter);
		
		deleteListener.adapter.requestManager.deleteInformation(information.getId(),deleteListener.adapter.listType);
	}
}
