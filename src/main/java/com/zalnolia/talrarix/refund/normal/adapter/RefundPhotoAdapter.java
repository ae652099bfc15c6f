/*
 * Renders the photo slots of a refund form. A slot holding a picked file shows that image with a
 * delete button; a slot without one shows a resource image with a camera icon. Taps on the delete
 * button and on the image go through the adapter's child click callback for the host to handle.
 */
package com.zalnolia.talrarix.refund.normal.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlFomatTextView;
import com.zalnolia.talrarix.model.FeedBackImageModel;

import app.imageload.ImageLoader;

import java.util.List;

public class RefundPhotoAdapter extends BaseQuickAdapter<FeedBackImageModel, BaseViewHolder> {

    public RefundPhotoAdapter(@Nullable List<FeedBackImageModel> data) {
        super(R.layout.item_feedback_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedBackImageModel item) {
        ((AirHtmlFomatTextView) helper.getView(R.id.tv_feedback_hint)).setText(item.hint);


        if (item.isImagePath()) {
            helper.getView(R.id.iv_feedback_delete).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_feedback_camera).setVisibility(View.GONE);
            ImageLoader.getInstance().loadSimple(mContext, "file:///" + item.url, (ImageView) helper.getView(R.id.iv_feedback_image));
        } else {
            helper.getView(R.id.iv_feedback_delete).setVisibility(View.GONE);
            helper.getView(R.id.iv_feedback_camera).setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadResId(mContext, item.resId, (ImageView) helper.getView(R.id.iv_feedback_image));
        }

        // Both listeners are registered in either mode, even though the delete view is hidden for
        // slots without a file.
        helper.addOnClickListener(R.id.iv_feedback_delete)
                .addOnClickListener(R.id.iv_feedback_image);
    }
}
