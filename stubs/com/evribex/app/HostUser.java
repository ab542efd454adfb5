package com.evribex.app;

/**
 * Stand-in for the host's "hostUser" binder: answers the token and phone that the host gives it.
 */
public class HostUser extends User.Stub {

    private final String token;
    private final String phone;

    public HostUser(String token, String phone) {
        this.token = token;
        this.phone = phone;
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public String getPhone() {
        return phone;
    }
}
