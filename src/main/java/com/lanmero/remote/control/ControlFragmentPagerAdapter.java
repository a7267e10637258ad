/*
 * Gives a ViewPager the number of pages the caller passes in. getItem builds a new
 * RemoteControlFragment12 at position 0 and a new RemoteControlFragment11 at position 1, and
 * returns null for any other position. FragmentStatePagerAdapter calls getItem only when a page
 * has to be created.
 */
package com.lanmero.remote.control;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class ControlFragmentPagerAdapter extends FragmentStatePagerAdapter
{
	int pageCount;

	public ControlFragmentPagerAdapter(final FragmentManager fm, final int pageCount)
	{
		super(fm);
		this.pageCount = pageCount;
	}

	@Override
	public int getCount()
	{
		return pageCount;
	}

	@Override
	public Fragment getItem(int position)
	{
		Fragment fragment;
		switch (position)
		{
			case 0:
				fragment = new RemoteControlFragment12();
				break;
			case 1:
				fragment = new RemoteControlFragment11();
				break;
			default:
				fragment = null;
				break;
		}
		return fragment;
	}
}
