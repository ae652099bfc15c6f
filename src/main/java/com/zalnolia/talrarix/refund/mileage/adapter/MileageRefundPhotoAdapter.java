package com.zalnolia.talrarix.refund.mileage.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlFomatTextView;
import com.zalnolia.talrarix.model.FeedBackImageModel;

import app.imageload.ImageLoader;

/**
 * 里程退票记录上传照片
 */
public class MileageRefundPhotoAdapter extends BaseQuickAdapter<FeedBackImageModel, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, FeedBackImageModel item) {
        ((AirHtmlFomatTextView) helper.getView(R.id.hint)).setText(item.hint);
        if (item.isImagePath()) {
            //加载本地图片
            helper.getView(R.id.delecte_icon).setVisibility(View.VISIBLE);
            helper.getView(R.id.icon_hint).setVisibility(View.GONE);
            ImageLoader.getInstance().loadSimple(mContext,
                    "file:///" + item.url, (ImageView) helper.getView(R.id.image));
        } else {
            helper.getView(R.id.delecte_icon).setVisibility(View.GONE);
            helper.getView(R.id.icon_hint).setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadResId(mContext, item.resId, (ImageView) helper.getView(R.id.image));
        }
        // Both ids are registered on every bind, so the child click listener has to tell them
        // apart by view id.
        helper.addOnClickListener(R.id.delecte_icon)
                .addOnClickListener(R.id.image);

    }

    /**
     * Because it is protected, only subclasses or classes in this package can create it; the super
     * constructor receives layout id 0.
     */
    protected MileageRefundPhotoAdapter() {
        super(0);
    }
}
