/*
 * Runs the shared app checks against the example app in its default servlet form on a random port.
 */
package org.zenritec.boot;

import org.junit.jupiter.api.BeforeAll;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.SpringBootTest.WebEnvironment;
import org.zenritec.boot.constants.PlatformBootSystemPropertiesConstants;
import org.zenritec.example.ExampleApplication;

@SpringBootTest(classes = ExampleApplication.class, webEnvironment = WebEnvironment.RANDOM_PORT)
class ServletJobsTest extends AppJobsTest {

    @BeforeAll
    static void settings() {
        // Binds the upload settings under the servlet prefix before the context is built.
        settings(PlatformBootSystemPropertiesConstants.SPRING_SERVLET_MULTIPART_FILE_PREFIX);
    }

}
