/*
 * Shows a snapshot's full-size images, picking a scale type for each one once the view is laid
 * out. Binding sets CENTER and starts loading the source URL. A one-time global-layout listener
 * then compares the image size with the screen width and two thirds of the screen height to pick
 * FIT_XY, CENTER_CROP or CENTER.
 */
package com.zalnolia.talrarix.find.snapshot.adapter;

import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.talrarix.base.model.network.ImageModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;

import app.util.AppUtil;

/**
 * 随手拍详情-图片列表
 */
public class SnapshotDetailsImageAdapter extends CommonAdapter<ImageModel> {

    @Override
    protected int getLayoutId3() {
        return R.layout.item_snapshot_details_image;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, ImageModel itemModel, int position) {
        holder.getImageView(R.id.image_bg).getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself first, so the check runs only on the first
                        // layout after binding.
                        holder.getImageView(R.id.image_bg).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // FIT_XY only when both ratios are exactly equal. On a 1080x1920 screen
                        // the target height is 1280, so a 540x640 image gives 0.5 and 0.5 and is
                        // stretched to fit. A 500x600 image gives 0.463 against 0.469, falls
                        // through, and is smaller in both directions, so it gets CENTER_CROP.
                        if ((double) itemModel.getWidth() / AppUtil.getRealScreenWidth(holder.getActivity()) ==
                                itemModel.getHeight() / (((double) AppUtil.getScreenHeight(holder.getActivity()) / 3) * 2)) {
                            holder.getImageView(R.id.image_bg).setScaleType(ImageView.ScaleType.FIT_XY);
                        } else if (itemModel.getWidth() < AppUtil.getRealScreenWidth(holder.getActivity()) &&
                                itemModel.getHeight() < (AppUtil.getScreenHeight(holder.getActivity()) / 3) * 2) {
                            holder.getImageView(R.id.image_bg).setScaleType(ImageView.ScaleType.CENTER_CROP);
                        } else {
                            holder.getImageView(R.id.image_bg).setScaleType(ImageView.ScaleType.CENTER);
                        }
                    }
                });
        // CENTER is applied at once so the image has a scale type before the layout check runs.
        holder.getImageView(R.id.image_bg).setScaleType(ImageView.ScaleType.CENTER);
        // 显示图片信息
        holder.loadImage(R.id.image_bg, itemModel.getSourceUrl());
    }
}
