/*
 * Binds the activity's search field and list from a view hierarchy to its fields, and unbind
 * clears them again.
 */
package com.zalnolia.talrarix.find.snapshot.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valbedor.mobilepayment.R;

public class SnapshotLocationActivity_ViewBinding implements Unbinder {
    private SnapshotLocationActivity target;

    @UiThread
    public SnapshotLocationActivity_ViewBinding(SnapshotLocationActivity target, View source) {
        this.target = target;

        // Fails with a message naming the field if the id is missing or the view has the wrong
        // type.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SnapshotLocationActivity target = this.target;
        // A second unbind throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.recyclerView = null;
    }
}
