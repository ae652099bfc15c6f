/*
 * Gives a PassengerEModel a kind P and a kind C identity, then checks getTicketBookBirthday
 * without a birthday and again with one set.
 */
package com.talrarix.elder.common.model.passenger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

/** The birthday the elder booking sends (DateOfBirth): the given one, else the one in the ID card number. */
@RunWith(RobolectricTestRunner.class)
public class PassengerEModelTest {

    @Test
    public void bookingBirthdayComesFromTheIdCardWhenNoneIsGiven() {
        PassengerEModel passenger = new PassengerEModel();
        ArrayList<PassengerEModel.IdentityInfosBean> identities = new ArrayList<>();
        identities.add(identity("P", "E12345678"));
        // The expected result comes from this kind C number, not from the P entry listed before
        // it.
        identities.add(identity("C", "11010519491231002X"));
        passenger.setIdentityInfos(identities);
        assertEquals("1949-12-31", passenger.getTicketBookBirthday());

        // Once a birthday is set, it is returned instead of the one from the card.
        passenger.setBirthday("1980-01-02");
        assertEquals("1980-01-02", passenger.getTicketBookBirthday());
    }

    /**
     * Builds one identity entry from a kind code and a number.
     */
    private static PassengerEModel.IdentityInfosBean identity(String kind, String number) {
        PassengerEModel.IdentityInfosBean identity = new PassengerEModel.IdentityInfosBean();
        identity.setIdentityKind(kind);
        identity.setIdentityNo(number);
        return identity;
    }
}
