/*
 * Runs the same upload, header and user checks over HTTP against the example app, whichever web
 * stack a subclass starts. A subclass's @BeforeAll calls settings with its stack's prefix before
 * the Spring context is built. This points the real path at the shared temporary folder root and
 * sets the context path to /ctx. post sends multipart parts and expects 200, and assertSaved reads
 * the stored bytes back from root.
 */
package org.zenritec.boot;

import static org.assertj.core.api.Assertions.assertThat;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.client.MultipartBodyBuilder;
import org.springframework.test.web.reactive.server.WebTestClient;
import org.springframework.web.reactive.function.BodyInserters;

/**
 * The jobs of one stack, through the example app: the subclass starts it as a servlet or a
 * reactive app with the upload settings bound under that stack's prefix.
 */
abstract class AppJobsTest {

    @TempDir
    static Path root;

    @Autowired
    WebTestClient client;

    /**
     * The settings are system properties: Spring Boot's own spring.servlet.multipart settings
     * refuse unknown keys from other property sources.
     */
    static void settings(final String prefix) {
        System.setProperty(prefix + ".real-path", root.toString());
        System.setProperty(prefix + ".context-path", "/ctx");
    }

    @AfterAll
    static void clearSettings() {
        // Removes every system property whose key contains multipart.file., so one stack's
        // settings do not carry into the next test class in the same JVM.
        System.getProperties().keySet().removeIf(key -> key.toString().contains("multipart.file."));
    }

    private WebTestClient.BodyContentSpec post(final String uri, final String part, final String... names) {
        final MultipartBodyBuilder body = new MultipartBodyBuilder();
        for (final String name : names) {
            // Each part carries the text "bytes of " plus its filename, which assertSaved compares
            // against.
            body.part(part, ("bytes of " + name).getBytes()).filename(name);
        }
        return this.client.post().uri(uri).body(BodyInserters.fromMultipartData(body.build()))
                          .exchange().expectStatus().isOk().expectBody();
    }

    private static void assertSaved(final String file, final String name) throws Exception {
        assertThat(Files.readString(root.resolve(file))).isEqualTo("bytes of " + name);
    }

    @Test
    void uploadSavesTheFileInEachForm() throws Exception {
        // No dir: the file is expected under root/upload and the virtual path under /ctx/upload,
        // both following the settings' real and context paths.
        this.post("/upload", "file", "a.txt").jsonPath("$.virtualPath").isEqualTo("/ctx/upload/a.txt")
            .jsonPath("$.originalFilename").isEqualTo("a.txt");
        assertSaved("upload/a.txt", "a.txt");
        // With dir=d, the d folder goes between the upload folder and the name.
        this.post("/upload?dir=d", "file", "b.txt").jsonPath("$.virtualPath").isEqualTo("/ctx/upload/d/b.txt");
        assertSaved("upload/d/b.txt", "b.txt");
        // With path and virtualPath given, the settings are bypassed: the file lands in root/p/e
        // and the virtual path is /v/e/c.txt.
        this.post("/upload?dir=e&path=" + root.resolve("p") + "&virtualPath=/v", "file", "c.txt")
            .jsonPath("$.virtualPath").isEqualTo("/v/e/c.txt");
        assertSaved("p/e/c.txt", "c.txt");
        // An empty dir is left out rather than kept as an empty folder: q/d.txt and /w/d.txt, with
        // no doubled slash.
        this.post("/upload?dir=&path=" + root.resolve("q") + "&virtualPath=/w", "file", "d.txt")
            .jsonPath("$.virtualPath").isEqualTo("/w/d.txt");
        assertSaved("q/d.txt", "d.txt");
    }

    @Test
    void uploadsSaveEachFileInOrder() throws Exception {
        // The response keeps the parts' order, x then y, both under dir m.
        this.post("/uploads?dir=m", "files", "x.txt", "y.txt")
            .jsonPath("$.length()").isEqualTo(2)
            .jsonPath("$[0].virtualPath").isEqualTo("/ctx/upload/m/x.txt")
            .jsonPath("$[1].virtualPath").isEqualTo("/ctx/upload/m/y.txt");
        assertSaved("upload/m/x.txt", "x.txt");
        assertSaved("upload/m/y.txt", "y.txt");
    }

    @Test
    void headersAreThoseOfTheServedRequest() {
        this.client.get().uri("/headers").header("User-Agent", "agent/1").header("Range", "bytes=0-9")
                   .exchange().expectBody().json("[\"agent/1\",\"bytes=0-9\"]");
        // The second request, sent without Range, must get null, so nothing from the first request
        // may carry over.
        this.client.get().uri("/headers").header("User-Agent", "agent/2")
                   .exchange().expectBody().json("[\"agent/2\",null]");
    }

    @Test
    void userIsTheSignedInOneOrNobody() {
        // The user parameter and getUser must both name the user from X-User; without the header
        // both are null.
        this.client.get().uri("/user").header("X-User", "alice")
                   .exchange().expectBody().json("[\"alice\",\"alice\"]");
        this.client.get().uri("/user").exchange().expectBody().json("[null,null]");
    }

}
