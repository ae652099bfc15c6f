/*
 * Binds and releases the four view fields of ServiceCompensateHisActivity. The constructor looks
 * up each id in the source view and casts the view to the field's type; unbind sets every field to
 * null. The target reference is cleared first, so calling unbind a second time throws
 * IllegalStateException.
 */
package com.zalnolia.talrarix.personcenter.service_compensate.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class ServiceCompensateHisActivity_ViewBinding implements Unbinder {
    private ServiceCompensateHisActivity target;

    @UiThread
    public ServiceCompensateHisActivity_ViewBinding(ServiceCompensateHisActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing from the layout or has the wrong view
        // type, and names the field in its message.
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceCompensateHisActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_toolbar_back = null;
        target.toolbar = null;
        target.tv_toolbar_title = null;
        target.recycle_view = null;
    }
}
