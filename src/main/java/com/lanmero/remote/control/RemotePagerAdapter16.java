package com.lanmero.remote.control;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * Supplies the MedionSTB remote pages by position, one per tab of MedionSTB_Models.
 */
public class RemotePagerAdapter16 extends FragmentStatePagerAdapter {
	int pageCount;

	/**
	 * pageCount is the number of pages the pager shows. The state adapter builds a new fragment
	 * per position and keeps only saved state for pages it has let go.
	 */
	public RemotePagerAdapter16(FragmentManager fm, int pageCount) {
		super(fm);
		this.pageCount = pageCount;
	}

	@Override
	public int getCount() {
		// This must not exceed 7, because getItem only knows positions 0 to 6.
		return pageCount;
	}

	@Override
	public Fragment getItem(int position) {

		// Stays null for any position outside 0 to 6.
		Fragment fragment = null;

		switch (position) {
		case 0:
			fragment = new IrRemoteFragment39();
			break;
		case 1:
			fragment = new IrRemoteFragment40();
			break;
		case 2:
			fragment = new RemoteControlFragment42();
			break;
		case 3:
			fragment = new RemoteControlFragment43();
			break;
		case 4:
			fragment = new RemoteControlFragment44();
			break;
		case 5:
			fragment = new RemoteControlFragment45();
			break;
		case 6:
			fragment = new RemoteControlFragment46();
			break;
		}

		return fragment;
	}

}
