/*
 * Supplies a view pager with remote pages, creating a new fragment of a fixed class for each
 * position from 0 to 11 whenever the pager asks for one. The number of pages shown comes only from
 * the count given to the constructor, so that count sets how many of these positions the pager
 * will request.
 */
package com.lanmero.remote.control;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * Pager adapter for the remote control pages
 */
public class RemotePagerAdapter36 extends FragmentStatePagerAdapter {

    //  number of pages
    int pageCount;

    public RemotePagerAdapter36(FragmentManager fm, int pageCount) {
        super(fm);
        // Stored as given, with no check against the twelve cases in getItem.
        this.pageCount = pageCount;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(final int position) {

        Fragment fragment = null;

        // The order of the cases fixes the order of the pages. A position of 12 or more matches no
        // case, and getItem returns null.
        switch (position) {
            case 0:
                fragment = new RemoteControlFragment101();
                break;
            case 1:
                fragment = new RemoteControlFragment100();
                break;
            case 2:
                fragment = new RemoteControlFragment99();
                break;
            case 3:
                fragment = new IrRemoteFragment82();
                break;
            case 4:
                fragment = new IrRemoteFragment81();
                break;
            case 5:
                fragment = new RemoteControlFragment91();
                break;
            case 6:
                fragment = new IrRemoteFragment67();
                break;
            case 7:
                fragment = new IrRemoteFragment58();
                break;
            case 8:
                fragment = new RemoteControlFragment57();
                break;
            case 9:
                fragment = new RemoteControlFragment48();
                break;
            case 10:
                fragment = new RemotePageFragment10();
                break;
            case 11:
                fragment = new RemotePageFragment11();
                break;
        }

        return fragment;
    }

}
