/*
 * Opens the service order screen for register type "8" and replaces the private adapter's data
 * with one order. That order's inner-record array is the empty JSON array "[]". The test then
 * calls onItemLongClick directly and expects true, meaning the press was consumed without the
 * empty records causing a crash.
 */
package com.neu.airchina.serviceorder;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.neu.airchina.adapter.BaseListAdapter;
import com.neu.talrarix.model.ServiceOrderList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A long press on an order that has no inner records yet is taken quietly. */
@RunWith(RobolectricTestRunner.class)
public class ServiceOrderActivityTest {

    @Test
    @SuppressWarnings("unchecked")
    public void longPressOnOrderWithoutRecords() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServiceOrderActivity.class)
                .putExtra("REGISTER_TYPE", "8");
        ServiceOrderActivity activity = Robolectric.buildActivity(ServiceOrderActivity.class, intent).setup().get();
        ServiceOrderList order = new ServiceOrderList();
        order.setARRAY_SERVICEORDERINNER("[]");
        List<ServiceOrderList> orders = new ArrayList<>();
        orders.add(order);
        Field field = ServiceOrderActivity.class.getDeclaredField("adapter");
        field.setAccessible(true);
        ((BaseListAdapter<ServiceOrderList>) field.get(activity)).setDataList(orders);
        shadowOf(Looper.getMainLooper()).idle();

        ListView list = activity.lv_service_order_list.getRefreshableView();
        // The pull-to-refresh list may hold header views, so the header count gives the position
        // of the first order row.
        int position = list.getHeaderViewsCount();
        // The clicked view is passed as null and the id equals the position.
        assertTrue(activity.onItemLongClick(list, null, position, position));
    }
}
