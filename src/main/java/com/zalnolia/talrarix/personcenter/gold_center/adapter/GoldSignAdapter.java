/*
 * Binds the sign-in calendar in a grid where the last entry spans three columns and the others
 * span one. Each cell is styled as signed or unsigned from its ifSign flag and shows its coin
 * amount and rule name. getSpanSize2 and convertItem both check whether a position is the last one
 * in getData(), so the wide cell also gets the larger message text.
 */
package com.zalnolia.talrarix.personcenter.gold_center.adapter;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.GoldCenterModel;

/**
 * 签到日历
 */
public class GoldSignAdapter extends CommonAdapter<GoldCenterModel.SignModel> {

    @Override
    protected int getSpanSize2(GoldCenterModel.SignModel item, int position) {
        // Only the final position spans 3. For example, with 7 entries, position 6 spans 3 and
        // positions 0 to 5 span 1.
        return position + 1 == getData().size() ? 3 : 1;
    }

    @Override
    protected int getLayoutId3() {
        return R.layout.item_gold_sign;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, GoldCenterModel.SignModel item, int position) {

        // ifSign "1" gives the filled background, the signed icon and white text. Every other
        // value gives the unsigned background, icon and main gold colour.
        if (StringUtils.contentEquals2(item.getIfSign(), "1")) {
            holder.setBackgroundResource2(R.id.goldSignRoot, R.drawable.bg_item_gold_sign_p1);
            holder.setBackgroundResource2(R.id.signIcon, R.mipmap.gold_center4_tips_icon_r);

            holder.setTextColorRes(R.id.signGoldText, R.color.white_FF);
            holder.setTextColorRes(R.id.signMsgText, R.color.white_FF);
        } else {
            holder.setBackgroundResource2(R.id.goldSignRoot, R.drawable.bg_item_gold_sign_p1_n);
            holder.setBackgroundResource2(R.id.signIcon, R.mipmap.gold_center2_icon_n);

            holder.setTextColorRes(R.id.signGoldText, R.color.gold_main_color);
            holder.setTextColorRes(R.id.signMsgText, R.color.gold_main_color);
        }

        // The wide last cell uses size 10 for its message, and the others use 9.
        if (position + 1 == getData().size()) {
            holder.setTextSize3(R.id.signMsgText, 10);
        } else {
            holder.setTextSize3(R.id.signMsgText, 9);
        }
        holder.setText3(R.id.signGoldText, "+" + item.getCoinNum());
        holder.setText3(R.id.signMsgText, item.getRuleName());
    }
}
