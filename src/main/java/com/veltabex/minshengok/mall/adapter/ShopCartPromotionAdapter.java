/*
 * Lists promotion entries, inflating item_shopcart_promotion per row, writing each entry's name
 * and display name, and showing or hiding the row's promotion layout from the entry's isShow flag.
 * The first entry is forced to shown whenever it is bound.
 */
package com.veltabex.minshengok.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.soltafen.community.sale.R;

import com.veltabex.minshengok.mall.bean.ProductPromotion.PromotionListEntity;

import java.util.List;

public class ShopCartPromotionAdapter extends BaseAdapter {
	/**
	 * Held by reference; getCount and getView read it directly, so it must not be null.
	 */
	private List<PromotionListEntity> promotions;	// 优惠活动数据
	private Context context;
	
	public ShopCartPromotionAdapter(final Context context, final List<PromotionListEntity> promotions) {
		this.context = context;
		this.promotions = promotions;
	}
	
	@Override
	public Object getItem(int i) {
		return this.getPromotion(i);
	}
	
	@Override
	public int getCount() {
		return this.promotions.size();
	}
	
	/**活动数据*/
	public PromotionListEntity getPromotion(final int index) {
		return this.promotions.get(index);
	}
	
	@Override
	public long getItemId(int i) {
		return i;
	}
	
	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent) {
		View view = convertView;
		ViewHolder holder;
		// A new holder is made only when no row is recycled; otherwise the tagged holder is
		// reused.
		if (null == view) {
			view = LayoutInflater.from(this.context).inflate(R.layout.item_shopcart_promotion, parent, false);
			holder = new ViewHolder(view);
			view.setTag(holder);
			
		}
		else {
			holder = (ViewHolder)view.getTag();
		}
		
		PromotionListEntity entity = this.promotions.get(position);
		holder.cartsingle_sale_name.setText(entity.getName());
		holder.cartsingle_sale_description.setText(entity.getShowName());

		// setIsShow(true) writes into the entity, so entry 0 stays marked shown after this call
		// too.
		if(position == 0){//第一个优惠信息默认显示
			entity.setIsShow(true);
		}
		//控制优惠Layout显示、隐藏
		if(entity.getIsShow()) {
			// Both branches set visibility because a recycled row may carry the previous entry's
			// state.
			holder.cartsingle_sale_ll.setVisibility(View.VISIBLE);
		} else {
			holder.cartsingle_sale_ll.setVisibility(View.GONE);
		}
		return view;
	}
	
	static final class ViewHolder {
		@Bind(R.id.cartsingle_sale_name)
		TextView cartsingle_sale_name;

		@Bind(R.id.cartsingle_sale_description)
		TextView cartsingle_sale_description;
		
		@Bind(R.id.cartsingle_sale)
		LinearLayout cartsingle_sale_ll;
		
		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
