/*
 * Spring Data repository providing standard CRUD and paging for Address entities by Long id.
 */
package com.norsalor.liquidation.upl.repository;

import com.norsalor.liquidation.upl.domain.Address;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface AddressRepository extends JpaRepository<Address, Long> {
}
