package com.zalnolia.talrarix.model.checkin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Check-in seat choice: a passenger holding a paid or free reserved seat is warned before taking another one. */
@RunWith(RobolectricTestRunner.class)
public class CheckInSeatTipTest {

    @Test
    public void reservedSeatWarnsOnlyForAnotherSeat() {
        CheckInPersonModel paid = new CheckInPersonModel();
        paid.asrSeat = "12C";
        paid.seatEmdFlag = "Y";
        assertTrue(paid.showSeatEmdTip("14A"));
        assertFalse(paid.showSeatEmdTip("12C"));
        assertFalse(paid.showSeatFreeTip("14A"));

        CheckInPersonModel free = new CheckInPersonModel();
        free.asrSeat = "31K";
        free.seatFreeFlag = "Y";
        assertTrue(free.showSeatFreeTip("32A"));
        assertFalse(free.showSeatFreeTip("31K"));

        // No seat reserved: nothing to warn about.
        CheckInPersonModel none = new CheckInPersonModel();
        none.seatEmdFlag = "Y";
        none.seatFreeFlag = "Y";
        assertFalse(none.showSeatEmdTip("14A"));
        assertFalse(none.showSeatFreeTip("14A"));
    }
}
