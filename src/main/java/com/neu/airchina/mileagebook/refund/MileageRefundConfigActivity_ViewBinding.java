/*
 * Binds the refund confirmation screen's layout views to fields of the target activity and sends
 * clicks on two of those views to its onClickView handler. The constructor looks up each required
 * view by id in source and assigns it to the target. It also keeps the two clickable views in
 * fields so that unbind can detach their listeners. unbind then nulls each field the constructor
 * set, so it has to run after construction and only once, because it dereferences those two saved
 * views.
 */
package com.neu.airchina.mileagebook.refund;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.neu.airchina.activity.BaseButterknifeActivity_ViewBinding;
import com.neu.airchina.refund.view.CustomGridView;
import com.zalnolia.talrarix.R;

/**
 * The type parameter lets this binding serve MileageRefundConfigActivity or any subclass, since it
 * only touches fields and methods declared there.
 */
public class MileageRefundConfigActivity_ViewBinding<T extends MileageRefundConfigActivity> extends BaseButterknifeActivity_ViewBinding<T> {
    /**
     * These two views are kept only so unbind can remove the click listeners, which hold a
     * reference to the target activity.
     */
    private View reasonLayout;
    private View confirmButton;

    @UiThread
    public MileageRefundConfigActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // findRequiredViewAsType throws when the id is missing from the layout or the view has
        // another type. The quoted text names the field in that error message.
        target.tv_mileage_refund_adt = Utils.findRequiredViewAsType(source, R.id.tv_mileage_refund_adt, "field 'tv_mileage_refund_adt'", TextView.class);
        target.tv_mileage_refund_chd = Utils.findRequiredViewAsType(source, R.id.tv_mileage_refund_chd, "field 'tv_mileage_refund_chd'", TextView.class);
        target.tv_mileage_refund_cash_fee = Utils.findRequiredViewAsType(source, R.id.tv_mileage_refund_cash_fee, "field 'tv_mileage_refund_cash_fee'", TextView.class);
        target.tv_mileage_refund_shoud_refund_fee = Utils.findRequiredViewAsType(source, R.id.tv_mileage_refund_shoud_refund_fee, "field 'tv_mileage_refund_shoud_refund_fee'", TextView.class);
        target.tv_mileage_refund_reason = Utils.findRequiredViewAsType(source, R.id.tv_mileage_refund_reason, "field 'tv_mileage_refund_reason'", TextView.class);
        target.et_mileage_refund_name = Utils.findRequiredViewAsType(source, R.id.et_mileage_refund_name, "field 'et_mileage_refund_name'", EditText.class);
        target.et_mileage_refund_phone = Utils.findRequiredViewAsType(source, R.id.et_mileage_refund_phone, "field 'et_mileage_refund_phone'", EditText.class);
        target.et_advice = Utils.findRequiredViewAsType(source, R.id.et_advice, "field 'et_advice'", EditText.class);
        target.tv_mileage_refund_take_photo = Utils.findRequiredViewAsType(source, R.id.tv_mileage_refund_take_photo, "field 'tv_mileage_refund_take_photo'", TextView.class);
        target.gv_mileage_refund_config = Utils.findRequiredViewAsType(source, R.id.gv_mileage_refund_config, "field 'gv_mileage_refund_config'", CustomGridView.class);
        target.tv_mileage_refund_rules = Utils.findRequiredViewAsType(source, R.id.tv_mileage_refund_rules, "field 'tv_mileage_refund_rules'", TextView.class);
        // Both clickable views route to the same onClickView method. Only the view passed in tells
        // the activity which one was tapped.
        view = Utils.findRequiredView(source, R.id.rl_mileage_refund_reason, "method 'onClickView'");
        reasonLayout = view;
        // DebouncingOnClickListener ignores a click that arrives before its reset has been posted
        // on the main thread. A rapid double tap therefore reaches onClickView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The enter and exit calls bracket the handler so the instrumentation records the
                // click around the activity's own handling.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClickView(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_refund_confirm, "method 'onClickView'");
        confirmButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClickView(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied into a local before super.unbind(), so the resets below still reach
        // the activity whatever the base class does with its own reference.
        T target = this.target;
        super.unbind();

        target.tv_mileage_refund_adt = null;
        target.tv_mileage_refund_chd = null;
        target.tv_mileage_refund_cash_fee = null;
        target.tv_mileage_refund_shoud_refund_fee = null;
        target.tv_mileage_refund_reason = null;
        target.et_mileage_refund_name = null;
        target.et_mileage_refund_phone = null;
        target.et_advice = null;
        target.tv_mileage_refund_take_photo = null;
        target.gv_mileage_refund_config = null;
        target.tv_mileage_refund_rules = null;

        // Clearing each listener drops the anonymous instance that captured target. After unbind
        // the views then no longer reach the activity.
        reasonLayout.setOnClickListener(null);
        reasonLayout = null;
        confirmButton.setOnClickListener(null);
        confirmButton = null;
    }
}
