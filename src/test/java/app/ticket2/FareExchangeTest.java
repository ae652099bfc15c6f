package app.ticket2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.constants.AppConstants;

import static org.junit.Assert.assertEquals;

/** The booking total shown again in the currency the user picked (the rate times the fare). */
@RunWith(RobolectricTestRunner.class)
public class FareExchangeTest {

    private final String label = AppConstants.currencyLabel;

    @After
    public void restoreCurrency() {
        AppConstants.currencyLabel = label;
    }

    @Test
    public void totalInThePickedCurrency() {
        AppConstants.currencyLabel = "US Dollar(USD)";
        // Cents are rounded up; a single decimal stays as it is.
        assertEquals("$20.25", TicketBookHelper.formatPrice(10.1234, 2));
        assertEquals("$31.5", TicketBookHelper.formatPrice(10.5, 3));
        AppConstants.currencyLabel = "Euro(EUR)";
        assertEquals("€12.0", TicketBookHelper.formatPrice(12, 1));
        // Won and yen have no minor unit.
        AppConstants.currencyLabel = "Won(KRW)";
        assertEquals("₩1001", TicketBookHelper.formatPrice(1000.2, 1));
        AppConstants.currencyLabel = "Yen(JPY)";
        assertEquals("JPY17", TicketBookHelper.formatPrice(0.5, 33.1));
        // The fare is already in yuan: nothing more to show.
        AppConstants.currencyLabel = "人民币(CNY)";
        assertEquals("", TicketBookHelper.formatPrice(1500, 1));
    }
}
