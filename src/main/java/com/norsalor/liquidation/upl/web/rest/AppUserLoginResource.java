package com.norsalor.liquidation.upl.web.rest;

import com.norsalor.liquidation.upl.repository.AppUserLoginRepository;
import com.norsalor.liquidation.upl.service.AppUserLoginService;
import com.norsalor.liquidation.upl.service.dto.AppUserLoginDTO;
import com.norsalor.liquidation.upl.web.rest.errors.BadRequestAlertException;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springdoc.api.annotations.ParameterObject;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.http.HttpHeaders;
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
import org.springframework.web.servlet.support.ServletUriComponentsBuilder;

import tech.jhipster.web.util.HeaderUtil;
import tech.jhipster.web.util.PaginationUtil;
import tech.jhipster.web.util.ResponseUtil;

@RestController
@RequestMapping("/api")
public class AppUserLoginResource {

    private final Logger log = LoggerFactory.getLogger(AppUserLoginResource.class);

    private static final String ENTITY_NAME = "appUserLogin";

    @Value("${jhipster.clientApp.name}")
    private String applicationName;

    private final AppUserLoginService appUserLoginService;

    private final AppUserLoginRepository appUserLoginRepository;

    public AppUserLoginResource(AppUserLoginService appUserLoginService, AppUserLoginRepository appUserLoginRepository) {
        this.appUserLoginService = appUserLoginService;
        this.appUserLoginRepository = appUserLoginRepository;
    }

    /**
     * {@code POST  /app-user-logins} : Create a new appUserLogin.
     *
     * @param appUserLoginDTO the appUserLoginDTO to create.
     * @return the {@link ResponseEntity} with status {@code 201 (Created)} and with body the new appUserLoginDTO, or with status {@code 400 (Bad Request)} if the appUserLogin has already an ID.
     * @throws URISyntaxException if the Location URI syntax is incorrect.
     */
    @PostMapping("/app-user-logins")
    public ResponseEntity<AppUserLoginDTO> createAppUserLogin(@Valid @RequestBody AppUserLoginDTO appUserLoginDTO)
        throws URISyntaxException {
        log.debug("REST request to save AppUserLogin : {}", appUserLoginDTO);
        if (appUserLoginDTO.getId() != null) {
            throw new BadRequestAlertException("A new appUserLogin cannot already have an ID", ENTITY_NAME, "idexists");
        }
        AppUserLoginDTO result = appUserLoginService.save(appUserLoginDTO);
        return ResponseEntity
            .created(new URI("/api/app-user-logins/" + result.getId()))
            .headers(HeaderUtil.createEntityCreationAlert(applicationName, false, ENTITY_NAME, result.getId().toString()))
            .body(result);
    }

    /**
     * {@code PUT  /app-user-logins/:id} : Updates an existing appUserLogin.
     *
     * @param id the id of the appUserLoginDTO to save.
     * @param appUserLoginDTO the appUserLoginDTO to update.
     * @return the {@link ResponseEntity} with status {@code 200 (OK)} and with body the updated appUserLoginDTO,
     * or with status {@code 400 (Bad Request)} if the appUserLoginDTO is not valid,
     * or with status {@code 500 (Internal Server Error)} if the appUserLoginDTO couldn't be updated.
     * @throws URISyntaxException if the Location URI syntax is incorrect.
     */
    @PutMapping("/app-user-logins/{id}")
    public ResponseEntity<AppUserLoginDTO> updateAppUserLogin(
        @PathVariable(value = "id", required = false) final Long id,
        @Valid @RequestBody AppUserLoginDTO appUserLoginDTO
    ) throws URISyntaxException {
        log.debug("REST request to update AppUserLogin : {}, {}", id, appUserLoginDTO);
        if (appUserLoginDTO.getId() == null) {
            throw new BadRequestAlertException("Invalid id", ENTITY_NAME, "idnull");
        }
        if (!Objects.equals(id, appUserLoginDTO.getId())) {
            throw new BadRequestAlertException("Invalid ID", ENTITY_NAME, "idinvalid");
        }

        if (!appUserLoginRepository.existsById(id)) {
            throw new BadRequestAlertException("Entity not found", ENTITY_NAME, "idnotfound");
        }

        AppUserLoginDTO result = appUserLoginService.save(appUserLoginDTO);
        return ResponseEntity
            .ok()
            .headers(
                HeaderUtil.createEntityUpdateAlert(applicationName, false, ENTITY_NAME, appUserLoginDTO.getId().toString())
            )
            .body(result);
    }

