/*
 * Gives a ViewPager the number of pages the caller passes in. getItem builds a new
 * IrRemoteFragment12 at position 0 and a new RemoteControlFragment10 at position 1, and returns
 * null for any other position. FragmentStatePagerAdapter calls getItem only when a page must be
 * created, so each call constructs a fresh fragment.
 */
package com.lanmero.remote.control;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class RemoteFragmentPagerAdapter extends FragmentStatePagerAdapter{

    int pageCount;

   public RemoteFragmentPagerAdapter(final FragmentManager fm, final int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        switch(position){
            case 0:
                fragment = new IrRemoteFragment12();
                break;
            case 1:
                fragment = new RemoteControlFragment10();
                break;
            default:
                fragment = null;
                break;
        }
        return fragment;
    }
}
