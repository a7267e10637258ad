/*
 * Supplies fragments to a view pager: position 0 gets a new RemoteControlFragment8 and position 1
 * a new RemoteControlFragment9, while the page count given to the constructor is what getCount
 * reports.
 */
package com.lanmero.remote.control;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * A {@link FragmentStatePagerAdapter} that returns a fragment corresponding to
 * one of the pages.
 */

public class RemotePagerAdapter3 extends FragmentStatePagerAdapter {

    /**
     * Set only by the constructor and returned as is by getCount.
     */
    int pageCount;

    public RemotePagerAdapter3(FragmentManager
                                       fragmentManager, int pageCount) {
        super(fragmentManager);
        this.pageCount = pageCount;

    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:

                fragment = new RemoteControlFragment8();
                break;
            case 1:
                fragment = new RemoteControlFragment9();

                break;

        }
        // Positions other than 0 and 1 return null, so only a pageCount of 2 or less maps every
        // page to a fragment.
        return fragment;
    }


    @Override
    public int getCount() {
        return pageCount;
    }


}
