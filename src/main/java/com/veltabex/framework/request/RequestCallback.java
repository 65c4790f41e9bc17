/*
 * Receives a BaseRequest's lifecycle: onStart when it is set up, onOfflineFallback without a
 * network, onSuccess or an unhandled onError on delivery, and onRequestFinished on cancel, with
 * onComplete called first in each of these outcomes.
 */
package com.veltabex.framework.request;

import com.android.volley.VolleyError;

/**
 * the callback of the response.
 */
public interface RequestCallback<T> {

    public abstract void onStart(BaseRequest<T> request);

    public abstract void onError(BaseRequest<T> request, VolleyError err);

    public abstract void onSuccess(BaseRequest<T> request, T data);

    public abstract void onComplete(BaseRequest<T> request);

    public abstract void onOfflineFallback(BaseRequest<T> request);

    public abstract void onRequestFinished(BaseRequest<T> request);


}
