/*
 * Grid adapter for the good-life floor that reads the holder's grouponItems list on every call, so
 * it follows that list's current contents. Cells reuse recycled views through a tag-held
 * ViewHolder and show the image, name, special price and struck-through original price.
 */
package com.veltabex.minshengok.index.views;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.util.FormatUtil;
import com.veltabex.minshengok.index.bean.IndexGrouponResult.GrouponItem;

class GoodLifeGridAdapter extends BaseAdapter {
	final IndexGoodLifeViewHolder holder;

	GoodLifeGridAdapter(IndexGoodLifeViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public int getCount() {
		return holder.grouponItems.size();
	}

	@Override
	public Object getItem(int i) {
		return holder.grouponItems.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}


	
	
	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		IndexGoodLifeViewHolder.ViewHolder viewHolder;
		if (view == null) {
			view = holder.fragment.getInflater().inflate(R.layout.item_productlist_grid, null);
			viewHolder = new IndexGoodLifeViewHolder.ViewHolder(view);
			view.setTag(viewHolder);
			// The strike-through flag is set only when a cell is created, because a recycled
			// TextView keeps its paint flags. setFlags replaces any other flags with these two.
			viewHolder.tvProductMarketprice.getPaint().setFlags(
					Paint.STRIKE_THRU_TEXT_FLAG| Paint.ANTI_ALIAS_FLAG);
		} else {
			viewHolder = (IndexGoodLifeViewHolder.ViewHolder) view.getTag();
		}
		
		GrouponItem item = holder.grouponItems.get(i);

		viewHolder.ivProductImage.setURINoCacheHttp(item.getProfilePicUrl());
		viewHolder.tvProductName.setText(item.getGoodsName());
		// Appending "" turns the formatted value into the String that setText receives.
		viewHolder.tvProductPrice.setText(FormatUtil.formatTwoDecimals(item.getSpecialPrice()) + "");
		viewHolder.tvProductMarketprice.setText(" " + FormatUtil.formatYuan(item.getOriginalPrice()));

		return view;
	}
}
