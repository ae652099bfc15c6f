/*
 * Binds leaderboard rows into item_task_paihang. The first three adapter positions show an image
 * badge and blank rank text; later rows hide the badge and show the rank number. Each row loads an
 * avatar with a placeholder. When the card number is longer than four characters, the row shows
 * the monthly total and the masked card number. The row is then marked as the current user's or
 * not.
 */
package com.zalnolia.talrarix.personcenter.task.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import app.imageload.ImageLoader;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.zalnolia.talrarix.model.sign.TaskPaiHangModel;

import java.util.List;

public class TaskPaiHangAdapter extends BaseQuickAdapter<TaskPaiHangModel,BaseViewHolder> {

    public TaskPaiHangAdapter(List<TaskPaiHangModel> data) {
        super(R.layout.item_task_paihang, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskPaiHangModel item) {
        bindRank(helper, item);
    }


    protected void bindRank(BaseViewHolder helper, TaskPaiHangModel model) {
        // Uses the adapter position, not the model's rank, to pick the badge.
        if (helper.getAdapterPosition() == 0) {
            helper.getView(R.id.iv_task_paihang_number).setVisibility(View.VISIBLE);
            ((AirTextView) helper.getView(R.id.tv_task_paihang_number)).setText("");
            ImageLoader.getInstance().loadResId(mContext, R.drawable.icon_bottom_num1, ((ImageView) helper.getView(R.id.iv_task_paihang_number)));

        } else if (helper.getAdapterPosition() == 1) {
            helper.getView(R.id.iv_task_paihang_number).setVisibility(View.VISIBLE);
            ((AirTextView) helper.getView(R.id.tv_task_paihang_number)).setText("");
            ImageLoader.getInstance().loadResId(mContext, R.drawable.icon_bottom_num2, ((ImageView) helper.getView(R.id.iv_task_paihang_number)));
        } else if (helper.getAdapterPosition() == 2) {
            helper.getView(R.id.iv_task_paihang_number).setVisibility(View.VISIBLE);
            ((AirTextView) helper.getView(R.id.tv_task_paihang_number)).setText("");
            ImageLoader.getInstance().loadResId(mContext, R.drawable.icon_bottom_num3, ((ImageView) helper.getView(R.id.iv_task_paihang_number)));
        } else {
            // INVISIBLE keeps the badge's space so rank text lines up with the badge rows.
            helper.getView(R.id.iv_task_paihang_number).setVisibility(View.INVISIBLE);
            ((AirTextView) helper.getView(R.id.tv_task_paihang_number)).setText(model.getRankNo());
        }

        //头像
        ImageLoader.getInstance().loadWithPlaceholder(mContext, "https://m.travel-app.example:9062"+model.getImageUrl(), ((ImageView)helper.getView(R.id.iv_task_paihang_header)), R.drawable.ic_header_normal);

        //显示卡号
        String card_id = model.getCardNo();
        // Example: "12345678" becomes "*5678". A card number of four characters or fewer skips
        // this branch, and the coin total is not set either.
        if (!StringUtils2.isEmpty(card_id)&&card_id.length()>4){
            String lastFour = card_id.substring(card_id.length()-4, card_id.length());
            helper.setText(R.id.tv_task_paihang_coin, model.getMonthTotal())
                    .setText(R.id.tv_task_paihang_card, "*"+lastFour);
        }

        //Y-是本人
        if ("Y".equals(model.getIsMe())) {
            helper.getView(R.id.tv_task_paihang_coin).setSelected(false);
            helper.getView(R.id.tv_task_paihang_card).setSelected(false);
            helper.getView(R.id.tv_task_paihang_number).setSelected(false);
            helper.setText(R.id.tv_task_paihang_card, R.string.me);
        } else {
            helper.getView(R.id.tv_task_paihang_coin).setSelected(true);
            helper.getView(R.id.tv_task_paihang_card).setSelected(true);
            helper.getView(R.id.tv_task_paihang_number).setSelected(true);
        }
    }


}
