/*
 * Extends the base refresh activity's binding: the super constructor binds the base class's views,
 * and then this class binds the three toolbar fields of SnapSysMessageActivity. unbind nulls those
 * fields before calling super.unbind, and throws if it runs a second time.
 */
package com.zalnolia.talrarix.find.snapshot.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.BaseRefreshActivity_ViewBinding;

public class SnapSysMessageActivity_ViewBinding extends BaseRefreshActivity_ViewBinding {
    private SnapSysMessageActivity target;

    @UiThread
    public SnapSysMessageActivity_ViewBinding(SnapSysMessageActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    }

    @Override
    public void unbind() {
        SnapSysMessageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_toolbar_title = null;
        target.toolbar = null;
        target.iv_toolbar_back = null;

        super.unbind();
    }
}
