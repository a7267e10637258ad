/*
 * Supplies a pager with remote-control fragments chosen by position, making a new fragment
 * instance on each getItem call. The number of pages is whatever pageCount the constructor
 * receives.
 */
package com.lanmero.remote.control;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class RemotePagerAdapter23 extends FragmentStatePagerAdapter {
    int pageCount;

    public RemotePagerAdapter23(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // Positions 0 to 6 map to seven fragment classes. Any other position returns null, so a
        // pageCount above 7 leaves pages without a fragment.
        switch (position){
            case 0:
                fragment  = new IrRemoteFragment55();
                break;
            case 1:
                fragment = new RemoteControlFragment65();
                break;
            case 2:
                fragment = new RemoteControlFragment66();
                break;
            case 3:
                fragment = new RemoteControlFragment67();
                break;
            case 4:
                fragment = new RemoteControlFragment68();
                break;
            case 5:
                fragment = new RemoteControlFragment69();
                break;
            case 6:
                fragment = new RemoteControlFragment64();
                break;
        }
        return fragment;
    }
}
