/*
 * Connects the baggage confirm screen's layout to its activity. The constructor looks up each view
 * by id under source, casts it to the field's declared type and stores it on the activity. Five of
 * these views also get a debounced click listener, and every one of those listeners calls the
 * activity's single onViewClick. The binding keeps those five views in its own fields so that
 * unbind can remove their listeners later. unbind then clears every field it set, and it can run
 * only once per binding.
 */
package com.zalnolia.talrarix.travelservice.baggage_home.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.layout.AddressLayout;
import com.zalnolia.talrarix.common.widget.layout.ContactAddLayout;
import com.zalnolia.talrarix.common.widget.layout.ContactLayout;
import com.zalnolia.talrarix.common.widget.layout.OrderTitleLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.zalnolia.talrarix.common.widget.travelservice.BaggageHomeFlightLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceCouponLayout;

public class BaggageHomeConfirmActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and set back to null by unbind. A null value means the bindings are
     * already cleared.
     */
    private BaggageHomeConfirmActivity target;

    /**
     * These five fields hold the views that got click listeners. Their only use is to let unbind
     * detach those listeners.
     */
    private View fromAddressView;
    private View addBaggageView;
    private View submitView;
    private View orderDetailsView;
    private View callView;

    /**
     * Must run on the UI thread. source is the root view that every id is searched under, and a
     * missing id or a wrong view type throws, so the layout must contain each id listed here.
     */
    @UiThread
    public BaggageHomeConfirmActivity_ViewBinding(final BaggageHomeConfirmActivity target, View source) {
        this.target = target;

        View view;
        // The quoted description appears only in the exception message when the lookup or the cast
        // fails.
        target.baggage_flight = Utils.findRequiredViewAsType(source, R.id.baggage_flight, "field 'baggage_flight'", BaggageHomeFlightLayout.class);
        target.rec_baggage_home = Utils.findRequiredViewAsType(source, R.id.rec_baggage_home, "field 'rec_baggage_home'", RecyclerView.class);
        target.rec_baggage_increment_valuation = Utils.findRequiredViewAsType(source, R.id.rec_baggage_increment_valuation, "field 'rec_baggage_increment_valuation'", RecyclerView.class);
        // The lookup and the cast happen in two steps here because the same view is both stored on
        // the activity and given a listener.
        view = Utils.findRequiredView(source, R.id.cl_baggage_transport_info_from_address, "field 'cl_baggage_transport_info_from_address' and method 'onViewClick'");
        target.cl_baggage_transport_info_from_address = Utils.castView(view, R.id.cl_baggage_transport_info_from_address, "field 'cl_baggage_transport_info_from_address'", TitleContentLayout.class);
        fromAddressView = view;
        // DebouncingOnClickListener drops a click that comes too soon after another, so a quick
        // double tap does not run onViewClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The enter and exit calls wrap the handler so the monitoring agent can record it
                // as one click action.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // All five listeners call the same method, so onViewClick must branch on v.getId()
                // to tell the views apart.
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.cl_baggage_transport_info_to_address = Utils.findRequiredViewAsType(source, R.id.cl_baggage_transport_info_to_address, "field 'cl_baggage_transport_info_to_address'", AddressLayout.class);
        target.il_baggage_transport_info_to_address_detail = Utils.findRequiredViewAsType(source, R.id.il_baggage_transport_info_to_address_detail, "field 'il_baggage_transport_info_to_address_detail'", ContactLayout.class);
        target.layout_pay_info = Utils.findRequiredViewAsType(source, R.id.layout_pay_info, "field 'layout_pay_info'", TravelServiceCouponLayout.class);
        target.tv_rules = Utils.findRequiredViewAsType(source, R.id.tv_rules, "field 'tv_rules'", TextView.class);
        target.cb_rules = Utils.findRequiredViewAsType(source, R.id.cb_rules, "field 'cb_rules'", CheckBox.class);
        target.contactLayout = Utils.findRequiredViewAsType(source, R.id.contact_layout, "field 'contactLayout'", ContactAddLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_add_baggage, "field 'll_add_baggage' and method 'onViewClick'");
        target.ll_add_baggage = Utils.castView(view, R.id.ll_add_baggage, "field 'll_add_baggage'", LinearLayout.class);
        addBaggageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.orderTitleLayout = Utils.findRequiredViewAsType(source, R.id.orderTitleLayout, "field 'orderTitleLayout'", OrderTitleLayout.class);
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
        target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", AirTextView.class);
        view = Utils.findRequiredView(source, R.id.tv_order_details, "field 'tv_order_details' and method 'onViewClick'");
        target.tv_order_details = Utils.castView(view, R.id.tv_order_details, "field 'tv_order_details'", TextView.class);
        orderDetailsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // tv_know has no field on the activity, and only its click is routed. The id must still
        // exist in the layout, or binding throws.
        view = Utils.findRequiredView(source, R.id.tv_know, "method 'onViewClick'");
        // This view is stored only so that unbind can clear its listener, because no activity
        // field refers to it.
        callView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * The steps run in this order: check, then clear target, then null the activity's fields, then
     * detach the listeners. A second call finds target null and throws instead of clearing
     * everything again.
     */
    @Override
    @CallSuper
    public void unbind() {
        BaggageHomeConfirmActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.baggage_flight = null;
        target.rec_baggage_home = null;
        target.rec_baggage_increment_valuation = null;
        target.cl_baggage_transport_info_from_address = null;
        target.cl_baggage_transport_info_to_address = null;
        target.il_baggage_transport_info_to_address_detail = null;
        target.layout_pay_info = null;
        target.tv_rules = null;
        target.cb_rules = null;
        target.contactLayout = null;
        target.ll_add_baggage = null;
        target.orderTitleLayout = null;
        target.tv_seat_chose_book_submit = null;
        target.tv_tag = null;
        target.tv_price = null;
        target.tv_order_details = null;

        // Each listener captures the final target parameter. Setting the listener to null removes
        // the view's reference to the activity through that listener.
        fromAddressView.setOnClickListener(null);
        fromAddressView = null;
        addBaggageView.setOnClickListener(null);
        addBaggageView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        orderDetailsView.setOnClickListener(null);
        orderDetailsView = null;
        callView.setOnClickListener(null);
        callView = null;
    }
}
