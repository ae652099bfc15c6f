/*
 * Connects DialogEtctAlertFragment to its layout through ButterKnife. It stores the two text views
 * and two buttons in the fragment's fields, and sends clicks on both buttons to the fragment's
 * onClick through debouncing listeners. Each forwarded click is wrapped in instrumentation enter
 * and exit calls. unbind clears the fields and listeners, and may run only once.
 */
package com.zalnolia.talrarix.common.dialogfragment.home;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class DialogEtctAlertFragment_ViewBinding implements Unbinder {
    private DialogEtctAlertFragment target;

    /**
     * The two button views are kept so that unbind can detach their click listeners.
     */
    private View view2131362093;
    private View view2131362151;

    @UiThread
    public DialogEtctAlertFragment_ViewBinding(final DialogEtctAlertFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType finds and casts in one step, throwing if the view is missing or
        // of another type.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        // The buttons are found and cast in two steps because the same View reference is also
        // needed for its listener.
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'onClick'");
        target.btn_cancel = Utils.castView(view, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
        view2131362093 = view;
        // Forwards the click to the fragment's onClick, which switches on the view id to tell the
        // two buttons apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v,this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_go_evaluate, "field 'btn_go_evaluate' and method 'onClick'");
        target.btn_go_evaluate = Utils.castView(view, R.id.btn_go_evaluate, "field 'btn_go_evaluate'", Button.class);
        view2131362151 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v,this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        DialogEtctAlertFragment target = this.target;
        // Guards against a second unbind; target is nulled right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the fragment's fields so it holds no references to the views of the destroyed
        // layout.
        target.tv_title = null;
        target.tv_content = null;
        target.btn_cancel = null;
        target.btn_go_evaluate = null;

        // Removes the listeners, which capture target, before dropping the stored views.
        view2131362093.setOnClickListener(null);
        view2131362093 = null;
        view2131362151.setOnClickListener(null);
        view2131362151 = null;
    }
}
