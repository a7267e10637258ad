/*
 * Supplies the pages of a pager: getItem creates a new fragment for each of positions 0 to 4, and
 * getCount reports the count given by the caller. If that count is above five, getItem can be
 * asked for a position that returns null.
 */
package com.lanmero.remote.control;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class HitachiPagerAdapter extends FragmentStatePagerAdapter {

    int pageCount;

    public HitachiPagerAdapter(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // Each call builds a fresh instance, because FragmentStatePagerAdapter asks for a page
        // again after discarding it and restores its saved state itself.
        switch (position) {
            case 0:
                fragment = new RemoteControlFragment26();
                break;
            case 1:
                fragment = new IrRemoteFragment26();
                break;
            case 2:
                fragment = new RemoteControlFragment28();
                break;
            case 3:
                fragment = new IrRemoteFragment27();
                break;
            case 4:
                fragment = new RemoteControlFragment27();
                break;
        }

        return fragment;
    }

    @Override
    public int getCount() {
        return pageCount;
    }
}
