/*
 * Supplies the pager's pages, with the count given by the caller: position 0 builds a
 * RemoteControlFragment75 and position 1 an IrRemoteFragment63.
 */
package com.lanmero.remote.control;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class RemotePagerAdapter27 extends FragmentStatePagerAdapter {
    int count;

    public RemotePagerAdapter27(FragmentManager fm, int count) {
        super(fm);
        this.count = count;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public  Fragment getItem(int pos) {
        Fragment fragItem = null;
        switch (pos) {
            case 0:
                fragItem = new RemoteControlFragment75();
                break;

            case 1:
                fragItem  = new IrRemoteFragment63();
                break;


        }
        // Any other position leaves fragItem as null, and null is returned.
        return fragItem;
    }
}
