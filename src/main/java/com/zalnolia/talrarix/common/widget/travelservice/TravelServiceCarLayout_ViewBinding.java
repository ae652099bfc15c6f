/*
 * Binds the four title-content rows of TravelServiceCarLayout, car type, time, start and
 * destination, and releases them on unbind.
 */
package com.zalnolia.talrarix.common.widget.travelservice;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;

/**
 * ButterKnife binding for TravelServiceCarLayout.
 * Lookup fails on a missing id or a view of the wrong type.
 */
public class TravelServiceCarLayout_ViewBinding implements Unbinder {
    /**
     * Set by the constructor, nulled by unbind; a null value means unbind already ran.
     */
    private TravelServiceCarLayout target;

    /**
     * Each lookup needs its id present under source as a TitleContentLayout.
     */
    @UiThread
    public TravelServiceCarLayout_ViewBinding(final TravelServiceCarLayout target, View source) {
        this.target = target;

        // The car-type row is bound even though the order-details setter hides it.
        target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TitleContentLayout.class);
        target.tvCarDate = Utils.findRequiredViewAsType(source, R.id.tv_car_date, "field 'tvCarDate'", TitleContentLayout.class);
        target.tvCarDeparture = Utils.findRequiredViewAsType(source, R.id.tv_car_departure, "field 'tvCarDeparture'", TitleContentLayout.class);
        target.tvCarArrive = Utils.findRequiredViewAsType(source, R.id.tv_car_arrive, "field 'tvCarArrive'", TitleContentLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelServiceCarLayout target = this.target;
        // Repeated unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All four rows are nulled, so the card's setters must not run after unbind.
        target.tvCarType = null;
        target.tvCarDate = null;
        target.tvCarDeparture = null;
        target.tvCarArrive = null;
    }
}
