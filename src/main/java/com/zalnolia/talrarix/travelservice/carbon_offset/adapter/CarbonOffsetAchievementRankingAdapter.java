/*
 * Binds one ranking entry into a row. Positions 0, 1 and 2 get medal images, and later positions
 * show a number. The entry whose IF_SELF value is "1" gets highlighted colors and a fixed name
 * string. When that entry falls beyond the top three, its rank is read from the object given to
 * setUserInfo, so that object has to be set before such a row is bound.
 */
package com.zalnolia.talrarix.travelservice.carbon_offset.adapter;

import app.config.ServerConfig;
import app.imageload.ImageLoader;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.CarbonOffsetAchievementModel;

/**
 * 碳抵消 - 成就详情页 - 排名列表 Adapter
 */
public class CarbonOffsetAchievementRankingAdapter extends CommonAdapter<CarbonOffsetAchievementModel.RankModel> {

    /**
     * Supplies the current user's rank text for a self row outside the top three; it is never read
     * for other rows.
     */
    private CarbonOffsetAchievementModel.UserInfoModel userInfo;

    @Override
    protected int getLayoutId3() {
        return R.layout.item_carbon_offset_achievement_ranking;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, CarbonOffsetAchievementModel.RankModel data, int position) {
        // Rows are recycled, and the top-three branches set only an image, so the text is cleared
        // first to stop a reused view from showing an old number.
        holder.setText(R.id.tv_item_carbon_offset_achievement_ranking_ranking, "");

        // The rank is taken from the adapter position, so the data must already be in rank order.
        // For example, position 5 clears the image (resource 0) and shows "6".
        if (position == 0) {
            holder.setImageResource(R.id.iv_item_carbon_offset_achievement_ranking_ranking, R.mipmap.rank_one);
        } else if (position == 1) {
            holder.setImageResource(R.id.iv_item_carbon_offset_achievement_ranking_ranking, R.mipmap.rank_two);
        } else if (position == 2) {
            holder.setImageResource(R.id.iv_item_carbon_offset_achievement_ranking_ranking, R.mipmap.rank_three);
        } else {
            // The self row shows the ranking from userInfo instead of position + 1, so its shown
            // rank can differ from its place in the list.
            if (StringUtils.contentEquals2(data.getIF_SELF(), "1")) {
                holder.setImageResource(R.id.iv_item_carbon_offset_achievement_ranking_ranking, 0);
                holder.setText(R.id.tv_item_carbon_offset_achievement_ranking_ranking, userInfo.getRanking());
            } else {
                holder.setImageResource(R.id.iv_item_carbon_offset_achievement_ranking_ranking, 0);
                holder.setText(R.id.tv_item_carbon_offset_achievement_ranking_ranking, String.valueOf(position + 1));
            }
        }

        // Styling is decided separately from rank, so a self row in the top three keeps its medal
        // but still gets the highlight. Both branches set every color, so a recycled row never
        // keeps the highlight.
        if (StringUtils.contentEquals2(data.getIF_SELF(), "1")) {
            holder.setBackgroundResource(R.id.cl_item_carbon_offset_achievement_ranking_root, R.color.main_color);
            holder.setTextColorRes(R.id.tv_item_carbon_offset_achievement_ranking_ranking, R.color.white);
            holder.setTextColorRes(R.id.tv_item_carbon_offset_achievement_ranking_name, R.color.white);
            holder.setTextColorRes(R.id.tv_item_carbon_offset_achievement_ranking_emissions, R.color.white);
            holder.setTextRes(R.id.tv_item_carbon_offset_achievement_ranking_name, R.string.carbon_offset_6_66);
        } else {
            holder.setBackgroundResource(R.id.cl_item_carbon_offset_achievement_ranking_root, R.color.color_f9f9f9);
            holder.setTextColorRes(R.id.tv_item_carbon_offset_achievement_ranking_ranking, R.color.color_app_theme_3b4d6b);
            holder.setTextColorRes(R.id.tv_item_carbon_offset_achievement_ranking_name, R.color.color_app_theme_576770);
            holder.setTextColorRes(R.id.tv_item_carbon_offset_achievement_ranking_emissions, R.color.color_app_theme_576770);
            holder.setText(R.id.tv_item_carbon_offset_achievement_ranking_name, data.getVipCard());
        }

        // The avatar path is turned into a full URL by ServerConfig.buildUrl, and rank_iv_icon is
        // passed to the loader as the fallback image.
        ImageLoader.getInstance().loadTransformed(holder.getContext(),
                ServerConfig.buildUrl(data.getHEADURL()),
                holder.getImageView(R.id.iv_header),
                R.mipmap.rank_iv_icon);
        holder.setText(R.id.tv_item_carbon_offset_achievement_ranking_emissions, data.getEMISSIONS());
    }

    /**
     * Only stores the value and does not redraw anything, so rows already on screen change only
     * when they are bound again.
     */
    public void setUserInfo(CarbonOffsetAchievementModel.UserInfoModel userInfo) {
        this.userInfo = userInfo;
    }
}
