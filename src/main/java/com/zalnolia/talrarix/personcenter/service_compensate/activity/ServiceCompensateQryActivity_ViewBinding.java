/*
 * Connects the compensation query screen's views to the fields of a ServiceCompensateQryActivity,
 * sends clicks from four views to its single onClick, and undoes both in unbind. The constructor
 * looks up each view by id in source. Each required lookup throws if the id is missing or the view
 * has the wrong type, so the layout must hold every id listed. Each clickable view is also kept in
 * a field of its own so unbind can detach its listener. unbind works once: a second call throws
 * IllegalStateException.
 */
package com.zalnolia.talrarix.personcenter.service_compensate.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.edittext.AirCAFlightEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirEnglishNumberEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirFlightDateEditText;

public class ServiceCompensateQryActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets it to null, which is how it detects a
     * repeated call.
     */
    private ServiceCompensateQryActivity target;

    /**
     * These four views are held only so unbind can clear their listeners, in constructor order:
     * tv_right, btn_query, tv_rule, tv_how_compensate.
     */
    private View view2131367230;
    private View view2131362205;
    private View view2131366695;
    private View view2131365850;

    @UiThread
    public ServiceCompensateQryActivity_ViewBinding(final ServiceCompensateQryActivity target, View source) {
        this.target = target;

        View view;
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        // The view is looked up first and cast separately because the same reference serves both
        // the field and the click listener.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
        target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
        view2131367230 = view;
        // DebouncingOnClickListener ignores further debounced clicks until the main thread posts
        // back, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The enter and exit instrumentation calls bracket the activity's handler, so the
                // tap is recorded around onClick.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tv_coupon_number = Utils.findRequiredViewAsType(source, R.id.tv_coupon_number, "field 'tv_coupon_number'", TextView.class);
        target.tv_mileage_number = Utils.findRequiredViewAsType(source, R.id.tv_mileage_number, "field 'tv_mileage_number'", TextView.class);
        target.tv_money_number = Utils.findRequiredViewAsType(source, R.id.tv_money_number, "field 'tv_money_number'", TextView.class);
        target.tv_compensate_title = Utils.findRequiredViewAsType(source, R.id.tv_compensate_title, "field 'tv_compensate_title'", TextView.class);
        target.ll_compensate_info = Utils.findRequiredViewAsType(source, R.id.ll_compensate_info, "field 'll_compensate_info'", LinearLayout.class);
        // The three inputs are checked against their custom edit-text types. A plain EditText with
        // these ids would fail the cast.
        target.et_flight_date = Utils.findRequiredViewAsType(source, R.id.et_flight_date, "field 'et_flight_date'", AirFlightDateEditText.class);
        target.et_flight_no = Utils.findRequiredViewAsType(source, R.id.et_flight_no, "field 'et_flight_no'", AirCAFlightEditText.class);
        target.et_ticket_no = Utils.findRequiredViewAsType(source, R.id.et_ticket_no, "field 'et_ticket_no'", AirEnglishNumberEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_query, "field 'btn_query' and method 'onClick'");
        target.btn_query = Utils.castView(view, R.id.btn_query, "field 'btn_query'", Button.class);
        view2131362205 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // tv_rule and tv_how_compensate have no field in the activity and are looked up only to
        // attach a listener. onClick must tell all four views apart by id.
        view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onClick'");
        view2131366695 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_how_compensate, "method 'onClick'");
        view2131365850 = view;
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
        ServiceCompensateQryActivity target = this.target;
        // Guards against a second unbind, when target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else so that any later unbind stops at the guard above.
        this.target = null;

        // Nulling these fields drops the activity's references to the views.
        target.iv_toolbar_back = null;
        target.toolbar = null;
        target.tv_toolbar_title = null;
        target.tv_right = null;
        target.tv_coupon_number = null;
        target.tv_mileage_number = null;
        target.tv_money_number = null;
        target.tv_compensate_title = null;
        target.ll_compensate_info = null;
        target.et_flight_date = null;
        target.et_flight_no = null;
        target.et_ticket_no = null;
        target.btn_query = null;

        // Each listener is removed before its view reference is dropped, since afterwards the view
        // can no longer be reached from here. For tv_rule and tv_how_compensate, this is the only
        // cleanup.
        view2131367230.setOnClickListener(null);
        view2131367230 = null;
        view2131362205.setOnClickListener(null);
        view2131362205 = null;
        view2131366695.setOnClickListener(null);
        view2131366695 = null;
        view2131365850.setOnClickListener(null);
        view2131365850 = null;
    }
}
