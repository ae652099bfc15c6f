/*
 * Binds the title and content TextViews of AirPayTimeDescTView when ButterKnife.bind runs, and
 * nulls them on unbind.
 */
package com.zalnolia.talrarix.common.widget.textview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class AirPayTimeDescTView_ViewBinding implements Unbinder {
    private AirPayTimeDescTView target;

    @UiThread
    public AirPayTimeDescTView_ViewBinding(AirPayTimeDescTView target, View source) {
        this.target = target;

        // Throws if the layout lacks the id or the view is not a TextView.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AirPayTimeDescTView target = this.target;
        // A second unbind throws since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_content = null;
    }
}
