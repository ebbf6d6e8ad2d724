/*
 * Carries a distributor's own columns plus its address and user between DistributorMapperImpl and
 * its callers; the fields are plain holders with no checks of their own.
 */
package com.norsalor.liquidation.upl.service.dto;

import java.io.Serializable;

/**
 * A DTO for the {@link com.norsalor.liquidation.upl.domain.Distributor} entity.
 */
public class DistributorDTO implements Serializable {

    private Long id;

    private String code;

    private String name;

    /**
     * Boxed, so it may be null; DistributorMapperImpl.partialUpdate reads a null here as leave
     * unchanged.
     */
    private Boolean status;

    private AddressDTO address;

    /**
     * DistributorMapperImpl.toDto puts only the user's id here, while the two product builders put
     * the whole user.
     */
    private AppUserDTO appUser;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public AddressDTO getAddress() {
        return address;
    }

    public void setAddress(AddressDTO address) {
        this.address = address;
    }

    public AppUserDTO getAppUser() {
        return appUser;
    }

    public void setAppUser(AppUserDTO appUser) {
        this.appUser = appUser;
    }
}
