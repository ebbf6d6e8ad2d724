package com.norsalor.liquidation.upl.repository;

import com.norsalor.liquidation.upl.domain.FavoriteDistributor;
import com.norsalor.liquidation.upl.domain.FavoriteDistributorKey;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

/**
 * Favourites are keyed by (app user id, distributor id), so saving the same pair again updates it.
 */
@Repository
public interface FavoriteDistributorRepository extends JpaRepository<FavoriteDistributor, FavoriteDistributorKey> {}
