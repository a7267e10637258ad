/*
 * Supplies a pager with pages built from two fragment classes, making a new instance for position
 * 0 or 1 each time the pager asks for one; the page count is whatever the constructor received.
 */
package com.lanmero.remote.control;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class JensenPagerAdapter extends FragmentStatePagerAdapter {

	int pageCount;

	public JensenPagerAdapter(FragmentManager fm, int pageCount) {
		super(fm);
		this.pageCount = pageCount;
	}

	@Override
	public int getCount() {
		return pageCount;
	}

	@Override
	public Fragment getItem(int position) {
		Fragment f = null;

		// Any position other than 0 or 1 falls through and returns null.
		switch (position) {
		case 0:
			f = new RemoteControlFragment33();
			break;
		case 1:
			f = new RemoteControlFragment34();
			break;
		}
		return f;
	}
}
