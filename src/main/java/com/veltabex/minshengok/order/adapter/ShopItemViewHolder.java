/*
 * Holds one image item's view plus its image and product-name views, which
 * ShopImageAdapter.createItemHolder fills in after construction.
 */
package com.veltabex.minshengok.order.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.veltabex.framework.image.MsSimpleDraweeView;

public class ShopItemViewHolder extends RecyclerView.ViewHolder {
	MsSimpleDraweeView imageView;
	TextView productInfoView;

	public ShopItemViewHolder(View itemView) {
		super(itemView);
	}
}
