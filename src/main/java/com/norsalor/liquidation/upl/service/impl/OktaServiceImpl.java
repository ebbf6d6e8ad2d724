/*
 * Builds the single-sign-on links for the web client, completes its authorization-code login, and
 * hands mobile clients their sign-in settings, all from values injected from application.oauth.*
 * properties. getAuthInfo gives the browser an authorize URL whose redirect is redirectBaseUrl +
 * "/login". The code that comes back goes to authenticate, which trades it at the issuer's token
 * endpoint using the same redirect and the client credentials, then calls getUserInfo with the
 * resulting access token. authenticateAccessCode skips the exchange and sends a token the caller
 * already holds to a different userinfo path on the same issuer. The only shared state is this
 * configuration and the injected RestTemplate.
 */
package com.norsalor.liquidation.upl.service.impl;

import com.norsalor.liquidation.upl.service.SsoService;
import com.norsalor.liquidation.upl.service.dto.AuthInfoDTO;
import com.norsalor.liquidation.upl.service.dto.AuthInfoMobileDTO;
import com.norsalor.liquidation.upl.service.dto.OktaAuthDTO;
import com.norsalor.liquidation.upl.service.dto.OktaUserDTO;
import com.norsalor.liquidation.upl.service.exception.CustomBadRequestException;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

@Service
@Transactional
public class OktaServiceImpl implements SsoService {


    @Value("${application.oauth.web.redirect-base-uri}")
    private String redirectBaseUrl;

    @Value("${application.oauth.web.issuer-url}")
    private String issuerUrl;

    @Value("${application.oauth.web.client-id}")
    private String clientId;

    @Value("${application.oauth.web.client-secret}")
    private String clientSecret;
    @Value("${application.oauth.mobile.issuer-url}")
    private String mobileIssuerUrl;




    @Value("${application.oauth.mobile.client-id}")
    private String mobileClientId;


    @Value("${application.oauth.mobile.redirect-uri}")
    private String mobileRedirectUri;


    @Value("${application.oauth.mobile.end-session-redirect-uri}")
    private String mobileEndSessionRedirectUri;

    @Value("${application.oauth.mobile.discovery-uri}")
    private String mobileDiscoveryUri;


    @Value("${application.oauth.mobile.require-hardware-backed-key-store}")
    private Boolean mobileRequireHardwareBackedKeyStore;


    @Autowired
    RestTemplate restTemplate;

    final Logger log = LoggerFactory.getLogger(OktaServiceImpl.class);

