package org.zenritec.security.util;

import org.zenritec.security.auth.model.SecurityPlatformUser;

/**
 * Reads the signed-in user of a reactive request.
 */
public final class SecurityReactiveAuthUtil {

    private SecurityReactiveAuthUtil() {
    }

    /**
     * The user held for the calling thread, as for a servlet request: both read
     * SecurityContextHolder.
     */
    public static SecurityPlatformUser getUser() {
        return SecurityServletAuthUtil.getUser();
    }

}
