/*
 * Spring Data repository for Distributor, with specification queries and lookups limited to rows
 * whose status is true.
 */
package com.norsalor.liquidation.upl.repository;

import com.norsalor.liquidation.upl.domain.Distributor;

import java.util.List;
import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

@Repository
public interface DistributorRepository extends JpaRepository<Distributor, Long>, JpaSpecificationExecutor<Distributor> {
    /**
     * Derived query that follows the appUser association to its id; rows with a false or null
     * status are excluded.
     */
    List<Distributor> findAllByAppUserIdAndStatusIsTrue(Long appUserId);

    /**
     * Only an active distributor is found; an inactive code gives an empty Optional.
     */
    Optional<Distributor> findByCodeAndStatusIsTrue(String code);
}
