/*
 * Supplies three pages to a view pager, building a new fragment for positions 0, 1 and 2 and
 * returning null for any other position. The constructor's totalTabs becomes the page count that
 * getCount reports.
 */
package com.lanmero.remote.control;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class TabPagerAdapter3 extends FragmentStatePagerAdapter {

    /**
     * Counts above 3 reach the null default in getItem.
     */
    int pageCount;

    public TabPagerAdapter3(FragmentManager fm, int totalTabs)
    {
        super(fm);
        this.pageCount = totalTabs;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment instance rather than reusing an earlier one.
        switch (position){
            case 0:
                return new RemoteControlFragment54();

            case 1:
                return new RemoteControlFragment55();

            case 2:
                return new IrRemoteFragment47();

            default:
                return null;
        }

    }
}
