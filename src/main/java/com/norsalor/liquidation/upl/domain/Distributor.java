/*
 * Maps the distributor table: a code, a name and a Boolean status, plus a many-to-one link to the
 * AppUser it is assigned to and a one-to-one link to its Address. Neither link declares a cascade,
 * so the user and the address have to be saved before a distributor that points to them is
 * flushed. Equality rests on the generated id, and toString leaves both links out.
 */
package com.norsalor.liquidation.upl.domain;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;

/**
 * A distributor where products are scanned; appUser is the user it is assigned to.
 */
@Entity
@Table(name = "distributor")
public class Distributor implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "id")
    private Long id;

    @Column(name = "code")
    private String code;

    @Column(name = "name")
    private String name;

    @Column(name = "status")
    private Boolean status;

    /**
     * Many distributors can point to one user; by JPA's default naming the foreign key column is
     * app_user_id.
     */
    @ManyToOne
    private AppUser appUser;

    /**
     * unique = true puts a unique constraint on the join column, address_id by default, so no two
     * distributors can reference the same address row. The link is not marked required, so a
     * distributor may have no address.
     */
    @OneToOne
    @JoinColumn(unique = true)
    private Address address;

    public Long getId() {
        return this.id;
    }

    public Distributor id(Long id) {
        this.setId(id);
        return this;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCode() {
        return this.code;
    }

    public Distributor code(String code) {
        this.setCode(code);
        return this;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return this.name;
    }

    public Distributor name(String name) {
        this.setName(name);
        return this;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the boxed Boolean, which is null for rows that have no status.
     */
    public Boolean getStatus() {
        return this.status;
    }

    public Distributor status(Boolean status) {
        this.setStatus(status);
        return this;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public AppUser getAppUser() {
        return this.appUser;
    }

    public Distributor appUser(AppUser appUser) {
        this.setAppUser(appUser);
        return this;
    }

    public void setAppUser(AppUser appUser) {
        this.appUser = appUser;
    }

    public Address getAddress() {
        return this.address;
    }

    public Distributor address(Address address) {
        this.setAddress(address);
        return this;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Distributor)) {
            return false;
        }
        // Uses the same id rule as the other entities: only two instances holding the same
        // non-null id are equal.
        return id != null && id.equals(((Distributor) o).id);
    }

    @Override
    public int hashCode() {
        return getClass().hashCode();
    }

    // prettier-ignore
    @Override
    public String toString() {
        // Prints only the distributor's own columns; the user and address links are not printed.
        return "Distributor{" +
            "id=" + getId() +
            ", code='" + getCode() + "'" +
            ", name='" + getName() + "'" +
            ", status='" + getStatus() + "'" +
            "}";
    }
}
