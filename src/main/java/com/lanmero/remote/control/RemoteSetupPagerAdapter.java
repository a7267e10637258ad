/*
 * Supplies two setup pages: position 0 gets a new IrRemoteFragment53, position 1 a new
 * RemoteControlFragment61, and any other position gets null. The page count comes from the
 * constructor.
 */
package com.lanmero.remote.control;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class RemoteSetupPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Reported by getCount as given; getItem has cases only for positions 0 and 1.
     */
    int pageCount;

    public RemoteSetupPagerAdapter(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }


    @Override
    public int getCount() {
        return pageCount;
    }


    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;

        switch (position)
        {
            case 0:
                fragment = new IrRemoteFragment53();
                break;
            case 1:
                fragment = new RemoteControlFragment61();
                break;

        }
        return fragment;
    }
}
