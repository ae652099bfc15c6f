/*
 * Builds the home page banner block as a single item in a vlayout linear section. onBindViewHolder
 * sizes the slots from the screen width and the banner count, then binds each banner into its slot
 * through bindBannerItem. A tap plays a click animation, then onBannerClick records analytics and
 * either opens the banner through openBannerLink in a WebViewActivity or starts login for a
 * result. setBanners swaps the list and redraws, so the item count and the slot layout follow the
 * new size.
 */
package com.zalnolia.talrarix.unility.home.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.adapter.BaseDelegateAdapter;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.UrlBuilder;
import com.zalnolia.talrarix.common.utils.ViewAnimationUtils;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.home.HomePageLocalModel;
import com.zalnolia.talrarix.personcenter.login.activity.LoginActivity;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import app.imageload.ImageLoader;
import app.user.UserSession;

import java.util.List;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

/**
 * <p>
 * 首页-广告区域
 *
 */

public class HomeAreaAdapter extends BaseDelegateAdapter {
    /**
     * Used for the screen width, login for a result and URL building. The base adapter's context
     * is used for image loading, the click animation and starting the web view.
     */
    private final AppCompatActivity activity;
    /**
     * Replaced by setBanners. Its size is read on every count and bind, so an empty list gives no
     * item and bind never runs.
     */
    private List<HomePageLocalModel.BannerListBean> banners;

    public HomeAreaAdapter(AppCompatActivity activity, List<HomePageLocalModel.BannerListBean> banners) {
        super(activity, new LinearLayoutHelper(), R.layout.item_home_area, banners);
        this.banners = banners;
        this.activity = activity;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports view type 15.
        return 15;
    }

    @Override
    public int getItemCount() {
        // One item holds all banners, so the count is 1 or 0, never the number of banners.
        return ListUtils.isNotEmpty(banners) ? 1 : 0;
    }

    public void setBanners(List<HomePageLocalModel.BannerListBean> banners) {
        this.banners = banners;
        // A full redraw is needed because both the count and the slot layout depend on the list.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        RelativeLayout rl_center = (RelativeLayout) holder.getView(R.id.rl_center);
        ImageView iv_center = (ImageView) holder.getView(R.id.iv_center);
        TextView tv_center = (TextView) holder.getView(R.id.tv_center);

        ImageView iv_center_right_top = (ImageView) holder.getView(R.id.iv_center_right_top);
        TextView tv_center_right_top = (TextView) holder.getView(R.id.tv_center_right_top);
        RelativeLayout rl_center_right_top = (RelativeLayout) holder.getView(R.id.rl_center_right_top);

        ImageView iv_center_right_middle_right = (ImageView) holder.getView(R.id.iv_center_right_middle_right);
        TextView tv_center_right_middle_right = (TextView) holder.getView(R.id.tv_center_right_middle_right);
        RelativeLayout rl_center_right_middle_right = (RelativeLayout) holder.getView(R.id.rl_center_right_middle_right);

        ImageView iv_center_right_bottom = (ImageView) holder.getView(R.id.iv_center_right_bottom);
        TextView tv_center_right_bottom = (TextView) holder.getView(R.id.tv_center_right_bottom);
        RelativeLayout rl_center_right_bottom = (RelativeLayout) holder.getView(R.id.rl_center_right_bottom);

        RelativeLayout rl_right_bottom_wrap = (RelativeLayout) holder.getView(R.id.rl_right_bottom_wrap);
        TextView label0 = holder.getView(R.id.tv_promotion_label_0);
        TextView label1 = holder.getView(R.id.tv_promotion_label_1);
        TextView label2 = holder.getView(R.id.tv_promotion_label_2);
        TextView label3 = holder.getView(R.id.tv_promotion_label_3);

        // The base height is half the real screen width; a 1080px wide screen gives 540.
        int centerHeight = DeviceUtils.getRealScreenWidth(activity) / 2;
        // With one banner, the center gets the full base height. The middle-right slot and the
        // right-side wrap are hidden, leaving only the center.
        if (banners.size() == 1) {
            rl_center.getLayoutParams().height = centerHeight;
            rl_center_right_middle_right.setVisibility(View.GONE);
            rl_right_bottom_wrap.setVisibility(View.GONE);
        } else if (banners.size() == 2) {
            centerHeight = centerHeight - DensityUtils2.dp2px(10);
            rl_center.getLayoutParams().height = centerHeight / 2;
            rl_center_right_top.getLayoutParams().height = centerHeight / 2;

            rl_center_right_middle_right.setVisibility(View.GONE);
            rl_center_right_top.setVisibility(View.VISIBLE);
            rl_center_right_bottom.setVisibility(View.GONE);
            rl_right_bottom_wrap.setVisibility(View.VISIBLE);
        } else if (banners.size() == 3) {
            rl_center.getLayoutParams().height = centerHeight;
            rl_center_right_top.getLayoutParams().height = (centerHeight - DensityUtils2.dp2px(10)) / 2;
            rl_center_right_bottom.getLayoutParams().height = (centerHeight - DensityUtils2.dp2px(10)) / 2;

            rl_center_right_middle_right.setVisibility(View.GONE);
            rl_center_right_top.setVisibility(View.VISIBLE);
            rl_center_right_bottom.setVisibility(View.VISIBLE);
            rl_right_bottom_wrap.setVisibility(View.VISIBLE);
        } else {
            rl_center.getLayoutParams().height = centerHeight - DensityUtils2.dp2px(10);
            rl_center_right_middle_right.getLayoutParams().height = (centerHeight - DensityUtils2.dp2px(10)) / 2;
            rl_center_right_top.getLayoutParams().height = (centerHeight - DensityUtils2.dp2px(10)) / 2;
            rl_center_right_bottom.getLayoutParams().height = centerHeight - DensityUtils2.dp2px(10);

            rl_center_right_middle_right.setVisibility(View.VISIBLE);
            rl_center_right_top.setVisibility(View.VISIBLE);
            rl_center_right_bottom.setVisibility(View.VISIBLE);
            rl_right_bottom_wrap.setVisibility(View.VISIBLE);
        }

        // Slot for each index: 0 goes to center, using the large image with 3 or more banners and
        // the small image otherwise. With 4 or more banners, 1 is middle-right, 2 is right-top and
        // 3 is right-bottom with the large image. Otherwise 1 is right-top and 2 is right-bottom.
        // Indexes from 4 on are never bound.
        for (int i = 0; i < banners.size(); i++) {
            HomePageLocalModel.BannerListBean bean = banners.get(i);
            if (i == 0) {//center
                // The center image is the large one only when there are at least three banners;
                // with exactly two, the small image is used.
                String imgUrl = banners.size() >= 3 ? StringUtils2.toSafeString(bean.HOME_PAGE_IMG_L) : StringUtils2.toSafeString(bean.HOME_PAGE_IMG_S);
                bindBannerItem(bean, iv_center, tv_center, rl_center, label0, imgUrl);

            } else if (i == 1) {
                // Labels are paired with slots, not indexes: label0 center, label1 right-top,
                // label2 middle-right, label3 right-bottom. Each slot keeps its own sign-up label
                // whichever banner lands there.
                if (banners.size() >= 4) {//center_right_middle_right
                    bindBannerItem(bean, iv_center_right_middle_right, tv_center_right_middle_right, rl_center_right_middle_right,
                            label2, StringUtils2.toSafeString(bean.HOME_PAGE_IMG_S));
                } else {//center_right_top
                    bindBannerItem(bean, iv_center_right_top, tv_center_right_top, rl_center_right_top,
                            label1, StringUtils2.toSafeString(bean.HOME_PAGE_IMG_S));
                }
            } else if (i == 2) {
                if (banners.size() >= 4) {//center_right_top
                    bindBannerItem(bean, iv_center_right_top, tv_center_right_top, rl_center_right_top,
                            label1, StringUtils2.toSafeString(bean.HOME_PAGE_IMG_S));
                } else {//center_right_bottom
                    bindBannerItem(bean, iv_center_right_bottom, tv_center_right_bottom, rl_center_right_bottom,
                            label3, StringUtils2.toSafeString(bean.HOME_PAGE_IMG_S));
                }
            } else if (i == 3) {//center_right_bottom
                bindBannerItem(bean, iv_center_right_bottom, tv_center_right_bottom, rl_center_right_bottom,
                        label3, StringUtils2.toSafeString(bean.HOME_PAGE_IMG_L));

            }
        }
    }