    @Override
    public OktaUserDTO authenticate(String authCode) {

        MultiValueMap<String, String> data = new LinkedMultiValueMap<>();
        data.add("grant_type", "authorization_code");
        // Must equal the redirect_uri sent in the authorize URL built by getAuthInfo, because the
        // authorization-code flow rejects a token request whose redirect differs.
        data.add("redirect_uri", redirectBaseUrl+"/login");
        data.add("code", authCode);
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_FORM_URLENCODED);
        // The client proves itself to the token endpoint with HTTP Basic over clientId and
        // clientSecret, not as posted form fields.
        headers.setBasicAuth(clientId, clientSecret);
        headers.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));

        HttpEntity<MultiValueMap<String, String>> entity = new HttpEntity<>(data, headers);

        // A non-2xx reply from the issuer surfaces as a RestTemplate exception, so nothing below
        // runs for a rejected or expired code.
        ResponseEntity<OktaAuthDTO> response = restTemplate.exchange(issuerUrl+"/oauth2/v1/token",HttpMethod.POST,entity,OktaAuthDTO.class);
        assert response.getBody() != null;
        return getUserInfo(response.getBody().getAccessToken(), "/oauth2/v1/userinfo");
    }

    @Override
    public OktaUserDTO authenticateAccessCode(String accessCode) {
        // Treats the argument as a bearer token and queries the /oauth2/default userinfo path, not
        // the /oauth2/v1 one used after a code exchange, still on the web issuerUrl.
        return getUserInfo(accessCode, "/oauth2/default/v1/userinfo");
    }

    @Override
    public OktaUserDTO getUserInfo(String accessToken, String path) {
        HttpHeaders headers = new HttpHeaders();
        headers.setBearerAuth(accessToken);
        HttpEntity<String> entity = new HttpEntity<>("",headers);
        ResponseEntity<OktaUserDTO> response = restTemplate.exchange(issuerUrl+path,HttpMethod.GET,entity,OktaUserDTO.class);
        return response.getBody();
    }

    @Override
    public AuthInfoDTO getAuthInfo() {
        HashMap<String,String> loginUrlParams = new HashMap<>();
        // Seven random bytes give 56 bits of state, and Base64url without padding turns them into
        // a 10-character token that needs no further escaping.
        byte[] stateBytes = new byte[7];
        new SecureRandom().nextBytes(stateBytes);
        loginUrlParams.put("client_id",clientId);
        loginUrlParams.put("redirect_uri",redirectBaseUrl+"/login");
        loginUrlParams.put("state",Base64.getUrlEncoder().withoutPadding().encodeToString(stateBytes));
        loginUrlParams.put("response_type","code");
        loginUrlParams.put("response_mode","query");
        loginUrlParams.put("scope","openid profile email");
        // Each key and value is form-encoded, so the scope "openid profile email" goes out as
        // openid+profile+email. The pairs follow HashMap iteration order, not the order of the put
        // calls, which query parameters do not depend on.
        String loginUrl = issuerUrl+"/oauth2/v1/authorize?"+
            loginUrlParams.entrySet().stream().map(entry -> {
                try {
                    return URLEncoder.encode(entry.getKey(), "UTF-8") + "=" + URLEncoder.encode(entry.getValue(), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    log.error(e.getMessage());
                    throw new CustomBadRequestException("Something went wrong. Please try again later.");
                }
            }).reduce((part1, part2) -> part1 + "&" + part2).orElse("");

        HashMap<String,String> logoutUrlParams = new HashMap<>();
        // After sign-out the issuer sends the browser to redirectBaseUrl + "/logout", encoded the
        // same way as the login parameters.
        logoutUrlParams.put("fromURI",redirectBaseUrl+"/logout");
        String logoutUrl = issuerUrl+"/login/signout?"+
            logoutUrlParams.entrySet().stream().map(entry -> {
                try {
                    return URLEncoder.encode(entry.getKey(), "UTF-8") + "=" + URLEncoder.encode(entry.getValue(), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    throw new UnsupportedOperationException(e);
                }
            }).reduce((part1, part2) -> part1 + "&" + part2).orElse("");

        AuthInfoDTO authInfoDTO = new AuthInfoDTO();
        authInfoDTO.setLoginUrl(loginUrl);
        authInfoDTO.setLogoutUrl(logoutUrl);
        return authInfoDTO;
    }

  /**
   * Returns configured values only.
   * Mobile adds the offline_access scope, which asks the issuer for a refresh token.
   */
  @Override
  public AuthInfoMobileDTO getAuthInfoMobile() {
      AuthInfoMobileDTO authInfoMobileDTO = new AuthInfoMobileDTO();
      authInfoMobileDTO.setClientId(mobileClientId);
      authInfoMobileDTO.setIssuerUrl(mobileIssuerUrl);
      authInfoMobileDTO.setRedirectUri(mobileRedirectUri);
      authInfoMobileDTO.setDiscoveryUri(mobileDiscoveryUri);
      authInfoMobileDTO.setEndSessionRedirectUri(mobileEndSessionRedirectUri);
      authInfoMobileDTO.setRequireHardwareBackedKeyStore(mobileRequireHardwareBackedKeyStore);
      // Arrays.asList yields a fixed-size list, so callers cannot add further scopes to it.
      authInfoMobileDTO.setScopes(Arrays.asList("openid", "profile", "email", "offline_access"));
      return  authInfoMobileDTO;
  }
}
