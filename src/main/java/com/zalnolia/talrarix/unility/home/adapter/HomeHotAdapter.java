/*
 * Shows the hot-city section as a single row that exists only while displayCities has items.
 * setCities stores the full list in cityList and copies up to its first six entries into
 * displayCities. With one to three cities the row shows fixed tiles; otherwise it shows a
 * horizontally scrolling inner HotAdapter fed displayCities. A more link opens the full list once
 * there are four or more. Tapping a tile logs analytics and opens the city page after an
 * animation.
 */
package com.zalnolia.talrarix.unility.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.adapter.BaseDelegateAdapter;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ViewAnimationUtils;
import com.zalnolia.talrarix.model.home.HomePageLocalModel;
import com.zalnolia.talrarix.unility.home.activity.HotCurrentActivity;
import com.zalnolia.talrarix.unility.home.activity.HotsActivity;

import app.imageload.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

/**
 * 热门城市
 */
public class HomeHotAdapter extends BaseDelegateAdapter {
    private final AppCompatActivity activity;
    /**
     * Full list from setCities; it picks the tile or list layout, shows the more link and is what
     * the more link opens. It is empty until setCities runs.
     */
    private List<HomePageLocalModel.HotCityListBean> cityList = new ArrayList<>();
    /**
     * Starts as the very list passed to the constructor; setCities clears and refills that same
     * list object in place, so callers sharing it see the change.
     */
    private List<HomePageLocalModel.HotCityListBean> displayCities = new ArrayList<>();
    private HotAdapter hotAdapter;

    public HomeHotAdapter(AppCompatActivity activity, List<HomePageLocalModel.HotCityListBean> cities) {
        super(activity, new LinearLayoutHelper(), R.layout.item_home_hot, cities);
        displayCities = cities;
        this.activity = activity;
    }

    @Override
    public int getItemViewType(int position) {
        return 12;
    }

    @Override
    public int getItemCount() {
        // At most one row, whatever the list length; the row disappears when displayCities is
        // empty.
        return ListUtils.isNotEmpty(displayCities) ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Before setCities runs, cityList is empty, so the list branch is taken even when the
        // constructor list has items.
        if (ListUtils.isNotEmpty(cityList) && cityList.size() <= 3) {
            bindCityGrid(holder);
        } else {
            bindHotList(holder);
        }
        TextView tvMore = holder.getView(R.id.tv_more);
        // For a non-empty list this is shown exactly when the tile layout is not: 3 cities hide
        // it, 4 show it.
        tvMore.setVisibility(cityList != null && cityList.size() >= 4 ? View.VISIBLE : View.GONE);
        tvMore.setOnClickListener(this::onMoreClick);
    }

    /**
     * 一到三个,三宫格显示
     */
    private void bindCityGrid(BaseViewHolder holder) {
        // Equal 20dp padding on all sides; the list branch below drops the right padding to zero.
        int padding = DensityUtils2.dpToPx(20.0F);
        holder.getView(R.id.cl_content).setPadding(padding, padding, padding, padding);
        ImageView imgBig = holder.getView(R.id.img_city_big);
        TextView tvBig = holder.getView(R.id.tv_city_big);
        ImageView imgSm1 = holder.getView(R.id.img_city_sm1);
        TextView tvSm1 = holder.getView(R.id.tv_city_sm1);
        RelativeLayout rlSm1 = holder.getView(R.id.rl_sm1);
        RelativeLayout rlSm2 = holder.getView(R.id.rl_sm2);
        ImageView imgSm2 = holder.getView(R.id.img_city_sm2);
        TextView tvSm2 = holder.getView(R.id.tv_city_sm2);
        RelativeLayout rlBig = holder.getView(R.id.rl_big);

        // One city shows rl_sm1 only, two add rl_sm2, and three add rl_big, matching the click
        // containers set in the loop.
        rlSm1.setVisibility(View.VISIBLE);
        if (cityList.size() == 1) {
            rlSm2.setVisibility(View.GONE);
            rlBig.setVisibility(View.GONE);
        } else if (cityList.size() == 2) {
            rlSm2.setVisibility(View.VISIBLE);
            rlBig.setVisibility(View.GONE);
        } else {
            rlSm2.setVisibility(View.VISIBLE);
            rlBig.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < cityList.size(); i++) {
            HomePageLocalModel.HotCityListBean model = cityList.get(i);
            String cityName = StringUtils2.toSafeString(model.CITY_NAME);
            // Index 0 loads into img_city_big but its click sits on rl_sm1. Index 1 loads into
            // img_city_sm1 with rl_sm2, and index 2 into img_city_sm2 with rl_big.
            if (i == 0) {
                ImageLoader.getInstance().loadPlain(context, StringUtils2.toSafeString(model.IMG_URL), imgBig);
                tvBig.setText(cityName);
                rlSm1.setOnClickListener(v -> onFirstCityClick(rlSm1, model, cityName, v));
            } else if (i == 1) {
                ImageLoader.getInstance().loadPlain(context, StringUtils2.toSafeString(model.IMG_URL), imgSm1);
                tvSm1.setText(cityName);
                rlSm2.setOnClickListener(v -> onSecondCityClick(rlSm2, model, cityName, v));
            } else if (i == 2) {
                ImageLoader.getInstance().loadPlain(context, StringUtils2.toSafeString(model.IMG_URL), imgSm2);
                tvSm2.setText(cityName);
                rlBig.setOnClickListener(v -> onThirdCityClick(rlBig, model, cityName, v));
            }
        }
        // Hides the inner list because the same holder may have last been bound in list mode.
        holder.getView(R.id.rv_hot).setVisibility(View.GONE);
    }

