/*
 * Connects a DialogValidFragment to five clickable views found by raw ids. It sets no fields on
 * the fragment; it keeps each view itself only so unbind can detach its listener. Every listener
 * forwards to the fragment's onClick, which switches on the same five ids. unbind throws on a
 * second call.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class DialogValidFragment_ViewBinding implements Unbinder {
    private DialogValidFragment target;

    /**
     * One reference per bound view. Each is named after the branch onClick takes for its id, and
     * each is kept only for unbind.
     */
    private View faceView;
    private View bankView;
    private View uploadView;
    private View cancelView;
    private View dismissView;

    @UiThread
    public DialogValidFragment_ViewBinding(final DialogValidFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks this id, so all five views must exist for
        // binding to succeed.
        view = Utils.findRequiredView(source, 2131366127, "method 'onClick'");
        faceView = view;
        // The debouncing listener lets only the first of several quick taps through, so one double
        // tap cannot start a validation flow twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, 2131365419, "method 'onClick'");
        bankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, 2131365542, "method 'onClick'");
        uploadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, 2131365520, "method 'onClick'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, 2131368120, "method 'onClick'");
        dismissView = view;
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
        // No local copy of target is taken, because there are no fragment fields to clear.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the listeners means the views no longer reach the fragment after unbind.
        faceView.setOnClickListener(null);
        faceView = null;
        bankView.setOnClickListener(null);
        bankView = null;
        uploadView.setOnClickListener(null);
        uploadView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        dismissView.setOnClickListener(null);
        dismissView = null;
    }
}
