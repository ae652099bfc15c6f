/*
 * Binds a NorviTecConfirmActivity to its layout: the toolbar, the passenger, address, contact,
 * meal, itinerary and insurance widgets, and the pay bar, following the ButterKnife pattern. The
 * constructor resolves each view by id, checks its type and assigns the activity field. It also
 * attaches four debounced click listeners, and each one calls the same activity onClick between
 * instrumentation enter and exit calls. Every listened-to view is kept in a field of this binding,
 * so unbind can clear the listeners after nulling the activity fields. unbind throws if it is
 * called twice.
 */
package com.zalnolia.talrarix.find.group_book.activity;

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
import com.zalnolia.talrarix.common.widget.checkbox.CheckBoxInstruction;
import com.zalnolia.talrarix.find.group_book.view.GroupItineraryButton;
import com.zalnolia.talrarix.find.group_book.view.GroupPassengeLayout;
import com.zalnolia.talrarix.find.group_book.view.GroupSpecialFoodButton;
import com.zalnolia.talrarix.find.group_book.view.NorviTecInsureButton;
import com.zalnolia.talrarix.ticketbook.view.AirConnnectPersonEditText;
import com.zalnolia.talrarix.ticketbook.view.TicketUSAddressLayout;

public class NorviTecConfirmActivity_ViewBinding implements Unbinder {
    private NorviTecConfirmActivity target;
    private View viewIvToolbarRight;
    private View viewTvPayConfirm;
    /**
     * This view and the next have click handlers but no matching activity field. The binding holds
     * them only so unbind can remove their listeners.
     */
    private View fieldlessClickView;
    private View secondFieldlessClickView;

    @UiThread
    public NorviTecConfirmActivity_ViewBinding(final NorviTecConfirmActivity target, View source) {
        this.target = target;

        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, 2131363599, "field 'iv_toolbar_back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, 2131365179, "field 'toolbar'", Toolbar.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, 2131367590, "field 'tv_toolbar_title'", TextView.class);
        // One local is reused for every view that needs a listener. Each value is copied into its
        // own binding field before the next lookup overwrites it, so unbind still reaches all four
        // views.
        View view;
        view = Utils.findRequiredView(source, 2131363600, "field 'iv_toolbar_right' and method 'onClick'");
        target.iv_toolbar_right = Utils.castView(view, 2131363600, "field 'iv_toolbar_right'", ImageView.class);
        viewIvToolbarRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // All four listeners call this same method, so the activity has to tell the
                // sources apart from v, for example by its id.
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.layout_ticket_passenger = Utils.findRequiredViewAsType(source, 2131363738, "field 'layout_ticket_passenger'", GroupPassengeLayout.class);
        target.layout_america_address = Utils.findRequiredViewAsType(source, 2131363665, "field 'layout_america_address'", TicketUSAddressLayout.class);
        target.et_connect_person = Utils.findRequiredViewAsType(source, 2131362833, "field 'et_connect_person'", AirConnnectPersonEditText.class);
        target.layout_ticket_specialfood = Utils.findRequiredViewAsType(source, 2131363739, "field 'layout_ticket_specialfood'", GroupSpecialFoodButton.class);
        target.layout_ticket_itinerary = Utils.findRequiredViewAsType(source, 2131363737, "field 'layout_ticket_itinerary'", GroupItineraryButton.class);
        target.layout_ticket_insure = Utils.findRequiredViewAsType(source, 2131363736, "field 'layout_ticket_insure'", NorviTecInsureButton.class);
        view = Utils.findRequiredView(source, 2131366863, "field 'tv_pay_confirm' and method 'onClick'");
        target.tv_pay_confirm = Utils.castView(view, 2131366863, "field 'tv_pay_confirm'", TextView.class);
        viewTvPayConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tv_pay_info = Utils.findRequiredViewAsType(source, 2131366867, "field 'tv_pay_info'", TextView.class);
        target.ll_flight_info = Utils.findRequiredViewAsType(source, 2131363890, "field 'll_flight_info'", LinearLayout.class);
        target.ll_content = Utils.findRequiredViewAsType(source, 2131363862, "field 'll_content'", LinearLayout.class);
        // Bound without a type check, so the field accepts whatever view class the layout uses at
        // this id.
        target.layout_bottom = Utils.findRequiredView(source, 2131363672, "field 'layout_bottom'");
        target.iv_blue_arrow = Utils.findRequiredViewAsType(source, 2131363273, "field 'iv_blue_arrow'", ImageView.class);
        target.cb_agree_instruction = Utils.findRequiredViewAsType(source, 2131362304, "field 'cb_agree_instruction'", CheckBoxInstruction.class);
        target.scroll_view = Utils.findRequiredViewAsType(source, 2131364660, "field 'scroll_view'", NestedScrollView.class);
        target.layout_root_view = Utils.findRequiredViewAsType(source, 2131363721, "field 'layout_root_view'", RelativeLayout.class);
        // This view is bound only for its click. The description string mentions just the method
        // because no field receives the view.
        view = Utils.findRequiredView(source, 2131367308, "method 'onClick'");
        fieldlessClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, 2131364592, "method 'onClick'");
        secondFieldlessClickView = view;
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
        NorviTecConfirmActivity target = this.target;
        // A second call finds target already null and throws. This keeps fields of a released
        // activity from being touched again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_toolbar_back = null;
        target.toolbar = null;
        target.tv_toolbar_title = null;
        target.iv_toolbar_right = null;
        target.layout_ticket_passenger = null;
        target.layout_america_address = null;
        target.et_connect_person = null;
        target.layout_ticket_specialfood = null;
        target.layout_ticket_itinerary = null;
        target.layout_ticket_insure = null;
        target.tv_pay_confirm = null;
        target.tv_pay_info = null;
        target.ll_flight_info = null;
        target.ll_content = null;
        target.layout_bottom = null;
        target.iv_blue_arrow = null;
        target.cb_agree_instruction = null;
        target.scroll_view = null;
        target.layout_root_view = null;

        // The activity fields are already null at this point. Detaching the four listeners drops
        // each view's reference to the captured target, so the views no longer keep the activity
        // alive.
        viewIvToolbarRight.setOnClickListener(null);
        viewIvToolbarRight = null;
        viewTvPayConfirm.setOnClickListener(null);
        viewTvPayConfirm = null;
        fieldlessClickView.setOnClickListener(null);
        fieldlessClickView = null;
        secondFieldlessClickView.setOnClickListener(null);
        secondFieldlessClickView = null;
    }
}
