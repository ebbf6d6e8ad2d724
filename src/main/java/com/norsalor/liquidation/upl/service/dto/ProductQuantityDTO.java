/*
 * Holds one product quantity row for ProductQuantityServiceImpl, which maps it to and from the
 * entity and looks rows up by id or by material; the class itself only stores values.
 */
package com.norsalor.liquidation.upl.service.dto;

import java.io.Serializable;

/**
 * A DTO for the {@link com.norsalor.liquidation.upl.domain.ProductQuantity} entity.
 */
public class ProductQuantityDTO implements Serializable {

    /**
     * ProductQuantityServiceImpl.partialUpdate looks the row up by this id, and the other fields
     * then change only that row.
     */
    private Long id;

    /**
     * The lookup key used by ProductQuantityServiceImpl.findByMaterial.
     */
    private String material;

    /**
     * Boxed like the other non-string fields, so each may be null; how a null is treated is left
     * to the mapper.
     */
    private Integer packSize;

    private String primaryGtin;

    /**
     * Kept as text alongside the primary one; no format is checked here.
     */
    private String secondaryGtin;

    private String materialDescription;

    private String baseUnit;

    private Boolean status;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMaterial() {
        return material;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public Integer getPackSize() {
        return packSize;
    }

    public void setPackSize(Integer packSize) {
        this.packSize = packSize;
    }

    public String getPrimaryGtin() {
        return primaryGtin;
    }

    public void setPrimaryGtin(String primaryGtin) {
        this.primaryGtin = primaryGtin;
    }

    public String getSecondaryGtin() {
        return secondaryGtin;
    }

    public void setSecondaryGtin(String secondaryGtin) {
        this.secondaryGtin = secondaryGtin;
    }

    public String getMaterialDescription() {
        return materialDescription;
    }

    public void setMaterialDescription(String materialDescription) {
        this.materialDescription = materialDescription;
    }

    public String getBaseUnit() {
        return baseUnit;
    }

    public void setBaseUnit(String baseUnit) {
        this.baseUnit = baseUnit;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }
}
