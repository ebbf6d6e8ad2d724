/*
 * Spring Data repository for AppUser, supporting CRUD, specification-based dynamic queries and
 * lookup by email.
 */
package com.norsalor.liquidation.upl.repository;

import com.norsalor.liquidation.upl.domain.AppUser;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

@Repository
public interface AppUserRepository extends JpaRepository<AppUser, Long>, JpaSpecificationExecutor<AppUser> {

    /**
     * Exact-match derived query; if more than one user shares an email, Spring Data throws.
     */
    Optional<AppUser> findByEmail(String email);
}
