package com.veltabex.framework.network.ui;

import com.a.a.ab;
import com.veltabex.framework.network.request.BaseRequest;
import com.veltabex.framework.request.RequestCallback;

/**
 * Every callback does nothing; subclass and override only the ones needed.
 */
public abstract class SimpleListener<T> implements RequestCallback<T> {

	@Override
	public void onStart(BaseRequest request) {
	}

	@Override
	public void onComplete(BaseRequest request) {
	}

	@Override
	public void onSuccess(BaseRequest request, T response) {
	}

	@Override
	public void onError(BaseRequest request, ab error) {
	}

	@Override
	public void onOfflineFallback(BaseRequest request) {
	}

	@Override
	public void onRequestFinished(BaseRequest request) {
	}
}
