/*
 * Binds BottomSheetRecyclerMenu's recycler_menu field to a view looked up in the source view, and
 * clears that field again on unbind.
 */
package com.zalnolia.talrarix.common.bottomsheet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class BottomSheetRecyclerMenu_ViewBinding implements Unbinder {
    private BottomSheetRecyclerMenu target;

    @UiThread
    public BottomSheetRecyclerMenu_ViewBinding(BottomSheetRecyclerMenu target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not a
        // RecyclerView.
        target.recycler_menu = Utils.findRequiredViewAsType(source, R.id.recycler_menu, "field 'recycler_menu'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BottomSheetRecyclerMenu target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler_menu = null;
    }
}
