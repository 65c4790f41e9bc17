/*
 * Supplies one tab per category title, creating a new MoreActivityProFragment for every page
 * regardless of position, with titles taken from a fixed array.
 */
package com.veltabex.minshengok.mall.adapter;

import android.support.v4.app.Fragment;

import com.veltabex.minshengok.mall.fragments.MoreActivityProFragment;

public class MoreActivityPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
	// 页面标题
	private static final String[] TAB_TITLES = new String[] { "全部", "休闲零食", "厨房原料",
			"粮油/干货", "糖果/巧克力", "方便食品", "垃圾食品", "生活用品" };

	public MoreActivityPagerAdapter(android.support.v4.app.FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		return new MoreActivityProFragment();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Modulo wraps the index into the title array, e.g. position 9 with eight titles gives the
		// title at index 1.
		return TAB_TITLES[position % TAB_TITLES.length];
	}

	@Override
	public int getCount() {
		return TAB_TITLES.length;
	}

}
