/*
 * Binds TransitLoungeActivity's ten annotated view fields. The constructor looks up each id under
 * source and writes the view into the target's package-private field, and unbind writes null back.
 * The binding keeps the target only between those two calls, and the views are usable only in that
 * window.
 */
package com.zalnolia.talrarix.travelservice.transit_lounge.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valbedor.mobilepayment.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.scrollview.AirNestedScrollView;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceWhatView;

public class TransitLoungeActivity_ViewBinding implements Unbinder {
    private TransitLoungeActivity target;

    @UiThread
    public TransitLoungeActivity_ViewBinding(TransitLoungeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception when the id is missing or the view has
        // the wrong type. The quoted text names the field in that message.
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.ansv_transit_lounge, "field 'nestedScrollView'", AirNestedScrollView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_transit_lounge_facility, "field 'recyclerView'", RecyclerView.class);
        target.whatView = Utils.findRequiredViewAsType(source, R.id.tswv_transit_lounge, "field 'whatView'", TravelServiceWhatView.class);
        target.tvPages = Utils.findRequiredViewAsType(source, R.id.tv_transit_lounge_pages, "field 'tvPages'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_transit_lounge_pics, "field 'viewPager'", ViewPager.class);
        target.tvLounge = Utils.findRequiredViewAsType(source, R.id.tv_transit_lounge_lounge, "field 'tvLounge'", TextView.class);
        target.btnTransact = Utils.findRequiredViewAsType(source, R.id.btn_transit_lounge_transact, "field 'btnTransact'", AirButton.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_transit_lounge_address, "field 'tvAddress'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_transit_lounge_time, "field 'tvTime'", TextView.class);
        // The transit-hotel layout id is bound to the field named tvQuaviZoTime, matching the
        // @BindView on that field.
        target.tvQuaviZoTime = Utils.findRequiredViewAsType(source, R.id.tcl_transit_lounge_transit_hotel, "field 'tvQuaviZoTime'", TitleContentLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TransitLoungeActivity target = this.target;
        // Because target is cleared first, a second unbind throws instead of silently running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to the views once unbinding is done.
        target.nestedScrollView = null;
        target.recyclerView = null;
        target.whatView = null;
        target.tvPages = null;
        target.viewPager = null;
        target.tvLounge = null;
        target.btnTransact = null;
        target.tvAddress = null;
        target.tvTime = null;
        target.tvQuaviZoTime = null;
    }
}