    /**
     * {@code PATCH  /app-user-logins/:id} : Partial updates given fields of an existing appUserLogin, field will ignore if it is null
     *
     * @param id the id of the appUserLoginDTO to save.
     * @param appUserLoginDTO the appUserLoginDTO to update.
     * @return the {@link ResponseEntity} with status {@code 200 (OK)} and with body the updated appUserLoginDTO,
     * or with status {@code 400 (Bad Request)} if the appUserLoginDTO is not valid,
     * or with status {@code 404 (Not Found)} if the appUserLoginDTO is not found,
     * or with status {@code 500 (Internal Server Error)} if the appUserLoginDTO couldn't be updated.
     * @throws URISyntaxException if the Location URI syntax is incorrect.
     */
    @PatchMapping(value = "/app-user-logins/{id}", consumes = { "application/json", "application/merge-patch+json" })
    public ResponseEntity<AppUserLoginDTO> partialUpdateAppUserLogin(
        @PathVariable(value = "id", required = false) final Long id,
        @NotNull @RequestBody AppUserLoginDTO appUserLoginDTO
    ) throws URISyntaxException {
        log.debug("REST request to partial update AppUserLogin partially : {}, {}", id, appUserLoginDTO);
        if (appUserLoginDTO.getId() == null) {
            throw new BadRequestAlertException("Invalid id", ENTITY_NAME, "idnull");
        }
        if (!Objects.equals(id, appUserLoginDTO.getId())) {
            throw new BadRequestAlertException("Invalid ID", ENTITY_NAME, "idinvalid");
        }

        if (!appUserLoginRepository.existsById(id)) {
            throw new BadRequestAlertException("Entity not found", ENTITY_NAME, "idnotfound");
        }

        Optional<AppUserLoginDTO> result = appUserLoginService.partialUpdate(appUserLoginDTO);

        return ResponseUtil.wrapOrNotFound(
            result,
            HeaderUtil.createEntityUpdateAlert(applicationName, false, ENTITY_NAME, appUserLoginDTO.getId().toString())
        );
    }

    /**
     * {@code GET  /app-user-logins} : get all the appUserLogins.
     *
     * @param pageable the pagination information.
     * @return the {@link ResponseEntity} with status {@code 200 (OK)} and the list of appUserLogins in body.
     */
    @GetMapping("/app-user-logins")
    public ResponseEntity<List<AppUserLoginDTO>> getAllAppUserLogins(@ParameterObject Pageable pageable) {
        log.debug("REST request to get a page of AppUserLogins");
        Page<AppUserLoginDTO> page = appUserLoginService.findAll(pageable);
        HttpHeaders headers = PaginationUtil.generatePaginationHttpHeaders(ServletUriComponentsBuilder.fromCurrentRequest(), page);
        return ResponseEntity.ok().headers(headers).body(page.getContent());
    }

    /**
     * {@code GET  /app-user-logins/:id} : get the "id" appUserLogin.
     *
     * @param id the id of the appUserLoginDTO to retrieve.
     * @return the {@link ResponseEntity} with status {@code 200 (OK)} and with body the appUserLoginDTO, or with status {@code 404 (Not Found)}.
     */
    @GetMapping("/app-user-logins/{id}")
    public ResponseEntity<AppUserLoginDTO> getAppUserLogin(@PathVariable Long id) {
        log.debug("REST request to get AppUserLogin : {}", id);
        Optional<AppUserLoginDTO> appUserLoginDTO = appUserLoginService.findOne(id);
        return ResponseUtil.wrapOrNotFound(appUserLoginDTO);
    }

    /**
     * {@code DELETE  /app-user-logins/:id} : delete the "id" appUserLogin.
     *
     * @param id the id of the appUserLoginDTO to delete.
     * @return the {@link ResponseEntity} with status {@code 204 (NO_CONTENT)}.
     */
    @DeleteMapping("/app-user-logins/{id}")
    public ResponseEntity<Void> deleteAppUserLogin(@PathVariable Long id) {
        log.debug("REST request to delete AppUserLogin : {}", id);
        appUserLoginService.delete(id);
        return ResponseEntity
            .noContent()
            .headers(HeaderUtil.createEntityDeletionAlert(applicationName, false, ENTITY_NAME, id.toString()))
            .build();
    }
}
