/*
 * Binds sectioned rows of MealServiceModel entries through a TitleAdapter. Each row gets the meal
 * name, description and image, a divider between rows, and a transact button registered as a child
 * click with the item and its position. Headers use the same title layout as the click-service
 * adapter.
 */
package com.zalnolia.talrarix.travelservice.meal_service.adapter;

import android.view.View;
import android.widget.ImageView;

import com.valbedor.mobilepayment.R;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.common.widget.recycler.title.TitleAdapter;
import com.zalnolia.talrarix.common.widget.recycler.title.TitleScrollListener;
import com.zalnolia.talrarix.model.MealServiceModel;

import app.imageload.ImageLoader;

public class MealServiceAdapter extends TitleAdapter<MealServiceModel> {

    public MealServiceAdapter(TitleScrollListener<MealServiceModel> titleScrollListener) {
        super(titleScrollListener);
    }

    @Override
    protected int getLayoutId(int position) {
        return 2131559835;
    }

    @Override
    protected int getHeaderLayoutId() {
        return R.layout.item_click_meal_service_title;
    }

    @Override
    protected void bindItem(RecyclerHolder holder, MealServiceModel t, int realPos) {
        holder.setText(R.id.tv_meal_name, t.getMEAL_NAME());
        holder.setText(R.id.tv_meal_des, t.getMEAL_DES());
        ImageView imageView = holder.getImageView(R.id.iv_icon);
        // Unlike the click-service adapters, the image is loaded without an emptiness check, so
        // whatever getMEAL_IMG returns goes straight to the loader.
        ImageLoader.getInstance().loadSimple(holder.getContext(), t.getMEAL_IMG(), imageView);
        // Only the last data item, where realPos equals getDataCount() - 1, hides its divider.
        holder.setVisibility(R.id.v_divider_line, realPos == getDataCount() - 1 ? View.GONE : View.VISIBLE);
        bindChildClick(holder, R.id.btn_transact, t, realPos);
    }
}
