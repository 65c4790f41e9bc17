/*
 * Hands out one RequestManager per tag and queue, cached in a static map, and queues requests
 * stamped with that tag. Later, cancelAll(tag) can stop all of them on every known queue. Gson
 * requests are built as POST from TypedRequestParams, and string requests as GET. A static
 * ReloginHandler is shared with BaseRequest.handleError.
 */
package com.veltabex.framework.network.ui;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Cache;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.veltabex.framework.request.BaseRequest;
import com.veltabex.framework.request.RequestCallback;
import com.veltabex.framework.request.StringRequest;
import com.veltabex.framework.network.model.GsonRequest;
import com.veltabex.framework.network.model.TypedRequestParams;

public class RequestManager {
	private RequestQueue queue;
	private Object tag;
	/**
	 * Single global handler; null means login-expired errors are only swallowed.
	 */
	static ReloginHandler reloginHandler;

	/**
	 * Queue to tag to manager; queue entries are never removed, and tag entries go only through
	 * removeTag.
	 */
	private static Map<RequestQueue, Map<Object, RequestManager>> tagMap = new HashMap<RequestQueue, Map<Object, RequestManager>>();

	private RequestManager(Object tag, RequestQueue queue) {
		this.tag = tag;
		this.queue = queue;
	}

	/**
	 * Uses the shared main queue.
	 */
	public static RequestManager forTag(Object tag) {

		return forTag(tag, NetworkHelper.getQueue());
	}

	/**
	 * A second call with an equal tag and the same queue returns the same instance.
	 */
	public static RequestManager forTag(Object tag, RequestQueue queue) {
		if (tag == null) {
			throw new IllegalArgumentException("tag can not be null");
		}

		RequestManager tagManager = null;
		Map<Object, RequestManager> tags = tagMap.get(queue);
		if (tags == null) {
			tags = new HashMap<Object, RequestManager>();
			tagManager = new RequestManager(tag, queue);
			tags.put(tag, tagManager);
			tagMap.put(queue, tags);
		} else {
			tagManager = tags.get(tag);
			if (tagManager == null) {
				tagManager = new RequestManager(tag, queue);
				tags.put(tag, tagManager);
			}
		}

		return tagManager;
	}

	public StringRequest newStringRequest(String url,
			Map<String, String> params, RequestCallback<String> listener) {
		// The request is already queued when returned.
		StringRequest r = new StringRequest(Request.Method.GET, url, params, listener);

		add(r);

		return r;
	}

	/**
	 * Sent as POST, unlike string requests, which use GET.
	 */
	public <T> GsonRequest<T> newGsonRequest(TypedRequestParams params,
			RequestCallback<T> listener) {
		GsonRequest<T> request = new GsonRequest<T>(Request.Method.POST, params, listener);

		add(request);

		return request;
	}

	/**
	 * add, execute and send all do the same as newGsonRequest.
	 */
	public <T> GsonRequest<T> add(TypedRequestParams params, RequestCallback<T> listener) {
		return newGsonRequest(params, listener);
	}

	public <T> GsonRequest<T> execute(TypedRequestParams params, RequestCallback<T> listener) {
		return newGsonRequest(params, listener);
	}

	public <T> GsonRequest<T> send(TypedRequestParams params, RequestCallback<T> listener) {
		return newGsonRequest(params, listener);
	}

	/**
	 * The manager's tag is set before queuing, which is what lets cancelAll find the request.
	 */
	public <T> BaseRequest<T> add(BaseRequest<T> request) {
		request.setTag(tag);
		queue.add(request);
		return request;
	}

	/**
	 * Marks the cached entry for this key fully expired in the default cache, whatever queue this
	 * manager uses, so the reply is fetched again.
	 */
	public <T> BaseRequest<T> addCached(BaseRequest<T> request) {
		getDefaultQueue().invalidate(request.getCacheKey(), true);
		request.setTag(tag);
		queue.add(request);
		return request;
	}

	/**
	 * Returns the shared disk cache, not a queue.
	 */
	public static Cache getDefaultQueue() {
		return NetworkHelper.getCache();
	}

	/**
	 * Cancels on every queue that has had a manager, not just the main one.
	 */
	public static void cancelAll(Object tag) {
		for (RequestQueue queue : tagMap.keySet()) {
			queue.cancelAll(tag);
		}
	}

	/**
	 * Forgets the managers for this tag but leaves their queued requests running.
	 */
	public static void removeTag(Object tag) {
		for (RequestQueue queue : tagMap.keySet()) {
			tagMap.get(queue).remove(tag);
		}
	}

	public static ReloginHandler getReloginHandler() {
		return reloginHandler;
	}

	public static void setReloginHandler(ReloginHandler handler) {
		reloginHandler = handler;
	}

}
