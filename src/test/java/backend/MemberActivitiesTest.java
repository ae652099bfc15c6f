/*
 * Runs member features through the app's own presenters against the backend whose setting
 * Backend.start() returns. Each presenter reports to Screen, an activity that implements four view
 * interfaces and only records what it is shown. signIn gives every test a fresh backend setting, a
 * newly registered member saved as the session, and a new Screen. Each test then calls a presenter
 * and waits with await until the matching Screen field is set. Before loading again, a test resets
 * that field to null, so the next wait sees only new results. signOut clears the session and the
 * setting after each test.
 */
package backend;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ServiceApi;
import app.lifecycle.ActivityLifecycleEvent;
import app.lifecycle.StateLiveData;
import app.prompt.PromptType;
import app.user.UserSession;

import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.model.DalmeRenActModel;
import com.zalnolia.talrarix.model.ExtRuleListModel;
import com.zalnolia.talrarix.model.ExtRuleOtherModel;
import com.zalnolia.talrarix.model.MileageDelayQryResultBean;
import com.zalnolia.talrarix.model.TalveVioModel;

import dalmeren.DalmeRenActPresenter;
import member.mileage.ExtRulePresenter;
import member.mileage.ExtensionTransactionPresenter;
import presenter.TalveVioPresenter;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static backend.TripJobsTest.call;
import static backend.TripJobsTest.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The member activities' jobs through the app's presenters to the stand-in: activities by tier, the mileage extension, a child's miles. */
@RunWith(RobolectricTestRunner.class)
public class MemberActivitiesTest {

    /**
     * A new Screen is built for each test in signIn. Every presenter in a test attaches to this
     * same instance.
     */
    private Screen screen;
    /**
     * The registered member's JSON; its ziYinNo is used as a child's parentMemberNum.
     */
    private JSONObject member;

    @Before
    public void signIn() throws Exception {
        System.setProperty(Backend.SETTING, Backend.start());
        // Each test registers its own member, so the backend's state for one test cannot leak into
        // another.
        member = call(ServiceApi.getInstance().register(map("phone", phone(), "areaCode", "86", "password", "abc12345")));
        UserSession.saveUserFromJson(member.toString());
        screen = Robolectric.buildActivity(Screen.class).setup().get();
    }

    @After
    public void signOut() {
        UserSession.logout();
        System.clearProperty(Backend.SETTING);
    }

    private static String phone() {
        // 8-digit suffix: 10000000 plus up to 89999998, for example 0.25 gives 22499999 + 10000000
        // = 32499999, so every phone has eleven digits.
        return "139" + (10000000 + (int) (Math.random() * 89999999));
    }

    @Test
    public void aNewMemberSeesTheActivitiesOfTheFirstTierOnly() {
        DalmeRenActPresenter activities = new DalmeRenActPresenter();
        activities.attachView(screen);
        // Under "0" a new member sees exactly one activity, with ID "M1".
        activities.loadActivities("0");
        await(() -> screen.activities != null);
        assertEquals(1, screen.activities.size());
        assertEquals("M1", screen.activities.get(0).getID());
        // Reset so the next await waits for the second load's list, not the first one.
        screen.activities = null;
        activities.loadActivities("2");                     // tier benefits: from Silver up
        await(() -> screen.activities != null);
        // The list is delivered but empty, not null.
        assertTrue(screen.activities.isEmpty());
    }

    @Test
    public void theExtensionIsSignedUpForOnceAYear() {
        ExtRulePresenter rules = new ExtRulePresenter();
        rules.attachView(screen);
        rules.loadExtRules();
        // showRuleList sets rules and signup together, so waiting on signup also covers rules.
        await(() -> screen.signup != null);
        // Status "0" before signing up; four rules are listed.
        assertEquals("0", screen.signup.getSignupStatus());
        assertEquals(4, screen.rules.size());
        rules.loadMemberStatus();
        // loadMemberStatus signs the member up; success shows as onDelaySuccess.
        await(() -> screen.delayed);
        screen.signup = null;
        rules.loadExtRules();
        await(() -> screen.signup != null);
        // After the sign-up the status reads "1".
        assertEquals("1", screen.signup.getSignupStatus());
        rules.loadMemberStatus();
        // tip is written by showRuleError, showTipDialog and showMessageDialog, so any of them
        // ends this wait.
        await(() -> screen.tip != null);                    // a second sign-up this year is refused

        ExtensionTransactionPresenter history = new ExtensionTransactionPresenter();
        history.attachView(screen);
        // LocalDate.toString is year-month-day in ISO form, so the first seven characters are year
        // and month. The query spans just the current month.
        String month = LocalDate.now().toString().substring(0, 7);
        history.queryExtensionTransactions(month, month);
        await(() -> screen.signups != null);
        assertEquals(1, screen.signups.size());
        // The one sign-up made above is listed with a 50% extension.
        assertEquals("50%", screen.signups.get(0).getExtensionPrecent());
    }

