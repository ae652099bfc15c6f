/*
 * Connects the fragment's view fields to views found by id in the inflated layout. It also routes
 * taps on the records button to clickThreeMonthsOrderS through a debouncing listener, wrapped in
 * click instrumentation hooks. The constructor fills the fields and attaches the listener, and
 * unbind clears both; unbind may run only once per binding.
 */
package com.zalnolia.talrarix.common.dialogfragment.order;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.refresh.RefreshLayout;

public class OnlineMsgTicketOrderFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value means the bindings were already
     * cleared.
     */
    private OnlineMsgTicketOrderFragment target;

    /**
     * Kept so that unbind can detach the click listener from the same view.
     */
    private View clickedView;

    @UiThread
    public OnlineMsgTicketOrderFragment_ViewBinding(final OnlineMsgTicketOrderFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_content, "field 'refreshLayout'", RefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_content, "field 'recyclerView'", RecyclerView.class);
        target.tvEmptyMessage = Utils.findRequiredViewAsType(source, R.id.tv_empty_message, "field 'tvEmptyMessage'", TextView.class);

        // The records button is looked up once and serves as both the field and the click source.
        // The required-view lookups fail if an id is absent from the layout, naming the field in
        // the message.
        View view = Utils.findRequiredView(source, R.id.btn_view_records, "field 'btnViewRecords' and method 'clickThreeMonthsOrderS'");
        target.btnViewRecords = Utils.castView(view, R.id.btn_view_records, "field 'btnViewRecords'", AirButton.class);
        clickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The instrumentation enter and exit calls bracket the fragment's handler.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.clickThreeMonthsOrderS();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OnlineMsgTicketOrderFragment target = this.target;
        // A second call to unbind throws IllegalStateException, because the first call nulled the
        // target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
        target.tvEmptyMessage = null;
        target.btnViewRecords = null;
        target.rlEmpty = null;

        clickedView.setOnClickListener(null);
        clickedView = null;
    }
}
