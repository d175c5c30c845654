/*
 * Registers the library's web beans, split by web stack: one nested configuration applies only in
 * a servlet app, the other only in a reactive app. Each binds an upload settings bean from its own
 * stack's property prefix and adds a token argument resolver to its framework's handler arguments.
 * The reactive one also registers the filter that feeds ReactiveRequests. The settings and the
 * filter stay on unless their switch property is set to false.
 */
package org.zenritec.boot.config;

import java.util.List;

import org.springframework.boot.autoconfigure.AutoConfiguration;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.autoconfigure.condition.ConditionalOnWebApplication;
import org.springframework.boot.autoconfigure.condition.ConditionalOnWebApplication.Type;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.method.support.HandlerMethodArgumentResolver;
import org.springframework.web.reactive.config.WebFluxConfigurer;
import org.springframework.web.reactive.result.method.annotation.ArgumentResolverConfigurer;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;
import org.zenritec.boot.constants.PlatformBootSystemPropertiesConstants;
import org.zenritec.boot.resolver.ReactiveTokenArgumentResolver;
import org.zenritec.boot.resolver.ServletTokenArgumentResolver;
import org.zenritec.commons.util.web.ReactiveRequestContextFilter;

/**
 * Starts the library in a web app: the upload settings bean, the user argument resolver and, in a
 * reactive app, the filter that holds the request being served.
 */
@AutoConfiguration
public class PlatformBootAutoConfiguration {

    /**
     * Both nested classes declare a bean named platformUploadFileInfo; the web-type conditions
     * keep them from being active together, so the names do not collide.
     */
    @Configuration(proxyBeanMethods = false)
    @ConditionalOnWebApplication(type = Type.SERVLET)
    static class Servlet implements WebMvcConfigurer {

        /**
         * Bound under the servlet prefix; the tests bind it from spring.servlet.multipart.file.*
         * keys.
         */
        @Bean
        @ConditionalOnProperty(name = PlatformBootSystemPropertiesConstants.SPRING_MULTIPART_FILE_ENABLED,
                matchIfMissing = true)
        @ConfigurationProperties(prefix = PlatformBootSystemPropertiesConstants.SPRING_SERVLET_MULTIPART_FILE_PREFIX)
        public PlatformUploadFileInfo platformUploadFileInfo() {
            return new PlatformUploadFileInfo();
        }

        /**
         * Added to Spring MVC's custom resolvers, which are tried after the built-in ones.
         */
        @Override
        public void addArgumentResolvers(final List<HandlerMethodArgumentResolver> resolvers) {
            resolvers.add(new ServletTokenArgumentResolver());
        }

    }

    @Configuration(proxyBeanMethods = false)
    @ConditionalOnWebApplication(type = Type.REACTIVE)
    static class Reactive implements WebFluxConfigurer {

        /**
         * Same settings type as the servlet bean, bound under the webflux prefix instead.
         */
        @Bean
        @ConditionalOnProperty(name = PlatformBootSystemPropertiesConstants.SPRING_MULTIPART_FILE_ENABLED,
                matchIfMissing = true)
        @ConfigurationProperties(prefix = PlatformBootSystemPropertiesConstants.SPRING_WEBFLUX_MULTIPART_FILE_PREFIX)
        public PlatformUploadFileInfo platformUploadFileInfo() {
            return new PlatformUploadFileInfo();
        }

        /**
         * Without this filter, ReactiveRequests.getCurrentHttpRequest has nothing set and returns
         * null.
         */
        @Bean
        @ConditionalOnProperty(name = PlatformBootSystemPropertiesConstants.SPRING_HTTP_REQUEST_ENABLED,
                matchIfMissing = true)
        public ReactiveRequestContextFilter reactiveRequestContextFilter() {
            return new ReactiveRequestContextFilter();
        }

        @Override
        public void configureArgumentResolvers(final ArgumentResolverConfigurer configurer) {
            configurer.addCustomResolver(new ReactiveTokenArgumentResolver());
        }

    }

}
