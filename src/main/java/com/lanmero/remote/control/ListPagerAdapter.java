/*
 * Backs a view pager whose first page is a RemoteControlFragment56 and whose second is an
 * IrRemoteFragment48, reporting the page count given to its constructor.
 */
package com.lanmero.remote.control;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class ListPagerAdapter extends FragmentStatePagerAdapter
{
    /**
     * Set once by the constructor and returned unchanged by getCount.
     */
    int pageCount;

    public ListPagerAdapter(FragmentManager fm, int pageCount)
    {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public int getCount()
    {
        return this.pageCount;
    }

    @Override
    public Fragment getItem(int position)
    {
        Fragment fragment = null;

        // Positions outside 0 and 1 match no case, so the method returns null for them.
        switch (position)
        {
            case 0:
                fragment = new RemoteControlFragment56();
                break;

            case 1:
                fragment = new IrRemoteFragment48();
                break;
        }
        return fragment;
    }
}
