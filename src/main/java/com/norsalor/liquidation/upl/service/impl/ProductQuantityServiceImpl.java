/*
 * Reads and writes product quantity rows. Each method maps between DTO and entity with the mapper
 * and hands storage to the repository; writes run in the class-level transaction and lookups in
 * read-only ones. Lookups by id or by material return an empty Optional when no row matches.
 */
package com.norsalor.liquidation.upl.service.impl;

import com.norsalor.liquidation.upl.domain.ProductQuantity;
import com.norsalor.liquidation.upl.repository.ProductQuantityRepository;
import com.norsalor.liquidation.upl.service.ProductQuantityService;
import com.norsalor.liquidation.upl.service.dto.ProductQuantityDTO;
import com.norsalor.liquidation.upl.service.mapper.ProductQuantityMapper;

import java.util.List;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Service Implementation for managing {@link ProductQuantity}.
 */
@Service
@Transactional
public class ProductQuantityServiceImpl implements ProductQuantityService {

    private final Logger log = LoggerFactory.getLogger(ProductQuantityServiceImpl.class);

    private final ProductQuantityRepository productQuantityRepository;

    private final ProductQuantityMapper productQuantityMapper;

    public ProductQuantityServiceImpl(ProductQuantityRepository productQuantityRepository, ProductQuantityMapper productQuantityMapper) {
        this.productQuantityRepository = productQuantityRepository;
        this.productQuantityMapper = productQuantityMapper;
    }

    @Override
    public ProductQuantityDTO save(ProductQuantityDTO productQuantityDTO) {
        log.debug("Request to save ProductQuantity : {}", productQuantityDTO);
        // Builds the entity from the whole DTO; partialUpdate below instead starts from the stored
        // row.
        ProductQuantity productQuantity = productQuantityMapper.toEntity(productQuantityDTO);
        productQuantity = productQuantityRepository.save(productQuantity);
        return productQuantityMapper.toDto(productQuantity);
    }

    @Override
    public Optional<ProductQuantityDTO> partialUpdate(ProductQuantityDTO productQuantityDTO) {
        log.debug("Request to partially update ProductQuantity : {}", productQuantityDTO);
        // Empty when no row has the DTO's id; otherwise the stored row is changed in place by the
        // mapper, saved and mapped back.
        return productQuantityRepository
            .findById(productQuantityDTO.getId())
            .map(existingProductQuantity -> {
                // The mapper changes the loaded entity itself, so the next step saves that same
                // instance.
                productQuantityMapper.partialUpdate(existingProductQuantity, productQuantityDTO);
                return existingProductQuantity;
            })
            .map(productQuantityRepository::save)
            .map(productQuantityMapper::toDto);
    }

    /**
     * readOnly overrides the class-level read-write transaction for this and the other lookups.
     */
    @Override
    @Transactional(readOnly = true)
    public List<ProductQuantityDTO> findAll() {
        log.debug("Request to get all ProductQuantities");
        // Every row is loaded and mapped at once, with no paging.
        return productQuantityMapper.toDto(productQuantityRepository.findAll());
    }

    @Override
    @Transactional(readOnly = true)
    public Optional<ProductQuantityDTO> findOne(Long id) {
        log.debug("Request to get ProductQuantity : {}", id);
        return productQuantityRepository.findById(id).map(productQuantityMapper::toDto);
    }

    @Override
    public void delete(Long id) {
        log.debug("Request to delete ProductQuantity : {}", id);
        // No existence check is made here before deleting.
        productQuantityRepository.deleteById(id);
    }

    @Override
    @Transactional(readOnly = true)
    public Optional<ProductQuantityDTO> findByMaterial(String material) {
        log.debug("Request to get ProductQuantity of material : {}", material);
        // Empty when no row has this material.
        return productQuantityRepository.findByMaterial(material).map(productQuantityMapper::toDto);
    }
}
