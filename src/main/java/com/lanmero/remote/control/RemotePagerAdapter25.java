/*
 * Supplies the pager's pages: an IrRemoteFragment59 at position 0 and a RemotePageFragment at
 * position 1. The page count is whatever value the constructor received.
 */
package com.lanmero.remote.control;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class RemotePagerAdapter25 extends FragmentStatePagerAdapter {

    int pageCount;

    public RemotePagerAdapter25(FragmentManager fm, int totalPages) {
        super(fm);
        pageCount = totalPages;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // A new fragment is created on each call, and positions other than 0 and 1 return null.
        switch (position) {
            case 0:
                fragment = new IrRemoteFragment59();
                break;
            case 1:
                fragment = new RemotePageFragment();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return pageCount;
    }
}
