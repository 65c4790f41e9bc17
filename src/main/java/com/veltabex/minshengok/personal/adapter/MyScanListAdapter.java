/*
 * List adapter for the invited-user list. It shows one row per UserDataEntity with its username
 * and creation time, and reuses recycled rows through a Butter Knife ViewHolder kept as each row's
 * tag.
 */
package com.veltabex.minshengok.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.soltafen.community.sale.R;

import com.veltabex.minshengok.personal.bean.MyScan.UserDataEntity;

import java.util.List;

public class MyScanListAdapter extends BaseAdapter {

	private Context context;
	private List<UserDataEntity> entities;

	/**
	 * The list is kept by reference and must be non-null, since getCount reads its size directly
	 * and adds no extra row.
	 */
	public MyScanListAdapter(Context context, List<UserDataEntity> entities) {

		this.entities = entities;
		this.context = context;
	}

	@Override
	public int getCount() {
		return entities.size();
	}

	public UserDataEntity getEntity(int position) {
		return entities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public Object getItem(int position) {

		return getEntity(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A recycled view is taken to hold a holder, because every row this adapter inflates is
		// tagged with one.
		if (convertView == null) {

			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_scan, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		UserDataEntity entity = getEntity(position);
		holder.item_scan_name.setText(entity.getUsername());
		holder.item_scan_time.setText(entity.getCreate_time());
		return convertView;
	}

	/**
	 * Filled by MyScanListAdapter$ViewHolder$$ViewBinder through ButterKnife.bind when it is
	 * constructed.
	 */
	static class ViewHolder {
		@Bind(R.id.item_scan_name)
		TextView item_scan_name;
		@Bind(R.id.item_scan_state)
		TextView item_scan_state;
		@Bind(R.id.item_scan_time)
		TextView item_scan_time;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

}
