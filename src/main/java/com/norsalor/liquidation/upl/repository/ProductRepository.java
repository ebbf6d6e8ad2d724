/*
 * Spring Data repository for Product, supporting specification queries and single-row lookups by
 * barcode or RFID tag.
 */
package com.norsalor.liquidation.upl.repository;

import com.norsalor.liquidation.upl.domain.Product;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

@Repository
public interface ProductRepository extends JpaRepository<Product, Long>, JpaSpecificationExecutor<Product> {
    /**
     * Both lookups are exact matches; they return empty when nothing matches and throw if several
     * rows match.
     */
    Optional<Product> findByBarcode(String barcode);
    Optional<Product> findByRfidTag(String rfidTag);
}
