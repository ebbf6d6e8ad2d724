/*
 * Stores a user's favorite flag for a distributor. The one operation maps the incoming DTO to an
 * entity, saves it through the repository and maps the saved entity back, all inside the
 * class-level transaction.
 */
package com.norsalor.liquidation.upl.service.impl;

import com.norsalor.liquidation.upl.domain.FavoriteDistributor;
import com.norsalor.liquidation.upl.repository.FavoriteDistributorRepository;
import com.norsalor.liquidation.upl.service.FavoriteDistributorService;
import com.norsalor.liquidation.upl.service.dto.FavoriteDistributorDTO;
import com.norsalor.liquidation.upl.service.mapper.FavoriteDistributorMapper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Service Implementation for managing {@link FavoriteDistributor}.
 */
@Service
@Transactional
public class FavoriteDistributorServiceImpl implements FavoriteDistributorService {

    private final Logger log = LoggerFactory.getLogger(FavoriteDistributorServiceImpl.class);

    private final FavoriteDistributorRepository favoriteDistributorRepository;

    private final FavoriteDistributorMapper favoriteDistributorMapper;

    /**
     * Both collaborators come in through the constructor, so Spring injects them once and they
     * never change afterwards.
     */
    public FavoriteDistributorServiceImpl(
        FavoriteDistributorRepository favoriteDistributorRepository,
        FavoriteDistributorMapper favoriteDistributorMapper
    ) {
        this.favoriteDistributorRepository = favoriteDistributorRepository;
        this.favoriteDistributorMapper = favoriteDistributorMapper;
    }

    /**
     * Runs in the read-write transaction from the class annotation; a runtime exception during the
     * save rolls it back.
     */
    @Override
    public FavoriteDistributorDTO save(FavoriteDistributorDTO favoriteDistributorDTO) {
        log.debug("Request to save FavoriteDistributor : {}", favoriteDistributorDTO);
        FavoriteDistributor favoriteDistributor = favoriteDistributorMapper.toEntity(favoriteDistributorDTO);
        // The repository's returned instance is used rather than the input, so values set while
        // saving reach the caller.
        favoriteDistributor = favoriteDistributorRepository.save(favoriteDistributor);
        return favoriteDistributorMapper.toDto(favoriteDistributor);
    }
}
