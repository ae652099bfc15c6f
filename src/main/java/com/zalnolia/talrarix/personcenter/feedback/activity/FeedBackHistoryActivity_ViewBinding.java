/*
 * Binds the three toolbar views of FeedBackHistoryActivity by id after the base binding has bound
 * its own views, and clears them again in unbind before calling the base unbind.
 */
package com.zalnolia.talrarix.personcenter.feedback.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.BaseRefreshActivity_ViewBinding;

public class FeedBackHistoryActivity_ViewBinding extends BaseRefreshActivity_ViewBinding {

    /**
     * Kept until unbind. A null value marks the bindings as already cleared.
     */
    private FeedBackHistoryActivity activity;

    @UiThread
    public FeedBackHistoryActivity_ViewBinding(FeedBackHistoryActivity activity, View root) {
        super(activity, root);
        this.activity = activity;
        // findRequiredViewAsType fails with an exception naming the quoted field if the id is
        // missing under root or the view has a different type.
        activity.tv_toolbar_title = Utils.findRequiredViewAsType(root, R.id.tv_toolbar_title,
                "field 'tv_toolbar_title'", TextView.class);
        activity.toolbar = Utils.findRequiredViewAsType(root, R.id.toolbar,
                "field 'toolbar'", Toolbar.class);
        activity.iv_toolbar_back = Utils.findRequiredViewAsType(root, R.id.iv_toolbar_back,
                "field 'iv_toolbar_back'", ImageView.class);
    }

    @Override
    public void unbind() {
        FeedBackHistoryActivity target = this.activity;
        // A second unbind throws instead of silently doing nothing.
        if(target==null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            target.tv_toolbar_title = null;
            target.toolbar = null;
            target.iv_toolbar_back = null;
            // The base class clears its own bindings only after this class has dropped its three
            // fields.
            super.unbind();
        }
    }
}
