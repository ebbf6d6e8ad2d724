/*
 * JPA static metamodel for ProductQuantity, used in type-safe criteria queries. The provider fills
 * the volatile attribute fields at startup, so they are null before the persistence unit is built.
 * The string constants give the same attribute names as plain text.
 */
package com.norsalor.liquidation.upl.domain;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(ProductQuantity.class)
public abstract class ProductQuantity_ {

    /**
     * Each attribute's type parameter matches the entity field type, e.g. Integer for packSize.
     */
    public static volatile SingularAttribute<ProductQuantity, String> primaryGtin;
    public static volatile SingularAttribute<ProductQuantity, Integer> packSize;
    public static volatile SingularAttribute<ProductQuantity, String> baseUnit;
    public static volatile SingularAttribute<ProductQuantity, String> material;
    public static volatile SingularAttribute<ProductQuantity, Long> id;
    public static volatile SingularAttribute<ProductQuantity, String> secondaryGtin;
    public static volatile SingularAttribute<ProductQuantity, String> materialDescription;
    public static volatile SingularAttribute<ProductQuantity, Boolean> status;

    /**
     * These strings must match the field names in ProductQuantity exactly; renaming a field there
     * requires changing them here.
     */
    public static final String PRIMARY_GTIN = "primaryGtin";
    public static final String PACK_SIZE = "packSize";
    public static final String BASE_UNIT = "baseUnit";
    public static final String MATERIAL = "material";
    public static final String ID = "id";
    public static final String SECONDARY_GTIN = "secondaryGtin";
    public static final String MATERIAL_DESCRIPTION = "materialDescription";
    public static final String STATUS = "status";

}
