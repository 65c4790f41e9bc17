/*
 * Caches the selection marker and the name view of one first-level category row.
 */
package com.veltabex.minshengok.index.fragments;

import android.view.View;
import android.widget.TextView;

final class CategoryViewHolder {
	View selectedView;
	TextView nameText;
}
