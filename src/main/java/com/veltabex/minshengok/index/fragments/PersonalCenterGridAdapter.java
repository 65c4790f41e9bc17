/*
 * Renders a fixed grid of personal-center entries, each with a label and an icon taken by position
 * from two parallel arrays. The server's grid data only decides whether each cell is visible. The
 * item count always comes from itemNames and never from gridData. setGridData swaps in new data
 * and redraws at once.
 */
package com.veltabex.minshengok.index.fragments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.base.ViewHolder;
import com.veltabex.minshengok.index.bean.PersonalCernterGridResult.ResultEntity.DataEntity;

import java.util.List;

public class PersonalCenterGridAdapter extends BaseAdapter {
	/**
	 * itemNames and itemIcons must keep the same length and order, because getView indexes both
	 * with one position while the count uses itemNames alone.
	 */
	public String[] itemNames = { "我的订单", "我的理财", "我的保单", "我的门店", "我的反馈", "我的密码", "我的邀请", };
	public int[] itemIcons = { R.drawable.myorder, R.drawable.mylicai, R.drawable.mybaoxian, R.drawable.my_shop,
			R.drawable.my_fanqui, R.drawable.my_password, R.drawable.myscan, };

	/**
	 * Null until a server response arrives; while null, every cell is shown.
	 */
	List<DataEntity> gridData;

	public PersonalCenterGridAdapter(Context context, List<DataEntity> gridData) {
		this.context = context;
		this.gridData = gridData;
	}

	public void setGridData(List<DataEntity> gridData) {
		this.gridData = gridData;
		this.notifyDataSetChanged();
	}

	private Context context;

	@Override
	public int getCount() {
		return itemNames.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, since each cell's content comes from the arrays rather than
		// from a data list.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_personacgrid, parent, false);
		}
		TextView textView = (TextView) ViewHolder.get(convertView, R.id.tv_item);
		ImageView imageView = (ImageView) ViewHolder.get(convertView, R.id.iv_item);
		// The icon is set as the view's background, not its image source.
		imageView.setBackgroundResource(itemIcons[position]);
		textView.setText(itemNames[position]);

		// items are shown only when the server marks them with "1"
		if (null != gridData && gridData.size() > position) {
			// Server entry i controls item i; an item without a server entry is shown as
			// visible.
			if ("1".equals(gridData.get(position).getShow())) {
				// Example: with gridData [show "1", show "0"], cell 0 is visible, cell 1 is gone,
				// and cells 2 to 6 have no entry and stay visible.
				convertView.setVisibility(View.VISIBLE);
			} else {
				convertView.setVisibility(View.GONE);
			}
		}else{
			// Every path sets visibility, so a recycled cell that was hidden for another position
			// is shown again.
			convertView.setVisibility(View.VISIBLE);
		}

		return convertView;
	}
}
