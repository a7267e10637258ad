/*
 * Supplies a view pager with fragments by position, building a new one on each request; the page
 * count comes from the caller.
 */
package com.lanmero.remote.control;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class TwoPagerAdapter extends FragmentStatePagerAdapter {
	int pageCount;

	public TwoPagerAdapter(FragmentManager fm, int pageCount) {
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
		// Only positions 0 and 1 are handled; any other position returns null.
		switch (position) {
		case 0:
            fragment = new RemoteControlFragment78();
			break;
		case 1:
            fragment = new IrRemoteFragment64();
		}
        return fragment;
    }

}
