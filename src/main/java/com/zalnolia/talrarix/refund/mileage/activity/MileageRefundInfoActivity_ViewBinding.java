/*
 * Binds the refund info screen's views onto fields of the activity, and sends clicks on four of
 * them to the activity's single onViewClick. The constructor looks up each view in source by id
 * and casts it to the field's type. The clickable views are also kept in this object's own fields,
 * so unbind can detach their listeners after it has nulled the activity's fields. unbind may run
 * only once; it then drops every reference to the layout.
 */
package com.zalnolia.talrarix.refund.mileage.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.checkbox.CheckBoxInstruction;
import com.zalnolia.talrarix.common.widget.edittext.AirEditText;
import com.zalnolia.talrarix.common.widget.specialservice.SpecialServiceConnectPerson;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlFomatTextView;

public class MileageRefundInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value here marks the binding as already
     * cleared.
     */
    private MileageRefundInfoActivity target;
    /**
     * These four views are held apart from the target's fields, so unbind can still reach them to
     * remove their click listeners.
     */
    private View viewRefundRule;
    private View viewMileageRefundTrip;
    private View viewRefundReason;
    private View viewSeatChoseBookSubmit;

    /**
     * Each lookup throws an exception if the id is missing from source or the view has a different
     * type; the quoted text names the field in that message.
     */
    @UiThread
    public MileageRefundInfoActivity_ViewBinding(MileageRefundInfoActivity target, View source) {
        this.target = target;

        View view;
        target.recycler_view_guahao = Utils.findRequiredViewAsType(source, R.id.recycler_view_guahao, "field 'recycler_view_guahao'", RecyclerView.class);
        target.recyclerview_refund_flight = Utils.findRequiredViewAsType(source, R.id.recyclerview_refund_flight, "field 'recyclerview_refund_flight'", RecyclerView.class);
        target.recyclerview_refund_passenger = Utils.findRequiredViewAsType(source, R.id.recyclerview_refund_passenger, "field 'recyclerview_refund_passenger'", RecyclerView.class);
        target.ll_refund_all = Utils.findRequiredView(source, R.id.ll_refund_all, "field 'll_refund_all'");
        target.refund_connect_person = Utils.findRequiredViewAsType(source, R.id.refund_connect_person, "field 'refund_connect_person'", SpecialServiceConnectPerson.class);
        // Clickable views are first found as a plain View, so the same instance can be cast into
        // the typed field and also kept for listener removal.
        view = Utils.findRequiredView(source, R.id.tv_refund_reason, "field 'tv_refund_reason' and method 'onViewClick'");
        target.tv_refund_reason = Utils.castView(view, R.id.tv_refund_reason, "field 'tv_refund_reason'", TextView.class);
        viewRefundReason = view;
        // After a click, DebouncingOnClickListener ignores further clicks until a re-enable task
        // posted to the main thread runs, so a fast double tap reaches onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The enter and exit calls wrap the activity's handler for the monitoring agent.
                // All four clickable views go to the same onViewClick, so that method must tell
                // them apart by the view it receives.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.et_refund_ticket_remark = Utils.findRequiredViewAsType(source, R.id.et_refund_ticket_remark, "field 'et_refund_ticket_remark'", AirEditText.class);
        target.tv_mileage_refund_adt_count = Utils.findRequiredViewAsType(source, R.id.tv_mileage_refund_adt_count, "field 'tv_mileage_refund_adt_count'", TextView.class);
        target.tv_mileage_refund_chd_count = Utils.findRequiredViewAsType(source, R.id.tv_mileage_refund_chd_count, "field 'tv_mileage_refund_chd_count'", TextView.class);
        target.tv_refund_fee_cn = Utils.findRequiredViewAsType(source, R.id.tv_refund_fee_cn, "field 'tv_refund_fee_cn'", TextView.class);
        target.tv_refund_expired = Utils.findRequiredViewAsType(source, R.id.tv_refund_expired, "field 'tv_refund_expired'", TextView.class);
        target.tv_mileage_refund_refund_fee = Utils.findRequiredViewAsType(source, R.id.tv_mileage_refund_refund_fee, "field 'tv_mileage_refund_refund_fee'", TextView.class);
        target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_seat_chose_book_submit, "field 'tv_seat_chose_book_submit' and method 'onViewClick'");
        target.tv_seat_chose_book_submit = Utils.castView(view, R.id.tv_seat_chose_book_submit, "field 'tv_seat_chose_book_submit'", TextView.class);
        viewSeatChoseBookSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_refund_rule, "field 'tv_refund_rule' and method 'onViewClick'");
        target.tv_refund_rule = Utils.castView(view, R.id.tv_refund_rule, "field 'tv_refund_rule'", TextView.class);
        viewRefundRule = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.cb_agree_instruction = Utils.findRequiredViewAsType(source, R.id.cb_agree_instruction, "field 'cb_agree_instruction'", CheckBoxInstruction.class);
        // tip_refund and ll_refund_all stay typed as View, so findRequiredView does no cast for
        // them.
        target.tip_refund = Utils.findRequiredView(source, R.id.tip_refund, "field 'tip_refund'");
        target.tv_guahao_title = Utils.findRequiredViewAsType(source, R.id.tv_guahao_title, "field 'tv_guahao_title'", AirHtmlFomatTextView.class);
        view = Utils.findRequiredView(source, R.id.tv_mileage_refund_trip, "field 'tv_mileage_refund_trip' and method 'onViewClick'");
        target.tv_mileage_refund_trip = Utils.castView(view, R.id.tv_mileage_refund_trip, "field 'tv_mileage_refund_trip'", TextView.class);
        viewMileageRefundTrip = view;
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
     * Clearing goes in two steps: first the target's fields, then the listeners on the views kept
     * by this binding.
     */
    @Override
    @CallSuper
    public void unbind() {
        MileageRefundInfoActivity target = this.target;
        // After the first unbind the target is null, so a second call throws instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler_view_guahao = null;
        target.recyclerview_refund_flight = null;
        target.recyclerview_refund_passenger = null;
        target.ll_refund_all = null;
        target.refund_connect_person = null;
        target.tv_refund_reason = null;
        target.et_refund_ticket_remark = null;
        target.tv_mileage_refund_adt_count = null;
        target.tv_mileage_refund_chd_count = null;
        target.tv_refund_fee_cn = null;
        target.tv_refund_expired = null;
        target.tv_mileage_refund_refund_fee = null;
        target.tv_tag = null;
        target.tv_seat_chose_book_submit = null;
        target.tv_price = null;
        target.tv_toolbar_title = null;
        target.toolbar = null;
        target.iv_toolbar_back = null;
        target.tv_refund_rule = null;
        target.cb_agree_instruction = null;
        target.tip_refund = null;
        target.tv_guahao_title = null;
        target.tv_mileage_refund_trip = null;

        // Removing the listeners stops the views from holding the anonymous listeners that capture
        // target. Nulling the fields means this binding keeps no reference to the layout.
        viewRefundReason.setOnClickListener(null);
        viewRefundReason = null;
        viewSeatChoseBookSubmit.setOnClickListener(null);
        viewSeatChoseBookSubmit = null;
        viewRefundRule.setOnClickListener(null);
        viewRefundRule = null;
        viewMileageRefundTrip.setOnClickListener(null);
        viewMileageRefundTrip = null;
    }
}
