/*
 * JPA static metamodel for Product, letting specifications passed to ProductRepository name
 * attributes in a type-safe way. The volatile fields are assigned by the persistence provider when
 * it starts and stay null until then. The string constants repeat each attribute name for APIs
 * that take names as text. The attribute types set the query semantics: for example, date-like
 * fields stored as text compare as strings.
 */
package com.norsalor.liquidation.upl.domain;

import java.time.Instant;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Product.class)
public abstract class Product_ {

    /**
     * rfidTag and barcode are the keys used by ProductRepository.findByRfidTag and findByBarcode.
     */
    public static volatile SingularAttribute<Product, String> rfidTag;
    public static volatile SingularAttribute<Product, String> batchNo;
    /**
     * Double, so comparisons against quantity use floating-point values.
     */
    public static volatile SingularAttribute<Product, Double> quantity;
    /**
     * dispatchDate, printDate and expDate are Strings, so criteria ordering or range filters on
     * them compare text, not dates; only createdDate is an Instant.
     */
    public static volatile SingularAttribute<Product, String> dispatchDate;
    public static volatile SingularAttribute<Product, String> printDate;
    public static volatile SingularAttribute<Product, String> batch;
    public static volatile SingularAttribute<Product, String> packType;
    /**
     * Held as a String although its name suggests a count, so numeric comparisons need a
     * conversion in the query.
     */
    public static volatile SingularAttribute<Product, String> barcodeCount;
    public static volatile SingularAttribute<Product, String> mrpUnit;
    /**
     * Single-valued association to Distributor; filtering on its fields needs a join or a path
     * through this attribute.
     */
    public static volatile SingularAttribute<Product, Distributor> distributor;
    public static volatile SingularAttribute<Product, String> expDate;
    public static volatile SingularAttribute<Product, String> tableName;
    public static volatile SingularAttribute<Product, String> barcodeStatus;
    public static volatile SingularAttribute<Product, Instant> createdDate;
    public static volatile SingularAttribute<Product, String> productCode;
    public static volatile SingularAttribute<Product, String> productHeader;
    public static volatile SingularAttribute<Product, String> response;
    /**
     * Links a product to the RfidScan that recorded it; RfidScan_.products is the list-valued
     * attribute on the other side.
     */
    public static volatile SingularAttribute<Product, RfidScan> rfidScan;
    public static volatile SingularAttribute<Product, Long> id;
    public static volatile SingularAttribute<Product, String> plantCode;
    public static volatile SingularAttribute<Product, String> barcode;
    public static volatile SingularAttribute<Product, String> packingProcessOrder;
    public static volatile SingularAttribute<Product, String> skuCode;
    public static volatile SingularAttribute<Product, String> productDescription;

    /**
     * These constants must stay equal to the Product field names, or criteria built from them fail
     * at query time.
     */
    public static final String RFID_TAG = "rfidTag";
    public static final String BATCH_NO = "batchNo";
    public static final String QUANTITY = "quantity";
    public static final String DISPATCH_DATE = "dispatchDate";
    public static final String PRINT_DATE = "printDate";
    public static final String BATCH = "batch";
    public static final String PACK_TYPE = "packType";
    public static final String BARCODE_COUNT = "barcodeCount";
    public static final String MRP_UNIT = "mrpUnit";
    public static final String DISTRIBUTOR = "distributor";
    public static final String EXP_DATE = "expDate";
    public static final String TABLE_NAME = "tableName";
    public static final String BARCODE_STATUS = "barcodeStatus";
    public static final String CREATED_DATE = "createdDate";
    public static final String PRODUCT_CODE = "productCode";
    public static final String PRODUCT_HEADER = "productHeader";
    public static final String RESPONSE = "response";
    public static final String RFID_SCAN = "rfidScan";
    public static final String ID = "id";
    public static final String PLANT_CODE = "plantCode";
    public static final String BARCODE = "barcode";
    public static final String PACKING_PROCESS_ORDER = "packingProcessOrder";
    public static final String SKU_CODE = "skuCode";
    public static final String PRODUCT_DESCRIPTION = "productDescription";

}
