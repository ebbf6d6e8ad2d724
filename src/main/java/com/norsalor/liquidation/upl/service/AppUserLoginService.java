package com.norsalor.liquidation.upl.service;

import com.norsalor.liquidation.upl.service.dto.AppUserLoginDTO;

import java.util.Optional;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

/**
 * Service Interface for managing {@link com.norsalor.liquidation.upl.domain.AppUserLogin}.
 */
public interface AppUserLoginService {
    /**
     * Save a appUserLogin.
     *
     * @param appUserLoginDTO the entity to save.
     * @return the persisted entity.
     */
    AppUserLoginDTO save(AppUserLoginDTO appUserLoginDTO);

    /**
     * Partially updates a appUserLogin.
     *
     * @param appUserLoginDTO the entity to update partially.
     * @return the persisted entity.
     */
    Optional<AppUserLoginDTO> partialUpdate(AppUserLoginDTO appUserLoginDTO);

    /**
     * Get all the appUserLogins.
     *
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    Page<AppUserLoginDTO> findAll(Pageable pageable);

    /**
     * Get the "id" appUserLogin.
     *
     * @param id the id of the entity.
     * @return the entity.
     */
    Optional<AppUserLoginDTO> findOne(Long id);

    /**
     * Delete the "id" appUserLogin.
     *
     * @param id the id of the entity.
     */
    void delete(Long id);

    /**
     * find appUserLogin by token.
     * @param token the token of appUserLogin.
     * @return Optional of appUserLogin.
     */
    Optional<AppUserLoginDTO> findByToken(String token);
}
