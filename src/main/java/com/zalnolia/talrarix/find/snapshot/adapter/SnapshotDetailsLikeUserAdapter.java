/*
 * Fills a row of head images for users who liked a snapshot. Each item string is passed directly
 * to loadImage as the image source.
 */
package com.zalnolia.talrarix.find.snapshot.adapter;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;

/**
 * 随手拍详情-点赞人列表
 */

public class SnapshotDetailsLikeUserAdapter extends CommonAdapter<String> {


    @Override
    protected int getLayoutId3() {
        return R.layout.item_snapshot_details_like_user;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, String itemModel, int position) {
        holder.loadImage(R.id.iv_like_user_head, itemModel);
    }
}
