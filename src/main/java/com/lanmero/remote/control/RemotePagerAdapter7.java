/*
 * Feeds a pager a page count fixed at construction and builds a new remote fragment for position 0
 * or 1 on each call to getItem.
 */
package com.lanmero.remote.control;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class RemotePagerAdapter7 extends FragmentStatePagerAdapter {
    int PageCount;

    public RemotePagerAdapter7(FragmentManager fm, int pageCount){
        super(fm);
        PageCount = pageCount;
    }
    /**
     * Positions other than 0 and 1 match no case and return null; the count from getCount is not
     * checked against these cases.
     */
    @Override
    public Fragment getItem(int position) { //return specific fragments
        Fragment fragment = null;
        switch (position){
            case 0: //"RC-1"
                fragment = new RemoteControlFragment19();
                break;
            case 1: //"RC-2"
                fragment = new RemoteControlFragment20();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return PageCount;
    }
}
