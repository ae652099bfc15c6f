/*
 * Renders a read-only confirmation row for each passenger of a train change. Each row shows the
 * name (empty when blank), a status style taken from the passenger type, and the credential type
 * name beside a tail-masked credential number; no click handling is attached.
 */
package com.zalnolia.talrarix.travelservice.air_train.adapter;

import app.reference.ReferenceDataFacade;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ViewUtils3;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.air_train.TrainChangePassengerModel;

public class TrainChangeConfirmPassengerAdapter extends CommonAdapter<TrainChangePassengerModel> {

    @Override
    protected void convertItem(RecyclerHolder holder, TrainChangePassengerModel entity, int pos) {
        holder.setText(R.id.tvPassengerName, TextHelper.emptyIfBlank(entity.getPassenger_name()));
        // The status TextView is styled from getPassengerType, not from any separate status field
        // of the model.
        ViewUtils3.setStatusStyle(holder.getTextView(R.id.tvStatus), entity.getPassengerType());
        // The credential type name is looked up by identity_kind. The number is passed through
        // maskTail.
        holder.setTitleAndText(R.id.tvIdKind, ReferenceDataFacade.instance.getCredentialType(entity.getIdentity_kind()), TextHelper.maskTail(entity.getIdentity_no()));
    }

    @Override
    protected int getLayoutId3() {
        return R.layout.item_train_change_confirm_passenger;
    }
}
