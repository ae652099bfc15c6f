/*
 * Binds a list of hot cities, each with an image and a name. A tap logs two analytics events at
 * once, then plays a click animation on the row and opens HotCurrentActivity for that city once
 * the animation runs its callback.
 */
package com.zalnolia.talrarix.unility.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.ClickAnimationUtils;
import com.zalnolia.talrarix.common.utils.ObjectUtils;
import com.talrarix.base.common.ui.imageview.ShapeImageView;
import com.zalnolia.talrarix.model.home.HomePageLocalModel;
import com.zalnolia.talrarix.unility.home.activity.HotCurrentActivity;

import app.imageload.ImageLoader;

import java.util.List;

public class HotAdapter extends BaseQuickAdapter<HomePageLocalModel.HotCityListBean, BaseViewHolder> {
    /**
     * Used both to run the click animation and to launch the city screen.
     */
    private final AppCompatActivity activity;

    public HotAdapter(AppCompatActivity activity, @Nullable List<HomePageLocalModel.HotCityListBean> data) {
        super(R.layout.item_home_hot_city, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HomePageLocalModel.HotCityListBean hotCityListBean) {
        ShapeImageView ivDes = baseViewHolder.getView(R.id.iv_des);
        TextView tvCityName = baseViewHolder.getView(R.id.tv_city_name);
        ImageLoader.getInstance().loadSimple(mContext, ObjectUtils.toSafeString(hotCityListBean.IMG_URL), ivDes);
        // The name is captured at bind, so the click logs the same text the row displays.
        final String cityName = ObjectUtils.toSafeString(hotCityListBean.CITY_NAME);
        tvCityName.setText(cityName);
        // The listener is replaced on every bind with this row's bean, so a recycled row opens the
        // city it currently shows.
        baseViewHolder.itemView.setOnClickListener(v -> onHotClick(cityName, baseViewHolder, hotCityListBean, v));
    }

    private void onHotClick(String cityName, BaseViewHolder baseViewHolder, HomePageLocalModel.HotCityListBean hotCityListBean, View v) {
        AnalyticsUtils.trackEventAsync("SY54");
        AnalyticsEvents.trackInTheHotClick(cityName);
        // Navigation waits for the animation callback, while both analytics calls above fire
        // immediately.
        ClickAnimationUtils.animateThenRun(activity, baseViewHolder.itemView, () -> openCurrent(hotCityListBean));
    }

    private void openCurrent(HomePageLocalModel.HotCityListBean hotCityListBean) {
        HotCurrentActivity.startFromHotCity(activity, hotCityListBean);
    }

}
