/*
 * Binds one mileage change-date flight to a list row: departure and arrival times, city names
 * looked up from airport codes through the app config, a day-difference label built from the two
 * dates, the carrier logo and the cabin's seat count. Text values pass through
 * TextHelper.emptyIfBlank before display. Each optional part sets its views in both branches, so a
 * recycled row never keeps text or visibility from the item it showed before.
 */
package com.zalnolia.talrarix.changedate.mileage.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.changedate.MileageChangeDateFlightModel;

import java.util.List;

/**
 * 里程改签订单
 */
public class MileageChangeDateFlightAdapter extends BaseQuickAdapter<MileageChangeDateFlightModel, BaseViewHolder> {
    public MileageChangeDateFlightAdapter(int layoutResId, @Nullable List<MileageChangeDateFlightModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MileageChangeDateFlightModel item) {
        helper.setText(R.id.tvStartTime, TextHelper.emptyIfBlank(item.getDeptTime()))
                .setText(R.id.tvEndTime, TextHelper.emptyIfBlank(item.getArriTime()))
                .setText(R.id.tvStartCity, AppConfigHolder.getAppConfig().getCityName(TextHelper.emptyIfBlank(item.getDeptAirport())))
                .setText(R.id.tvEndCity, AppConfigHolder.getAppConfig().getCityName(TextHelper.emptyIfBlank(item.getArriAirport())));
        helper.setText(R.id.tvFlightDate, DateUtils.formatDayDifference(mContext, TextHelper.emptyIfBlank(item.getDeptDate()), TextHelper.emptyIfBlank(item.getArriDate())));
        // The product info block is hidden for every row, whatever the item holds.
        helper.getView(R.id.llFlightInfoProduct).setVisibility(View.GONE);
        MileageChangeDateFlightModel.MealMapBean mealMap = item.getMealMap();
        // Without a meal map the row shows only carrier plus flight number, and the times view is
        // cleared.
        if (mealMap != null) {
            helper.setText(R.id.tvFlightTimes, TextHelper.emptyIfBlank(item.getMealMap().getFormatTime()));
            helper.setText(R.id.tvModelName, FlightTextUtils.buildFlightDesc(mContext, item.getCarrier() + item.getFlightNo(), mealMap));
        } else {
            helper.setText(R.id.tvFlightTimes, "");
            helper.setText(R.id.tvModelName, item.getCarrier() + item.getFlightNo());
        }
        ImageView imgAirLogo = helper.getView(R.id.imgAirLogo);
        imgAirLogo.setImageResource(FlightTextUtils.getNetIconRes(mContext, item.getCarrier()));
        // The seat-count label is shown only when a cabin is present; its seat number fills the
        // changedate_fly_time format string.
        if (item.getCabin() != null) {
            helper.setText(R.id.tvFlyTotal, mContext.getString(R.string.changedate_fly_time, item.getCabin().getSeatNum()));
            helper.getView(R.id.tvFlyTotal).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tvFlyTotal).setVisibility(View.GONE);
        }
    }
}
