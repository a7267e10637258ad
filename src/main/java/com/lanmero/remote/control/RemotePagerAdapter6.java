/*
 * Supplies a ViewPager with its pages: position 0 is a new IrRemoteFragment20, position 1 a new
 * RemoteControlFragment18, and the page count is the constructor argument.
 */
package com.lanmero.remote.control;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class RemotePagerAdapter6 extends FragmentStatePagerAdapter {
	 int pageCount;

	public RemotePagerAdapter6(FragmentManager fm, int pageCount) {
		super(fm);

		this.pageCount = pageCount;
	}
	 @Override
	 public Fragment getItem(int i) { 
	 Fragment fragment = null;
	 

	 switch (i) {
	 case 0: 
	   fragment = new IrRemoteFragment20();
	   break;
	 case 1: 
	   fragment = new RemoteControlFragment18();
	  
	   break;

	  // Any other position gets null.
	  default:
	   break;
	 }
	 
	 return fragment;
	 } 

	 @Override 
	 public int getCount() {
	 return pageCount;
	 }
	

}
