/*
 * A Java-serializable address record with public fields, including separate countryCN, stateCN,
 * cityCN and streetCN values.
 */
package com.zalnolia.talrarix.model;

import java.io.Serializable;

public class ContactAddressModel implements Serializable {
    public String addressId;
    public String company;
    public String activeFlag;
    public String department;
    public String country;
    public String state;
    public String city;
    public String street;
    public String postalCode;
    public String countryCN;
    public String stateCN;
    public String cityCN;
    public String streetCN;
    public String addressType;

    public ContactAddressModel() {
    }

    /**
     * Fills only countryCN, street, cityCN, postalCode and stateCN; every other field, including
     * country and city, stays null.
     */
    public ContactAddressModel(String countryCN, String street, String cityCN, String postalCode, String stateCN) {
        this.countryCN = countryCN;
        this.street = street;
        this.cityCN = cityCN;
        this.postalCode = postalCode;
        this.stateCN = stateCN;
    }
}
