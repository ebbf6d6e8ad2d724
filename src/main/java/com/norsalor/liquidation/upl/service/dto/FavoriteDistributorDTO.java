/*
 * Links a user to a distributor with a favorite flag; FavoriteDistributorServiceImpl.save maps it
 * to an entity, stores it and maps the stored entity back.
 */
package com.norsalor.liquidation.upl.service.dto;

import java.io.Serializable;

/**
 * A DTO for the {@link com.norsalor.liquidation.upl.domain.FavoriteDistributor} entity.
 */
public class FavoriteDistributorDTO implements Serializable {

    private AppUserDTO appUser;

    private DistributorDTO distributor;

    /**
     * Boxed, so a caller can send no value at all; nothing in this class gives it a default.
     */
    private Boolean favorite;

    public AppUserDTO getAppUser() {
        return appUser;
    }

    public void setAppUser(AppUserDTO appUser) {
        this.appUser = appUser;
    }

    public DistributorDTO getDistributor() {
        return distributor;
    }

    public void setDistributor(DistributorDTO distributor) {
        this.distributor = distributor;
    }

    public Boolean getFavorite() {
        return favorite;
    }

    public void setFavorite(Boolean favorite) {
        this.favorite = favorite;
    }
}
