/*
 * Supplies a pager with up to three remote fragments, creating a fresh one for each requested
 * position; getCount returns the number given to the constructor.
 */
package com.lanmero.remote.control;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class RemotePagerAdapter31 extends FragmentStatePagerAdapter{

	int count;
	public  RemotePagerAdapter31(FragmentManager fm,int NumOfTabs) {
		super(fm);
		this.count=NumOfTabs;
	}

	@Override
	public Fragment getItem(int position) {
		Fragment fragment =null;	
		// Positions other than 0, 1 and 2 return null.
		switch (position) {
		case 0:
			fragment=new RemoteControlFragment87();
			break;
		case 1:
			fragment=new IrRemoteFragment71();
			break;
		case 2:
			fragment=new IrRemoteFragment72();
			break;
			
		}	
		return fragment;
	}

	@Override
	public int getCount() {
		return count ;
	}
	
	

}
