/*
 * Supplies the pages of a FragmentStatePagerAdapter: getItem builds a fresh remote fragment for
 * each position from 0 to 5, and getCount reports the page count passed to the constructor.
 */
package com.lanmero.remote.control;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class RemotePagerAdapter14 extends FragmentStatePagerAdapter {
    int pageCount;

    public RemotePagerAdapter14(FragmentManager fm, int numberofPages) {
        super(fm);
        pageCount = numberofPages;
    }

    @Override

    public Fragment getItem(int fragment) {
        // Each call returns a new instance; positions outside 0 to 5 fall through to null.
        switch (fragment) {
            case 0:
                return new RemoteControlFragment36();
            case 1:
                return new IrRemoteFragment31();
            case 2:
                return new RemoteControlFragment37();
            case 3:
                return new IrRemoteFragment32();
            case 4:
                return new IrRemoteFragment33();
            case 5:
                return new IrRemoteFragment34();
        }
        return null;
    }

    @Override
    public int getCount() {
        return pageCount;
    }
}
