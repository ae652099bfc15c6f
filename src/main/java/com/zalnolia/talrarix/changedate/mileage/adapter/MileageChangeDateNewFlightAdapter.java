/*
 * Renders one MileageChangeDateFlightModel into a row with snake_case view ids: times, departure
 * date plus weekday, airport names with terminals appended, and the day difference between the
 * departure and arrival dates. Cabin text, plane model and flight time depend on the meal map, and
 * the carrier code picks the logo. It reads the same model as MileageChangeDateFlightAdapter but
 * fills a different layout.
 */
package com.zalnolia.talrarix.changedate.mileage.adapter;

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

public class MileageChangeDateNewFlightAdapter extends BaseQuickAdapter<MileageChangeDateFlightModel, BaseViewHolder> {

    public MileageChangeDateNewFlightAdapter(int layoutResId, @Nullable List<MileageChangeDateFlightModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MileageChangeDateFlightModel item) {
        helper.setText(R.id.tv_start_time, TextHelper.emptyIfBlank(item.getDeptTime()))
                .setText(R.id.tv_end_time, TextHelper.emptyIfBlank(item.getArriTime()))
                .setText(R.id.tv_should_date, TextHelper.emptyIfBlank(item.getDeptDate()) + " " + DateUtils.getWeekdayText(item.getDeptDate(), mContext.getResources()))
                .setText(R.id.tv_start_airport, AppConfigHolder.getAppConfig().getAirportName(item.getDeptAirport()) + TextHelper.emptyIfBlank(item.getOrg_terminal()))
                .setText(R.id.tv_end_airport, AppConfigHolder.getAppConfig().getAirportName(item.getArriAirport()) + TextHelper.emptyIfBlank(item.getDst_terminal()))
                .setText(R.id.tv_flight_time, DateUtils.formatDayDifference(mContext, item.getDeptDate(), item.getArriDate()));
        MileageChangeDateFlightModel.MealMapBean mealMap = item.getMealMap();
        // Price, model and flight time are set only when a meal map exists; otherwise those views
        // are cleared.
        if (mealMap != null) {
            // Cabin text is the description followed by the class code in parentheses, so a
            // description Economy with class code Y shows as Economy(Y).
            helper.setText(R.id.tv_ticket_price, TextHelper.emptyIfBlank(item.getCabin().getCabinDes()) + TextHelper.emptyIfBlank("(" + item.getCabin().getClassCode() + ")"));
            helper.setText(R.id.tv_plane_model, FlightTextUtils.buildFlightDescText(mContext, item.getCarrier() + item.getFlightNo(), mealMap))
                .setText(R.id.tv_plane_time, TextHelper.emptyIfBlank(item.getMealMap().getFormatTime()));
        } else {
            helper.setText(R.id.tv_ticket_price, "")
                .setText(R.id.tv_plane_model, "")
                .setText(R.id.tv_plane_time, "");
        }
        ((ImageView) helper.getView(R.id.img_air_logo)).setImageResource(FlightTextUtils.getNetIconRes(mContext, item.getCarrier()));
    }

}
