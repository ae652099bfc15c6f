/*
 * Binds the receive-user screen's RecyclerView, sticky title views, letter overlay and side letter
 * bar to its activity through ButterKnife, and clears them on unbind. handleIntent in that
 * activity uses all five views, so each one must be found here first.
 */
package com.zalnolia.talrarix.toolkit.coupon.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarix.base.common.widget.LetterBar;
import com.zalnolia.talrarix.R;

public class ToolkitCouponReceiveUserActivity_ViewBinding implements Unbinder {
    private ToolkitCouponReceiveUserActivity target;

    @UiThread
    public ToolkitCouponReceiveUserActivity_ViewBinding(ToolkitCouponReceiveUserActivity target, View source) {
        this.target = target;

        // The lookup throws if an id is missing or the view has another type, with the field name
        // in the message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
        target.titleParent = Utils.findRequiredViewAsType(source, R.id.title_parent, "field 'titleParent'", LinearLayout.class);
        target.tvOverlay = Utils.findRequiredViewAsType(source, R.id.tv_overlay, "field 'tvOverlay'", TextView.class);
        target.sideIndexBar = Utils.findRequiredViewAsType(source, R.id.side_index_bar, "field 'sideIndexBar'", LetterBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ToolkitCouponReceiveUserActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's hold on the views after unbind.
        target.recyclerView = null;
        target.titleContent = null;
        target.titleParent = null;
        target.tvOverlay = null;
        target.sideIndexBar = null;
    }
}
