/*
 * JPA static metamodel for RfidScan, used in type-safe criteria queries through
 * RfidScanRepository. It exposes the scan's location, status, creation time, owning AppUser and
 * Distributor, and its list of Products. The provider assigns the volatile fields at startup.
 */
package com.norsalor.liquidation.upl.domain;

import com.norsalor.liquidation.upl.domain.enumeration.ScanStatus;

import java.time.Instant;

import javax.persistence.metamodel.ListAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(RfidScan.class)
public abstract class RfidScan_ {

    /**
     * Latitude and longitude are separate Double attributes, so a location filter needs two range
     * predicates.
     */
    public static volatile SingularAttribute<RfidScan, Double> locationLat;
    public static volatile SingularAttribute<RfidScan, AppUser> appUser;
    public static volatile SingularAttribute<RfidScan, Instant> createdDate;
    public static volatile SingularAttribute<RfidScan, Double> locationLong;
    /**
     * Enum-typed, so predicates compare against ScanStatus constants.
     */
    public static volatile SingularAttribute<RfidScan, ScanStatus> scanStatus;
    public static volatile SingularAttribute<RfidScan, Long> id;
    public static volatile SingularAttribute<RfidScan, Distributor> distributor;
    public static volatile SingularAttribute<RfidScan, String> locationCity;
    /**
     * List-valued, so filtering by product needs a join; a join can return a scan once per
     * matching product unless the query is made distinct.
     */
    public static volatile ListAttribute<RfidScan, Product> products;

    public static final String LOCATION_LAT = "locationLat";
    public static final String APP_USER = "appUser";
    public static final String CREATED_DATE = "createdDate";
    public static final String LOCATION_LONG = "locationLong";
    public static final String SCAN_STATUS = "scanStatus";
    public static final String ID = "id";
    public static final String DISTRIBUTOR = "distributor";
    public static final String LOCATION_CITY = "locationCity";
    public static final String PRODUCTS = "products";

}
