/*
 * Creates a loading dialog and dismisses it at once, before the main looper has run anything the
 * creation posted. After the looper idles, the fragment must not be added and no dialog may be
 * showing.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** A request that fails at once dismisses its loading dialog before the dialog's add has run. */
@RunWith(RobolectricTestRunner.class)
public class DialogLoadingFragmentTest {

    @Test
    public void aDismissBeforeTheAddStillClosesTheDialog() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        DialogLoadingFragment loading = DialogLoadingFragment.newInstance(activity, false);
        loading.dismissDialog();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(loading.isAdded());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog is null when no dialog was ever shown, which also counts as closed.
        assertFalse(dialog != null && dialog.isShowing());
    }
}
