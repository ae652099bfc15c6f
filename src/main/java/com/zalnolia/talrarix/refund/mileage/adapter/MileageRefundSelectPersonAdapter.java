/*
 * Lists refundable passengers and tracks which rows the user has picked. toggleSelection flips a
 * position in a SparseArray, tells the BooleanCallback whether anything is selected, and rebinds
 * every row. convert reads that array to set the add control's selected state. The credential map
 * is built in setNewData, so data must arrive through setNewData before rows bind.
 */
package com.zalnolia.talrarix.refund.mileage.adapter;

import android.util.SparseArray;
import android.view.View;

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
import java.util.Map;

import app.refund6.BooleanCallback;

/**
 * 里程退票申请，选择乘机人
 */

public class MileageRefundSelectPersonAdapter extends BaseQuickAdapter<MileageRefundPersonModel.RefundTicketInfosBean, BaseViewHolder> {
    private BooleanCallback listener;
    private Map<String, String> credentialTypeMap;
    /**
     * Keys are adapter positions and each value equals its key; a present key means selected.
     * setNewData does not clear it, so selections stay tied to positions when new data arrives.
     */
    private SparseArray<Integer> selectedPositions = new SparseArray<>();

    public MileageRefundSelectPersonAdapter(@Nullable List<MileageRefundPersonModel.RefundTicketInfosBean> data) {
        super(R.layout.item_info_passsenger, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MileageRefundPersonModel.RefundTicketInfosBean item) {
        // The layout position is the key, so toggleSelection has to be given the same position
        // index.
        if (selectedPositions.get(helper.getLayoutPosition()) == null) {
            helper.getView(R.id.add).setSelected(false);
        } else {
            helper.getView(R.id.add).setSelected(true);
        }
        helper.setText(R.id.name, TextHelper.emptyIfBlank(item.getSurname()))
                .setText(R.id.credential, credentialTypeMap.get(TextHelper.emptyIfBlank(item.getIdentityKind())))
                .setText(R.id.cardtype, TextHelper.maskMiddle(item.getIdentityNo()));
        // Any type other than "ADT", null included, is labelled child and leaves person_type
        // unselected.
        if ("ADT".equals(item.getTicketType())) {
            helper.setText(R.id.person_type,mContext.getString(R.string.adult));
        }else
            helper.setText(R.id.person_type,mContext.getString(R.string.change_children_name));
        helper.getView(R.id.person_type).setSelected("ADT".equals(item.getTicketType()));
        helper.getView(R.id.oil_flight).setVisibility(View.GONE);
    }

    /**
     * Returns the live array, not a copy; changes made through it skip the listener and trigger no
     * refresh.
     */
    public SparseArray<Integer> getSelectedPositions() {
        return selectedPositions;
    }

    /**
     * Example: toggling 2 on an empty selection puts (2,2) and reports true; toggling 2 again
     * deletes it, size drops to 0 and the callback gets false.
     */
    public void toggleSelection(int position) {
        if (selectedPositions.get(position) == null) {
            selectedPositions.put(position, position);
        } else {
            selectedPositions.delete(position);
        }
        if (listener != null)
            listener.onResult(selectedPositions.size() > 0);
        // Rebinds all rows, since any row's add state may have changed.
        notifyDataSetChanged();
    }

    public void setOnSelectChangeListener(BooleanCallback listener) {
        this.listener = listener;
    }

    @Override
    public void setNewData(@Nullable List<MileageRefundPersonModel.RefundTicketInfosBean> data) {
        // Built only while the map is null or empty, so a config with no credential models leaves
        // it empty and it is built again on each call.
        if (credentialTypeMap == null || credentialTypeMap.isEmpty()) {
            credentialTypeMap = new HashMap<>();
            for (CredentialModel model : AppConfigHolder.getAppConfig().getCredentialModels()) {
                credentialTypeMap.put(model.credentialId, model.credentialType);
            }
        }
        super.setNewData(data);
    }
}
