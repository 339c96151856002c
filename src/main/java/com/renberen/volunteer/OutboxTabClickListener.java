/*
 * Selects the outbox tab of InformationListActivity: clears the tab styles, marks this tab as
 * pressed in blue and shows a new OutboxListFragment in the content area.
 */
package com.renberen.volunteer;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

/**
 * 发件箱
 */
class OutboxTabClickListener implements View.OnClickListener {

	final InformationListActivity activity;

	OutboxTabClickListener(InformationListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Resetting first keeps the pressed style set below from being cleared.
		activity.resetTabs();
		activity.outboxTab.setBackgroundResource(R.drawable.index_activities_press);
		activity.outboxTab.setTextColor(activity.getResources().getColor(R.color.blue));

		FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
		fragmentTransaction.replace(R.id.content, new OutboxListFragment());
		fragmentTransaction.commit();
	}
}
