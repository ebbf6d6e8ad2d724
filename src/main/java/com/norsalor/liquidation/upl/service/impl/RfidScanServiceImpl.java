/*
 * Stores, updates, lists, reads and deletes RFID scan records by converting between RfidScanDTO
 * and RfidScan through RfidScanMapper and persisting them through RfidScanRepository. save binds
 * each new scan to the logged-in user. partialUpdate merges a DTO into an existing row only when
 * its id is found.
 */
package com.norsalor.liquidation.upl.service.impl;

import com.norsalor.liquidation.upl.domain.RfidScan;
import com.norsalor.liquidation.upl.repository.RfidScanRepository;
import com.norsalor.liquidation.upl.security.SecurityUtils;
import com.norsalor.liquidation.upl.service.RfidScanService;
import com.norsalor.liquidation.upl.service.dto.AppUserDTO;
import com.norsalor.liquidation.upl.service.dto.RfidScanDTO;
import com.norsalor.liquidation.upl.service.mapper.RfidScanMapper;

import java.util.LinkedList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Service Implementation for managing {@link RfidScan}.
 */
@Service
@Transactional
public class RfidScanServiceImpl implements RfidScanService {

    private final Logger log = LoggerFactory.getLogger(RfidScanServiceImpl.class);

    private final RfidScanRepository rfidScanRepository;

    private final RfidScanMapper rfidScanMapper;

    public RfidScanServiceImpl(RfidScanRepository rfidScanRepository, RfidScanMapper rfidScanMapper) {
        this.rfidScanRepository = rfidScanRepository;
        this.rfidScanMapper = rfidScanMapper;
    }

    @Override
    public RfidScanDTO save(RfidScanDTO rfidScanDTO) {
        log.debug("Request to save RfidScan : {}", rfidScanDTO);
        // The login name is parsed as a numeric user id. An empty login makes get() throw
        // NoSuchElementException, and a non-numeric one makes Long.valueOf throw
        // NumberFormatException, both before anything is saved.
        Long appUserId = Long.valueOf(SecurityUtils.getCurrentUserLogin().get());
        AppUserDTO appUserDTO = new AppUserDTO();
        appUserDTO.setId(appUserId);
        // Whatever app user the caller put on the DTO is replaced by the current user, carried as
        // a DTO that holds only the id.
        rfidScanDTO.setAppUser(appUserDTO);
        RfidScan rfidScan = rfidScanMapper.toEntity(rfidScanDTO);
        rfidScan = rfidScanRepository.save(rfidScan);
        return rfidScanMapper.toDto(rfidScan);
    }

    @Override
    public Optional<RfidScanDTO> partialUpdate(RfidScanDTO rfidScanDTO) {
        log.debug("Request to partially update RfidScan : {}", rfidScanDTO);

        // An id with no stored row yields Optional.empty() and nothing is written. Otherwise the
        // merged entity is saved and the saved copy is mapped back to a DTO.
        return rfidScanRepository
            .findById(rfidScanDTO.getId())
            .map(existingRfidScan -> {
                rfidScanMapper.partialUpdate(existingRfidScan, rfidScanDTO);

                return existingRfidScan;
            })
            .map(rfidScanRepository::save)
            .map(rfidScanMapper::toDto);
    }

    @Override
    @Transactional(readOnly = true)
    public List<RfidScanDTO> findAll() {
        log.debug("Request to get all RfidScans");
        // Results are collected into a LinkedList in the order the repository returns them.
        return rfidScanRepository
            .findAll()
            .stream()
            .map(rfidScanMapper::toDto)
            .collect(Collectors.toCollection(LinkedList::new));
    }

    @Override
    @Transactional(readOnly = true)
    public Optional<RfidScanDTO> findOne(Long id) {
        log.debug("Request to get RfidScan : {}", id);
        return rfidScanRepository.findById(id).map(rfidScanMapper::toDto);
    }

    @Override
    public void delete(Long id) {
        log.debug("Request to delete RfidScan : {}", id);
        rfidScanRepository.deleteById(id);
    }
}
