/*
 * Supplies the pager's pages: position 0 builds a RemoteControlFragment49 and position 1 an
 * IrRemoteFragment43. The page count comes from the constructor, and FragmentStatePagerAdapter
 * recreates pages on demand.
 */
package com.lanmero.remote.control;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class RemotePagerAdapter18 extends FragmentStatePagerAdapter {

    int pageCount;

    public RemotePagerAdapter18(FragmentManager fm, int numOfPages) {
        super(fm);
        this.pageCount = numOfPages;
    }

    @Override
    public Fragment getItem(int position)
    {
        switch( position ) {

            case 0:
                return new RemoteControlFragment49();

            case 1:
                return new IrRemoteFragment43();

            default:
                // Any position other than 0 or 1 gets null.
                return null;
        }
    }

    @Override
    public int getCount()
    {
        return pageCount;
    }

}
