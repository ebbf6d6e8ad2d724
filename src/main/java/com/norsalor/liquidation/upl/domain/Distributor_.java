package com.norsalor.liquidation.upl.domain;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

/**
 * Metamodel for Distributor; the query services join to it and filter on its id. The provider
 * fills the attributes at startup.
 */
@StaticMetamodel(Distributor.class)
public abstract class Distributor_ {

    public static volatile SingularAttribute<Distributor, Long> id;
    public static volatile SingularAttribute<Distributor, String> code;
    public static volatile SingularAttribute<Distributor, String> name;
    public static volatile SingularAttribute<Distributor, Boolean> status;
    public static volatile SingularAttribute<Distributor, AppUser> appUser;
    public static volatile SingularAttribute<Distributor, Address> address;

}
