package com.norsalor.liquidation.upl.service;

import com.norsalor.liquidation.upl.service.dto.RfidScanDTO;

import java.util.List;
import java.util.Optional;

/**
 * Service Interface for managing {@link com.norsalor.liquidation.upl.domain.RfidScan}.
 */
public interface RfidScanService {
    /**
     * Save a rfidScan.
     *
     * @param rfidScanDTO the entity to save.
     * @return the persisted entity.
     */
    RfidScanDTO save(RfidScanDTO rfidScanDTO);

    /**
     * Partially updates a rfidScan.
     *
     * @param rfidScanDTO the entity to update partially.
     * @return the persisted entity.
     */
    Optional<RfidScanDTO> partialUpdate(RfidScanDTO rfidScanDTO);

    /**
     * Get all the rfidScans.
     *
     * @return the list of entities.
     */
    List<RfidScanDTO> findAll();

    /**
     * Get the "id" rfidScan.
     *
     * @param id the id of the entity.
     * @return the entity.
     */
    Optional<RfidScanDTO> findOne(Long id);

    /**
     * Delete the "id" rfidScan.
     *
     * @param id the id of the entity.
     */
    void delete(Long id);
}
