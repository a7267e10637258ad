/*
 * Supplies the pages of a swipeable pager: the caller fixes the page count, and each position is
 * turned into a new fragment whenever the state-saving base adapter asks for one.
 */
package com.lanmero.remote.control;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class JvcPagerAdapter extends FragmentStatePagerAdapter {
    int pageCount;
    public JvcPagerAdapter(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {


        // Positions 0 to 3 each get a new fragment instance, and any other position returns null.
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new RemoteControlFragment30();
                break;

            case 1:
                fragment = new RemoteControlFragment31();
                break;

            case 2:
                fragment = new IrRemoteFragment29();
                break;

            case 3:
                fragment = new RemoteControlFragment32();
                break;



        }

        return fragment;

    }
}
