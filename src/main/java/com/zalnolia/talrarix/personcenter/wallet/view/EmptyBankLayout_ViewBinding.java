/*
 * ButterKnife binding for EmptyBankLayout: the constructor finds the add-bank view in the inflated
 * layout and gives it a debounced click listener that calls EmptyBankLayout.onClick, and unbind
 * later detaches that listener.
 */
package com.zalnolia.talrarix.personcenter.wallet.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class EmptyBankLayout_ViewBinding implements Unbinder {
    private EmptyBankLayout target;

    private View clickView;

    @UiThread
    public EmptyBankLayout_ViewBinding(final EmptyBankLayout target, View source) {
        this.target = target;

        // findRequiredView throws if the layout lacks this id, and the description names the
        // onClick method that needed the view.
        clickView = Utils.findRequiredView(source, R.id.tv_add_bank, "method 'onClick'");
        clickView.setOnClickListener(new DebouncingOnClickListener() {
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
        // Only the first unbind clears the target, so a second unbind call fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target = null;


        clickView.setOnClickListener(null);
        clickView = null;

    }
}
