/*
 * Supplies pages to a fragment pager, creating a fresh fragment for position 0 or 1, with the page
 * count chosen by the caller.
 */
package com.lanmero.remote.control;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class RemotePagerAdapter19 extends FragmentStatePagerAdapter {
    int pageCount;

    public RemotePagerAdapter19(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount=pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions other than 0 and 1 return null.
        Fragment fragment=null;
        switch (position){
            case 0:
                fragment=new RemoteControlFragment50();
                break;
            case 1:
                fragment=new IrRemoteFragment44();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Returns the constructor value unchanged, independent of the two cases handled in
        // getItem.
        return pageCount;
    }
}
