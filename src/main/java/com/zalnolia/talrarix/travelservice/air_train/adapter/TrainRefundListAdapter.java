/*
 * Binds each row of a train refund list. A header shows the refund number and a status name
 * coloured from the status model. Below it come the train number with an optional cabin behind a
 * rail icon, departure and arrival stations and times, the amount to refund, and the requester.
 * Status colour and name both come from one OrderHelper.buildIconStatus call on the refund status.
 */
package com.zalnolia.talrarix.travelservice.air_train.adapter;

import android.text.Spanned;

import app.reference.ReferenceDataFacade;
import app.text.OrderHelper;
import app.util.DateUtils;
import app.util.PriceFormatter;
import app.util.SpannedTextFactory;

import com.talrarix.base.common.layout.TextLayout;
import com.talrarix.base.model.order.OrderStatusModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.air_train.TrainRefundListModel;

public class TrainRefundListAdapter extends CommonAdapter<TrainRefundListModel> {

    @Override
    protected int getLayoutId3() {
        return R.layout.item_refund_tui_piao_zhong;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, TrainRefundListModel item, int position) {
        final OrderStatusModel orderStatusModel = OrderHelper.buildIconStatus(holder.getContext(), item.getRefundStatus());
        final TextLayout ltRefundCode = (TextLayout) holder.getView(R.id.ltRefundCode);
        // The title is the refund_no label, a space and the flow number, with a foreground colour
        // set in the chain. The status text on the right uses the status model's colour.
        ltRefundCode.setTitleText(SpannedTextFactory.create(holder.getString(R.string.refund_no)).setText(" ")
                .setText(item.getRefundFlowNo()).setForegroundColor(holder.getColor(R.color.common_text_color)).build());
        ltRefundCode.setTextColor(orderStatusModel.getStatusColor());
        ltRefundCode.setTextText(orderStatusModel.getStatusName());

        // 车次
        final Spanned trainNoAndSeatLevel = SpannedTextFactory.create("image")
                .setDrawableRes(R.drawable.ic_gaotie, true, DensityUtils.dpToPx(12f))
                .setText(" ").setText(item.getTrainNumber())
                .setText(StringUtils.isNotEmpty(item.getCabinName()) ? " | " + item.getCabinName() : "")
                .build();
        // The span above adds the cabin part only when the cabin name is non-empty. Train "G1"
        // with cabin "X" reads icon, space, "G1 | X", while an empty cabin leaves just "G1".
        holder.setText(R.id.tvTrainNoAndSeatLevel, trainNoAndSeatLevel);

        // 出发站
        final ReferenceDataFacade dataFacade = ReferenceDataFacade.instance;
        // Station names come from getAirportName, called with the stored codes and true as the
        // second argument.
        holder.setText3(R.id.tvFromStation, dataFacade.getAirportName(item.getDepartureAirportCode(), true));
        holder.setText3(R.id.tvToStation, dataFacade.getAirportName(item.getArrivalAirportCode(), true));
        // Date and time are joined with a space and parsed as yyyy-MM-dd HH:mm:ss, so the time
        // part must include seconds. The output MM-dd HH:mm drops the year and the seconds.
        holder.setText3(R.id.tvFromTime, DateUtils.reformatDate("yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm",
                item.getDepartureDate() + " " + item.getDepartureTime()));
        holder.setText3(R.id.tvToTime, DateUtils.reformatDate("yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm",
                item.getArrivalDate() + " " + item.getArrivalTime()));

        holder.setText3(R.id.tvRefundAmountTotal, PriceFormatter.formatRmbFromStringOnly(item.getShouldRefundSum()));
        // The requester line is the sign_people label, a space and the name, with bold and a
        // foreground colour set in the chain.
        final Spanned refundPerson = SpannedTextFactory.create(holder.getString(R.string.sign_people)).setText(" ")
                .setText(item.getRefundPserson()).setBold().setForegroundColor(holder.getColor(R.color.default_text_color)).build();
        holder.setText(R.id.tvRefundPerson, refundPerson);
    }

}
