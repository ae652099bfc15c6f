/*
 * Butter Knife binding for ValidEmptyActivity: the constructor finds the toolbar inside the source
 * view and assigns it to the target's field, and unbind clears that field and the target
 * reference.
 */
package com.zalnolia.talrarix.valid.identity.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class ValidEmptyActivity_ViewBinding implements Unbinder {
    private ValidEmptyActivity target;

    @UiThread
    public ValidEmptyActivity_ViewBinding(ValidEmptyActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if R.id.toolbar is missing or is not a Toolbar.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ValidEmptyActivity target = this.target;
        // A second unbind throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
    }
}
