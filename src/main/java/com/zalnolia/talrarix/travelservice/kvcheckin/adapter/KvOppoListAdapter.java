/*
 * Lists KvSeatModel entries, one row each, showing the item's display name and its card number.
 */
package com.zalnolia.talrarix.travelservice.kvcheckin.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.model.special_serivce.KvSeatModel;

import java.util.List;

public class KvOppoListAdapter extends BaseQuickAdapter<KvSeatModel, BaseViewHolder> {


    /**
     * The layout id comes from the caller, so that layout must contain the tv_item_name and
     * tv_item_cardNumber text views that convert looks up.
     */
    public KvOppoListAdapter(int layoutResId, @Nullable List<KvSeatModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KvSeatModel item) {
        helper.<TextView>getView(R.id.tv_item_name).setText(item.getShowName());
        helper.<TextView>getView(R.id.tv_item_cardNumber).setText(item.getVipCard());
    }
}
