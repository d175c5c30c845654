/*
 * Signs requests in by header for the example app. Each web stack has its own filter, and only the
 * one matching the app type is registered. Both pass the X-User value to signIn, which resets
 * SecurityContextHolder and, for a non-null name, stores an authentication whose principal is a
 * SecurityPlatformUser of that name. Both filters clear the context when the request ends.
 */
package org.zenritec.example;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.boot.autoconfigure.condition.ConditionalOnWebApplication;
import org.springframework.boot.autoconfigure.condition.ConditionalOnWebApplication.Type;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Component;
import org.springframework.web.filter.OncePerRequestFilter;
import org.springframework.web.server.ServerWebExchange;
import org.springframework.web.server.WebFilter;
import org.springframework.web.server.WebFilterChain;
import org.zenritec.security.auth.model.SecurityPlatformUser;

import reactor.core.publisher.Mono;

/**
 * STAND-IN for a sign-in service, the app's part: a request with header X-User is signed in as a
 * SecurityPlatformUser of that name, held in SecurityContextHolder while it is served. It checks
 * nothing.
 */
final class SignIn {

    private SignIn() {
    }

    static void signIn(final String name) {
        // Clearing first means a request without X-User finds no user, even on a thread where an
        // earlier request left one.
        SecurityContextHolder.clearContext();
        if (null != name) {
            // The principal is the SecurityPlatformUser itself, the type
            // SecurityServletAuthUtil.getUser checks for; the credentials are null.
            SecurityContextHolder.getContext()
                                 .setAuthentication(new UsernamePasswordAuthenticationToken(new SecurityPlatformUser(name), null));
        }
    }

    static String name(final SecurityPlatformUser user) {
        return null == user ? null : user.getName();
    }

    /**
     * STAND-IN sign-in filter of the servlet app.
     */
    @Component
    @ConditionalOnWebApplication(type = Type.SERVLET)
    static class ServletFilter extends OncePerRequestFilter {

        @Override
        protected void doFilterInternal(final HttpServletRequest request,
                final HttpServletResponse response,
                final FilterChain chain) throws ServletException, IOException {
            // getHeader gives null when the header is missing, so such a request is served signed
            // out.
            signIn(request.getHeader("X-User"));
            try {
                chain.doFilter(request, response);
            } finally {
                // Cleared in finally so an exception clears it too, before the thread serves
                // another request.
                SecurityContextHolder.clearContext();
            }
        }

    }

    /**
     * STAND-IN sign-in filter of the reactive app.
     */
    @Component
    @ConditionalOnWebApplication(type = Type.REACTIVE)
    static class ReactiveFilter implements WebFilter {

        @Override
        public Mono<Void> filter(final ServerWebExchange exchange, final WebFilterChain chain) {
            // doFirst signs in on subscription, before the chain's handlers run; doFinally clears
            // the context on completion, error or cancel.
            return chain.filter(exchange)
                        .doFirst(() -> signIn(exchange.getRequest().getHeaders().getFirst("X-User")))
                        .doFinally(signal -> SecurityContextHolder.clearContext());
        }

    }

}
