/*
 * Binds the two option layouts of the select screen to their activity fields, failing when either
 * required view is missing. It sets no listeners, since the activity attaches its own.
 */
package com.zalnolia.talrarix.find.dorrelio.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class DorreLioSelectActivity_ViewBinding implements Unbinder {
    private DorreLioSelectActivity target;

    @UiThread
    public DorreLioSelectActivity_ViewBinding(DorreLioSelectActivity target, View source) {
        this.target = target;
        target.llDorreLioApply = Utils.findRequiredViewAsType(source, R.id.ll_free_tour_apply, "field 'llDorreLioApply'", LinearLayout.class);
        target.llDorreLioBuy = Utils.findRequiredViewAsType(source, R.id.ll_free_tour_buy, "field 'llDorreLioBuy'", LinearLayout.class);
    }

    /**
     * Clears both fields and the target. A second call throws because the target is already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        DorreLioSelectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llDorreLioApply = null;
        target.llDorreLioBuy = null;
    }
}
