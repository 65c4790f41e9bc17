/*
 * Feeds the mall floor's grid from a fixed product list, one cell per product, using positions as
 * ids. getView inflates a grid cell only when no recycled view is given and keeps its
 * IndexProductItemViewHolder in the view's tag. It then fills the cell from the product at that
 * position.
 */
package com.veltabex.minshengok.index.views;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.util.FormatUtil;
import com.veltabex.minshengok.index.bean.IndexProductResult.IndexProduct;

import java.util.List;

/**
 * The mall floor's product grid: picture, name, price and struck-through market price.
 */
class MallAdapter extends BaseAdapter {
	final IndexMallViewHolder holder;
	/**
	 * Held by reference, so getCount and getView read whatever the list holds at the time.
	 */
	final List<IndexProduct> products;

	MallAdapter(IndexMallViewHolder holder, List<IndexProduct> products) {
		this.holder = holder;
		this.products = products;
	}

	@Override
	public int getCount() {
		return products.size();
	}

	@Override
	public Object getItem(int position) {
		return products.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		IndexMallViewHolder.IndexProductItemViewHolder viewHolder;
		if (view == null) {
			view = holder.fragment.getInflater().inflate(R.layout.item_productlist_grid, parent, false);
			viewHolder = new IndexMallViewHolder.IndexProductItemViewHolder(view);
			view.setTag(viewHolder);
			// Set once per inflated cell. setFlags replaces all paint flags with these two, and a
			// recycled cell keeps the strike-through, so only the texts need resetting below.
			viewHolder.tvProductMarketprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		} else {
			viewHolder = (IndexMallViewHolder.IndexProductItemViewHolder) view.getTag();
		}
		IndexProduct product = products.get(position);
		viewHolder.ivProductImage.setURINoCacheHttp(product.getImageUrl());
		viewHolder.tvProductName.setText(product.getProductName());
		viewHolder.tvProductPrice.setText(FormatUtil.formatYuan(product.getProductPrice()));
		viewHolder.tvProductMarketprice.setText(FormatUtil.formatYuan(product.getMarketPrice()));
		return view;
	}
}
