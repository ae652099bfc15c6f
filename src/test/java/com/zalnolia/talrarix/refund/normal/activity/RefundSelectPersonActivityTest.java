/*
 * Robolectric tests of choosing passengers for a refund. start builds the screen from a
 * TicketRefundBean parsed from JSON plus the "justRefundInsurance" flag. layOut gives the list a
 * layout manager if it has none and a 1080x1920 layout, so rows get view holders. click taps a row
 * and lays out again, so rebound rows and the footer show the new choice. footerButton reaches the
 * next-step button in the adapter's footer, and selected formats the adapter's chosen positions as
 * an assertion message.
 */
package com.zalnolia.talrarix.refund.normal.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.refund.TicketRefundBean;
import com.zalnolia.talrarix.refund.normal.adapter.RefundSelectPersonAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choosing whom to refund: who may be chosen, linked tickets go together, and when the refund may go on. */
@RunWith(RobolectricTestRunner.class)
public class RefundSelectPersonActivityTest {

    @Test
    public void insuranceRefundOffersOnlyInsuredPassengers() {
        // Insurance-only: of three tickets, LI and MA have insuranceFlag "1", so the list holds
        // their two rows plus the footer.
        RefundSelectPersonActivity activity = start(true, "{\"newRefundTicketInfos\":["
                + "{\"surname\":\"LI\",\"ticketNumber\":\"999-1\",\"insuranceFlag\":\"1\"},"
                + "{\"surname\":\"WU\",\"ticketNumber\":\"999-2\",\"insuranceFlag\":\"0\"},"
                + "{\"surname\":\"MA\",\"ticketNumber\":\"999-3\",\"insuranceFlag\":\"1\"}]}");
        RecyclerView list = layOut(activity);
        assertEquals(3, list.getAdapter().getItemCount()); // two passengers and the footer

        // Position 1 is MA (999-3), the second insured passenger, so the bean handed on must list
        // 999-3 first among its chosen tickets.
        click(list, 1);
        View next = footerButton(list);
        assertTrue(next.isEnabled());
        next.performClick();
        shadowOf(Looper.getMainLooper()).idle();   // runs the click debouncer's re-enable too
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(RefundInsuranceActivity.class.getName(), started.getComponent().getClassName());
        TicketRefundBean handedOn = (TicketRefundBean) started.getSerializableExtra("bean");
        assertEquals("999-3", handedOn.getSelectRefundInfos().get(0).getTicketNumber());
    }

    @Test
    public void linkedTicketsAreChosenTogetherAndPrintedReceiptsStopTheRefund() {
        // 999-1 (printed receipt) and 999-2 name each other in linkTickets; 999-3 is unlinked and
        // unprinted.
        RefundSelectPersonActivity activity = start(false, "{\"promptTips\":\"receipt printed\",\"newRefundTicketInfos\":["
                + "{\"surname\":\"LI\",\"ticketNumber\":\"999-1\",\"receiptPrinted\":true,\"linkTickets\":[\"999-2\"]},"
                + "{\"surname\":\"LI\",\"ticketNumber\":\"999-2\",\"receiptPrinted\":false,\"linkTickets\":[\"999-1\"]},"
                + "{\"surname\":\"MA\",\"ticketNumber\":\"999-3\",\"receiptPrinted\":false}]}");
        RecyclerView list = layOut(activity);
        View next = footerButton(list);

        // Tapping position 0 enables the button; tapping its linked ticket at position 1 then
        // leaves it disabled, and the failure message shows which positions the adapter holds.
        click(list, 0);
        assertTrue(next.isEnabled());
        click(list, 1);
        assertFalse(selected(list), next.isEnabled());

        // The adult with a printed receipt together with the infant on the linked ticket.
        click(list, 1);
        next.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With a printed receipt among the chosen tickets, nothing is started and a dialog is
        // shown instead.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNotNull(ShadowDialog.getLatestDialog());

        // Only unprinted tickets go on to the segment choice.
        click(list, 0);
        click(list, 2);
        next.performClick();
        shadowOf(Looper.getMainLooper()).idle();   // runs the click debouncer's re-enable too
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(RefundSelectSengmentActivity.class.getName(), started.getComponent().getClassName());
    }

    private static RefundSelectPersonActivity start(boolean insuranceOnly, String beanJson) {
        // The bean is put as a parsed object under "bean", the same key the insurance test reads
        // back from the started intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RefundSelectPersonActivity.class)
                .putExtra("justRefundInsurance", insuranceOnly)
                .putExtra("bean", JsonUtils.fromJson(beanJson, TicketRefundBean.class));
        return Robolectric.buildActivity(RefundSelectPersonActivity.class, intent).setup().get();
    }

    private static RecyclerView layOut(RefundSelectPersonActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_view_refund_select_person);
        // Only set when missing, so a layout manager that the layout file names is kept.
        if (list.getLayoutManager() == null) {
            // The screen sets none: its layout file names the list's layout manager.
            list.setLayoutManager(new LinearLayoutManager(activity));
        }
        // Measure with unspecified specs, then a fixed 1080x1920 box: without a layout pass
        // findViewHolderForLayoutPosition finds no holders.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static View footerButton(RecyclerView list) {
        // The footer is part of the adapter (it is counted in getItemCount), so its button is
        // found through getFooterLayout, not the activity.
        return ((RefundSelectPersonAdapter) list.getAdapter()).getFooterLayout().findViewById(R.id.btn_next_step);
    }

    private static String selected(RecyclerView list) {
        return String.valueOf(((RefundSelectPersonAdapter) list.getAdapter()).getSelectedPositions());
    }

    private static void click(RecyclerView list, int position) {
        // Laying out again after the tap rebinds the changed rows and footer before the next
        // lookup or assertion.
        list.findViewHolderForLayoutPosition(position).itemView.performClick();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
    }
}
