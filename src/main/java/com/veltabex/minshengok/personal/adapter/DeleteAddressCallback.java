/*
 * Network callback for an address delete: on success it drops the row from the adapter's list,
 * refreshes the list and the empty view, and hides the loading indicator.
 */
package com.veltabex.minshengok.personal.adapter;

import android.app.Activity;

import com.android.volley.VolleyError;
import com.veltabex.framework.request.BaseRequest;
import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.framework.network.ui.NetworkErrorWrapper;

class DeleteAddressCallback extends BaseTask<Object> {

	final DeleteConfirmListener parent;

	DeleteAddressCallback(DeleteConfirmListener parent, Activity activity) {
		super(activity);
		this.parent = parent;
	}

	@Override
	public void onSuccess(Object result) {
		// Removes by the position captured when the dialog was built, so the list must not have
		// shifted since then.
		parent.adapter.getEntities().remove(parent.position);
		parent.adapter.notifyDataSetChanged();
		parent.adapter.activity.refreshEmptyView();
		parent.adapter.activity.dismissLoading();
	}

	@Override
	public void onError(BaseRequest request, VolleyError error) {
		// A NetworkErrorWrapper error is handled exactly like success; any other error goes to
		// BaseTask's default handling.
		if (error instanceof NetworkErrorWrapper) {
			onSuccess(null);
		} else {
			super.onError(request, error);
		}
	}
}
