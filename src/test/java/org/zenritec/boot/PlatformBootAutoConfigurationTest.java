/*
 * Starts bare servlet and reactive application contexts that hold only this library's
 * auto-configuration, then checks which beans result and how the upload settings bind. Each test
 * builds one runner with shared properties and runs it twice, the second time with a switch
 * property set to false.
 */
package org.zenritec.boot;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;
import org.springframework.boot.autoconfigure.AutoConfigurations;
import org.springframework.boot.autoconfigure.context.ConfigurationPropertiesAutoConfiguration;
import org.springframework.boot.test.context.runner.ReactiveWebApplicationContextRunner;
import org.springframework.boot.test.context.runner.WebApplicationContextRunner;
import org.zenritec.boot.config.PlatformBootAutoConfiguration;
import org.zenritec.boot.config.PlatformUploadFileInfo;
import org.zenritec.commons.util.web.ReactiveRequestContextFilter;

class PlatformBootAutoConfigurationTest {

    private static final AutoConfigurations CONFIGURATIONS = AutoConfigurations.of(
            ConfigurationPropertiesAutoConfiguration.class, PlatformBootAutoConfiguration.class);

    @Test
    void servletSettingsTakeTheRemotePathInRemoteModeAndCanBeSwitchedOff() {
        final WebApplicationContextRunner runner = new WebApplicationContextRunner().withConfiguration(CONFIGURATIONS)
                .withPropertyValues("spring.servlet.multipart.file.remote-mode=true",
                                    "spring.servlet.multipart.file.remote-path=/remote",
                                    "spring.servlet.multipart.file.real-path=/real");
        // With remote-mode true, the real path is built from remote-path, /remote plus /upload,
        // and real-path /real is not used.
        runner.run(context -> assertThat(context.getBean(PlatformUploadFileInfo.class).getUploadRealPath())
                .isEqualTo("/remote/upload"));
        // The enabled switch set to false removes the settings bean.
        runner.withPropertyValues("spring.multipart.file.enabled=false")
              .run(context -> assertThat(context).doesNotHaveBean(PlatformUploadFileInfo.class));
    }

    @Test
    void reactiveSettingsTakeTheRealPathAndTheFilterCanBeSwitchedOff() {
        final ReactiveWebApplicationContextRunner runner = new ReactiveWebApplicationContextRunner()
                .withConfiguration(CONFIGURATIONS)
                .withPropertyValues("spring.webflux.multipart.file.remote-path=/remote",
                                    "spring.webflux.multipart.file.real-path=/real");
        runner.run(context -> {
            // Without remote-mode, real-path wins even though remote-path is set: /real gives
            // /real/upload. The filter is present by default.
            assertThat(context.getBean(PlatformUploadFileInfo.class).getUploadRealPath()).isEqualTo("/real/upload");
            assertThat(context).hasSingleBean(ReactiveRequestContextFilter.class);
        });
        // Setting spring.http.request.enabled to false drops the request filter.
        runner.withPropertyValues("spring.http.request.enabled=false")
              .run(context -> assertThat(context).doesNotHaveBean(ReactiveRequestContextFilter.class));
    }

}
