/*
 * JPA entity for one row of the product_quantity table: a unique, non-null material code plus its
 * non-null pack size, two GTIN values, a description, a base unit and a status flag. It is read
 * and written through the fluent setters or plain setters, and is cached at second level in
 * read-write mode. Its identity comes from the database-generated id. As a result, equals treats
 * two unsaved instances as different, and hashCode stays the same for the whole class.
 * ProductQuantityRepository looks rows up by material, and the unique column makes that lookup
 * return at most one row.
 */
package com.norsalor.liquidation.upl.domain;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

import org.hibernate.annotations.Cache;
import org.hibernate.annotations.CacheConcurrencyStrategy;

/**
 * A product_quantity.
 */
@Entity
@Table(name = "product_quantity")
@Cache(usage = CacheConcurrencyStrategy.READ_WRITE)
public class ProductQuantity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Null until the entity is persisted, because the database assigns it through an identity
     * column; equals depends on this value.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "id")
    private Long id;

    /**
     * Natural key of the row: the column is unique and non-null, so a second row with the same
     * material fails at insert or flush, not when the setter is called.
     */
    @NotNull
    @Column(name = "material", nullable = false, unique = true)
    private String material;

    /**
     * Bean Validation and the column both reject null; zero or negative values are not checked
     * here.
     */
    @NotNull
    @Column(name = "pack_size", nullable = false)
    private Integer packSize;

    @Column(name = "primary_gtin")
    private String primaryGtin;

    @Column(name = "secondary_gtin")
    private String secondaryGtin;

    @Column(name = "material_description")
    private String materialDescription;

    @Column(name = "base_unit")
    private String baseUnit;

    /**
     * Boxed Boolean with a nullable column, so it can be true, false or null, and callers must
     * handle all three.
     */
    @Column(name = "status")
    private Boolean status;

    public Long getId() {
        return this.id;
    }

    /**
     * Fluent variant of setId that returns this, so calls can be chained, e.g. new
     * ProductQuantity().material("M1").packSize(10).
     */
    public ProductQuantity id(Long id) {
        this.setId(id);
        return this;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMaterial() {
        return this.material;
    }

    public ProductQuantity material(String material) {
        this.setMaterial(material);
        return this;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public Integer getPackSize() {
        return this.packSize;
    }

    public ProductQuantity packSize(Integer packSize) {
        this.setPackSize(packSize);
        return this;
    }

    public void setPackSize(Integer packSize) {
        this.packSize = packSize;
    }

    public String getPrimaryGtin() {
        return this.primaryGtin;
    }

    public ProductQuantity primaryGtin(String primaryGtin) {
        this.setPrimaryGtin(primaryGtin);
        return this;
    }

    public void setPrimaryGtin(String primaryGtin) {
        this.primaryGtin = primaryGtin;
    }

    public String getSecondaryGtin() {
        return this.secondaryGtin;
    }

    public ProductQuantity secondaryGtin(String secondaryGtin) {
        this.setSecondaryGtin(secondaryGtin);
        return this;
    }

    public void setSecondaryGtin(String secondaryGtin) {
        this.secondaryGtin = secondaryGtin;
    }

    public String getMaterialDescription() {
        return this.materialDescription;
    }

    public ProductQuantity materialDescription(String materialDescription) {
        this.setMaterialDescription(materialDescription);
        return this;
    }

    public void setMaterialDescription(String materialDescription) {
        this.materialDescription = materialDescription;
    }

    public String getBaseUnit() {
        return this.baseUnit;
    }

    public ProductQuantity baseUnit(String baseUnit) {
        this.setBaseUnit(baseUnit);
        return this;
    }

    public void setBaseUnit(String baseUnit) {
        this.baseUnit = baseUnit;
    }

    public Boolean getStatus() {
        return this.status;
    }

    public ProductQuantity status(Boolean status) {
        this.setStatus(status);
        return this;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProductQuantity)) {
            return false;
        }
        // An instance with a null id equals only itself, so two unsaved copies holding the same
        // material are still unequal.
        return id != null && id.equals(((ProductQuantity) o).id);
    }

    @Override
    public int hashCode() {
        // constant per class so the hash stays stable before and after the id is assigned
        return getClass().hashCode();
    }

    // prettier-ignore
    @Override
    public String toString() {
        // Includes every column but no associations, so printing it never touches lazy-loaded
        // data.
        return "ProductQuantity{" +
            "id=" + getId() +
            ", material='" + getMaterial() + "'" +
            ", packSize=" + getPackSize() +
            ", primaryGtin='" + getPrimaryGtin() + "'" +
            ", secondaryGtin='" + getSecondaryGtin() + "'" +
            ", materialDescription='" + getMaterialDescription() + "'" +
            ", baseUnit='" + getBaseUnit() + "'" +
            ", status='" + getStatus() + "'" +
            "}";
    }
}
