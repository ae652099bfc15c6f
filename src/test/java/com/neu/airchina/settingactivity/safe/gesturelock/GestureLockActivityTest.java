/*
 * Signs in user u1, opens the gesture lock screen and draws the same four-point stroke twice on
 * its grid with synthetic touch events. Preferences are read with keys that start with the user id
 * u1. After the first stroke, only the first answer is stored and the lock flag stays false. The
 * second stroke sets the flag and stores the second answer.
 */
package com.neu.airchina.settingactivity.safe.gesturelock;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.neu.airchina.common.PreferenceUtils;
import com.neu.airchina.common.UserManager;
import com.neu.talrarix.model.UserInfo;
import com.zalnolia.talrarix.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Setting a gesture lock: the first drawing has to be repeated, only the repeat saves the lock. */
@RunWith(RobolectricTestRunner.class)
public class GestureLockActivityTest {

    @After
    public void signOut() {
        UserManager.getInstance().setUserInfo(null);
    }

    @Test
    public void secondMatchingDrawingSavesTheLock() {
        UserInfo user = new UserInfo();
        user.setUserId("u1");
        UserManager.getInstance().setUserInfo(user);
        GestureLockActivity activity = Robolectric.buildActivity(GestureLockActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View grid = activity.findViewById(R.id.gesture_lock_view_group);

        draw(grid, 1, 2, 3, 6);
        assertEquals("1,2,3,6", PreferenceUtils.getString(activity, "u1lock_answer_number_one", ""));
        assertFalse(PreferenceUtils.getBoolean(activity, "u1is_lock_answer", false));

        draw(grid, 1, 2, 3, 6);
        assertTrue(PreferenceUtils.getBoolean(activity, "u1is_lock_answer", false));
        assertEquals("1,2,3,6", PreferenceUtils.getString(activity, "u1lock_answer_number_two", ""));
    }

    /** One stroke through the given points of the 3x3 grid (1 top left .. 9 bottom right). */
    private static void draw(View grid, int... points) {
        // Treats the grid as a square of three equal cells centred in the view. For example, a 900
        // by 1200 view gives 300-pixel cells, left 0 and top 150.
        float size = Math.min(grid.getWidth(), grid.getHeight()) / 3f;
        float left = (grid.getWidth() - size * 3) / 2f;
        float top = (grid.getHeight() - size * 3) / 2f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i++) {
            // The column is (p-1)%3 and the row is (p-1)/3. For the view above, point 6 gives
            // column 2 and row 1, so x = 0+600+150 = 750 and y = 150+300+150 = 600.
            float x = left + size * ((points[i] - 1) % 3) + size / 2f;
            float y = top + size * ((points[i] - 1) / 3) + size / 2f;
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            grid.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
            if (i == points.length - 1) {
                // The stroke ends with an UP at the last point, and all events share one
                // timestamp.
                grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
