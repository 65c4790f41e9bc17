/*
 * Builds the guess-you-like cells from the holder's grouponItems list: picture, name, description,
 * promotional and struck-through original prices, and a sold-count label. Every getView call
 * inflates a new cell rather than reusing the recycled one.
 */
package com.veltabex.minshengok.index.views;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.util.FormatUtil;
import com.veltabex.minshengok.index.bean.IndexGrouponResult.GrouponItem;

class GuessYouLikeAdapter extends BaseAdapter {
	final IndexGuessYouLikeViewHolder holder;

	GuessYouLikeAdapter(IndexGuessYouLikeViewHolder holder) {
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
		View grouponItemView = holder.fragment.getInflater().inflate(
				R.layout.index_item_floor_guessyoulike, viewgroup, false);
		IndexGuessYouLikeViewHolder.ViewHolder viewHolder = new IndexGuessYouLikeViewHolder.ViewHolder(grouponItemView);
		grouponItemView.setTag(viewHolder);
		// Paint flags are set on each fresh cell, and setFlags replaces any existing flags with
		// strike-through and anti-aliasing.
		viewHolder.tvOriginalPrice.getPaint().setFlags(
				Paint.STRIKE_THRU_TEXT_FLAG| Paint.ANTI_ALIAS_FLAG);
		GrouponItem grouponItem = holder.grouponItems.get(i);
		viewHolder.ivPicutue.setURINoCacheHttp(grouponItem.getProfilePicUrl());
		viewHolder.tvName.setText(grouponItem.getGoodsName());
		viewHolder.tvDesc.setText(grouponItem.getGoodsDesc());
		viewHolder.tvPrice.setText(FormatUtil.formatYuan(grouponItem.getSpecialPrice()));//促销价
		viewHolder.tvOriginalPrice.setText(FormatUtil.formatYuan(grouponItem.getOriginalPrice()));//原价
		int saledQty;
		// A null or non-numeric count makes parseInt throw, so it is treated as 0 and the label is
		// hidden.
		try {
			saledQty = Integer.parseInt(grouponItem.getSaledQty());
		} catch (Exception e) {
			saledQty = 0;
		}
		if (saledQty != 0) {
			viewHolder.tvSaledQty.setVisibility(View.VISIBLE);
			// The label shows the raw string, not the parsed number: "007" parses to 7, so the
			// label is shown, but it reads "007".
			viewHolder.tvSaledQty.setText("已售" + grouponItem.getSaledQty());
		} else {
			viewHolder.tvSaledQty.setVisibility(View.GONE);
		}
		return grouponItemView;
	}
}
