/*
 * Butter Knife binding for the credential screen. The constructor assigns the required list view
 * to the activity, and unbind sets it to null, throwing if called a second time.
 */
package com.zalnolia.talrarix.personcenter.credential.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class CredentialActivity_ViewBinding implements Unbinder {
    private CredentialActivity target;

    @UiThread
    public CredentialActivity_ViewBinding(CredentialActivity target, View source) {
        this.target = target;

        // Throws if the layout has no recyclerView view or if that view is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CredentialActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
