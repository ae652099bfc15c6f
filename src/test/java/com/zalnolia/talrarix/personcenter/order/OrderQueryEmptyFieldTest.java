/*
 * Opens OrderQueryActivity with every field empty, taps query, and idles the main looper so the
 * debounced click runs. The resulting toast must name the order number, the first empty field
 * checked. firstText returns the text of the first TextView found depth-first in the toast's view,
 * or null when there is none.
 */
package com.zalnolia.talrarix.personcenter.order;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.personcenter.order.activity.OrderQueryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The order query names the first empty field it refuses, with the field's hint from the layout. */
@RunWith(RobolectricTestRunner.class)
public class OrderQueryEmptyFieldTest {

    private static String firstText(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = firstText(((ViewGroup) view).getChildAt(i));
                if (text != null) return text;
            }
        }
        return null;
    }

    @Test
    public void emptyOrderNumberIsNamed() {
        OrderQueryActivity activity = Robolectric.buildActivity(OrderQueryActivity.class).setup().get();

        activity.findViewById(R.id.btn_query).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Only the first TextView in the toast is read, so the message must be the first text in
        // its layout.
        assertEquals("Enter the order number", firstText(ShadowToast.getLatestToast().getView()));
    }
}
