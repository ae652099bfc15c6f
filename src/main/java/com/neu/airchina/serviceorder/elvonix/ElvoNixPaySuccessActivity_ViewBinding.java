/*
 * Connects ElvoNixPaySuccessActivity to its inflated views. The constructor fills
 * tv_upgrade_pay_success_registernum from source and hooks btn_order_detail to target.onViewClick.
 * unbind undoes both, so the activity's field and the button's listener no longer refer to each
 * other.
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

/**
 * Binds the id text view and the order-detail button of ElvoNixPaySuccessActivity.
 */
public class ElvoNixPaySuccessActivity_ViewBinding<T extends ElvoNixPaySuccessActivity> extends BaseButterknifeActivity_ViewBinding<T> {
    /**
     * Kept so that unbind can remove the listener, which holds the target.
     */
    private View viewOrderDetail;

    @UiThread
    public ElvoNixPaySuccessActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.tv_upgrade_pay_success_registernum = Utils.findRequiredViewAsType(source, R.id.tv_upgrade_pay_success_registernum, "field 'tv_upgrade_pay_success_registernum'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_order_detail, "method 'onViewClick'");
        viewOrderDetail = view;
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // handled. The NBS calls wrap the delegated click for the agent.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onViewClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied into a local before super.unbind runs, so the fields below are
        // cleared on that object whatever the base unbind does with this.target.
        ElvoNixPaySuccessActivity target = (ElvoNixPaySuccessActivity) this.target;
        super.unbind();
        target.tv_upgrade_pay_success_registernum = null;
        viewOrderDetail.setOnClickListener(null);
        this.viewOrderDetail = null;
    }
}
