/*
 * Assigns CabinInfoHolder's two view fields from the item view and clears them again on unbind.
 * ButterKnife.bind in CabinInfoHolder creates this binding. Both lookups throw if the id is
 * missing or its view has another type.
 */
package com.zalnolia.talrarix.travelservice.air_train.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.viewpager.WrapContentHeightViewPager;

public class CabinInfoHolder_ViewBinding implements Unbinder {
    private CabinInfoHolder target;

    @UiThread
    public CabinInfoHolder_ViewBinding(CabinInfoHolder target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", WrapContentHeightViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CabinInfoHolder owner = this.target;
        // A second unbind call fails here, because target is cleared before the fields are.
        if (owner == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        owner.tv_title = null;
        owner.view_pager = null;
    }
}
