/*
 * Carries one scanned product between layers: identifiers read from a tag or barcode, pack and
 * batch details, and links to a distributor and an RFID scan. Apart from equals, hashCode and
 * toString, every member is a plain field with a getter and setter, so nothing is validated or
 * converted here. Identity rests on id alone: two distinct copies are equal only when both hold
 * the same non-null id, and an unsaved copy equals nothing but itself.
 */
package com.norsalor.liquidation.upl.service.dto;

import java.io.Serializable;
import java.time.Instant;
import java.util.Objects;

import org.springframework.data.annotation.ReadOnlyProperty;

/**
 * A DTO representing product.
 *
 */
public class ProductDTO implements Serializable {

    /**
     * Database key; null until persisted, and equals and hashCode depend on it alone.
     */
    private Long id;

    /**
     * Held as a floating value; the product entity built by AsyncJob gets 1.0 for each scanned
     * tag.
     */
    private Double quantity;

    /**
     * Units behind the quantity; set by DistributorMapper from the SKU's pack size.
     */
    private Long count;

    /**
     * Carries Spring Data's read-only marker, which tells Spring Data mapping not to write this
     * property to the store.
     */
    @ReadOnlyProperty
    private Instant createdDate;

    /**
     * Barcode text kept exactly as the tag lookup returns it.
     */
    private String barcode;

    /**
     * Tag identifier; AsyncJob sends it as the UID query parameter and stores it unchanged on the
     * product it builds.
     */
    private String rfidTag;

    private String batch;

    /**
     * printDate, dispatchDate and expDate are plain strings in whatever format the source sends;
     * nothing here parses or checks them.
     */
    private String printDate;

    private String dispatchDate;

    private String packingProcessOrder;

    private String plantCode;

    private String skuCode;

    private String productCode;

    private String productDescription;

    private String mrpUnit;

    /**
     * Separate from batch: AsyncJob fills the two from different reply fields, BATCH and Batch_No,
     * so their values may differ.
     */
    private String batchNo;

    private String expDate;

    private String productHeader;

    /**
     * A count held as text rather than a number, so it must be parsed before it is compared or
     * summed.
     */
    private String barcodeCount;

    private String barcodeStatus;

    private String tableName;

    /**
     * Holds the raw JSON of the first result row that AsyncJob stored, kept next to the fields
     * copied out of it.
     */
    private String response;

    private String packType;

    /**
     * Nested distributor; toString prints it through the distributor's own toString.
     */
    private DistributorDTO distributor;

    /**
     * Scan this product came from; toString leaves it out, so printing a product does not print
     * the scan.
     */
    private RfidScanDTO rfidScan;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Double getQuantity() {
        return quantity;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    public Long getCount() {
        return count;
    }

    public void setCount(Long count) {
        this.count = count;
    }

    public Instant getCreatedDate() { return createdDate; }

    public void setCreatedDate(Instant createdDate) { this.createdDate = createdDate; }

    public String getBatch() { return batch; }

    public void setBatch(String batch) { this.batch = batch; }

    public String getPrintDate() { return printDate; }

    public void setPrintDate(String printDate) { this.printDate = printDate; }

    public String getDispatchDate() { return dispatchDate; }

    public void setDispatchDate(String dispatchDate) { this.dispatchDate = dispatchDate; }

    public String getPackingProcessOrder() { return packingProcessOrder; }

    public void setPackingProcessOrder(String packingProcessOrder) { this.packingProcessOrder = packingProcessOrder; }

    public String getPlantCode() { return plantCode; }

    public void setPlantCode(String plantCode) { this.plantCode = plantCode; }

    public String getSkuCode() { return skuCode; }

    public void setSkuCode(String skuCode) { this.skuCode = skuCode; }

    public String getProductCode() { return productCode; }

    public void setProductCode(String productCode) { this.productCode = productCode; }

    public String getProductDescription() { return productDescription; }

    public void setProductDescription(String productDescription) { this.productDescription = productDescription; }

    public String getMrpUnit() { return mrpUnit; }

    public void setMrpUnit(String mrpUnit) { this.mrpUnit = mrpUnit; }

    public String getBatchNo() { return batchNo; }

    public void setBatchNo(String batchNo) { this.batchNo = batchNo; }

    public String getExpDate() { return expDate; }

    public void setExpDate(String expDate) { this.expDate = expDate; }

    public String getProductHeader() { return productHeader; }

    public void setProductHeader(String productHeader) { this.productHeader = productHeader; }

    public String getBarcodeCount() { return barcodeCount; }

    public void setBarcodeCount(String barcodeCount) { this.barcodeCount = barcodeCount; }

    public String getBarcodeStatus() { return barcodeStatus; }

    public void setBarcodeStatus(String barcodeStatus) { this.barcodeStatus = barcodeStatus; }

    public String getTableName() { return tableName; }

    public void setTableName(String tableName) { this.tableName = tableName; }

    public String getResponse() { return response; }

    public void setResponse(String response) { this.response = response; }

    public String getPackType() { return packType; }

    public void setPackType(String packType) { this.packType = packType; }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public DistributorDTO getDistributor() {
        return distributor;
    }

    public void setDistributor(DistributorDTO distributor) {
        this.distributor = distributor;
    }

    public String getRfidTag() {
        return rfidTag;
    }

    public void setRfidTag(String rfidTag) {
        this.rfidTag = rfidTag;
    }

    public RfidScanDTO getRfidScan() {
        return rfidScan;
    }

    public void setRfidScan(RfidScanDTO rfidScan) {
        this.rfidScan = rfidScan;
    }

    @Override
    public boolean equals(Object o) {
        // The same instance counts as equal even with a null id, which keeps equals reflexive for
        // unsaved objects.
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProductDTO)) {
            return false;
        }

        ProductDTO productDTO = (ProductDTO) o;
        // An unsaved DTO with a null id is never equal to another instance, even one whose fields
        // all match.
        if (this.id == null) {
            return false;
        }
        return Objects.equals(this.id, productDTO.id);
    }

    @Override
    public int hashCode() {
        // Hashes only id, in step with equals; a null id gives Objects.hash over one null element,
        // which is 31, so all unsaved copies share that hash yet still compare unequal.
        return Objects.hash(this.id);
    }

    // prettier-ignore
    @Override
    public String toString() {
        // Prints every field except rfidScan; text fields are wrapped in quotes, so a null barcode
        // shows as barcode='null'.
        return "ProductDTO{" +
            "id=" + id +
            ", quantity=" + quantity +
            ", count=" + count +
            ", createdDate=" + createdDate +
            ", barcode='" + barcode + '\'' +
            ", rfidTag='" + rfidTag + '\'' +
            ", batch='" + batch + '\'' +
            ", printDate='" + printDate + '\'' +
            ", dispatchDate='" + dispatchDate + '\'' +
            ", packingProcessOrder='" + packingProcessOrder + '\'' +
            ", plantCode='" + plantCode + '\'' +
            ", skuCode='" + skuCode + '\'' +
            ", productCode='" + productCode + '\'' +
            ", productDescription='" + productDescription + '\'' +
            ", mrpUnit='" + mrpUnit + '\'' +
            ", batchNo='" + batchNo + '\'' +
            ", expDate='" + expDate + '\'' +
            ", productHeader='" + productHeader + '\'' +
            ", barcodeCount='" + barcodeCount + '\'' +
            ", barcodeStatus='" + barcodeStatus + '\'' +
            ", tableName='" + tableName + '\'' +
            ", response='" + response + '\'' +
            ", packType='" + packType + '\'' +
            ", distributor=" + distributor +
            '}';
    }
}
