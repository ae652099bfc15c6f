/*
 * Fills each cell of a share grid from one ShareItemModel. convert hands the holder and item to
 * bindItem, which loads the item's drawable resource into the icon view through ImageLoader and
 * sets the title text. bindItem is protected and can be overridden by subclasses.
 */
package com.zalnolia.talrarix.common.share;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import app.imageload.ImageLoader;
import com.zalnolia.talrarix.model.ShareModel;

import java.util.List;

public class ShareAdapter extends BaseQuickAdapter<ShareModel.ShareItemModel, BaseViewHolder> {
    public ShareAdapter(int layoutResId, List<ShareModel.ShareItemModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareModel.ShareItemModel item) {
        bindItem(helper,item);
    }

    protected void bindItem(BaseViewHolder holder, ShareModel.ShareItemModel data){

         // mContext is the context held by BaseQuickAdapter.
         ImageLoader.getInstance().loadResId(mContext, data.drawable,
                (ImageView) holder.getView(R.id.iv_share_item_icon));
        holder.setText(R.id.tv_share_item_title, data.title);
    }
}
