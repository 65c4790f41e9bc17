/*
 * Adapts the button list inside an IndexButtonResult into cells that show each button's icon and
 * name. It reads the list afresh on each call and inflates cells through the holder's fragment.
 */
package com.veltabex.minshengok.index.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.soltafen.community.sale.R;

import com.veltabex.minshengok.index.bean.IndexButtonResult;
import com.veltabex.minshengok.index.bean.IndexButtonResult.IndexButton;

/**
 * Lists function buttons.
 */
class FunctionBtnAdapter extends BaseAdapter {

	final IndexFunctionBtnViewHolder holder;
	IndexButtonResult result;

	@Override
	public Object getItem(int position) {
		return getButton(position);
	}

	public FunctionBtnAdapter(IndexFunctionBtnViewHolder holder, IndexButtonResult result) {
		this.holder = holder;
		this.result = result;
	}

	@Override
	public int getCount() {
		// The result's list must be non-null here, and the count follows its current size.
		return result.getList().size();
	}

	public IndexButton getButton(int position) {
		return result.getList().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is replaced, so each call inflates and binds a new cell; parent supplies the
		// layout params without the cell being attached.
		convertView = holder.fragment.getInflater().inflate(R.layout.index_item_function_btn, parent,
				false);
		IndexFunctionBtnViewHolder.ViewHolder viewHolder = new IndexFunctionBtnViewHolder.ViewHolder(convertView);
		viewHolder.imgIcon.setURINoCacheHttp(getButton(position).getImageUrl());
		viewHolder.tvName.setText(getButton(position).getName());
		return convertView;
	}
}
