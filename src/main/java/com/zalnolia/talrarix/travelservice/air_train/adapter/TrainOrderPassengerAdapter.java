/*
 * Binds one passenger of a train order per row: name, styled passenger type, seat, masked
 * credential, and a status badge for travel statuses 5 and 6. Because rows are recycled, the badge
 * is hidden for every other status.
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
import com.zalnolia.talrarix.model.air_train.TrainOrderPassengerModel;

public class TrainOrderPassengerAdapter extends CommonAdapter<TrainOrderPassengerModel> {

    @Override
    protected int getLayoutId3() {
        return R.layout.item_train_order_passenger;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, TrainOrderPassengerModel item, int position) {
        // 乘客姓名
        final String passengerName = StringUtils2.emptyIfBlank(item.getLAST_NAME()) + StringUtils2.emptyIfBlank(item.getFIRST_NAME());
        // Last and first name are joined with no separator, and each blank part becomes empty, so
        // last "AB" and first "C" give "ABC".
        holder.setText(R.id.tvPassengerName, passengerName);

        // 乘客类型
        final TextView tvPassengerType = holder.getTextView(R.id.tvPassengerType);
        ViewUtils3.setStatusStyle(tvPassengerType, item.getPASSENGER_TYPE());

        // The seat name is set as returned, without the emptyIfBlank step used for the name parts.
        holder.setText(R.id.tvSeat, item.getSEATNAME());

        // The credential label comes from the identity kind code, and the number is passed through
        // maskTail.
        holder.setTitleAndText(R.id.passengerCredential, ReferenceDataFacade.instance.getCredentialType(item.getIDENTITY_KIND()),
                StringUtils2.maskTail(item.getIDENTITY_NO()));

        // Status 5 shows the changed2 text and status 6 the refunded2 text. Any other value hides
        // the badge so a recycled row does not keep an earlier passenger's label.
        if (item.getTRAVEL_STATUS() == 5) {
            holder.setTextRes(R.id.tvPassengerStatus, R.string.changed2);
            holder.setVisibility(R.id.tvPassengerStatus, View.VISIBLE);
        } else if (item.getTRAVEL_STATUS() == 6) {
            holder.setTextRes(R.id.tvPassengerStatus, R.string.refunded2);
            holder.setVisibility(R.id.tvPassengerStatus, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.tvPassengerStatus, View.GONE);
        }
    }

}
