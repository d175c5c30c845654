/*
 * Runs the shared app checks against the example app started as a reactive app on a random port,
 * with the upload settings under the webflux prefix.
 */
package org.zenritec.boot;

import org.junit.jupiter.api.BeforeAll;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.SpringBootTest.WebEnvironment;
import org.springframework.boot.test.context.TestConfiguration;
import org.springframework.boot.web.embedded.netty.NettyReactiveWebServerFactory;
import org.springframework.context.annotation.Bean;
import org.zenritec.boot.constants.PlatformBootSystemPropertiesConstants;
import org.zenritec.example.ExampleApplication;

/**
 * The property turns the default servlet example app reactive; Netty is supplied as the server
 * alongside it.
 */
@SpringBootTest(classes = {ExampleApplication.class, ReactiveJobsTest.Netty.class}, webEnvironment = WebEnvironment.RANDOM_PORT,
        properties = "spring.main.web-application-type=reactive")
class ReactiveJobsTest extends AppJobsTest {

    @BeforeAll
    static void settings() {
        // Runs before the context is built, so the settings are present when the settings bean
        // binds.
        settings(PlatformBootSystemPropertiesConstants.SPRING_WEBFLUX_MULTIPART_FILE_PREFIX);
    }

    /**
     * Netty rather than the Tomcat that the servlet tests bring: its event loop refuses block().
     */
    @TestConfiguration(proxyBeanMethods = false)
    static class Netty {

        @Bean
        NettyReactiveWebServerFactory nettyReactiveWebServerFactory() {
            return new NettyReactiveWebServerFactory();
        }

    }

}
