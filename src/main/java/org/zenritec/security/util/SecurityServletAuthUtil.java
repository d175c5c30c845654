package org.zenritec.security.util;

import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.zenritec.security.auth.model.SecurityPlatformUser;

/**
 * Reads the signed-in user of a servlet request.
 */
public final class SecurityServletAuthUtil {

    private SecurityServletAuthUtil() {
    }

    /**
     * The SecurityPlatformUser that is the principal of the calling thread's Authentication in
     * SecurityContextHolder, else null.
     */
    public static SecurityPlatformUser getUser() {
        final Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
        if (null != authentication && authentication.getPrincipal() instanceof SecurityPlatformUser) {
            return (SecurityPlatformUser) authentication.getPrincipal();
        }
        return null;
    }

}
