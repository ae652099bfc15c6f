/*
 * Binds leaderboard rows: a rank badge or number, row styling that singles out the signed-in user,
 * several images, and the score column. Ranks 1–3 get icons and all other ranks a plain number.
 * The row whose USER_ID matches the session user gets a white background, the "mine" label and
 * orange text, while other rows show a masked card number. SORT_TYPE decides whether the score is
 * the received sum or the donated sum.
 */
package com.zalnolia.talrarix.travelservice.enjoy_flying.adapter;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.enjoy_flying.RalviRioModel;

import app.common.UserSession;
import app.imageload.ImageLoader;

public class RalviRioRankingAdapter extends CommonAdapter<RalviRioModel.RankListModel> {

    @Override
    protected int getLayoutId3() {
        return R.layout.item_enjoy_flying_ranking;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, RalviRioModel.RankListModel model, int position) {
        // Cleared first because holders are reused; only ranks other than 1–3 write a number back.
        holder.setText(R.id.tv_ranking, "");

        if (model.getRANK_NUM() == 1) {
            holder.setImageResource(R.id.iv_ranking, R.drawable.common_ic_ranking_first);
        } else if (model.getRANK_NUM() == 2) {
            holder.setImageResource(R.id.iv_ranking, R.drawable.common_ic_ranking_second);
        } else if (model.getRANK_NUM() == 3) {
            holder.setImageResource(R.id.iv_ranking, R.drawable.common_ic_ranking_third);
        } else {
            // Resource 0 clears any icon left over from a previous top-three row.
            holder.setImageResource(R.id.iv_ranking, 0);
            holder.setText(R.id.tv_ranking, String.valueOf(model.getRANK_NUM()));
        }

        // The signed-in user's row replaces the card text with the "mine" label and turns rank,
        // label and points orange.
        if (StringUtils.contentEquals(model.getUSER_ID(), UserSession.getUserId())) {
            holder.setBackgroundResource(R.id.cons_content, R.color.white);
            holder.setTextRes(R.id.tv_card, R.string.mine);
            holder.setTextColorRes(R.id.tv_ranking, R.color.common_orange);
            holder.setTextColorRes(R.id.tv_card, R.color.common_orange);
            holder.setTextColorRes(R.id.tv_points, R.color.common_orange);
        } else {
            holder.setBackgroundResource(R.id.cons_content, R.color.base_f6f7f9);
            // Keeps only the last four characters, so "12345678" is shown as "*5678". Shorter
            // values are shown whole after the asterisk.
            if (model.getVIP_CARD() != null && model.getVIP_CARD().length() >= 4) {
                holder.setText(R.id.tv_card, "*" + model.getVIP_CARD().substring(model.getVIP_CARD().length() - 4));
            } else {
                holder.setText(R.id.tv_card, "*" + model.getVIP_CARD());
            }
            holder.setTextColorRes(R.id.tv_ranking, R.color.base_text_auxiliary);
            holder.setTextColorRes(R.id.tv_card, R.color.base_text_content);
            holder.setTextColorRes(R.id.tv_points, R.color.base_text_content);
        }

        holder.loadImage(R.id.iv_head_pendant, "https://m.airline.example:9062" + model.getPENDANTURL());
        holder.loadImage(R.id.iv_medal, "https://m.airline.example:9062" + model.getMEDAL_URL());
        // The avatar is loaded through loadTransformed, with a default image resource.
        ImageLoader.getInstance().loadTransformed(holder.getContext(), "https://m.airline.example:9062" + model.getHEADURL(),
                holder.getImageView(R.id.iv_avatar), R.drawable.common_default_avater);

        // 1 shows RECEIVE_SUM and 2 shows DONATION_SUM; any other value leaves tv_points as it
        // was.
        if (model.getSORT_TYPE() == 1) {
            holder.setText(R.id.tv_points, TextBuilderUtils.fromSequence("image")
                    .setDrawableRes(R.drawable.common_icon_text_enjoy_flying_points)
                    .setImageCircle(true).setText(" " + model.getRECEIVE_SUM()).build());
        } else if (model.getSORT_TYPE() == 2) {
            holder.setText(R.id.tv_points, TextBuilderUtils.fromSequence("image")
                    .setDrawableRes(R.drawable.common_icon_text_enjoy_flying_points)
                    .setImageCircle(true).setText(" " + model.getDONATION_SUM()).build());
        }
    }
}
