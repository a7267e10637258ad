/*
 * Supplies the pages of a fragment pager: getCount returns the tab count fixed at construction,
 * and getItem builds a new fragment for positions 0 to 4 each time FragmentStatePagerAdapter asks
 * for one.
 */
package com.lanmero.remote.control;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class DevicePagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Number of pages the pager reports, taken from noTabs and not changed afterwards.
     */
    int count;

    public DevicePagerAdapter(FragmentManager fragmentManager, int noTabs) {
        super(fragmentManager);
        this.count = noTabs;
    }

    @Override
    public int getCount() {
        return this.count;
    }

    @Override
    public Fragment getItem(int position) {

        Fragment fragment = null;

        // Positions outside 0 to 4 match no case and leave fragment null.
        switch (position) {
            case 0:
                fragment = new RemoteControlFragment39();
                break;
            case 1:
                fragment = new IrRemoteFragment38();
                break;
            case 2:
                fragment = new RemoteControlFragment40();
                break;
            case 3:
                fragment = new RemoteControlFragment41();
                break;
            case 4:
                fragment = new FifthDeviceFragment();
                break;
        }

        return fragment;
    }
}
