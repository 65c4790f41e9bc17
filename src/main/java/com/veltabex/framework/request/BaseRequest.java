package com.veltabex.framework.request;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.veltabex.framework.network.ui.NetworkErrorWrapper;
import com.veltabex.framework.network.ui.RequestUtil;
import com.veltabex.framework.util.NetworkUtil;

import java.util.Map;

/**
 * Base request that logs its traffic and reports its lifecycle to a RequestCallback.
 */
public abstract class BaseRequest<T> extends Request<T> {

    private final Map<String, String> headers;
    private RequestCallback<T> listener;//external response listener.
    private RetryPolicy retryPolicy;
    private NetworkResponse networkResponse;

    public BaseRequest(int method, String url, Map<String, String> headers, RequestCallback<T> listener) {
        super(method, url, null);
        this.headers = headers;
        this.listener = listener;
        setShouldCache(false);
        // The retry policy is set again here, now that headers and listener are assigned: the
        // superclass constructor already called the override below while they were still null.
        this.setRetryPolicy(new DefaultRetryPolicy(15000, 1, 1.0f));
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        return this.headers;
    }

    @Override
    public Request<?> setRetryPolicy(RetryPolicy retryPolicy) {
        this.retryPolicy = retryPolicy;
        if (listener != null) {
            RequestUtil.log(this, "url : \n" + this.getUrl());
            listener.onStart(this);
            // without a network connection the callback is finished right away
            if (!NetworkUtil.isNetworkAvailable()) {
                listener.onComplete(BaseRequest.this);
                listener.onOfflineFallback(this);
            }
        }
        return super.setRetryPolicy(retryPolicy);
    }


    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        this.networkResponse = response;
        // The body is decoded with the platform default charset, for the log only.
        RequestUtil.log(this, "response data : \n" + new String(response.data));
        try {
            T parsedData = this.parseData(response);
            if (parsedData == null) {
                return Response.error(new NetworkErrorWrapper(response));
            }
            return Response.success(parsedData, this.parseCacheHeaders(response));
        } catch (VolleyError parseError) {
            return Response.error(parseError);
        }
    }

    protected Cache.Entry parseCacheHeaders(NetworkResponse response) {
        // Returns null unless shouldCache() is true.
        return shouldCache() ? HttpHeaderParser.parseCacheHeaders(response) : null;
    }

    /**
     * Parses the response body; a null result is delivered as an error.
     */
    public abstract T parseData(NetworkResponse response) throws VolleyError;

    @Override
    protected void deliverResponse(T response) {
        if (listener != null) {
            listener.onComplete(BaseRequest.this);
            listener.onSuccess(BaseRequest.this, response);
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        error.printStackTrace();
        if (listener != null) {
            listener.onComplete(BaseRequest.this);
            if (!handleError(error)) {
                listener.onError(BaseRequest.this, error);
            }
        }
    }

    /**
     * you can override this method to custom the error handling.
     *
     * @param error network exceptions,return true indicates the error has been handled.
     */
    public boolean handleError(VolleyError error) {
        return false;
    }

    @Override
    public String getCacheKey() {
        return this.getFullUrl();
    }

    public String getFullUrl() {
        // If getBody() throws, the URL is built without a query; for example, "/x" with params "a=1"
        // gives "/x?a=1".
        byte[] params = null;
        try {
            params = this.getBody();
        } catch (AuthFailureError e) {
            e.printStackTrace();
        }
        String url;
        if (params == null) {
            url = this.getUrl();
        } else {
            url = this.getUrl() + "?" + new String(params);
        }
        return url;
    }

    @Override
    public void cancel() {
        // Runs after super, so a listener may get onComplete here and again from the success or
        // error path.
        super.cancel();
        if (listener != null) {
            listener.onComplete(BaseRequest.this);
            listener.onRequestFinished(BaseRequest.this);
        }
    }
}
