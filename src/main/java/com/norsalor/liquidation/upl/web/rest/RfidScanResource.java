package com.norsalor.liquidation.upl.web.rest;

import com.norsalor.liquidation.upl.domain.enumeration.ScanStatus;
import com.norsalor.liquidation.upl.repository.RfidScanRepository;
import com.norsalor.liquidation.upl.service.RfidScanQueryService;
import com.norsalor.liquidation.upl.service.RfidScanService;
import com.norsalor.liquidation.upl.service.criteria.RfidScanCriteria;
import com.norsalor.liquidation.upl.service.dto.RfidScanDTO;
import com.norsalor.liquidation.upl.web.rest.errors.BadRequestAlertException;

import java.net.URI;
import java.net.URISyntaxException;
import java.time.Instant;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import tech.jhipster.web.util.HeaderUtil;
import tech.jhipster.web.util.ResponseUtil;

@RestController
@RequestMapping("/api")
public class RfidScanResource {

    private final Logger log = LoggerFactory.getLogger(RfidScanResource.class);

    private static final String ENTITY_NAME = "rfidScan";

    @Value("${jhipster.clientApp.name}")
    private String applicationName;

    private final RfidScanService rfidScanService;

    private final RfidScanRepository rfidScanRepository;

    private final RfidScanQueryService rfidScanQueryService;

    public RfidScanResource(
        RfidScanService rfidScanService,
        RfidScanRepository rfidScanRepository,
        RfidScanQueryService rfidScanQueryService
    ) {
        this.rfidScanService = rfidScanService;
        this.rfidScanRepository = rfidScanRepository;
        this.rfidScanQueryService = rfidScanQueryService;
    }

    /**
     * {@code POST  /rfid-scans} : Create a new rfidScan.
     *
     * @param rfidScanDTO the rfidScanDTO to create.
     * @return the {@link ResponseEntity} with status {@code 201 (Created)} and with body the new rfidScanDTO, or with status {@code 400 (Bad Request)} if the rfidScan has already an ID.
     * @throws URISyntaxException if the Location URI syntax is incorrect.
     */
    @PostMapping("/rfid-scans")
    public ResponseEntity<RfidScanDTO> createRfidScan(@Valid @RequestBody RfidScanDTO rfidScanDTO) throws URISyntaxException {
        log.debug("REST request to save RfidScan : {}", rfidScanDTO);
        rfidScanDTO.setScanStatus(ScanStatus.SCANNING);
        rfidScanDTO.setCreatedDate(Instant.now());
        if (rfidScanDTO.getId() != null) {
            throw new BadRequestAlertException("A new rfidScan cannot already have an ID", ENTITY_NAME, "idexists");
        }
        RfidScanDTO result = rfidScanService.save(rfidScanDTO);
        return ResponseEntity
            .created(new URI("/api/rfid-scans/" + result.getId()))
            .headers(HeaderUtil.createEntityCreationAlert(applicationName, false, ENTITY_NAME, result.getId().toString()))
            .body(result);
    }

    /**
     * {@code PUT  /rfid-scans/:id} : Updates an existing rfidScan.
     *
     * @param id the id of the rfidScanDTO to save.
     * @param rfidScanDTO the rfidScanDTO to update.
     * @return the {@link ResponseEntity} with status {@code 200 (OK)} and with body the updated rfidScanDTO,
     * or with status {@code 400 (Bad Request)} if the rfidScanDTO is not valid,
     * or with status {@code 500 (Internal Server Error)} if the rfidScanDTO couldn't be updated.
     * @throws URISyntaxException if the Location URI syntax is incorrect.
     */
    @PutMapping("/rfid-scans/{id}")
    public ResponseEntity<RfidScanDTO> updateRfidScan(
        @PathVariable(value = "id", required = false) final Long id,
        @Valid @RequestBody RfidScanDTO rfidScanDTO
    ) throws URISyntaxException {
        log.debug("REST request to update RfidScan : {}, {}", id, rfidScanDTO);
        if (rfidScanDTO.getId() == null) {
            throw new BadRequestAlertException("Invalid id", ENTITY_NAME, "idnull");
        }
        if (!Objects.equals(id, rfidScanDTO.getId())) {
            throw new BadRequestAlertException("Invalid ID", ENTITY_NAME, "idinvalid");
        }

        if (!rfidScanRepository.existsById(id)) {
            throw new BadRequestAlertException("Entity not found", ENTITY_NAME, "idnotfound");
        }

        RfidScanDTO result = rfidScanService.save(rfidScanDTO);
        return ResponseEntity
            .ok()
            .headers(HeaderUtil.createEntityUpdateAlert(applicationName, false, ENTITY_NAME, rfidScanDTO.getId().toString()))
            .body(result);
    }

