package com.zalnolia.talrarix.common.dialogfragment.ticket_book;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnolia.talrarix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The passenger count sheet reports the adult, child and infant counts that were tapped. */
@RunWith(RobolectricTestRunner.class)
public class DialogPersonFragmentTest {

    @Test
    public void twoAdultsAndOneChildAreReported() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        String[] counts = new String[3];
        DialogPersonFragment.show(activity, "1", "0", "0", false, (adults, children, infants) -> {
            counts[0] = adults;
            counts[1] = children;
            counts[2] = infants;
        });
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = ((DialogPersonFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("DialogPersonFragment")).getView();

        sheet.findViewById(R.id.rb_adt_two).performClick();
        sheet.findViewById(R.id.rb_child_one).performClick();
        sheet.findViewById(R.id.btn_confirm).performClick();

        assertEquals("2", counts[0]);
        assertEquals("1", counts[1]);
        assertEquals("0", counts[2]);
    }
}
