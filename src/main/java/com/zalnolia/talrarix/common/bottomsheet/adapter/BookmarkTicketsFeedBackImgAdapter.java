/*
 * Shows a list of image addresses, one row each, loading each into the row's image view through
 * ImageLoader.
 */
package com.zalnolia.talrarix.common.bottomsheet.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;

import app.imageload.ImageLoader;

import java.util.List;

/**
 * 反馈图片：每个地址一张图
 */
public class BookmarkTicketsFeedBackImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public BookmarkTicketsFeedBackImgAdapter(@Nullable List<String> urls) {
        super(R.layout.item_bookmark_tickets_feed_back_img, urls);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The load runs on every bind, so a recycled row loads the address of its new position.
        ImageLoader.getInstance().loadSimple(mContext, item, (ImageView) helper.getView(R.id.iv_feed_back_img));
    }
}
