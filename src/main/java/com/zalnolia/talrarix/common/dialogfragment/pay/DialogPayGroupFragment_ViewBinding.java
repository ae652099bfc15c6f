/*
 * Connects DialogPayGroupFragment's layout to its fields. The constructor looks up the card list
 * and the credit, balance and e-card panels and gives the close button a debounced listener that
 * forwards to the fragment's onClick. unbind nulls every field it set, removes the listener, and
 * may run only once.
 */
package com.zalnolia.talrarix.common.dialogfragment.pay;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.pay.view.PayGroupBalanceView;
import com.zalnolia.talrarix.pay.view.PayGroupCreditView;
import com.zalnolia.talrarix.pay.view.PayGroupEcardView;

public class DialogPayGroupFragment_ViewBinding implements Unbinder {

    private DialogPayGroupFragment target;

    private View closeView;

    @UiThread
    public DialogPayGroupFragment_ViewBinding(final DialogPayGroupFragment target, View source) {
        this.target = target;

        // Each lookup fails fast when the id is absent or the view is not of the requested class,
        // so the layout must contain all four with these types.
        target.recycle_view = Utils.findRequiredViewAsType(source,
                R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
        target.view_credit = Utils.findRequiredViewAsType(source,
                R.id.view_credit, "field 'view_credit'", PayGroupCreditView.class);
        target.view_balance = Utils.findRequiredViewAsType(source,
                R.id.view_balance, "field 'view_balance'", PayGroupBalanceView.class);
        target.view_ecard = Utils.findRequiredViewAsType(source,
                R.id.view_ecard, "field 'view_ecard'", PayGroupEcardView.class);
        View view;
        view =
                Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        closeView =
                view;
        // Clicks are debounced before they reach the fragment's onClick, which dismisses on the
        // close id.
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
        DialogPayGroupFragment target = this.target;
        // Calling unbind a second time throws rather than clearing already-cleared bindings.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // The fragment's four view fields are nulled so it keeps no references to the unbound
        // layout.
        target.recycle_view = null;
        target.view_credit = null;
        target.view_balance = null;
        target.view_ecard = null;

        // The close view is kept only so its listener can be detached here.
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
