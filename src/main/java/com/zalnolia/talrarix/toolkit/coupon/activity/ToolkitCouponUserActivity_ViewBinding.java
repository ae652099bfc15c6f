/*
 * Butter Knife binding for ToolkitCouponUserActivity: the constructor looks up each view by id in
 * the given root and assigns it to the matching activity field. unbind nulls those fields and can
 * run only once per binding.
 */
package com.zalnolia.talrarix.toolkit.coupon.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarix.base.common.widget.LetterBar;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;

public class ToolkitCouponUserActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind, which also marks the binding as cleared.
     */
    private ToolkitCouponUserActivity target;

    @UiThread
    public ToolkitCouponUserActivity_ViewBinding(ToolkitCouponUserActivity target, View source) {
        this.target = target;

        // A required lookup fails with an exception naming the field text given here when the id
        // is missing or the view has another type.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
        target.titleParent = Utils.findRequiredViewAsType(source, R.id.title_parent, "field 'titleParent'", LinearLayout.class);
        target.tvOverlay = Utils.findRequiredViewAsType(source, R.id.tv_overlay, "field 'tvOverlay'", TextView.class);
        target.sideIndexBar = Utils.findRequiredViewAsType(source, R.id.side_index_bar, "field 'sideIndexBar'", LetterBar.class);
        target.cbAll = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cbAll'", CheckBox.class);
        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", AirButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is cleared before the fields, so a second unbind throws instead of running
        // twice.
        ToolkitCouponUserActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etSearch = null;
        target.recyclerView = null;
        target.titleContent = null;
        target.titleParent = null;
        target.tvOverlay = null;
        target.sideIndexBar = null;
        target.cbAll = null;
        target.btnConfirm = null;
    }

}
