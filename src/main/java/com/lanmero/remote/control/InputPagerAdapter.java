/*
 * Supplies a two-page fragment pager. Index 0 or 1 each builds a new fragment on every call, any
 * other index yields null, and getCount returns the count given to the constructor.
 */
package com.lanmero.remote.control;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class InputPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Value returned by getCount. It is fixed at construction and is independent of the two cases
     * in getItem.
     */
    int pageCount;

    public InputPagerAdapter(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public Fragment getItem(int page) {
        Fragment fragment = null;

        switch (page) {
            case 0:
                fragment = new IrRemoteFragment5();
                break;
            case 1:
                fragment = new RemoteControlFragment5();
                break;

        }
        return fragment;
    }

    @Override
    public int getCount() {
        return pageCount;
    }
}
