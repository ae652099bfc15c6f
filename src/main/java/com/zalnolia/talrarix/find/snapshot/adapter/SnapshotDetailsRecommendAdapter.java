/*
 * Binds each recommended snapshot card. It sizes the cover box to the first image's orientation,
 * loads the cover and the author avatar, and shows either a bold title or plain content. It also
 * toggles up to two label badges beside the nickname and wires the like controls. convertItem
 * calls bindLikeState last; bindLikeState is public, so a like toggle can redraw the like views of
 * one row without rebinding the rest. The three like views send clicks through bindChildClick with
 * the row's model and position.
 */
package com.zalnolia.talrarix.find.snapshot.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.SpannedTextFactory;

import com.talrarix.base.model.network.ImageModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.snapshot.SnapshotModel;

public class SnapshotDetailsRecommendAdapter extends CommonAdapter<SnapshotModel> {

    @Override
    protected int getLayoutId3() {
        return R.layout.item_snapshot_details_recommend;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, SnapshotModel snapshotModel, int j) {
        // The image's current layout params are changed in place and assigned back below, so
        // ConstraintLayout measures the box again with the new ratio.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.getImageView(R.id.img_snap).getLayoutParams();
        if (snapshotModel.getImageInfoList() != null && !snapshotModel.getImageInfoList().isEmpty()) {
            ImageModel imageModel = snapshotModel.getImageInfoList().get(0);
            // The width part stays 334 and the height follows orientation. An 800x600 image gives
            // 334:280, a 600x800 image gives 334:368, and a square image gives 334:334.
            if (imageModel.getWidth() > imageModel.getHeight()) {
                layoutParams.dimensionRatio = "334:280";
            } else if (imageModel.getWidth() < imageModel.getHeight()) {
                layoutParams.dimensionRatio = "334:368";
            } else {
                layoutParams.dimensionRatio = "334:334";
            }
            holder.loadImage(R.id.img_snap, imageModel.getZipUrl());
        } else {
            // With no images the box stays square, and an empty URL is passed so a recycled row
            // does not keep the previous card's picture.
            layoutParams.dimensionRatio = "334:334";
            holder.loadImage(R.id.img_snap, "");
        }
        holder.getImageView(R.id.img_snap).setLayoutParams(layoutParams);
        holder.loadImage(R.id.img_icon, snapshotModel.getUserIdHeadPhoto());

        // A non-empty title wins and is shown bold; otherwise the body content is shown without
        // styling.
        if (StringUtils.isNotEmpty(snapshotModel.getTitle())) {
            holder.setText3(R.id.tv_snap_content, SpannedTextFactory.create(snapshotModel.getTitle()).setBold().build());
        } else {
            holder.setText3(R.id.tv_snap_content, snapshotModel.getContent());
        }

        // The first label alone decides whether any badge shows; the second label is looked at
        // only when the first one is present and not blank.
        String[] officialLabels = snapshotModel.getOfficialLabels();
        if (!TextHelper.isBlankOrNull(officialLabels[0])) {
            holder.loadImage(R.id.img_vip_one, officialLabels[0]);
            holder.setVisibility3(R.id.img_vip_one, View.VISIBLE);
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) holder.getTextView(R.id.tv_nickname).getLayoutParams();
            // The 33dp end margin keeps room beside the nickname for the badges.
            marginLayoutParams.setMarginEnd(DensityUtils.dpToPx(33.0F));
            holder.setLayoutParams2(R.id.tv_nickname, marginLayoutParams);
            if (officialLabels.length >= 2) {
                holder.loadImage(R.id.img_vip_two, officialLabels[1]);
                holder.setVisibility3(R.id.img_vip_two, View.VISIBLE);
            } else {
                holder.setVisibility3(R.id.img_vip_two, View.GONE);
            }
        } else {
            // Resetting the margin to zero and hiding both badges matters because a recycled row
            // may still carry the layout of a row that had labels.
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) holder.getTextView(R.id.tv_nickname).getLayoutParams();
            marginLayoutParams.setMarginEnd(DensityUtils.dpToPx(0.0F));
            holder.setLayoutParams2(R.id.tv_nickname, marginLayoutParams);
            holder.setVisibility3(R.id.img_vip_one, View.GONE);
            holder.setVisibility3(R.id.img_vip_two, View.GONE);
        }
        holder.setText3(R.id.tv_nickname, snapshotModel.getUserIdNickName());
        bindChildClick(holder, R.id.img_love, snapshotModel, j);
        bindChildClick(holder, R.id.img_love_bottom, snapshotModel, j);
        bindChildClick(holder, R.id.tv_love_bottom, snapshotModel, j);
        bindLikeState(holder, snapshotModel);
    }

    /**
     * The count text, both heart icons and the count color are all set from the model together:
     * filled heart and red when liked, outlined heart and grey otherwise.
     */
    public void bindLikeState(RecyclerHolder holder, SnapshotModel model) {
        holder.setText3(R.id.tv_love_bottom, String.valueOf(model.getTotalLike()));
        if (model.ifLikeed()) {
            holder.setImageResource2(R.id.img_love, R.drawable.love_true);
            holder.setImageResource2(R.id.img_love_bottom, R.drawable.love_true);
            holder.setTextColorRes(R.id.tv_love_bottom, R.color.colorRed);
        } else {
            holder.setImageResource2(R.id.img_love, R.drawable.love_false);
            holder.setImageResource2(R.id.img_love_bottom, R.drawable.love_false);
            holder.setTextColorRes(R.id.tv_love_bottom, R.color.colorGrey7a);
        }
    }
}
