package com.neu.talrarix.mileage;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The photo preview opens even when no photo was saved at its fixed path. */
@RunWith(RobolectricTestRunner.class)
public class MileageShowImageActivityTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes as a phone does: no file, no bitmap
    public void opensWithoutSavedPhoto() {
        MileageShowImageActivity activity = Robolectric.buildActivity(MileageShowImageActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(activity.isFinishing());
    }
}
