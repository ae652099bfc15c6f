/*
 * Binds CarbonOffsetQueryActivity's eight view fields to views under a root view by id, and clears
 * them in unbind. Each lookup is required and throws if the id is missing or the view has another
 * type, so the layout passed in must contain all eight. unbind may run once; a second call throws.
 */
package com.zalnolia.talrarix.travelservice.carbon_offset.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarix.base.common.layout.SelectorLayout;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.scrollview.AirNestedScrollView;
import com.zalnolia.talrarix.common.widget.textview.AirCitySelectTextView;

public class CarbonOffsetQueryActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; used to detect a repeated unbind.
     */
    private CarbonOffsetQueryActivity target;

    @UiThread
    public CarbonOffsetQueryActivity_ViewBinding(CarbonOffsetQueryActivity target, View source) {
        this.target = target;

        target.rbOneWay = Utils.findRequiredViewAsType(source, R.id.rb_one_way, "field 'rbOneWay'", RadioButton.class);
        target.rbGoBack = Utils.findRequiredViewAsType(source, R.id.rb_go_back, "field 'rbGoBack'", RadioButton.class);
        target.rgWay = Utils.findRequiredViewAsType(source, R.id.rg_way, "field 'rgWay'", RadioGroup.class);
        // The field keeps its underscore name tv_city_start_end, matching the @BindView field in
        // the activity.
        target.tv_city_start_end = Utils.findRequiredViewAsType(source, R.id.tv_city_start_end, "field 'tv_city_start_end'", AirCitySelectTextView.class);
        target.slCabinType = Utils.findRequiredViewAsType(source, R.id.sl_cabin_type, "field 'slCabinType'", SelectorLayout.class);
        target.slAdultNumber = Utils.findRequiredViewAsType(source, R.id.sl_adult_number, "field 'slAdultNumber'", SelectorLayout.class);
        target.btnQuery = Utils.findRequiredViewAsType(source, R.id.btn_query, "field 'btnQuery'", AirButton.class);
        // Bound last here although declared first in the activity; each lookup is independent, so
        // the order does not matter.
        target.nestScrollView = Utils.findRequiredViewAsType(source, R.id.nest_scroll_view, "field 'nestScrollView'", AirNestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarbonOffsetQueryActivity target = this.target;
        // Throws on a second call, since the first one set this.target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Must null the same eight fields that the constructor binds.
        target.rbOneWay = null;
        target.rbGoBack = null;
        target.rgWay = null;
        target.tv_city_start_end = null;
        target.slCabinType = null;
        target.slAdultNumber = null;
        target.btnQuery = null;
        target.nestScrollView = null;
    }
}
