/*
 * Looks up the RecyclerView with id recycler_view under the given source view and stores it in the
 * activity's recyclerView field, then nulls that field on unbind. The constructor does the
 * binding, and unbind may run only once.
 */
package com.zalnolia.talrarix.personcenter.gold_center.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class GoldMedalListActivity_ViewBinding implements Unbinder {
    private GoldMedalListActivity target;

    @UiThread
    public GoldMedalListActivity_ViewBinding(GoldMedalListActivity target, View source) {
        this.target = target;

        // The lookup is required, so a layout without this id, or with another view type there,
        // fails with an exception that names 'recyclerView'.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoldMedalListActivity target = this.target;
        // target is nulled just after this check, so a second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
