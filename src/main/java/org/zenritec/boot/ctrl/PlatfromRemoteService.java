/*
 * Abstract base for remote services: it passes the validator to BaseRemoteService, holds upload
 * file settings for subclasses, and leaves each subclass to supply the platform user.
 */
package org.zenritec.boot.ctrl;

import javax.validation.Validator;

import org.zenritec.boot.config.PlatformUploadFileInfo;
import org.zenritec.core.web.remote.BaseRemoteService;
import org.zenritec.security.auth.model.SecurityPlatformUser;

public abstract class PlatfromRemoteService extends BaseRemoteService {

	private final PlatformUploadFileInfo platformUploadFileInfo;

	public PlatfromRemoteService(Validator validator, PlatformUploadFileInfo platformUploadFileInfo) {
		super(validator);
		this.platformUploadFileInfo = platformUploadFileInfo;
	}

	/**
	 * Final, so subclasses can read the settings set at construction but cannot override this
	 * accessor.
	 */
	protected final PlatformUploadFileInfo getPlatformUploadFileInfo() {
		return this.platformUploadFileInfo;
	}

	public abstract SecurityPlatformUser getUser();

}
