/*
 * Supplies a view pager with its remote pages. The page count is fixed at construction, and each
 * position from 0 to 3 creates a new fragment of a distinct class.
 */
package com.lanmero.remote.control;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class RemotePagerAdapter17 extends FragmentStatePagerAdapter {
    int pageCount;

    public RemotePagerAdapter17(FragmentManager fm, int pageCount) {
        super(fm);
        // getCount returns this unchanged, so the pager asks for positions 0 to pageCount - 1.
        this.pageCount = pageCount;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int index) {
        // Positions outside 0 to 3 fall through the switch and return null, so the count given to
        // the constructor is expected to be at most four.
        Fragment fragment = null;
        switch (index) {
            case 0:
                fragment = new IrRemoteFragment41();
                break;
            case 1:
                fragment = new RemoteControlFragment47();
                break;
            case 2:
                fragment = new IrRemoteFragment42();
                break;
            case 3:
                fragment = new RemoteControlFragment48();
                break;
        }
        return fragment;
    }
}
