package cn.soltafen.community.sale.net;

/**
 * What a call of the older version answered: the result as JSON text on success, the message
 * to show on failure.
 */
public class ResponseDesc {
    private final String data;
    private final String message;

    public ResponseDesc(String data, String message) {
        this.data = data;
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
