/*
 * Binds five child views of a TravelServiceMealLayout to its fields by resource id, and sets them
 * back to null on unbind.
 */
package com.zalnolia.talrarix.common.widget.travelservice;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.talrarix.base.common.ui.imageview.ShapeImageView;

public class TravelServiceMealLayout_ViewBinding implements Unbinder {
    private TravelServiceMealLayout target;

    /**
     * Each lookup throws when its id is missing from the source view or has another type, naming
     * the field in the message.
     */
    @UiThread
    public TravelServiceMealLayout_ViewBinding(TravelServiceMealLayout target, View source) {
        this.target = target;

        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ShapeImageView.class);
        target.tvMeal = Utils.findRequiredViewAsType(source, R.id.tv_meal, "field 'tvMeal'", TextView.class);
        target.tvMealCount = Utils.findRequiredViewAsType(source, R.id.tv_meal_count, "field 'tvMealCount'", TextView.class);
        target.tvFreeStatus = Utils.findRequiredViewAsType(source, R.id.tv_free_status, "field 'tvFreeStatus'", TextView.class);
        target.tvMealExternal = Utils.findRequiredViewAsType(source, R.id.tv_meal_external, "field 'tvMealExternal'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first means any later call fails with "Bindings already cleared."
        // instead of nulling the fields twice.
        TravelServiceMealLayout target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImage = null;
        target.tvMeal = null;
        target.tvMealCount = null;
        target.tvFreeStatus = null;
        target.tvMealExternal = null;
    }
}
