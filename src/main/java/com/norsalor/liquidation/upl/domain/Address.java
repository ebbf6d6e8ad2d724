/*
 * Maps the address table with only a database-generated id; Distributor links to it one to one.
 */
package com.norsalor.liquidation.upl.domain;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A distributor's address.
 */
@Entity
@Table(name = "address")
public class Address implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * IDENTITY lets the database assign the id on insert, so the id stays null on a new Address
     * until its row is written.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "id")
    private Long id;

    public Long getId() {
        return this.id;
    }

    public Address id(Long id) {
        this.setId(id);
        return this;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Two addresses are equal only when both carry the same non-null id, so an unsaved instance is
     * equal only to itself.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Address)) {
            return false;
        }
        return id != null && id.equals(((Address) o).id);
    }

    /**
     * Returns the same value for every Address, so the hash does not change when the id is
     * assigned on insert and a saved entity stays findable in a hash set.
     */
    @Override
    public int hashCode() {
        return getClass().hashCode();
    }

    // prettier-ignore
    @Override
    public String toString() {
        return "Address{" +
            "id=" + getId() +
            "}";
    }
}
