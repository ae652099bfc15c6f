/*
 * Shows read-only passenger rows for a mileage refund. The constructor builds a map from
 * credential id to credential type out of the app config. convert looks up each passenger's
 * identity kind in that map, masks the identity number, hides the oil-flight and add controls, and
 * labels the row as child or adult.
 */
package com.zalnolia.talrarix.refund.mileage.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talrarix.base.model.common.CredentialModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.refund.mileage.MileageRefundPersonModel;

import java.util.HashMap;
import java.util.List;

/**
 * 旅客列表的adapter
 */

public class MileageRefundPassengerAdapter extends BaseQuickAdapter<MileageRefundPersonModel.RefundTicketInfosBean, BaseViewHolder> {

    /**
     * Filled once in the constructor, so config changes after the adapter is created are not seen
     * here.
     */
    private final HashMap<String, String> credentialTypeMap = new HashMap<>();

    public MileageRefundPassengerAdapter(@Nullable List<MileageRefundPersonModel.RefundTicketInfosBean> data) {
        super(R.layout.item_info_passsenger, data);
        for (CredentialModel model : AppConfigHolder.getAppConfig().getCredentialModels()) {
            credentialTypeMap.put(model.credentialId, model.credentialType);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MileageRefundPersonModel.RefundTicketInfosBean item) {
        helper.setText(R.id.name, TextHelper.emptyIfBlank(item.getSurname()))
              .setText(R.id.credential, credentialTypeMap.get(TextHelper.emptyIfBlank(item.getIdentityKind())))
              .setText(R.id.cardtype, TextHelper.maskMiddle(item.getIdentityNo()));

        // The row layout is shared with the selection adapter, which uses add as a pick control;
        // here both controls are hidden on each bind.
        helper.getView(R.id.oil_flight).setVisibility(View.GONE);
        helper.getView(R.id.add).setVisibility(View.GONE);
        // Only "CHD" counts as a child; any other ticket type, null included, is labelled adult
        // and has person_type selected.
        if ("CHD".equals(item.getTicketType())) {
            helper.getView(R.id.person_type).setSelected(false);
            ((TextView) helper.getView(R.id.person_type)).setText(mContext.getString(R.string.change_children_name));
        } else {
            helper.getView(R.id.person_type).setSelected(true);
            ((TextView) helper.getView(R.id.person_type)).setText(mContext.getString(R.string.adult));
        }
    }
}
