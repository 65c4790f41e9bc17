/*
 * Supplies product cells for the grid display mode with image, name, price and a struck-through
 * market price, without the promotion badges of ProductListAdapter. A null entity list counts as
 * empty, setEntities swaps the list and redraws, and getView reuses cells whose tag holds an
 * IndexProductItemViewHolder.
 */
package com.veltabex.minshengok.mall.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.image.MsSimpleDraweeView;
import com.veltabex.framework.util.FormatUtil;
import com.veltabex.minshengok.mall.bean.ProductListResult.ProductListEntity;

import java.util.List;

public class ProductListGridAdapter extends BaseAdapter {

	private List<ProductListEntity> entities;

	LayoutInflater inflater;

	Context context;

	public ProductListGridAdapter(Context context, List<ProductListEntity> entities) {
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.entities = entities;
	}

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
		return entities == null ? null : entities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		IndexProductItemViewHolder holder;
		// 对ListView 子项布局的View 创建工作进行优化
		if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof IndexProductItemViewHolder)) {
			// 加载子项的布局
			convertView = this.inflater.inflate(R.layout.item_productlist_grid, null);
			// A cell is inflated afresh when there is no recycled view or its tag is missing or of
			// another type, so the cast in the else branch cannot fail.
			holder = new IndexProductItemViewHolder(convertView);
			convertView.setTag(holder);
			// Done only at inflation because the flags stay on the recycled cell's paint; the
			// anti-alias flag is repeated since setFlags replaces the whole set.
			holder.tvProductMarketprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		} else {
			holder = (IndexProductItemViewHolder) convertView.getTag();
		}

		// Reads the list directly, unlike getEntity; getCount returns 0 for a null list, so no
		// cell is requested then.
		ProductListEntity data = entities.get(position);

		holder.ivProductImage.setURI(data.getImage());
		holder.tvProductName.setText(data.getName());
		holder.tvProductPrice.setText(FormatUtil.formatTwoDecimals(data.getPrice()));
		holder.tvProductMarketprice.setText(" " + FormatUtil.formatYuan(data.getMarketPrice()));
		return convertView;
	}

	static class IndexProductItemViewHolder {
		@Bind(R.id.iv_product_image)
		MsSimpleDraweeView ivProductImage;
		@Bind(R.id.tv_product_name)
		TextView tvProductName;
		@Bind(R.id.tv_product_price)
		TextView tvProductPrice;
		@Bind(R.id.tv_product_marketprice)
		TextView tvProductMarketprice;

		IndexProductItemViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
