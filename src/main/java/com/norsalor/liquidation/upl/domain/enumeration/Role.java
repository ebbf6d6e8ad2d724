package com.norsalor.liquidation.upl.domain.enumeration;

/**
 * An app user's role; its name() is the user's granted authority, so the constants are named as
 * in AuthoritiesConstants.
 */
public enum Role {
    ROLE_ADMIN,
    ROLE_USER,
    TERRITORY_MANAGER,
}
