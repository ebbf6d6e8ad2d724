/*
 * Holds the authority names as shared string constants for security checks.
 */
package com.norsalor.liquidation.upl.security;

/**
 * Constants for Spring Security authorities.
 */
public final class AuthoritiesConstants {

    public static final String ADMIN = "ROLE_ADMIN";

    public static final String USER = "ROLE_USER";

    public static final String TERRITORY_MANAGER = "TERRITORY_MANAGER";

    public static final String ANONYMOUS = "ROLE_ANONYMOUS";

    /**
     * The private constructor blocks instances, so only the static constants are used.
     */
    private AuthoritiesConstants() {
    }
}
