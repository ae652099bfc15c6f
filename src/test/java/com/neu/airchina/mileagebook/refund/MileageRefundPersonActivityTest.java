package com.neu.airchina.mileagebook.refund;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Message;

import com.neu.airchina.common.UserManager;
import com.neu.talrarix.model.UserInfo;
import com.zalnolia.talrarix.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A refund query refused with a null msg shows the failure tip. */
@RunWith(RobolectricTestRunner.class)
public class MileageRefundPersonActivityTest {

    /** The member is the app's static state: the next test starts signed out. */
    @After
    public void signOut() {
        UserManager.getInstance().setUserInfo(null);
    }

    @Test
    public void errorWithNullMsgShowsFailureTip() {
        UserInfo user = new UserInfo();
        user.setUserId("u1");
        UserManager.getInstance().setUserInfo(user);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MileageRefundPersonActivity.class)
                .putExtra("map", new HashMap<String, Object>());
        MileageRefundPersonActivity activity = Robolectric.buildActivity(MileageRefundPersonActivity.class, intent).setup().get();

        // What the query sends for {"code":"1","msg":null}: resp.opt("msg") is JSONObject.NULL.
        activity.handleMessage2(Message.obtain(null, 2, JSONObject.NULL));

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.common_failed_tip), String.valueOf(shadowOf(dialog).getMessage()));
    }
}
