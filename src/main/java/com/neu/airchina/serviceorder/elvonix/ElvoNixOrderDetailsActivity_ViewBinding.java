/*
 * Binds the order-details activity's views from its layout to the activity's fields and routes
 * clicks on seven views to the activity's single onViewClick handler. The constructor first lets
 * the base binding run, then looks up each view by resource id, casting it to the field's declared
 * type, and attaches a debounced listener to the clickable ones. The seven clickable views are
 * also kept in this binding's own fields, because unbind later needs them to remove the listeners.
 * unbind reverses the constructor: it runs the base unbind, nulls every field it set on the
 * activity, and then clears and forgets each listener.
 */
package com.neu.airchina.serviceorder.elvonix;

import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.neu.airchina.activity.BaseButterknifeActivity_ViewBinding;
import com.zalnolia.talrarix.R;

public class ElvoNixOrderDetailsActivity_ViewBinding<T extends ElvoNixOrderDetailsActivity> extends BaseButterknifeActivity_ViewBinding<T> {
    /**
     * Each of these seven fields holds a view that got a click listener in the constructor. Three
     * of them (card order title, car amount title, car refound, pay button) are not stored on the
     * activity at all, so this is the only reference unbind can use to detach them.
     */
    private View tvCarHintView;
    private View tvFlightTitleView;
    private View tvCancelOrderView;
    private View tvCardOrderTitleView;
    private View tvCarAmountTitleView;
    private View tvCarRefoundView;
    private View btnElvonixDetailsPayView;

