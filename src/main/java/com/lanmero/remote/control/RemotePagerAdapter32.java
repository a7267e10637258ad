/*
 * Supplies the pages of a swipeable remote screen: getCount reports the page count given at
 * construction, and getItem builds a new fragment for positions 0 to 2.
 */
package com.lanmero.remote.control;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class RemotePagerAdapter32 extends FragmentStatePagerAdapter {

    int pageCount;

    public RemotePagerAdapter32(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0, 1 or 2 falls through the switch and returns null.
        Fragment f = null;
        switch (position) {

            case 0:
                f = new RemoteControlFragment88();
                break;
            case 1:
                f = new IrRemoteFragment73();
                break;
            case 2:
                f = new IrRemoteFragment74();
                break;
        }
        return f;
    }
}
