/*
 * Assigns the card's bound view fields from the inflated hierarchy and releases them again. The
 * constructor looks up each id in source and casts the view into the named field of target. unbind
 * drops the target and sets every field to null. Each instance allows at most one successful
 * unbind.
 */
package com.zalnolia.talrarix.common.widget.travelservice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.layout.OrderTitleLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;

public class TwinCityCardLayout_ViewBinding implements Unbinder {
    private TwinCityCardLayout target;

    /**
     * A missing id or a view of the wrong type makes findRequiredViewAsType throw, naming the
     * field in its message. The layout ids and TwinCityCardLayout's field types must therefore
     * match.
     */
    @UiThread
    public TwinCityCardLayout_ViewBinding(TwinCityCardLayout target, View source) {
        this.target = target;

        target.orderTitleLayout = Utils.findRequiredViewAsType(source, R.id.order_title, "field 'orderTitleLayout'", OrderTitleLayout.class);
        target.tlCouponAccount = Utils.findRequiredViewAsType(source, R.id.tl_coupon_account, "field 'tlCouponAccount'", TitleContentLayout.class);
        target.ivTwinCityCardTip = Utils.findRequiredViewAsType(source, R.id.iv_twin_city_card_tip, "field 'ivTwinCityCardTip'", ImageView.class);
        target.tvTwinCityCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_twin_city_card_number, "field 'tvTwinCityCardNumber'", TextView.class);
        target.tlCouponNumber = Utils.findRequiredViewAsType(source, R.id.tl_coupon_number, "field 'tlCouponNumber'", TitleContentLayout.class);
        target.tvDepartureCity = Utils.findRequiredViewAsType(source, R.id.tv_departure_city, "field 'tvDepartureCity'", TextView.class);
        target.tvArrivalCity = Utils.findRequiredViewAsType(source, R.id.tv_arrival_city, "field 'tvArrivalCity'", TextView.class);
        target.clTravelDates = Utils.findRequiredViewAsType(source, R.id.cl_travel_dates, "field 'clTravelDates'", TitleContentLayout.class);
        target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rvCoupon'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading and clearing target first makes a second call throw IllegalStateException.
        TwinCityCardLayout target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the card's fields are null, so bindDetails must not run again on the same
        // instance.
        target.orderTitleLayout = null;
        target.tlCouponAccount = null;
        target.ivTwinCityCardTip = null;
        target.tvTwinCityCardNumber = null;
        target.tlCouponNumber = null;
        target.tvDepartureCity = null;
        target.tvArrivalCity = null;
        target.clTravelDates = null;
        target.rvCoupon = null;
    }
}
