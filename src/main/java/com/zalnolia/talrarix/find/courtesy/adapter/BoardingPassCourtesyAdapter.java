/*
 * Binds the boarding pass courtesy list. Each row shows a cover image, title, summary and a date
 * range. BaseQuickAdapter inflates item_boarding_pass_courtesy for each row and calls convert to
 * fill it.
 */
package com.zalnolia.talrarix.find.courtesy.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.model.find.BoardingCourtresyModel;

import java.util.List;

import app.imageload.ImageLoader;

/**
 * 登机牌礼遇活动列表：封面、标题、摘要与活动日期
 */
public class BoardingPassCourtesyAdapter extends BaseQuickAdapter<BoardingCourtresyModel, BaseViewHolder> {
    public BoardingPassCourtesyAdapter(@Nullable List<BoardingCourtresyModel> data) {
        // BaseQuickAdapter treats a null list as an empty one.
        super(R.layout.item_boarding_pass_courtesy, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BoardingCourtresyModel item) {
        // mContext is the Context that BaseQuickAdapter holds.
        ImageLoader.getInstance().loadPlain(mContext, item.getNEW_SHORT_IMAGE(), (ImageView) helper.getView(R.id.iv_courtesy_image));
        helper.setText(R.id.tv_courtesy_title, item.getACTIVE_TITLE());
        helper.setText(R.id.tv_courtesy_summary, item.getSUMMARY());
        // The range is joined with " - ", so a start of 2020-01-01 and an end of 2020-02-01 read
        // "2020-01-01 - 2020-02-01"; a null side prints as "null".
        helper.setText(R.id.tv_courtesy_date, item.getSTART_DATE() + " - " + item.getEND_DATE());
    }
}
