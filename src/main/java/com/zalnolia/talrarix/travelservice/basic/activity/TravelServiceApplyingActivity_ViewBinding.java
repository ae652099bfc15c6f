/*
 * Connects the applying screen's two annotated fields to views in its layout by id and clears them
 * again on unbind.
 */
package com.zalnolia.talrarix.travelservice.basic.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class TravelServiceApplyingActivity_ViewBinding implements Unbinder {
    private TravelServiceApplyingActivity target;

    @UiThread
    public TravelServiceApplyingActivity_ViewBinding(TravelServiceApplyingActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // message names the field.
        target.llApplyingInfo = Utils.findRequiredViewAsType(source, R.id.ll_applying_info, "field 'llApplyingInfo'", LinearLayout.class);
        target.tv_applying_service = Utils.findRequiredViewAsType(source, R.id.tv_applying_service, "field 'tv_applying_service'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelServiceApplyingActivity target = this.target;
        // A second unbind throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any later unbind call hits the guard above.
        this.target = null;

        target.llApplyingInfo = null;
        target.tv_applying_service = null;
    }
}
