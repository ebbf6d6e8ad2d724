/*
 * Spring Data repository for AppUserLogin records, adding a lookup by token string.
 */
package com.norsalor.liquidation.upl.repository;

import com.norsalor.liquidation.upl.domain.AppUserLogin;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface AppUserLoginRepository extends JpaRepository<AppUserLogin, Long> {
    /**
     * Derived query matching the token column exactly; it gives an empty Optional when none match
     * and throws if several rows match.
     */
    Optional<AppUserLogin> findByToken(String token);
}
