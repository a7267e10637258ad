/*
 * Supplies a pager with fragments by position, with the page count fixed at construction.
 */
package com.lanmero.remote.control;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class RemotePagerAdapter extends FragmentStatePagerAdapter {
	int pageCount;

	public RemotePagerAdapter(FragmentManager fm, int pageCount) {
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

		// Positions 0 to 3 map to the four page fragments; any other position returns null, so a
		// pageCount above 4 yields a null page.
		switch (position) {
		case 0:
			fragment = new FirstPageFragment();
			break;
		case 1:
			fragment = new SecondPageFragment();
			break;
		case 2:
			fragment = new ThirdPageFragment();
			break;
		case 3:
			fragment = new IrRemoteFragment9();
			break;
		}

		return fragment;
	}

}
