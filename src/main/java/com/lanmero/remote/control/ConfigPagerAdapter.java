/*
 * Feeds a view pager two fragment pages: position 0 builds an IrRemoteFragment49 and position 1 an
 * IrRemoteFragment50, while the page count is whatever the caller passes in.
 */
package com.lanmero.remote.control;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class ConfigPagerAdapter extends FragmentStatePagerAdapter
{
    int pageCount;

    public ConfigPagerAdapter(FragmentManager fm, int pageCount)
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

        // Each call makes a fresh fragment, and a position other than 0 or 1 returns null.
        switch (position)
        {
            case 0:
                fragment = new IrRemoteFragment49();
                break;

            case 1:
                fragment = new IrRemoteFragment50();
                break;
        }
        return fragment;
    }
}
