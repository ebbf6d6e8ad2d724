package com.norsalor.liquidation.upl.service;

import com.norsalor.liquidation.upl.service.dto.FavoriteDistributorDTO;

/**
 * Service Interface for managing {@link com.norsalor.liquidation.upl.domain.FavoriteDistributor}.
 */
public interface FavoriteDistributorService {
    /**
     * Save a favoriteDistributor; saving the same user and distributor again updates the row.
     *
     * @param favoriteDistributorDTO the entity to save.
     * @return the persisted entity.
     */
    FavoriteDistributorDTO save(FavoriteDistributorDTO favoriteDistributorDTO);
}
