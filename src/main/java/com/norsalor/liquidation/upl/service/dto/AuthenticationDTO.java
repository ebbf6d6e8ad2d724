package com.norsalor.liquidation.upl.service.dto;

import java.io.Serializable;

/**
 * The sign-in request: an authorization code (web) or an access token (mobile).
 */
public class AuthenticationDTO implements Serializable {

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
