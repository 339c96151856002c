/*
 * Pager adapter over a list of fragments, built on the state-saving base class, with a page count
 * of zero while the list is null.
 */
package com.renberen.core.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class MyFragmentStatePagerAdapter extends FragmentStatePagerAdapter {
	private List<Fragment> fragments;

	@Override
	public int getCount() {
		if (fragments != null) {
			return fragments.size();
		} else {
			return 0;
		}
	}

	@Override
	public Fragment getItem(int position) {
		// Out-of-range positions map to index 0; with two fragments, position 2 returns the first
		// one.
		return (position < fragments.size()) ? fragments.get(position)
				: fragments.get(0);
	}

	protected MyFragmentStatePagerAdapter() {
		super(null);
	}

}
