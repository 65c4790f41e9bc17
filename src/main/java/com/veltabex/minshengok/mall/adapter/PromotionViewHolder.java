/*
 * Caches a promotion row's label and name views for reuse through the row's tag.
 */
package com.veltabex.minshengok.mall.adapter;

import android.widget.TextView;

final class PromotionViewHolder {
	TextView nameView, showNameView;
}
