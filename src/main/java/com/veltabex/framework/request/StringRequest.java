package com.veltabex.framework.request;

import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class StringRequest extends BaseRequest<String> {

    public StringRequest(int method, String url, Map<String, String> headers, RequestCallback<String> listener) {
        super(method, url, headers, listener);
    }

    @Override
    public String parseData(NetworkResponse response) {
        return parseString(response);
    }

    public String parseString(NetworkResponse response) {
        String parsed;
        try {
            // Decodes with the charset name parseCharset returns for the headers; an unsupported
            // name falls back to the platform default charset.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }
        return parsed;
    }


}
