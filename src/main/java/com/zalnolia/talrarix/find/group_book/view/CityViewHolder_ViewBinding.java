/*
 * Connects a CityViewHolder to its inflated layout. The constructor looks up the RecyclerView, the
 * side index bar and the confirm text by id and stores them in the holder's fields. It also routes
 * clicks on the confirm and reset views to CityViewHolder.onClick through debouncing listeners.
 * unbind reverses all of this, clearing the holder fields and the listeners, and may run only
 * once.
 */
package com.zalnolia.talrarix.find.group_book.view;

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
import com.zalnolia.talrarix.common.widget.citypicker.SideIndexBar;

public class CityViewHolder_ViewBinding implements Unbinder {
    private CityViewHolder target;

    /**
     * These fields are kept so unbind can detach the click listeners; view2131365809 holds the
     * confirm view and view2131367228 the reset view.
     */
    private View view2131365809;
    private View view2131367228;

    @UiThread
    public CityViewHolder_ViewBinding(final CityViewHolder target, View source) {
        this.target = target;

        View view;
        target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
        target.slide_indexbar = Utils.findRequiredViewAsType(source, R.id.slide_indexbar, "field 'slide_indexbar'", SideIndexBar.class);
        // The confirm view is looked up once and serves both as the tv_confirm field and as a
        // click source.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
        target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
        view2131365809 = view;
        // The debouncing listener drops a click that follows another one immediately, so a quick
        // double tap is handled once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The reset view has no field in the holder; it is only wired to onClick.
        view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onClick'");
        view2131367228 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CityViewHolder target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recycle_view = null;
        target.slide_indexbar = null;
        target.tv_confirm = null;

        view2131365809.setOnClickListener(null);
        view2131365809 = null;
        view2131367228.setOnClickListener(null);
        view2131367228 = null;
    }
}
