package cn.soltafen.community.sale.bean;

/**
 * A reply of the older version's calls: code 0 on success with the result as body, else the
 * message to show.
 */
public class BaseRequestResponse<T> {
    private int code;
    private String message;
    private T body;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getBody() {
        return body;
    }
}
