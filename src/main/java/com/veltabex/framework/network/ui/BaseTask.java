/*
 * Request callback that shows a shared loading view while a request runs and sends errors to an
 * ErrorHandler. onStart registers the request with the LoadingManager and onComplete unregisters
 * it. onSuccess goes down to onResult, which subclasses override. Going offline shows a toast
 * instead.
 */
package com.veltabex.framework.network.ui;

import android.app.Activity;

import com.android.volley.VolleyError;
import com.veltabex.framework.StringIds;
import com.veltabex.framework.application.BaseApplication;
import com.veltabex.framework.request.BaseRequest;
import com.veltabex.framework.request.RequestCallback;
import com.veltabex.framework.util.ToastUtil;

public abstract class BaseTask<T> implements RequestCallback<T> {
	private LoadingManager loadingManager;
	private ErrorHandler errorHandler;

	public BaseTask(LoadingView loadingView,
			ErrorHandler errorHandler) {
		// getInstance returns null for a null view, so the loading calls below are skipped in that
		// case.
		this.loadingManager = LoadingManager.getInstance(loadingView);
		this.errorHandler = errorHandler;
	}

	/**
	 * Uses a cancelable loading dialog and an error dialog that does not finish the activity.
	 */
	public BaseTask(Activity activity) {
		loadingManager = LoadingManager
				.getInstance(new LoadingDialog(activity));
		errorHandler = new DialogErrorHandler(activity);
	}

	@Override
	public void onStart(BaseRequest<T> request) {
		if (loadingManager != null) {
			loadingManager.addRequest(request);
		}
	}

	@Override
	public void onComplete(BaseRequest<T> request) {
		if (loadingManager != null) {
			loadingManager.removeRequest(request);
		}
	}

	/**
	 * Success passes through onSuccess(T) to onResult, so a subclass may override either level.
	 */
	@Override
	public void onSuccess(BaseRequest<T> request, T result) {
		onSuccess(result);
	}

	public void onSuccess(T result) {
		onResult(result);
	}

	/**
	 * Empty hook; results are dropped unless a subclass overrides it.
	 */
	public void onResult(T result) {

	}

	@Override
	public void onError(BaseRequest<T> request, VolleyError error) {
		if (errorHandler != null) {
			errorHandler.handle(error);
		}
	}

	/**
	 * Shows the same fixed "no network" string for every request.
	 */
	@Override
	public void onOfflineFallback(BaseRequest<T> request) {
		ToastUtil.showToast(BaseApplication.getInstance(),
				StringIds.network_no);
	}

	@Override
	public void onRequestFinished(BaseRequest<T> request) {
		
	}

}
