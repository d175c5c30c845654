/*
 * Sets the thread-held request of ReactiveRequests for each exchange and removes it when the
 * exchange ends.
 */
package org.zenritec.commons.util.web;

import org.springframework.web.server.ServerWebExchange;
import org.springframework.web.server.WebFilter;
import org.springframework.web.server.WebFilterChain;

import reactor.core.publisher.Mono;

/**
 * Holds each exchange's request in ReactiveRequests while the exchange is served.
 */
public class ReactiveRequestContextFilter implements WebFilter {

    @Override
    public Mono<Void> filter(final ServerWebExchange exchange, final WebFilterChain chain) {
        // doFirst sets the request on subscription, before any handler runs. doFinally removes it
        // on completion, error or cancel, so a later exchange on the same thread does not find it
        // left over.
        return chain.filter(exchange)
                    .doFirst(() -> ReactiveRequests.setCurrentHttpRequest(exchange.getRequest()))
                    .doFinally(signal -> ReactiveRequests.clear());
    }

}
