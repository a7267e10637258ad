/*
 * Supplies two remote fragments to a pager through FragmentStatePagerAdapter, creating a new
 * instance each time a position is requested. getCount returns the count given to the constructor,
 * and any position other than 0 or 1 gets null.
 */
package com.lanmero.remote.control;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class RemotePagerAdapter5  extends FragmentStatePagerAdapter {
    int count;

    public RemotePagerAdapter5(FragmentManager fm, int count) {
        super(fm);
        this.count = count;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch(position){
            case 0:
                fragment = new RemoteControlFragment();
                break;
            case 1:
                fragment = new RemoteFragment();
                break;

        }
        return fragment;
    }

    @Override
    public int getCount() {
        return count;
    }
}
