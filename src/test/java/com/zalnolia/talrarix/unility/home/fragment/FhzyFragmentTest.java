package com.zalnolia.talrarix.unility.home.fragment;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.personcenter.login.activity.LoginActivity;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The member tab for a user who is not logged in: its logged-out part, the title above the content, login on the prompt, the mileage words. */
@RunWith(RobolectricTestRunner.class)
public class FhzyFragmentTest {

    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    @Test
    public void loggedOutTabShowsTheLoginPrompt() {
        // The page request waits on a scheduler that never runs, so nothing goes to the network.
        TestScheduler never = new TestScheduler();
        RxJavaPlugins.setNewThreadSchedulerHandler(scheduler -> never);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Added and shown as HomeActivity shows its tabs.
        FhzyFragment fragment = new FhzyFragment();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment, "air_fhzy").show(fragment).commit();
        shadowOf(Looper.getMainLooper()).idle();
        View root = fragment.getView();

        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_no_login).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.ll_logged_in).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.ll_logged_in_member_equity).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.rl_zy_mall).getVisibility());
        // and none of the logged-in part's rows: the miles expiring soon stay hidden with it
        assertFalse(root.findViewById(R.id.tv_mature_mileage).isShown());
        // Logged out, the content sits below the title instead of scrolling under it.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) root.findViewById(R.id.nested_scroll_view).getLayoutParams();
        assertEquals(R.id.tv_title, params.getRules()[RelativeLayout.BELOW]);

        root.findViewById(R.id.tv_to_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();   // runs the click debouncer's re-enable too
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        // Mall asks for the login first; Miles for cash opens its page.
        root.findViewById(R.id.tv_zy_mall).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        root.findViewById(R.id.mileage_consumption_two).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(WebViewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
