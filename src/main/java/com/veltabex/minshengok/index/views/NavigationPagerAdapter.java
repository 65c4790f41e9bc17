/*
 * Pages the navigation floor's module groups, one page per entry of holder.groups. instantiateItem
 * builds a page at most once per position into holder.itemViews and re-adds the cached view after
 * that. destroyItem only detaches the page, so a page swiped away and back keeps its cells.
 * NavigationLayoutListener reads itemViews[0] to size the pager.
 */
package com.veltabex.minshengok.index.views;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.soltafen.community.sale.R;

import com.veltabex.minshengok.index.bean.IndexGrouponResult;

import java.util.List;

/**
 * One page per module group, four modules to a row. Pages are built once and kept in
 * holder.itemViews.
 */
class NavigationPagerAdapter extends PagerAdapter {
	final IndexNavigationViewHolder holder;

	NavigationPagerAdapter(IndexNavigationViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public int getCount() {
		return holder.groups.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// holder.itemViews must be at least as long as holder.groups, or this index fails.
		if (holder.itemViews[position] == null) {
			holder.itemViews[position] = createPage(container, holder.groups.get(position));
		}
		container.addView(holder.itemViews[position]);
		return holder.itemViews[position];
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	private View createPage(ViewGroup container, List<IndexGrouponResult.Module> modules) {
		LinearLayout page = new LinearLayout(container.getContext());
		page.setOrientation(LinearLayout.VERTICAL);
		LinearLayout row = null;
		for (int i = 0; i < modules.size(); i++) {
			// Every fourth module starts a new row. Index 0 always does, so row is never null when
			// a cell is added.
			if (i % 4 == 0) {
				row = new LinearLayout(container.getContext());
				// Each cell has weight 1 of a sum of 4. With 6 modules the second row holds 2
				// cells, each a quarter wide, leaving the right half of that row empty.
				row.setWeightSum(4);
				page.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT));
			}
			IndexGrouponResult.Module module = modules.get(i);
			View cell = holder.fragment.getInflater().inflate(R.layout.index_item_navigation, row, false);
			IndexNavigationViewHolder.ViewHolder viewHolder = new IndexNavigationViewHolder.ViewHolder(cell);
			viewHolder.imgIcon.setURINoCacheHttp(module.getImageUrl());
			viewHolder.tvName.setText(module.getName());
			cell.setOnClickListener(new NavigationItemClickListener(holder, module));
			row.addView(cell, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		}
		return page;
	}
}
