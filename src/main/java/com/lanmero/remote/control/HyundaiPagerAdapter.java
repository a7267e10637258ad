/*
 * Supplies a ViewPager with remote-control pages, creating a new fragment for positions 0, 1 and 2
 * whenever the pager asks for one; the constructor fixes how many pages the pager reports.
 */
package com.lanmero.remote.control;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class HyundaiPagerAdapter extends FragmentStatePagerAdapter {

    int pageCount;

    public HyundaiPagerAdapter(FragmentManager fm, int numitems) {
        super(fm);
        this.pageCount = numitems;
    }

    @Override
    public Fragment getItem(int position) {

        Fragment fragment = null;

        switch (position) {
            case 0:
                fragment = new IrRemoteFragment28();
                break;

            case 1:
                fragment = new RemoteFragment2();
                break;

            case 2:
                fragment = new RemoteControlFragment29();
                break;

            // Any position past 2 falls through and returns null, so a page count above 3 would
            // hand the pager a null page.
            default:
                break;

        }

        return fragment;

    }

    @Override
    public int getCount() {
        return pageCount;
    }
}
