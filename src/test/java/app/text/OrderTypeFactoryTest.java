/*
 * Builds the order-type grid with OrderTypeFactory.buildOrderTypes and checks that each cell's
 * title is not blank and is not shared with any other cell.
 */
package app.text;

import android.content.Context;

import com.zalnolia.talrarix.model.OrderTypeModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The order-type grid of All orders. */
@RunWith(RobolectricTestRunner.class)
public class OrderTypeFactoryTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void everyCellOfTheGridNamesItsOwnType() {
        Set<String> names = new HashSet<>();
        // Set.add returns false on a repeated title, so a duplicate fails with the type and title
        // in the message. Titles are trimmed first, so whitespace alone cannot make two titles
        // differ.
        for (OrderTypeModel type : OrderTypeFactory.buildOrderTypes(context, true)) {
            String name = type.getTitle().toString().trim();
            assertFalse(type.getOrderType(), name.isEmpty());
            assertTrue(type.getOrderType() + " " + name, names.add(name));
        }
    }
}
