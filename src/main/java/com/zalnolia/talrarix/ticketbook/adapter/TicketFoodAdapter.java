/*
 * Lists meal options of two kinds: type 1 rows bind an abandon-food model and type 2 rows bind a
 * meal-service model, using the layouts registered in the constructor. At most one row is
 * selected, tracked by adapter position in selectedPosition. A tap calls selectFood, which stores
 * the position and reports the chosen model through FoodSelectCallback, then refreshes rows so
 * convert redraws the selection marks. Binding the selected row calls selectFood again, so the
 * callback can fire on every rebind of that row.
 */
package com.zalnolia.talrarix.ticketbook.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.imageload.ImageLoader;

import com.talrarix.base.model.common.ImagePreModel;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.MealServiceModel;
import com.zalnolia.talrarix.model.ticket_book.AbandonFood;
import com.zalnolia.talrarix.model.ticket_book.FoodModel;
import com.zalnolia.talrarix.unility.imagescale.activity.ImagePreviewActivity;

import java.util.ArrayList;
import java.util.List;

public class TicketFoodAdapter extends BaseMultiItemQuickAdapter<FoodModel, BaseViewHolder> {

    /**
     * -1 means no selection, since it matches no adapter position.
     */
    private int selectedPosition = -1;

    private final FoodSelectCallback callback;

    public TicketFoodAdapter(@Nullable List<FoodModel> data, FoodSelectCallback callback) {
        super(data);
        addItemType(1, R.layout.item_abandon_food);
        addItemType(2, R.layout.item_meal_service);
        this.callback = callback;
    }

    /**
     * Binds an abandon-food row; the row is left unbound when the model has no abandon-food data.
     */
    private void bindAbandonFood(BaseViewHolder helper, FoodModel f) {
        AbandonFood af = f.getAbandonFood();
        if (af != null) {
            TextView tvMore = helper.getView(R.id.tv_more);
            ImageView ivFoodPic = helper.getView(R.id.iv_food_header);
            TextView tvSelect = helper.getView(R.id.tv_select);
            helper.setText(R.id.tv_food_name, af.getHeatFoodName());
            helper.setText(R.id.tv_food_memo, StringUtils2.toSafeString(af.getHeatFoodNameDes()));
            int moreImgSize = 0;
            if (ListUtils.isNotEmpty(af.getImageUrlList())) {
                // Counts the images beyond the first: 4 URLs show "+3", while 1 URL gives "+0",
                // which is made invisible but keeps its layout space.
                moreImgSize = af.getImageUrlList().size() - 1;
                ImageLoader.getInstance().loadRounded(mContext, af.getImageUrlList().get(0), ivFoodPic, 9);
            } else {
                // Clears the image a recycled holder may still show.
                ivFoodPic.setImageDrawable(null);
            }
            tvMore.setText("+" + moreImgSize);
            tvMore.setVisibility(moreImgSize >= 1 ? View.VISIBLE : View.INVISIBLE);
            // Captured at bind time; the click listeners below use this captured position.
            int position = helper.getAdapterPosition();
            if (position == selectedPosition) {
                tvSelect.setSelected(true);
                selectFood(af, null, position);
            } else {
                tvSelect.setSelected(false);
            }
            ivFoodPic.setOnClickListener(v -> previewFoodImages(af, v));
            helper.itemView.setOnClickListener(v -> onAbandonFoodClick(af, position, v));
        }
    }

    /**
     * Binds a meal-service row; the row is left unbound when the model has no meal-service data.
     */
    private void bindMealService(BaseViewHolder helper, FoodModel f) {
        MealServiceModel ms = f.getMealServiceModel();
        if (ms != null) {
            TextView tvSelect = helper.getView(R.id.tv_select);
            helper.setText(R.id.tv_meal_name, ms.getMEAL_NAME());
            helper.setText(R.id.tv_meal_des, ms.getMEAL_DES());
            int position = helper.getAdapterPosition();
            if (position == selectedPosition) {
                tvSelect.setSelected(true);
                selectFood(null, ms, position);
            } else {
                tvSelect.setSelected(false);
            }
            helper.itemView.setOnClickListener(v -> onMealServiceClick(ms, position, v));
        }
    }

    private void previewFoodImages(AbandonFood af, View v) {
        List<String> pics = af.getImageUrlList();
        if (ListUtils.isNotEmpty(pics)) {
            // Holds one caption per image, each repeating the food name, so names matches pics in
            // length.
            List<String> names = new ArrayList<>();
            for (String pic : pics) {
                names.add(af.getHeatFoodName());
            }
            ImagePreviewActivity.start(mContext, new ImagePreModel(pics, names, 0, 5));
        }
    }

    /**
     * Refreshes every row so the old selection mark is cleared.
     */
    private void onAbandonFoodClick(AbandonFood af, int position, View v) {
        selectFood(af, null, position);
        notifyDataSetChanged();
    }

    private void onMealServiceClick(MealServiceModel mm, int position, View v) {
        // Refreshes the previously selected row before selectedPosition changes, then the new row,
        // instead of the whole list.
        notifyItemChanged(selectedPosition);
        selectFood(null, mm, position);
        notifyItemChanged(position);
    }

    @Override
    protected void convert(BaseViewHolder helper, FoodModel item) {
        int type = helper.getItemViewType();
        // Any type other than 1 is bound as a meal-service row.
        if (1 == type) {
            bindAbandonFood(helper, item);
        } else {
            bindMealService(helper, item);
        }
    }

    /**
     * Either af or mm is null, depending on the row kind. The callback receives both arguments
     * unchanged.
     */
    public void selectFood(AbandonFood af, MealServiceModel mm, int position) {
        selectedPosition = position;
        callback.onFoodSelected(af, mm);
    }

    public interface FoodSelectCallback {
        void onFoodSelected(AbandonFood af, MealServiceModel mm);
    }
}
