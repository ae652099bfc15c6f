/*
 * Renders topic chips for the snapshot editor and highlights those in a separate selection list.
 * The selection lives in topics, apart from the adapter's items. Changing it through setTopics
 * changes the highlighting while the shown items stay the same.
 */
package com.zalnolia.talrarix.find.snapshot.adapter;

import android.annotation.SuppressLint;

import app.util.SpannedTextFactory;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.snapshot.SnapshotTopicModel;

import java.util.ArrayList;
import java.util.List;

public class SnapshotEditTopicsAdapter extends CommonAdapter<SnapshotTopicModel> {

    /**
     * The selected topics. Membership is tested with contains, so it relies on
     * SnapshotTopicModel's equals.
     */
    private List<SnapshotTopicModel> topics = new ArrayList<>();

    @Override
    protected int getLayoutId3() {
        return R.layout.item_edit_snapshot_topic;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, SnapshotTopicModel snapshotTopicModel, int j) {
        SpannedTextFactory.SpanBuilder2 spanBuilder2 = SpannedTextFactory.create(snapshotTopicModel.getTopicName());
        // Selected chips get the selected background with bold red text, and others get the
        // unselected background with black text. Both branches set the color, so a recycled row
        // never keeps the old style.
        if (topics.contains(snapshotTopicModel)) {
            holder.setBackgroundResource2(R.id.tv_topic, R.drawable.bg_item_topic_selected);
            spanBuilder2.setBold();
            holder.setTextColorRes(R.id.tv_topic, R.color.colorRed);
        } else {
            holder.setBackgroundResource2(R.id.tv_topic, R.drawable.bg_item_topic_unselected);
            holder.setTextColorRes(R.id.tv_topic, R.color.colorBlack);
        }
        // A non-empty remark is applied to the same builder after the selection styling and before
        // build.
        if (StringUtils.isNotEmpty(snapshotTopicModel.getTopicRemark())) {
            spanBuilder2.setText(snapshotTopicModel.getTopicRemark());
        }
        holder.setText3(R.id.tv_topic, spanBuilder2.build());
    }

    /**
     * Returns the field itself, not a copy, so a caller that edits this list must refresh the
     * adapter itself.
     */
    public List<SnapshotTopicModel> getTopics() {
        return topics;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setTopics(List<SnapshotTopicModel> topics) {
        // The list is kept by reference, and every row is rebound to restyle its chip.
        this.topics = topics;
        notifyDataSetChanged();
    }
}
