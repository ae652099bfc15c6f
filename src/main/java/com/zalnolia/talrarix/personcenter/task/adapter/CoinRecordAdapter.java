/*
 * List adapter for coin record rows built on the multi-item base class, which chooses each row's
 * layout by item type. convert passes every row to the protected bindRecord hook.
 */
package com.zalnolia.talrarix.personcenter.task.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.model.sign.CoinRecordModel;

import java.util.List;

public class CoinRecordAdapter extends BaseMultiItemQuickAdapter<CoinRecordModel,BaseViewHolder> {

    public CoinRecordAdapter(List<CoinRecordModel> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoinRecordModel item) {
        bindRecord(helper, item);
    }


    protected void bindRecord(BaseViewHolder helper, CoinRecordModel model) {

    }


}
