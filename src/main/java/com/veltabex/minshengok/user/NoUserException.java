package com.veltabex.minshengok.user;

/**
 * Thrown by UserManager when no user is logged in.
 */
public class NoUserException extends Exception {

    public NoUserException() {
        super("no user logged in");
    }
}
