/*
 * Supplies the pages of a fragment pager. Each request builds a new remote-control fragment for
 * index 0, 1 or 2. getCount reports the count given to the constructor, and an index without a
 * case yields null.
 */
package com.lanmero.remote.control;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class GuidePagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Page total reported by getCount. It is set once in the constructor and not checked against
     * the three cases in getItem.
     */
    int pageCount;

    public GuidePagerAdapter(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public Fragment getItem(int page) {
        Fragment fragment = null;

        switch (page) {

            case 0:
                fragment = new IrRemoteFragment4();
                break;
            case 1:
                fragment = new RemoteControlFragment3();
                break;
            case 2:
                fragment = new RemoteControlFragment4();
                break;

        }
        return fragment;
    }

    @Override
    public int getCount() {
        return pageCount;
    }
}
