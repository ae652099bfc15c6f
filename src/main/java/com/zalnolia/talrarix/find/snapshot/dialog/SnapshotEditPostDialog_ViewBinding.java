/*
 * Connects the progress dialog to its layout. The constructor finds tv_progress and stores it in
 * the tvProgress field, and unbind clears that field and the dialog reference; a second unbind
 * throws.
 */
package com.zalnolia.talrarix.find.snapshot.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class SnapshotEditPostDialog_ViewBinding implements Unbinder {
    private SnapshotEditPostDialog target;

    @UiThread
    public SnapshotEditPostDialog_ViewBinding(SnapshotEditPostDialog target, View source) {
        this.target = target;

        // Throws if the layout has no tv_progress view or if that view is not a TextView.
        target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SnapshotEditPostDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvProgress = null;
    }
}
