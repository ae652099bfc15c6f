/*
 * Binds the two result text views of ElvoNixCancelSuccessActivity and sends order-detail button
 * clicks to onViewClick; unbind clears both fields and the listener.
 */
package com.neu.airchina.serviceorder.elvonix;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.neu.airchina.activity.BaseButterknifeActivity_ViewBinding;
import com.zalnolia.talrarix.R;

public class ElvoNixCancelSuccessActivity_ViewBinding<T extends ElvoNixCancelSuccessActivity> extends BaseButterknifeActivity_ViewBinding<T>{
    private View orderDetailButton;

    @UiThread
    public ElvoNixCancelSuccessActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // Each lookup throws at construction if the layout lacks the id. That way initViews never
        // calls setText on an unset field.
        target.tv_upgrade_pay_success_registernum = Utils.findRequiredViewAsType(source, R.id.tv_upgrade_pay_success_registernum, "field 'tv_upgrade_pay_success_registernum'", TextView.class);
        target.tv_upgrade_pay_success_notice = Utils.findRequiredViewAsType(source, R.id.tv_upgrade_pay_success_notice, "field 'tv_upgrade_pay_success_notice'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_order_detail, "method 'onViewClick'");
        // Stored only so unbind can remove its listener.
        orderDetailButton = view;
        // Debouncing ignores clicks that follow the previous one too closely, so one tap gives one
        // navigation to HomeActivity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v,this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void unbind() {
        // Local copy of the target, used to clear its fields after super.unbind.
        ElvoNixCancelSuccessActivity target = (ElvoNixCancelSuccessActivity) this.target;
        super.unbind();

        target.tv_upgrade_pay_success_registernum = null;
        target.tv_upgrade_pay_success_notice = null;

        // After this the button no longer holds a path back into the activity.
        orderDetailButton.setOnClickListener(null);
        orderDetailButton = null;
    }
}
