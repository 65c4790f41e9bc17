/*
 * Feeds a RecyclerView of gift cards from a list of drawable resource ids. onCreateViewHolder and
 * onBindViewHolder only delegate to createGiftViewHolder and bindGift. These inflate a card, cache
 * its image and amount views in a GiftViewHolder, and fill them by position.
 */
package com.veltabex.minshengok.mall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.soltafen.community.sale.R;

import com.veltabex.minshengok.index.views.OnPageClickListener;

import java.util.List;

public class GiftAdapter extends RecyclerView.Adapter<GiftViewHolder> {
	private List<Integer> images;
	OnPageClickListener listener;
	private LayoutInflater inflater;

	public GiftAdapter(Context context, List<Integer> images) {
		inflater = LayoutInflater.from(context);
		this.images = images;
	}

	public void setListener(OnPageClickListener listener) {
		this.listener = listener;
	}
	
	public GiftViewHolder createGiftViewHolder(ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.item_gift_recyclerview, parent, false);
		GiftViewHolder viewHolder =  new GiftViewHolder(view);
		viewHolder.image = (ImageView) view.findViewById(R.id.gift_img);
		viewHolder.moneyText = (TextView) view.findViewById(R.id.gift_money);
		return viewHolder;
	}


	public void bindGift(GiftViewHolder viewHolder, int position) {
		viewHolder.image.setImageResource(images.get(position));
		// Amount text comes from the position: the int sum is done before string concatenation, so
		// position 0 gives "100.80" and position 3 gives "103.80".
		viewHolder.moneyText.setText(position + 100 + ".80");
		// Rows bound before setListener is called keep no click handler until they are bound
		// again.
		if (listener != null) {
			viewHolder.itemView.setOnClickListener(new GiftClickListener(this, viewHolder, position));
		}
	}

	@Override
	public int getItemCount() {
		return images.size();
	}

	@Override
	public GiftViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createGiftViewHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(GiftViewHolder holder, int position) {
		bindGift(holder, position);
	}

}
