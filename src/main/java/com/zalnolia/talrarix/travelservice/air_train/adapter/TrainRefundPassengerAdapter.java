/*
 * Lets the user pick which passengers of a train order to refund. The picks stay in
 * selectedPassengers across binds, and the whole list goes to a ResponseCallback after each
 * change. Only passengers whose refund flag is "Y" can be toggled, and tapping any other shows an
 * alert with its refund reason. setSingleSelect switches between many picks and at most one.
 * setSelectListener must be called before the first eligible tap, because onPassengerClick invokes
 * the listener directly.
 */
package com.zalnolia.talrarix.travelservice.air_train.adapter;

import android.view.View;
import android.widget.TextView;

import app.net.ResponseCallback;
import app.reference.ReferenceDataFacade;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ViewUtils3;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.air_train.TrainRefundPassengerModel;

import java.util.ArrayList;

public class TrainRefundPassengerAdapter extends CommonAdapter<TrainRefundPassengerModel> {

    /**
     * Membership uses contains and remove, so it follows the model's equals. The listener receives
     * this same list instance every time.
     */
    private ArrayList<TrainRefundPassengerModel> selectedPassengers = new ArrayList<>();
    private ResponseCallback<ArrayList<TrainRefundPassengerModel>> selectListener;
    /**
     * False by default, which allows any number of passengers to be picked.
     */
    private boolean singleSelect;

    @Override
    protected int getLayoutId3() {
        return R.layout.item_train_refund_passenger;
    }

    @Override
    protected void convertItem(final RecyclerHolder holder, final TrainRefundPassengerModel item, int position) {
        holder.setText(R.id.tvPassengerName, StringUtils2.emptyIfBlank(item.getSurname()));

        // 乘客类型
        final TextView tvPassengerType = holder.getTextView(R.id.tvPassengerType);
        ViewUtils3.setStatusStyle(tvPassengerType, item.getTicketType());

        holder.setTitleAndText(R.id.passengerCredential, ReferenceDataFacade.instance.getCredentialType(item.getIdentityKind()),
                StringUtils2.maskTail(item.getIdentityNo()));

        // The checkbox is set from the selection on every bind, so a recycled row shows its own
        // passenger's state.
        holder.setSelected(R.id.ivCheckBox, selectedPassengers.contains(item));
        holder.setItemOnClickListener(v -> onPassengerClick(item, holder, v));
    }

    private void onPassengerClick(final TrainRefundPassengerModel item, final RecyclerHolder holder, final View v) {
        if (StringUtils.contentEquals2(item.getRefundFlag(), "Y")) {
            if (selectedPassengers.contains(item)) {
                selectedPassengers.remove(item);
            } else {
                if (singleSelect) {
                    // Earlier picks are marked changed before the list is cleared. Their rebind
                    // runs later, when they already read as unselected. For example, with A
                    // picked, tapping B notifies A's row and leaves the list as [B].
                    for (final TrainRefundPassengerModel first : selectedPassengers) {
                        notifyItemChanged(getData().indexOf(first));
                    }
                    selectedPassengers.clear();
                    selectedPassengers.add(item);
                } else {
                    selectedPassengers.add(item);
                }
            }
            // The tapped row is updated directly rather than through a notify call, and the
            // listener then gets the updated list.
            holder.setSelected(R.id.ivCheckBox, selectedPassengers.contains(item));
            selectListener.onResult(selectedPassengers);
        } else {
            DialogUtils.showAlertMessage(holder.getActivity(), item.getRefundReason());
        }
    }

    /**
     * Sets select listener.
     *
     * @param selectListener the select listener
     */
    public void setSelectListener(ResponseCallback<ArrayList<TrainRefundPassengerModel>> selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Sets single select.
     *
     * @param singleSelect the single select
     */
    public void setSingleSelect(boolean singleSelect) {
        this.singleSelect = singleSelect;
    }

}