    /**
     * 超过三个,向两边滑动
     */
    private void bindHotList(BaseViewHolder holder) {
        int padding = DensityUtils2.dpToPx(20.0F);
        holder.getView(R.id.cl_content).setPadding(padding, padding, 0, padding);
        RecyclerView hotRecyclerView = holder.getView(R.id.rv_hot);
        // The inner adapter is created once on the first list bind; later binds swap its data and
        // attach it to any new list view.
        if (hotAdapter == null) {
            hotAdapter = new HotAdapter(activity, displayCities);
            hotRecyclerView.setAdapter(hotAdapter);
        } else {
            hotAdapter.replaceData(displayCities);
            if (hotRecyclerView.getAdapter() != hotAdapter) {
                hotRecyclerView.setAdapter(hotAdapter);
            }
        }
        // Hides the three tile containers, which a previous grid bind may have left visible.
        holder.getView(R.id.rl_big).setVisibility(View.GONE);
        holder.getView(R.id.rl_sm2).setVisibility(View.GONE);
        holder.getView(R.id.rl_sm1).setVisibility(View.GONE);
        hotRecyclerView.setVisibility(View.VISIBLE);
    }

    private void onMoreClick(View v) {
        HotsActivity.start(activity, cityList);
    }

    /**
     * Logs SY54 and the city name and opens the city behind the tap animation; the second and
     * third handlers do the same for their own container.
     */
    private void onFirstCityClick(RelativeLayout rlBig, HomePageLocalModel.HotCityListBean model, String cityName, View v) {
        AnalyticsUtils.trackEventAsync("SY54");
        ViewAnimationUtils.runWithAnimation(activity, rlBig, () -> openFirstCity(model));
        AnalyticsEvents.trackInTheHotClick(cityName);
    }

    /**
     * All three open methods start the same city page with the tapped model.
     */
    private void openFirstCity(HomePageLocalModel.HotCityListBean model) {
        HotCurrentActivity.startFromHotCity(activity, model);
    }

    private void onSecondCityClick(RelativeLayout rlSm1, HomePageLocalModel.HotCityListBean model, String cityName, View v) {
        AnalyticsUtils.trackEventAsync("SY54");
        ViewAnimationUtils.runWithAnimation(activity, rlSm1, () -> openSecondCity(model));
        AnalyticsEvents.trackInTheHotClick(cityName);
    }

    private void openSecondCity(HomePageLocalModel.HotCityListBean model) {
        HotCurrentActivity.startFromHotCity(activity, model);
    }

    private void onThirdCityClick(RelativeLayout rlSm2, HomePageLocalModel.HotCityListBean model, String cityName, View v) {
        AnalyticsUtils.trackEventAsync("SY54");
        ViewAnimationUtils.runWithAnimation(activity, rlSm2, () -> openThirdCity(model));
        AnalyticsEvents.trackInTheHotClick(cityName);
    }

    private void openThirdCity(HomePageLocalModel.HotCityListBean model) {
        HotCurrentActivity.startFromHotCity(activity, model);
    }

    /**
     * A null or empty list still replaces cityList but leaves displayCities untouched. Example:
     * with 8 cities, displayCities keeps indexes 0 to 5 while the more link gets all 8; 4 cities
     * are copied whole.
     */
    public void setCities(List<HomePageLocalModel.HotCityListBean> cities) {
        cityList = cities;
        if (ListUtils.isNotEmpty(cities)) {
            //热门最初显示6个
            displayCities.clear();
            if (cities.size() >= 6) {
                for (int i = 0; i <= 5; i++) {
                    displayCities.add(cities.get(i));
                }
            } else {
                displayCities.addAll(cities);
            }
        }
        // Rebinds the row; in list mode the existing inner adapter then receives displayCities
        // through replaceData.
        notifyDataSetChanged();
    }
}
