/*
 * Servlet-side counterpart of the reactive controller. getRequest and getUser come from
 * ServletRequests and SecurityServletAuthUtil. Uploaded MultipartFile objects become LocalFile
 * results through PlatformServletFileUtil, always with the upload settings held by
 * PlatformRemoteService. The header helpers go through getRequest, so they read whichever request
 * that lookup returns.
 */
package org.zenritec.boot.ctrl;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.validation.Validator;

import org.springframework.web.multipart.MultipartFile;
import org.zenritec.boot.config.PlatformUploadFileInfo;
import org.zenritec.boot.file.LocalFile;
import org.zenritec.boot.file.PlatformServletFileUtil;
import org.zenritec.commons.util.web.ServletRequests;
import org.zenritec.security.auth.model.SecurityPlatformUser;
import org.zenritec.security.util.SecurityServletAuthUtil;

public abstract class PlatformServletController extends PlatformRemoteService {

    protected PlatformServletController(final Validator validator,
            final PlatformUploadFileInfo platformUploadFileInfo) {
        super(validator, platformUploadFileInfo);
    }


    /**
     * Overrides the generic getRequest with HttpServletRequest, so getHeader can be called below
     * without a cast.
     */
    @Override
    protected HttpServletRequest getRequest() {
        return ServletRequests.getCurrentHttpRequest();
    }

    @Override
    protected SecurityPlatformUser getUser() {
        return SecurityServletAuthUtil.getUser();
    }


    /**
     * 获取真实文件对象
     */
    public LocalFile getFile(final MultipartFile file) {
        // Every file overload passes the settings object first and dir ahead of the file, which
        // reverses this method's argument order.
        return PlatformServletFileUtil.getFile(this.getPlatformUploadFileInfo(), file);
    }

    /**
     * 获取真实文件对象
     */
    public LocalFile getFile(final MultipartFile file, final String dir) {
        return PlatformServletFileUtil.getFile(this.getPlatformUploadFileInfo(), dir, file);
    }

    /**
     * path and virtualPath are passed straight through after the file; their meaning is fixed by
     * PlatformServletFileUtil.
     */
    public LocalFile getFile(final MultipartFile file,
            final String dir,
            final String path,
            final String virtualPath) {
        return PlatformServletFileUtil.getFile(this.getPlatformUploadFileInfo(),
                                               dir,
                                               file,
                                               path,
                                               virtualPath);
    }


    /**
     * 获取远程的文件对象
     */
    public List<LocalFile> getFiles(final List<MultipartFile> files) {
        return PlatformServletFileUtil.getFiles(this.getPlatformUploadFileInfo(), files);
    }

    public List<LocalFile> getFiles(final List<MultipartFile> files, final String dir) {
        return PlatformServletFileUtil.getFiles(this.getPlatformUploadFileInfo(), dir, files);
    }

    public List<LocalFile> getFiles(final List<MultipartFile> files,
            final String dir,
            final String path,
            final String virtualPath) {
        return PlatformServletFileUtil.getFiles(this.getPlatformUploadFileInfo(),
                                                dir,
                                                files,
                                                path,
                                                virtualPath);
    }


    /**
     * 获取浏览器头信息
     */
    protected String getHeaderUserAgent() {
        // HttpServletRequest.getHeader returns null when the header is absent, and the first value
        // when it was sent more than once.
        return this.getRequest().getHeader("User-Agent");
    }

    /**
     * 获取 Range 头信息
     */
    protected String getHeaderRange() {
        // A null result means the client sent no Range header.
        return this.getRequest().getHeader("Range");
    }


}
