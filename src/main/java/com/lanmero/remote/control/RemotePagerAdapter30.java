/*
 * Supplies a pager with its pages: positions 0 to 3 each get a new instance of one of four
 * fragment classes. The page count comes from the constructor, not from that mapping.
 */
package com.lanmero.remote.control;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class RemotePagerAdapter30 extends FragmentStatePagerAdapter {
    int pageCount;

    public RemotePagerAdapter30(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount=pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 to 3 leaves this null, and null is returned.
        Fragment fragment=null;
        switch (position){
            case 0: fragment = new RemoteControlFragment84();
                    break;
            case 1: fragment = new RemoteControlFragment85();
                    break;
            case 2: fragment = new RemoteControlFragment86();
                    break;
            case 3: fragment = new PageFourFragment();
                    break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return pageCount;
    }
}
