/*
 * Drives the Skip button of WelcomeActivity opened with isFirst set and checks which screen starts
 * next. The skip helper builds the activity, clicks Skip, runs pending main-thread work, requires
 * the activity to be finishing, and returns the started intent. With no user set, home is
 * expected. With user u1 and lock preferences stored under that user's id, the gesture lock screen
 * is expected with loginValidGesture true. The @After method clears the user so the second case's
 * sign-in does not carry over.
 */
package com.neu.airchina.activity;

import android.content.Intent;
import android.os.Looper;

import com.neu.airchina.HomeActivity;
import com.neu.airchina.common.PreferenceUtils;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.settingactivity.safe.gesturelock.GestureLockActivity;
import com.neu.talrarix.model.UserInfo;
import com.zalnolia.talrarix.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Skip on the first-launch introduction opens the gesture lock only for a user who set one, else home. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @After
    public void logout() {
        UserManager.getInstance().setUserInfo(null);
    }

    @Test
    public void skipOpensHomeWithoutGestureLock() {
        Intent next = skip();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void skipOpensGestureLockWhenSet() {
        UserInfo user = new UserInfo();
        user.setUserId("u1");
        UserManager.getInstance().setUserInfo(user);
        // The preference keys begin with the user id, so they must use the same u1 as the user
        // above; both the stored answer and the enabled flag are written.
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), "u1lock_answer_number_two", "1236");
        PreferenceUtils.putBoolean(RuntimeEnvironment.getApplication(), "u1is_lock_answer", true);

        Intent next = skip();
        assertEquals(GestureLockActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("loginValidGesture", false));
    }

    private static Intent skip() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class).putExtra("isFirst", true);
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class, intent).setup().get();
        activity.findViewById(R.id.tv_skip).performClick();
        // Idling runs any work the click posted to the main thread before the finishing state and
        // the started intent are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }
}
