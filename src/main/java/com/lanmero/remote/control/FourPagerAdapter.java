/*
 * Supplies a view pager with fragments by position: the caller sets the page count, and each
 * request builds a new fragment for positions 0 to 3, while the state adapter base class saves and
 * restores their state.
 */
package com.lanmero.remote.control;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class FourPagerAdapter extends FragmentStatePagerAdapter {
	int pageCount;

	public FourPagerAdapter(FragmentManager fm, int pageCount) {
		super(fm);
		this.pageCount = pageCount;
	}

	@Override
	public int getCount() {
		return pageCount;
	}

	@Override
	public Fragment getItem(int position) {
		Fragment fragment = null;
		// Any position other than 0 to 3 matches no case and returns null, so a page count above
		// four yields null items.
		switch (position) {
		case 0:
			fragment = new IrRemoteFragment66();
			break;
		case 1:
			fragment = new RemoteControlFragment80();
            break;
		case 2:
			fragment = new IrRemoteFragment65();
            break;
		case 3:
			fragment = new RemoteControlFragment79();
            break;
        }
		return fragment;
	}

}
