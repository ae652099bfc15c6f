/*
 * Connects BottomSheetLocationMenu's list, index bar and overlay text fields to views in its
 * layout, and clears them on unbind(). The constructor runs during the BaseBottomSheet constructor
 * and throws, naming the field, if an id is missing or has another type.
 */
package com.zalnolia.talrarix.common.bottomsheet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.citypicker.SideIndexBar;

public class BottomSheetLocationMenu_ViewBinding implements Unbinder {
    private BottomSheetLocationMenu target;

    @UiThread
    public BottomSheetLocationMenu_ViewBinding(BottomSheetLocationMenu target, View source) {
        this.target = target;

        target.recycler_menu = Utils.findRequiredViewAsType(source, R.id.recycler_menu, "field 'recycler_menu'", RecyclerView.class);
        target.slideindexbar_ralsanex = Utils.findRequiredViewAsType(source, R.id.slideindexbar_ralsanex, "field 'slideindexbar_ralsanex'", SideIndexBar.class);
        target.tv_overlay = Utils.findRequiredViewAsType(source, R.id.tv_overlay, "field 'tv_overlay'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BottomSheetLocationMenu target = this.target;
        // target is cleared first, so a second unbind() throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler_menu = null;
        target.slideindexbar_ralsanex = null;
        target.tv_overlay = null;
    }
}
