/*
 * Declares one typed attribute for each persistent AppUser field, so criteria queries can name
 * fields in a form the compiler checks. Each attribute is static and volatile because the
 * persistence provider assigns it once the metamodel is built, and readers on other threads must
 * see that write.
 */
package com.norsalor.liquidation.upl.domain;

import com.norsalor.liquidation.upl.domain.enumeration.Role;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

/**
 * Metamodel for AppUser, which AppUserQueryService and RfidScanQueryService build their
 * predicates on; the provider fills the attributes at startup.
 */
@StaticMetamodel(AppUser.class)
public abstract class AppUser_ {

    /**
     * Each attribute's name and value type must match the AppUser field exactly for the provider
     * to fill it.
     */
    public static volatile SingularAttribute<AppUser, Long> id;
    public static volatile SingularAttribute<AppUser, String> email;
    public static volatile SingularAttribute<AppUser, String> name;
    public static volatile SingularAttribute<AppUser, Long> ugdn;
    public static volatile SingularAttribute<AppUser, String> territorycode;
    public static volatile SingularAttribute<AppUser, String> territoryName;
    public static volatile SingularAttribute<AppUser, String> costCentreCode;
    public static volatile SingularAttribute<AppUser, String> costCentreName;
    public static volatile SingularAttribute<AppUser, String> tmECN;
    public static volatile SingularAttribute<AppUser, String> sbuCode;
    public static volatile SingularAttribute<AppUser, String> sbuName;
    /**
     * Typed by Role to match the enum field, not the string stored in the column.
     */
    public static volatile SingularAttribute<AppUser, Role> role;
    public static volatile SingularAttribute<AppUser, Boolean> status;

}
