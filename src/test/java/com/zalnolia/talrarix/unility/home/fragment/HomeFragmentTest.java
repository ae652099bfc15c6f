package com.zalnolia.talrarix.unility.home.fragment;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.PreferenceUtils2;
import com.zalnolia.talrarix.personcenter.member.activity.MemberInfoActivity;

import app.user.UserSession;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab: the home page stored by an earlier visit, and the signed-in member's toolbar icons. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @After
    public void cleanUp() {
        PreferenceUtils2.putString("home_local_last", "");
        UserSession.logout();
    }

    @Test
    public void aStoredHomePageWithoutBackgroundShows() throws InterruptedException {
        // A guest's stored home page that names no background picture.
        PreferenceUtils2.putString("home_local_last",
                "{\"storeDate\":\"" + DateUtils.addDays(DateUtils.getCurrentDate(), 30) + "\"}");
        HomeFragment home = open();
        // As the presenter calls it once the stored page is read.
        home.onVisibilityChanged(true);
        assertTrue(home.isVisible());
    }

    @Test
    public void theBirthdayIconOpensTheMemberInfo() throws InterruptedException {
        UserSession.saveUserFromJson("{\"userId\":\"u1\",\"festivalUrl\":\"/festival.png\"}");
        AppCompatActivity activity = (AppCompatActivity) open().getActivity();
        View birthday = activity.findViewById(R.id.iv_user_birthday);
        assertTrue(birthday.isShown());
        birthday.performClick();
        assertEquals(MemberInfoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static HomeFragment open() throws InterruptedException {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeFragment home = new HomeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // Lets the stored page, read on a thread of its own, reach the main looper.
        for (int i = 0; i < 5; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        return home;
    }
}
