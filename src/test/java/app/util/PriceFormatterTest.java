/*
 * Checks PriceFormatter as the booking and order screens use it. It composes a fare from cash and
 * mileage strings with the localised currency and mileage words, normalises number strings, and
 * does decimal arithmetic on strings and doubles.
 */
package app.util;

import android.content.Context;

import com.talrarix.base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** Prices as the booking and order screens print them: cash, mileage, or cash plus mileage. */
@RunWith(RobolectricTestRunner.class)
public class PriceFormatterTest {

    @Test
    public void fareOfCashAndMileage() {
        Context context = RuntimeEnvironment.getApplication();
        String rmb = context.getString(R.string.string_rmb);
        String miles = context.getString(R.string.mileages);

        // Trailing zeros are dropped, so "1280.00" prints as 1280, and the mileage follows after
        // "+". With null mileage only the cash shows, and with zero cash only the miles show.
        // Non-numeric cash with no mileage prints as currency and 0.
        assertEquals(rmb + " 1280+2000 " + miles,
                PriceFormatter.formatPriceMileageFromStrings(context, "1280.00", "2000", "", false, 0.7f).toString());
        assertEquals(rmb + " 99.5", PriceFormatter.formatPriceMileageFromStrings(context, "99.50", null, "", false, 0.7f).toString());
        assertEquals("2000 " + miles, PriceFormatter.formatPriceMileageFromStrings(context, "0", "2000", "", false, 0.7f).toString());
        assertEquals(rmb + " 0", PriceFormatter.formatPriceMileageFromStrings(context, "abc", "", "", false, 0.7f).toString());
    }

    @Test
    public void numberStringsAreNormalised() {
        // "null" and "0.0" both become "0", and "12.50" becomes "12.5". normalizeNumberString
        // passes "n/a" through unchanged, while toPlainStringSafe turns it into "0".
        assertEquals("0", PriceFormatter.normalizeNumberString("null"));
        assertEquals("0", PriceFormatter.normalizeNumberString("0.0"));
        assertEquals("12.5", PriceFormatter.normalizeNumberString("12.50"));
        assertEquals("n/a", PriceFormatter.normalizeNumberString("n/a"));
        assertEquals("0", PriceFormatter.toPlainStringSafe("n/a"));
        assertEquals("1200", PriceFormatter.toPlainString2(1200.0));
    }

    @Test
    public void arithmeticStaysExactAndARemainderNeverGoesBelowZero() {
        // The zero delta makes 0.1 + 0.2 have to equal 0.3 exactly, which plain double addition
        // (0.30000000000000004) would not. subtractStrings of 20 minus 29.5 gives 0.0 rather than
        // -9.5.
        assertEquals(0.3, PriceFormatter.addDoubles(0.1, 0.2), 0.0);
        assertEquals(70.5, PriceFormatter.subtractStrings("100", "29.5"), 0.0);
        assertEquals(0.0, PriceFormatter.subtractStrings("20", "29.5"), 0.0);
        assertEquals("37.5", PriceFormatter.multiplyStrings("2.5", "15"));
        assertEquals("0.25", PriceFormatter.divideStrings("1", "4"));
    }
}
