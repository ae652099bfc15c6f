/*
 * Checks the OrderStatusModel that OrderHelper.buildOrderStatus builds from an order type, a
 * context and status strings. Robolectric runs the tests so that string resources resolve against
 * the application. Each test reads the model's flags and texts and compares the texts with strings
 * fetched by resource id from the same context. A changed resource text therefore changes both
 * sides of a comparison alike.
 */
package app.text;

import android.content.Context;

import com.talrarix.base.model.order.OrderStatusModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The status line of an order card, chosen from the order's type and its status codes. */
@RunWith(RobolectricTestRunner.class)
public class OrderHelperTest {

    /**
     * Robolectric's application context is used both to build the models and to fetch the expected
     * strings, so both sides resolve the same resources.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void unpaidServiceOrderShowsItsPayDeadline() {
        // After the context come status code "1", an empty second code and a full timestamp. The
        // expected description carries only the hour and minute, "10:25", of "2024-05-06
        // 10:25:00".
        OrderStatusModel model = OrderHelper.buildOrderStatus(3, context, "1", "", "2024-05-06 10:25:00");
        assertTrue(model.isToPay());
        assertEquals(context.getString(2131823359, "10:25"), model.getStatusDesc());
        assertEquals(context.getString(2131825758), model.getStatusName());
    }

    @Test
    public void statusCodesOfTheDefaultGroup() {
        // A status written with a decimal, "5.0", is still expected to read as canceled for type
        // 4.
        assertTrue(OrderHelper.buildOrderStatus(4, context, "5.0", "", "").isCanceled());
        assertTrue(OrderHelper.buildOrderStatus(14, context, "6", "", "").isReturned());
        OrderStatusModel done = OrderHelper.buildOrderStatus(3, context, "13", "", "");
        assertTrue(done.isSuccess());
        assertFalse(done.isToPay());

        // An unrecognised type 999 is expected to give a model with no status name and no pay
        // flag, even with status codes set.
        OrderStatusModel unknown = OrderHelper.buildOrderStatus(999, context, "1", "2", "");
        assertNull(unknown.getStatusName());
        assertFalse(unknown.isToPay());
    }

    @Test
    public void typeWithWaitingAndReturnTimes() {
        // This overload takes two more strings, here "30" and "18:00". With them, status "3" marks
        // the order used and not successful, while the five-argument call below gives success.
        OrderStatusModel used = OrderHelper.buildOrderStatus(53, context, "3", "", "", "30", "18:00");
        assertTrue(used.isHasUsed());
        assertFalse(used.isSuccess());
        assertTrue(OrderHelper.buildOrderStatus(53, context, "3", "", "").isSuccess());

        // With both extra strings, status "6" puts the later one, "18:00", into the description.
        // With "18:00" as the only extra string, a different resource without arguments is
        // expected.
        assertEquals(context.getString(2131825901, "18:00"),
                OrderHelper.buildOrderStatus(53, context, "6", "", "", "30", "18:00").getStatusDesc());
        assertEquals(context.getString(2131825898),
                OrderHelper.buildOrderStatus(53, context, "6", "", "", "18:00").getStatusDesc());
    }
}
