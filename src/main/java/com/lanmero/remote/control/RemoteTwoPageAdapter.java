/*
 * Supplies two pages to a pager, RemoteControlFragment92 then RemoteControlFragment93, and getItem
 * creates each one anew when it is needed.
 */
package com.lanmero.remote.control;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class RemoteTwoPageAdapter extends FragmentStatePagerAdapter {

    int pageCount;

    public RemoteTwoPageAdapter(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public Fragment getItem(int position) {

        Fragment fragment = null;

        // Any position besides 0 and 1 gets null; getCount returns the pageCount given to the
        // constructor.
        switch (position) {
            case 0:
                fragment = new RemoteControlFragment92();
                break;
            case 1:
                fragment = new RemoteControlFragment93();
                break;

        }
        return fragment;
    }

    @Override
    public int getCount() {
        return pageCount;
    }
}
