/*
 * Binds the search screen's two date fields, type code field and search button to its activity
 * through ButterKnife, and releases them on unbind. The search activity reads these fields in
 * handleIntent and on click, so they must be bound before either runs.
 */
package com.zalnolia.talrarix.toolkit.coupon.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarix.base.common.layout.DateLayout;
import com.talrarix.base.common.layout.TextLayout;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;

public class ToolkitCouponHistorySearchActivity_ViewBinding implements Unbinder {
    private ToolkitCouponHistorySearchActivity target;

    @UiThread
    public ToolkitCouponHistorySearchActivity_ViewBinding(ToolkitCouponHistorySearchActivity target, View source) {
        this.target = target;

        // A missing id or a view of another class makes binding throw here, with the field named
        // in the message.
        target.tlStartDate = Utils.findRequiredViewAsType(source, R.id.tl_start_date, "field 'tlStartDate'", DateLayout.class);
        target.tlEndDate = Utils.findRequiredViewAsType(source, R.id.tl_end_date, "field 'tlEndDate'", DateLayout.class);
        target.tlTypeCode = Utils.findRequiredViewAsType(source, R.id.tl_type_code, "field 'tlTypeCode'", TextLayout.class);
        target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", AirButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ToolkitCouponHistorySearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before nulling the fields makes any later unbind call throw.
        this.target = null;

        target.tlStartDate = null;
        target.tlEndDate = null;
        target.tlTypeCode = null;
        target.btnSearch = null;
    }
}
