/*
 * Supplies pager pages by position: positions 0 to 4 each get a new fragment of a fixed class,
 * with RemoteControlFragment60 at position 4, and any other position gets null. The page count is
 * whatever the caller passes to the constructor.
 */
package com.lanmero.remote.control;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class RemotePagerAdapter21 extends   FragmentStatePagerAdapter{



    /**
     * Returned unchanged by getCount; getItem has cases only for positions 0 to 4.
     */
    int pageCount;

    public RemotePagerAdapter21(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }


    @Override
    public Fragment getItem(int position) {
        // Each call creates a fresh fragment; nothing is cached here between calls.
        Fragment fragment = null;

        switch (position)
        {

            case 0:
                fragment = new IrRemoteFragment51();
                break;
            case 1:
                fragment = new IrRemoteFragment52();
                break;
            case 2:
                fragment = new RemoteControlFragment58();
                break;
            case 3:
                fragment = new RemoteControlFragment59();
                break;

            case 4:
                fragment = new RemoteControlFragment60();
                break;

        }
        return fragment;
    }

    @Override
    public int getCount() {
      return pageCount;
    }
}
