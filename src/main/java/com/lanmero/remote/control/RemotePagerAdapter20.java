/*
 * Supplies the five remote pages of a view pager, building a new fragment each time the pager asks
 * for a position. getCount returns the constructor's page count unchanged, while getItem has
 * fragments only for positions 0 to 4 and returns null for any other.
 */
package com.lanmero.remote.control;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class RemotePagerAdapter20 extends FragmentStatePagerAdapter{

    /**
     * Counts above 5 would lead the pager to positions for which getItem returns null.
     */
    int pageCount;

    public RemotePagerAdapter20(FragmentManager fm, int totalTabs) {
        super(fm);
        this.pageCount = totalTabs;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        // Each call builds a new instance; position 4 yields the IR remote fragment with the
        // hex-code buttons.
        switch (position){
            case 0:
                return new RemoteControlFragment53();

            case 1:
                return new RemoteControlFragment52();

            case 2:

                return new IrRemoteFragment45();

            case 3:
                return new RemoteControlFragment51();

            case 4:
                return new IrRemoteFragment46();

            default:
                return null;
        }

    }
}
