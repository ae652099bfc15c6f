package com.zalnolia.talrarix.model;

/**
 * One room guest of a hotel reservation being edited; the row's inputs write back into it.
 */
public class HotelReservationModifyModel {

    private String firstName;
    private String lastName;

    public HotelReservationModifyModel(String firstName, String lastName) {
        this.firstName = firstName;
        this.lastName = lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }
}
