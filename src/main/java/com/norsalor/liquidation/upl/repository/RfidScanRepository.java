/*
 * Spring Data repository for RfidScan, combining CRUD with specification-based filtering over the
 * RfidScan_ metamodel attributes.
 */
package com.norsalor.liquidation.upl.repository;

import com.norsalor.liquidation.upl.domain.RfidScan;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

@Repository
public interface RfidScanRepository extends JpaRepository<RfidScan, Long>, JpaSpecificationExecutor<RfidScan> {}
