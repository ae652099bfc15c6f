/*
 * Connects DialogUpgradeFragment to its inflated layout. The constructor looks up the four
 * annotated views and stores them in the fragment's fields. It sends clicks on the action button,
 * close icon and outside container to the fragment's onClick. unbind reverses this by clearing the
 * fields and removing the listeners, and may succeed only once per binding.
 */
package com.zalnolia.talrarix.common.dialogfragment.ticket_book;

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
import com.zalnolia.talrarix.common.widget.nestedscrollview.NestedFixedHalfScrolView;

public class DialogUpgradeFragment_ViewBinding implements Unbinder {
    /**
     * This is the fragment being bound. unbind sets it to null, which marks the binding as
     * cleared.
     */
    private DialogUpgradeFragment target;

    /**
     * The clickable views are kept only so unbind can remove their listeners.
     */
    private View viewHandleNow;
    private View viewDialogClose;
    private View viewContainerDismiss;

    @UiThread
    public DialogUpgradeFragment_ViewBinding(final DialogUpgradeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout. The description names the
        // field and the method that need the view.
        view = Utils.findRequiredView(source, R.id.btn_handle_now, "field 'btn_handle_now' and method 'onClick'");
        target.btn_handle_now = Utils.castView(view, R.id.btn_handle_now, "field 'btn_handle_now'", Button.class);
        viewHandleNow = view;
        // The debouncing listener stops a burst of taps from calling onClick repeatedly. The
        // instrumentation enter and exit calls wrap each forwarded click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                NBSActionInstrumentation.onClickEventEnter(clicked, this);
                target.onClick(clicked);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tv_cabin_fee = Utils.findRequiredViewAsType(source, R.id.tv_cabin_fee, "field 'tv_cabin_fee'", TextView.class);
        target.tv_cabin_remark_des = Utils.findRequiredViewAsType(source, R.id.tv_cabin_remark_des, "field 'tv_cabin_remark_des'", TextView.class);
        target.grid_layout = Utils.findRequiredViewAsType(source, R.id.grid_layout, "field 'grid_layout'", NestedFixedHalfScrolView.class);
        // The close icon and outside container have no field in the fragment; only the views are
        // kept, for unbind.
        view = Utils.findRequiredView(source, R.id.iv_dialog_close, "method 'onClick'");
        viewDialogClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                NBSActionInstrumentation.onClickEventEnter(clicked, this);
                target.onClick(clicked);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_container_dismiss, "method 'onClick'");
        viewContainerDismiss = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                NBSActionInstrumentation.onClickEventEnter(clicked, this);
                target.onClick(clicked);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DialogUpgradeFragment target = this.target;
        // A second call throws because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_handle_now = null;
        target.tv_cabin_fee = null;
        target.tv_cabin_remark_des = null;
        target.grid_layout = null;

        viewHandleNow.setOnClickListener(null);
        viewHandleNow = null;
        viewDialogClose.setOnClickListener(null);
        viewDialogClose = null;
        viewContainerDismiss.setOnClickListener(null);
        viewContainerDismiss = null;
    }
}
