/*
 * Binds BuyWelneDorDialog's list, price label and confirm view, and routes confirm clicks into
 * onViewClick. The confirm view is also stored in confirmView so that unbind can remove its
 * listener after the dialog's three fields are cleared.
 */
package com.zalnolia.talrarix.common.bottomsheet;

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

public class BuyWelneDorDialog_ViewBinding implements Unbinder {
    private BuyWelneDorDialog target;

    /**
     * Kept only so that unbind can detach the confirm listener.
     */
    private View confirmView;

    @UiThread
    public BuyWelneDorDialog_ViewBinding(final BuyWelneDorDialog target, View source) {
        this.target = target;

        View view;
        target.recycler_view_dialog_sheet = Utils.findRequiredViewAsType(source, R.id.recycler_view_dialog_sheet, "field 'recycler_view_dialog_sheet'", RecyclerView.class);
        target.tv_dialog_sub_card_price = Utils.findRequiredViewAsType(source, R.id.tv_dialog_sub_card_price, "field 'tv_dialog_sub_card_price'", TextView.class);
        // Looked up as a plain View first, so one reference can be cast into the field and also
        // hold the listener.
        view = Utils.findRequiredView(source, R.id.tv_sub_card_dialog_confirm, "field 'tv_sub_card_dialog_confirm' and method 'onViewClick'");
        target.tv_sub_card_dialog_confirm = Utils.castView(view, R.id.tv_sub_card_dialog_confirm, "field 'tv_sub_card_dialog_confirm'", TextView.class);
        confirmView = view;
        // The debouncing listener drops rapid repeat taps, so onSelected is not called twice for
        // one double tap. The instrumentation calls wrap the dispatch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyWelneDorDialog target = this.target;
        // A repeated unbind throws, since target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler_view_dialog_sheet = null;
        target.tv_dialog_sub_card_price = null;
        target.tv_sub_card_dialog_confirm = null;

        // Removing the listener stops clicks from reaching a dialog whose view fields are now
        // null.
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
