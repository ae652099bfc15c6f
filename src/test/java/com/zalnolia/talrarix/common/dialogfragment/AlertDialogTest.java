package com.zalnolia.talrarix.common.dialogfragment;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The confirm dialog as the system brings it back with a recreated screen. */
@RunWith(RobolectricTestRunner.class)
public class AlertDialogTest {

    /** Brought back through its empty constructor (no text, no buttons, Back taken) it could not be closed: it closes. */
    @Test
    public void aDialogBroughtBackWithoutItsButtonsCloses() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup().visible();
        new AlertDialog().showDialog(controller.get().getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag(AlertDialog.class.getSimpleName()));
        controller.pause().stop().destroy();
    }
}
