package com.norsalor.liquidation.upl.service.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * The OAuth issuer's token answer; only the access token is read.
 */
public class OktaAuthDTO implements Serializable {

    @JsonProperty("access_token")
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
