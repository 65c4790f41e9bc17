package com.welravel.o2o.framework.network;

/** A reply of the app's server to its request: its code ("0" is success) and message, and the fields of its reply class. */
public class ApiResponse {
    protected String code;
    protected String message;
    transient ApiRequest request;

    /** The request that this replies to. */
    public ApiRequest getRequest() {
        return request;
    }

    public boolean isSuccess() {
        return "0".equals(code);
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getErrorMessage() {
        return message;
    }

    public String getMsg() {
        return message;
    }
}
