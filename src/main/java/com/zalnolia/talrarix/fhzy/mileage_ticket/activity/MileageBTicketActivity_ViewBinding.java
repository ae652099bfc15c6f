/*
 * Copies views from an activity's layout into that activity's fields and sends taps on four of
 * them to its single onClick method, then undoes both in unbind. The constructor looks up each id
 * under the given source view, and the Utils lookups raise an error naming the field when a view
 * is missing or of the wrong type. The four tapped views are also kept in this object's own
 * fields, so unbind can detach their listeners. Bind once and unbind once: a second unbind throws.
 */
package com.zalnolia.talrarix.fhzy.mileage_ticket.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.checkbox.CheckBoxInstruction;
import com.zalnolia.talrarix.fhzy.mileage_ticket.view.AirTicketPassengeLayout;
import com.zalnolia.talrarix.fhzy.mileage_ticket.view.TicketItineraryButton;
import com.zalnolia.talrarix.ticketbook.view.AirConnnectPersonEditText;
import com.zalnolia.talrarix.ticketbook.view.TicketUSAddressLayout;

public class MileageBTicketActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; a null value here means the bindings were already cleared.
     */
    private MileageBTicketActivity target;

    /**
     * The trip view has no matching field on the activity, so this reference is the only way
     * unbind can reach it to remove its listener.
     */
    private View clickableView;
    /**
     * Each of these keeps a view that also fills an activity field, so its listener can be
     * detached after that field is nulled.
     */
    private View toolbarRightView;
    private View seeDetailView;
    private View payConfirmView;

    @UiThread
    public MileageBTicketActivity_ViewBinding(final MileageBTicketActivity target, View source) {
        this.target = target;

        View view;
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        // The lookup and the cast are separate steps because the same view both fills a field and
        // gets a listener; the description string names both uses so a failure message shows each.
        view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'iv_toolbar_right' and method 'onClick'");
        target.iv_toolbar_right = Utils.castView(view, R.id.iv_toolbar_right, "field 'iv_toolbar_right'", ImageView.class);
        toolbarRightView = view;
        // The debouncing listener drops rapid repeat taps, so a double tap on the toolbar button
        // reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The enter and exit calls bracket the handler so instrumentation sees the whole
                // click. All four views share target.onClick, which must tell them apart by the
                // view's id.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ll_flight_info = Utils.findRequiredViewAsType(source, R.id.ll_flight_info, "field 'll_flight_info'", LinearLayout.class);
        target.iv_blue_arrow = Utils.findRequiredViewAsType(source, R.id.iv_blue_arrow, "field 'iv_blue_arrow'", ImageView.class);
        target.layout_ticket_passenger = Utils.findRequiredViewAsType(source, R.id.layout_ticket_passenger, "field 'layout_ticket_passenger'", AirTicketPassengeLayout.class);
        target.layout_america_address = Utils.findRequiredViewAsType(source, R.id.layout_america_address, "field 'layout_america_address'", TicketUSAddressLayout.class);
        target.et_connect_person = Utils.findRequiredViewAsType(source, R.id.et_connect_person, "field 'et_connect_person'", AirConnnectPersonEditText.class);
        target.layout_ticket_itinerary = Utils.findRequiredViewAsType(source, R.id.layout_ticket_itinerary, "field 'layout_ticket_itinerary'", TicketItineraryButton.class);
        target.cb_agree_instruction = Utils.findRequiredViewAsType(source, R.id.cb_agree_instruction, "field 'cb_agree_instruction'", CheckBoxInstruction.class);
        target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
        target.tv_pay_info = Utils.findRequiredViewAsType(source, R.id.tv_pay_info, "field 'tv_pay_info'", TextView.class);
        // Same two-step lookup as the toolbar button, because the detail link is both a field and
        // a click source.
        view = Utils.findRequiredView(source, R.id.tv_see_detail, "field 'tv_see_detail' and method 'onClick'");
        target.tv_see_detail = Utils.castView(view, R.id.tv_see_detail, "field 'tv_see_detail'", TextView.class);
        seeDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The pay confirm button follows the same pattern and is also debounced, so a quick double
        // tap reaches onClick only once.
        view = Utils.findRequiredView(source, R.id.tv_pay_confirm, "field 'tv_pay_confirm' and method 'onClick'");
        target.tv_pay_confirm = Utils.castView(view, R.id.tv_pay_confirm, "field 'tv_pay_confirm'", TextView.class);
        payConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", RelativeLayout.class);
        target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", NestedScrollView.class);
        target.layout_root_view = Utils.findRequiredViewAsType(source, R.id.layout_root_view, "field 'layout_root_view'", RelativeLayout.class);
        // This view is looked up only to attach a click listener; no activity field receives it.
        view = Utils.findRequiredView(source, R.id.ll_see_trip, "method 'onClick'");
        clickableView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MileageBTicketActivity target = this.target;
        // Guards against a second unbind; the check works only because target is nulled on the
        // next line before anything else.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every view field leaves the activity holding no references into its old layout.
        target.iv_toolbar_back = null;
        target.tv_toolbar_title = null;
        target.iv_toolbar_right = null;
        target.toolbar = null;
        target.ll_flight_info = null;
        target.iv_blue_arrow = null;
        target.layout_ticket_passenger = null;
        target.layout_america_address = null;
        target.et_connect_person = null;
        target.layout_ticket_itinerary = null;
        target.cb_agree_instruction = null;
        target.ll_content = null;
        target.tv_pay_info = null;
        target.tv_see_detail = null;
        target.tv_pay_confirm = null;
        target.layout_bottom = null;
        target.scroll_view = null;
        target.layout_root_view = null;

        // Each anonymous listener captures target, so a listener still attached would keep the
        // activity reachable through its view; each listener is removed before its reference is
        // dropped.
        toolbarRightView.setOnClickListener(null);
        toolbarRightView = null;
        seeDetailView.setOnClickListener(null);
        seeDetailView = null;
        payConfirmView.setOnClickListener(null);
        payConfirmView = null;
        clickableView.setOnClickListener(null);
        clickableView = null;
    }
}
