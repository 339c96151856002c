/*
 * Builds the settings menu fragment and hides some rows depending on the logged-in user held in
 * ApiManager's static fields. The info row is hidden for userType "1", and the logout row is
 * hidden when userId is empty, though its click listener is still attached.
 */
package com.renberen.volunteer;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.renberen.volunteer.request.ApiManager;

public class MoreFragment extends Fragment
{
	private RelativeLayout infoItem;
	private RelativeLayout passwordItem;
	private RelativeLayout faqItem;
	private RelativeLayout aboutItem;
	private RelativeLayout cancelItem;
	
	@Override
	public View onCreateView(LayoutInflater inflator, ViewGroup container, Bundle savedInstanceState)
	{
		// Inflated with a null parent, so the root's layout parameters in the XML are not applied
		// against the container.
		View mainView = inflator.inflate(R.layout.frame_more, null);
		
		infoItem = (RelativeLayout) mainView.findViewById(R.id.info);
		infoItem.setOnClickListener(new MoreInfoClickListener(this));

		// Only userType "1" loses the info row; every other value keeps it.
		if (ApiManager.userType.equals("1"))
		{
			infoItem.setVisibility(View.GONE);
		}
		
		passwordItem = (RelativeLayout) mainView.findViewById(R.id.password);
		passwordItem.setOnClickListener(new MorePasswordClickListener(this));
		
		faqItem = (RelativeLayout) mainView.findViewById(R.id.faq);
		faqItem.setOnClickListener(new MoreFaqClickListener(this));
		
		aboutItem = (RelativeLayout) mainView.findViewById(R.id.about);
		aboutItem.setOnClickListener(new MoreAboutClickListener(this));
		
		cancelItem = (RelativeLayout) mainView.findViewById(R.id.cancel);
		// An empty userId hides the logout row; the listener is still set, so the row would work
		// if it were shown again.
		if (ApiManager.userId.equals(""))
		{
			cancelItem.setVisibility(View.GONE);
		}
		cancelItem.setOnClickListener(new MoreLogoutClickListener(this));
		
		return mainView;
	}
}
