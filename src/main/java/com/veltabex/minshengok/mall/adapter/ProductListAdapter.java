/*
 * Supplies product rows to a list view: each row shows image, name, price, a struck-through market
 * price and up to two promotion badges. setEntities can swap the entity list, and a null list
 * behaves as empty. getView reuses recycled rows through a ViewHolder stored in the view tag.
 */
package com.veltabex.minshengok.mall.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.image.MsSimpleDraweeView;
import com.veltabex.framework.util.FormatUtil;
import com.veltabex.minshengok.mall.bean.ProductListResult.ProductListEntity;
import com.veltabex.minshengok.mall.bean.ProductListResult.ProductListEntity.PromotionInfo;

import java.util.HashSet;
import java.util.List;

public class ProductListAdapter extends BaseAdapter {

	private List<ProductListEntity> entities;

	LayoutInflater inflater;

	Context context;

	public ProductListAdapter(Context context, List<ProductListEntity> entities) {
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.entities = entities;
	}

	/**
	 * Replaces the list reference and asks attached views to redraw; the adapter reads the
	 * caller's list directly, not a copy.
	 */
	public void setEntities(List<ProductListEntity> entities) {
		this.entities = entities;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return entities == null ? 0 : entities.size();
	}

	@Override
	public Object getItem(int position) {
		return getEntity(position);
	}

	public ProductListEntity getEntity(int position) {
		// Returns null when no list is set; getCount is then 0, so getView is not asked for rows.
		return entities == null ? null : entities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;

		ProductListEntity data = getEntity(position);

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.pl_item_product, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
			// The strike-through is set once per inflated row because recycled rows keep their
			// paint flags; setFlags replaces all flags, so anti-aliasing is listed too.
			holder.plTvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		} else {
			// 减少findViewById的次数，优化listview
			holder = (ViewHolder) convertView.getTag();
		}

		holder.plIvProductIcon.setURI(data.getImage());
		holder.plTvProductName.setText(data.getName());
		holder.plTvPrice.setText(FormatUtil.formatTwoDecimals(data.getPrice()));
		holder.plTvMarketPrice.setText(" "+FormatUtil.formatYuan(data.getMarketPrice()));
		// Both badges are set on every call because a recycled row may still show the previous
		// product's badges.
		if (data.getPromotions() == null || data.getPromotions().isEmpty()) {
			holder.plTvManjian.setVisibility(View.GONE);
			holder.plTvManzeng.setVisibility(View.GONE);
		} else {
			// A set removes duplicate types; e.g. fullamountminus, fullamountminus, 2 give
			// {fullamountminus, 2} and show both badges, while 2 alone shows only plTvManzeng.
			HashSet<String> types = new HashSet<String>();
			for (PromotionInfo promotionInfo: data.getPromotions()) {
				types.add(promotionInfo.getPromotionType());
			}
			if (types.contains("fullamountminus")) {
				holder.plTvManjian.setVisibility(View.VISIBLE);
			} else {
				holder.plTvManjian.setVisibility(View.GONE);
			}
			if (types.contains("2")) {
				holder.plTvManzeng.setVisibility(View.VISIBLE);
			} else {
				holder.plTvManzeng.setVisibility(View.GONE);
			}
		}

		return convertView;
	}

	static class ViewHolder {
		@Bind(R.id.pl_iv_product_icon)
		MsSimpleDraweeView plIvProductIcon;
		@Bind(R.id.pl_tv_product_name)
		TextView plTvProductName;
		@Bind(R.id.pl_tv_price)
		TextView plTvPrice;
		@Bind(R.id.pl_tv_market_price)
		TextView plTvMarketPrice;
		@Bind(R.id.pl_iv_add_cart)
		ImageView plIvAddCart;
		@Bind(R.id.pl_tv_manjian)
		TextView plTvManjian;
		@Bind(R.id.pl_tv_manzeng)
		TextView plTvManzeng;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
