package com.talrarix.base.common.layout;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The frequent flyer card field of the passenger forms groups the number as it is typed or filled in. */
@RunWith(RobolectricTestRunner.class)
public class MemberCardLayoutTest {

    @Test
    public void aCardNumberShowsInGroupsAndIsReadWithoutTheSpaces() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MemberCardLayout card = new MemberCardLayout(activity);

        card.setTextText("100000000001");
        assertEquals("1000 0000 0001", card.getInputView().getText().toString());
        assertEquals("100000000001", card.getTextString());

        // a space typed on its own is refused; the grouping's own spaces stay
        card.getInputView().getText().append(" ");
        assertEquals("1000 0000 0001", card.getInputView().getText().toString());
    }

    @Test
    public void deletingBackOverTheFirstSpaceDropsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MemberCardLayout card = new MemberCardLayout(activity);

        for (char c : "12345".toCharArray()) {
            card.getInputView().getText().append(c);
        }
        assertEquals("1234 5", card.getInputView().getText().toString());
        // two backspaces: the 5, then the 4 before the space
        card.getInputView().getText().delete(5, 6);
        card.getInputView().getText().delete(3, 4);
        assertEquals("123", card.getInputView().getText().toString());
        assertEquals(3, card.getInputView().getSelectionStart());
    }
}
