package org.zenritec.commons.util.web;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * The servlet request being served.
 */
public final class ServletRequests {

    private ServletRequests() {
    }

    /**
     * The request that Spring's RequestContextHolder holds for this thread.
     */
    public static HttpServletRequest getCurrentHttpRequest() {
        return ((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes()).getRequest();
    }

}
