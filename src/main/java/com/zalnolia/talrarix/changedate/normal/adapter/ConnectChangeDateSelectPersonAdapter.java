/*
 * Lists passengers for a connecting-flight date change for single selection, showing name,
 * certificate type name, masked certificate number, passenger type and a selection mark.
 * Certificate type names come from a map built from the app config's credential list. Both
 * setNewData and every bind call the same builder, so rows render whichever path runs first.
 * Changing the selected position redraws every row.
 */
package com.zalnolia.talrarix.changedate.normal.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.talrarix.base.model.common.CredentialModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.model.changedate.ConnectChangeDate;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConnectChangeDateSelectPersonAdapter extends BaseQuickAdapter<ConnectChangeDate, BaseViewHolder> {

    /**
     * Adapter position of the chosen passenger; -1 means none, so no row is marked.
     */
    private int selectedPosition = -1;

    private Map<String, String> certTypeNames;

    public ConnectChangeDateSelectPersonAdapter(int layoutResId, @Nullable List<ConnectChangeDate> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConnectChangeDate item) {
        // When both name parts pass the letters-or-spaces check, they are joined with one space;
        // otherwise they are concatenated with no separator.
        if (ViewUtils.isLettersOrSpaces(TextHelper.emptyIfBlank(item.getSurname())) &&
                ViewUtils.isLettersOrSpaces(TextHelper.emptyIfBlank(item.getGivenName()))) {
            helper.setText(R.id.tv_first_and_last_name, TextHelper.emptyIfBlank(item.getSurname())
                    + " " + TextHelper.emptyIfBlank(item.getGivenName()));
        } else {
            helper.setText(R.id.tv_first_and_last_name, TextHelper.emptyIfBlank(item.getSurname())
                    + TextHelper.emptyIfBlank(item.getGivenName()));
        }
        // certTypeNames is built here if setNewData has not run yet. An unknown
        // certificate type looks up null.
        buildCertTypeNamesIfEmpty();
        helper.setText(R.id.tv_certificate_type, certTypeNames.get(TextHelper.emptyIfBlank(item.getCertType())))
                .setText(R.id.tv_certificate_no, TextHelper.maskTail(item.getCertType(), item.getCertId()));
        helper.getView(R.id.tv_birthday).setVisibility(View.GONE);
        // Only "CHD" gets the child label unselected. Every other traveler type, including null,
        // is labeled adult with the selected state.
        if ("CHD".equals(item.getTravelerType())) {
            helper.getView(R.id.cell_passenger_type).setSelected(false);
            helper.setText(R.id.cell_passenger_type, mContext.getString(R.string.str_child));
        } else {
            helper.getView(R.id.cell_passenger_type).setSelected(true);
            helper.setText(R.id.cell_passenger_type, mContext.getString(R.string.flight_status_adult));
        }
        // The mark follows the adapter position, not the passenger, so adding or removing rows
        // without resetting selectedPosition shifts it.
        if (helper.getAdapterPosition() == selectedPosition) {
            helper.getView(R.id.iv_select_agree).setSelected(true);
        } else {
            helper.getView(R.id.iv_select_agree).setSelected(false);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Stores the position and redraws every row, so the previous and new marks update together.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public void setNewData(@Nullable List<ConnectChangeDate> data) {
        buildCertTypeNamesIfEmpty();
        super.setNewData(data);
    }

    /**
     * Rebuilds the map only when it is null or empty, mapping each credential id to its type. A
     * duplicate id keeps the later entry. With an empty credential list the map stays empty, so
     * the list is read again on every later bind and on every setNewData call.
     */
    private void buildCertTypeNamesIfEmpty() {
        if (certTypeNames == null || certTypeNames.isEmpty()) {
            certTypeNames = new HashMap<>();
            List<CredentialModel> credentials = AppConfigHolder.getAppConfig().getCredentialList();
            for (com.talrarix.base.model.common.CredentialModel credential : credentials) {
                certTypeNames.put((credential.credentialId), (credential.credentialType));
            }
        }
    }
}
