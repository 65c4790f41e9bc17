package com.veltabex.framework.request;

import com.a.a.ab;

/**
 * the callback of the response.
 */
public interface RequestCallback<T> {

    public abstract void onStart(BaseRequest request);

    public abstract void onError(BaseRequest request, ab err);

    public abstract void onSuccess(BaseRequest request, T data);

    /**
     * BaseRequest calls this before onSuccess, onError or onOfflineFallback, and may call it more
     * than once per request.
     */
    public abstract void onComplete(BaseRequest request);

    public abstract void onOfflineFallback(BaseRequest request);

    public abstract void onRequestFinished(BaseRequest request);


}
