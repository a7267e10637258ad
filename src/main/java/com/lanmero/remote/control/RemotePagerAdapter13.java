/*
 * Supplies the pages of a view pager: position 0 is the IR keypad fragment and position 1 a
 * RemoteControlFragment35, each newly created on request.
 */
package com.lanmero.remote.control;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class RemotePagerAdapter13 extends FragmentStatePagerAdapter {
    int pageCount;

    public RemotePagerAdapter13(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    /**
     * Builds fragments only for positions 0 and 1 and returns null for any other position, while
     * getCount reports pageCount as passed in.
     */
    @Override
    public Fragment getItem(int position) {

        Fragment fragment = null;

        switch (position) {

            case 0:
                fragment = new IrRemoteFragment30();
                break;
            case 1:
                fragment = new RemoteControlFragment35();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return pageCount;
    }
}