    /**
     * Serves every slot. It loads the given image with 5dp rounding, sets the banner title and
     * attaches the click handler. The label shows only when IF_SIGN_UP equals "1".
     */
    private void bindBannerItem(HomePageLocalModel.BannerListBean bean, ImageView iv_center, TextView tv_center,
                                RelativeLayout rl_center, TextView label0, String banner) {
        ImageLoader.getInstance().loadRounded(context, banner, iv_center, DensityUtils2.dp2px(5));
        tv_center.setText(StringUtils2.toSafeString(bean.HOME_PAGE_TITLE));
        // The listener captures this bean, so a tap acts on the banner bound when the listener was
        // set.
        rl_center.setOnClickListener(v -> onBannerItemClick(rl_center, bean, v));
        label0.setVisibility(TextHelper.isEqual(bean.IF_SIGN_UP, "1") ? View.VISIBLE : View.GONE);
    }

    private void onBannerItemClick(RelativeLayout rl_center, HomePageLocalModel.BannerListBean bean, View v) {
        // The banner action runs as the callback after the click animation, not at the moment of
        // the tap. The cast requires the adapter's context to be an Activity.
        ViewAnimationUtils.playClickAnimation((Activity) context, rl_center,
                () -> onBannerClick(bean));
    }

    private void onBannerClick(HomePageLocalModel.BannerListBean bean) {
        // The event is sent before the login check, so every tap is counted, including taps that
        // lead to login.
        AnalyticsUtils.trackEventAsync("SY55");
        String url = StringUtils2.toSafeString(bean.ORIGINAL_ADDRESS);
        String params = StringUtils2.toSafeString(bean.JUMP_PARAMS);
        // Records the banner's address under a fixed prefix.
        AnalyticsEvents.trackActivityClick("$活动：" + url);
        // Banners without JUMP_PARAMS open for everyone. Banners with params need a logged-in
        // session; without one, login starts for a result and the banner is not opened.
        if (TextHelper.isBlankOrNull(params) || UserSession.isLogin()) {
            openBannerLink(bean);
        } else {
            LoginActivity.startLoginForResult(activity);
        }
    }

    private void openBannerLink(HomePageLocalModel.BannerListBean bean) {
        String url;
        String params = StringUtils2.toSafeString(bean.ORIGINAL_ADDRESS);
        // The final URL is built from ORIGINAL_ADDRESS, JUMP_PARAMS and the current user info
        // through UrlBuilder.
        url = UrlBuilder.withUserParams(
                activity,
                params,
                StringUtils2.toSafeString(bean.JUMP_PARAMS),
                UserSession.getUserInfo());
        WebViewModel model = new WebViewModel(url, true);
        WebViewActivity.start(context, model);
    }
}
