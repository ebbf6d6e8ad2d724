package com.norsalor.liquidation.upl.web.rest.errors;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ResponseStatus;

/**
 * A request the resource refuses; Spring answers with 400. The message names the entity and the
 * error key.
 */
@ResponseStatus(HttpStatus.BAD_REQUEST)
public class BadRequestAlertException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public BadRequestAlertException(String defaultMessage, String entityName, String errorKey) {
        super(defaultMessage + " (" + entityName + "." + errorKey + ")");
    }
}
