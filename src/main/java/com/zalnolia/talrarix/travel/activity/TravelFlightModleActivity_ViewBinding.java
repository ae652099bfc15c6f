/*
 * Binds the activity's view fields to views in its layout by resource id, and releases them again.
 * The constructor looks up each required view in the source view, typed to the field's class, and
 * assigns it straight into the activity. unbind clears the same fourteen fields and the stored
 * target. The two must run in that order, once each.
 */
package com.zalnolia.talrarix.travel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.chart.ClockView;
import com.zalnolia.talrarix.common.widget.textview.TopRedPointTextView;
import com.zalnolia.talrarix.common.widget.traveldetail.CompassView;
import com.zalnolia.talrarix.common.widget.wheelview.AltitudeView;

public class TravelFlightModleActivity_ViewBinding implements Unbinder {
    private TravelFlightModleActivity target;

    @UiThread
    public TravelFlightModleActivity_ViewBinding(TravelFlightModleActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has another type; the
        // quoted field name appears in that error message.
        target.tv_latlon = Utils.findRequiredViewAsType(source, R.id.tv_latlon, "field 'tv_latlon'", TextView.class);
        target.compass_view = Utils.findRequiredViewAsType(source, R.id.compass_view, "field 'compass_view'", CompassView.class);
        target.tv_db = Utils.findRequiredViewAsType(source, R.id.tv_db, "field 'tv_db'", TextView.class);
        target.tv_qiya = Utils.findRequiredViewAsType(source, R.id.tv_qiya, "field 'tv_qiya'", TextView.class);
        target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
        target.tv_speed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tv_speed'", TextView.class);
        target.tv_height = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tv_height'", TextView.class);
        target.tv_du = Utils.findRequiredViewAsType(source, R.id.tv_du, "field 'tv_du'", TextView.class);
        target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TopRedPointTextView.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.altitude_view = Utils.findRequiredViewAsType(source, R.id.altitude_view, "field 'altitude_view'", AltitudeView.class);
        target.clock_view = Utils.findRequiredViewAsType(source, R.id.clock_view, "field 'clock_view'", ClockView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelFlightModleActivity target = this.target;
        // A second call finds target already null and throws, so unbinding twice is an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to its views once the bindings are
        // cleared.
        target.tv_latlon = null;
        target.compass_view = null;
        target.tv_db = null;
        target.tv_qiya = null;
        target.mapView = null;
        target.tv_speed = null;
        target.tv_height = null;
        target.tv_du = null;
        target.tv_right = null;
        target.tv_toolbar_title = null;
        target.toolbar = null;
        target.iv_toolbar_back = null;
        target.altitude_view = null;
        target.clock_view = null;
    }
}
