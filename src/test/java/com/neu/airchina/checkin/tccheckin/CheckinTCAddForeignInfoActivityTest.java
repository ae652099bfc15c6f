package com.neu.airchina.checkin.tccheckin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** The passport information page of international check-in. */
@RunWith(RobolectricTestRunner.class)
public class CheckinTCAddForeignInfoActivityTest {

    /** Opened without its flights and passengers, the page closes. */
    @Test
    public void openedWithoutItsListsItCloses() {
        CheckinTCAddForeignInfoActivity screen = Robolectric.buildActivity(CheckinTCAddForeignInfoActivity.class).setup().get();
        assertTrue(screen.isFinishing());
    }
}
