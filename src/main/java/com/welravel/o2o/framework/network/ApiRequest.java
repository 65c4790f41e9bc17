package com.welravel.o2o.framework.network;

/**
 * A request to the app's server, posted on the bus: {@link ApiService} sends its fields as the JSON
 * body of a POST to the server's path, and posts the reply as an instance of the reply class.
 */
public class ApiRequest {
    private final transient String path;
    private final transient Class<? extends ApiResponse> reply;

    public ApiRequest(String path, Class<? extends ApiResponse> reply) {
        this.path = path;
        this.reply = reply;
    }

    public String getPath() {
        return path;
    }

    public Class<? extends ApiResponse> getReply() {
        return reply;
    }
}
