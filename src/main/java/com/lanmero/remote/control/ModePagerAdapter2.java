/*
 * Gives a pager a fixed number of pages, set at construction, and builds a new fragment for each
 * position: RemoteControlFragment16 at 0 and IrRemoteFragment18 at 1.
 */
package com.lanmero.remote.control;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class ModePagerAdapter2 extends FragmentStatePagerAdapter {



    int pageCount;

    public ModePagerAdapter2(FragmentManager fm,int pageCount) {
        super(fm);
        this.pageCount =pageCount;

    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int scrollPosition) {

        // Any position other than 0 or 1 falls through the switch, and null is returned.
        Fragment f = null;
        switch (scrollPosition) {
            case 0:
                f = new RemoteControlFragment16();
                break;
            case 1:
                f = new IrRemoteFragment18();
                break;


        }

        return f;
    }

}
