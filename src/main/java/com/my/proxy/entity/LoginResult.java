/*
 * Serializable holder for a login's user id and role. The only constructor sets both to empty
 * strings, and no setter changes them afterwards.
 */
package com.my.proxy.entity;

import java.io.Serializable;

public final class LoginResult implements Serializable {
    private final String role;
    private final String userId;

    public LoginResult() {
        this.userId = "";
        this.role = "";
    }

    public final String getRole() {
        return this.role;
    }

    public final String getUserId() {
        return this.userId;
    }
}