    @Test
    public void aRegisteredChildsMilesGoToTheParentOnceApplied() throws Exception {
        // Registering with the member's ziYinNo as parentMemberNum links the new child account to
        // this member.
        JSONObject child = call(ServiceApi.getInstance().register(map("phone", phone(), "areaCode", "86", "password", "abc12345",
                "lastName", "Li", "firstName", "Ming", "parentMemberNum", member.getString("ziYinNo"))));
        TalveVioPresenter children = new TalveVioPresenter();
        children.attachView(screen);
        children.loadGiveList();
        await(() -> screen.children != null);
        // The parent sees the child row with the child's number and status "Cancel", which the
        // apply below changes.
        assertEquals(1, screen.children.size());
        TalveVioModel row = screen.children.get(0);
        assertEquals(child.getString("ziYinNo"), row.evtaLorNum);
        assertEquals("Cancel", row.fwdRelStatus);

        // The map is copied into a HashMap so the presenter gets a map it can change. The same
        // apply map is reused below to try again.
        Map<String, Object> apply = new HashMap<>(map("fwdRelStatus", "Apply", "memberId", row.evtaLorId));
        children.changeGiveStatus(apply, 0);
        // changed is an Integer, so null means no callback yet; the callback stores the position,
        // 0 here.
        await(() -> screen.changed != null);
        screen.children = null;
        children.loadGiveList();
        await(() -> screen.children != null);
        // A fresh list shows the new status, so the change was stored, not just reported.
        assertEquals("Apply", screen.children.get(0).fwdRelStatus);
        // Applying a second time for the same child is answered with code "05030003". The call
        // gets its own copy of apply.
        JSONObject again = call(ServiceApi.getInstance().applyOrCancelTransferred(new HashMap<>(apply)));
        assertEquals("05030003", again.getString("code"));
        // A memberId that matches none of the member's children is answered with code "05030001".
        JSONObject stranger = call(ServiceApi.getInstance().applyOrCancelTransferred(map("fwdRelStatus", "Apply", "memberId", "000")));
        assertNotNull(stranger.optString("msg"));
        assertEquals("05030001", stranger.getString("code"));
    }

    /**
     * Polls up to 200 times, 50 ms apart, for about 10 seconds, and runs main-looper work after
     * each sleep. It fails with "nothing shown" if the condition never holds.
     */
    private static void await(BooleanSupplier shown) {
        for (int i = 0; i < 200 && !shown.getAsBoolean(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // Wrapped unchecked because await declares no checked exceptions, which the tests
                // that declare no throws rely on.
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("nothing shown", shown.getAsBoolean());
    }

    /** The member screens, writing down what they are shown. */
    public static class Screen extends AppCompatActivity implements app.dalmeren.DalmeRenActView, rules.ExtRuleListView,
            rules.MileageDelayView, talvevio.view.TalveVioSelectView {
        /**
         * Each field stays null, or false, until its callback runs, and the tests wait on exactly
         * that.
         */
        List<DalmeRenActModel> activities;
        List<ExtRuleListModel> rules;
        ExtRuleOtherModel signup;
        boolean delayed;
        String tip;
        List<MileageDelayQryResultBean> signups;
        List<TalveVioModel> children;
        Integer changed;

        @Override public void showVipActs(List<DalmeRenActModel> acts) { activities = acts; }
        @Override public void showRuleList(List<ExtRuleListModel> models, ExtRuleOtherModel other) { rules = models; signup = other; }
        @Override public void showRuleError(String message) { tip = message; }
        @Override public void onDelaySuccess() { delayed = true; }
        @Override public void showMileageDelays(List<MileageDelayQryResultBean> delays) { signups = delays; }
        @Override public void showTalveVioList(List<TalveVioModel> data) { children = data; }
        @Override public void showGiveStatusChanged(int position) { changed = position; }
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
        @Override public void showEmpty() { }
        @Override public void showTipDialog(PromptType type, String text) { tip = text; }
        @Override public void showPurchaseDialog(PromptType type, int dialogType, int requestCode) { }
        @Override public void showMileageDialog(PromptType type, int requestCode) { }
        @Override public void showConfirmDialog(String title, int requestCode, DialogConfirmFragment.ConfirmListener listener) { }
        @Override public void showMessageDialog(PromptType type, int requestCode, String serverMessage) { tip = serverMessage; }
        @Override public void dismissDialog() { }
        @Override public AppCompatActivity getActivity3() { return this; }
        /**
         * Anything the presenters load through createCall gets a StateLiveData over
         * Observable.never(), which never emits.
         */
        @Override public <T> StateLiveData<T> createCall(ActivityLifecycleEvent event) { return new StateLiveData<>(io.reactivex.Observable.never()); }
    }
}
