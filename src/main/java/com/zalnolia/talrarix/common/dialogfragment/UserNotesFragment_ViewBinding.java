/*
 * Connects a UserNotesFragment to the views of its inflated layout: the constructor looks up each
 * view by id, stores four of them in the fragment's fields and puts click listeners on three
 * views, and unbind undoes both. All three listeners forward to the fragment's one onClick, which
 * must tell the views apart by id. unbind can succeed only once.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;

public class UserNotesFragment_ViewBinding implements Unbinder {
    private UserNotesFragment target;

    /**
     * These references exist only so unbind can remove the listeners; the view_match_parent view
     * has no fragment field, so dismissView is its sole handle here.
     */
    private View closeDialogView;
    private View knowButtonView;
    private View dismissView;

    @UiThread
    public UserNotesFragment_ViewBinding(final UserNotesFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and the error names the
        // field and method given in this description.
        view = Utils.findRequiredView(source, R.id.iv_close_dialog, "field 'iv_close_dialog' and method 'onClick'");
        target.iv_close_dialog = Utils.castView(view, R.id.iv_close_dialog, "field 'iv_close_dialog'", ImageView.class);
        closeDialogView = view;
        // The debouncing listener drops a click that follows too closely on an earlier one; the
        // click it lets through goes to the fragment's onClick between the instrumentation enter
        // and exit calls.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_know, "field 'btn_know' and method 'onClick'");
        target.btn_know = Utils.castView(view, R.id.btn_know, "field 'btn_know'", AirButton.class);
        knowButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // This view is bound for its click only, so the fragment gets no field for it.
        view = Utils.findRequiredView(source, R.id.view_match_parent, "method 'onClick'");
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
        // The local copy lets the fields be cleared after this.target is nulled; nulling first
        // makes any later unbind call throw.
        UserNotesFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_close_dialog = null;
        target.tv_title = null;
        target.tv_tip = null;
        target.btn_know = null;

        // Removing the listeners stops them from keeping the fragment reachable after unbinding.
        closeDialogView.setOnClickListener(null);
        closeDialogView = null;
        knowButtonView.setOnClickListener(null);
        knowButtonView = null;
        dismissView.setOnClickListener(null);
        dismissView = null;
    }
}
