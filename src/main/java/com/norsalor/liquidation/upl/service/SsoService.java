package com.norsalor.liquidation.upl.service;

import com.norsalor.liquidation.upl.service.dto.AuthInfoDTO;
import com.norsalor.liquidation.upl.service.dto.AuthInfoMobileDTO;
import com.norsalor.liquidation.upl.service.dto.OktaUserDTO;

/**
 * Service class for managing if a user can be authenticated by a OAuth/OIDC
 * server.
 */
public interface SsoService {

	OktaUserDTO authenticate(String authCode);

	/**
	 * Takes the access token and the path to query under the issuer as separate arguments, so each
	 * caller chooses the endpoint that supplies the user details.
	 */
	OktaUserDTO getUserInfo(String accessToken, String path);

	AuthInfoDTO getAuthInfo();

	AuthInfoMobileDTO getAuthInfoMobile();

	OktaUserDTO authenticateAccessCode(String accessCode);

}
