package com.norsalor.liquidation.upl.service.dto;

import java.util.List;

/**
 * A distributor with its short name, one of its scans and that scan's products in tonnes.
 */
public class DistributorWithAllProductsDTO extends DistributorDTO {

    private String shortName;

    private RfidScanDTO rfidScan;

    private List<ProductDTO> products;

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public RfidScanDTO getRfidScan() {
        return rfidScan;
    }

    public void setRfidScan(RfidScanDTO rfidScan) {
        this.rfidScan = rfidScan;
    }

    public List<ProductDTO> getProducts() {
        return products;
    }

    public void setProducts(List<ProductDTO> products) {
        this.products = products;
    }
}
