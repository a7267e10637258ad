/*
 * Supplies the remote-control pages to a ViewPager through FragmentStatePagerAdapter. It creates a
 * new fragment instance on each request for positions 0 to 5. The caller fixes the page count.
 */
package com.lanmero.remote.control;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class RemotePagerAdapter26 extends FragmentStatePagerAdapter {
    /**
     * Set once in the constructor and returned unchanged by getCount.
     */
    int pageCount;

    public RemotePagerAdapter26(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions outside 0 to 5 leave this null, so pageCount must not exceed 6.
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new IrRemoteFragment60();
                break;
            case 1:
                fragment = new IrRemoteFragment62();
                break;
            case 2:
                fragment = new IrRemoteFragment61();
                break;
            case 3:
                fragment = new RemoteControlFragment74();
                break;
            case 4:
                fragment = new RemoteControlFragment72();
                break;
            case 5:
                fragment = new RemoteControlFragment73();
                break;
        }
        return fragment;
    }


    @Override
    public int getCount() {
        return pageCount;
    }
}
