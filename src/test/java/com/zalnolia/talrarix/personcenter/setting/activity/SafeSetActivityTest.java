package com.zalnolia.talrarix.personcenter.setting.activity;

import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.CompoundButton;

import com.zalnolia.talrarix.R;

import app.common.UserSession;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SafeSetActivityTest {

    @After
    public void tearDown() {
        UserSession.setCurrentUser(null);
    }

    /** The gesture lock: the switch opens the set dialog, and the same four dots drawn twice turn the lock on. */
    @Test
    public void sameGestureDrawnTwiceTurnsTheLockOn() throws InterruptedException {
        UserSession.saveUserFromJson("{\"userId\":\"U1\"}");
        SafeSetActivity screen = Robolectric.buildActivity(SafeSetActivity.class).setup().get();
        CompoundButton lock = screen.findViewById(R.id.button_gesture).findViewById(R.id.switch_button);
        lock.setPressed(true);   // a finger's tap: the row acts only on a pressed switch
        lock.performClick();
        lock.setPressed(false);
        idle();

        View pad = null;
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (window.findViewById(R.id.gesture_view) != null) pad = window.findViewById(R.id.gesture_view);
        }
        draw(pad, 1, 2, 3, 6);
        idle();
        draw(pad, 1, 2, 3, 6);
        idle();

        assertTrue(lock.isChecked());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_update_gpwd).getVisibility());
    }

    /** On a phone with a fingerprint reader, the screen brought back with no one logged in opens with the fingerprint switch off. */
    @Test
    public void withNoUserTheFingerprintSwitchShowsOff() {
        ((ShadowFingerprintManager) Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class))).setIsHardwareDetected(true);
        SafeSetActivity screen = Robolectric.buildActivity(SafeSetActivity.class).setup().get();
        CompoundButton finger = screen.findViewById(R.id.button_finger_print).findViewById(R.id.switch_button);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.button_finger_print).getVisibility());
        assertFalse(finger.isChecked());
    }

    /** Draws through the dots (1 to 9, left to right, top to bottom) of the pad's 3x3 grid. */
    private static void draw(View pad, int... dots) {
        float cell = Math.min(pad.getWidth(), pad.getHeight()) / 3f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= dots.length; i++) {
            int dot = dots[Math.min(i, dots.length - 1)] - 1;
            float x = (pad.getWidth() - 3 * cell) / 2 + cell * (dot % 3 + 0.5f);
            float y = (pad.getHeight() - 3 * cell) / 2 + cell * (dot / 3 + 0.5f);
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == dots.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, x, y, 0));
        }
    }

    /** Lets the dialog's half-second steps (Rx timers on their own threads) run. */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
