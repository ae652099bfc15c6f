/*
 * Binds one prepaid refund application as a foldable card holding two nested lists: its refund
 * process steps and the refunded cards. For each row it picks or creates the inner adapters, fills
 * them from the model and applies the model's fold flag. The fold flag lives on the model, so a
 * row keeps its folded or open state when it is scrolled away and rebound. Tapping the fold
 * control toggles the flag and updates the views in place.
 */
package com.zalnolia.talrarix.personcenter.ecardpay.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ListUtils;
import app.util.PriceFormatter;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.ecard.ECardRefundRecordModel;
import com.zalnolia.talrarix.model.ecard.PrepaidDetailsListModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ECardRefundDetailsListAdapter extends CommonAdapter<PrepaidDetailsListModel> {

    @Override
    protected int getLayoutId3() {
        return R.layout.item_card_refund_details_list;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, PrepaidDetailsListModel item, int position) {
        RecyclerView processRecycler = holder.getRecyclerView(R.id.process_recycler);
        // The amount credited to the account is formatted with its label text passed as the
        // formatter's second argument.
        holder.setText3(R.id.btr_on_account, PriceFormatter.formatRmbFromStringGlobal(item.getReturnGiftAmount(), holder.getString5(R.string.money_has_into_account) + ": ", 1f));
        RecyclerView detailsRecycler = holder.getRecyclerView(R.id.details_recycler);
        ECardRefundRecordAdapter myAdapter;
        // Chooses the process-step adapter; the else branch creates a new one and attaches it with
        // a vertical LinearLayoutManager, and the details list below is handled the same way.
        if (processRecycler.getAdapter() != null && !(processRecycler.getAdapter() instanceof ECardRefundRecordAdapter)) {
            myAdapter = (ECardRefundRecordAdapter) processRecycler.getAdapter();
        } else {
            myAdapter = new ECardRefundRecordAdapter();
            processRecycler.setLayoutManager(new LinearLayoutManager(holder.getContext()));
            processRecycler.setAdapter(myAdapter);
        }
        ECardRefundDetailsAdapter itemAdapter;
        if (detailsRecycler.getAdapter() != null && !(detailsRecycler.getAdapter() instanceof ECardRefundDetailsAdapter)) {
            itemAdapter = (ECardRefundDetailsAdapter) detailsRecycler.getAdapter();
        } else {
            // The details list is always built in refund mode, so each card shows its refunded
            // amount.
            itemAdapter = new ECardRefundDetailsAdapter(false);
            detailsRecycler.setLayoutManager(new LinearLayoutManager(holder.getContext()));
            detailsRecycler.setAdapter(itemAdapter);
        }
        // Steps are copied into a new list before reversing, so the model's own list keeps its
        // order. Example: steps A, B, C are shown as C, B, A, and with no steps the inner list is
        // set empty.
        List<ECardRefundRecordModel> processes = new ArrayList<>();
        if (ListUtils.hasItems(item.getRefundCardApplyInfo().getProcessInfos())) {
            processes.addAll(item.getRefundCardApplyInfo().getProcessInfos());
        }
        Collections.reverse(processes);
        myAdapter.setData2(processes);
        itemAdapter.setData2(item.getRefundCardInfos());
        holder.setText3(R.id.accumulated_refund, PriceFormatter.formatRmbFromStringOnly(item.getReturnAmount()));
        holder.setOnClickListener2(R.id.fold_or_not, v -> onFoldClick(item, holder, v));
        // Applied on every bind so that a recycled holder shows this row's fold state.
        updateFoldState(holder, item.isFold());
    }

    /**
     * Changes only this holder's views, without notifying the adapter.
     */
    private void onFoldClick(PrepaidDetailsListModel model, RecyclerHolder holder, View v) {
        model.setFold(!model.isFold());
        updateFoldState(holder, model.isFold());
    }

    public void updateFoldState(RecyclerHolder holder, boolean fold) {
        // When folded, the arrow icon switches and the two lists, their two hint texts and the
        // into-account amount are hidden; the fold control and the accumulated refund stay
        // visible.
        if (fold) {
            holder.getTextView(R.id.fold_or_not).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_next_gray, 0);
            holder.setVisibility3(R.id.fold_remind, View.GONE);
            holder.setVisibility3(R.id.process_recycler, View.GONE);
            holder.setVisibility3(R.id.history_money_remind, View.GONE);
            holder.setVisibility3(R.id.details_recycler, View.GONE);
            holder.setVisibility3(R.id.btr_on_account, View.GONE);
        } else {
            holder.getTextView(R.id.fold_or_not).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_prepaid_details_fold, 0);
            holder.setVisibility3(R.id.fold_remind, View.VISIBLE);
            holder.setVisibility3(R.id.process_recycler, View.VISIBLE);
            holder.setVisibility3(R.id.history_money_remind, View.VISIBLE);
            holder.setVisibility3(R.id.details_recycler, View.VISIBLE);
            holder.setVisibility3(R.id.btr_on_account, View.VISIBLE);
        }
    }
}
