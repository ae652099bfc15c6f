/*
 * Binds AutoSeatChoseDialog's views for ButterKnife. The constructor finds the checkbox and the
 * button in the source view, stores them in the dialog's fields, and routes debounced button
 * clicks to onViewClick between the instrumentation's enter and exit calls. unbind clears those
 * fields and the click listener, and it can run only once.
 */
package com.zalnolia.talrarix.common.bottomsheet;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class AutoSeatChoseDialog_ViewBinding implements Unbinder {
    private AutoSeatChoseDialog target;

    private View view;

    @UiThread
    public AutoSeatChoseDialog_ViewBinding(AutoSeatChoseDialog target, View source) {
        this.target = target;

        target.cb_agree_instruction = Utils.findRequiredViewAsType(source, R.id.cb_agree_instruction, "field 'cb_agree_instruction'", CheckBox.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_doing, "field 'btn_doing' and method 'onViewClick'");
        target.btn_doing = Utils.castView(view, R.id.btn_doing, "field 'btn_doing'", Button.class);
        // Kept so that unbind can remove the click listener later.
        this.view = view;
        // DebouncingOnClickListener filters rapid repeated clicks before doClick runs.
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
    @CallSuper
    public void unbind() {
        AutoSeatChoseDialog target = this.target;
        // target is nulled on the first call, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cb_agree_instruction = null;
        target.btn_doing = null;

        view.setOnClickListener(null);
        view = null;
    }
}
