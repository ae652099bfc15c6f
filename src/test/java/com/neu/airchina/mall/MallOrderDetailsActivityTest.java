/*
 * Opens MallOrderDetailsActivity with an OrderDetailBean in the info extra and no order-id extra,
 * then delivers a cancelled result on request code 300 as after leaving payment. The bean has one
 * store marked as a flight store with an empty goods list. After the result the activity must
 * still be open and still show order M1001, so the reload must work from the bean's own order id.
 */
package com.neu.airchina.mall;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.neu.airchina.model.OrderDetailBean;
import com.zalnolia.talrarix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** A flight order opened from the list's own data (no order id extra) is reloaded when the user comes back from paying. */
@RunWith(RobolectricTestRunner.class)
public class MallOrderDetailsActivityTest {

    @Test
    public void returningFromPayReloadsAnOrderOpenedFromListData() {
        OrderDetailBean info = new OrderDetailBean();
        info.setOrderId("M1001");
        info.setOrderStatus("1");
        info.setGoodNum("1");
        info.setIfPay("1");
        OrderDetailBean.StoreDetailBean store = new OrderDetailBean.StoreDetailBean();
        // ifFlight set to 1 marks the store as a flight order, the case this test covers.
        store.setIfFlight("1");
        store.setStoreOrderId("S1001");
        store.setGoodDetailBeanList(new ArrayList<>());
        List<OrderDetailBean.StoreDetailBean> stores = new ArrayList<>();
        stores.add(store);
        info.setStoreDetailBeanList(stores);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MallOrderDetailsActivity.class).putExtra("info", info);
        MallOrderDetailsActivity activity = Robolectric.buildActivity(MallOrderDetailsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // RESULT_CANCELED with null data, so the reload cannot rely on anything in the result
        // intent.
        activity.onActivityResult(300, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(activity.isFinishing());
        // The order number row still shows the bean's id after the reload.
        assertEquals("M1001", ((TextView) activity.findViewById(R.id.tv_mall_details_order_num)).getText().toString());
    }
}
