/*
 * Supplies pages for a view pager, using a page count fixed at construction, with a new
 * IrRemoteFragment76 at position 0 and a new RemoteControlFragment90 at position 1.
 */
package com.lanmero.remote.control;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * Adapter to hold the fragments in a view pager.
 */
public class SecondaryPagerAdapter2 extends FragmentStatePagerAdapter {
    int count;

    public SecondaryPagerAdapter2(FragmentManager fm, int count) {
        super(fm);
        this.count = count;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment currentFragment = null;
        // Any position beyond 1 returns null, so the count given to the constructor has to stay at
        // 2 or below.
        switch (position) {
            case 0:
                currentFragment = new IrRemoteFragment76();
                break;
            case 1:
                currentFragment = new RemoteControlFragment90();
                break;
        }
        return currentFragment;
    }

}
