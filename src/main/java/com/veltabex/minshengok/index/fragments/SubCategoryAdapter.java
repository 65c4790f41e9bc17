/*
 * Supplies the cells of the subcategory grid, each a title and a square icon loaded from the
 * subcategory's icon URL. The adapter keeps the list reference it is given. CategoryLoadCallback
 * and CategoryFirstItemClickListener replace that list through setSubCategories and then call
 * notifyDataSetChanged, which they must do because the setter does not redraw.
 */
package com.veltabex.minshengok.index.fragments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.soltafen.community.sale.R;

import com.veltabex.minshengok.index.bean.CategoryResult;
import com.veltabex.minshengok.index.views.SquareImageView;

import java.util.List;

public class SubCategoryAdapter extends BaseAdapter {
	private List<CategoryResult.CategoryListEntity.SubCategoryListEntity> subCategories;
	private Context context;

	@Override
	public Object getItem(int position) {
		return getSubCategory(position);
	}

	public SubCategoryAdapter(Context context, List<CategoryResult.CategoryListEntity.SubCategoryListEntity> subCategories) {
		this.context = context;
		this.subCategories = subCategories;
	}

	public void setSubCategories(List<CategoryResult.CategoryListEntity.SubCategoryListEntity> subCategories) {
		this.subCategories = subCategories;
	}

	@Override
	public int getCount() {
		return subCategories.size();
	}

	public CategoryResult.CategoryListEntity.SubCategoryListEntity getSubCategory(int position) {
		return subCategories.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SubCategoryViewHolder holder;

		// A new cell is inflated only when no recycled view is offered, and its views are cached
		// in the tag for later binds.
		if (convertView == null) {
			holder = new SubCategoryViewHolder();
			// With a null parent, the root's layout_ attributes in the item layout are not
			// applied.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_category2, null);

			holder.iconView = (SquareImageView) convertView.findViewById(R.id.img_subcategory_icon);
			holder.titleText = (TextView) convertView.findViewById(R.id.tv_subcategory_title);
			convertView.setTag(holder);
		}

		holder = (SubCategoryViewHolder) convertView.getTag();

		CategoryResult.CategoryListEntity.SubCategoryListEntity subCategory = getSubCategory(position);
		// A null entry skips binding, so the cell keeps the title and icon of its recycled view.
		if (subCategory != null) {
			holder.titleText.setText(subCategory.getCategoryName());

			String iconUrl = subCategory.getCategoryIcon();
			// The URI is set on every bind, so a recycled cell switches to the icon of its new
			// position.
			holder.iconView.setURI(iconUrl);
		}

		return convertView;
	}
}
