/*
 * Handles POST requests that record a distributor as a favorite for the logged-in user. The user
 * is taken from the security context rather than from the request body: the login is parsed as a
 * numeric app user id and attached to the DTO before the service saves it. The response carries
 * the saved DTO and a creation alert header.
 */
package com.norsalor.liquidation.upl.web.rest;

import com.norsalor.liquidation.upl.security.SecurityUtils;
import com.norsalor.liquidation.upl.service.FavoriteDistributorService;
import com.norsalor.liquidation.upl.service.dto.AppUserDTO;
import com.norsalor.liquidation.upl.service.dto.FavoriteDistributorDTO;

import java.net.URI;
import java.net.URISyntaxException;

import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import tech.jhipster.web.util.HeaderUtil;

/**
 * REST controller for managing {@link FavoriteDistributor}.
 */
@RestController
@RequestMapping("/api")
public class FavoriteDistributorResource {

    private final Logger log = LoggerFactory.getLogger(FavoriteDistributorResource.class);

    private static final String ENTITY_NAME = "favoriteDistributor";

    /**
     * Application name shown in the alert header, read from the jhipster.clientApp.name property.
     */
    @Value("${jhipster.clientApp.name}")
    private String applicationName;

    private final FavoriteDistributorService favoriteDistributorService;

    public FavoriteDistributorResource(FavoriteDistributorService favoriteDistributorService) {
        this.favoriteDistributorService = favoriteDistributorService;
    }

    @PostMapping("/favorite-distributors")
    public ResponseEntity<FavoriteDistributorDTO> createFavoriteDistributor(
            @Valid @RequestBody FavoriteDistributorDTO favoriteDistributorDTO) throws URISyntaxException {
        log.debug("REST request to save Favorite Distributor : {}", favoriteDistributorDTO);

        // the current user's login holds the app user id
        String appUserLogin = SecurityUtils.getCurrentUserLogin().get();

        // The login must be a decimal number, such as "42" giving id 42. Any other login throws
        // NumberFormatException, and having no login makes the Optional.get above throw
        // NoSuchElementException.
        Long appUserId = Long.valueOf(appUserLogin);

        // Any appUser supplied in the request body is replaced by a DTO carrying only this id, so
        // the record is always tied to the caller.
        AppUserDTO appUserDTO = new AppUserDTO();
        appUserDTO.setId(appUserId);

        favoriteDistributorDTO.setAppUser(appUserDTO);

        FavoriteDistributorDTO result = favoriteDistributorService.save(favoriteDistributorDTO);
        // The Location header holds the collection path without an id, and the creation alert is
        // sent with an empty entity identifier.
        return ResponseEntity
                .created(new URI("/api/favorite-distributors/"))
                .headers(HeaderUtil.createEntityCreationAlert(applicationName, false, ENTITY_NAME, ""))
                .body(result);
    }

}
