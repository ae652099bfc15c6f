package com.neu.airchina.servicemanage;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.neu.airchina.adapter.PaymentAdapter;
import com.neu.talrarix.model.brvah.PaymentLevelOne;
import com.zalnolia.talrarix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Paying needs the terms: while their box is not ticked, the pay button only asks for it. Tapping a
 * method the order can't use leaves the chosen one to pay with.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceOrderPayActivityTest {

    @Test
    public void payNeedsTheTermsTicked() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServiceOrderPayActivity.class)
                .putExtra("encrypt", true)
                .putExtra("price", "120")
                .putExtra("orderId", "R1")
                .putExtra("seatNum", "12A");
        ServiceOrderPayActivity activity = Robolectric.buildActivity(ServiceOrderPayActivity.class, intent)
                .setup().get();
        answered();
        String ask = activity.getString(R.string.string_read_check);

        assertTrue(asked(activity, ask));

        CheckBox terms = activity.findViewById(R.id.cb_terms); // in the list's header row
        terms.setChecked(true);
        assertFalse(asked(activity, ask));
    }

    @Test
    public void tappingAnUnavailableMethodKeepsTheChosenOne() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServiceOrderPayActivity.class)
                .putExtra("encrypt", true)
                .putExtra("price", "120")
                .putExtra("orderId", "R1")
                .putExtra("seatNum", "12A");
        ServiceOrderPayActivity activity = Robolectric.buildActivity(ServiceOrderPayActivity.class, intent)
                .setup().get();
        answered();
        RecyclerView list = activity.findViewById(R.id.recycleview_pay_info);
        PaymentAdapter adapter = (PaymentAdapter) list.getAdapter();
        List<MultiItemEntity> methods = new ArrayList<>();
        methods.add(method("APAY", "Alipay", "Y", "1"));   // the method used last, chosen
        methods.add(method("MPAY", "Net bank", "N", "0")); // over the order's limit
        adapter.updateOrderAmount("120", methods);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100000);

        list.findViewHolderForAdapterPosition(adapter.getHeaderLayoutCount() + 1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("APAY", adapter.getPaymentParams().get("PAY_ID"));
    }

    private static PaymentLevelOne method(String id, String name, String usable, String lastUsed) {
        PaymentLevelOne method = new PaymentLevelOne();
        method.PAY_ID = id;
        method.PAY_TYPE = name;
        method.PAY_FLAG = usable;
        method.IS_LASTPAY = lastUsed;
        return method;
    }

    /**
     * Waits for the screen's own query of the pay methods to come back (refused here: no server answers
     * it), so that its answer is not left to reach a later test.
     */
    private static void answered() {
        long end = System.currentTimeMillis() + 60_000;
        while (ShadowDialog.getLatestDialog() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Taps the pay button; true when a dialog then shows the given message. */
    private static boolean asked(ServiceOrderPayActivity activity, String message) {
        ShadowDialog.reset();
        activity.findViewById(R.id.btn_book).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog
                    && message.equals(String.valueOf(shadowOf((AlertDialog) dialog).getMessage()))) {
                return true;
            }
        }
        return false;
    }
}
