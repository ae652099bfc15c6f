/*
 * Connects DialogPayBankFragment's layout to its fields. The constructor looks up the card list,
 * the title and two buttons, close and other card, and gives each button a debounced listener that
 * forwards to the fragment's single onClick. unbind clears the fields and both listeners and
 * refuses to run twice.
 */
package com.zalnolia.talrarix.common.dialogfragment.pay;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class DialogPayBankFragment_ViewBinding implements Unbinder {

    private DialogPayBankFragment target;

    private View closeView;
    private View otherCardView;

    @UiThread
    public DialogPayBankFragment_ViewBinding(final DialogPayBankFragment target, View source) {
        this.target = target;

        // Each required lookup fails fast if the id is missing from the layout or the view has
        // another type.
        target.recycle_view = Utils.findRequiredViewAsType(source,
                R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
        target.tv_title = Utils.findRequiredViewAsType(source,
                R.id.tv_title, "field 'tv_title'", TextView.class);
        View view;
        view =
                Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        closeView =
                view;
        // Both buttons forward to the same onClick, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                NBSActionInstrumentation.onClickEventEnter(clickedView, this);
                target.onClick(clickedView);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The local view variable is reused for the second button; only the otherCardView field
        // keeps the reference needed by unbind.
        view =
                Utils.findRequiredView(source, R.id.tv_other_card, "method 'onClick'");
        otherCardView =
                view;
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
        DialogPayBankFragment target = this.target;
        // Unbinding twice throws, so the second call cannot touch the now-null fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recycle_view = null;
        target.tv_title = null;

        // Both stored button views have their listeners removed so they no longer call into the
        // fragment.
        closeView.setOnClickListener(null);
        closeView = null;
        otherCardView.setOnClickListener(null);
        otherCardView = null;
    }
}
