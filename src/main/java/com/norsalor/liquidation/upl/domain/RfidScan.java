package com.norsalor.liquidation.upl.domain;

import com.norsalor.liquidation.upl.domain.enumeration.ScanStatus;

import java.io.Serializable;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * One RFID scan of a user at a distributor. Products added to it are stored and removed with it.
 */
@Entity
@Table(name = "rfid_scan")
public class RfidScan implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "id")
    private Long id;

    @Column(name = "created_date")
    private Instant createdDate;

    @Enumerated(EnumType.STRING)
    @Column(name = "scan_status")
    private ScanStatus scanStatus;

    @Column(name = "location_city")
    private String locationCity;

    @Column(name = "location_lat")
    private Double locationLat;

    @Column(name = "location_long")
    private Double locationLong;

    @ManyToOne
    private AppUser appUser;

    @ManyToOne
    private Distributor distributor;

    // Loaded with the scan: a product added to a lazy, not yet loaded list would be listed twice
    // once the list loads after the product is stored.
    @OneToMany(mappedBy = "rfidScan", cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    private List<Product> products = new ArrayList<>();

    public Long getId() {
        return this.id;
    }

    public RfidScan id(Long id) {
        this.setId(id);
        return this;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Instant getCreatedDate() {
        return this.createdDate;
    }

    public RfidScan createdDate(Instant createdDate) {
        this.setCreatedDate(createdDate);
        return this;
    }

    public void setCreatedDate(Instant createdDate) {
        this.createdDate = createdDate;
    }

    public ScanStatus getScanStatus() {
        return this.scanStatus;
    }

    public RfidScan scanStatus(ScanStatus scanStatus) {
        this.setScanStatus(scanStatus);
        return this;
    }

    public void setScanStatus(ScanStatus scanStatus) {
        this.scanStatus = scanStatus;
    }

    public String getLocationCity() {
        return this.locationCity;
    }

    public RfidScan locationCity(String locationCity) {
        this.setLocationCity(locationCity);
        return this;
    }

    public void setLocationCity(String locationCity) {
        this.locationCity = locationCity;
    }

    public Double getLocationLat() {
        return this.locationLat;
    }

    public RfidScan locationLat(Double locationLat) {
        this.setLocationLat(locationLat);
        return this;
    }

    public void setLocationLat(Double locationLat) {
        this.locationLat = locationLat;
    }

    public Double getLocationLong() {
        return this.locationLong;
    }

    public RfidScan locationLong(Double locationLong) {
        this.setLocationLong(locationLong);
        return this;
    }

    public void setLocationLong(Double locationLong) {
        this.locationLong = locationLong;
    }

    public AppUser getAppUser() {
        return this.appUser;
    }

    public RfidScan appUser(AppUser appUser) {
        this.setAppUser(appUser);
        return this;
    }

    public void setAppUser(AppUser appUser) {
        this.appUser = appUser;
    }

    public Distributor getDistributor() {
        return this.distributor;
    }

    public RfidScan distributor(Distributor distributor) {
        this.setDistributor(distributor);
        return this;
    }

    public void setDistributor(Distributor distributor) {
        this.distributor = distributor;
    }

    public List<Product> getProducts() {
        return this.products;
    }

    /**
     * Adds the product to this scan and points the product at this scan, the owning side.
     */
    public RfidScan addProduct(Product product) {
        this.products.add(product);
        product.setRfidScan(this);
        return this;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RfidScan)) {
            return false;
        }
        return id != null && id.equals(((RfidScan) o).id);
    }

    @Override
    public int hashCode() {
        return getClass().hashCode();
    }

    // prettier-ignore
    @Override
    public String toString() {
        return "RfidScan{" +
            "id=" + getId() +
            ", createdDate='" + getCreatedDate() + "'" +
            ", scanStatus='" + getScanStatus() + "'" +
            ", locationCity='" + getLocationCity() + "'" +
            ", locationLat=" + getLocationLat() +
            ", locationLong=" + getLocationLong() +
            "}";
    }
}
