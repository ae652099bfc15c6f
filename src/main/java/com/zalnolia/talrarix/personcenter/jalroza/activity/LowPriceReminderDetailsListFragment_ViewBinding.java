/*
 * Binds the fragment's one RecyclerView field from the source view, throwing if the id is missing
 * or of the wrong type. unbind sets that field back to null, and a second call throws.
 */
package com.zalnolia.talrarix.personcenter.jalroza.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class LowPriceReminderDetailsListFragment_ViewBinding implements Unbinder {
    private LowPriceReminderDetailsListFragment target;

    @UiThread
    public LowPriceReminderDetailsListFragment_ViewBinding(LowPriceReminderDetailsListFragment target, View source) {
        this.target = target;

        target.recycler_view_find_list = Utils.findRequiredViewAsType(source, R.id.recycler_view_find_list, "field 'recycler_view_find_list'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LowPriceReminderDetailsListFragment target = this.target;
        // The target is cleared before the field, so a repeated unbind is caught here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler_view_find_list = null;
    }
}
