/*
 * Binds each leaderboard row in order: rank display, background and colours for the user's own
 * entry or someone else's, the name or masked card number, the images, and the monthly total. The
 * rank icon or number is chosen first. The isMe flag then decides the background, name and
 * colours. Images load from paths the model supplies, and tapping the head icon opens that user's
 * snapshot through openPersonSnapshot.
 */
package com.zalnolia.talrarix.personcenter.gold_center.adapter;

import android.view.View;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.find.snapshot.activity.SnapPersonActivity;
import com.zalnolia.talrarix.model.GoldCenterModel;

import app.imageload.ImageLoader;

/**
 * 金币中心
 */
public class GoldRankingAdapter extends CommonAdapter<GoldCenterModel.RankModel> {
    @Override
    protected int getLayoutId3() {
        return R.layout.item_gold_ranking;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, GoldCenterModel.RankModel item, int position) {
        // The index text is cleared first because ranks 1 to 3 show an icon and never set it, so a
        // recycled row would otherwise keep an old number.
        holder.setText3(R.id.rankingIndex, "");
        // Ranks "1", "2" and "3" each get their own icon resource. Any other rank clears the icon
        // with resource 0 and shows the rank number as text.
        if (StringUtils.contentEquals2(item.getRankNo(), "1")) {
            holder.setImageResource2(R.id.rankingIcon, R.mipmap.gold_center12_third);
        } else if (StringUtils.contentEquals2(item.getRankNo(), "2")) {
            holder.setImageResource2(R.id.rankingIcon, R.mipmap.gold_center12_second);
        } else if (StringUtils.contentEquals2(item.getRankNo(), "3")) {
            holder.setImageResource2(R.id.rankingIcon, R.mipmap.gold_center12_first);
        } else {
            if (StringUtils.contentEquals2(item.getIsMe(), "1")) {
                holder.setImageResource2(R.id.rankingIcon, 0);
                holder.setText3(R.id.rankingIndex, item.getRankNo());
            } else {
                holder.setImageResource2(R.id.rankingIcon, 0);
                holder.setText3(R.id.rankingIndex, item.getRankNo());
            }
        }
        // Only isMe "Y" marks the user's own row. It gets a highlighted background and a fixed
        // name resource instead of a card number.
        if (StringUtils.contentEquals2(item.getIsMe(), "Y")) {
            holder.setBackgroundResource2(R.id.goldSignRoot, R.color.gold_me_ranking_bg);
            holder.setTextRes(R.id.rankingName, R.string.gold_center13_name);
            // The user's own row uses the earned colour when its rank parses to 10 or less, and
            // the bar colour above that. For example, rank "8" gets the earned colour and rank
            // "15" gets the bar colour.
            if (TextHelper.parseIntOrZero(item.getRankNo()) <= 10) {
                holder.setTextColorRes(R.id.rankingIndex, R.color.gold_earned);
                holder.setTextColorRes(R.id.rankingName, R.color.gold_earned);
                holder.setTextColorRes(R.id.rankingValue, R.color.gold_earned);
            } else {
                holder.setTextColorRes(R.id.rankingIndex, R.color.gold_pointex_bar_color);
                holder.setTextColorRes(R.id.rankingName, R.color.gold_pointex_bar_color);
                holder.setTextColorRes(R.id.rankingValue, R.color.gold_pointex_bar_color);
            }

        } else {
            holder.setBackgroundResource2(R.id.goldSignRoot, R.color.white);
            // Other users appear as a star followed by the last four characters of their card
            // number. For example, "12345678" shows as "*5678". Shorter values are shown whole
            // after the star.
            if (item.getCardNo() != null && item.getCardNo().length() >= 4)
                holder.setText3(R.id.rankingName, "*" + item.getCardNo().substring(item.getCardNo().length() - 4));
            else
                holder.setText3(R.id.rankingName, "*" + item.getCardNo());
            holder.setTextColorRes(R.id.rankingIndex, R.color.gray_BC);
            holder.setTextColorRes(R.id.rankingName, R.color.gray_8f);
            holder.setTextColorRes(R.id.rankingValue, R.color.gray_8f);
        }

        holder.loadImage(R.id.goldExchangeImage, "https://m.service.example:9062" + item.getPendantUrl());
        holder.loadImage(R.id.huizhangIcon, "https://m.service.example:9062" + item.getMedalUrl());
        // The head image goes through ImageLoader's transformed load, with the default head icon
        // as fallback, instead of the holder's plain loadImage.
        ImageLoader.getInstance().loadTransformed(holder.getContext(), "https://m.service.example:9062" + item.getImageUrl(),
                holder.getImageView(R.id.rankingHeadIcon), R.mipmap.default_head_icon);
        // The listener is set on each bind, so it always refers to this row's item even after
        // recycling.
        holder.setOnClickListener2(R.id.rankingHeadIcon, view -> openPersonSnapshot(holder, item, view));

        // The value text is built as the gold bean drawable followed by the bold monthly total,
        // with a leading space between them.
        holder.setText3(R.id.rankingValue, TextBuilderUtils.fromSequence("image")
                .setDrawableRes(R.mipmap.gold_bean_tag_icon)
                .setBold()
                .setText(" " + item.getMonthTotal())
                .build());
    }

    /**
     * Starts the person snapshot screen for the row's userId, using the holder's context.
     */
    private static void openPersonSnapshot(RecyclerHolder holder, GoldCenterModel.RankModel item, View v) {
        //打开个人快照
        SnapPersonActivity.start(holder.getContext(), item.getUserId());
    }
}
