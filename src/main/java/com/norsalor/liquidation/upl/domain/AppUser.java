/*
 * Maps the app_user table: one row per user with the email used for matching, organisational codes
 * and names, a Role stored by name and a Boolean status. Each field has a getter, a setter and a
 * fluent method named after the field that calls the setter and returns this, so values can be
 * chained when building a user. Equality rests on the database id alone. toString prints every
 * column, and the class has no links to other entities.
 */
package com.norsalor.liquidation.upl.domain;

import com.norsalor.liquidation.upl.domain.enumeration.Role;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A user of the app, matched at sign-in by email; only active users (status true) get a token.
 */
@Entity
@Table(name = "app_user")
public class AppUser implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "id")
    private Long id;

    @Column(name = "email")
    private String email;

    @Column(name = "name")
    private String name;

    /**
     * Stored as a Long, so leading zeros in a value are not kept and non-numeric values cannot be
     * stored.
     */
    @Column(name = "ugdn")
    private Long ugdn;

    @Column(name = "territorycode")
    private String territorycode;

    @Column(name = "territory_name")
    private String territoryName;

    @Column(name = "cost_centre_code")
    private String costCentreCode;

    @Column(name = "cost_centre_name")
    private String costCentreName;

    @Column(name = "tm_ecn")
    private String tmECN;

    @Column(name = "sbu_code")
    private String sbuCode;

    @Column(name = "sbu_name")
    private String sbuName;

    /**
     * Stored as the constant's name rather than its position, so reordering the Role constants is
     * harmless, but renaming one leaves existing rows holding a name that no longer maps.
     */
    @Enumerated(EnumType.STRING)
    @Column(name = "role")
    private Role role;

    /**
     * A nullable Boolean, so a row can be true, false or null, and a check against TRUE treats
     * null the same as false.
     */
    @Column(name = "status")
    private Boolean status;

    public Long getId() {
        return this.id;
    }

    /**
     * Fluent setter: it goes through setId and returns this, so calls such as new
     * AppUser().email(e).role(r) can be chained. The other fluent methods below follow the same
     * pattern.
     */
    public AppUser id(Long id) {
        this.setId(id);
        return this;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getEmail() {
        return this.email;
    }

    public AppUser email(String email) {
        this.setEmail(email);
        return this;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getName() {
        return this.name;
    }

    public AppUser name(String name) {
        this.setName(name);
        return this;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getUgdn() {
        return this.ugdn;
    }

    public AppUser ugdn(Long ugdn) {
        this.setUgdn(ugdn);
        return this;
    }

    public void setUgdn(Long ugdn) {
        this.ugdn = ugdn;
    }

    public String getTerritorycode() {
        return this.territorycode;
    }

    public AppUser territorycode(String territorycode) {
        this.setTerritorycode(territorycode);
        return this;
    }

    public void setTerritorycode(String territorycode) {
        this.territorycode = territorycode;
    }

    public String getTerritoryName() {
        return this.territoryName;
    }

    public AppUser territoryName(String territoryName) {
        this.setTerritoryName(territoryName);
        return this;
    }

    public void setTerritoryName(String territoryName) {
        this.territoryName = territoryName;
    }

    public String getCostCentreCode() {
        return this.costCentreCode;
    }

    public AppUser costCentreCode(String costCentreCode) {
        this.setCostCentreCode(costCentreCode);
        return this;
    }

    public void setCostCentreCode(String costCentreCode) {
        this.costCentreCode = costCentreCode;
    }

    public String getCostCentreName() {
        return this.costCentreName;
    }

    public AppUser costCentreName(String costCentreName) {
        this.setCostCentreName(costCentreName);
        return this;
    }

    public void setCostCentreName(String costCentreName) {
        this.costCentreName = costCentreName;
    }

    public String getTmECN() {
        return this.tmECN;
    }

    public AppUser tmECN(String tmECN) {
        this.setTmECN(tmECN);
        return this;
    }

    public void setTmECN(String tmECN) {
        this.tmECN = tmECN;
    }

    public String getSbuCode() {
        return this.sbuCode;
    }

    public AppUser sbuCode(String sbuCode) {
        this.setSbuCode(sbuCode);
        return this;
    }

    public void setSbuCode(String sbuCode) {
        this.sbuCode = sbuCode;
    }

    public String getSbuName() {
        return this.sbuName;
    }

    public AppUser sbuName(String sbuName) {
        this.setSbuName(sbuName);
        return this;
    }

    public void setSbuName(String sbuName) {
        this.sbuName = sbuName;
    }

    public Role getRole() {
        return this.role;
    }

    public AppUser role(Role role) {
        this.setRole(role);
        return this;
    }

    public void setRole(Role role) {
        this.role = role;
    }

    /**
     * Returns the boxed value, which may be null, and unboxing null in a condition throws
     * NullPointerException. Boolean.TRUE.equals(isStatus()) treats null as not true.
     */
    public Boolean isStatus() {
        return this.status;
    }

    public AppUser status(Boolean status) {
        this.setStatus(status);
        return this;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    /**
     * Equal only when both users have the same non-null id, so two unsaved users are equal only if
     * they are the same object.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AppUser)) {
            return false;
        }
        return id != null && id.equals(((AppUser) o).id);
    }

    /**
     * Constant for the class, so the hash stays the same before and after the id is generated; as
     * a result all users share one hash bucket.
     */
    @Override
    public int hashCode() {
        return getClass().hashCode();
    }

    // prettier-ignore
    @Override
    public String toString() {
        // Prints only the columns of the row, and since AppUser holds no links to other entities,
        // printing it reaches nothing else.
        return "AppUser{" +
            "id=" + getId() +
            ", email='" + getEmail() + "'" +
            ", name='" + getName() + "'" +
            ", ugdn='" + getUgdn() + "'" +
            ", territorycode='" + getTerritorycode() + "'" +
            ", territoryName='" + getTerritoryName() + "'" +
            ", costCentreCode='" + getCostCentreCode() + "'" +
            ", costCentreName='" + getCostCentreName() + "'" +
            ", tmECN='" + getTmECN() + "'" +
            ", sbuCode='" + getSbuCode() + "'" +
            ", sbuName='" + getSbuName() + "'" +
            ", role='" + getRole() + "'" +
            ", status='" + isStatus() + "'" +
            "}";
    }
}
