/*
 * Lists the passengers of a refund fee quote and lets the user pick at most one by tapping its
 * row. The chosen ticket is held by reference in selectedTicket, and convert compares each item
 * against it to draw the check icon. On a tap, toggleSelection updates the choice, rebinds the
 * previously chosen row and tells an optional listener whether the tap cleared the selection. The
 * constructor loads credential names from the app config once.
 */
package com.zalnolia.talrarix.refund.normal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.net.ResponseCallback;

import com.talrarix.base.model.common.CredentialModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.refund.RefundFeeInfo;

import java.util.HashMap;

import app.refund7.RefundTracker;

public class RefundInjuredPassengersAdapter extends BaseQuickAdapter<RefundFeeInfo.TicketFeeRespBean, BaseViewHolder> {

    private final HashMap<String, String> credentialTypes;
    /**
     * Null means no passenger is chosen. Comparison is by identity, so an equal but distinct bean
     * instance counts as not selected.
     */
    private RefundFeeInfo.TicketFeeRespBean selectedTicket;
    /**
     * Receives true when a tap cleared the current selection and false when a new passenger was
     * chosen.
     */
    private ResponseCallback<Boolean> selectionListener;

    public RefundInjuredPassengersAdapter() {
        super(R.layout.item_refund_injured_passengers, null);
        credentialTypes = new HashMap<>();
        for (CredentialModel credential : AppConfigHolder.getAppConfig().getCredentialList()) {
            credentialTypes.put(credential.credentialId, credential.credentialType);
        }
    }

    private void toggleSelection(RefundFeeInfo.TicketFeeRespBean item, ImageView imageView, View view) {
        // Tapping the chosen row clears the selection and switches only this row's icon back to
        // unchecked.
        if (selectedTicket == (item)) {
            imageView.setImageResource(R.drawable.refund_passenger_check_style);
            selectedTicket = null;
            if (selectionListener != null) {
                selectionListener.onResult(true);
            }
        } else {
            RefundTracker.trackPassengerSelect();
            imageView.setImageResource(R.drawable.refund_passenger_checked_style);
            // The old choice is kept so its row can be rebound; convert then draws it unchecked
            // because selectedTicket no longer points to it.
            RefundFeeInfo.TicketFeeRespBean tempSelected = selectedTicket;
            selectedTicket = item;
            notifyItemChanged(getData().indexOf(tempSelected));
            if (selectionListener != null) {
                selectionListener.onResult(false);
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundFeeInfo.TicketFeeRespBean item) {
        ImageView imCheck = helper.getView(R.id.im_refund_person_check);
        imCheck.setVisibility(View.VISIBLE);
        if (selectedTicket == (item)) {
            imCheck.setImageResource(R.drawable.refund_passenger_checked_style);
        } else {
            imCheck.setImageResource(R.drawable.refund_passenger_check_style);
        }

        helper.setText(R.id.tv_refund_passenger_name, TextHelper.emptyIfBlank(item.getSurname()))
                .setText(R.id.tv_certificate_and_ticket_type, credentialTypes.get(TextHelper.emptyIfBlank(item.getIdentityKind())))
                .setText(R.id.tv_refund_travel_card, TextHelper.maskTail(TextHelper.emptyIfBlank(item.getIdentityKind()), TextHelper.emptyIfBlank(item.getIdentityNo())));
        // Insurance flag "0" hides the purchased block; any other value, including null, shows it.
        helper.getView(R.id.refund_purchased_layout).setVisibility(
                "0".equals(item.getInsuranceFlag()) ? View.GONE : View.VISIBLE);
        // "CHD" and "INF" get the child and infant labels. Every other ticket type is treated as
        // adult, and only that case is marked selected.
        if ("CHD".equals(item.getTicketType())) {
            helper.getView(R.id.tv_refund_adult_or_child_or_infant).setSelected(false);
            ((TextView) helper.getView(R.id.tv_refund_adult_or_child_or_infant)).setText(mContext.getString(R.string.txt_common_child));
        } else if ("INF".equals(item.getTicketType())) {
            helper.getView(R.id.tv_refund_adult_or_child_or_infant).setSelected(false);
            ((TextView) helper.getView(R.id.tv_refund_adult_or_child_or_infant)).setText(mContext.getString(R.string.txt_common_infant));
        } else {
            helper.getView(R.id.tv_refund_adult_or_child_or_infant).setSelected(true);
            ((TextView) helper.getView(R.id.tv_refund_adult_or_child_or_infant)).setText(mContext.getString(R.string.txt_common_champion_adult));
        }

        helper.getView(R.id.ll_refund_fee).setVisibility(View.VISIBLE);
        // The listener is reset on every bind so that after recycling it captures this row's item
        // and check icon.
        helper.itemView.setOnClickListener(view -> toggleSelection(item, imCheck, view));
    }

    public RefundFeeInfo.TicketFeeRespBean getSelectedTicket() {
        return selectedTicket;
    }

    public void setSelectionListener(ResponseCallback<Boolean> onSameClicked) {
        this.selectionListener = onSameClicked;
    }
}
