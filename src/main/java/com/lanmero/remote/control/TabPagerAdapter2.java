/*
 * Feeds a pager through FragmentStatePagerAdapter: position 0 builds a new RemoteControlFragment17
 * and position 1 a new IrRemoteFragment19. getCount returns the constructor's count, and any
 * position beyond 1 gets a null fragment.
 */
package com.lanmero.remote.control;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class TabPagerAdapter2 extends FragmentStatePagerAdapter {



    int count;

    public TabPagerAdapter2(FragmentManager fm, int count) {
        super(fm);
        this.count=count;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position){
            case 0:
                fragment = new RemoteControlFragment17();

                break;
            case 1:
                fragment = new IrRemoteFragment19();

                break;

        }
        return fragment;
    }

    @Override
    public int getCount() {
        return count;
    }
}
