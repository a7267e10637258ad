/*
 * Supplies the pages of a view pager: FirstPageFragment2 at position 0 and IrRemoteFragment10 at
 * position 1, each created new when getItem is called.
 */
package com.lanmero.remote.control;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class RemotePagerAdapter2 extends FragmentStatePagerAdapter {

    /**
     * Set by the caller and reported unchanged by getCount.
     */
    int pageCount;

    public RemotePagerAdapter2(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public Fragment getItem(int position){
        Fragment fragment;
        switch (position){
            case 0:
                fragment = new FirstPageFragment2();
                break;
            case 1:
                fragment = new IrRemoteFragment10();
                break;
            // Any position other than 0 or 1 yields null.
            default:
                fragment = null;
                break;
        }
        return fragment;
    }
    @Override
    public int getCount(){
        return pageCount;
    }


}
