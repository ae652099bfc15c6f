/*
 * Binds a DialogTaskFragment to its views. Four view fields are looked up and assigned. Two views
 * forward clicks to the fragment's onClick: the confirm view, and a view with id 2131363317 that
 * has no field. unbind clears the fields and both listeners, and it throws if called a second
 * time.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.DialogTextView;

public class DialogTaskFragment_ViewBinding implements Unbinder {
    private DialogTaskFragment target;

    private View confirmView;
    /**
     * This reference is the only one kept to the view with id 2131363317, because the fragment has
     * no field for it. unbind needs it to remove the listener.
     */
    private View closeView;

    @UiThread
    public DialogTaskFragment_ViewBinding(final DialogTaskFragment target, View source) {
        this.target = target;

        View view;
        target.tv_info_title = Utils.findRequiredViewAsType(source, R.id.tv_info_title, "field 'tv_info_title'", TextView.class);
        target.tv_msginfo = Utils.findRequiredViewAsType(source, R.id.tv_msginfo, "field 'tv_msginfo'", DialogTextView.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
        target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
        confirmView = view;
        // The debouncing listener ignores a tap that comes right after another, so a quick double
        // tap runs onClick, and with it the confirm callback, only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tv_task_coin_num = Utils.findRequiredViewAsType(source, R.id.tv_task_coin_num, "field 'tv_task_coin_num'", TextView.class);
        // A missing view throws during binding even though only its click is used.
        view = Utils.findRequiredView(source, 2131363317, "method 'onClick'");
        closeView = view;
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
        DialogTaskFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated unbind hits the check above.
        this.target = null;

        target.tv_info_title = null;
        target.tv_msginfo = null;
        target.tv_confirm = null;
        target.tv_task_coin_num = null;

        confirmView.setOnClickListener(null);
        confirmView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
