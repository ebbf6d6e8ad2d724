/*
 * Exposes login, logout and session-info endpoints that hand all work to the authentication
 * service and wrap the returned token string in a JWTToken body. Both login routes turn an
 * HttpClientErrorException from the service into a BadRequestAlertException. They read error and
 * error_description from the response body when it parses as a JSON map of strings, and otherwise
 * fall back to the HTTP status. Logout reads the current JWT through SecurityUtils and succeeds
 * only when the service answers true.
 */
package com.norsalor.liquidation.upl.web.rest;

import com.norsalor.liquidation.upl.security.SecurityUtils;
import com.norsalor.liquidation.upl.security.jwt.TokenProvider;
import com.norsalor.liquidation.upl.service.AuthenticationService;
import com.norsalor.liquidation.upl.service.dto.AuthInfoDTO;
import com.norsalor.liquidation.upl.service.dto.AuthInfoMobileDTO;
import com.norsalor.liquidation.upl.service.dto.AuthenticationDTO;
import com.norsalor.liquidation.upl.web.rest.errors.BadRequestAlertException;
import com.norsalor.liquidation.upl.web.rest.vm.MessageVM;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Map;

import javax.validation.Valid;

import org.springframework.http.ResponseEntity;
import org.springframework.security.config.annotation.authentication.builders.AuthenticationManagerBuilder;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.client.HttpClientErrorException;

/**
 * Controller to authenticate users.
 */
@RestController
@RequestMapping("/api")
public class UserJWTController {

    private final TokenProvider tokenProvider;

    private final AuthenticationManagerBuilder authenticationManagerBuilder;

    private final AuthenticationService authenticationService;

    public UserJWTController(TokenProvider tokenProvider,
                             AuthenticationManagerBuilder authenticationManagerBuilder,
                             AuthenticationService authenticationService) {
        this.tokenProvider = tokenProvider;
        this.authenticationManagerBuilder = authenticationManagerBuilder;
        this.authenticationService = authenticationService;
    }

    @PostMapping("/authenticate")
    public ResponseEntity<JWTToken> authenticate(@Valid @RequestBody AuthenticationDTO authenticationDTO)
            throws JsonProcessingException {
        try {
            // The string the service returns becomes the id_token of the body. Exceptions other
            // than HttpClientErrorException pass through unchanged.
            JWTToken jwtToken = new JWTToken(authenticationService.authenticate(authenticationDTO));
            return ResponseEntity.ok().body(jwtToken);
        } catch (HttpClientErrorException ex) {
            // A body {"error":"x","error_description":"y"} yields an alert with message y and
            // error key x. A fresh ObjectMapper is built for each failure.
            ObjectMapper mapper = new ObjectMapper();
            Map<String, String> error;
            try {
                error = mapper.readValue(
                        ex.getResponseBodyAsString(),
                        new TypeReference<Map<String, String>>(){}
                );
            } catch (JsonProcessingException notJson) {
                // an empty or non-JSON answer: the issuer's status stands for the reason
                error = Map.of("error", ex.getStatusCode().name(), "error_description", ex.getStatusText());
            }
            // The request's code fills the entity-name slot of the alert. A JSON body lacking
            // either field passes null in its place.
            throw new BadRequestAlertException(error.get("error_description"), authenticationDTO.getCode(), error.get("error"));
        }
    }

    @PostMapping("/authenticate-mobile")
    public ResponseEntity<JWTToken> authenticateMobile(@Valid @RequestBody AuthenticationDTO authenticationDTO)
            throws JsonProcessingException {
        try {
            // Follows the same flow as authenticate but calls the service's mobile login. Its
            // error translation repeats the one above, so a change to one must be made in both.
            JWTToken jwtToken = new JWTToken(authenticationService.authenticateMobile(authenticationDTO));
            return ResponseEntity.ok().body(jwtToken);
        } catch (HttpClientErrorException ex) {
            ObjectMapper mapper = new ObjectMapper();
            Map<String, String> error;
            try {
                error = mapper.readValue(
                        ex.getResponseBodyAsString(),
                        new TypeReference<Map<String, String>>(){}
                );
            } catch (JsonProcessingException notJson) {
                // an empty or non-JSON answer: the issuer's status stands for the reason
                error = Map.of("error", ex.getStatusCode().name(), "error_description", ex.getStatusText());
            }
            throw new BadRequestAlertException(error.get("error_description"), authenticationDTO.getCode(), error.get("error"));
        }
    }

    /**
     * Both info routes return with status 200 whatever the service builds, taking no request input
     * and doing no checks here.
     */
    @GetMapping("/auth-info")
    public ResponseEntity<AuthInfoDTO> authInfo() {
        return ResponseEntity.ok().body(authenticationService.authInfo());
    }

    @GetMapping("/auth-info-mobile")
    public ResponseEntity<AuthInfoMobileDTO> authInfoMobile() {
        return ResponseEntity.ok().body(authenticationService.authInfoMobile());
    }

    @GetMapping("/logout")

    public ResponseEntity<MessageVM> logout() {
        // Optional.get() throws NoSuchElementException when no JWT is present, so this route
        // depends on a request that carries a token.
        String token = SecurityUtils.getCurrentUserJWT().get();
        Boolean result = authenticationService.logout(token);
        // result is a Boolean, so both null and false fall through to the 400 alert below.
        if (result != null && result) {
            return ResponseEntity.ok().body(new MessageVM("Logout successfully."));
        }
        throw new BadRequestAlertException("Unable to find user token", "datrixAppUserLogin", "tokennotexists");
    }

    /**
     * Object to return as body in JWT Authentication.
     */
    static class JWTToken {

        /**
         * The token is kept as the service returned it and written to JSON under the name id_token
         * through the annotated getter.
         */
        private String idToken;

        JWTToken(String idToken) {
            this.idToken = idToken;
        }

        @JsonProperty("id_token")
        String getIdToken() {
            return idToken;
        }

        void setIdToken(String idToken) {
            this.idToken = idToken;
        }
    }
}
