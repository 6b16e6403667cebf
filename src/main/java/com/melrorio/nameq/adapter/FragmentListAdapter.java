/*
 * Feeds a ViewPager from a list of fragments given at construction, logging the position each time
 * the pager requests a page; the page count follows the list's current size.
 */
package com.melrorio.nameq.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.melrorio.nameq.common.AppLogger;

import java.util.ArrayList;

public class FragmentListAdapter extends FragmentStatePagerAdapter {
	private static final String TAG = "t1";
	private ArrayList<Fragment> fragments;
	
	public FragmentListAdapter(FragmentManager fm, ArrayList<Fragment> fm_items) {
		super(fm);
		fragments = fm_items;
	}
	
	@Override
	public Fragment getItem(int position) {
		AppLogger.logDebug(TAG, "getItem position : " + position);
    
		return fragments.get(position);
	}
	
	// 프래그먼트의 개수를 지정
	@Override
	public int getCount() {
		return fragments.size();
	}
}
