/*
 * Binds the seven view fields of the statistics activity by looking up each id in the source view
 * and casting it to the field's type. ButterKnife's required lookup throws if an id is missing or
 * has the wrong type, so every listed view must exist in the layout. unbind can run only once: it
 * drops the saved activity reference first and then sets each bound field to null. A second call
 * finds the reference already null and throws.
 */
package com.zalnolia.talrarix.personcenter.order.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.airpie.AirPieChart;
import com.zalnolia.talrarix.R;

public class OrderStatisticsActivity_ViewBinding implements Unbinder {
    private OrderStatisticsActivity target;

    @UiThread
    public OrderStatisticsActivity_ViewBinding(OrderStatisticsActivity target, View source) {
        this.target = target;

        // The field-name text is used only to build the error message if this lookup fails.
        target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
        target.nestScrollView = Utils.findRequiredViewAsType(source, R.id.nest_scrollview, "field 'nestScrollView'",
                NestedScrollView.class);
        target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'",
                TextView.class);
        target.moneyPieView = Utils.findRequiredViewAsType(source, R.id.money_pie_view, "field 'moneyPieView'",
                AirPieChart.class);
        target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'",
                TextView.class);
        target.tvGrossMileage = Utils.findRequiredViewAsType(source, R.id.tv_gross_mileage, "field 'tvGrossMileage'",
                TextView.class);
        target.mileagePieView = Utils.findRequiredViewAsType(source, R.id.mileage_pie_view, "field 'mileagePieView'",
                AirPieChart.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderStatisticsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a repeat call fails at the check above
        // instead of clearing them again.
        this.target = null;

        target.tvSpeed = null;
        target.nestScrollView = null;
        target.titleContent = null;
        target.moneyPieView = null;
        target.tvTotalMoney = null;
        target.tvGrossMileage = null;
        target.mileagePieView = null;
    }
}
