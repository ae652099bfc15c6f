package com.zalnolia.talrarix.changedate.normal.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.zalnolia.talrarix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Add trip submitted with no date: the field's error line reads on the page (a contrast of 4.5 to 1 or more). */
@RunWith(RobolectricTestRunner.class)
public class ChangeDateAddTravelActivityTest {

    @Test
    public void theMissingDateIsToldInTextThatReadsOnThePage() {
        ChangeDateAddTravelActivity add = Robolectric.buildActivity(ChangeDateAddTravelActivity.class,
                ChangeDateAddTravelActivity.createIntent(RuntimeEnvironment.getApplication(), false, false, false, false)).setup().visible().get();
        add.findViewById(R.id.bt_dialog_conn_travel_submit).performClick();
        TextView error = add.findViewById(R.id.et_checkin_add_travel_date).findViewById(R.id.TextInputLayout_error);
        assertEquals("Choose the flight date", error.getText().toString());
        double contrast = contrast(error.getCurrentTextColor(), ((ColorDrawable) add.getWindow().getDecorView().getBackground()).getColor());
        assertTrue("contrast " + contrast, contrast >= 4.5);
    }

    /** The contrast (1 to 21) of text of this colour, its alpha laid over the background, on that background; the tests of readable text share it. */
    public static double contrast(int text, int back) {
        float t = Color.luminance(ColorUtils.blendARGB(back, text | 0xFF000000, Color.alpha(text) / 255f)), b = Color.luminance(back);
        return (Math.max(t, b) + 0.05) / (Math.min(t, b) + 0.05);
    }
}
