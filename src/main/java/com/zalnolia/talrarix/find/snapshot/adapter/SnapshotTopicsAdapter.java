/*
 * Lists snapshot topics by name; tapping a row opens that topic's detail screen for its id.
 */
package com.zalnolia.talrarix.find.snapshot.adapter;

import android.view.View;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.find.snapshot.activity.SnapTopicActivity;
import com.zalnolia.talrarix.model.snapshot.SnapshotTopicModel;

public class SnapshotTopicsAdapter extends CommonAdapter<SnapshotTopicModel> {

    @Override
    protected int getLayoutId3() {
        return R.layout.item_snapshot_topic;
    }

    /**
     * The activity comes from the holder, so the launch uses the activity the row is attached to.
     * The clicked view is not used.
     */
    private static void openTopicDetail(RecyclerHolder holder, SnapshotTopicModel topic, View v) {
        SnapTopicActivity.launch(holder.getActivity(), topic.getTopicId());
    }

    @Override
    protected void convertItem(RecyclerHolder holder, SnapshotTopicModel snapshotTopicModel, int j) {
        holder.setText3(R.id.tv_topic, snapshotTopicModel.getTopicName());
        // The listener is set again on each bind and captures the current model, so a recycled row
        // opens its new topic.
        holder.setItemOnClickListener(v -> openTopicDetail(holder, snapshotTopicModel, v));
    }
}
