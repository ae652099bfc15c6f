/*
 * Checks Validator.validate for each document type code and Validator.isPhoneNumber for each area
 * code.
 */
package app.util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Passenger document and phone checks that booking and registration rest on. */
@RunWith(RobolectricTestRunner.class)
public class ValidatorTest {

    @Test
    public void idCardNeedsItsCheckCharacter() {
        // An 18-character ID is accepted only with a matching check character, in upper or lower
        // case. Changing it to "1", or dropping to 16 characters, fails.
        assertTrue(Validator.validate("C", "11010519491231002X"));
        assertTrue(Validator.validate("C", "11010519491231002x"));
        assertFalse(Validator.validate("C", "110105194912310021"));
        assertFalse(Validator.validate("C", "1101051949123100"));
    }

    @Test
    public void passportAndUnknownTypes() {
        // A passport ("P") needs a letter and 7 digits, and lowercase is accepted. An unknown type
        // accepts letters but rejects a hyphen.
        assertTrue(Validator.validate("P", "e1234567"));
        assertFalse(Validator.validate("P", "E12"));
        assertTrue(Validator.validate("XX", "ABC"));
        assertFalse(Validator.validate("XX", "A-B"));
    }

    @Test
    public void chinesePhoneNumbersAreElevenDigits() {
        // Area code 86 needs 11 digits starting with a valid prefix, so 13 passes and 12 fails.
        // Another area code accepts 5 digits but not null.
        assertTrue(Validator.isPhoneNumber("86", "13912345678"));
        assertFalse(Validator.isPhoneNumber("86", "12912345678"));
        assertTrue(Validator.isPhoneNumber("852", "12345"));
        assertFalse(Validator.isPhoneNumber("852", null));
    }
}
