/*
 * Price groups, each carrying a lowercase snake_case text value from getValue. That value differs
 * from name(), e.g. SUPER_DISTRIBUTOR gives "super_distributor".
 */
package com.norsalor.liquidation.upl.domain.enumeration;

public enum PriceGroup {
    DEALER("dealer"),
    DISTRIBUTOR("distributor"),
    SUPER_DISTRIBUTOR("super_distributor"),
    UNIMART_FRANCHISEE("unimart_franchisee"),
    TEA_PARTIES("tea_parties");

    private final String value;

    PriceGroup(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }
}
