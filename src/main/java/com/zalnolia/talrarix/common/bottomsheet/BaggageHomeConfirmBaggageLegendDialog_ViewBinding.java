/*
 * Binds the legend dialog's title and list views from the source view into its fields. It sends
 * debounced taps on the close icon to onViewClick between the instrumentation's enter and exit
 * calls. The close icon has no dialog field, so only this class holds it, which lets unbind remove
 * its listener. unbind nulls the dialog's fields and throws if called twice.
 */
package com.zalnolia.talrarix.common.bottomsheet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.MarqueeTextView;

public class BaggageHomeConfirmBaggageLegendDialog_ViewBinding implements Unbinder {
    private BaggageHomeConfirmBaggageLegendDialog target;

    private View view;

    @UiThread
    public BaggageHomeConfirmBaggageLegendDialog_ViewBinding(BaggageHomeConfirmBaggageLegendDialog target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", MarqueeTextView.class);
        target.rec_contnet = Utils.findRequiredViewAsType(source, R.id.rec_contnet, "field 'rec_contnet'", RecyclerView.class);
        View view;
        // findRequiredView fails with the given description if the layout has no iv_close.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClick'");
        this.view = view;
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
        BaggageHomeConfirmBaggageLegendDialog target = this.target;
        // target is cleared first, so any later unbind call reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.rec_contnet = null;

        view.setOnClickListener(null);
        view = null;
    }
}
