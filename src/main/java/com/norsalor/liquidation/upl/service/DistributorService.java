package com.norsalor.liquidation.upl.service;

import com.norsalor.liquidation.upl.service.dto.DistributorDTO;

import java.util.Optional;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

/**
 * Service Interface for managing {@link com.norsalor.liquidation.upl.domain.Distributor}.
 */
public interface DistributorService {
    /**
     * Save a distributor.
     *
     * @param distributorDTO the entity to save.
     * @return the persisted entity.
     */
    DistributorDTO save(DistributorDTO distributorDTO);

    /**
     * Partially updates a distributor.
     *
     * @param distributorDTO the entity to update partially.
     * @return the persisted entity.
     */
    Optional<DistributorDTO> partialUpdate(DistributorDTO distributorDTO);

    /**
     * Get all the distributors.
     *
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    Page<DistributorDTO> findAll(Pageable pageable);

    /**
     * Get the "id" distributor.
     * @param id the id of the entity
     * @return the entity.
     */
    Optional<DistributorDTO> findOne(Long id, Long appUserId);

    /**
     * Get the distributor by its code.
     * @param code of the distributor
     * @return  Optional distributorDTO
     */
    Optional<DistributorDTO> findOneByCode(String code, Long appUserId);

    /**
     * Delete the "id" distributor.
     *
     * @param id the id of the entity.
     */
    void delete(Long id);
}
