/*
 * Immutable holder of a user name, set at construction and read through getName.
 */
package org.zenritec.security.auth.model;

/**
 * The signed-in user.
 */
public class SecurityPlatformUser {

    /**
     * 用户名
     */
    private final String name;

    public SecurityPlatformUser(final String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

}
