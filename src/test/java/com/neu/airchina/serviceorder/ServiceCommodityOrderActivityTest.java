/*
 * Signs in a stub user, opens the commodity order screen and selects the all-orders tab. It then
 * sends one order map to the activity's private handler as a MSG_DATA_LOADED message, standing in
 * for the loading code. After the looper runs, the test asks the private all-orders adapter for
 * row 0 and reads its price text. The total "10.05" must appear exactly as given.
 */
package com.neu.airchina.serviceorder;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.neu.airchina.common.UserManager;
import com.neu.talrarix.model.UserInfo;
import com.zalnolia.talrarix.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** An order's total shows as the server gives it; only a whole number's ".0" is dropped. */
@RunWith(RobolectricTestRunner.class)
public class ServiceCommodityOrderActivityTest {

    @After
    public void signOut() {
        UserManager.getInstance().setUserInfo(null);
    }

    @Test
    public void totalKeepsItsCents() throws Exception {
        UserInfo user = new UserInfo();
        user.setUserId("u1");
        UserManager.getInstance().setUserInfo(user);
        ServiceCommodityOrderActivity activity = Robolectric.buildActivity(ServiceCommodityOrderActivity.class).setup().get();
        ((RadioGroup) activity.findViewById(R.id.rg_order_list)).check(R.id.rb_all_order);
        Map<String, Object> order = new HashMap<>();
        order.put("registerNumber", "TC3001");
        order.put("registerStatus", "1");
        // Two decimals with a zero in the tenths place: any rounding to one decimal or trimming of
        // digits would change the shown text.
        order.put("totalPrice", "10.05");
        List<Map<String, Object>> orders = new ArrayList<>();
        orders.add(order);
        Handler handler = (Handler) field(activity, "handler");
        // sendToTarget queues the message on the handler's looper; the idle call that follows
        // delivers it.
        handler.obtainMessage(ServiceCommodityOrderActivity.MSG_DATA_LOADED, (Serializable) orders).sendToTarget();
        shadowOf(Looper.getMainLooper()).idle();

        // A null convertView and a null parent make the adapter inflate a fresh row.
        View row = ((BaseAdapter) field(activity, "allOrderAdapter")).getView(0, null, null);
        assertEquals("10.05", ((TextView) row.findViewById(R.id.tv_order_price)).getText().toString());
    }

    /**
     * getDeclaredField looks only at the runtime class itself, so a field inherited from a
     * superclass would throw NoSuchFieldException here.
     */
    private static Object field(Object target, String name) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }
}
