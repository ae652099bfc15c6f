/*
 * Lists users who liked a snapshot or who are followed, with one row layout switched by mode. In
 * follow mode a row shows a follow-state button and the follow time. In any other mode it shows a
 * rounded thumbnail of the liked post and the like time. Header, nickname, thumbnail and button
 * taps are exposed as child clicks for the owner to handle.
 */
package com.zalnolia.talrarix.find.snapshot.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.find.snapshot.activity.SnapLikeAndFocusActivity;
import com.zalnolia.talrarix.model.snapshot.SnapLikeFocusItemModel;

import app.imageload.ImageLoader;

import java.util.List;

public class SnapLikeAndFocusAdapter extends BaseQuickAdapter<SnapLikeFocusItemModel, BaseViewHolder> {

    /**
     * Compared with the activity's FOCUS_TYPE; any other value gives the like layout.
     */
    int mode;

    public SnapLikeAndFocusAdapter(@Nullable List<SnapLikeFocusItemModel> data, int mode) {
        super(R.layout.item_snap_lfite_and_focus, data);
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, SnapLikeFocusItemModel item) {
        ImageView headImg = helper.getView(R.id.item_lf_headImg);
        ImageLoader.getInstance().loadSimple(mContext, item.headUrl, headImg);
        helper.setText(R.id.item_lf_nickNameTx, item.nickName);
        // In this holder, setGone(id, true) makes the view visible.
        if (!StringUtils2.isBlankOrNull(item.officialLabelImage)) {
            try {
                helper.setGone(R.id.item_lf_approveLiveImg, true);
                helper.setGone(R.id.item_lf_approveLiveImg2, true);
                // The label string is split on "|" with limit -1, keeping empty parts. For "a|b",
                // "a" goes into the second badge view and "b" into the first. A string with no "|"
                // throws when index 1 is read; the catch then hides both badges, even if the first
                // load already started.
                String[] iconUel = item.officialLabelImage.split("\\|", -1);
                ImageView approveLiveImg2 = helper.getView(R.id.item_lf_approveLiveImg2);
                ImageLoader.getInstance().loadSimple(mContext, iconUel[0], approveLiveImg2);
                ImageView approveLiveImg = helper.getView(R.id.item_lf_approveLiveImg);
                ImageLoader.getInstance().loadSimple(mContext, iconUel[1], approveLiveImg);
            } catch (Exception e) {
                helper.setGone(R.id.item_lf_approveLiveImg, false);
                helper.setGone(R.id.item_lf_approveLiveImg2, false);
            }
        } else {
            helper.setGone(R.id.item_lf_approveLiveImg, false);
            helper.setGone(R.id.item_lf_approveLiveImg2, false);
        }
        if (mode == SnapLikeAndFocusActivity.FOCUS_TYPE) {
            // setVisible(false) here leaves the view INVISIBLE, so the row keeps its space.
            helper.setVisible(R.id.item_lf_likeImg, false);
            helper.setVisible(R.id.item_lf_focusBtn, true);
            helper.setText(R.id.item_lf_focusTimeTx, mContext.getString(R.string.focus_page_time) + item.followTime);
            //根据是否互相关注来设置不同的样式
            TextView focusBt = helper.getView(R.id.item_lf_focusBtn);
            // Only the exact value "1" selects the mutual-follow look; anything else, including
            // null, gets the grey followed look.
            if (StringUtils2.contentEquals3(item.followEachOther, "1")) {
                focusBt.setText(R.string.each_follow_str);
                focusBt.setTextColor(ContextCompat.getColor(mContext, R.color.auction_logistics));
                focusBt.setBackgroundResource(R.drawable.btn_bg_20cce1_border);
                focusBt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.each_follow_btn_icon, 0, 0, 0);
            } else {
                focusBt.setText(R.string.followed_str);
                focusBt.setTextColor(ContextCompat.getColor(mContext, R.color.grey_dark));
                focusBt.setBackgroundResource(R.drawable.btn_bg_eeeeef_grey9d9e9e);
                focusBt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.like_select_icon, 0, 0, 0);
            }
        } else {
            helper.setVisible(R.id.item_lf_likeImg, true);
            helper.setVisible(R.id.item_lf_focusBtn, false);
            ImageView likeImg = helper.getView(R.id.item_lf_likeImg);
            // The corner radius is 5dp converted to pixels for the current screen density.
            ImageLoader.getInstance().loadRounded(mContext, item.thumbnailImageUrl, likeImg, DensityUtils2.dip2px(mContext, 5.0F));
            helper.setText(R.id.item_lf_focusTimeTx, mContext.getString(R.string.like_page_time) + item.likeTime);
        }
        //按钮的监听事件
        helper.addOnClickListener(R.id.item_lf_likeImg);
        helper.addOnClickListener(R.id.item_lf_nickNameTx);
        helper.addOnClickListener(R.id.item_lf_headImg);
        helper.addOnClickListener(R.id.item_lf_focusBtn);
    }
}
