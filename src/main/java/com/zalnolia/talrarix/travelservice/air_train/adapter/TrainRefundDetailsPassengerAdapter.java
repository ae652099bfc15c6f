/*
 * Binds each passenger on a train refund details screen with surname, styled ticket type, coach
 * and seat, and a masked credential. The status view is hidden on every bind.
 */
package com.zalnolia.talrarix.travelservice.air_train.adapter;

import android.view.View;
import android.widget.TextView;

import app.reference.ReferenceDataFacade;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ViewUtils3;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.air_train.TrainRefundDetailsModel;

public class TrainRefundDetailsPassengerAdapter extends CommonAdapter<TrainRefundDetailsModel.PassengerModel> {

    @Override
    protected int getLayoutId3() {
        return R.layout.item_train_refund_details_passenger;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, TrainRefundDetailsModel.PassengerModel item, int position) {
        holder.setText(R.id.tvPassengerName, StringUtils2.emptyIfBlank(item.getSurname()));

        // 乘客类型
        final TextView tvPassengerType = holder.getTextView(R.id.tvPassengerType);
        ViewUtils3.setStatusStyle(tvPassengerType, item.getTicketType());

        // Coach number and seat name are joined by a fixed literal character, and each blank part
        // becomes empty. Coach "05" and seat "12A" yield "05", the literal, then "12A". Missing
        // values still leave the literal shown.
        holder.setText(R.id.tvSeat, StringUtils2.emptyIfBlank(item.getCoachNo()) + "车" + StringUtils2.emptyIfBlank(item.getSeatName()));

        holder.setTitleAndText(R.id.passengerCredential, ReferenceDataFacade.instance.getCredentialType(item.getIdentityKind()),
                StringUtils2.maskTail(item.getIdentityNo()));

        // Hidden on every bind, so this list never shows a per-passenger status even though the
        // layout has the view.
        holder.setVisibility(R.id.tvPassengerStatus, View.GONE);
    }

}
