/*
 * Manages login records through the repository, converting between entity and DTO with the mapper
 * on the way in and on the way out. Every public method runs inside a transaction from the class
 * annotation, and the lookup by id and the paged list narrow it to read-only. The token lookup
 * reads the same rows that AuthenticationServiceImpl writes at sign-in.
 */
package com.norsalor.liquidation.upl.service.impl;

import com.norsalor.liquidation.upl.domain.AppUserLogin;
import com.norsalor.liquidation.upl.repository.AppUserLoginRepository;
import com.norsalor.liquidation.upl.service.AppUserLoginService;
import com.norsalor.liquidation.upl.service.dto.AppUserLoginDTO;
import com.norsalor.liquidation.upl.service.mapper.AppUserLoginMapper;

import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Service Implementation for managing {@link AppUserLogin}.
 */
@Service
@Transactional
public class AppUserLoginServiceImpl implements AppUserLoginService {

    private final Logger log = LoggerFactory.getLogger(AppUserLoginServiceImpl.class);

    private final AppUserLoginRepository appUserLoginRepository;

    private final AppUserLoginMapper appUserLoginMapper;

    public AppUserLoginServiceImpl(AppUserLoginRepository appUserLoginRepository, AppUserLoginMapper appUserLoginMapper) {
        this.appUserLoginRepository = appUserLoginRepository;
        this.appUserLoginMapper = appUserLoginMapper;
    }

    @Override
    public AppUserLoginDTO save(AppUserLoginDTO appUserLoginDTO) {
        log.debug("Request to save AppUserLogin : {}", appUserLoginDTO);
        // save both creates and updates, with the mapped entity's id deciding which; the returned
        // DTO reflects what the repository stored, including a newly generated id.
        AppUserLogin appUserLogin = appUserLoginMapper.toEntity(appUserLoginDTO);
        appUserLogin = appUserLoginRepository.save(appUserLogin);
        return appUserLoginMapper.toDto(appUserLogin);
    }

    @Override
    public Optional<AppUserLoginDTO> partialUpdate(AppUserLoginDTO appUserLoginDTO) {
        log.debug("Request to partially update AppUserLogin : {}", appUserLoginDTO);

        // Returns empty when no record has the DTO's id; otherwise the mapper copies fields onto
        // the loaded entity before it is saved and mapped back. Spring Data rejects a null id here
        // with an exception instead of returning empty.
        return appUserLoginRepository
            .findById(appUserLoginDTO.getId())
            .map(existingAppUserLogin -> {
                appUserLoginMapper.partialUpdate(existingAppUserLogin, appUserLoginDTO);

                return existingAppUserLogin;
            })
            .map(appUserLoginRepository::save)
            .map(appUserLoginMapper::toDto);
    }

    @Override
    @Transactional(readOnly = true)
    public Page<AppUserLoginDTO> findAll(Pageable pageable) {
        log.debug("Request to get all AppUserLogins");
        // Maps each entity on the page while keeping the page's size, number and total count.
        return appUserLoginRepository.findAll(pageable).map(appUserLoginMapper::toDto);
    }

    @Override
    @Transactional(readOnly = true)
    public Optional<AppUserLoginDTO> findOne(Long id) {
        log.debug("Request to get AppUserLogin : {}", id);
        return appUserLoginRepository.findById(id).map(appUserLoginMapper::toDto);
    }

    @Override
    public void delete(Long id) {
        log.debug("Request to delete AppUserLogin : {}", id);
        appUserLoginRepository.deleteById(id);
    }

    @Override
    public Optional<AppUserLoginDTO> findByToken(String authToken) {
        log.debug("Request to find AppUserLogin by token");
        // Runs in the class-level read-write transaction, unlike the other two lookups, which are
        // marked read-only.
        return appUserLoginRepository.findByToken(authToken).map(appUserLoginMapper::toDto);
    }
}
