package com.veltabex.framework.request;

import com.a.a.a.h;
import com.a.a.m;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class StringRequest extends BaseRequest<String> {

    public StringRequest(int method, String url, Map<String, String> headers, RequestCallback<String> listener) {
        super(method, url, headers, listener);
    }

    @Override
    public String parseNetworkResponse(m response) {
        return parseString(response);
    }

    public String parseString(m response) {
        String parsed;
        try {
            // Decodes with the charset name h.a returns for response.c; an unsupported name falls
            // back to the platform default charset.
            parsed = new String(response.b, h.a(response.c));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.b);
        }
        return parsed;
    }


}
