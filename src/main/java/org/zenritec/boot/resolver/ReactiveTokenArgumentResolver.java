/*
 * Supplies a SecurityPlatformUser to reactive handler-method parameters: supportsParameter selects
 * parameters by type, and resolveArgument wraps the user from SecurityReactiveAuthUtil in a Mono.
 */
package org.zenritec.boot.resolver;

import org.springframework.core.MethodParameter;
import org.springframework.web.reactive.BindingContext;
import org.springframework.web.reactive.result.method.HandlerMethodArgumentResolver;
import org.springframework.web.server.ServerWebExchange;
import org.zenritec.security.auth.model.SecurityPlatformUser;
import org.zenritec.security.util.SecurityReactiveAuthUtil;

import reactor.core.publisher.Mono;

public class ReactiveTokenArgumentResolver implements HandlerMethodArgumentResolver {
    @Override
    public boolean supportsParameter(MethodParameter parameter) {
        // This is exact class equality, so parameters declared as a subtype or supertype of
        // SecurityPlatformUser are not matched.
        return parameter.getParameterType().equals(SecurityPlatformUser.class);
    }

    @Override
    public Mono<Object> resolveArgument(MethodParameter parameter,
                                        BindingContext bindingContext,
                                        ServerWebExchange exchange) {
        SecurityPlatformUser user = SecurityReactiveAuthUtil.getUser();
        // Mono.just rejects null, so a missing user is returned as an empty Mono instead.
        if (null != user) {
            return Mono.just(user);
        } else {
            return Mono.empty();
        }
    }
}
