/*
 * Binds sectioned rows of click-service meals through a TitleAdapter, which supplies the data
 * count and the bindChildClick hook and receives the TitleScrollListener given at construction.
 * Each row shows the meal name and description, a rounded first image with a count badge, and a
 * transact button enabled only for available meals. Both the button and the icon report clicks
 * together with the item and its real position.
 */
package com.zalnolia.talrarix.travelservice.meal_service.adapter;

import android.view.View;
import android.widget.ImageView;

import com.valbedor.mobilepayment.R;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.common.widget.recycler.title.TitleAdapter;
import com.zalnolia.talrarix.common.widget.recycler.title.TitleScrollListener;
import com.zalnolia.talrarix.model.MealClickServiceListModel;

import app.imageload.ImageLoader;

public class MealClickServiceAdapter extends TitleAdapter<MealClickServiceListModel.MealClickServiceModel> {

    public MealClickServiceAdapter(TitleScrollListener<MealClickServiceListModel.MealClickServiceModel> titleScrollListener) {
        super(titleScrollListener);
    }

    @Override
    protected int getLayoutId(int position) {
        return R.layout.item_click_meal_service_content;
    }

    @Override
    protected int getHeaderLayoutId() {
        return R.layout.item_click_meal_service_title;
    }


    @Override
    protected void bindItem(RecyclerHolder holder, MealClickServiceListModel.MealClickServiceModel t, int realPos) {
        holder.setText(R.id.tv_meal_name, t.heatFoodName);
        holder.setText(R.id.tv_meal_des, t.heatFoodNameDes);
        ImageView imageView = holder.getImageView(R.id.iv_icon);

        // Only the first image is loaded, with corners rounded by 6, while the badge shows the
        // total. For example, three URLs give "+3". With no images, the badge is hidden and the
        // icon's background and picture cleared.
        if (ListUtils.isNotEmpty(t.imageUrlList)) {
            ImageLoader.getInstance().loadRounded(holder.getContext(), t.imageUrlList.get(0), imageView, 6);
            holder.setVisibility(R.id.ftv_pic_count, View.VISIBLE);
            holder.setText(R.id.ftv_pic_count, "+" + t.imageUrlList.size());

        } else {
            holder.setVisibility(R.id.ftv_pic_count, View.GONE);
            imageView.setBackground(null);
            imageView.setImageDrawable(null);
        }
        // The divider is hidden only under the last data item. With 4 items, realPos 3 gets GONE,
        // while 0 through 2 keep it.
        holder.setVisibility(R.id.v_divider_line, realPos == getDataCount() - 1 ? View.GONE : View.VISIBLE);
        AirButton airButton = (AirButton) holder.getView(R.id.btn_transact);
        // Unavailable meals are still bound, but their button is disabled.
        airButton.setEnabled(t.isAvailable());
        // The button and the image icon are both registered, so a tap on either one is reported
        // with the same item and position.
        bindChildClick(holder, R.id.btn_transact, t, realPos);
        bindChildClick(holder, R.id.iv_icon, t, realPos);
    }
}
