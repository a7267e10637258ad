/*
 * Gives a pager pageCount pages, fixed at construction, and maps each position from 0 to 9 to a
 * new instance of a different remote fragment class. The pager calls getItem whenever it needs a
 * page, so each call creates a fresh fragment rather than reusing one.
 */
package com.lanmero.remote.control;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class RemotePagerAdapter4 extends FragmentStatePagerAdapter {


    int pageCount;

    public RemotePagerAdapter4(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;

    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int scrollPosition) {

        // Stays null for any position outside 0 to 9, so with a pageCount above 10 the extra
        // positions get null from getItem.
        Fragment f = null;
        switch (scrollPosition) {
            case 0:
                f = new IrRemoteFragment13();
                break;
            case 1:
                f = new IrRemoteFragment17();
                break;
            case 2:
                f = new ThirdPageFragment2();
                break;
            case 3:
                f = new RemoteControlFragment15();
                break;
            case 4:
                f = new RemoteControlFragment13();
                break;
            case 5:
                f = new RemoteControlFragment12();
                break;
            case 6:
                f = new IrRemoteFragment14();
                break;
            case 7:
                f = new IrRemoteFragment15();
                break;
            case 8:
                f = new IrRemoteFragment16();
                break;
            case 9:
                f = new RemoteControlFragment14();
                break;


        }

        return f;
    }

}
