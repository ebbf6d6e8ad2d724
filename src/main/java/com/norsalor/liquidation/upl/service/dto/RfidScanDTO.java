/*
 * Holds one scan: when and where it was taken, its status, and links to the user, distributor and
 * products. DistributorMapperImpl.rfidScanToRfidScanDTO fills only the scan's own columns, so in
 * DTOs built there the three links stay null. The class only stores values and checks nothing.
 */
package com.norsalor.liquidation.upl.service.dto;

import com.norsalor.liquidation.upl.domain.enumeration.ScanStatus;

import java.io.Serializable;
import java.time.Instant;
import java.util.List;

/**
 * A DTO for the {@link com.norsalor.liquidation.upl.domain.RfidScan} entity.
 */
public class RfidScanDTO implements Serializable {

    private Long id;

    /**
     * An Instant, so it is a point on the UTC timeline with no time zone attached.
     */
    private Instant createdDate;

    private ScanStatus scanStatus;

    private String locationCity;

    /**
     * Boxed doubles, so a scan without a position can leave both latitude and longitude null.
     */
    private Double locationLat;

    private Double locationLong;

    private AppUserDTO appUser;

    private DistributorDTO distributor;

    /**
     * If filled with ProductMapperImpl.toDto output, the products carry no distributor or scan
     * link back to this DTO.
     */
    private List<ProductDTO> products;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Instant getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Instant createdDate) {
        this.createdDate = createdDate;
    }

    public ScanStatus getScanStatus() {
        return scanStatus;
    }

    public void setScanStatus(ScanStatus scanStatus) {
        this.scanStatus = scanStatus;
    }

    public String getLocationCity() {
        return locationCity;
    }

    public void setLocationCity(String locationCity) {
        this.locationCity = locationCity;
    }

    public Double getLocationLat() {
        return locationLat;
    }

    public void setLocationLat(Double locationLat) {
        this.locationLat = locationLat;
    }

    public Double getLocationLong() {
        return locationLong;
    }

    public void setLocationLong(Double locationLong) {
        this.locationLong = locationLong;
    }

    public AppUserDTO getAppUser() {
        return appUser;
    }

    public void setAppUser(AppUserDTO appUser) {
        this.appUser = appUser;
    }

    public DistributorDTO getDistributor() {
        return distributor;
    }

    public void setDistributor(DistributorDTO distributor) {
        this.distributor = distributor;
    }

    public List<ProductDTO> getProducts() {
        return products;
    }

    public void setProducts(List<ProductDTO> products) {
        this.products = products;
    }
}
