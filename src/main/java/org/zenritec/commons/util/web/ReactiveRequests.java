package org.zenritec.commons.util.web;

import org.springframework.http.server.reactive.ServerHttpRequest;

/**
 * The reactive request being served, held for the thread by ReactiveRequestContextFilter.
 */
public final class ReactiveRequests {

    private static final ThreadLocal<ServerHttpRequest> REQUEST = new ThreadLocal<>();

    private ReactiveRequests() {
    }

    /**
     * The request being served on this thread, null when no filter set one.
     */
    public static ServerHttpRequest getCurrentHttpRequest() {
        return REQUEST.get();
    }

    static void setCurrentHttpRequest(final ServerHttpRequest request) {
        REQUEST.set(request);
    }

    static void clear() {
        REQUEST.remove();
    }

}
