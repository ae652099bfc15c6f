/*
 * Lists passengers who can be selected for insurance. Each row's check box and texts are drawn
 * from the PassengerModel. Tapping a row flips the model's insurance flag, logs the click only
 * when it becomes selected, and redraws the whole list.
 */
package com.zalnolia.talrarix.ticketbook.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valbedor.mobilepayment.R;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ViewUtils3;
import com.zalnolia.talrarix.model.PassengerModel;

import java.util.List;

public class TicketInsureAdapter extends BaseQuickAdapter<PassengerModel, BaseViewHolder> {


    public TicketInsureAdapter(List<PassengerModel> data) {
        super(R.layout.item_ticket_book_insure, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PassengerModel item) {
        CheckBox ckCheck = helper.getView(R.id.mCheckBox);
        TextView tvTicketName = helper.getView(R.id.mTicketNameTv);
        TextView tvPeopleType = helper.getView(R.id.mPeopleTypeTv);
        TextView tvCardNo = helper.getView(R.id.mCardNoTv);

        // The check box always mirrors the model on bind; the row click handler changes the model.
        ckCheck.setChecked(item.isSelectedInsure());
        tvTicketName.setText(item.getTicketName());

        ViewUtils3.setStatusStyle(tvPeopleType, item.getRealPassengerType());

        PassengerModel.IdentityInfosBean identityInfosBean = item.getSelectIdentityInfo();
        // A null identity gives an empty line; otherwise the identity name, a space, and the
        // number with its tail masked.
        tvCardNo.setText(identityInfosBean != null ? identityInfosBean.getIdentityName() + " " + TextHelper.maskTail(identityInfosBean.getIdentityNo()) : "");

        helper.itemView.setOnClickListener(v -> onInsureClick(item, v));
    }

    private void onInsureClick(PassengerModel item, View v) {
        // The flag is flipped in the model first, so tracking and the redraw both see the new
        // value.
        item.setIsSelectedInsure(!item.isSelectedInsure());
        trackInsureSelection(item.isSelectedInsure());
        // Redraws every row so the check boxes match the models.
        notifyDataSetChanged();
    }

    private void trackInsureSelection(boolean select) {
        // Only a selection is logged; deselecting sends nothing.
        if (select) {
            AnalyticsUtils.trackEventSimple("AllRisksTransaction_Click", "综合险办理页", "AllRisksTransaction_Click", "选择旅客");
        }
    }
}
