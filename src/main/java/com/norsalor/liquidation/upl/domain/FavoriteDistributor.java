/*
 * Maps the favorite_distributor table, which joins AppUser and Distributor and also carries a
 * favorite flag. The row's key is a FavoriteDistributorKey whose two ids come from the linked user
 * and distributor through @MapsId. As a result, the same two columns act as both the primary key
 * and the foreign keys.
 */
package com.norsalor.liquidation.upl.domain;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.MapsId;
import javax.persistence.Table;

/**
 * A distributor an app user has marked as favourite (or unmarked); one row per user and
 * distributor.
 */
@Entity
@Table(name = "favorite_distributor")
public class FavoriteDistributor implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The composite key. Its two parts share the join columns declared below and are not stored as
     * separate columns.
     */
    @EmbeddedId
    private FavoriteDistributorKey id;

    @ManyToOne
    @MapsId("appUserId")
    @JoinColumn(name = "app_user_id")
    private AppUser appUser;

    @ManyToOne
    @MapsId("distributorId")
    @JoinColumn(name = "distributor_id")
    private Distributor distributor;

    /**
     * A nullable Boolean, so a row can hold true, false or null.
     */
    @Column(name = "favorite")
    private Boolean favorite;

    public FavoriteDistributorKey getId() {
        return id;
    }

    public void setId(FavoriteDistributorKey id) {
        this.id = id;
    }

    public AppUser getAppUser() {
        return appUser;
    }

    public void setAppUser(AppUser appUser) {
        this.appUser = appUser;
    }

    public Distributor getDistributor() {
        return distributor;
    }

    public void setDistributor(Distributor distributor) {
        this.distributor = distributor;
    }

    public Boolean getFavorite() {
        return favorite;
    }

    public void setFavorite(Boolean favorite) {
        this.favorite = favorite;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FavoriteDistributor)) {
            return false;
        }
        // Compares the whole composite key, and FavoriteDistributorKey compares its two ids by
        // value.
        return id != null && id.equals(((FavoriteDistributor) o).id);
    }

    @Override
    public int hashCode() {
        return getClass().hashCode();
    }

    // prettier-ignore
    @Override
    public String toString() {
        // Reads the two ids from the key and not from the linked entities, and prints null for
        // both when no key is set yet.
        return "FavoriteDistributor{" +
            "appUserId=" + (id == null ? null : id.getAppUserId()) +
            ", distributorId=" + (id == null ? null : id.getDistributorId()) +
            ", favorite='" + getFavorite() + "'" +
            "}";
    }
}
