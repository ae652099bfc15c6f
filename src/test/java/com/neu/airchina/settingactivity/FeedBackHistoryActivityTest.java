/*
 * Signs a user in, opens the feedback history screen and hands its private responseListener a
 * hand-built success response, as if the server had answered. The answer carries one feedback with
 * both the question fields and the reply fields R_CREATE_TIME and R_CONTENT filled. After the main
 * looper is idled, the first list row is built from the adapter, and its reply-time view must be
 * visible. The user is cleared after each test.
 */
package com.neu.airchina.settingactivity;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.UserManager;
import com.neu.talrarix.model.UserInfo;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;
import com.zalnolia.talrarix.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A feedback the airline has answered shows when the answer came. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackHistoryActivityTest {

    @After
    public void logout() {
        UserManager.getInstance().setUserInfo(null);
    }

    @Test
    public void answeredFeedbackShowsTheReplyTime() throws Exception {
        UserInfo user = new UserInfo();
        user.setUserId("u1");
        UserManager.getInstance().setUserInfo(user);
        FeedBackHistoryActivity activity = Robolectric.buildActivity(FeedBackHistoryActivity.class).setup().get();

        JSONObject feedback = new JSONObject().put("CREATE_TIME", "2026-12-01 09:30")
                .put("CONTENT", "The seat map did not open.")
                .put("R_CREATE_TIME", "2026-12-02 10:15").put("R_CONTENT", "Thank you, it opens now.");
        JSONObject body = new JSONObject().put("resp", new JSONObject().put("code", AppConstants.CODE_SUCCESS)
                .put("infoList", new JSONArray().put(feedback)));
        // The listener is a private field, so reflection reaches it; renaming the field makes
        // getDeclaredField throw NoSuchFieldException and fails this test.
        Field listener = FeedBackHistoryActivity.class.getDeclaredField("responseListener");
        listener.setAccessible(true);
        ((WLResponseListener) listener.get(activity)).onSuccess(new WLResponse(200, body.toString()));
        shadowOf(Looper.getMainLooper()).idle();

        // The pull-to-refresh wrapper holds the real ListView, and the row is made by calling the
        // adapter directly, so no layout pass is needed.
        ListView list = (ListView) ((PullToRefreshListView) activity.findViewById(R.id.lv_history)).getAbsListView();
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_a_time).getVisibility());
    }
}
