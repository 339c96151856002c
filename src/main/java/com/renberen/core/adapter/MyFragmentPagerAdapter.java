/*
 * Backs a pager with a list of fragments: getCount reports the list size, or zero while the list
 * is null.
 */
package com.renberen.core.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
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
		// Any position at or past the size falls back to the first fragment; with three fragments,
		// position 5 returns index 0.
		return (position < fragments.size()) ? fragments.get(position)
				: fragments.get(0);
	}

	protected MyFragmentPagerAdapter() {
		super(null);
	}

}
