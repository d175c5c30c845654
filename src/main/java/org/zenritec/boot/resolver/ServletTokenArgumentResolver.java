/*
 * Supplies a SecurityPlatformUser to servlet handler-method parameters by returning the user from
 * SecurityServletAuthUtil.
 */
package org.zenritec.boot.resolver;

import org.springframework.core.MethodParameter;
import org.springframework.web.bind.support.WebDataBinderFactory;
import org.springframework.web.context.request.NativeWebRequest;
import org.springframework.web.method.support.HandlerMethodArgumentResolver;
import org.springframework.web.method.support.ModelAndViewContainer;
import org.zenritec.security.auth.model.SecurityPlatformUser;
import org.zenritec.security.util.SecurityServletAuthUtil;

public class ServletTokenArgumentResolver implements HandlerMethodArgumentResolver {
    @Override
    public boolean supportsParameter(MethodParameter methodParameter) {
        // Only parameters declared exactly as SecurityPlatformUser match, not subtypes or
        // supertypes.
        return methodParameter.getParameterType().equals(SecurityPlatformUser.class);
    }

    @Override
    public Object resolveArgument(MethodParameter methodParameter, ModelAndViewContainer modelAndViewContainer, NativeWebRequest nativeWebRequest, WebDataBinderFactory webDataBinderFactory) {
        // The request, model and binder are unused; the lookup's result, null included, goes
        // straight to the handler.
        return SecurityServletAuthUtil.getUser();
    }
}
