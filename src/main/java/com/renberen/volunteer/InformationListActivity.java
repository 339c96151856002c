/*
 * Shows two tabs, inbox and outbox, above one fragment container, and starts on the inbox; the tab
 * click listeners receive this activity.
 */
package com.renberen.volunteer;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.widget.ImageView;
import android.widget.TextView;

public class InformationListActivity extends FragmentActivity {
	
	ImageView backButton;
	TextView inboxTab;
	TextView outboxTab;

	/**
	 * Clears both tab backgrounds (resource 0 means none) and greys both labels; the caller then
	 * highlights one tab, as onCreate does for the inbox.
	 */
	final void resetTabs() {
		inboxTab.setBackgroundResource(0);
		outboxTab.setBackgroundResource(0);
		inboxTab.setTextColor(getResources().getColor(R.color.darkgray));
		outboxTab.setTextColor(getResources().getColor(R.color.darkgray));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message);
		inboxTab = (TextView) findViewById(R.id.inbox);
		outboxTab = (TextView) findViewById(R.id.outbox);

		resetTabs();
		inboxTab.setBackgroundResource(R.drawable.index_activities_press);
		inboxTab.setTextColor(getResources().getColor(R.color.blue));
		FragmentTransaction fragmentTransaction = getSupportFragmentManager()
				.beginTransaction();
		InboxListFragment inboxFragment = new InboxListFragment();
		// Uses replace rather than add, so the container holds only this fragment.
		fragmentTransaction.replace(R.id.content, inboxFragment);
		fragmentTransaction.commit();

		inboxTab.setOnClickListener(new InboxTabClickListener(this));
		outboxTab.setOnClickListener(new OutboxTabClickListener(this));
		
		backButton = (ImageView) findViewById(R.id.back);
		backButton.setOnTouchListener(new InfoListBackTouchListener(this));
	}
}
