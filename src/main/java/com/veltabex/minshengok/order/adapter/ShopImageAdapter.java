/*
 * Shows a horizontal strip of commodity images from a URL list. The product name appears under the
 * image only when the list holds exactly one URL. Clicks on an item go through
 * ShopItemClickListener to an OnPageClickListener, together with the item's index.
 */
package com.veltabex.minshengok.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.image.MsSimpleDraweeView;
import com.veltabex.minshengok.index.views.OnPageClickListener;

import java.util.List;

public class ShopImageAdapter extends RecyclerView.Adapter<ShopItemViewHolder> {
	private List<String> imageUrls;
	private LayoutInflater inflater;
	/**
	 * Package-visible so ShopItemClickListener can read it at click time.
	 */
	OnPageClickListener itemClickListener;
	private String productName;

	public ShopImageAdapter(Context context, List<String> imageUrls, String productName) {
		inflater = LayoutInflater.from(context);
		this.imageUrls = imageUrls;
		this.productName = productName;
	}

	public void setOnItemClickListener(OnPageClickListener listener) {
		this.itemClickListener = listener;
	}

	public ShopItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.item_item_recyclerview, parent, false);
		ShopItemViewHolder holder = new ShopItemViewHolder(view);
		// The views are found once per holder and cached, so binding does no lookups.
		holder.imageView = (MsSimpleDraweeView) view.findViewById(R.id.img_order_bundle);
		holder.productInfoView = (TextView) view.findViewById(R.id.tv_product_info);
		return holder;
	}

	public void bindItemHolder(ShopItemViewHolder holder, int position) {
		holder.imageView.setURI(imageUrls.get(position));
		// Example: with three URLs the name is hidden on all three items; with one URL it is
		// shown.
		if (imageUrls.size() == 1) {
			holder.productInfoView.setText(productName);
			holder.productInfoView.setVisibility(View.VISIBLE);
		} else {
			holder.productInfoView.setVisibility(View.GONE);
		}
		// Only items bound after setOnItemClickListener get a click handler.
		if (itemClickListener != null) {
			holder.itemView.setOnClickListener(new ShopItemClickListener(this, holder, position));
		}
	}

	@Override
	public int getItemCount() {
		// The URL list must be non-null, since its size is read directly.
		return imageUrls.size();
	}

	@Override
	public ShopItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createItemHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(ShopItemViewHolder holder, final int position) {
		bindItemHolder(holder, position);
	}
}
