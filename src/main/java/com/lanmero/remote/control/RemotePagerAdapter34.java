/*
 * Supplies pages to a pager: getCount reports the count given to the constructor, and getItem
 * builds a new fragment for positions 0 to 2.
 */
package com.lanmero.remote.control;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class RemotePagerAdapter34 extends FragmentStatePagerAdapter {
    int pageCount;

    public RemotePagerAdapter34(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount=pageCount;
    }

    @Override
    public int getCount(){

        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;

        // Position 1 maps to RemoteControlFragment97 and 2 to 96; any other position past 0
        // returns null.
        switch (position) {
            case 0:
                fragment = new RemoteControlFragment95();
                break;
            case 1:
                fragment = new RemoteControlFragment97();
                break;
            case 2:
                fragment = new RemoteControlFragment96();
                break;
        }
        return fragment;
    }
}
