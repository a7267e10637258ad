/*
 * Supplies a ViewPager with three alternative pages, creating a new fragment for positions 0, 1
 * and 2 each time the pager asks; the constructor fixes how many pages the pager reports.
 */
package com.lanmero.remote.control;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class InsigniaPagerAdapter extends FragmentStatePagerAdapter {

    int pageCount;

    public InsigniaPagerAdapter(FragmentManager fm, int numitems) {
        super(fm);
        this.pageCount = numitems;
    }

    @Override
    public Fragment getItem(int position) {

        Fragment fragment = null;

        switch (position) {
            case 0:
                fragment = new FirstAltPageFragment();
                break;

            case 1:
                fragment = new SecondAltPageFragment();
                break;

            case 2:
                fragment = new ThirdAltPageFragment();
                break;

            // Any position past 2 returns null, so a page count above 3 would give the pager a
            // null page.
            default:
                break;

        }

        return fragment;

    }

    @Override
    public int getCount() {
        return pageCount;
    }
}
