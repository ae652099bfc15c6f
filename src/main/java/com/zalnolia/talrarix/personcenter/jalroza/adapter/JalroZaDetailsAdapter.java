/*
 * Fills the rows of a low-price reminder detail list from JalroZaDetailsItemModel entries. Type 0
 * rows show one fare: dates, times, airports with terminals, price, transit city, cabin and ticket
 * count, an expired marker, and the flight number with its airline icon. Type 1 rows are a footer
 * with nothing to bind. The showDateVisible flag given at construction decides for the whole list
 * whether the date line is shown.
 */
package com.zalnolia.talrarix.personcenter.jalroza.adapter;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.jalroza.JalroZaDetailsItemModel;
import com.zalnolia.talrarix.model.jalroza.JalroZaDetailsModel;

import java.util.List;

/***
 * 低价提醒，查看详情adapter
 */
public class JalroZaDetailsAdapter extends BaseMultiItemQuickAdapter<JalroZaDetailsItemModel, BaseViewHolder> {

    /**
     * Set once in the constructor. When false, the date text is made INVISIBLE rather than GONE,
     * so rows keep their height.
     */
    private boolean showDateVisible;

    public JalroZaDetailsAdapter(List<JalroZaDetailsItemModel> data, boolean showDateVisible) {
        super(data);
        this.showDateVisible = showDateVisible;
        addItemType(0, R.layout.adapter_jalroza_details_item);
        addItemType(1, R.layout.adapter_jalroza_details_footer);
    }

    @Override
    protected void convert(BaseViewHolder helper, JalroZaDetailsItemModel item) {
        // Footer rows use a static layout, so nothing is bound for them.
        if (item.getType() == 1) {
            return;
        }
        JalroZaDetailsModel.JalroZaItem rtf = item.getItem();
        // Only a trip type of "1" shows the two journey labels and indents the date by three
        // spaces. Any other value, blank included, is laid out as one-way.
        if ("1".equals(TextHelper.emptyIfBlank(rtf.getTRIP_TYPE()))) {//往返
            helper.getView(R.id.tv_onside).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_returnJourney).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_matchDate, "   " + rtf.getDEPDATE() + " " + DateUtils.getWeekdayNamesNow(rtf.getDEPDATE(), mContext));
        } else {//单程
            helper.getView(R.id.tv_onside).setVisibility(View.GONE);
            helper.getView(R.id.tv_returnJourney).setVisibility(View.GONE);
            helper.setText(R.id.tv_matchDate, rtf.getDEPDATE() + " " + DateUtils.getWeekdayNamesNow(rtf.getDEPDATE(), mContext));
        }
        helper.setText(R.id.tv_goTime, rtf.getDEPTIME()).setText(R.id.tv_arriveTime, rtf.getARRTIME())
                .setText(R.id.tv_totalmin, DateUtils.formatDayDifference(mContext, rtf.getDEPDATE(), rtf.getARRDATE()))
                .setText(R.id.tv_from_name, AppConfigHolder.getAppConfig().getAirportName(rtf.getORG()) + TextHelper.emptyIfBlank(rtf.getFLIGHTTERMINAL()))
                .setText(R.id.tv_to_name, AppConfigHolder.getAppConfig().getAirportName(rtf.getDST()) + TextHelper.emptyIfBlank(rtf.getFLIGHTHTERMINAL()));
        TextView priceTextView = helper.getView(R.id.tv_ticketprice);
        // The price goes into an HTML-formatted string resource and is parsed with Html.fromHtml,
        // so the resource's markup styles the text.
        priceTextView.setText(Html.fromHtml(mContext.getString(R.string.lowerprice_content1, rtf.getPRICE())));
        if (TextHelper.isBlankOrNull(rtf.getTRANSITCITY())) {
            helper.setText(R.id.tv_transit_tip, "");
            helper.setText(R.id.tv_transit_msg, "");
        } else {
            helper.setText(R.id.tv_transit_tip, mContext.getString(R.string.jalroza_message1));
            helper.setText(R.id.tv_transit_msg, AppConfigHolder.getAppConfig().getCityName(rtf.getTRANSITCITY()));
        }
        // With no ticket count, the cabin name is followed by a generic no-ticket message.
        // Otherwise the cabin and count are put into one formatted string.
        if (TextHelper.isBlankOrNull(rtf.getTICKET_NUM())) {
            helper.setText(R.id.tv_price_detail, rtf.getLOWCLASSNAME() + "  " + mContext.getString(R.string.no_ticket_batch));
        } else {
            helper.setText(R.id.tv_price_detail, mContext.getString(R.string.jalroza_message2,
                    rtf.getLOWCLASSNAME(), rtf.getTICKET_NUM()));
        }
        // The expired marker shows when the fare is historical ("Y") or its ticket count is
        // exactly "0". Any other count, including a blank one, hides it.
        if ("Y".equals(rtf.getIsHistory())) {
            helper.getView(R.id.tv_expried_tip).setVisibility(View.VISIBLE);
        } else {
            if ("0".equals(rtf.getTICKET_NUM())) {
                helper.getView(R.id.tv_expried_tip).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_expried_tip).setVisibility(View.GONE);
            }
        }
        if (showDateVisible) {
            helper.getView(R.id.tv_matchDate).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_matchDate).setVisibility(View.INVISIBLE);
        }
        // The first two characters of the flight number are taken as the airline code, e.g.
        // "AB1234" yields "AB", which also selects the icon. A null or shorter flight number
        // throws.
        String aln = rtf.getFLIGHTNO().substring(0, 2);
        TextView tvFlightName = helper.getView(R.id.tv_flightno);
        tvFlightName.setText(
                TextBuilderUtils.fromSequence(aln)
                        .setDrawableRes(FlightTextUtils.getNetIconRes(mContext, aln))
                        .build()
                        .append(FlightTextUtils.buildReminderInfo(rtf))
        );
    }
}
