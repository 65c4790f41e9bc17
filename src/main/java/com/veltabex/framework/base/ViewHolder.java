/*
 * Caches child-view lookups per container by keeping a SparseArray from view id to view in the
 * container's tag, so later calls for the same id skip findViewById.
 */
package com.veltabex.framework.base;

import android.util.SparseArray;
import android.view.View;

public class ViewHolder {
	public static <T extends View> T get(View contentView, int id) {
		return findView(contentView, id);
	}

	@SuppressWarnings("unchecked")
	public static <T extends View> T findView(View contentView, int id) {
		// The tag must be unused or already this array; any other tag object makes this cast throw
		// ClassCastException.
		SparseArray<View> views = (SparseArray<View>) contentView.getTag();
		if (views == null) {
			views = new SparseArray<View>();
			contentView.setTag(views);
		}

		View view = views.get(id);
		if (view == null) {
			view = contentView.findViewById(id);
			views.put(id, view);
		}

		return (T) view;
	}
}
