/*
 * Supplies the rows of the first-level category list. Each row shows a category name. The row at
 * the fragment's selected position shows its marker on a white background, and every other row
 * hides the marker on a transparent background. The adapter keeps the list reference it is given
 * and reads the selection from the fragment on every bind, so a caller that changes either one
 * must call notifyDataSetChanged.
 */
package com.veltabex.minshengok.index.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.soltafen.community.sale.R;

import com.veltabex.minshengok.index.bean.CategoryResult;

import java.util.List;

public class CategoryFirstAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	CategoryFragment fragment;
	private List<CategoryResult.CategoryListEntity> categories;

	@Override
	public Object getItem(int position) {
		return getCategory(position);
	}

	public CategoryFirstAdapter(CategoryFragment fragment, List<CategoryResult.CategoryListEntity> categories) {
		this.fragment = fragment;
		this.categories = categories;
		// The inflater comes from the fragment's activity, so the fragment must be attached when
		// the adapter is built.
		inflater = (LayoutInflater) this.fragment.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Only the reference is replaced and nothing redraws; the caller has to notify afterwards.
	 */
	public void setCategories(List<CategoryResult.CategoryListEntity> categories) {
		this.categories = categories;
	}

	@Override
	public int getCount() {
		return categories.size();
	}

	public CategoryResult.CategoryListEntity getCategory(int position) {
		return categories.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CategoryViewHolder holder;

		// The row is inflated and its subviews are looked up once per new view, then cached in the
		// tag so recycled rows skip findViewById.
		if (convertView == null) {
			holder = new CategoryViewHolder();
			// With a null parent, the root's layout_ attributes in the item layout are not
			// applied.
			convertView = inflater.inflate(R.layout.item_category1, null);
			holder.selectedView = convertView.findViewById(R.id.v_selected);
			holder.nameText = (TextView) convertView.findViewById(R.id.tv_category1);
			convertView.setTag(holder);
		}

		holder = (CategoryViewHolder) convertView.getTag();
		CategoryResult.CategoryListEntity category = getCategory(position);

		if (category != null) {
			holder.nameText.setText(category.getCategoryName());

			// Both branches set the background and the marker, so a recycled row that was selected
			// before is reset.
			if (fragment.getSelectedPosition() == position) {
				holder.selectedView.setVisibility(View.VISIBLE);
				convertView.setBackgroundColor(Color.WHITE);
			} else {
				convertView.setBackgroundColor(fragment.getActivity().getResources().getColor(R.color.transparent));
				holder.selectedView.setVisibility(View.INVISIBLE);
			}
		}

		return convertView;
	}
}
