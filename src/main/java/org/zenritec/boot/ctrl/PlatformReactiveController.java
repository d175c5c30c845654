/*
 * Base for reactive controllers. It binds the request and user hooks of PlatformRemoteService to
 * ReactiveRequests and SecurityReactiveAuthUtil. It also turns uploaded FilePart objects into
 * LocalFile results by passing them, together with the upload settings held by the parent, to
 * PlatformReactiveFileUtil. The header helpers read through getRequest, so they depend on whatever
 * request that lookup yields.
 */
package org.zenritec.boot.ctrl;

import java.util.List;

import javax.validation.Validator;

import org.springframework.http.codec.multipart.FilePart;
import org.springframework.http.server.reactive.ServerHttpRequest;
import org.zenritec.boot.config.PlatformUploadFileInfo;
import org.zenritec.boot.file.LocalFile;
import org.zenritec.boot.file.PlatformReactiveFileUtil;
import org.zenritec.commons.util.web.ReactiveRequests;
import org.zenritec.security.auth.model.SecurityPlatformUser;
import org.zenritec.security.util.SecurityReactiveAuthUtil;

public abstract class PlatformReactiveController extends PlatformRemoteService {

    protected PlatformReactiveController(final Validator validator,
            final PlatformUploadFileInfo platformUploadFileInfo) {
        super(validator, platformUploadFileInfo);
    }

    /**
     * Narrows the parent's generic getRequest to ServerHttpRequest, which lets the header helpers
     * below call getHeaders without a cast.
     */
    @Override
    protected ServerHttpRequest getRequest() {
        return ReactiveRequests.getCurrentHttpRequest();
    }

    @Override
    protected SecurityPlatformUser getUser() {
        return SecurityReactiveAuthUtil.getUser();
    }


    /**
     * Every getFile and getFiles overload passes the shared settings object first, and the utility
     * takes dir before the file, the reverse of this method's parameter order.
     */
    public LocalFile getFile(final FilePart file) {
        return PlatformReactiveFileUtil.getFile(this.getPlatformUploadFileInfo(), file);
    }

    /**
     * 获取真实文件对象
     */
    public LocalFile getFile(final FilePart file, final String dir) {
        return PlatformReactiveFileUtil.getFile(this.getPlatformUploadFileInfo(), dir, file);
    }

    /**
     * path and virtualPath are passed through unchanged after the file; how they are used is
     * decided by PlatformReactiveFileUtil.
     */
    public LocalFile getFile(final FilePart file,
            final String dir,
            final String path,
            final String virtualPath) {
        return PlatformReactiveFileUtil.getFile(this.getPlatformUploadFileInfo(),
                                                dir,
                                                file,
                                                path,
                                                virtualPath);
    }


    /**
     * 获取远程的文件对象
     */
    public List<LocalFile> getFiles(final List<FilePart> files) {
        return PlatformReactiveFileUtil.getFiles(this.getPlatformUploadFileInfo(), files);
    }

    public List<LocalFile> getFiles(final List<FilePart> files, final String dir) {
        return PlatformReactiveFileUtil.getFiles(this.getPlatformUploadFileInfo(), dir, files);
    }

    public List<LocalFile> getFiles(final List<FilePart> files,
            final String dir,
            final String path,
            final String virtualPath) {
        return PlatformReactiveFileUtil.getFiles(this.getPlatformUploadFileInfo(),
                                                 dir,
                                                 files,
                                                 path,
                                                 virtualPath);
    }

    /**
     * 获取浏览器头信息
     */
    protected String getHeaderUserAgent() {
        // getFirst yields only the first value of the header, and null when the request carries no
        // User-Agent header.
        return this.getRequest().getHeaders().getFirst("User-Agent");
    }

    /**
     * 获取 Range 头信息
     */
    protected String getHeaderRange() {
        // A null result means no Range header was sent.
        return this.getRequest().getHeaders().getFirst("Range");
    }

}
