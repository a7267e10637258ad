/*
 * Supplies the remote pages to a pager: getItem builds a new fragment for positions 0 to 6 and
 * returns null for any other position. getCount reports the page count passed to the constructor,
 * so a count above 7 makes the pager request positions that yield null.
 */
package com.lanmero.remote.control;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class RemotePagerAdapter29 extends FragmentStatePagerAdapter {
    int pageCount;

    public RemotePagerAdapter29(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        // Each call creates a fresh fragment rather than reusing one.
        switch (position) {
            case 0: return new RemotePage0();
            case 1: return new IrRemoteFragment70();
            case 2: return new RemoteControlFragment83();
            case 3: return new RemoteControlFragment81();
            case 4: return new IrRemoteFragment68();
            case 5: return new IrRemoteFragment69();
            case 6: return new RemoteControlFragment82();
        }
        return null;
    }
}
