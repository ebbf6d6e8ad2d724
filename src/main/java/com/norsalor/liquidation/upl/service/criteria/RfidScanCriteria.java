package com.norsalor.liquidation.upl.service.criteria;

import com.norsalor.liquidation.upl.domain.enumeration.ScanStatus;

import java.io.Serializable;
import java.util.Objects;

import tech.jhipster.service.Criteria;
import tech.jhipster.service.filter.DoubleFilter;
import tech.jhipster.service.filter.Filter;
import tech.jhipster.service.filter.InstantFilter;
import tech.jhipster.service.filter.LongFilter;
import tech.jhipster.service.filter.StringFilter;

/**
 * Criteria class for filtering RFID scans. It receives all the possible
 * filtering options from the Http GET request parameters.
 * <p>
 * As Spring is unable to properly convert the types,
 * unless specific {@link Filter} class are used, we need to use
 * fix type specific filters.
 */
public class RfidScanCriteria implements Serializable, Criteria {

    /**
     * Class for filtering ScanStatus
     */
    public static class ScanStatusFilter extends Filter<ScanStatus> {

        public ScanStatusFilter() {
        }

        public ScanStatusFilter(ScanStatusFilter filter) {
            super(filter);
        }

        @Override
        public ScanStatusFilter copy() {
            return new ScanStatusFilter(this);
        }
    }

    private static final long serialVersionUID = 1L;

    private LongFilter id;

    private InstantFilter createdDate;

    private ScanStatusFilter scanStatus;

    private StringFilter locationCity;

    private DoubleFilter locationLat;

    private DoubleFilter locationLong;

    private LongFilter appUserId;

    private LongFilter distributorId;

    private Boolean distinct;

    public RfidScanCriteria() {
    }

    public RfidScanCriteria(RfidScanCriteria other) {
        this.id = other.id == null ? null : other.id.copy();
        this.createdDate = other.createdDate == null ? null : other.createdDate.copy();
        this.scanStatus = other.scanStatus == null ? null : other.scanStatus.copy();
        this.locationCity = other.locationCity == null ? null : other.locationCity.copy();
        this.locationLat = other.locationLat == null ? null : other.locationLat.copy();
        this.locationLong = other.locationLong == null ? null : other.locationLong.copy();
        this.appUserId = other.appUserId == null ? null : other.appUserId.copy();
        this.distributorId = other.distributorId == null ? null : other.distributorId.copy();
        this.distinct = other.distinct;
    }

    @Override
    public RfidScanCriteria copy() {
        return new RfidScanCriteria(this);
    }

    public LongFilter getId() {
        return id;
    }

    public LongFilter id() {
        if (id == null) {
            id = new LongFilter();
        }
        return id;
    }

    public void setId(LongFilter id) {
        this.id = id;
    }

    public InstantFilter getCreatedDate() {
        return createdDate;
    }

    public InstantFilter createdDate() {
        if (createdDate == null) {
            createdDate = new InstantFilter();
        }
        return createdDate;
    }

    public void setCreatedDate(InstantFilter createdDate) {
        this.createdDate = createdDate;
    }

    public ScanStatusFilter getScanStatus() {
        return scanStatus;
    }

    public ScanStatusFilter scanStatus() {
        if (scanStatus == null) {
            scanStatus = new ScanStatusFilter();
        }
        return scanStatus;
    }

    public void setScanStatus(ScanStatusFilter scanStatus) {
        this.scanStatus = scanStatus;
    }

    public StringFilter getLocationCity() {
        return locationCity;
    }

    public StringFilter locationCity() {
        if (locationCity == null) {
            locationCity = new StringFilter();
        }
        return locationCity;
    }

    public void setLocationCity(StringFilter locationCity) {
        this.locationCity = locationCity;
    }

    public DoubleFilter getLocationLat() {
        return locationLat;
    }

    public DoubleFilter locationLat() {
        if (locationLat == null) {
            locationLat = new DoubleFilter();
        }
        return locationLat;
    }

    public void setLocationLat(DoubleFilter locationLat) {
        this.locationLat = locationLat;
    }

    public DoubleFilter getLocationLong() {
        return locationLong;
    }

    public DoubleFilter locationLong() {
        if (locationLong == null) {
            locationLong = new DoubleFilter();
        }
        return locationLong;
    }

    public void setLocationLong(DoubleFilter locationLong) {
        this.locationLong = locationLong;
    }

    public LongFilter getAppUserId() {
        return appUserId;
    }

    public LongFilter appUserId() {
        if (appUserId == null) {
            appUserId = new LongFilter();
        }
        return appUserId;
    }

    public void setAppUserId(LongFilter appUserId) {
        this.appUserId = appUserId;
    }

    public LongFilter getDistributorId() {
        return distributorId;
    }

    public LongFilter distributorId() {
        if (distributorId == null) {
            distributorId = new LongFilter();
        }
        return distributorId;
    }

    public void setDistributorId(LongFilter distributorId) {
        this.distributorId = distributorId;
    }

    public Boolean getDistinct() {
        return distinct;
    }

    public void setDistinct(Boolean distinct) {
        this.distinct = distinct;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final RfidScanCriteria that = (RfidScanCriteria) o;
        return (
            Objects.equals(id, that.id) &&
            Objects.equals(createdDate, that.createdDate) &&
            Objects.equals(scanStatus, that.scanStatus) &&
            Objects.equals(locationCity, that.locationCity) &&
            Objects.equals(locationLat, that.locationLat) &&
            Objects.equals(locationLong, that.locationLong) &&
            Objects.equals(appUserId, that.appUserId) &&
            Objects.equals(distributorId, that.distributorId) &&
            Objects.equals(distinct, that.distinct)
        );
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, createdDate, scanStatus, locationCity, locationLat, locationLong, appUserId, distributorId, distinct);
    }

    // prettier-ignore
    @Override
    public String toString() {
        return "RfidScanCriteria{" +
            (id != null ? "id=" + id + ", " : "") +
            (createdDate != null ? "createdDate=" + createdDate + ", " : "") +
            (scanStatus != null ? "scanStatus=" + scanStatus + ", " : "") +
            (locationCity != null ? "locationCity=" + locationCity + ", " : "") +
            (locationLat != null ? "locationLat=" + locationLat + ", " : "") +
            (locationLong != null ? "locationLong=" + locationLong + ", " : "") +
            (appUserId != null ? "appUserId=" + appUserId + ", " : "") +
            (distributorId != null ? "distributorId=" + distributorId + ", " : "") +
            (distinct != null ? "distinct=" + distinct + ", " : "") +
            "}";
    }
}
