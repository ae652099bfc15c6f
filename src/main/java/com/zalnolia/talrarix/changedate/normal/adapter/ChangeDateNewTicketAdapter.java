/*
 * Shows the flight segments chosen for the new ticket, one row per coupon, and reads only the
 * first flight segment of each coupon's flight information. When that flight information has RCT,
 * the cabin title and baggage come from the coupon itself. Otherwise they come from the attached
 * cabin model, whose free baggage is first copied into the segment. The segment then supplies the
 * times, weekday, airports, a linked flight line, the day difference, a transfer line, an airline
 * icon and a tips banner that only the last row may show.
 */
package com.zalnolia.talrarix.changedate.normal.adapter;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.util.SpannedTextFactory;

import com.talrarix.base.common.layout.TipsView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.ResourceUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.changedate.ChangeDateCabinModel;
import com.zalnolia.talrarix.model.changedate.FlightInfomationListBean;
import com.zalnolia.talrarix.model.changedate.TicketCouponListBean;

import app.imageload.ImageLoader;

import java.util.List;

import app.changedate2.ChangeDateFlow;

/**
 * describe 新票航班信息adapter
 */
public class ChangeDateNewTicketAdapter extends BaseQuickAdapter<TicketCouponListBean,BaseViewHolder> {

    /**
     * Handed to FlightTextUtils.buildFlightInfoWithLink when the flight line is built.
     */
    private final AppCompatActivity activity;

