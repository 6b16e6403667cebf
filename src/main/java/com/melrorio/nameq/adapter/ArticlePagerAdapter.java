/*
 * Serves a fixed list of NameCardFragment pages to a ViewPager, one page per list entry, keeping
 * the list it was given.
 */
package com.melrorio.nameq.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.melrorio.nameq.activities.namecard.views.NameCardFragment;

import java.util.ArrayList;

public class ArticlePagerAdapter extends FragmentStatePagerAdapter {
	private ArrayList<NameCardFragment> items = new ArrayList<>();
	private int currentPosition = 0; // 마지막으로 요청된 페이지의 위치
	
	public ArticlePagerAdapter(FragmentManager fm, ArrayList<NameCardFragment> items) {
		super(fm);
		this.items = items;
	}
	
	//포지션 값의 해당하는 프레그먼트 반환
	@Override
	public NameCardFragment getItem(int position) {
		// This is set on every page request, so it follows whatever the pager asks for, which can
		// include neighbouring off-screen pages.
		currentPosition = position;
		return items.get(position);
	}
	
	@Override
	public int getCount() {
		return items.size();
	}
}
