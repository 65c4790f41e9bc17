package com.veltabex.framework.network.request;

import com.android.volley.toolbox.HurlStack;
import com.veltabex.framework.network.ui.NetworkHelper;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * HttpURLConnection stack that sends the app's User-Agent. When the system property api.server is
 * set (e.g. http://127.0.0.1:8080), every scheme://host/path goes to api.server/host/path instead.
 */
public class HttpUrlStack extends HurlStack {

	@Override
	protected HttpURLConnection createConnection(URL url) throws IOException {
		HttpURLConnection connection = super.createConnection(new URL(rewrite(url.toString())));
		connection.setRequestProperty("User-Agent", NetworkHelper.getUserAgent());
		return connection;
	}

	public static String rewrite(String url) {
		String server = System.getProperty("api.server");
		if (server == null || url == null || !url.contains("://")) {
			return url;
		}
		return server + "/" + url.substring(url.indexOf("://") + 3);
	}
}