    /**
     * {@code PATCH  /rfid-scans/:id} : Partial updates given fields of an existing rfidScan, field will ignore if it is null
     *
     * @param id the id of the rfidScanDTO to save.
     * @param rfidScanDTO the rfidScanDTO to update.
     * @return the {@link ResponseEntity} with status {@code 200 (OK)} and with body the updated rfidScanDTO,
     * or with status {@code 400 (Bad Request)} if the rfidScanDTO is not valid,
     * or with status {@code 404 (Not Found)} if the rfidScanDTO is not found,
     * or with status {@code 500 (Internal Server Error)} if the rfidScanDTO couldn't be updated.
     * @throws URISyntaxException if the Location URI syntax is incorrect.
     */
    @PatchMapping(value = "/rfid-scans/{id}", consumes = { "application/json", "application/merge-patch+json" })
    public ResponseEntity<RfidScanDTO> partialUpdateRfidScan(
        @PathVariable(value = "id", required = false) final Long id,
        @NotNull @RequestBody RfidScanDTO rfidScanDTO
    ) throws URISyntaxException {
        log.debug("REST request to partial update RfidScan partially : {}, {}", id, rfidScanDTO);
        if (rfidScanDTO.getId() == null) {
            throw new BadRequestAlertException("Invalid id", ENTITY_NAME, "idnull");
        }
        if (!Objects.equals(id, rfidScanDTO.getId())) {
            throw new BadRequestAlertException("Invalid ID", ENTITY_NAME, "idinvalid");
        }

        if (!rfidScanRepository.existsById(id)) {
            throw new BadRequestAlertException("Entity not found", ENTITY_NAME, "idnotfound");
        }

        Optional<RfidScanDTO> result = rfidScanService.partialUpdate(rfidScanDTO);

        return ResponseUtil.wrapOrNotFound(
            result,
            HeaderUtil.createEntityUpdateAlert(applicationName, false, ENTITY_NAME, rfidScanDTO.getId().toString())
        );
    }

    /**
     * {@code GET  /rfid-scans} : get all the rfidScans.
     *
     * @param criteria the criteria which the requested entities should match.
     * @return the {@link ResponseEntity} with status {@code 200 (OK)} and the list of rfidScans in body.
     */
    @GetMapping("/rfid-scans")
    public ResponseEntity<List<RfidScanDTO>> getAllRfidScans(RfidScanCriteria criteria) {
        log.debug("REST request to get RfidScans by criteria: {}", criteria);
        List<RfidScanDTO> entityList = rfidScanQueryService.findByCriteria(criteria);
        return ResponseEntity.ok().body(entityList);
    }

    /**
     * {@code GET  /rfid-scans/count} : count all the rfidScans.
     *
     * @param criteria the criteria which the requested entities should match.
     * @return the {@link ResponseEntity} with status {@code 200 (OK)} and the count in body.
     */
    @GetMapping("/rfid-scans/count")
    public ResponseEntity<Long> countRfidScans(RfidScanCriteria criteria) {
        log.debug("REST request to count RfidScans by criteria: {}", criteria);
        return ResponseEntity.ok().body(rfidScanQueryService.countByCriteria(criteria));
    }

    /**
     * {@code GET  /rfid-scans/:id} : get the "id" rfidScan.
     *
     * @param id the id of the rfidScanDTO to retrieve.
     * @return the {@link ResponseEntity} with status {@code 200 (OK)} and with body the rfidScanDTO, or with status {@code 404 (Not Found)}.
     */
    @GetMapping("/rfid-scans/{id}")
    public ResponseEntity<RfidScanDTO> getRfidScan(@PathVariable Long id) {
        log.debug("REST request to get RfidScan : {}", id);
        Optional<RfidScanDTO> rfidScanDTO = rfidScanService.findOne(id);
        return ResponseUtil.wrapOrNotFound(rfidScanDTO);
    }

    /**
     * {@code DELETE  /rfid-scans/:id} : delete the "id" rfidScan.
     *
     * @param id the id of the rfidScanDTO to delete.
     * @return the {@link ResponseEntity} with status {@code 204 (NO_CONTENT)}.
     */
    @DeleteMapping("/rfid-scans/{id}")
    public ResponseEntity<Void> deleteRfidScan(@PathVariable Long id) {
        log.debug("REST request to delete RfidScan : {}", id);
        rfidScanService.delete(id);
        return ResponseEntity
            .noContent()
            .headers(HeaderUtil.createEntityDeletionAlert(applicationName, false, ENTITY_NAME, id.toString()))
            .build();
    }
}
