/*
 * Connects the exchange screen's total-medal text, tab strip and list fields to views found by id
 * under the given root, and clears them again on unbind. Each lookup is required, so a layout that
 * lacks one of these ids fails at bind time, and the quoted field name appears in the error.
 */
package com.zalnolia.talrarix.personcenter.gold_center.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.recycleview.RecyclerTabLayout;

public class GoldExchangeActivity_ViewBinding implements Unbinder {
    private GoldExchangeActivity target;

    @UiThread
    public GoldExchangeActivity_ViewBinding(GoldExchangeActivity target, View source) {
        this.target = target;

        target.tvTotalMedal = Utils.findRequiredViewAsType(source, R.id.tv_total_medal, "field 'tvTotalMedal'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", RecyclerTabLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoldExchangeActivity target = this.target;
        // Clearing target before the fields makes a second unbind call throw here instead of
        // quietly repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTotalMedal = null;
        target.tabLayout = null;
        target.recyclerView = null;
    }
}
