/*
 * Injects the four header widgets of a SpecialServiceDetailsHeader from a source view and releases
 * them on unbind. A binding may be unbound once; a repeat throws IllegalStateException.
 */
package com.zalnolia.talrarix.common.widget.specialservice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class SpecialServiceDetailsHeader_ViewBinding implements Unbinder {
    private SpecialServiceDetailsHeader target;

    @UiThread
    public SpecialServiceDetailsHeader_ViewBinding(SpecialServiceDetailsHeader target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type.
        target.tv_handle_type = Utils.findRequiredViewAsType(source, R.id.tv_handle_type, "field 'tv_handle_type'", TextView.class);
        target.tv_service_title = Utils.findRequiredViewAsType(source, R.id.tv_service_title, "field 'tv_service_title'", TextView.class);
        // Assigning the package-private tv_price_total works because this class shares the
        // header's package.
        target.tv_price_total = Utils.findRequiredViewAsType(source, R.id.tv_price_total, "field 'tv_price_total'", TextView.class);
        target.iv_handel_success = Utils.findRequiredViewAsType(source, R.id.iv_handel_success, "field 'iv_handel_success'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SpecialServiceDetailsHeader target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are nulled, so the null check above catches any
        // second unbind.
        this.target = null;

        target.tv_handle_type = null;
        target.tv_service_title = null;
        target.tv_price_total = null;
        target.iv_handel_success = null;
    }
}