    @UiThread
    public ElvoNixOrderDetailsActivity_ViewBinding(final T target, View source) {
        // The base binding handles whatever views the shared parent activity declares before this
        // class binds the ones specific to this screen.
        super(target, source);

        View view;
        // Utils.findRequiredView throws an IllegalStateException when the id is absent from the
        // layout. The quoted text names the field in that error, so a layout missing any of these
        // ids fails here at bind time rather than later with a null field.
        target.cl_parent_elvonix = Utils.findRequiredView(source, R.id.cl_parent_elvonix, "field 'cl_parent_elvonix'");
        target.tv_regisht_num = Utils.findRequiredViewAsType(source, R.id.tv_regisht_num, "field 'tv_regisht_num'", TextView.class);
        target.tv_order_status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tv_order_status'", TextView.class);
        target.tv_order_book_phone = Utils.findRequiredViewAsType(source, R.id.tv_order_book_phone, "field 'tv_order_book_phone'", TextView.class);
        target.tv_order_book = Utils.findRequiredViewAsType(source, R.id.tv_order_book, "field 'tv_order_book'", TextView.class);
        target.tv_order_phone = Utils.findRequiredViewAsType(source, R.id.tv_order_phone, "field 'tv_order_phone'", TextView.class);
        target.tv_order_traveller = Utils.findRequiredViewAsType(source, R.id.tv_order_traveller, "field 'tv_order_traveller'", TextView.class);
        target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
        target.tv_card_flight = Utils.findRequiredViewAsType(source, R.id.tv_card_flight, "field 'tv_card_flight'", TextView.class);

        target.tv_car_flight_time = Utils.findRequiredViewAsType(source, R.id.tv_car_flight_time, "field 'tv_car_flight_time'", TextView.class);
        target.tv_car_model = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'tv_car_model'", TextView.class);

        target.tv_car_pay = Utils.findRequiredViewAsType(source, R.id.tv_car_pay, "field 'tv_car_pay'", TextView.class);
        // A view that is both a field and a click target is looked up once and reused. It is cast
        // for the field, remembered for unbind, and given the listener, which is why the error
        // text mentions both the field and the method.
        view = Utils.findRequiredView(source, R.id.tv_car_hint, "field 'tv_car_hint' and method 'onViewClick'");
        target.tv_car_hint = Utils.castView(view, R.id.tv_car_hint, "field 'tv_car_hint'", TextView.class);
        tvCarHintView = view;
        // ButterKnife's DebouncingOnClickListener turns itself off on a click and re-enables by
        // posting to the main thread. Further clicks arriving before that post runs are dropped,
        // so a quick double tap calls onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The instrumentation enter and exit calls bracket the handler, so the click is
                // recorded around exactly the time onViewClick runs.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The clicked view is passed through unchanged. All seven listeners call this same
                // method, so the handler can only tell them apart by the view it receives.
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.iv_elvonix_order = Utils.findRequiredViewAsType(source, R.id.iv_elvonix_order, "field 'iv_elvonix_order'", ImageView.class);

        target.iv_flight_car = Utils.findRequiredViewAsType(source, R.id.iv_flight_car, "field 'iv_flight_car'", ImageView.class);
        target.iv_amount_car = Utils.findRequiredViewAsType(source, R.id.iv_amount_car, "field 'iv_amount_car'", ImageView.class);
        target.order_group = Utils.findRequiredViewAsType(source, R.id.order_group, "field 'order_group'", Group.class);
        target.group_flight = Utils.findRequiredViewAsType(source, R.id.group_flight, "field 'group_flight'", Group.class);
        target.group_car_amount = Utils.findRequiredViewAsType(source, R.id.group_car_amount, "field 'group_car_amount'", Group.class);
        // The flight title follows the same pattern as the car hint: it is stored as a TextView
        // field and also routed to onViewClick.
        view = Utils.findRequiredView(source, R.id.tv_flight_title, "field 'tv_flight_title' and method 'onViewClick'");
        target.tv_flight_title = Utils.castView(view, R.id.tv_flight_title, "field 'tv_flight_title'", TextView.class);
        tvFlightTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The cancel-order view is both exposed to the activity as a TextView and made clickable
        // through the shared handler.
        view = Utils.findRequiredView(source, R.id.tv_cancel_order, "field 'tv_cancel_order' and method 'onViewClick'");
        target.tv_cancel_order = Utils.castView(view, R.id.tv_cancel_order, "field 'tv_cancel_order'", TextView.class);
        tvCancelOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tv_from_name = Utils.findRequiredViewAsType(source, R.id.tv_from_name, "field 'tv_from_name'", TextView.class);
        target.tv_to_name = Utils.findRequiredViewAsType(source, R.id.tv_to_name, "field 'tv_to_name'", TextView.class);
        // layout_upgrade_details_pay uses findRequiredView without a type, so the activity gets it
        // as a plain View with no cast check.
        target.layout_upgrade_details_pay = Utils.findRequiredView(source, R.id.layout_upgrade_details_pay, "field 'layout_upgrade_details_pay'");
        target.order_book_group = Utils.findRequiredViewAsType(source, R.id.order_book_group, "field 'order_book_group'", Group.class);

        // From here on the views are bound only for clicks. The error text names just the method,
        // and nothing is assigned on the activity.
        view = Utils.findRequiredView(source, R.id.tv_card_order_title, "method 'onViewClick'");
        tvCardOrderTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_car_amount_title, "method 'onViewClick'");
        tvCarAmountTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_car_refound, "method 'onViewClick'");
        tvCarRefoundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The pay button is also bound only for its click. Its listener sends it to the same
        // onViewClick as the other six.
        view = Utils.findRequiredView(source, R.id.btn_elvonix_details_pay, "method 'onViewClick'");
        btnElvonixDetailsPayView = view;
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
    public void unbind() {
        // The target is copied into a local before the base unbind runs, so that the nulling below
        // does not depend on the inherited reference after super.unbind() returns.
        T target = this.target;
        super.unbind();

        // Every field the constructor set on the activity is cleared, so the activity no longer
        // holds views from this layout once unbound.
        target.cl_parent_elvonix = null;
        target.tv_regisht_num = null;
        target.tv_order_status = null;
        target.tv_order_book_phone = null;
        target.tv_order_book = null;
        target.tv_order_phone = null;
        target.tv_order_traveller = null;
        target.tv_order_time = null;
        target.tv_card_flight = null;
        target.tv_car_flight_time = null;
        target.tv_car_model = null;
        target.tv_car_pay = null;
        target.tv_car_hint = null;
        target.iv_elvonix_order = null;
        target.iv_flight_car = null;
        target.iv_amount_car = null;
        target.order_group = null;
        target.group_flight = null;
        target.group_car_amount = null;
        target.tv_flight_title = null;
        target.tv_cancel_order = null;
        target.tv_from_name = null;
        target.tv_to_name = null;
        target.layout_upgrade_details_pay = null;
        target.order_book_group = null;

        // Each listener captures the target, so removing it drops the view's path back to the
        // activity. Nulling the stored view then releases this binding's own hold on it. The order
        // is listener first, then field, because the field is needed to reach the view.
        tvCarHintView.setOnClickListener(null);
        tvCarHintView = null;
        tvFlightTitleView.setOnClickListener(null);
        tvFlightTitleView = null;
        tvCancelOrderView.setOnClickListener(null);
        tvCancelOrderView = null;
        tvCardOrderTitleView.setOnClickListener(null);
        tvCardOrderTitleView = null;
        tvCarAmountTitleView.setOnClickListener(null);
        tvCarAmountTitleView = null;
        tvCarRefoundView.setOnClickListener(null);
        tvCarRefoundView = null;
        btnElvonixDetailsPayView.setOnClickListener(null);
        btnElvonixDetailsPayView = null;
    }
}
