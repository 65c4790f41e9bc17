/*
 * Caches the title and icon views of one subcategory grid cell for SubCategoryAdapter.
 */
package com.veltabex.minshengok.index.fragments;

import android.widget.TextView;

import com.veltabex.minshengok.index.views.SquareImageView;

final class SubCategoryViewHolder {
	TextView titleText;
	SquareImageView iconView;
}
