/*
 * Shows each feedback category as one row whose tv_feed_back_item text is the model's VALUE, while
 * FeedBackSelectActivity reads KEY from the same model on tap.
 */
package com.zalnolia.talrarix.personcenter.feedback.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.model.FeedBackModel;

import java.util.List;

public class FeedBackSelectAdapter extends BaseQuickAdapter<FeedBackModel, BaseViewHolder> {

    public FeedBackSelectAdapter(@Nullable List<FeedBackModel> data) {
        super(2131559710, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedBackModel item) {
        helper.setText(R.id.tv_feed_back_item, item.VALUE);
    }
}
