/*
 * Binds tv_hint of ElvoNixInvoleSuccessActivity and routes clicks on its one button to
 * onViewClick; unbind undoes both.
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

public class ElvoNixInvoleSuccessActivity_ViewBinding<T extends ElvoNixInvoleSuccessActivity> extends BaseButterknifeActivity_ViewBinding<T>{
    private View showEvaluateButton;

    @UiThread
    public ElvoNixInvoleSuccessActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // Throws if the layout has no tv_hint, so initViews can rely on the field being set.
        target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_wowoyou_show_evaluate, "method 'onViewClick'");
        // Kept only so unbind can detach the listener.
        showEvaluateButton = view;
        // Debounced, so rapid taps trigger a single return to HomeActivity.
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
        ElvoNixInvoleSuccessActivity target = (ElvoNixInvoleSuccessActivity) this.target;
        super.unbind();

        // Clearing the field and the listener stops the views from reaching the activity after
        // unbind.
        target.tv_hint = null;

        showEvaluateButton.setOnClickListener(null);
        showEvaluateButton = null;
    }
}
