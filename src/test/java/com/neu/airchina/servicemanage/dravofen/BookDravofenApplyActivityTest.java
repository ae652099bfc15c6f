/*
 * Signs in a stub user and opens the application screen with trip and passenger extras that
 * include no seat class. It fills every form field and tag, ticks the agreement and taps apply.
 * With no server set, the request fails; the test polls the main looper until a dialog appears and
 * expects the network-timeout message, which shows that the form passed its checks and a request
 * went out.
 */
package com.neu.airchina.servicemanage.dravofen;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.Gson;
import com.neu.airchina.common.UserManager;
import com.neu.talrarix.model.UserInfo;
import com.zalnolia.talrarix.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A filled-in application is sent even when the trip came without some of its details (here its seat class). */
@RunWith(RobolectricTestRunner.class)
public class BookDravofenApplyActivityTest {

    /**
     * Runs after each test even when it fails, so the user set in the test does not leak into
     * later tests in the same process.
     */
    @After
    public void signOut() {
        UserManager.getInstance().setUserInfo(null);
    }

    @Test
    public void applicationWithoutSeatClassIsSent() throws Exception {
        // The user is parsed by Gson from JSON holding only userId, so every other field keeps its
        // default value.
        UserManager.getInstance().setUserInfo(new Gson().fromJson("{\"userId\":\"U1\"}", UserInfo.class));
        // Every extra is a string, the travel age included; no seat-class extra is put at all.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookDravofenApplyActivity.class)
                .putExtra("flight_name", "ZHAO/XIAOYU").putExtra("birthday", "2016-05-01").putExtra("travelAge", "9")
                .putExtra("identifyKind", "NI").putExtra("passengerID", "110101201605010012")
                .putExtra("flight_num", "CA1501").putExtra("departure_airport", "PEK").putExtra("arrival_airport", "SHA")
                .putExtra("departureDate", "2027-01-10").putExtra("ticketNo", "999-1234567802").putExtra("channel", "1");
        BookDravofenApplyActivity activity = Robolectric.buildActivity(BookDravofenApplyActivity.class, intent).setup().get();
        // Choice fields carry their codes in view tags rather than text, so the test sets the tags
        // directly instead of opening the pickers.
        activity.findViewById(R.id.tv_sex).setTag("F");
        activity.findViewById(R.id.tv_card_type).setTag("NI");
        type(activity, R.id.et_email, "zhaomin@example.com");
        type(activity, R.id.et_start_username_cn, "赵敏");
        type(activity, R.id.et_start_username, "ZHAO/MIN");
        // The contact at departure and the contact at arrival each get their own relation tag and
        // card-type tag, alongside the typed names, phone, card number and address.
        activity.findViewById(R.id.tv_start_user_relation).setTag("1");
        type(activity, R.id.et_start_user_phone, "13912345678");
        activity.findViewById(R.id.tv_start_card_type).setTag("PP");
        type(activity, R.id.et_start_card_number, "E12345678");
        type(activity, R.id.et_start_address, "Beijing");
        type(activity, R.id.et_end_username_cn, "钱芳");
        type(activity, R.id.et_end_username, "QIAN/FANG");
        activity.findViewById(R.id.tv_end_user_relation).setTag("2");
        type(activity, R.id.et_end_user_phone, "13912345679");
        activity.findViewById(R.id.tv_end_card_type).setTag("PP");
        type(activity, R.id.et_end_card_number, "E87654321");
        type(activity, R.id.et_end_address, "Shanghai");
        type(activity, R.id.et_user_name, "Zhao Min");
        type(activity, R.id.et_user_phone, "13912345678");
        ((CheckBox) activity.findViewById(R.id.cb_agree_instruction)).setChecked(true);
        // Resets dialog tracking so that the polling loop below can only find a dialog raised by
        // the apply tap.
        ShadowDialog.reset();

        activity.findViewById(R.id.tv_um_apply).performClick();

        // No server is set, so the request that went out comes back as timed out.
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() == null; i++) {
            // Up to 100 rounds of 50 ms, about five seconds, give the request's background work
            // time to end; each idle then runs whatever result it posted to the main thread.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // If no dialog appeared, null is compared with the expected text, so the test fails with
        // an assertion message rather than a NullPointerException.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.rf_net_time_out),
                dialog == null ? null : ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    /**
     * Casting to TextView lets the same helper fill EditText fields; setText needs no focus or key
     * events.
     */
    private static void type(BookDravofenApplyActivity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
