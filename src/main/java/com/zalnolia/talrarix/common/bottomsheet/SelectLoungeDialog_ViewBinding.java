/*
 * Binds SelectLoungeDialog's required list view into rec_content on construction and nulls it in
 * unbind.
 */
package com.zalnolia.talrarix.common.bottomsheet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class SelectLoungeDialog_ViewBinding implements Unbinder {
    private SelectLoungeDialog target;

    @UiThread
    public SelectLoungeDialog_ViewBinding(SelectLoungeDialog target, View source) {
        this.target = target;

        target.rec_content = Utils.findRequiredViewAsType(source, R.id.rec_content, "field 'rec_content'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectLoungeDialog target = this.target;
        // A second unbind throws, because the target reference was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rec_content = null;
    }
}
