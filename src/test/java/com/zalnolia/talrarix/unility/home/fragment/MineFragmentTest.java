/*
 * Adds a MineFragment to a bare activity, once with no user and once with a user saved from JSON,
 * then taps entries and checks which activity each tap starts. The logged-out test also checks the
 * login entry and the "--" placeholders for wallet and mileage. tearDown clears the current user
 * after each test.
 */
package com.zalnolia.talrarix.unility.home.fragment;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.personcenter.gold_center.activity.GoldCenterActivity;
import com.zalnolia.talrarix.personcenter.login.activity.LoginActivity;
import com.zalnolia.talrarix.personcenter.wallet.activity.WalletHomeActivity;

import app.common.UserSession;

import org.junit.After;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Test
    public void loggedOutShowsTheLoginEntryWhichOpensLogin() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment and creates its view before returning, so its views can
        // be found through the activity straight away.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new MineFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        View login = activity.findViewById(R.id.tv_click_login);
        assertEquals(View.VISIBLE, login.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.cl_person_center).getVisibility());
        // With no user signed in, the wallet and mileage fields are expected to read the
        // placeholder "--".
        assertEquals("--", ((TextView) activity.findViewById(R.id.tv_wallet)).getText().toString());
        assertEquals("--", ((TextView) activity.findViewById(R.id.tv_mileage)).getText().toString());

        login.performClick();
        shadowOf(Looper.getMainLooper()).idle();   // runs the click debouncer's re-enable too
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Runs after each test regardless of order; clearing the current user keeps the user saved by
     * the signed-in test from reaching another test in the same run.
     */
    @After
    public void tearDown() {
        UserSession.setCurrentUser(null);
    }

    @Test
    public void signedInWalletAndSignInTapsOpenTheirScreens() {
        // The user is saved before the activity and fragment are built, so the fragment finds a
        // signed-in session when it creates its view.
        UserSession.saveUserFromJson("{\"userId\":\"U1\"}");
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new MineFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.tv_wallet).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(WalletHomeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Each getNextStartedActivity call takes the next intent off the queue, so this check sees
        // only the screen started by the tv_right tap.
        activity.findViewById(R.id.tv_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(GoldCenterActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
