/*
 * Shows the passengers already chosen. Each row has the ticket name, the selected credential, an
 * optional CA frequent-flyer line and a passenger-type tag. Tapping remove only reports the
 * passenger through RemoveListener. The caller must change the data and refresh the list for the
 * row to go away.
 */
package com.zalnolia.talrarix.fhzy.mileage_ticket.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valbedor.mobilepayment.R;
import com.zalnolia.talrarix.common.utils.ResumeHandler;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.TransfereeModel;

import java.util.List;

public class PassengerSelectedAdapter extends BaseQuickAdapter<TransfereeModel, BaseViewHolder> {

    public interface RemoveListener {
        /**
         * 用户点删除按钮时回调。
         * Adapter 自身不修改列表。
         */
        void onRemove(TransfereeModel p);
    }

    /**
     * Called without a null check, so it must be non-null by the time a remove icon is tapped.
     */
    private final RemoveListener removeListener;

    public PassengerSelectedAdapter(@Nullable List<TransfereeModel> data, RemoveListener removeListener) {
        super(R.layout.item_mileage_select_selected_passenger, data);
        this.removeListener = removeListener;
    }

    // ==================== 渲染 ====================

    @Override
    protected void convert(BaseViewHolder holder, TransfereeModel passenger) {
        ImageView ivRemove = holder.getView(R.id.iv_remove_select);
        TextView tvName = holder.getView(R.id.tv_passenger_name);
        TextView tvInfo = holder.getView(R.id.tv_passenger_status);
        TextView tvNumber = holder.getView(R.id.tv_card_number);
        TextView tvMiles = holder.getView(R.id.tv_miles);
        View viewMiles = holder.getView(R.id.view_miles);
        // The miles block is always hidden in this list.
        viewMiles.setVisibility(View.GONE);
        // Uses the ticket name fields, joined without a separator.
        tvName.setText(passenger.getTicketLastName() + passenger.getTicketFirstName());

        TransfereeModel.CredentialInfo card = passenger.getSelectCredential();
        // Without a selected credential the text is cleared, so a recycled row does not keep
        // another passenger's number.
        if (card != null) {
            tvNumber.setText(card.getCredentialTypeDesc() + "  " + card.getCredentialNumber());
        } else {
            tvNumber.setText("");
        }

        String ffCardNumber = passenger.getMainCardNo();
        // The miles line shows only when a main card number exists and haveFFCard is true. It
        // shows the literal "CA" followed directly by the number.
        if (!StringUtils2.isBlankOrNull(ffCardNumber)) {
            if (passenger.isHaveFFCard()) {
                tvMiles.setText(mContext.getString(R.string.ff_card_tips2) + "  " + "CA" + ffCardNumber);
                tvMiles.setVisibility(View.VISIBLE);
            } else {
                tvMiles.setVisibility(View.GONE);
            }

        } else {
            tvMiles.setVisibility(View.GONE);
        }

        ResumeHandler.setStatusStyle(tvInfo, passenger.getRealPassengerType());
        ivRemove.setOnClickListener(v -> onRemoveClick(passenger, v));
    }

    // ==================== 事件点击 ====================

    /**
     * 点击删除，交给实现方处理。
     *
     * @param passenger 被删除的已选乘机人
     */
    private void onRemoveClick(TransfereeModel passenger, View view) {
        // The view argument is unused.
        removeListener.onRemove(passenger);
    }

}
