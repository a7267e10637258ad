/*
 * Supplies a four-page fragment pager. Indexes 0 to 3 each create a new fragment per request, any
 * other index returns null, and getCount returns whatever count the constructor received.
 */
package com.lanmero.remote.control;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class KeypadPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Count reported by getCount. It is stored as given and not compared with the four cases in
     * getItem.
     */
    int pageCount;

    public KeypadPagerAdapter(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public Fragment getItem(int page) {
        // Remains null when page matches none of the cases.
        Fragment fragment = null;

        switch (page) {
            case 0:
                fragment = new IrRemoteFragment();
                break;
            case 1:
                fragment = new IrRemoteFragment2();
                break;
            case 2:
                fragment = new IrRemoteFragment3();
                break;

            case 3:
                fragment = new RemoteControlFragment2();
                break;

        }
        return fragment;
    }

    @Override
    public int getCount() {
        return pageCount;
    }


}
