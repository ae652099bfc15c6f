/*
 * ButterKnife binder for RefundSelectSengmentActivity. The constructor looks up six views in the
 * source view by id and assigns them to the activity's fields, failing on a missing view or wrong
 * type. unbind nulls those same fields.
 */
package com.zalnolia.talrarix.refund.normal.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class RefundSelectSengmentActivity_ViewBinding implements Unbinder {
    private RefundSelectSengmentActivity target;

    /**
     * Must run on the UI thread. The footer's next button and switch are not bound here, because
     * they are found in handleIntent instead.
     */
    @UiThread
    public RefundSelectSengmentActivity_ViewBinding(RefundSelectSengmentActivity target, View source) {
        this.target = target;

        target.recycler_view_refund_select_person = Utils.findRequiredViewAsType(source, R.id.recycler_view_refund_select_person, "field 'recycler_view_refund_select_person'", ExpandableListView.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.ll_parent_time = Utils.findRequiredView(source, R.id.ll_parent_time, "field 'll_parent_time'");
        target.tv_refund_remaining_time = Utils.findRequiredViewAsType(source, R.id.tv_refund_remaining_time, "field 'tv_refund_remaining_time'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RefundSelectSengmentActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler_view_refund_select_person = null;
        target.tv_toolbar_title = null;
        target.toolbar = null;
        target.iv_toolbar_back = null;
        target.ll_parent_time = null;
        target.tv_refund_remaining_time = null;
    }
}
