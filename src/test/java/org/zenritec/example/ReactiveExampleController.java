/*
 * Exposes the reactive base controller's upload, user and header helpers as endpoints for the app
 * tests. /upload and /uploads pick a helper overload by which request parameters are present.
 * /user reports the user two ways, and /headers returns the request's User-Agent and Range
 * headers.
 */
package org.zenritec.example;

import java.util.Arrays;
import java.util.List;

import javax.validation.Validator;

import org.springframework.boot.autoconfigure.condition.ConditionalOnWebApplication;
import org.springframework.boot.autoconfigure.condition.ConditionalOnWebApplication.Type;
import org.springframework.http.codec.multipart.FilePart;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.bind.annotation.RestController;
import org.zenritec.boot.config.PlatformUploadFileInfo;
import org.zenritec.boot.ctrl.PlatformReactiveController;
import org.zenritec.boot.file.LocalFile;
import org.zenritec.security.auth.model.SecurityPlatformUser;

/**
 * Registered only in a reactive app, so it never meets the servlet controller that maps the same
 * paths.
 */
@RestController
@ConditionalOnWebApplication(type = Type.REACTIVE)
public class ReactiveExampleController extends PlatformReactiveController {

    public ReactiveExampleController(final Validator validator,
            final PlatformUploadFileInfo platformUploadFileInfo) {
        super(validator, platformUploadFileInfo);
    }

    @PostMapping("/upload")
    public LocalFile upload(@RequestPart("file") final FilePart file,
            @RequestParam(required = false) final String dir,
            @RequestParam(required = false) final String path,
            @RequestParam(required = false) final String virtualPath) {
        // A given path selects the four-argument form, even when dir or virtualPath is absent.
        if (null != path) {
            return this.getFile(file, dir, path, virtualPath);
        }
        // Otherwise any non-null dir, empty included, selects the dir form, and no dir selects the
        // settings-only form.
        return null != dir ? this.getFile(file, dir) : this.getFile(file);
    }

    @PostMapping("/uploads")
    public List<LocalFile> uploads(@RequestPart("files") final List<FilePart> files,
            @RequestParam(required = false) final String dir,
            @RequestParam(required = false) final String path,
            @RequestParam(required = false) final String virtualPath) {
        if (null != path) {
            return this.getFiles(files, dir, path, virtualPath);
        }
        // Same choice as upload, applied to the whole list.
        return null != dir ? this.getFiles(files, dir) : this.getFiles(files);
    }

    @GetMapping("/user")
    public List<String> user(final SecurityPlatformUser user) {
        // The first name comes from the argument resolved for the user parameter, the second from
        // the base controller's getUser. SignIn.name turns a missing user into null.
        return Arrays.asList(SignIn.name(user), SignIn.name(this.getUser()));
    }

    @GetMapping("/headers")
    public List<String> headers() {
        // A request without Range gives null in the second slot.
        return Arrays.asList(this.getHeaderUserAgent(), this.getHeaderRange());
    }

}
