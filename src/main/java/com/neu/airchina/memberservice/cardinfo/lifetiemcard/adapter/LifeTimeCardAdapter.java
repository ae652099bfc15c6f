/*
 * Binds tier history entries to list rows: each row gets the level, a validity label, a
 * begin-to-end date range and a valuation date, each passed through StringUtils.safeString before
 * display. The active flag drives both the label text and the selected state of the flag view.
 */
package com.neu.airchina.memberservice.cardinfo.lifetiemcard.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.model.LifeTimeCardModle;
import com.zalnolia.talrarix.R;

import java.util.List;

public class LifeTimeCardAdapter extends BaseQuickAdapter{


    public LifeTimeCardAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The list must hold TierHisListBean items; the cast fails on anything else.
        bindTierHistory(helper, (LifeTimeCardModle.TierHisListBean) item);
    }

    protected void bindTierHistory(BaseViewHolder helper, LifeTimeCardModle.TierHisListBean item) {
        helper
                .setText(R.id.tv_item_life_time_level_title, StringUtils.safeString(item.getLevel()))
                .setText(R.id.tv_item_life_time_level_flag,
                        "Y".equals(StringUtils.safeString(item.getActiveFlag())) ? mContext.getString(R.string.string_youxiao) : mContext.getString(R.string.invalid))
                .setText(R.id.tv_item_life_time_level_start_end_time, mContext.getString(R.string.start_end_time) +
                        StringUtils.safeString(item.getBeginDate()) + mContext.getString(R.string.to) + StringUtils.safeString(item.getExpirationDate()))
                .setText(R.id.tv_item_life_time_level_vil_time, mContext.getString(R.string.eval_time) +
                        StringUtils.safeString(item.getValuationDate()));




        // Selected is set in both branches because recycled row views keep the state of the item
        // they showed before; an active "Y" row is unselected, and every other flag value is
        // selected.
        if("Y".equals(StringUtils.safeString(item.getActiveFlag()))){
            helper.getView(R.id.tv_item_life_time_level_flag).setSelected(false);
        } else {
            helper.getView(R.id.tv_item_life_time_level_flag).setSelected(true);

        }

    }

}
