package com.welravel.o2o.framework.network;

/** A reply of the app's server: its code ("0" is success) and message, and the fields of its reply class. */
public class ApiResponse {
    protected String code;
    protected String message;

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
