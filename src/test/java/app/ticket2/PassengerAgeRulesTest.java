/*
 * Checks TicketBookHelper's age rules for booking on the exact-day boundaries. It covers the
 * passenger type from a birthday and a departure date, and typing a PassengerModel from an
 * identity card number. It also covers the birthday window each type may enter and the window from
 * an age-range rule string.
 */
package app.ticket2;

import com.zalnolia.talrarix.model.PassengerModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/** Booking's passenger types by age on the departure date, and the birthday range each type may enter. */
@RunWith(RobolectricTestRunner.class)
public class PassengerAgeRulesTest {

    @Test
    public void typeFollowsTheAgeOnTheDepartureDay() {
        // Born 2010-03-01, the passenger turns 12 on the departure day 2022-03-01 and is an adult.
        // Born one day later, they are still 11 and a child. The same one-day edge at age 2 splits
        // child from infant.
        assertEquals("ADT", TicketBookHelper.getPassengerTypeByBirthday("2010-03-01", "2022-03-01"));
        assertEquals("CNN", TicketBookHelper.getPassengerTypeByBirthday("2010-03-02", "2022-03-01"));
        assertEquals("CNN", TicketBookHelper.getPassengerTypeByBirthday("2020-03-01", "2022-03-01"));
        assertEquals("INF", TicketBookHelper.getPassengerTypeByBirthday("2020-03-02", "2022-03-01"));

        // A passenger without a birthday takes it from the Chinese identity card number.
        PassengerModel passenger = new PassengerModel();
        PassengerModel.IdentityInfosBean card = new PassengerModel.IdentityInfosBean();
        // Kind "C" with no birthday set. The standard 18-digit card layout puts the birth date
        // 20100302 at digits 7 to 14, so on 2022-03-01 the age is 11 and the type is CNN.
        card.setIdentityKind("C");
        card.setIdentityNo("110105201003020017");
        passenger.getIdentityInfos().add(card);
        TicketBookHelper.setPassengerTypeByAge(passenger, "2022-03-01");
        assertEquals("CNN", passenger.getRealPassengerType());
        assertEquals(11, passenger.getRealAge());
    }

    @Test
    public void birthdayRangeOfEachType() {
        PassengerModel child = new PassengerModel();
        child.setRealPassengerType("CNN");
        // A child's window runs from the day after the 12-year cut-off to the day of the 2-year
        // one: 2010-03-02 to 2020-03-01 for departure 2022-03-01. An infant's window runs from
        // 2020-03-02 up to the departure day itself.
        assertArrayEquals(new String[]{"2010-03-02", "2020-03-01"}, TicketBookHelper.getBirthdayRange(child, "2022-03-01", false));

        PassengerModel infant = new PassengerModel();
        infant.setRealPassengerType("INF");
        assertArrayEquals(new String[]{"2020-03-02", "2022-03-01"}, TicketBookHelper.getBirthdayRange(infant, "2022-03-01", false));

        PassengerModel adult = new PassengerModel();
        adult.setRealPassengerType("ADT");
        // With the last argument true, the latest birthday depends on the adult's age. A
        // 15-year-old's is 2010-03-01, 12 years back, and a 30-year-old's is 2004-03-01, 18 years
        // back. With false, the 12-year limit holds whatever the age.
        adult.setRealAge(15);
        assertArrayEquals(new String[]{"1900-01-01", "2010-03-01"}, TicketBookHelper.getBirthdayRange(adult, "2022-03-01", true));
        adult.setRealAge(30);
        assertArrayEquals(new String[]{"1900-01-01", "2004-03-01"}, TicketBookHelper.getBirthdayRange(adult, "2022-03-01", true));
        assertArrayEquals(new String[]{"1900-01-01", "2010-03-01"}, TicketBookHelper.getBirthdayRange(adult, "2022-03-01", false));
    }

    @Test
    public void ageRangeRuleGivesTheBirthdayWindow() {
        // The rule "12,18" gives birthdays from 2004-03-02 to 2010-03-01 for departure 2022-03-01.
        // A rule without a comma gives two nulls.
        assertArrayEquals(new String[]{"2004-03-02", "2010-03-01"}, TicketBookHelper.splitDateRange("12,18", "2022-03-01"));
        assertArrayEquals(new String[]{null, null}, TicketBookHelper.splitDateRange("12", "2022-03-01"));
    }
}
