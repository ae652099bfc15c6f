/*
 * Two checks on the login screen after switching from the SMS tab to abroad mode. The first fills
 * account, password, code and the agreement box, then clicks login. It expects no toast from the
 * input checks and then waits for the request's answer. The second presses the action bar back and
 * expects the login type choices to show again.
 */
package com.neu.airchina.register;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.zalnolia.talrarix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The abroad (account and password) login, entered with the SMS tab checked. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void abroadLoginReadsAccountAndPassword() throws InterruptedException {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.rb_sms_login).performClick();
        // The SMS tab is clicked before the abroad link, since abroad mode entered from the SMS
        // tab is the case under test.
        activity.findViewById(R.id.tv_abroad).performClick();
        ((EditText) activity.findViewById(R.id.et_account)).setText("jane.doe@example.com");
        ((EditText) activity.findViewById(R.id.et_password)).setText("Secret123");
        ((EditText) activity.findViewById(R.id.et_yanzhengma)).setText("4821");
        ((CheckBox) activity.findViewById(R.id.cb_agree_instruction)).setChecked(true);

        // The code field and the agreement box are filled too, so no input check on them can raise
        // a toast.
        activity.findViewById(R.id.bt_login).performClick();

        // No toast yet means no input check refused the form at the click.
        assertNull(ShadowToast.getTextOfLatestToast());
        // The login request runs on its own thread; its answer (a refusal or a network failure,
        // each told by a toast) is let in here, so that it reaches no later test.
        long deadline = System.currentTimeMillis() + 10000;
        // The loop polls every 20 ms for at most 10 seconds and stops at the first toast; reaching
        // the deadline does not fail the test.
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void actionBarBackLeavesAbroadModeWithTheLoginTypes() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.rb_sms_login).performClick();
        activity.findViewById(R.id.tv_abroad).performClick();

        // The back control is in the action bar's custom view, so it is found there rather than in
        // the content view.
        activity.getSupportActionBar().getCustomView().findViewById(R.id.layout_actionbar_left).performClick();

        // rg_way and ll_login_type_sms visible again mean abroad mode was left and the SMS login
        // type is back.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rg_way).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_login_type_sms).getVisibility());
    }
}
