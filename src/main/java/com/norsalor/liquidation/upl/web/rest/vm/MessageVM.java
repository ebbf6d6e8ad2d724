package com.norsalor.liquidation.upl.web.rest.vm;

/**
 * View Model for a plain message answer.
 */
public class MessageVM {

    private final String message;

    public MessageVM(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
