/*
 * Supplies the fragments for a tabbed pager. The page count comes from the constructor, and
 * positions 0, 1 and 2 each map to a fixed fragment type.
 */
package com.lanmero.remote.control;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class TabPagerAdapter extends FragmentStatePagerAdapter {

	int pageCount;

	public TabPagerAdapter(FragmentManager fm, int pageCount) {
		super(fm);
		this.pageCount = pageCount;
	}

	@Override
	public int getCount() {
		return pageCount;
	}

	@Override
	public Fragment getItem(int i) {
		// Any position outside 0–2 falls through the switch and returns null.
		Fragment fragment = null;

		switch (i) {

		case 0:
			fragment = new RemoteControlFragment105();
			break;
		case 1:
			fragment = new RemoteControlFragment106();
			break;
		case 2:
			fragment = new IrRemoteFragment84();

		}
		return fragment;
	}
}
