/*
 * Caches a gift card's image and amount views, found once by GiftAdapter and filled on each bind.
 */
package com.veltabex.minshengok.mall.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class GiftViewHolder extends RecyclerView.ViewHolder {

	ImageView image;
	TextView moneyText;

	public GiftViewHolder(View view) {
		super(view);
	}
}
