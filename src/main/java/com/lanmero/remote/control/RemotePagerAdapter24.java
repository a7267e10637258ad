/*
 * Supplies a fixed set of five remote pages to a pager through FragmentStatePagerAdapter, which
 * calls getItem whenever a page must be created and may destroy and recreate pages that go off
 * screen.
 */
package com.lanmero.remote.control;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class RemotePagerAdapter24 extends FragmentStatePagerAdapter {

    /**
     * Reported by getCount. Only positions 0 to 4 have fragments, so any value above 5 makes
     * getItem return null for the extra pages.
     */
    int pageCount;

    public RemotePagerAdapter24(FragmentManager fm, int nPages) {
        super(fm);
        this.pageCount = nPages;
    }

    /**
     * Returns a new fragment on every call, so each page's state lives in its fragment, not in
     * this adapter.
     */
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                RemoteControlFragment70 remoteControlFragment70 = new RemoteControlFragment70();
                return remoteControlFragment70;
            case 1:
                IrRemoteFragment56 irRemoteFragment56 = new IrRemoteFragment56();
                return irRemoteFragment56;
            case 2:
                IrRemoteFragment57 irRemoteFragment57 = new IrRemoteFragment57();
                return irRemoteFragment57;
            case 3:
                IrRemoteFragment58 remoteTabFour = new IrRemoteFragment58();
                return remoteTabFour;
            case 4:
                RemoteControlFragment71 remoteControlFragment71 = new RemoteControlFragment71();
                return remoteControlFragment71;
        }
        return null;
    }

    @Override
    public int getCount() {
        return pageCount;
    }
}
