/*
 * Builds the one HTTP security chain for the back end. Each request first passes through a
 * JWTFilter built with the injected TokenProvider, and then Spring Security checks the path rules.
 * No server session is kept between requests, so the bearer token has to come with every call. A
 * request that reaches a protected route without an accepted token gets a bare 401 status.
 */
package com.norsalor.liquidation.upl.config;

import com.norsalor.liquidation.upl.security.jwt.JWTFilter;
import com.norsalor.liquidation.upl.security.jwt.TokenProvider;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.http.HttpStatus;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.http.SessionCreationPolicy;
import org.springframework.security.web.SecurityFilterChain;
import org.springframework.security.web.authentication.HttpStatusEntryPoint;
import org.springframework.security.web.authentication.UsernamePasswordAuthenticationFilter;

/**
 * Stateless security: the sign-in routes are open, every other {@code /api/**} route needs a
 * valid {@code Authorization: Bearer <jwt>}. {@code /error} is open so error answers keep their
 * status.
 */
@Configuration
public class SecurityConfiguration {

    /**
     * Handed to the JWTFilter that filterChain creates with new, because that filter is built by
     * hand here and not injected.
     */
    private final TokenProvider tokenProvider;

    public SecurityConfiguration(TokenProvider tokenProvider) {
        this.tokenProvider = tokenProvider;
    }

    @Bean
    public SecurityFilterChain filterChain(HttpSecurity http) throws Exception {
        // @formatter:off
        http
            .csrf().disable()
            .addFilterBefore(new JWTFilter(tokenProvider), UsernamePasswordAuthenticationFilter.class)
            .exceptionHandling().authenticationEntryPoint(new HttpStatusEntryPoint(HttpStatus.UNAUTHORIZED))
        .and()
            .sessionManagement().sessionCreationPolicy(SessionCreationPolicy.STATELESS)
        .and()
            .authorizeRequests()
            .antMatchers("/api/authenticate", "/api/authenticate-mobile", "/api/auth-info", "/api/auth-info-mobile").permitAll()
            .antMatchers("/error").permitAll()
            .antMatchers("/api/**").authenticated();
        // @formatter:on
        return http.build();
    }
}
