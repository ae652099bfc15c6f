/*
 * Binds click-service meal rows in a plain BaseQuickAdapter list with no headers. Each row gets a
 * name, a description, its first image, a divider between rows, a transact button enabled by
 * availability, and an optional reminder text with links. The activity passed at construction is
 * used only to build that reminder's link text.
 */
package com.zalnolia.talrarix.travelservice.meal_service.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valbedor.mobilepayment.R;
import com.zalnolia.talrarix.common.utils.AgreementUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.model.MealClickServiceListModel;

import app.imageload.ImageLoader;

public class MealServiceActAdapter extends BaseQuickAdapter<MealClickServiceListModel.MealClickServiceModel, BaseViewHolder> {

    /**
     * Kept for AgreementUtils.setDefaultLinkText, which takes the activity along with the
     * TextView.
     */
    AppCompatActivity activity;
    public MealServiceActAdapter(AppCompatActivity context) {
        super(R.layout.item_click_meal_service_content);
        activity = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MealClickServiceListModel.MealClickServiceModel item) {
        helper.setText(R.id.tv_meal_name, item.heatFoodName);
        helper.setText(R.id.tv_meal_des, item.heatFoodNameDes);
        // Only the first image URL is loaded. With none, the icon background and picture are cleared.
        if (ListUtils.isNotEmpty(item.imageUrlList)) {
            ImageLoader.getInstance().loadSimple(
                    helper.itemView.getContext(), item.imageUrlList.get(0), (ImageView) helper.getView(R.id.iv_icon));
        } else {
            helper.getView(R.id.iv_icon).setBackground(null);
            ((ImageView) helper.getView(R.id.iv_icon)).setImageDrawable(null);
        }
        // Passing true to setGone keeps the divider visible, so it shows under every row except
        // the one at the last adapter position; with 3 rows, position 2 loses it.
        helper.setGone(R.id.v_divider_line, helper.getAdapterPosition() != this.getItemCount() - 1);
        AirButton airButton = helper.getView(R.id.btn_transact);
        airButton.setEnabled(item.isAvailable());
        helper.addOnClickListener(R.id.btn_transact);
        // Without reminder content the view is set GONE, so a recycled row never keeps a previous
        // item's reminder showing.
        if (StringUtils.isNotEmpty(item.foodRemindContent)) {
            TextView remindTv = helper.getView(R.id.tv_food_remind);
            AgreementUtils.getInstance().setDefaultLinkText(activity,remindTv, item.foodRemindContent);
            helper.setGone(R.id.tv_food_remind, true);
        } else {
            helper.setGone(R.id.tv_food_remind, false);
        }
    }
}
