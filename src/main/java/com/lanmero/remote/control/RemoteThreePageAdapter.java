/*
 * Supplies three pages to a pager: two tab fragments followed by RemoteControlFragment94. getItem
 * builds a new fragment whenever the pager needs one.
 */
package com.lanmero.remote.control;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class RemoteThreePageAdapter extends FragmentStatePagerAdapter {

    int pageCount;

    public RemoteThreePageAdapter(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount= pageCount;
    }

    @Override
    public Fragment getItem(int position) {

        Fragment fragment = null;

        // Positions other than 0, 1 and 2 get null, while getCount reports whatever pageCount the
        // constructor received.
        switch (position) {
            case 0:
                fragment = new FirstTabFragment();
                break;
            case 1:

                fragment = new SecondTabFragment();
                break;

            case 2:
                fragment = new RemoteControlFragment94();
                break;

        }
        return fragment;
    }

    @Override
    public int getCount() {
        return pageCount;
    }
}
