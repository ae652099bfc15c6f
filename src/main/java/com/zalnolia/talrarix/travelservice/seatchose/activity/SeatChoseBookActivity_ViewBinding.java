/*
 * Wires a SeatChoseBookActivity to its layout. The constructor finds each required view under the
 * given source by resource ID, casts it to the field's type and stores it on the activity. It also
 * gives four views debounced click listeners that pass clicks to the activity's onViewClick, with
 * NBSActionInstrumentation enter and exit calls around each one. The clickable views are held here
 * so that unbind, called once after construction, can remove their listeners and clear every field
 * the constructor set.
 */
package com.zalnolia.talrarix.travelservice.seatchose.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.layout.ContactAddLayout;
import com.zalnolia.talrarix.common.widget.specialservice.SpecialServiceProduct;
import com.zalnolia.talrarix.common.widget.togglebutton.SwitchButton;
import com.zalnolia.talrarix.common.widget.travelservice.TSPayMethodLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceCouponLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceFlightLayout;

public class SeatChoseBookActivity_ViewBinding implements Unbinder {
    private SeatChoseBookActivity target;
    /**
     * Kept only so unbind can remove the listeners. tv_ss_privacy and iv_tip have no field on the
     * activity, so privacyView and oneTipView are the only references to them here.
     */
    private View orderDetailsView;
    private View submitView;
    private View privacyView;
    private View oneTipView;

    /**
     * Must run on the UI thread. A missing ID or a view of the wrong type makes the Utils lookup
     * throw partway through, which leaves the fields bound before that point set.
     */
    @UiThread
    public SeatChoseBookActivity_ViewBinding(final SeatChoseBookActivity target, View source) {
        this.target = target;

        target.seat_chose_flight = Utils.findRequiredViewAsType(source, R.id.seat_chose_flight, "field 'seat_chose_flight'", TravelServiceFlightLayout.class);
        target.product_seat_chose = Utils.findRequiredViewAsType(source, R.id.product_seat_chose, "field 'product_seat_chose'", SpecialServiceProduct.class);
        View view;
        // The description names both the field and the handler, so a lookup failure reports which
        // binding was missing. The one view found here is cast for the field and also reused for
        // the listener.
        view = Utils.findRequiredView(source, R.id.tv_order_details, "field 'tv_order_details' and method 'onViewClick'");
        target.tv_order_details = Utils.castView(view, R.id.tv_order_details, "field 'tv_order_details'", TextView.class);
        orderDetailsView = view;
        // The debouncing listener ignores further clicks until the main thread has handled the
        // previous one, so rapid taps reach onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The exit call runs only if onViewClick returns normally, because no finally
                // block surrounds the handler call.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.cl_payment_method = Utils.findRequiredViewAsType(source, R.id.cl_payment_method, "field 'cl_payment_method'", TSPayMethodLayout.class);
        target.layout_pay_info = Utils.findRequiredViewAsType(source, R.id.layout_pay_info, "field 'layout_pay_info'", TravelServiceCouponLayout.class);
        target.tv_seat_chose_free = Utils.findRequiredViewAsType(source, R.id.tv_seat_chose_free, "field 'tv_seat_chose_free'", TextView.class);
        target.contactLayout = Utils.findRequiredViewAsType(source, R.id.ll_contact_add, "field 'contactLayout'", ContactAddLayout.class);
        // Submit shares onViewClick with the other three clickable views, so the handler has to
        // tell them apart by the ID of v.
        view = Utils.findRequiredView(source, R.id.tv_seat_chose_book_submit, "field 'tv_seat_chose_book_submit' and method 'onViewClick'");
        target.tv_seat_chose_book_submit = Utils.castView(view, R.id.tv_seat_chose_book_submit, "field 'tv_seat_chose_book_submit'", TextView.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The field name and the resource ID differ here, as they do for contactLayout.
        target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_btn_des, "field 'tv_tag'", TextView.class);
        target.tv_mileage_less = Utils.findRequiredViewAsType(source, R.id.tv_mileage_less, "field 'tv_mileage_less'", TextView.class);
        target.switch_button = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switch_button'", SwitchButton.class);
        // No cast is made here, so the field is assigned a plain View.
        target.cl_auto_checkin = Utils.findRequiredView(source, R.id.cl_auto_checkin, "field 'cl_auto_checkin'");
        // Only the click handler is bound for this view and for iv_tip; neither has a field on the
        // activity.
        view = Utils.findRequiredView(source, R.id.tv_ss_privacy, "method 'onViewClick'");
        privacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_tip, "method 'onViewClick'");
        oneTipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing this.target before anything else makes a second unbind throw instead of running
        // the clearing again.
        SeatChoseBookActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.seat_chose_flight = null;
        target.product_seat_chose = null;
        target.tv_order_details = null;
        target.tv_price = null;
        target.tv_toolbar_title = null;
        target.toolbar = null;
        target.iv_toolbar_back = null;
        target.cl_payment_method = null;
        target.layout_pay_info = null;
        target.tv_seat_chose_free = null;
        target.contactLayout = null;
        target.tv_seat_chose_book_submit = null;
        target.tv_tag = null;
        target.tv_mileage_less = null;
        target.switch_button = null;
        target.cl_auto_checkin = null;

        // Removing the listeners drops the anonymous classes' capture of target, so these views
        // stop keeping the activity reachable.
        orderDetailsView.setOnClickListener(null);
        orderDetailsView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        privacyView.setOnClickListener(null);
        privacyView = null;
        oneTipView.setOnClickListener(null);
        oneTipView = null;
    }
}
