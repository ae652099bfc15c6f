/*
 * Lists selected service products, one row per entry in the fixed success-service item layout.
 * Each row shows the attribute name as the title and the option name as the content in a single
 * HTML-capable text view.
 */
package com.zalnolia.talrarix.travelservice.kvcheckin.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;
import com.zalnolia.talrarix.model.special_serivce.TalviRixModel;

import java.util.List;

public class KvSuccessServiceAdapter extends BaseQuickAdapter<TalviRixModel.ListProductModel, BaseViewHolder> {

    /**
     * The data list may be null; the layout is not chosen by the caller.
     */
    public KvSuccessServiceAdapter(@Nullable List<TalviRixModel.ListProductModel> data) {
        super(R.layout.item_kv_success_service, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TalviRixModel.ListProductModel item) {
        helper.<AirHtmlTextView>getView(R.id.tv_item_serviceName).setTextTitle(item.getAttrNm());
        helper.<AirHtmlTextView>getView(R.id.tv_item_serviceName).setTextContent(item.getOptionsName());
    }
}