    public ChangeDateNewTicketAdapter(AppCompatActivity activity,int layoutResId, @Nullable List<TicketCouponListBean> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, TicketCouponListBean item) {
        // Only the first segment is read, so the segment list must hold at least one element.
        FlightInfomationListBean.FlightSegmentListBean bean = item.getFlightInfomationListBean().getFlightSegmentList().get(0);

        //如果有rct放里面,没有就用cabinModel拼接
        if (item.getFlightInfomationListBean().isHaveRCT()) {
            helper.setText(R.id.cabinTv_changeDate, ChangeDateFlow.buildFlightTitle(item.getCabinDes(), item.getCabinName(), item.getCabinClass(),
                    item.getBaggageAllowance()));
        } else {
            // Without RCT the cabin model is dereferenced directly, so it must be present.
            ChangeDateCabinModel changeDateCabinModel = item.getChangeDateCabinModel();
            // The copy happens before the flight line is built below, so the baggage that reaches
            // it through the segment is the cabin model's value.
            bean.baggageAllowance = changeDateCabinModel.getFreeBaggageAllow();
            helper.setText(R.id.cabinTv_changeDate, ChangeDateFlow.buildFlightTitle(changeDateCabinModel.getCabinDes(), changeDateCabinModel.getCabinName(), changeDateCabinModel.getCabinClass(),
                    changeDateCabinModel.getFreeBaggageAllow()));
        }
        // The bag fields fall back to empty strings when there is no cabin model, which the RCT
        // path allows.
        String agtUrl = item.getChangeDateCabinModel() == null ? "" : item.getChangeDateCabinModel().getBagUrl();
        String agtMsg = item.getChangeDateCabinModel() == null ? "" : item.getChangeDateCabinModel().getBagMsg();
        String trilateral = item.getChangeDateCabinModel() == null ? "" : item.getChangeDateCabinModel().getBagTrilateral();
        //运行时间
        helper.setText(R.id.tv_duration, FlightTextUtils.formatDuration(bean.getFormatTime()));
        // Keeps the first five characters of each plan time, e.g. 08:30:00 shows as 08:30, so each
        // plan time needs at least five characters.
        helper.setText(R.id.tv_from_time, TextHelper.emptyIfBlank(bean.getFlightDeptimePlan()).substring(0,5))
                .setText(R.id.tv_to_time, TextHelper.emptyIfBlank(bean.getFlightArrtimePlan()).substring(0,5))
                .setText(R.id.tv_from_time_date_week, TextHelper.emptyIfBlank(bean.getFlightDepdatePlan())+" "+DateUtils.getWeekdayText(bean.getFlightDepdatePlan(),mContext.getResources()))
                .setText(R.id.tv_flight_line, FlightTextUtils.buildFlightInfoWithLink(this.activity,bean.getFlightCompany() + bean.getFlightNo(), bean, agtUrl, agtMsg, trilateral))
                .setText(R.id.tv_from_time_terminal, AppConfigHolder.getAppConfig().getAirportName(bean.getFlightDep()) + TextHelper.emptyIfBlank(bean.getFlightTerminal()))
                .setText(R.id.tv_to_time_terminal, AppConfigHolder.getAppConfig().getAirportName(bean.getFlightArr()) + TextHelper.emptyIfBlank(bean.getFlightHTerminal()))
                .setText(R.id.tv_fly_day,DateUtils.formatDayDifference(mContext,bean.getFlightDepdatePlan(),bean.getFlightArrdatePlan()));
        ((TextView) helper.getView(R.id.tv_flight_line)).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) helper.getView(R.id.tv_flight_line)).setFocusable(false);
        if (item.getFlightInfomationListBean().isHaveRCT()) {
            helper.setText(R.id.cabinTv_changeDate, ChangeDateFlow.buildFlightTitle(item.getCabinDes(), item.getCabinName(), item.getCabinClass(),
                    item.getBaggageAllowance()));
        } else {
            ChangeDateCabinModel changeDateCabinModel = item.getChangeDateCabinModel();
            helper.setText(R.id.cabinTv_changeDate, ChangeDateFlow.buildFlightTitle(changeDateCabinModel.getCabinDes(), changeDateCabinModel.getCabinName(), changeDateCabinModel.getCabinClass(),
                    changeDateCabinModel.getFreeBaggageAllow()));
        }
        // A stop station adds a transfer line with the label and the airport name; when a stop
        // time is given, the stay_time label and that time follow, separated by spaces.
        if (!TextHelper.isBlankOrNull(bean.getStopStation())) {
            SpannedTextFactory.SpanBuilder2 built = SpannedTextFactory.create(helper.itemView.getContext().getString(R.string.transfer))
                    .setText(AppConfigHolder.getAppConfig().getAirportName(bean.getStopStation()));
            if (StringUtils.isNotEmpty(bean.getStopTime())) {
                built.setText(" ")
                        .setText(helper.itemView.getContext().getString(R.string.stay_time))
                        .setText(" ")
                        .setText(bean.getStopTime());
            }
            helper.setText(R.id.tv_stop,built.build()).getView(R.id.tv_stop).setVisibility(View.VISIBLE);
        } else if (helper.getView(R.id.tv_stop) != null) {
            // The null check lets row layouts without a tv_stop view skip this step.
            helper.getView(R.id.tv_stop).setVisibility(View.GONE);
        }
        // The icon is picked from the operating airline, not from the flight company used in the
        // flight line.
        int companyIconRes = ResourceUtils2.getCompanyIconRes(mContext, StringUtils2.toSafeString(bean.getOperatingAirline()));
        ImageLoader.getInstance().loadResId(mContext, companyIconRes, (ImageView) helper.getView(R.id.img_oil2));
        // Every row receives the segment's RCT message text, and its position decides the
        // visibility below.
        TipsView tips_1 = helper.getView(R.id.tips_3);
        tips_1.setTipsText(bean.getRctMsg());
        //只有最后一个,且有值的时候显示
        if (getData().indexOf(item) == getData().size() - 1) {
            // The position comes from indexOf on the data, which relies on the item's equality
            // rather than on the holder's position.
            tips_1.setVisibility(StringUtils.isNotEmpty(bean.getRctMsg()) ? View.VISIBLE : View.GONE);
        } else {
            tips_1.setVisibility(View.GONE);
        }
    }
}
