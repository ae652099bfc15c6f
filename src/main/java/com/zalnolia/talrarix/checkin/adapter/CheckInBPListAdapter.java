/*
 * Shows each boarding-pass group as one full-size CheckInBoardingPassListLayout. Each layout
 * receives that group's passes with null entries dropped, together with the adapter-wide printable
 * flag.
 */
package com.zalnolia.talrarix.checkin.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.talrarix.base.common.recycler.RecyclerAdapter;
import com.talrarix.base.common.recycler.RecyclerHolder;
import com.talrarix.base.model.checkin.CheckInBPModel;
import com.talrarix.base.model.checkin.CheckInBPPModel;
import com.zalnolia.talrarix.checkin.view.CheckInBoardingPassListLayout;

import java.util.ArrayList;
import java.util.List;

public class CheckInBPListAdapter extends RecyclerAdapter<CheckInBPPModel, RecyclerHolder> {

    /**
     * Fixed at construction and passed to every row's layout.
     */
    private boolean printable;

    public CheckInBPListAdapter(boolean printable) {
        this.printable = printable;
    }

    @Override
    @NonNull
    protected RecyclerHolder onCreateHolder(@NonNull ViewGroup parent, int viewType) {
        CheckInBoardingPassListLayout checkInBoardingPassListLayout = new CheckInBoardingPassListLayout(parent.getContext());
        // -1 is MATCH_PARENT for both width and height.
        checkInBoardingPassListLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        return RecyclerHolder.bind(checkInBoardingPassListLayout);
    }

    @Override
    protected void onBindHolder(@NonNull RecyclerHolder holder, CheckInBPPModel item, int position) {
        // A fresh list is built so that a null pass list becomes empty and null passes are
        // skipped. For example, [a, null, b] is shown as [a, b].
        List<CheckInBPModel> bpList = new ArrayList<>();
        if (item.getBpList() != null) {
            for (CheckInBPModel model : item.getBpList()) {
                if (model != null) {
                    bpList.add(model);
                }
            }
        }
        ((CheckInBoardingPassListLayout) holder.itemView).showBoardingPasses(bpList, printable);
    }

}
