/*
 * Supplies the pages of a fragment pager: a fixed switch maps positions 0 to 10 to eleven
 * different remote fragments, while the page count comes from the caller.
 */
package com.lanmero.remote.control;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class RemotePagerAdapter8 extends FragmentStatePagerAdapter {
    /**
     * Number of pages reported to the pager; any position above 10 gets no fragment.
     */
    int pageCount;

    public RemotePagerAdapter8(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public int getCount() {
        return this.pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment=null;

        // Each call builds a new fragment; FragmentStatePagerAdapter calls getItem when a page
        // needs a fresh instance. A position with no case leaves fragment null.
        switch (position) {
            case 0:
                fragment=new RemoteControlFragment21();
                break;
            case 1:
                fragment=new RemoteControlFragment22();
                break;
            case 2:
                fragment=new IrRemoteFragment21();
                break;
            case 3:
                fragment=new RemoteControlFragment23();
                break;
            case 4:
                fragment=new IrRemoteFragment22();
                break;
            case 5:
                fragment=new IrRemoteFragment23();
                break;
            case 6:
                fragment=new RemoteControlFragment24();
                break;
            case 7:
                fragment=new IrRemoteFragment24();
                break;
            case 8:
                fragment=new IrRemoteFragment25();
                break;
            case 9:
                fragment=new RemotePage9();
                break;
            case 10:
                fragment=new RemoteControlFragment25();
                break;
        }
        return fragment;
    }

}
