package com.norsalor.liquidation.upl.service.dto;

import java.io.Serializable;

/**
 * The OAuth issuer's userinfo answer; only the email is read.
 */
public class OktaUserDTO implements Serializable {

    private String email;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
