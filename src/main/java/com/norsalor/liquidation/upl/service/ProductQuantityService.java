package com.norsalor.liquidation.upl.service;

import com.norsalor.liquidation.upl.service.dto.ProductQuantityDTO;

import java.util.List;
import java.util.Optional;

/**
 * Service Interface for managing {@link com.norsalor.liquidation.upl.domain.ProductQuantity}.
 */
public interface ProductQuantityService {
    /**
     * Save a productQuantity.
     *
     * @param productQuantityDTO the entity to save.
     * @return the persisted entity.
     */
    ProductQuantityDTO save(ProductQuantityDTO productQuantityDTO);

    /**
     * Partially updates a productQuantity.
     *
     * @param productQuantityDTO the entity to update partially.
     * @return the persisted entity.
     */
    Optional<ProductQuantityDTO> partialUpdate(ProductQuantityDTO productQuantityDTO);

    /**
     * Get all the productQuantities.
     *
     * @return the list of entities.
     */
    List<ProductQuantityDTO> findAll();

    /**
     * Get the "id" productQuantity.
     *
     * @param id the id of the entity.
     * @return the entity.
     */
    Optional<ProductQuantityDTO> findOne(Long id);

    /**
     * Delete the "id" productQuantity.
     *
     * @param id the id of the entity.
     */
    void delete(Long id);

    /**
     * Get the productQuantity of a material (a SKU code).
     *
     * @param material the material.
     * @return the entity, or empty if the material has none.
     */
    Optional<ProductQuantityDTO> findByMaterial(String material);
}
