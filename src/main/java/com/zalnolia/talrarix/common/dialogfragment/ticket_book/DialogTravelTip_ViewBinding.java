/*
 * Connects a DialogTravelTip to its inflated view. The constructor assigns five view fields and
 * routes clicks on two views to the fragment's onClick, and unbind undoes both. All lookups are
 * required, so the constructor throws when a view is missing or of the wrong type.
 */
package com.zalnolia.talrarix.common.dialogfragment.ticket_book;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.common.widget.indicator.MagicIndicator;

public class DialogTravelTip_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and the first unbind, which throws if it finds it already
     * cleared.
     */
    private DialogTravelTip target;
    private View dialogCloseView;
    private View confirmView;

    @UiThread
    public DialogTravelTip_ViewBinding(final DialogTravelTip target, View source) {
        this.target = target;
        target.tv_title = Utils.findRequiredViewAsType(source, 2131367559, "field 'tv_title'", TextView.class);
        // Fetched once and used twice. castView stores it as iv_dialog_close after checking that
        // it is an ImageView, and the same view gets the click listener.
        View view = Utils.findRequiredView(source, 2131363334, "field 'iv_dialog_close' and method 'onClick'");
        target.iv_dialog_close = Utils.castView(view, 2131363334, "field 'iv_dialog_close'", ImageView.class);
        this.dialogCloseView = view;
        // The listener captures target and wraps the call to onClick in instrumentation enter and
        // exit, inside the debouncing of DebouncingOnClickListener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                NBSActionInstrumentation.onClickEventEnter(view2, this);
                target.onClick(view2);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.magic_indicator = Utils.findRequiredViewAsType(source, 2131364064, "field 'magic_indicator'", MagicIndicator.class);
        target.view_pager = Utils.findRequiredViewAsType(source, 2131368132, "field 'view_pager'", ViewPager.class);
        target.recycler_view = Utils.findRequiredViewAsType(source, 2131364373, "field 'recycler_view'", RecyclerView.class);
        // This view has no field on the fragment and is held here only so unbind can detach its
        // listener.
        View view2 = Utils.findRequiredView(source, 2131365964, "method 'onClick'");
        this.confirmView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view3) {
                NBSActionInstrumentation.onClickEventEnter(view3, this);
                target.onClick(view3);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DialogTravelTip target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first so a repeat unbind throws. The fragment fields are nulled, then
        // both listeners are removed so the views no longer reference the fragment.
        this.target = null;
        target.tv_title = null;
        target.iv_dialog_close = null;
        target.magic_indicator = null;
        target.view_pager = null;
        target.recycler_view = null;
        this.dialogCloseView.setOnClickListener(null);
        this.dialogCloseView = null;
        this.confirmView.setOnClickListener(null);
        this.confirmView = null;
    }
}
