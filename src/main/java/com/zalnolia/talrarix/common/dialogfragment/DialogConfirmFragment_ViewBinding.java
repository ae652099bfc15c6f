/*
 * Connects DialogConfirmFragment's view fields and button clicks to an inflated layout, and undoes
 * that in unbind. The constructor looks up four views by id into the fragment's fields. It gives
 * both buttons a debouncing click listener that calls the fragment's onClick inside the
 * instrumentation enter and exit hooks. unbind may run once; it clears the fields and detaches
 * both listeners.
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

public class DialogConfirmFragment_ViewBinding implements Unbinder {
    private DialogConfirmFragment target;

    /**
     * The button views are kept here so unbind can remove their listeners after the fragment's
     * fields have been cleared.
     */
    private View view2131365809;
    private View view2131365524;

    @UiThread
    public DialogConfirmFragment_ViewBinding(final DialogConfirmFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws when the id is missing from the layout or the view has the
        // wrong type.
        target.tv_info_title = Utils.findRequiredViewAsType(source, R.id.tv_info_title, "field 'tv_info_title'", TextView.class);
        target.tv_msginfo = Utils.findRequiredViewAsType(source, R.id.tv_msginfo, "field 'tv_msginfo'", DialogTextView.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
        target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
        view2131365809 = view;
        // DebouncingOnClickListener filters rapid repeated clicks, so a double tap does not
        // normally call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Same wiring as the confirm button; both route to the one onClick, which branches on the
        // view id.
        view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tv_cancle' and method 'onClick'");
        target.tv_cancle = Utils.castView(view, R.id.tv_cancle, "field 'tv_cancle'", TextView.class);
        view2131365524 = view;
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
        DialogConfirmFragment target = this.target;
        // A second unbind throws instead of touching views that are already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_info_title = null;
        target.tv_msginfo = null;
        target.tv_confirm = null;
        target.tv_cancle = null;

        // Listeners are removed so the views no longer hold a reference back to the fragment.
        view2131365809.setOnClickListener(null);
        view2131365809 = null;
        view2131365524.setOnClickListener(null);
        view2131365524 = null;
    }
}
