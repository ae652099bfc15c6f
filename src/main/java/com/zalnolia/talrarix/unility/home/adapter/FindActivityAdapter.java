/*
 * Shows FindActivityModel items in a BaseQuickAdapter, each row inflated from item_find_activity.
 * For each row, convert loads the item's drawable resource id into the picture view through the
 * shared ImageLoader and sets the name text.
 */
package com.zalnolia.talrarix.unility.home.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.zalnolia.talrarix.model.find.FindActivityModel;

import app.imageload.ImageLoader;

import java.util.List;

public class FindActivityAdapter extends BaseQuickAdapter<FindActivityModel, BaseViewHolder> {
    public FindActivityAdapter(@Nullable List<FindActivityModel> data) {
        super(R.layout.item_find_activity, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindActivityModel item) {
        // The icon is a resource id, not a remote address, so loadResId is used.
        ImageLoader.getInstance().loadResId(mContext, item.getIcon_drawable(), (ImageView) helper.getView(R.id.iv_item_find_summary_pic));
        ((AirTextView) helper.getView(R.id.tv_name)).setText(item.getName());
    }
}
