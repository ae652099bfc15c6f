/*
 * Binds the face alert dialog's views by id and routes clicks on both the right toolbar icon and
 * the next button to the fragment's single onClick, which tells them apart by view id. Every
 * lookup is required, so the layout must contain each id here. unbind nulls the fragment's fields
 * and detaches both listeners, and it can be called only once.
 */
package com.zalnolia.talrarix.common.dialogfragment.valid;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.checkbox.CheckBoxInstruction;

public class FaceAlertFragment_ViewBinding implements Unbinder {
    private FaceAlertFragment target;

    /**
     * These two references let unbind remove the listeners after the fragment's fields are gone.
     */
    private View toolbarRightView;
    private View btnNextView;

    @UiThread
    public FaceAlertFragment_ViewBinding(final FaceAlertFragment target, View source) {
        this.target = target;

        View view;
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        // Looked up untyped first, so one view serves both the typed field and the click listener.
        view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'iv_toolbar_right' and method 'onClick'");
        target.iv_toolbar_right = Utils.castView(view, R.id.iv_toolbar_right, "field 'iv_toolbar_right'", ImageView.class);
        toolbarRightView = view;
        // Debounced, so a burst of taps yields one onClick; the fragment's onClick also brackets
        // itself with its own instrumentation enter and exit calls.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();

            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.tv_face_tip = Utils.findRequiredViewAsType(source, R.id.tv_face_tip, "field 'tv_face_tip'", TextView.class);
        // Bound as the custom CheckBoxInstruction rather than a plain CheckBox, because the
        // fragment calls show, isAgreed and setAirEditTextListener on it.
        target.cb_agree_instruction = Utils.findRequiredViewAsType(source, R.id.cb_agree_instruction, "field 'cb_agree_instruction'", CheckBoxInstruction.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
        target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
        btnNextView = view;
        // Same debounced routing as the toolbar icon; both end in the same onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();

            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        FaceAlertFragment target = this.target;
        // Guards against a second unbind; target is cleared before the fields, so a repeat call
        // fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_toolbar_back = null;
        target.iv_toolbar_right = null;
        target.toolbar = null;
        target.tv_toolbar_title = null;
        target.tv_face_tip = null;
        target.cb_agree_instruction = null;
        target.btn_next = null;

        // Detaching drops the anonymous listeners, each of which holds the fragment.
        toolbarRightView.setOnClickListener(null);
        toolbarRightView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;
    }
}
