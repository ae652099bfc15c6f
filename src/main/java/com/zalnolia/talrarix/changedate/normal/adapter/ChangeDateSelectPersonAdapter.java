/*
 * Lists the travellers of a change-date order for single selection, showing name, certificate type
 * name, masked certificate number and passenger type, with the chosen row marked. Certificate type
 * names come from a map built from the app config's credential list when setNewData runs. convert
 * reads that map, so data must arrive through setNewData before rows are bound. The selection is
 * one stored adapter position, and changing it redraws every row.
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
import com.zalnolia.talrarix.model.changedate.ChangeDateTravelModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChangeDateSelectPersonAdapter extends BaseQuickAdapter<ChangeDateTravelModel, BaseViewHolder> {


    /**
     * Adapter position of the chosen traveller; -1 means none, so no row is marked.
     */
    private int selectedPosition = -1;

    /**
     * Maps credential id to its display type. It stays null until setNewData first runs.
     */
    private Map<String, String> certTypeNames;

    public ChangeDateSelectPersonAdapter(@Nullable List<ChangeDateTravelModel> data) {
        super(R.layout.cell_contacts_info_select, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChangeDateTravelModel item) {

        // When both name parts pass the letters-or-spaces check, they are joined with one space;
        // otherwise surname and given name are concatenated with no separator.
        if (ViewUtils.isLettersOrSpaces(TextHelper.emptyIfBlank(item.getSurname())) && ViewUtils.isLettersOrSpaces(TextHelper.emptyIfBlank(item.getGivenName()))) {
            helper.setText(R.id.tv_first_and_last_name, TextHelper.emptyIfBlank(item.getSurname()) + " " + TextHelper.emptyIfBlank(item.getGivenName()));
        } else {
            helper.setText(R.id.tv_first_and_last_name, TextHelper.emptyIfBlank(item.getSurname()) + TextHelper.emptyIfBlank(item.getGivenName()));
        }

        // A certificate type missing from the map looks up null.
        helper.setText(R.id.tv_certificate_type, certTypeNames.get(TextHelper.emptyIfBlank(item.getCertType())))
                .setText(R.id.tv_certificate_no, TextHelper.maskTail(item.getCertType(), item.getCertId()));
        // "CHD" and "INF" show the child and infant labels unselected. Any other value, including
        // null, is shown as adult with the selected state.
        if ("CHD".equals(item.getTravelerType())) {
            helper.getView(R.id.cell_passenger_type).setSelected(false);
            helper.setText(R.id.cell_passenger_type, mContext.getString(R.string.str_child));
        } else if ("INF".equals(item.getTravelerType())) {
            helper.getView(R.id.cell_passenger_type).setSelected(false);
            helper.setText(R.id.cell_passenger_type, R.string.check_passenger_inf);
        } else {
            helper.getView(R.id.cell_passenger_type).setSelected(true);
            helper.setText(R.id.cell_passenger_type, mContext.getString(R.string.flight_status_adult));
        }
        helper.getView(R.id.tv_birthday).setVisibility(View.GONE);

        // The mark follows the adapter position, not the traveller, so adding or removing rows
        // without resetting selectedPosition moves it to another traveller.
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
     * Stores the position and redraws all rows, so both the old and new marks update.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public void setNewData(@Nullable List<ChangeDateTravelModel> data) {
        // The map is built only when absent or empty, so once it has entries a later credential
        // list is not picked up. If two credentials share an id, the later one wins. An empty
        // credential list leaves the map empty, so it is rebuilt on the next call.
        if (certTypeNames == null || certTypeNames.isEmpty()) {
            certTypeNames = new HashMap<>();
            List<CredentialModel> credentials = AppConfigHolder.getAppConfig().getCredentialList();
            for (com.talrarix.base.model.common.CredentialModel credential : credentials) {
                certTypeNames.put((credential.credentialId), (credential.credentialType));
            }
        }
        super.setNewData(data);
    }
}
