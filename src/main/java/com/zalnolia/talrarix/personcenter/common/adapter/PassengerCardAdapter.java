/*
 * Edits a passenger's cards in place. Each row has a company picker and a card-number field, and
 * both write straight into the bound CardInfosBean and then refresh that row's status icon. While
 * editing is on, a row with any empty field shows a warning icon instead of a check. Opening the
 * company picker excludes companies already used by other cards in the list. Deletion goes through
 * the base adapter's bindChildClick on the delete icon.
 */
package com.zalnolia.talrarix.personcenter.common.adapter;

import android.view.View;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.layout.FFCardTypeLayout;
import com.zalnolia.talrarix.common.widget.layout.MemberCardLayout;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.PassengerModel;

import java.util.ArrayList;
import java.util.List;

public class PassengerCardAdapter extends CommonAdapter<PassengerModel.CardInfosBean> {

    /**
     * Controls whether incomplete cards are flagged. When it is false, every row shows the check
     * icon.
     */
    private boolean editing;

    @Override
    protected int getLayoutId3() {
        return R.layout.item_card_info_list_edit;
    }

    /**
     * The status comes from the bound model, not from the views, so it must run after the model
     * has been updated.
     */
    private void refreshStatusIcon(RecyclerHolder holder, PassengerModel.CardInfosBean data) {
        boolean showWarning;
        if (editing) {
            // isCardIncomplete returns true when all three fields are filled, so the warning is
            // shown only when it returns false.
            boolean complete = isCardIncomplete(data);
            showWarning = !complete;
        } else {
            showWarning = false;
        }
        if (showWarning) {
            holder.setBackgroundResource2(R.id.cl_check, R.drawable.ic_warning_blue);
            holder.getView(R.id.iv_warning).setVisibility(View.VISIBLE);
        } else {
            holder.setBackgroundResource2(R.id.cl_check, R.drawable.ic_check_blue);
            holder.getView(R.id.iv_warning).setVisibility(View.GONE);
        }
    }

    /**
     * Collects the company codes of every other card, compared by reference, so that a company
     * cannot be picked twice. The card being edited keeps its own code available.
     */
    private void onCardTypeClick(PassengerModel.CardInfosBean data, FFCardTypeLayout ffCardType, View v) {
        ArrayList<String> blackList = new ArrayList<>();
        for (PassengerModel.CardInfosBean bean : getData()) {
            if (bean == data) {
                continue;
            }
            blackList.add(bean.getFfcompanyCode());
        }
        ffCardType.setBlacklist(blackList);
        ffCardType.showCardTypeDialog();
    }

    /**
     * Stores both the code taken from the picker and the display name it reports, so that the
     * completeness check sees both.
     */
    private void onCardTypeSelected(PassengerModel.CardInfosBean data, FFCardTypeLayout ffCardType, RecyclerHolder holder, String str) {
        data.setFfcompanyCode(ffCardType.getFfCardType());
        data.setFfcompanyCodeName(str);
        refreshStatusIcon(holder, data);
    }

    private void onCardNoChanged(PassengerModel.CardInfosBean data, RecyclerHolder holder, String str) {
        data.setFfcardNo(str);
        refreshStatusIcon(holder, data);
    }

    @Override
    protected void convertItem(RecyclerHolder holder, PassengerModel.CardInfosBean data, int position) {
        FFCardTypeLayout ffCardType = (FFCardTypeLayout) holder.getView(R.id.ffc_card_type);
        ffCardType.setAlertTitle(holder.getString5(R.string.card_1));
        // Code and display name are set separately. The picker keeps the code, and the text shows
        // the name.
        ffCardType.setFFCardType(data.getFfcompanyCode());
        ffCardType.setContentText(data.getFfcompanyCodeName());
        // Listeners are reassigned on each bind, so a recycled row writes into the card now bound
        // to it.
        ffCardType.setOnClickListener(v -> onCardTypeClick(data, ffCardType, v));
        ffCardType.setAirEditTextListener(str -> onCardTypeSelected(data, ffCardType, holder, str));

        MemberCardLayout memberCard = (MemberCardLayout) holder.getView(R.id.vei_member_card);
        memberCard.setInputText(data.getFfcardNo());
        memberCard.setAirEditTextListener(seq -> onCardNoChanged(data, holder, seq));

        bindChildClick(holder, R.id.iv_delete, data, position);

        // Run at the end of the bind so the icon reflects the model's state at that point.
        refreshStatusIcon(holder, data);

        // The row container itself is kept from taking focus.
        holder.itemView.setFocusable(false);
        holder.itemView.setFocusableInTouchMode(false);
    }

    // true when card number, company code and company name are all filled
    public boolean isCardIncomplete(PassengerModel.CardInfosBean data) {
        return !StringUtils.hasEmpty(data.getFfcardNo(), data.getFfcompanyCode(), data.getFfcompanyCodeName());
    }

    /**
     * Only stores the flag. Rows show the new state when they are rebound or when one of their
     * fields changes.
     */
    public void setEditing(boolean editing) {
        this.editing = editing;
    }
}
