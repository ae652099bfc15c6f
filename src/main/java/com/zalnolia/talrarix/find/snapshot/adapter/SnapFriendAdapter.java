/*
 * Binds one user row: avatar, nickname, up to two official label icons, a formatted stats line,
 * and a follow button styled by follow state. Taps on the avatar and the follow button are only
 * registered as child clicks; this adapter changes no follow state itself.
 */
package com.zalnolia.talrarix.find.snapshot.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valbedor.mobilepayment.R;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.talrarix.base.common.ui.imageview.ShapeImageView;
import com.zalnolia.talrarix.model.snapshot.SnapFridendModel;

import app.imageload.ImageLoader;

public class SnapFriendAdapter extends BaseQuickAdapter<SnapFridendModel, BaseViewHolder> {

    public SnapFriendAdapter() {
        super(R.layout.item_snap_friend);
    }

    @Override
    protected void convert(BaseViewHolder helper, SnapFridendModel item) {
        ShapeImageView ivUserIcon = helper.getView(R.id.iv_user_icon);
        TextView tvUserNick = helper.getView(R.id.tv_name);
        TextView tvSinature = helper.getView(R.id.tv_signature);
        TextView tvFollow = helper.getView(R.id.tv_follow);
        ImageView ivTag = helper.getView(R.id.iv_tag_second);
        ImageView ivTagFirst = helper.getView(R.id.iv_tag_first);

        // 头像
        ImageLoader.getInstance().loadSimple(mContext, item.getHeadUrl(), ivUserIcon);

        // 昵称
        tvUserNick.setText(item.getNickName());

        // 标签
        String[] officialLabels = item.getOfficialLabels();
        // Labels show only when the first entry is non-blank. The second label shows whenever the
        // array has two or more entries, with no blank check on it. The array must be non-null and
        // non-empty, because index 0 is read directly.
        if (!StringUtils2.isBlankOrNull(officialLabels[0])) {
            ImageLoader.getInstance().loadSimple(mContext, officialLabels[0], ivTagFirst);
            ivTagFirst.setVisibility(View.VISIBLE);
            if (officialLabels.length >= 2) {
                ImageLoader.getInstance().loadSimple(mContext, officialLabels[1], ivTag);
                ivTag.setVisibility(View.VISIBLE);
            } else ivTag.setVisibility(View.GONE);
        } else {
            ivTag.setVisibility(View.GONE);
            ivTagFirst.setVisibility(View.GONE);
        }

        // The format string takes the content value first and the fan count second.
        tvSinature.setText(String.format(mContext.getString(R.string.find_fans_number_and_camera), item.getBijiContent(), item.getFensiCount()));

        // 关注与否
        if (item.isEachFollowed()) {
            tvFollow.setText("⇋ 互相关注");
            tvFollow.setTextColor(ContextCompat.getColor(mContext, R.color.color_A6ABAE));
            tvFollow.setBackgroundResource(R.drawable.shape_e13_cccccc);
        } else if (item.isFollowed()) {
            tvFollow.setText("已关注");
            tvFollow.setTextColor(ContextCompat.getColor(mContext, R.color.color_A6ABAE));
            tvFollow.setBackgroundResource(R.drawable.shape_e13_cccccc);
        } else {
            tvFollow.setText("+ 关注");
            tvFollow.setTextColor(ContextCompat.getColor(mContext, R.color.color_3c49b0));
            tvFollow.setBackgroundResource(R.drawable.bg_follow);
        }

        // Registered on each bind so that the adapter's child click listener receives these taps.
        helper.addOnClickListener(R.id.iv_user_icon);
        helper.addOnClickListener(R.id.tv_follow);
    }
}
