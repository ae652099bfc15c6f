/*
 * Wires SeatChoseExitDialog's web view, progress bar, checkbox, action button and rule text from
 * the source layout. It routes clicks on the action button and on a close view, which has no
 * field, to the dialog's onViewClick. Those two views are kept so unbind can detach their
 * listeners. unbind may run only once and nulls every bound field.
 */
package com.zalnolia.talrarix.common.bottomsheet;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbedor.mobilepayment.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class SeatChoseExitDialog_ViewBinding implements Unbinder {
    private SeatChoseExitDialog target;

    private View closeView;
    private View doingView;

    @UiThread
    public SeatChoseExitDialog_ViewBinding(SeatChoseExitDialog target, View source) {
        this.target = target;

        target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
        target.progress_loading = Utils.findRequiredViewAsType(source, 2131364243, "field 'progress_loading'", ProgressBar.class);
        target.cb_agree_instruction = Utils.findRequiredViewAsType(source, 2131362304, "field 'cb_agree_instruction'", CheckBox.class);
        View view;
        // One lookup fills btn_doing and receives the click listener. findRequiredView throws if
        // the id is missing.
        view = Utils.findRequiredView(source, 2131362123, "field 'btn_doing' and method 'onViewClick'");
        target.btn_doing = Utils.castView(view, 2131362123, "field 'btn_doing'", Button.class);
        doingView = view;
        // ButterKnife's debouncing listener suppresses rapid repeated clicks. The instrumentation
        // enter and exit calls wrap the dialog's handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                NBSActionInstrumentation.onClickEventEnter(clicked, this);
                target.onViewClick(clicked);
                NBSActionInstrumentation.onClickEventExit();

            }
        });
        target.tv_rule = Utils.findRequiredViewAsType(source, 2131367241, "field 'tv_rule'", TextView.class);
        // The close view is looked up only to attach a click. No dialog field holds it, so the
        // description mentions only the method.
        view = Utils.findRequiredView(source, 2131363335, "method 'onViewClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                NBSActionInstrumentation.onClickEventEnter(clicked, this);
                target.onViewClick(clicked);
                NBSActionInstrumentation.onClickEventExit();

            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SeatChoseExitDialog target = this.target;
        // The target is cleared first, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.web_view = null;
        target.progress_loading = null;
        target.cb_agree_instruction = null;
        target.btn_doing = null;
        target.tv_rule = null;

        // Both listeners are detached so these views stop referencing the dialog through the
        // anonymous click classes.
        doingView.setOnClickListener(null);
        doingView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
