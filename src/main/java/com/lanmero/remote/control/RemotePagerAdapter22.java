/*
 * Supplies the pages of a swipeable pager: the page count comes from the constructor, and each
 * position from 0 to 2 gets a new remote fragment of a fixed type.
 */
package com.lanmero.remote.control;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class RemotePagerAdapter22 extends FragmentStatePagerAdapter {

    int pageCount;

    public RemotePagerAdapter22(FragmentManager fm, int pCount){
        super(fm);
        this.pageCount = pCount;
    }


    @Override
    public int getCount() {
        return pageCount;
    }

    /**
     * Creates a new fragment on every call and keeps no reference to it. Positions 0, 1 and 2 get
     * the three remote fragment types in that order, and any other position returns null, so a
     * pageCount above 3 leaves pages without a fragment.
     */
    @Override
    public Fragment getItem(int position) {

        Fragment fragment = null;

        switch(position){
            case 0:
                RemoteControlFragment63 firstFrag = new RemoteControlFragment63();
                fragment = firstFrag;
                break;
            case 1:
                IrRemoteFragment54 secondFrag = new IrRemoteFragment54();
                fragment = secondFrag;
                break;
            case 2:
                RemoteControlFragment62 thirdFrag = new RemoteControlFragment62();
                fragment = thirdFrag;
                break;
        }

        return fragment;
    }

}
