/*
 * Binds the coupon code screen's views to its fields and clears them again. The constructor looks
 * up each view by id in source and casts it, failing with the quoted field name if one is absent
 * or of another type. unbind drops the target first, so a second call throws instead of clearing
 * twice.
 */
package com.zalnolia.talrarix.toolkit.coupon.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;

public class ToolkitCouponCodeActivity_ViewBinding implements Unbinder {
    private ToolkitCouponCodeActivity target;

    @UiThread
    public ToolkitCouponCodeActivity_ViewBinding(ToolkitCouponCodeActivity target, View source) {
        this.target = target;

        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", AirButton.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ToolkitCouponCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.btnSearch = null;
        target.recyclerView = null;
    }
}
