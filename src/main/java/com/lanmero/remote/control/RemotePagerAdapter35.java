/*
 * Supplies a given number of remote-control pages to a pager, building a new fragment for
 * positions 0 to 4, each a different remote screen.
 */
package com.lanmero.remote.control;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class RemotePagerAdapter35 extends FragmentStatePagerAdapter {
	
	int pageCount;
	
	public RemotePagerAdapter35(FragmentManager fm, int pageCount) {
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
		// A position outside 0 to 4 leaves fragment null, so a pageCount above five makes getItem
		// return null for the extra pages.
		switch (position) {
		case 0:
			fragment = new IrRemoteFragment77();
			break;
		case 1:
			fragment = new IrRemoteFragment78();
			break;
		case 2:
			fragment = new IrRemoteFragment79();
			break;
		case 3:
			fragment = new RemoteControlFragment98();
			break;
		case 4:
			fragment = new IrRemoteFragment80();
			break;
		}
		return fragment;
	}
}
