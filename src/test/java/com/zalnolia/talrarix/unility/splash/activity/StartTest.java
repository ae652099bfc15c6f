/*
 * Walks the first start end to end: the Application must be MyApp, the launcher intent goes to the
 * splash, each started intent is fed into the next activity, the clause is agreed with tv_send,
 * and home must show its home tab and fragment. A second splash on the same launcher intent must
 * then go straight to home, so the agreement has to outlast the activity that recorded it. Every
 * hop goes through startedBy because the next screen may be started after a delay.
 */
package com.zalnolia.talrarix.unility.splash.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;

import com.zalnolia.talrarix.MyApp;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.unility.home.activity.HomeActivity;
import com.zalnolia.talrarix.unility.home.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: the Application from the manifest, the launcher, the privacy clause on a first start, then the home screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherReachesHomeThroughThePrivacyClauseOnlyOnTheFirstStart() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApp);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());

        Intent next = startedBy(Robolectric.buildActivity(SplashActivity.class, launch).setup().get());
        assertEquals(PrivacyClauseActivity.class.getName(), next.getComponent().getClassName());

        PrivacyClauseActivity privacy = Robolectric.buildActivity(PrivacyClauseActivity.class, next).setup().get();
        privacy.findViewById(R.id.tv_send).performClick();
        next = startedBy(privacy);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        // One simulated second lets delayed posts on the main thread run before the tab and
        // fragment are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(((RadioButton) home.findViewById(R.id.rb_home)).isChecked());
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fLayout) instanceof HomeFragment);

        // Once agreed, the launcher goes to the home screen directly.
        next = startedBy(Robolectric.buildActivity(SplashActivity.class, launch).setup().get());
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Runs the main looper (and lets the Rx timers, on their own threads, fire) until the activity starts another. */
    private static Intent startedBy(Activity activity) throws InterruptedException {
        // Ten rounds of 100 ms real sleep, each followed by one simulated second, give work on
        // other threads about one real second and the main looper ten simulated seconds.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
        }
        // Failing here with the activity's name beats returning null and failing later on a null
        // component.
        throw new AssertionError(activity.getClass().getSimpleName() + " started nothing");
    }
}
