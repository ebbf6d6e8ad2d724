/*
 * Turns an SSO sign-in into an application token and records each sign-in and sign-out. Both
 * authenticate methods exchange the incoming code with the SSO service for a user, require an
 * active AppUser with that email, build a Spring Security authentication with at most one role
 * authority, get a token from TokenProvider and save a login row holding that token. logout later
 * finds that row by the same token to stamp the logout date. The two info methods pass through
 * what the SSO service returns.
 */
package com.norsalor.liquidation.upl.service.impl;

import com.norsalor.liquidation.upl.domain.AppUser;
import com.norsalor.liquidation.upl.domain.AppUserLogin;
import com.norsalor.liquidation.upl.repository.AppUserLoginRepository;
import com.norsalor.liquidation.upl.repository.AppUserRepository;
import com.norsalor.liquidation.upl.security.jwt.TokenProvider;
import com.norsalor.liquidation.upl.service.AuthenticationService;
import com.norsalor.liquidation.upl.service.SsoService;
import com.norsalor.liquidation.upl.service.dto.AuthInfoDTO;
import com.norsalor.liquidation.upl.service.dto.AuthInfoMobileDTO;
import com.norsalor.liquidation.upl.service.dto.AuthenticationDTO;
import com.norsalor.liquidation.upl.service.dto.OktaUserDTO;
import com.norsalor.liquidation.upl.service.exception.AuthenticationException;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Service Implementation for authenticating {@link AppUser}.
 */
@Service
@Transactional
public class AuthenticationServiceImpl implements AuthenticationService {

    private final Logger log = LoggerFactory.getLogger(AuthenticationServiceImpl.class);

    private final AppUserRepository appUserRepository;

    private final AppUserLoginRepository appUserLoginRepository;

    private final TokenProvider tokenProvider;

    private final SsoService oktaService;

    public AuthenticationServiceImpl(final AppUserRepository appUserRepository,
                                     final AppUserLoginRepository appUserLoginRepository,
                                     final TokenProvider tokenProvider,
                                     final SsoService oktaService) {
        this.appUserRepository = appUserRepository;
        this.appUserLoginRepository = appUserLoginRepository;
        this.tokenProvider = tokenProvider;
        this.oktaService = oktaService;
    }

    @Override
    public String authenticate(final AuthenticationDTO authenticationDTO) {
        log.debug("code : {}", authenticationDTO);
        // The SSO service does the code exchange; any failure there propagates before the user
        // table is read.
        final OktaUserDTO oktaUser = oktaService.authenticate(authenticationDTO.getCode());
        final String email = oktaUser.getEmail();
        final Optional<AppUser> appUser = appUserRepository.findByEmail(email);
        // An unknown email and an inactive user end in the same exception and message, mapped to
        // 401, so the reply does not reveal which case occurred.
        if (appUser.isPresent()) {
            final AppUser user = appUser.get();
            log.debug("User is present {}", user);
            if (user.isStatus()) {
                final List<GrantedAuthority> authorities = new ArrayList<>();
                // A user without a role still gets a token, with an empty authority list.
                if (user.getRole() != null) {
                    authorities.add(new SimpleGrantedAuthority(user.getRole().name()));
                }
                // The principal is the user id and the credentials slot holds the email; the token
                // is created from this object.
                final Authentication authentication = new UsernamePasswordAuthenticationToken(user.getId(), user.getEmail(), authorities);
                final String token = tokenProvider.createToken(authentication, false);
                final AppUserLogin appUserLogin = new AppUserLogin();
                appUserLogin.setAppUser(user);
                // Stores the date only, in the server's default zone, so two sign-ins on the same
                // day are told apart only by their tokens.
                appUserLogin.setLoginDate(LocalDate.now(ZoneId.systemDefault()));
                appUserLogin.setToken(token);
                // The login row is saved before the token is returned; if saving fails the
                // exception propagates and the caller gets no token.
                appUserLoginRepository.save(appUserLogin);
                return token;
            } else {
                log.debug("User is present but inactive throw AuthenticationException");
                throw new AuthenticationException("Invalid Username or Password");
            }
        } else {
            log.debug("User is not present throw AuthenticationException");
            throw new AuthenticationException("Invalid Username or Password");
        }
    }

    @Override
    public String authenticateMobile(AuthenticationDTO authenticationDTO) {
        log.debug("code : {}", authenticationDTO);
        final OktaUserDTO oktaUser = oktaService.authenticateAccessCode(authenticationDTO.getCode());
        final String email = oktaUser.getEmail();
        final Optional<AppUser> appUser = appUserRepository.findByEmail(email);
        if (appUser.isPresent()) {
            final AppUser user = appUser.get();
            log.debug("User is present {}", user);
            if (user.isStatus()) {
                final List<GrantedAuthority> authorities = new ArrayList<>();
                if (user.getRole() != null) {
                    authorities.add(new SimpleGrantedAuthority(user.getRole().name()));
                }
                final Authentication authentication = new UsernamePasswordAuthenticationToken(user.getId(), user.getEmail(), authorities);
                final String token = tokenProvider.createToken(authentication, false);
                final AppUserLogin appUserLogin = new AppUserLogin();
                appUserLogin.setAppUser(user);
                appUserLogin.setLoginDate(LocalDate.now(ZoneId.systemDefault()));
                appUserLogin.setToken(token);
                appUserLoginRepository.save(appUserLogin);
                return token;
            } else {
                log.debug("User is present but inactive throw AuthenticationException");
                throw new AuthenticationException("Invalid Username or Password");
            }
        } else {
            log.debug("User is not present throw AuthenticationException");
            throw new AuthenticationException("Invalid Username or Password");
        }
    }

    @Override
    public Boolean logout(final String token) {
        // Matches on the exact token string saved at sign-in.
        final Optional<AppUserLogin> appUserLogin = appUserLoginRepository.findByToken(token);
        if (appUserLogin.isPresent()) {
            final AppUserLogin updateAppUserLogin = appUserLogin.get();
            // Calling logout again with the same token overwrites the logout date with today and
            // still returns true.
            updateAppUserLogin.setLogoutDate(LocalDate.now(ZoneId.systemDefault()));
            appUserLoginRepository.save(updateAppUserLogin);
            return true;
        } else {
            log.debug("Unable to find user login token");
            // An unknown token is not an error here; the caller just gets false.
            return false;
        }
    }

    @Override
    public AuthInfoDTO authInfo() {
        // Delegates straight to the SSO service and keeps no local state.
        return oktaService.getAuthInfo();
    }

    @Override
    public AuthInfoMobileDTO authInfoMobile() {
        return oktaService.getAuthInfoMobile();
    }
}
