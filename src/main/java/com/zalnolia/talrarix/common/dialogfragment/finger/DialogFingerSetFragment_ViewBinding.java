/*
 * Binds DialogFingerSetFragment's tv_info_title field and wires btn_close to its onClick handler
 * through a debouncing listener wrapped in the click instrumentation enter and exit calls. unbind
 * clears the field and the listener and may run only once.
 */
package com.zalnolia.talrarix.common.dialogfragment.finger;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class DialogFingerSetFragment_ViewBinding implements Unbinder {
    private DialogFingerSetFragment target;

    private View closeView;

    @UiThread
    public DialogFingerSetFragment_ViewBinding(final DialogFingerSetFragment target, View source) {
        this.target = target;

        View view;
        // The view must exist and be a TextView; the description string names the field in the
        // error raised on failure.
        target.tv_info_title = Utils.findRequiredViewAsType(source, R.id.tv_info_title, "field 'tv_info_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                NBSActionInstrumentation.onClickEventEnter(clickedView, this);
                target.onClick(clickedView);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DialogFingerSetFragment target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // onAuthError checks tv_info_title for null before writing to it, so clearing it here
        // keeps late scan errors from touching a released view.
        target.tv_info_title = null;

        // Removing the listener drops the captured reference to the fragment.
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
