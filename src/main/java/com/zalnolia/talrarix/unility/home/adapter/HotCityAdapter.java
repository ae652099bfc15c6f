/*
 * Shows hot destination cities as a sectioned list, where header rows carry a section title and
 * item rows carry a city image and name. The adapter holds the hosting activity so a tap can play
 * the item's animation and then open that city's detail screen, with two analytics events recorded
 * along the way.
 */
package com.zalnolia.talrarix.unility.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ViewAnimationUtils;
import com.talrarix.base.common.ui.imageview.ShapeImageView;
import com.zalnolia.talrarix.model.home.HomePageLocalModel;
import com.zalnolia.talrarix.unility.home.activity.HotCurrentActivity;

import app.imageload.ImageLoader;

import java.util.List;

public class HotCityAdapter extends BaseSectionQuickAdapter<HomePageLocalModel.HotCityListBean, BaseViewHolder> {

    /**
     * Used both to run the tap animation and as the context for starting the next screen.
     */
    private final AppCompatActivity activity;

    public HotCityAdapter(AppCompatActivity activity, @Nullable List<HomePageLocalModel.HotCityListBean> data) {
        // The first layout is for city rows and the second for the section header rows filled by
        // convertHead.
        super(R.layout.item_hot_city,R.layout.item_hot_city_header, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePageLocalModel.HotCityListBean item) {
        ShapeImageView civHotCity = helper.getView(R.id.civ_hot_city);
        TextView tvHotCityName = helper.getView(R.id.tv_hot_city_name);
        // The same display name is reused by the tap handler's analytics call.
        final String cityName = StringUtils2.toSafeString(item.CITY_NAME);
        ImageLoader.getInstance().loadSimple(mContext, StringUtils2.toSafeString(item.IMG_URL), civHotCity);
        tvHotCityName.setText(cityName);
        helper.itemView.setOnClickListener(view -> onItemClick(helper, item, cityName, view));
    }

    private void onItemClick(BaseViewHolder helper, HomePageLocalModel.HotCityListBean item, String cityName, View v) {
        AnalyticsUtils.trackEventAsync("SY54");
        // Navigation happens only inside the callback given to runAfterAnimation, so the next
        // screen opens through the animation helper; the hot-click event below is issued right
        // after scheduling it.
        ViewAnimationUtils.runAfterAnimation(activity, helper.itemView, () -> openCurrentActivity(item));
        AnalyticsEvents.trackInTheHotClick(cityName);
    }

    private void openCurrentActivity(HomePageLocalModel.HotCityListBean item) {
        HotCurrentActivity.startFromHotCity(activity, item);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, HomePageLocalModel.HotCityListBean item) {
        helper.setText(R.id.tv_title, item.header);
    }
}
