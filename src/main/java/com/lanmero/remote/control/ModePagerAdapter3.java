/*
 * Maps pager positions to mode screens: 0 gives a ModeFragmentPrimary and 1 a
 * ModeFragmentSecondary, and the number of pages is the count supplied at construction.
 */
package com.lanmero.remote.control;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class ModePagerAdapter3 extends FragmentStatePagerAdapter
{
    int pageCount;

    public ModePagerAdapter3(FragmentManager fm, int pageCount)
    {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public int getCount()
    {
        return this.pageCount;
    }

    /**
     * Called when the pager needs a fragment for a page; each call builds a new instance, and
     * other positions yield null.
     */
    @Override
    public Fragment getItem(int position)
    {
        Fragment fragment = null;

        switch (position)
        {
            case 0:
                fragment = new ModeFragmentPrimary();
                break;

            case 1:
                fragment = new ModeFragmentSecondary();
                break;
        }
        return fragment;
    }
}
