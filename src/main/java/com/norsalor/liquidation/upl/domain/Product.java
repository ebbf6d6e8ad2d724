/*
 * Maps the product table: the fields returned by the tag lookup, held mostly as plain strings,
 * plus a numeric quantity and an insert timestamp. Each row links many-to-one to the Distributor
 * it was scanned at and to the RfidScan it belongs to. Neither link declares a cascade, so both
 * have to be saved first. createdDate is filled by Spring Data's AuditingEntityListener, which
 * acts because the application enables JPA auditing. Each field has a getter, a setter and a
 * fluent method returning this, and identity is the generated id.
 */
package com.norsalor.liquidation.upl.domain;

import java.io.Serializable;
import java.time.Instant;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.springframework.data.annotation.CreatedDate;
import org.springframework.data.jpa.domain.support.AuditingEntityListener;

/**
 * A scanned product: the details the tag lookup gave for one RFID tag, linked to the scan and the
 * distributor. createdDate is set on insert.
 */
@Entity
@Table(name = "product")
@EntityListeners(AuditingEntityListener.class)
public class Product implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "id")
    private Long id;

    @Column(name = "barcode")
    private String barcode;

    /**
     * The scanned tag as text. Nothing in this mapping marks it unique, so the same tag can appear
     * in more than one row.
     */
    @Column(name = "rfid_tag")
    private String rfidTag;

    @Column(name = "batch")
    private String batch;

    /**
     * printDate, dispatchDate and expDate are kept as strings, not parsed dates, so sorting or
     * comparing them is done by text. For example, a value starting with 02 sorts before one
     * starting with 10, whatever the year.
     */
    @Column(name = "print_date")
    private String printDate;

    @Column(name = "dispatch_date")
    private String dispatchDate;

    @Column(name = "packing_process_order")
    private String packingProcessOrder;

    @Column(name = "plant_code")
    private String plantCode;

    @Column(name = "sku_code")
    private String skuCode;

    @Column(name = "product_code")
    private String productCode;

    @Column(name = "product_description")
    private String productDescription;

    @Column(name = "mrp_unit")
    private String mrpUnit;

    @Column(name = "batch_no")
    private String batchNo;

    @Column(name = "exp_date")
    private String expDate;

    @Column(name = "product_header")
    private String productHeader;

    /**
     * Held as text, so a count has to be parsed before any arithmetic is done on it.
     */
    @Column(name = "barcode_count")
    private String barcodeCount;

    @Column(name = "barcode_status")
    private String barcodeStatus;

    @Column(name = "table_name")
    private String tableName;

    /**
     * Sized for 4000 characters, so a longer value does not fit in the column.
     */
    @Column(name = "response", length = 4000)
    private String response;

    @Column(name = "pack_type")
    private String packType;

    /**
     * A Double, so fractional amounts are allowed and sums use binary floating point: adding 0.1
     * and 0.2 gives 0.30000000000000004, not 0.3.
     */
    @Column(name = "quantity")
    private Double quantity;

    @CreatedDate
    @Column(name = "created_date", updatable = false)
    private Instant createdDate;

    /**
     * The foreign key column is distributor_id by default, and because the mapping does not mark
     * this link as required, a product can be saved without a distributor.
     */
    @ManyToOne
    private Distributor distributor;

    /**
     * The foreign key column is rfid_scan_id by JPA's default naming; many products can belong to
     * one scan.
     */
    @ManyToOne
    private RfidScan rfidScan;

    public Long getId() {
        return this.id;
    }

    /**
     * Fluent form of setId. Every field below has the same trio of getter, setter and chaining
     * method, so calls such as new Product().rfidTag(t).quantity(1.0) can be chained.
     */
    public Product id(Long id) {
        this.setId(id);
        return this;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBarcode() {
        return this.barcode;
    }

    public Product barcode(String barcode) {
        this.setBarcode(barcode);
        return this;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getRfidTag() {
        return this.rfidTag;
    }

    public Product rfidTag(String rfidTag) {
        this.setRfidTag(rfidTag);
        return this;
    }

    public void setRfidTag(String rfidTag) {
        this.rfidTag = rfidTag;
    }

    public String getBatch() {
        return this.batch;
    }

    public Product batch(String batch) {
        this.setBatch(batch);
        return this;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public String getPrintDate() {
        return this.printDate;
    }

    public Product printDate(String printDate) {
        this.setPrintDate(printDate);
        return this;
    }

    public void setPrintDate(String printDate) {
        this.printDate = printDate;
    }

    public String getDispatchDate() {
        return this.dispatchDate;
    }

    public Product dispatchDate(String dispatchDate) {
        this.setDispatchDate(dispatchDate);
        return this;
    }

    public void setDispatchDate(String dispatchDate) {
        this.dispatchDate = dispatchDate;
    }

    public String getPackingProcessOrder() {
        return this.packingProcessOrder;
    }

    public Product packingProcessOrder(String packingProcessOrder) {
        this.setPackingProcessOrder(packingProcessOrder);
        return this;
    }

    public void setPackingProcessOrder(String packingProcessOrder) {
        this.packingProcessOrder = packingProcessOrder;
    }

    public String getPlantCode() {
        return this.plantCode;
    }

    public Product plantCode(String plantCode) {
        this.setPlantCode(plantCode);
        return this;
    }

    public void setPlantCode(String plantCode) {
        this.plantCode = plantCode;
    }

    public String getSkuCode() {
        return this.skuCode;
    }

    public Product skuCode(String skuCode) {
        this.setSkuCode(skuCode);
        return this;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getProductCode() {
        return this.productCode;
    }

    public Product productCode(String productCode) {
        this.setProductCode(productCode);
        return this;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductDescription() {
        return this.productDescription;
    }

    public Product productDescription(String productDescription) {
        this.setProductDescription(productDescription);
        return this;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    public String getMrpUnit() {
        return this.mrpUnit;
    }

    public Product mrpUnit(String mrpUnit) {
        this.setMrpUnit(mrpUnit);
        return this;
    }

    public void setMrpUnit(String mrpUnit) {
        this.mrpUnit = mrpUnit;
    }

    public String getBatchNo() {
        return this.batchNo;
    }

    public Product batchNo(String batchNo) {
        this.setBatchNo(batchNo);
        return this;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public String getExpDate() {
        return this.expDate;
    }

    public Product expDate(String expDate) {
        this.setExpDate(expDate);
        return this;
    }

    public void setExpDate(String expDate) {
        this.expDate = expDate;
    }

    public String getProductHeader() {
        return this.productHeader;
    }

    public Product productHeader(String productHeader) {
        this.setProductHeader(productHeader);
        return this;
    }

    public void setProductHeader(String productHeader) {
        this.productHeader = productHeader;
    }

    public String getBarcodeCount() {
        return this.barcodeCount;
    }

    public Product barcodeCount(String barcodeCount) {
        this.setBarcodeCount(barcodeCount);
        return this;
    }

    public void setBarcodeCount(String barcodeCount) {
        this.barcodeCount = barcodeCount;
    }

    public String getBarcodeStatus() {
        return this.barcodeStatus;
    }

    public Product barcodeStatus(String barcodeStatus) {
        this.setBarcodeStatus(barcodeStatus);
        return this;
    }

    public void setBarcodeStatus(String barcodeStatus) {
        this.barcodeStatus = barcodeStatus;
    }

    public String getTableName() {
        return this.tableName;
    }

    public Product tableName(String tableName) {
        this.setTableName(tableName);
        return this;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getResponse() {
        return this.response;
    }

    public Product response(String response) {
        this.setResponse(response);
        return this;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public String getPackType() {
        return this.packType;
    }

    public Product packType(String packType) {
        this.setPackType(packType);
        return this;
    }

    public void setPackType(String packType) {
        this.packType = packType;
    }

    public Double getQuantity() {
        return this.quantity;
    }

    public Product quantity(Double quantity) {
        this.setQuantity(quantity);
        return this;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    public Instant getCreatedDate() {
        return this.createdDate;
    }

    public Product createdDate(Instant createdDate) {
        this.setCreatedDate(createdDate);
        return this;
    }

    public void setCreatedDate(Instant createdDate) {
        this.createdDate = createdDate;
    }

    public Distributor getDistributor() {
        return this.distributor;
    }

    public Product distributor(Distributor distributor) {
        this.setDistributor(distributor);
        return this;
    }

    public void setDistributor(Distributor distributor) {
        this.distributor = distributor;
    }

    public RfidScan getRfidScan() {
        return this.rfidScan;
    }

    public Product rfidScan(RfidScan rfidScan) {
        this.setRfidScan(rfidScan);
        return this;
    }

    public void setRfidScan(RfidScan rfidScan) {
        this.rfidScan = rfidScan;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Product)) {
            return false;
        }
        // Equal only when both products carry the same non-null id, so two unsaved products built
        // from the same tag are still different.
        return id != null && id.equals(((Product) o).id);
    }

    @Override
    public int hashCode() {
        // Uses the class's hash instead of the id's, so the value stays fixed when the database
        // assigns the id on insert.
        return getClass().hashCode();
    }

    // prettier-ignore
    @Override
    public String toString() {
        // Prints every column except response, and neither linked entity; quantity and createdDate
        // are printed without quotes.
        return "Product{" +
            "id=" + getId() +
            ", barcode='" + getBarcode() + "'" +
            ", rfidTag='" + getRfidTag() + "'" +
            ", batch='" + getBatch() + "'" +
            ", printDate='" + getPrintDate() + "'" +
            ", dispatchDate='" + getDispatchDate() + "'" +
            ", packingProcessOrder='" + getPackingProcessOrder() + "'" +
            ", plantCode='" + getPlantCode() + "'" +
            ", skuCode='" + getSkuCode() + "'" +
            ", productCode='" + getProductCode() + "'" +
            ", productDescription='" + getProductDescription() + "'" +
            ", mrpUnit='" + getMrpUnit() + "'" +
            ", batchNo='" + getBatchNo() + "'" +
            ", expDate='" + getExpDate() + "'" +
            ", productHeader='" + getProductHeader() + "'" +
            ", barcodeCount='" + getBarcodeCount() + "'" +
            ", barcodeStatus='" + getBarcodeStatus() + "'" +
            ", tableName='" + getTableName() + "'" +
            ", packType='" + getPackType() + "'" +
            ", quantity=" + getQuantity() +
            ", createdDate=" + getCreatedDate() +
            "}";
    }
}
