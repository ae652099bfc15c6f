package com.talrarix.elder.home.ui;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.talrarix.elder.R;
import com.zalnolia.talrarix.personcenter.login.activity.LoginActivity;

import app.booking3.AppTypeManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The elder home: it opens on its home page, and each tab of rg_button shows its own page. */
@RunWith(RobolectricTestRunner.class)
public class EHomeActivityTest {

    /** Opening the elder home makes the elder UI the app's type; the next test starts in the normal one. */
    @After
    public void backToTheNormalApp() {
        AppTypeManager.setAppType("NORMAL");
    }

    @Test
    public void tabsShowTheirOwnPages() {
        EHomeActivity activity = Robolectric.buildActivity(EHomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(EHomePageFragment.class, shown(activity));

        activity.findViewById(R.id.rb_travel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(EHomeTravelFragment.class, shown(activity));

        activity.findViewById(R.id.rb_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(EMineFragment.class, shown(activity));

        activity.findViewById(R.id.rb_home).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(EHomePageFragment.class, shown(activity));
    }

    /** Signed out, the personal centre's login prompt opens the login page (it opened nothing). */
    @Test
    public void theMinePagesLoginPromptOpensLogin() {
        EHomeActivity activity = Robolectric.buildActivity(EHomeActivity.class).setup().get();
        activity.findViewById(R.id.rb_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tv_click_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    private static Class<?> shown(EHomeActivity activity) {
        Class<?> shown = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                assertNull("one page at a time", shown);
                shown = fragment.getClass();
            }
        }
        return shown;
    }
}
