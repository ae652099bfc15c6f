/*
 * Binds an insurance refund detail list with three row kinds: a passenger header, a segment
 * summary with cities, cabin and insurance fee, and a full flight row that uses the same layout as
 * the type-2 row of RefundHistoryDetailsFlightAdapter. As in that adapter, setNewData fills a map
 * from credential id to name out of the app configuration before the base adapter takes the rows,
 * and the header binding reads it. Both flight row kinds show an insurance fee line only when the
 * segment's insurance fee is non-zero.
 */
package com.zalnolia.talrarix.refund.history.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talrarix.base.model.common.CredentialModel;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.utils.ResourceUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.refund.history.RefundHistoryDetailsModel;
import com.zalnolia.talrarix.model.refund.history.RefundHistoryTicketModel;

import java.util.HashMap;
import java.util.List;

public class RefundInsuranceFlightAdapter extends BaseMultiItemQuickAdapter<RefundHistoryTicketModel, BaseViewHolder> {
    /**
     * Maps a credential id to its display name; it is null until setNewData first runs.
     */
    private HashMap<String, Object> credentialTypes;

    public RefundInsuranceFlightAdapter(List<RefundHistoryTicketModel> data) {
        super(data);
        // Only types 0 to 2 are registered here, and convert has a case for each of them.
        addItemType(0, R.layout.layout_history_refund_insurance_user_info_item);
        addItemType(1, R.layout.layout_refund_insurance_details_info_item);
        addItemType(2, R.layout.layout_history_refund_details_flight_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundHistoryTicketModel item) {
        switch (item.getItemType()) {
            case 0:
                // In this list the header hides its arrow and its insurance-number view.
                helper.getView(R.id.iv_refund_user_arrow).setVisibility(View.GONE);
                helper.getView(R.id.tv_refund_insurance_number).setVisibility(View.GONE);
                // Only "ADT" counts as adult here. Every other type, "INF" and null included, gets
                // the child label and an unselected badge.
                helper.getView(R.id.tv_refund_passenger_type).setSelected("ADT".equals(item.getTicketBean().getTicketType()));
                // The identity number is shown as stored, without masking, and the credential name
                // comes from the map built in setNewData.
                helper.setText(R.id.tv_refund_passenger_name, TextHelper.emptyIfBlank(item.getTicketBean().getSurname()))
                        .setText(R.id.tv_refund_passenger_type, "ADT".equals(item.getTicketBean().getTicketType()) ? mContext.getString(R.string.refactor_ticket_type_adt) : mContext.getString(R.string.refactor_ticket_type_chd))
                        .setText(R.id.tv_refund_credential_number, TextHelper.emptyIfBlank(item.getTicketBean().getIdentityNo()))
                        .setText(R.id.tv_refund_credential_type, StringUtils2.toSafeString(credentialTypes.get(TextHelper.emptyIfBlank(item.getTicketBean().getIdentityKind()))));
                break;
            case 1:
                RefundHistoryDetailsModel.TicketBean.RefundFlightInfosBean refundFlightInfosBean = item.getFlightInfosBean();
                // The summary uses city names, not airport names, each followed by its terminal
                // through TextHelper.prefixSpace, and it shows blank-safe times and cabin name.
                helper.setText(R.id.tv_start_city, AppConfigHolder.getAppConfig().getAirportCityName(refundFlightInfosBean.getDepartureAirportCode()) + TextHelper.prefixSpace(refundFlightInfosBean.getDepartureTerminal()))
                        .setText(R.id.tv_end_city, AppConfigHolder.getAppConfig().getAirportCityName(refundFlightInfosBean.getArrivalAirportCode()) + TextHelper.prefixSpace(refundFlightInfosBean.getArrivalTerminal()))
                        .setText(R.id.tv_start_date, refundFlightInfosBean.getDepartureDate() + "  " + DateUtils.getWeekdayText(refundFlightInfosBean.getDepartureDate(), mContext.getResources()))
                        .setText(R.id.tv_start_time, TextHelper.emptyIfBlank(refundFlightInfosBean.getDepartureTime()))
                        .setText(R.id.tv_end_time, TextHelper.emptyIfBlank(refundFlightInfosBean.getArrivalTime()))
                        .setText(R.id.tv_cabin, TextHelper.emptyIfBlank(refundFlightInfosBean.getCabinName()));
                // 保险费用
                if (refundFlightInfosBean.getInsuranceFee() != 0) {
                    // The fee line is shown only when getInsuranceFee is non-zero. Its text is
                    // always set to the label, a space, the currency mark, and
                    // getInsuranceTotleFee.
                    helper.getView(R.id.tv_insurance_totle_fee).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.tv_insurance_totle_fee).setVisibility(View.GONE);
                }
                ((TextView) helper.getView(R.id.tv_insurance_totle_fee)).setText(mContext.getString(R.string.confirm_create_insurance_fee) + " " +
                        mContext.getString(R.string.rmb_mark) + refundFlightInfosBean.getInsuranceTotleFee());
                break;
            case 2:
                // Binds the same fields as the type-2 row of the detail adapter, except that the
                // flight time is shown as is, without removing "--".
                RefundHistoryDetailsModel.TicketBean.RefundFlightInfosBean changeFlightInfosBean = item.getFlightInfosBean();
                helper.setText(R.id.tv_start_date, changeFlightInfosBean.getDepartureDate() + "  " + DateUtils.getWeekdayText(changeFlightInfosBean.getDepartureDate(), mContext.getResources()))
                        .setText(R.id.tv_start_time, changeFlightInfosBean.getDepartureTime())
                        .setText(R.id.tv_end_time, changeFlightInfosBean.getArrivalTime())
                        .setText(R.id.tv_start_name, AppConfigHolder.getAppConfig().getAirportName(changeFlightInfosBean.getDepartureAirportCode()) + TextHelper.prefixSpace(changeFlightInfosBean.getDepartureTerminal()))
                        .setText(R.id.tv_end_name, AppConfigHolder.getAppConfig().getAirportName(changeFlightInfosBean.getArrivalAirportCode()) + TextHelper.prefixSpace(changeFlightInfosBean.getArrivalTerminal()))
                        .setText(R.id.tv_flight_number_type, FlightTextUtils.buildFlightSummary(changeFlightInfosBean.getAirlineCode() + changeFlightInfosBean.getFlightNumber(), changeFlightInfosBean))
                        .setText(R.id.tv_flight_duration, TextHelper.emptyIfBlank(changeFlightInfosBean.getFlightTime()));
                // The logo here comes from ResourceUtils2.getCompanyIconRes rather than
                // FlightTextUtils.getNetIconRes.
                int draw = ResourceUtils2.getCompanyIconRes(mContext, changeFlightInfosBean.getAirlineCode());
                ImageView icAirline = helper.getView(R.id.tv_airline_logo);
                icAirline.setImageResource(draw);
                // Uses the same fee rule as the summary row: the line is visible only for a
                // non-zero insurance fee.
                if (changeFlightInfosBean.getInsuranceFee() != 0) {
                    helper.getView(R.id.tv_insurance_totle_fee).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.tv_insurance_totle_fee).setVisibility(View.GONE);
                }
                ((TextView) helper.getView(R.id.tv_insurance_totle_fee)).setText(mContext.getString(R.string.confirm_create_insurance_fee) + " " +
                        mContext.getString(R.string.rmb_mark) + changeFlightInfosBean.getInsuranceTotleFee());
                break;
        }
    }


    /**
     * Fills the credential map before super.setNewData, so header rows bound for the new data can
     * look up names. The map is rebuilt only while it is null or empty, and a repeated
     * credentialId keeps the last entry.
     */
    @Override
    public void setNewData(@Nullable List<RefundHistoryTicketModel> data) {
        if (credentialTypes == null || credentialTypes.isEmpty()) {
            credentialTypes = new HashMap<>();
            List<CredentialModel> credentialModels = AppConfigHolder.getAppConfig().getCredentialList();
            for (CredentialModel credentialModel : credentialModels) {
                credentialTypes.put(credentialModel.credentialId, credentialModel.credentialType);
            }
        }
        super.setNewData(data);
    }

}
