/*
 * Declares login, logout and current-session info operations, with separate variants for mobile
 * clients.
 */
package com.norsalor.liquidation.upl.service;

import com.norsalor.liquidation.upl.service.dto.AuthInfoDTO;
import com.norsalor.liquidation.upl.service.dto.AuthInfoMobileDTO;
import com.norsalor.liquidation.upl.service.dto.AuthenticationDTO;

public interface AuthenticationService {

    public String authenticate(AuthenticationDTO authenticationDTO);

    /**
     * Takes a token string and reports the outcome as a Boolean.
     */
    public Boolean logout(String token);

    public AuthInfoDTO authInfo();

    public AuthInfoMobileDTO authInfoMobile();

    public String authenticateMobile(AuthenticationDTO authenticationDTO);
}
