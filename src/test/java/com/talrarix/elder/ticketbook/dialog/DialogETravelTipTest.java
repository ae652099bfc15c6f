package com.talrarix.elder.ticketbook.dialog;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.talrarix.elder.R;
import com.talrarix.elder.common.model.unity.ETravelTipModel;
import com.talrarix.elder.ticketbook.ui.ETicketQryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The travel tips dialog, as check-in opens it with whatever travelTip the answer holds. */
@RunWith(RobolectricTestRunner.class)
public class DialogETravelTipTest {

    /** A travelTip with no tip groups (check-in parses "{}" to such a model) opens the dialog with its title and no rows. */
    @Test
    public void tipsWithoutContentOpenWithTheTitle() {
        ETicketQryActivity activity = Robolectric.buildActivity(ETicketQryActivity.class).setup().visible().get();
        DialogETravelTip.Companion.show(activity, new ETravelTipModel(), "Notice", null);
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(DialogETravelTip.class.getSimpleName());
        assertEquals("Notice", ((TextView) dialog.getDialog().findViewById(R.id.tv_title)).getText().toString());
    }
}
