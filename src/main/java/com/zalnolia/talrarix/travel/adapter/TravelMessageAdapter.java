/*
 * Lists travel messages, one row each with a title, time, detail title and body. The first row
 * gets the d_point marker and every later row gets d_point_header, as decided by the holder's
 * adapter position. Blank title, detail title and body show as empty text, while the message time
 * is set as given.
 */
package com.zalnolia.talrarix.travel.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.travel.TravelMessageModel;

import java.util.List;

public class TravelMessageAdapter extends BaseQuickAdapter<TravelMessageModel, BaseViewHolder> {

    public TravelMessageAdapter(int layoutResId, @Nullable List<TravelMessageModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TravelMessageModel item) {
        if(helper.getAdapterPosition()==0){
            helper.getView(R.id.iv_point).setBackgroundResource(R.drawable.d_point);
        }else{
            helper.getView(R.id.iv_point).setBackgroundResource(R.drawable.d_point_header);
        }
        helper.setText(R.id.tv_title, TextHelper.emptyIfBlank(item.getNAME()))
                .setText(R.id.tv_msg_time, item.getMSGTIME())
                .setText(R.id.tv_details_title, TextHelper.emptyIfBlank(item.getTITLE()))
                .setText(R.id.tv_details,  TextHelper.emptyIfBlank(item.getMSGCONTENT()));

    }
}
