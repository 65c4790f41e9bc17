/*
 * Shows a fixed ten rows of the same inflated product layout and binds no data to them; getItem
 * returns null for every position.
 */
package com.veltabex.minshengok.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.soltafen.community.sale.R;

public class MoreProAdapter extends BaseAdapter {

	Context mContext;
	LayoutInflater inflater;

	public MoreProAdapter(Context context) {
		mContext = context;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return 10;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows are returned unchanged, since nothing per position is filled in.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_more_pro, null);
		}

		return convertView;
	}

}
