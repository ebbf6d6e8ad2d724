/*
 * Extends the distributor DTO with two product lists and a short name;
 * DistributorMapperImpl.toDtoWithProducts fills the inherited fields and the lists, then calls
 * setShortName last.
 */
package com.norsalor.liquidation.upl.service.dto;

import java.util.List;

/**
 * A distributor with its short name and its top and bottom products in tonnes.
 */
public class DistributorWithProductsDTO extends DistributorDTO {

    private String shortName;

    /**
     * Null, not empty, when the mapper is handed a null list; the bottom list behaves the same.
     */
    private List<ProductDTO> topProducts;

    private List<ProductDTO> bottomProducts;

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public List<ProductDTO> getTopProducts() {
        return topProducts;
    }

    public void setTopProducts(List<ProductDTO> topProducts) {
        this.topProducts = topProducts;
    }

    public List<ProductDTO> getBottomProducts() {
        return bottomProducts;
    }

    public void setBottomProducts(List<ProductDTO> bottomProducts) {
        this.bottomProducts = bottomProducts;
    }
}
