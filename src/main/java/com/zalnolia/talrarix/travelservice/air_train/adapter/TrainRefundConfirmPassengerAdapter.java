/*
 * Binds each passenger on a train refund confirmation list: surname, styled ticket type, and a
 * credential label with a masked number. The divider is hidden only on the last position, so with
 * three passengers it shows after positions 0 and 1 but not after 2.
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
import com.zalnolia.talrarix.model.air_train.TrainRefundPassengerModel;

public class TrainRefundConfirmPassengerAdapter extends CommonAdapter<TrainRefundPassengerModel> {

    @Override
    protected int getLayoutId3() {
        return R.layout.item_train_refund_confirm_passenger;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, TrainRefundPassengerModel item, int position) {
        // Only the surname is shown, and a blank value becomes empty text.
        holder.setText(R.id.tvPassengerName, StringUtils2.emptyIfBlank(item.getSurname()));

        // 乘客类型
        final TextView tvPassengerType = holder.getTextView(R.id.tvPassengerType);
        ViewUtils3.setStatusStyle(tvPassengerType, item.getTicketType());

        holder.setTitleAndText(R.id.passengerCredential, ReferenceDataFacade.instance.getCredentialType(item.getIdentityKind()),
                StringUtils2.maskTail(item.getIdentityNo()));

        holder.setVisibility(R.id.viewLine, position == getData().size() - 1 ? View.GONE : View.VISIBLE);
    }

}
