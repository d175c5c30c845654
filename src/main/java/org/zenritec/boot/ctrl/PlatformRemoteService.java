/*
 * Shared base for servlet and reactive controllers that keeps the upload settings beside the
 * validator handed up to BaseRemoteService; subclasses decide how the request and the user are
 * found.
 */
package org.zenritec.boot.ctrl;

import javax.validation.Validator;

import org.zenritec.boot.config.PlatformUploadFileInfo;
import org.zenritec.core.web.remote.BaseRemoteService;
import org.zenritec.security.auth.model.SecurityPlatformUser;

public abstract class PlatformRemoteService extends BaseRemoteService {

    private final PlatformUploadFileInfo platformUploadFileInfo;

    protected PlatformRemoteService(final Validator validator,
            final PlatformUploadFileInfo platformUploadFileInfo) {
        super(validator);
        this.platformUploadFileInfo = platformUploadFileInfo;
    }

    protected final PlatformUploadFileInfo getPlatformUploadFileInfo() {
        return this.platformUploadFileInfo;
    }


    /**
     * The type parameter lets each subclass override this with its own request type.
     */
    protected abstract <REQ> REQ getRequest();

    /**
     * 获取请求用户
     */
    protected abstract SecurityPlatformUser getUser();


}
