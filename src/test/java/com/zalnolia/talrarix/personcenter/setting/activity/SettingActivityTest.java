/*
 * Robolectric tests of the settings screen. The first builds it with no user logged in and checks
 * which rows are hidden or shown. The second feeds showVersion version models built around the
 * app's own version code and checks which dialog fragment appears. Each version case builds a
 * fresh activity, so a dialog left from an earlier case can't be counted.
 */
package com.zalnolia.talrarix.personcenter.setting.activity;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.talrarix.base.model.common.VersionModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.DialogAlertFragment;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import app.util.AppUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings: what a guest sees, and the answer to "check for a new version". */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void guestHasNoSecurityOrLogoutRow() {
        // Nothing in this test logs a user in, so the screen is built in its guest state.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.GONE, settings.findViewById(R.id.tv_safe_setting).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.tv_login_out).getVisibility());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.tv_language).getVisibility());
    }

    @Test
    public void onlyANewerVersionOffersTheUpdate() {
        // The app's own version code as a long, so that current + 1 below is the next number: "42"
        // gives 42 and 43.
        long current = Long.parseLong(AppUtil.getAppVersionCode());

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Both fields equal the current code, so no update is due: only the plain alert may
        // appear, not the confirm dialog.
        settings.showVersion(version(String.valueOf(current), String.valueOf(current)));
        assertTrue(shown(settings, DialogAlertFragment.class));
        assertFalse(shown(settings, DialogConfirmFragment.class));

        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // A new_version one ahead is enough on its own to bring up the confirm dialog.
        settings.showVersion(version(String.valueOf(current + 1), String.valueOf(current)));
        assertTrue(shown(settings, DialogConfirmFragment.class));

        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // A new_handle_version one ahead, with new_version unchanged, is enough too.
        settings.showVersion(version(String.valueOf(current), String.valueOf(current + 1)));
        assertTrue(shown(settings, DialogConfirmFragment.class));
    }

    private static VersionModel version(String newVersion, String newHandleVersion) {
        VersionModel model = new VersionModel();
        model.new_version = newVersion;
        model.new_handle_version = newHandleVersion;
        model.d = "new version";
        model.de = "new version";
        return model;
    }

    private static boolean shown(SettingActivity settings, Class<? extends Fragment> dialog) {
        // Idling the main looper first runs the pending fragment transactions from showVersion;
        // without it the fragment manager may not list the dialog yet.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : settings.getSupportFragmentManager().getFragments()) {
            if (dialog.isInstance(fragment)) return true;
        }
        return false;
    }
}
