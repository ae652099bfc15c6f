/*
 * Calls TicketBookHelper.checkIdentityValidity with a passenger, one of their documents and a
 * route Bundle, then compares the two flags it returns. route sets whether the trip is
 * international, with departure 2022-03-01 and return 2022-03-10. passenger and document build a
 * complete baseline, and each check then empties a single field of it. The first flag marks a
 * document that expires before the last departure, the second marks missing required data.
 */
package app.ticket2;

import android.os.Bundle;

import com.zalnolia.talrarix.model.PassengerModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertArrayEquals;

/**
 * Before booking, each passenger's document is checked: {expires before the last departure,
 * required data missing}. What is required depends on the route and the document kind.
 */
@RunWith(RobolectricTestRunner.class)
public class PassengerDocumentCheckTest {

    @Test
    public void domesticIdCardNeedsTheChineseNameOnly() {
        Bundle bundle = route("0");
        PassengerModel passenger = passenger();
        PassengerModel.IdentityInfosBean card = document("C", null);
        // An identity card of kind "C" with no valid date passes on a domestic route, with both
        // flags false.
        assertArrayEquals(new boolean[]{false, false}, TicketBookHelper.checkIdentityValidity(passenger, card, bundle));

        // Clearing the Chinese name raises the missing-data flag.
        passenger.setCnLastName("");
        passenger.setCnFirstName("");
        assertArrayEquals(new boolean[]{false, true}, TicketBookHelper.checkIdentityValidity(passenger, card, bundle));

        passenger = passenger();
        // An empty phone also counts as missing data.
        passenger.setPassengerPhone("");
        assertArrayEquals(new boolean[]{false, true}, TicketBookHelper.checkIdentityValidity(passenger, card, bundle));
    }

    @Test
    public void passportNeedsEnglishNameGenderAndValidity() {
        Bundle bundle = route("0");
        PassengerModel passenger = passenger();
        // A passport valid to 2030 passes. In the next check, an expiry of 2022-03-05, after
        // departure but before the 2022-03-10 return, sets only the first flag.
        assertArrayEquals(new boolean[]{false, false},
                TicketBookHelper.checkIdentityValidity(passenger, document("P", "2030-01-01"), bundle));
        // Expired before the return flight.
        assertArrayEquals(new boolean[]{true, false},
                TicketBookHelper.checkIdentityValidity(passenger, document("P", "2022-03-05"), bundle));

        // For a passport, an empty gender counts as missing data, and so does an empty English
        // name below.
        passenger.setGender("");
        assertArrayEquals(new boolean[]{false, true},
                TicketBookHelper.checkIdentityValidity(passenger, document("P", "2030-01-01"), bundle));
        passenger = passenger();
        passenger.setLastName("");
        passenger.setFirstName("");
        assertArrayEquals(new boolean[]{false, true},
                TicketBookHelper.checkIdentityValidity(passenger, document("P", "2030-01-01"), bundle));
    }

    @Test
    public void internationalRouteNeedsTheValidDateAndBirthday() {
        Bundle bundle = route("1");
        PassengerModel passenger = passenger();
        assertArrayEquals(new boolean[]{false, false},
                TicketBookHelper.checkIdentityValidity(passenger, document("P", "2030-01-01"), bundle));
        // On an international route, an empty valid date is reported as missing data, not as an
        // expiry.
        assertArrayEquals(new boolean[]{false, true},
                TicketBookHelper.checkIdentityValidity(passenger, document("P", ""), bundle));
        // A birthday is required there too.
        passenger.setBirthday("");
        assertArrayEquals(new boolean[]{false, true},
                TicketBookHelper.checkIdentityValidity(passenger, document("P", "2030-01-01"), bundle));
    }

    private static Bundle route(String international) {
        Bundle bundle = new Bundle();
        bundle.putString("isInterNational", international);
        bundle.putString("startDate", "2022-03-01");
        bundle.putString("backDate", "2022-03-10");
        return bundle;
    }

    private static PassengerModel passenger() {
        PassengerModel passenger = new PassengerModel();
        // Every field these checks read is filled, so the baseline passenger and document give
        // false, false.
        passenger.setPassengerPhone("13912345678");
        passenger.setCnLastName("王");
        passenger.setCnFirstName("芳");
        passenger.setLastName("WANG");
        passenger.setFirstName("FANG");
        passenger.setGender("F");
        passenger.setNationalityId("CN");
        passenger.setBirthday("1990-05-06");
        return passenger;
    }

    private static PassengerModel.IdentityInfosBean document(String kind, String validDate) {
        PassengerModel.IdentityInfosBean document = new PassengerModel.IdentityInfosBean();
        document.setIdentityKind(kind);
        // The same number is used for every document kind.
        document.setIdentityNo("E1234567");
        document.setIdentityValidDate(validDate);
        document.setPassportCountry("CN");
        return document;
    }
}
