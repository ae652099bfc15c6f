/*
 * Creates a fresh BankEditTextField before each test and configures it with a grouping flag and a
 * listener that records every reported text. It then checks the shown text, the caret and the last
 * reported value after typing, deleting and setting text.
 */
package com.talrarix.base.view;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The bank card number field of the card payment: digits in groups of four as they are typed. */
@RunWith(RobolectricTestRunner.class)
public class BankEditTextFieldTest {

    private BankEditTextField field;
    /**
     * Keeps every reported text in order, and the tests read only the last one.
     */
    private final List<String> heard = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        field = new BankEditTextField(activity, Robolectric.buildAttributeSet().build());
    }

    @Test
    public void typedDigitsAreGroupedByFour() {
        field.configure(true, heard::add);
        // Appending one character at a time formats on each keystroke, so 13 digits end as three
        // groups of four plus one.
        for (char c : "6222020200112".toCharArray()) {
            field.getText().append(c);
        }
        assertEquals("6222 0202 0011 2", field.getText().toString());
        // The caret has to stay at the end even though spaces were inserted before it.
        assertEquals(field.getText().length(), field.getSelectionStart());
        assertEquals("6222 0202 0011 2", heard.get(heard.size() - 1));
    }

    @Test
    public void deletingASeparatorTakesTheDigitBeforeIt() {
        field.configure(true, heard::add);
        field.setText("12345678");
        assertEquals("1234 5678", field.getText().toString());

        // Deletes the space at index 4 of "1234 5678". The field also drops the 4 before it, and
        // regrouping "1235678" gives "1235 678".
        field.getText().delete(4, 5);
        assertEquals("1235 678", field.getText().toString());

        // Clearing the field must still report the empty string.
        field.setText("");
        assertEquals("", heard.get(heard.size() - 1));
    }

    @Test
    public void withoutGroupingTheTextStaysAsTyped() {
        field.configure(false, heard::add);
        field.setText("12345678");
        assertEquals("12345678", field.getText().toString());
        assertEquals("12345678", heard.get(heard.size() - 1));
    }
}
