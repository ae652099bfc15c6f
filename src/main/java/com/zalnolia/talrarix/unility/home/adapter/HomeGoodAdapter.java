/*
 * Shows each goods entry of the home page data as a row with its name, its price followed by the
 * home_point string, and an image loaded from goodsImageServer. A tap runs an animation on the
 * row, then logs two analytics events and opens the goods URL in a web view activity.
 */
package com.zalnolia.talrarix.unility.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.adapter.BaseDelegateAdapter;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ViewAnimationUtils;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.home.HomePageExtraModel;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import app.imageload.ImageLoader;

import java.util.List;

import com.alibaba.android.vlayout.LayoutHelper;

public class HomeGoodAdapter extends BaseDelegateAdapter<HomePageExtraModel.GoodsListBean> {

    public HomeGoodAdapter(Context context, LayoutHelper layoutHelper, List<HomePageExtraModel.GoodsListBean> data) {
        super(context, layoutHelper, R.layout.item_home_good, data);
    }

    /**
     * Every position gets view type 14, set apart from the 12, 13 and 16 returned by the other
     * adapters here.
     */
    @Override
    public int getItemViewType(int position) {
        return 14;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ImageView image = holder.getView(R.id.iv_icon);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvPrice = holder.getView(R.id.tv_price);

        final HomePageExtraModel.GoodsListBean goodsModel = getItem(position);
        tvName.setText(StringUtils2.toSafeString(goodsModel.goodsName));
        tvPrice.setText(StringUtils2.toSafeString(goodsModel.goodsStorePriceInterval) + context.getString(R.string.home_point));
        ImageLoader.getInstance().loadPlain(context, goodsModel.goodsImageServer, image);

        // The listener is reset on each bind, so a recycled row always opens the item it currently
        // shows.
        holder.itemView.setOnClickListener(v -> onGoodsClick(holder, goodsModel, v));
    }

    private void onGoodsClick(BaseViewHolder holder, HomePageExtraModel.GoodsListBean goodsModel, View v) {
        // Casts context to Activity, so this adapter must be built with an Activity context or a
        // tap throws ClassCastException.
        ViewAnimationUtils.runWithAnimation((Activity) context, holder.itemView, () -> openGoodsDetail(goodsModel));
    }

    private void openGoodsDetail(HomePageExtraModel.GoodsListBean goodsModel) {
        AnalyticsUtils.trackEventAsync("SY60");
        trackGoods(goodsModel);
        WebViewModel model = new WebViewModel(StringUtils2.toSafeString(goodsModel.goodsUrl), true);
        WebViewActivity.start(context, model);
    }

    private void trackGoods(HomePageExtraModel.GoodsListBean goodsModel) {
        // Builds the label from the raw fields rather than through toSafeString, e.g. name Tea and
        // price 100 give A::Tea_B::100.
        String name = "A::" + goodsModel.goodsName;
        String jf = "_B::" + goodsModel.goodsStorePriceInterval;
        AnalyticsEvents.trackCommodityRecommendationClick(name + jf);
    }
}
