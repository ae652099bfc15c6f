/*
 * Shows the passengers of a train change as a checkable list, keeping the current choice in
 * selectedPassengers. Each bind refreshes the checkbox from that list and installs a click
 * handler. Clicking an eligible passenger (resign flag "1") toggles it, or replaces the whole
 * choice when singleChoice is on, and then reports the full list to selectListener. Clicking an
 * ineligible passenger shows an alert with its resign reason instead. setSelectListener has to be
 * called before any eligible row is clicked, because the click path calls the listener
 * unconditionally.
 */
package com.zalnolia.talrarix.travelservice.air_train.adapter;

import android.view.View;

import app.net.ResponseCallback;
import app.reference.ReferenceDataFacade;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ViewUtils3;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.air_train.TrainChangePassengerModel;

import java.util.ArrayList;

public class TrainChangePassengerAdapter extends CommonAdapter<TrainChangePassengerModel> {
    /**
     * Receives the same selectedPassengers list instance on every eligible click, not a snapshot
     * of it.
     */
    private ResponseCallback<ArrayList<TrainChangePassengerModel>> selectListener;
    private boolean singleChoice;
    /**
     * Membership uses ArrayList contains and remove, so it depends on TrainChangePassengerModel's
     * equals. Binding an ineligible row also removes that passenger from here.
     */
    private ArrayList<TrainChangePassengerModel> selectedPassengers = new ArrayList<>();

    private void onPassengerClick(TrainChangePassengerModel entity, RecyclerHolder helper, View view) {
        if (StringUtils.contentEquals2(entity.getResignFlag(), "1")) {
            if (selectedPassengers.contains(entity)) {
                selectedPassengers.remove(entity);
            } else {
                if (singleChoice) {
                    // Before the choice is replaced, each previously selected row is re-bound so
                    // its checkbox clears. Example: A is selected and B is tapped, so A's row is
                    // refreshed and the list becomes [B].
                    for (TrainChangePassengerModel passenger : selectedPassengers) {
                        notifyItemChanged(getData().indexOf(passenger));
                    }
                    selectedPassengers.clear();
                    selectedPassengers.add(entity);
                } else {
                    selectedPassengers.add(entity);
                }
            }
            // Only the tapped row's checkbox is set directly here; other rows change only through
            // the notifyItemChanged calls above.
            helper.setSelected(R.id.btCb, selectedPassengers.contains(entity));
            selectListener.onResult(selectedPassengers);
        } else {
            DialogUtils.showAlertMessage(helper.getActivity(), entity.getResignReason());
        }

    }

    /**
     * Assigns a new empty list rather than clearing the old one, so a list already handed to
     * selectListener keeps its contents. Rows already on screen are not re-bound by this call.
     */
    public void clearSelected(){
        selectedPassengers = new ArrayList<>();
    }

    @Override
    protected void convertItem(RecyclerHolder holder, TrainChangePassengerModel entity,  int pos) {

        holder.setText(R.id.tvPassengerName, TextHelper.emptyIfBlank(entity.getPassenger_name()));
        ViewUtils3.setStatusStyle(holder.getTextView(R.id.tvStatus), entity.getPassengerType());
        holder.setTitleAndText(R.id.tvIdKind, ReferenceDataFacade.instance.getCredentialType(entity.getIdentity_kind()), TextHelper.maskTail(entity.getIdentity_no()));
        // Eligibility is checked again on every bind. A passenger whose flag is no longer "1" is
        // dropped from the selection and shown unchecked, and selectListener is not notified of
        // that change.
        if (StringUtils.contentEquals2(entity.getResignFlag(), "1")) {
            holder.setSelected(R.id.btCb, selectedPassengers.contains(entity));
        } else {
            selectedPassengers.remove(entity);
            holder.setSelected(R.id.btCb, false);
        }
        // The lambda captures this holder and entity, so it is reinstalled on each bind to match
        // the recycled view.
        holder.setItemOnClickListener(v -> onPassengerClick(entity, holder, v));
    }

    @Override
    protected int getLayoutId3() {
        return R.layout.item_train_change_passenger;
    }

    public void setSelectListener(ResponseCallback<ArrayList<TrainChangePassengerModel>> selectListener) {
        this.selectListener = selectListener;
    }

    public void setSingleChoice(boolean singleChoice) {
        this.singleChoice = singleChoice;
    }
}
