/*
 * Builds the pages of a pager: getCount returns the tab count fixed at construction and getItem
 * creates a new fragment per position, with position 3 holding RemoteControlFragment38.
 * FragmentStatePagerAdapter calls getItem whenever it needs a fresh instance, so nothing is cached
 * here.
 */
package com.lanmero.remote.control;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class RemotePagerAdapter15 extends FragmentStatePagerAdapter {

    int count;

    public RemotePagerAdapter15(FragmentManager fragmentManager, int noTabs) {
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
        // Any position outside 0 to 4 leaves fragment null.
        switch (position) {
            case 0:
                fragment = new IrRemoteFragment35();
                break;
            case 1:
                fragment = new IrRemoteFragment36();
                break;
            case 2:
                fragment = new IrRemoteFragment37();
                break;
            case 3:
                fragment = new RemoteControlFragment38();
                break;
            case 4:
                fragment = new FifthTabFragment();
                break;
        }

        return fragment;
    }
}
