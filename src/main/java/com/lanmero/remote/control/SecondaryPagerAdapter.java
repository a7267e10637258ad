/*
 * Gives a fragment pager its pages: the caller fixes the page count, and each requested position
 * builds a new fragment, an IrRemoteFragment7 at position 0 and an IrRemoteFragment8 at position
 * 1.
 */
package com.lanmero.remote.control;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class SecondaryPagerAdapter extends FragmentStatePagerAdapter {

    int pageCount;


    public SecondaryPagerAdapter(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {

        // Any position other than 0 or 1 returns null, so the page count given to the constructor
        // decides whether such positions are ever requested.
        Fragment fragment = null;

        switch (position) {

            case 0:
                fragment = new IrRemoteFragment7();
                break;
            case 1:
                fragment = new IrRemoteFragment8();
                break;


        }

        return fragment;
    }
}
