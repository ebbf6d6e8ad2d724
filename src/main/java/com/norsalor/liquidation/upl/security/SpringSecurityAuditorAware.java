/*
 * Supplies Spring Data auditing with the current user's login, falling back to a fixed name.
 */
package com.norsalor.liquidation.upl.security;

import java.util.Optional;

import org.springframework.data.domain.AuditorAware;
import org.springframework.stereotype.Component;

/**
 * Implementation of {@link AuditorAware} based on Spring Security.
 */
@Component
public class SpringSecurityAuditorAware implements AuditorAware<String> {

    @Override
    public Optional<String> getCurrentAuditor() {
        // When no login is found, "system" is used instead, so the returned Optional is never
        // empty.
        return Optional.of(SecurityUtils.getCurrentUserLogin().orElse("system"));
    }
}
