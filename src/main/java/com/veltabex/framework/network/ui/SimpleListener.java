/*
 * Request callback whose every method does nothing, so a subclass overrides only the events it
 * needs.
 */
package com.veltabex.framework.network.ui;

import com.android.volley.VolleyError;
import com.veltabex.framework.request.BaseRequest;
import com.veltabex.framework.request.RequestCallback;

public abstract class SimpleListener<T> implements RequestCallback<T> {

	@Override
	public void onStart(BaseRequest<T> request) {
	}

	@Override
	public void onComplete(BaseRequest<T> request) {
	}

	/**
	 * Results are ignored unless overridden.
	 */
	@Override
	public void onSuccess(BaseRequest<T> request, T response) {
	}

	@Override
	public void onError(BaseRequest<T> request, VolleyError error) {
	}

	@Override
	public void onOfflineFallback(BaseRequest<T> request) {
	}

	@Override
	public void onRequestFinished(BaseRequest<T> request) {
	}
}
