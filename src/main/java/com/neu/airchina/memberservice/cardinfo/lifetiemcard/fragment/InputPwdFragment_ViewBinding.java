/*
 * Butter Knife binder for InputPwdFragment. It finds the password field and connects btn_qry to
 * onViewClick through a debouncing listener wrapped in NBS click tracing, and unbind clears the
 * field and detaches the listener.
 */
package com.neu.airchina.memberservice.cardinfo.lifetiemcard.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.neu.airchina.activity.BaseButterknifeActivity_ViewBinding;
import com.zalnolia.talrarix.R;

public class InputPwdFragment_ViewBinding<T extends InputPwdFragment> extends BaseButterknifeActivity_ViewBinding<T> {
    @UiThread
    public InputPwdFragment_ViewBinding(final T target, View source) {
        super(target, source);

        // Fails with the quoted description if the layout has no EditText under this id.
        target.et_verification_bankcard = Utils.findRequiredViewAsType(source, R.id.et_verification_bankcard, "field 'et_verification_bankcard'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.btn_qry, "method 'onViewClick'");
        qryButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The enter and exit calls bracket the handler, so the agent records the click
                // around onViewClick.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void unbind() {
        InputPwdFragment target = (InputPwdFragment) this.target;
        super.unbind();

        target.et_verification_bankcard = null;

        // Removing the listener drops the button's reference to the target activity captured by
        // the click handler.
        qryButton.setOnClickListener(null);
        qryButton = null;

    }

    private View qryButton;
}
