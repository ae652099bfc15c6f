/*
 * Builds a CustomerSeekBar with no tBackground, a mileage of 100 and progress 30. It measures and
 * lays the bar out at 600 by 100, then draws it into a bitmap. The test passes if drawing throws
 * nothing.
 */
package com.talrarix.base.common.widget.seekbar;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The miles slider of the booking's mileage dialogs, normal and elder; their layouts give it no tBackground. */
@RunWith(RobolectricTestRunner.class)
public class CustomerSeekBarTest {

    @Test
    public void theSliderDrawsWithoutABubbleBackground() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomerSeekBar bar = new CustomerSeekBar(activity);
        bar.setMemberMileage(100);
        bar.setProgress(30);
        // Exact specs and a layout give the bar real bounds, so the draw call reaches the code
        // that places the thumb.
        bar.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 600, 100);

        bar.draw(new Canvas(Bitmap.createBitmap(600, 100, Bitmap.Config.ARGB_8888)));
    }
}
