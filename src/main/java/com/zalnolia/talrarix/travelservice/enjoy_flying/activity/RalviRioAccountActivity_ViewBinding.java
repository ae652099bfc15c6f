/*
 * Finds the five views of RalviRioAccountActivity in the given root view and writes them into the
 * activity's fields. unbind clears those fields again.
 */
package com.zalnolia.talrarix.travelservice.enjoy_flying.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarix.base.common.layout.TextLayout;
import com.zalnolia.talrarix.R;

public class RalviRioAccountActivity_ViewBinding implements Unbinder {
    /**
     * A non-null value means the bindings are live; unbind sets it to null.
     */
    private RalviRioAccountActivity target;

    @UiThread
    public RalviRioAccountActivity_ViewBinding(RalviRioAccountActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different class.
        // The quoted field name is only used in that error message.
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
        target.tvYourBambooAccount = Utils.findRequiredViewAsType(source, R.id.tv_your_bamboo_account, "field 'tvYourBambooAccount'", TextView.class);
        target.tlBambooDetail = Utils.findRequiredViewAsType(source, R.id.tl_bamboo_detail, "field 'tlBambooDetail'", TextLayout.class);
        target.tlMyGreenFootprint = Utils.findRequiredViewAsType(source, R.id.tl_my_green_footprint, "field 'tlMyGreenFootprint'", TextLayout.class);
        target.tlBambooInstructions = Utils.findRequiredViewAsType(source, R.id.tl_bamboo_instructions, "field 'tlBambooInstructions'", TextLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RalviRioAccountActivity target = this.target;
        // A second unbind throws instead of silently clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is dropped before the fields are nulled, so the state check fails at once on
        // any later call.
        this.target = null;

        target.nestedScrollView = null;
        target.tvYourBambooAccount = null;
        target.tlBambooDetail = null;
        target.tlMyGreenFootprint = null;
        target.tlBambooInstructions = null;
    }
}
