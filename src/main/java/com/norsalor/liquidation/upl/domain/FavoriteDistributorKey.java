/*
 * Holds the two ids that together identify a FavoriteDistributor row, embedded in that entity as
 * its primary key.
 */
package com.norsalor.liquidation.upl.domain;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Key of a favourite: the app user's id and the distributor's id.
 */
@Embeddable
public class FavoriteDistributorKey implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "app_user_id")
    private Long appUserId;

    @Column(name = "distributor_id")
    private Long distributorId;

    public Long getAppUserId() {
        return appUserId;
    }

    public void setAppUserId(Long appUserId) {
        this.appUserId = appUserId;
    }

    public Long getDistributorId() {
        return distributorId;
    }

    public void setDistributorId(Long distributorId) {
        this.distributorId = distributorId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FavoriteDistributorKey)) {
            return false;
        }
        FavoriteDistributorKey that = (FavoriteDistributorKey) o;
        // Compares both ids by value with null-safe Objects.equals. For example, keys (5, 9) and
        // (5, 9) are equal, while (5, 9) and (9, 5) are not.
        return Objects.equals(appUserId, that.appUserId) && Objects.equals(distributorId, that.distributorId);
    }

    @Override
    public int hashCode() {
        // Built from the same two ids that equals uses, so equal keys always hash alike, as hash
        // maps and the persistence context require.
        return Objects.hash(appUserId, distributorId);
    }
}
