/*
 * Spring Data repository for ProductQuantity, with CRUD plus lookup by material code.
 */
package com.norsalor.liquidation.upl.repository;

import com.norsalor.liquidation.upl.domain.ProductQuantity;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface ProductQuantityRepository extends JpaRepository<ProductQuantity, Long> {

    /**
     * Because material is a unique column, this returns at most one row; it is empty when no row
     * matches.
     */
    Optional<ProductQuantity> findByMaterial(String material);
}
