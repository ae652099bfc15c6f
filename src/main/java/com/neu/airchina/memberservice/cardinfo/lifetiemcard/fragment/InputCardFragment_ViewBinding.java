/*
 * Butter Knife binder for InputCardFragment. The constructor looks up the two declared views and
 * wires the btn_qry button to onViewClick through a debouncing listener wrapped in NBS click
 * tracing, and unbind undoes each step.
 */
package com.neu.airchina.memberservice.cardinfo.lifetiemcard.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.neu.airchina.activity.BaseButterknifeActivity_ViewBinding;
import com.zalnolia.talrarix.R;

public class InputCardFragment_ViewBinding<T extends InputCardFragment> extends BaseButterknifeActivity_ViewBinding<T> {
    @UiThread
    public InputCardFragment_ViewBinding(final T target, View source) {
        super(target, source);

        // findRequiredViewAsType fails with the quoted description if the layout lacks this id or
        // the view has a different type.
        target.et_verification_bankcard = Utils.findRequiredViewAsType(source, R.id.et_verification_bankcard, "field 'et_verification_bankcard'", EditText.class);
        target.tv_card_level = Utils.findRequiredViewAsType(source, R.id.tv_card_level, "field 'tv_card_level'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.btn_qry, "method 'onViewClick'");
        // Kept so unbind can detach the click listener later.
        qryButton = view;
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
        InputCardFragment target = (InputCardFragment) this.target;
        super.unbind();

        // Nulling the fields and removing the listener leaves the binding holding no views from
        // the unbound layout.
        target.et_verification_bankcard = null;
        target.tv_card_level = null;

        qryButton.setOnClickListener(null);
        qryButton = null;

    }

    private View qryButton;
}
