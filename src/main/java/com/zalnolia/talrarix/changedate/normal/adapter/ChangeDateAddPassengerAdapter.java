/*
 * Shows each travel record as a passenger row with a name, a certificate type, a masked
 * certificate number, a status style and a check icon, and keeps a list of the rows the user has
 * picked. Tapping a row toggles it in that list and redraws its icon. Both that toggle and
 * selectMatchingTickets then run the optional selection listener, so the owner can react to the
 * new selection.
 */
package com.zalnolia.talrarix.changedate.normal.adapter;

import android.view.View;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ViewUtils3;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.changedate.ChangeDateTravelModel;

import java.util.ArrayList;

import app.service.Action;

public class ChangeDateAddPassengerAdapter extends CommonAdapter<ChangeDateTravelModel> {

    /**
     * Membership is tested with contains and removed with remove, so selection depends on the
     * model's equals; the list keeps the order in which rows were picked.
     */
    private final ArrayList<ChangeDateTravelModel> selectedModels = new ArrayList<>();

    private void toggleSelection(ChangeDateTravelModel model, RecyclerHolder holder, View v) {
        if (selectedModels.contains(model)) {
            selectedModels.remove(model);
        } else {
            selectedModels.add(model);
        }
        // Only the tapped holder's icon is redrawn; other rows keep whatever they last showed.
        refreshCheckState(holder, model);
        // The listener is null until setSelectionListener is called, so toggling works without
        // one.
        if (listener != null) {
            listener.run();
        }
    }

    private void refreshCheckState(RecyclerHolder holder, ChangeDateTravelModel model) {
        if (selectedModels.contains(model)) {
            holder.setImageResource(R.id.iv_passenger_header, R.mipmap.ic_ding_checked);
        } else {
            holder.setImageResource(R.id.iv_passenger_header, R.mipmap.ic_ding_not_checked);
        }
    }

    @Override
    protected void convertItem(RecyclerHolder holder, ChangeDateTravelModel model, int position) {
        // The lambda captures this row's model and holder, so each rebind replaces it with the
        // pair now shown in the holder.
        holder.setItemOnClickListener(v -> toggleSelection(model, holder, v));

        holder.setText(R.id.tv_passenger_name, model.getPassengerName());
        holder.setLayoutTitle(R.id.layout_passenger, AppConfigHolder.getAppConfig().getCertTypeName(model.getCertType()));
        holder.setLayoutText(R.id.layout_passenger, TextHelper.maskTail(model.getCertId()));
        //乘客状态
        ViewUtils3.setStatusStyle(holder.getTextView(R.id.tv_psg_status), model.getTravelerType());
        // The icon is set on every bind because holders are reused for other rows and would
        // otherwise keep a stale check state.
        refreshCheckState(holder, model);

    }

    /**
     * Returns the adapter's own list, not a copy, so later taps show up in it and changes made by
     * the caller alter the selection.
     */
    public ArrayList<ChangeDateTravelModel> getSelectedModels() {
        return selectedModels;
    }

    private Action listener;

    public void setSelectionListener(Action listener) {
        this.listener = listener;
    }

    /**
     * Replaces the selection with every row in the data whose ticket number appears among the
     * given passengers; e.g. tickets A and C passed against rows A, B and C select rows A and C,
     * and an empty argument clears the selection. The method redraws no row itself.
     */
    public void selectMatchingTickets(ArrayList<ChangeDateTravelModel> selectedPsgs) {
        selectedModels.clear();
        ArrayList<String> ticketsOfOldSelectedPsgs = new ArrayList<>();
        for (ChangeDateTravelModel psg : selectedPsgs) {
            ticketsOfOldSelectedPsgs.add(psg.getTicketNumber());
        }
        for (ChangeDateTravelModel model : getData()) {
            if (ticketsOfOldSelectedPsgs.contains(model.getTicketNumber())) {
                selectedModels.add(model);
            }
        }
        if (listener != null) {
            listener.run();
        }
    }

    @Override
    protected int getLayoutId3() {
        return R.layout.item_psg_selection_changedata;
    }
}
