package com.veltabex.framework.request;

import com.a.a.a.h;
import com.a.a.ab;
import com.a.a.f;
import com.a.a.m;
import com.a.a.p;
import com.a.a.s;
import com.a.a.v;
import com.veltabex.framework.network.ui.NetworkErrorWrapper;
import com.veltabex.framework.network.request.ui.RequestLogger;
import com.veltabex.framework.util.NetworkUtil;

import java.util.Map;

/**
 * Base request that logs its traffic and reports its lifecycle to a RequestCallback.
 */
public abstract class BaseRequest<T> extends p<T> {

    private final Map<String, String> headers;
    private RequestCallback<T> listener;//external response listener.
    private s retryPolicy;
    private m networkResponse;
    private boolean shouldCache = false;

    public BaseRequest(int method, String url, Map<String, String> headers, RequestCallback<T> listener) {
        super(method, url, null);
        this.headers = headers;
        this.listener = listener;
        // This calls the overridden a(s) below, so onStart fires during construction; headers and
        // listener must be assigned before this line.
        this.a(new f(15000, 1, 1.0f));
    }

    @Override
    protected Map<String, String> n() {
        return this.headers;
    }

    @Override
    public p<?> a(s retryPolicy) {
        this.retryPolicy = retryPolicy;
        RequestLogger.log(this, "url : \n" + this.getFullUrl());
        if (listener != null) {
            listener.onStart(this);
            // without a network connection the callback is finished right away
            if (!NetworkUtil.isNetworkAvailable()) {
                listener.onComplete(BaseRequest.this);
                listener.onOfflineFallback(this);
            }
        }
        return super.a(retryPolicy);
    }


    @Override
    protected v<T> a(m response) {
        this.networkResponse = response;
        // The body is decoded with the platform default charset, for the log only.
        RequestLogger.log(this, "response data : \n" + new String(response.b));
        try {
            T parsedData = this.parseNetworkResponse(response);
            if (parsedData == null) {
                return v.a(new NetworkErrorWrapper(response));
            }
            return v.a(parsedData, this.parseCacheHeaders(response));
        } catch (ab parseError) {
            return v.a(parseError);
        }
    }

    protected com.a.a.c parseCacheHeaders(m response) {
        // Returns null unless r() is true.
        return r() ? h.a(response) : null;
    }

    /**
     * Parses the response body; a null result is delivered as an error.
     */
    public abstract T parseNetworkResponse(m response) throws ab;

    @Override
    protected void b(T response) {
        if (listener != null) {
            listener.onComplete(BaseRequest.this);
            listener.onSuccess(BaseRequest.this, response);
        }
    }

    @Override
    public void b(ab error) {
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
    public boolean handleError(ab error) {
        return false;
    }

    @Override
    public String e() {
        return this.getFullUrl();
    }

    public String getFullUrl() {
        // If q() throws, the URL is built without a query; for example, "/x" with params "a=1"
        // gives "/x?a=1".
        byte[] params = null;
        try {
            params = this.q();
        } catch (com.a.a.a_2 e) {
            e.printStackTrace();
        }
        String url;
        if (params == null) {
            url = this.d();
        } else {
            url = this.d() + "?" + new String(params);
        }
        return url;
    }

    @Override
    public void g() {
        // Runs after super, so a listener may get onComplete here and again from the success or
        // error path.
        super.g();
        if (listener != null) {
            listener.onComplete(BaseRequest.this);
            listener.onRequestFinished(BaseRequest.this);
        }
    }

    public void setShouldCache(boolean shouldCache) {
        this.shouldCache = shouldCache;
    }

    public boolean getShouldCache() {
        return shouldCache;
    }
}
