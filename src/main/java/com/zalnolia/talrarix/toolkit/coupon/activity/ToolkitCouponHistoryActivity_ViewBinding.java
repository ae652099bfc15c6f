/*
 * Binds the history screen's six views, including the refresh layout and the empty-state panel, to
 * the activity's fields. Each lookup by id casts to the field's type and fails with the quoted
 * field name when the view is absent or of another type. unbind clears target before nulling the
 * fields, so a second call throws IllegalStateException. After a successful unbind, the activity
 * holds no references to these views.
 */
package com.zalnolia.talrarix.toolkit.coupon.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.refresh.RefreshLayout;

public class ToolkitCouponHistoryActivity_ViewBinding implements Unbinder {
    private ToolkitCouponHistoryActivity target;

    @UiThread
    public ToolkitCouponHistoryActivity_ViewBinding(ToolkitCouponHistoryActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.tvEmptyMessage = Utils.findRequiredViewAsType(source, R.id.tv_empty_message, "field 'tvEmptyMessage'", TextView.class);
        target.btnViewRecords = Utils.findRequiredViewAsType(source, R.id.btn_view_records, "field 'btnViewRecords'", AirButton.class);
        target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", RefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ToolkitCouponHistoryActivity target = this.target;
        // Guards against unbinding twice; the fields below are cleared only on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.ivEmpty = null;
        target.tvEmptyMessage = null;
        target.btnViewRecords = null;
        target.rlEmpty = null;
        target.refreshLayout = null;
    }
}
