package com.norsalor.liquidation.upl.service.dto;

import com.norsalor.liquidation.upl.domain.enumeration.Role;

import java.io.Serializable;

/**
 * A DTO for the {@link com.norsalor.liquidation.upl.domain.AppUser} entity.
 */
public class AppUserDTO implements Serializable {

    private Long id;

    private String email;

    private String name;

    private Long ugdn;

    private String territorycode;

    private String territoryName;

    private String costCentreCode;

    private String costCentreName;

    private String tmECN;

    private String sbuCode;

    private String sbuName;

    private Role role;

    private Boolean status;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getUgdn() {
        return ugdn;
    }

    public void setUgdn(Long ugdn) {
        this.ugdn = ugdn;
    }

    public String getTerritorycode() {
        return territorycode;
    }

    public void setTerritorycode(String territorycode) {
        this.territorycode = territorycode;
    }

    public String getTerritoryName() {
        return territoryName;
    }

    public void setTerritoryName(String territoryName) {
        this.territoryName = territoryName;
    }

    public String getCostCentreCode() {
        return costCentreCode;
    }

    public void setCostCentreCode(String costCentreCode) {
        this.costCentreCode = costCentreCode;
    }

    public String getCostCentreName() {
        return costCentreName;
    }

    public void setCostCentreName(String costCentreName) {
        this.costCentreName = costCentreName;
    }

    public String getTmECN() {
        return tmECN;
    }

    public void setTmECN(String tmECN) {
        this.tmECN = tmECN;
    }

    public String getSbuCode() {
        return sbuCode;
    }

    public void setSbuCode(String sbuCode) {
        this.sbuCode = sbuCode;
    }

    public String getSbuName() {
        return sbuName;
    }

    public void setSbuName(String sbuName) {
        this.sbuName = sbuName;
    }

    public Role getRole() {
        return role;
    }

    public void setRole(Role role) {
        this.role = role;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }
}
