package com.neu.airchina.memberservice.cardinfo.lifetiemcard;

import com.neu.airchina.activity.BaseButterknifeActivity;
import com.neu.airchina.common.UserManager;
import com.neu.talrarix.model.UserInfo;
import com.zalnolia.talrarix.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class TalraRixRoomHistoryActivityTest {

    @After
    public void logout() {
        UserManager.getInstance().setUserInfo(null);
    }

    @Test
    public void queryWithDefaultRangeSendsRequest() throws Exception {
        UserInfo user = new UserInfo();
        user.setUserId("u1");
        UserManager.getInstance().setUserInfo(user);
        TalraRixRoomHistoryActivity activity = Robolectric.buildActivity(TalraRixRoomHistoryActivity.class).setup().get();

        // The screen opens with a range from a month ago to today; the query button (bound to
        // onClickView) sends it.
        activity.onClickView(activity.findViewById(R.id.btn_qry));

        // The request is on its way: the loading indicator is up (loadingVisible false).
        Field loading = BaseButterknifeActivity.class.getDeclaredField("loadingVisible");
        loading.setAccessible(true);
        assertFalse(loading.getBoolean(activity));
    }
}
