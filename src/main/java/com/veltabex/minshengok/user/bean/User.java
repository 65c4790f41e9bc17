/*
 * Holds the logged-in user's id, session id, shop id, name and phone. Session id, shop id and
 * phone have setters, so they can change while the user stays logged in; id and user name can only
 * be read.
 */
package com.veltabex.minshengok.user.bean;

/**
 * The logged-in user, as the login and register replies give it.
 */
public class User {
    private String id;
    private String sessionId;
    private String shopId;
    private String userName;
    private String phone;

    public String getId() {
        return id;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
