package com.norsalor.liquidation.upl.service.dto;

import java.io.Serializable;

/**
 * The web client's sign-in and sign-out URLs on the OAuth issuer.
 */
public class AuthInfoDTO implements Serializable {

    private String loginUrl;

    private String logoutUrl;

    public String getLoginUrl() {
        return loginUrl;
    }

    public void setLoginUrl(String loginUrl) {
        this.loginUrl = loginUrl;
    }

    public String getLogoutUrl() {
        return logoutUrl;
    }

    public void setLogoutUrl(String logoutUrl) {
        this.logoutUrl = logoutUrl;
    }
}
