/*
 * Lists a product's promotions as label and name pairs. Each row's label is chosen from the
 * entry's action type and its name is the reduction name. Both views are hidden when the entry's
 * show flag is false. Rows reuse a PromotionViewHolder stored as the view's tag, and the list can
 * be swapped through setReductions.
 */
package com.veltabex.minshengok.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.soltafen.community.sale.R;

import com.veltabex.minshengok.mall.bean.ProductVo;

import java.util.List;

public class PromotionAdapter extends BaseAdapter {
	private List<ProductVo.ReductionListEntity> reductions;

	private Context context;
	
	public PromotionAdapter(Context context, List<ProductVo.ReductionListEntity> reds){
		reductions = reds;
		this.context = context;
	}

	/**
	 * Does not call notifyDataSetChanged, so the caller must refresh the list after swapping it.
	 */
	public void setReductions(List<ProductVo.ReductionListEntity> reductions){
		this.reductions = reductions;
	}
	
	public List<ProductVo.ReductionListEntity> getReductions(){
		return reductions;
	}
	@Override
	public int getCount() {
		// The reductions list must not be null; neither the constructor nor the setter checks it.
		return reductions.size();
	}

	@Override
	public Object getItem(int position) {
		return getReduction(position);
	}

	public ProductVo.ReductionListEntity getReduction(int position) {
		return reductions.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PromotionViewHolder viewHolder;
		if (null == convertView) {
			viewHolder = new PromotionViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_product_promotion, parent, false);
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.product_promotion_name);
			viewHolder.showNameView = (TextView) convertView.findViewById(R.id.product_promotion_showname);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (PromotionViewHolder) convertView.getTag();
		}

		ProductVo.ReductionListEntity redEntity = reductions.get(position);
		// A null action type and "fullamountminus" both show the full-reduction label; any other
		// type shows the gift label.
		if(redEntity.getActionType() == null)viewHolder.nameView.setText("满减");
		else if(redEntity.getActionType().equals("fullamountminus"))viewHolder.nameView.setText("满减");
		else viewHolder.nameView.setText("满赠");

		viewHolder.showNameView.setText(redEntity.getReductionName());

		// GONE rather than INVISIBLE, so a hidden promotion takes no space in the list.
		if(redEntity.getIsShow()){
			viewHolder.nameView.setVisibility(View.VISIBLE);
			viewHolder.showNameView.setVisibility(View.VISIBLE);
		}else{
			viewHolder.nameView.setVisibility(View.GONE);
			viewHolder.showNameView.setVisibility(View.GONE);
		}

		return convertView;
	}

}
