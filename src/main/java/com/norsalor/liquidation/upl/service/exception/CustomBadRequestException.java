/*
 * Unchecked exception that Spring MVC answers with 400 Bad Request and the fixed reason text, not
 * the message, when a handler lets it escape.
 */
package com.norsalor.liquidation.upl.service.exception;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ResponseStatus;

@ResponseStatus(value = HttpStatus.BAD_REQUEST, reason = "Bad Request")
public class CustomBadRequestException extends RuntimeException {

    private static final long serialVersionUID = 6753382086908370128L;


    public CustomBadRequestException(String message) {
        super(message);
    }

}
