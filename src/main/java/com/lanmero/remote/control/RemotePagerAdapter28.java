/*
 * Supplies remote-control pages to a view pager, building RemoteControlFragment76 at position 0
 * and RemoteControlFragment77 at position 1, with the page count given by the caller.
 */
package com.lanmero.remote.control;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * The {@link android.support.v4.app.FragmentStatePagerAdapter} that supplies the remote control pages.
 */
public class RemotePagerAdapter28 extends FragmentStatePagerAdapter {

    /**
     * Fixed at construction; any position from 2 up makes getItem return null.
     */
    int pageCount;

    public RemotePagerAdapter28(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public Fragment getItem(int i) {
        Fragment fragment = null;
        // Builds a new fragment on each call; for any other position, fragment stays null and is
        // returned as it is.
        switch (i) {
            case 0:
                fragment = new RemoteControlFragment76();
                break;
            case 1:
                fragment = new RemoteControlFragment77();
                break;
        }

        return fragment;
    }

    @Override
    public int getCount() {
        return pageCount;
    }
}
