/*
 * Supplies a view pager with remote pages: position 0 builds a RemoteControlFragment102 and
 * position 1 builds a RemoteControlFragment103. The page total is whatever count the caller passes
 * in.
 */
package com.lanmero.remote.control;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * Pager adapter for the two remote control pages
 */
public class ModePagerAdapter4 extends FragmentStatePagerAdapter {

    //  number of pages
    int pageCount;

    public ModePagerAdapter4(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(final int position) {

        Fragment fragment = null;

        // Any position other than 0 or 1 matches no case, and getItem returns null.
        switch (position) {

            case 0:
                fragment = new RemoteControlFragment102();
                break;
            case 1:
                fragment = new RemoteControlFragment103();
                break;
        }

        return fragment;
    }

}
