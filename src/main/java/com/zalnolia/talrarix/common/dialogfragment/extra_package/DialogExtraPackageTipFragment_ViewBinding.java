/*
 * Binds a DialogExtraPackageTipFragment's two text views and sends clicks on three views to its
 * onClick, which dismisses for all of them. Each clicked view is held in a field so unbind can
 * remove its listener. unbind clears the fragment's fields and the listeners, and may run only
 * once.
 */
package com.zalnolia.talrarix.common.dialogfragment.extra_package;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class DialogExtraPackageTipFragment_ViewBinding implements Unbinder {
    private DialogExtraPackageTipFragment target;

    private View viewClose;
    private View viewOk;
    private View viewCancel;

    @UiThread
    public DialogExtraPackageTipFragment_ViewBinding(final DialogExtraPackageTipFragment target, View source) {
        this.target = target;

        View view;
        // Both text views are required. A layout missing either one, or with a non-TextView at
        // those ids, throws here.
        target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
        target.tv_limit_info = Utils.findRequiredViewAsType(source, R.id.tv_limit_info, "field 'tv_limit_info'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        viewClose = view;
        // Debounced so a quick double tap reaches onClick once, between the instrumentation enter
        // and exit calls.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // This view and the next are found by literal id values, the same ones listed in the
        // fragment's onClick switch.
        view = Utils.findRequiredView(source, 2131362163, "method 'onClick'");
        viewOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, 2131368120, "method 'onClick'");
        viewCancel = view;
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
        DialogExtraPackageTipFragment target = this.target;
        // Throws on a second call, since the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_tip = null;
        target.tv_limit_info = null;

        // Listeners are detached so the views stop holding the fragment through the captured
        // target.
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewOk.setOnClickListener(null);
        viewOk = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
