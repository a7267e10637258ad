/*
 * Supplies pages for a view pager, using a page count fixed at construction and creating a new
 * RemoteControlFragment89 for position 0 and a new IrRemoteFragment75 for position 1.
 */
package com.lanmero.remote.control;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * Pager adapter serving the two remote fragments.
 */
public class RemotePagerAdapter33 extends FragmentStatePagerAdapter {
    int count;

    public RemotePagerAdapter33(FragmentManager fm, int count) {
        super(fm);
        this.count = count;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment currentFragment = null;
        // Positions other than 0 and 1 leave currentFragment null, so the count passed in must not
        // exceed 2.
        switch (position) {
            case 0:
                currentFragment = new RemoteControlFragment89();
                break;
            case 1:
                currentFragment = new IrRemoteFragment75();
                break;
        }
        return currentFragment;
    }

}
