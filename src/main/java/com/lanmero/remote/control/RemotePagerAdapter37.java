/*
 * Supplies a pager's pages: position 0 is RemoteControlFragment104, 1 is IrRemoteFragment83 and 2
 * is RemoteFragment3. The page count comes from the constructor argument.
 */
package com.lanmero.remote.control;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class RemotePagerAdapter37 extends FragmentStatePagerAdapter {
    int pageCount;


    public RemotePagerAdapter37(FragmentManager fragmentManager, int pageCount) {
        super(fragmentManager);
        this.pageCount = pageCount;
    }

    /**
     * A new fragment is built on each call; positions other than 0 to 2 return null.
     */
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch(position){
            case 0:
                fragment = new RemoteControlFragment104();


                break;
            case 1:
                fragment = new IrRemoteFragment83();
                break;
            case 2:

                fragment = new RemoteFragment3();
                break;

        }
        return fragment;
    }

    @Override
    public int getCount() {
        return pageCount;
    }
}
