package com.norsalor.liquidation.upl.service.dto;

import java.io.Serializable;
import java.util.List;

/**
 * The mobile client's OAuth settings.
 */
public class AuthInfoMobileDTO implements Serializable {

    private String clientId;

    private String issuerUrl;

    private String redirectUri;

    private String discoveryUri;

    private String endSessionRedirectUri;

    private Boolean requireHardwareBackedKeyStore;

    private List<String> scopes;

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getIssuerUrl() {
        return issuerUrl;
    }

    public void setIssuerUrl(String issuerUrl) {
        this.issuerUrl = issuerUrl;
    }

    public String getRedirectUri() {
        return redirectUri;
    }

    public void setRedirectUri(String redirectUri) {
        this.redirectUri = redirectUri;
    }

    public String getDiscoveryUri() {
        return discoveryUri;
    }

    public void setDiscoveryUri(String discoveryUri) {
        this.discoveryUri = discoveryUri;
    }

    public String getEndSessionRedirectUri() {
        return endSessionRedirectUri;
    }

    public void setEndSessionRedirectUri(String endSessionRedirectUri) {
        this.endSessionRedirectUri = endSessionRedirectUri;
    }

    public Boolean getRequireHardwareBackedKeyStore() {
        return requireHardwareBackedKeyStore;
    }

    public void setRequireHardwareBackedKeyStore(Boolean requireHardwareBackedKeyStore) {
        this.requireHardwareBackedKeyStore = requireHardwareBackedKeyStore;
    }

    public List<String> getScopes() {
        return scopes;
    }

    public void setScopes(List<String> scopes) {
        this.scopes = scopes;
    }
}
