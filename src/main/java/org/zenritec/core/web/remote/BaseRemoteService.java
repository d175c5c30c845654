package org.zenritec.core.web.remote;

import javax.validation.Validator;

/**
 * Base of the remote services: keeps the validator it is given.
 */
public abstract class BaseRemoteService {

    private final Validator validator;

    protected BaseRemoteService(final Validator validator) {
        this.validator = validator;
    }

}
