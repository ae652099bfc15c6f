/*
 * Binds each feedback history entry into one row. The row shows its content, a reply count
 * formatted into a string resource, its submit time, and a red point on tv_red only when RED_FLAG
 * is exactly "1".
 */
package com.zalnolia.talrarix.personcenter.feedback.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.textview.TopRedPointTextView;
import com.zalnolia.talrarix.model.FeedBackHisModel;

import java.util.List;

public class FeedBackHisAdapter extends BaseQuickAdapter<FeedBackHisModel, BaseViewHolder> {

    public FeedBackHisAdapter(@Nullable List<FeedBackHisModel> data) {
        super(2131559271, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedBackHisModel item) {
        // String.format fills the resource text with REPLY_COUNT. A null or any other RED_FLAG
        // hides the point.
        helper.setText(R.id.tv_feed_back_title, TextHelper.emptyIfBlank(item.CONTENT))
                .setText(R.id.tv_st, String.format(mContext.getString(2131822102), item.REPLY_COUNT))
                .setText(R.id.tv_et, item.SUBMIT_TIME);
        ((TopRedPointTextView) helper.getView(R.id.tv_red)).setShowRedPoint("1".equals(item.RED_FLAG));
    }
}
