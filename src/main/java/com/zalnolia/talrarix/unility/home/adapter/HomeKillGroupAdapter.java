/*
 * Binds one home-page card that shows either a group-buy promotion or a flash sale, with one or
 * two products taken from the model's bean list. A non-blank tuanCount marks the card as
 * group-buy, and the same test is made again when a click opens a page. A flash sale runs a
 * per-second countdown whose subscription is kept in one field, so each new flash-sale bind
 * cancels the previous timer. Clicks on either product container log analytics only at adapter
 * position 1. They then open either the web group-buy list or the flash-sale activity after a
 * delay.
 */
package com.zalnolia.talrarix.unility.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.adapter.BaseDelegateAdapter;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.ObservableUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.TimeFormatUtils;
import com.zalnolia.talrarix.find.kill_second.activity.AldaTraActivity;
import com.zalnolia.talrarix.model.home.HomeKillGroupModel;
import com.zalnolia.talrarix.model.home.HomePageLocalModel;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import app.imageload.ImageLoader;
import app.network.rx.RxTaskHelper;
import app.network.rx.RxTransformers;

import io.reactivex.observers.DisposableObserver;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

import com.alibaba.android.vlayout.LayoutHelper;

/**
 * 首页秒杀拼团adapter
 */
public class HomeKillGroupAdapter extends BaseDelegateAdapter<HomeKillGroupModel> {

    private AppCompatActivity activity;
    /**
     * Holds the single countdown for the whole adapter. Each flash-sale bind disposes it, if it is
     * still live, before replacing it, so at most one timer from this field updates a label at a
     * time.
     */
    private DisposableObserver<Long> countdownDisposable;

    public HomeKillGroupAdapter(AppCompatActivity activity, LayoutHelper layoutHelper, List<HomeKillGroupModel> killGroupModels) {
        super(activity, layoutHelper, R.layout.item_home_kill_group, killGroupModels);
        this.activity = activity;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the same fixed view type, so RecyclerView recycles all items of
        // this adapter as one kind of view.
        return 5;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ImageView ivProductImg1 = holder.getView(R.id.iv_product_img_1);
        TextView tvProductName1 = holder.getView(R.id.tv_product_name_1);
        TextView tvProductPrice1 = holder.getView(R.id.tv_product_price_1);
        TextView tvTagStatus1 = holder.getView(R.id.tv_tag_status_1);
        TextView tvCountdown = holder.getView(R.id.tv_countdown);
        TextView tvTg1 = holder.getView(R.id.tv_tg_1);
        TextView tvTotalBooking1 = holder.getView(R.id.tv_total_booking_1);
        ImageView ivProductImg2 = holder.getView(R.id.iv_product_img_2);
        TextView tvTg2 = holder.getView(R.id.tv_tg_2);
        TextView tvProductName2 = holder.getView(R.id.tv_product_name_2);
        TextView tvProductPrice2 = holder.getView(R.id.tv_product_price_2);
        RelativeLayout rlContainer1 = holder.getView(R.id.rl_container_1);
        RelativeLayout rlContainer2 = holder.getView(R.id.rl_container_2);

        HomeKillGroupModel killGroupModel = getItem(position);
        String tuanCount = killGroupModel.tuanCount;
        List<HomePageLocalModel.SeckillGroupInfoBean.GroupKillBean> groupKillBeans = killGroupModel.mGroupKillBeans;
        // get(0) needs at least one bean, and an empty list throws IndexOutOfBoundsException here.
        // With two or more beans the second container is filled, and beans past index 1 are never
        // shown.
        final HomePageLocalModel.SeckillGroupInfoBean.GroupKillBean groupKillBean1 = groupKillBeans.get(0);
        boolean isContainerLeft = groupKillBeans.size() >= 2;

        // 设置状态和已有预定数
        boolean isGroup = !TextHelper.isBlankOrNull(tuanCount);
        // Each branch sets the tag text, colour and background, plus the visibility of the booking
        // count and the countdown. A recycled holder may still carry the other mode's styling, so
        // none of these can be left unset.
        if (isGroup) {
            tvTagStatus1.setText(context.getString(R.string.home_promotion));
            // The international label is shown only when TextHelper.contentEquals3 matches the
            // first bean's INTERNATIONAL_FLAG against "2"; any other result shows the domestic
            // label.
            if (TextHelper.contentEquals3(groupKillBean1.INTERNATIONAL_FLAG, "2")) {
                tvTg1.setText(context.getString(R.string.str_inter_flight));
            } else {
                tvTg1.setText(context.getString(R.string.domestic_air));
            }
            tvTg1.setTextColor(ContextCompat.getColor(context, R.color.color_065DD6));
            tvTg1.setBackgroundResource(R.drawable.bg_kill_group);
            tvTotalBooking1.setText(StringUtils2.toSafeString(killGroupModel.tuanCount));
            tvTotalBooking1.setVisibility(View.VISIBLE);
            tvCountdown.setVisibility(View.INVISIBLE);
        } else {
            // 秒杀：显示倒计时
            tvTagStatus1.setText(context.getString(R.string.str_time_flash_sale));
            tvTg1.setText(context.getString(R.string.str_spike));
            tvTg1.setTextColor(ContextCompat.getColor(context, R.color.color_FF1510));
            tvTg1.setBackgroundResource(R.drawable.bg_kill_retangle);
            // The value is counted in seconds, since the timer below subtracts one per second.
            // Long.parseLong throws NumberFormatException if the text returned by toDisplayNumber
            // is not a plain integer.
            long countdown = Long.parseLong(StringUtils2.toDisplayNumber(killGroupModel.countdown));
            if (countdown > 0) {
                // Writes the starting value at once, so the label is filled on bind rather than
                // waiting for the subscription.
                tvCountdown.setText(TimeFormatUtils.formatDuration(countdown, context));
                if (countdownDisposable != null && !countdownDisposable.isDisposed()) countdownDisposable.dispose();
                // intervalRange emits countdown + 1 values, 0 through countdown: the first with no
                // delay, then one per second. Mapping each value to countdown - aLong makes the
                // label count down; for countdown = 3 it shows 3, 2, 1, 0 and then completes.
                countdownDisposable = Observable
                        .intervalRange(0, countdown + 1, 0, 1, TimeUnit.SECONDS)
                        .map(aLong -> countdown - aLong)
                        .compose(RxTransformers.defaultObservableTransformer())
                        .subscribeWith(new DisposableObserver<Long>() {
                            @Override
                            public void onNext(Long aLong) {
                                // The observer holds this holder's tvCountdown, so whichever label
                                // was bound last keeps receiving updates until the subscription is
                                // disposed.
                                tvCountdown.setText(TimeFormatUtils.formatDuration(aLong, activity));
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {
                                tvCountdown.setVisibility(View.VISIBLE);
                            }
                        });
                // Also registers the subscription with ObservableUtils under the activity, in
                // addition to keeping it in the field.
                ObservableUtils.addDisposable(activity, countdownDisposable);
                tvCountdown.setVisibility(View.VISIBLE);
            } else {
                // A zero or negative countdown hides the label with GONE, which frees its space.
                // The group-buy branch uses INVISIBLE instead, which keeps the space.
                tvCountdown.setVisibility(View.GONE);
            }
            tvTotalBooking1.setVisibility(View.GONE);
        }

        // The image address is a fixed host prefix followed by the bean's IMAGE_URL. A null
        // IMAGE_URL becomes the text "null" through string concatenation.
        ImageLoader.getInstance().loadPlain(context, "https://app.example:9062" + groupKillBean1.IMAGE_URL, ivProductImg1);
        // The combined name-and-price label is used only when this card has two products and the
        // adapter holds at least two items. Otherwise the name and the price go to separate
        // TextViews.
        boolean isItemWrap = isContainerLeft && getItemCount() >= 2;
        String dst = StringUtils2.toSafeString(groupKillBean1.DST);
        // The destination code becomes a display name through the app config's airport lookup. The
        // same dst is later passed to both click handlers.
        String dstName = AppConfigHolder.getAppConfig().getAirportName(dst);
        // English puts the from-text first, giving from + currency + price. Other locales give
        // currency + price + from.
        String strPrice = LocaleUtils.isEnglishLocale() ?

                context.getString(R.string.tv_from) +
                        context.getString(R.string.renminbi) + StringUtils2.toSafeString(groupKillBean1.PRODUCT_PRICE_DES) :
                context.getString(R.string.renminbi) + StringUtils2.toSafeString(groupKillBean1.PRODUCT_PRICE_DES) +
                        context.getString(R.string.tv_from);
        // The wrapped form builds one label: a circular tag drawable, the destination name, a line
        // break and the price, with setRelativeSize(0.8f) applied after the price. The separate
        // price view is cleared so a recycled holder shows no stale price.
        if (isItemWrap) {
            CharSequence name = TextBuilderUtils.fromSequence(" ")
                    .setImageCircle(true)
                    .setDrawableRes(R.drawable.shape_kill_address_tag, true)
                    .setText(" " + dstName)
                    .setText("\n")
                    .setText(strPrice)
                    .setRelativeSize(0.8f)
                    .build();
            tvProductName1.setText(name);
            tvProductPrice1.setText("");
        } else {
            CharSequence name = TextBuilderUtils.fromSequence(" ")
                    .setImageCircle(true)
                    .setDrawableRes(R.drawable.shape_kill_address_tag, true)
                    .setText(" " + dstName)
                    .build();
            tvProductName1.setText(name);
            tvProductPrice1.setText(strPrice);
        }
        // The second product repeats the first product's name, price and image logic with its own
        // bean. Its tag still follows the card-level tuanCount test.
        if (isContainerLeft) {
            final HomePageLocalModel.SeckillGroupInfoBean.GroupKillBean groupKillBean2 = groupKillBeans.get(1);
            String dst2 = StringUtils2.toSafeString(groupKillBean2.DST);
            String dstName2 = AppConfigHolder.getAppConfig().getAirportName(dst2);
            String strPrice2 = LocaleUtils.isEnglishLocale() ?

                    context.getString(R.string.tv_from) +
                            context.getString(R.string.renminbi) + StringUtils2.toSafeString(groupKillBean2.PRODUCT_PRICE_DES) :
                    context.getString(R.string.renminbi) + StringUtils2.toSafeString(groupKillBean2.PRODUCT_PRICE_DES) +
                            context.getString(R.string.tv_from);
            if (isItemWrap) {
                CharSequence name2 = TextBuilderUtils.fromSequence(" ")
                        .setImageCircle(true)
                        .setDrawableRes(R.drawable.shape_kill_address_tag, true)
                        .setText(" " + dstName2)
                        .setText("\n")
                        .setText(strPrice2)
                        .setRelativeSize(0.8f)
                        .build();
                tvProductName2.setText(name2);
                tvProductPrice2.setText("");
            } else {
                CharSequence name2 = TextBuilderUtils.fromSequence(" ")
                        .setImageCircle(true)
                        .setDrawableRes(R.drawable.shape_kill_address_tag, true)
                        .setText(" " + dstName2)
                        .build();
                tvProductName2.setText(name2);
                tvProductPrice2.setText(strPrice2);
            }
            ImageLoader.getInstance().loadPlain(context, "https://app.example:9062" + groupKillBean2.IMAGE_URL, ivProductImg2);
            // 设置tag
            if (!TextHelper.isBlankOrNull(killGroupModel.tuanCount)) {
                tvTg2.setTextColor(ContextCompat.getColor(context, R.color.color_065DD6));
                tvTg2.setBackgroundResource(R.drawable.bg_kill_group);
                if (TextHelper.contentEquals3(groupKillBean2.INTERNATIONAL_FLAG, "2")) {
                    tvTg2.setText(context.getString(R.string.str_inter_flight));
                } else {
                    tvTg2.setText(context.getString(R.string.domestic_air));
                }
            } else {
                tvTg2.setText(context.getString(R.string.str_spike));
                tvTg2.setTextColor(ContextCompat.getColor(context, R.color.color_FF1510));
                tvTg2.setBackgroundResource(R.drawable.bg_kill_retangle);
            }
            rlContainer2.setVisibility(View.VISIBLE);
            // The dst passed here is the first bean's destination, not groupKillBean2's.
            rlContainer2.setOnClickListener(v -> onSecondGroupClick(position, dst, tuanCount, groupKillBean2, v));
        } else {
            // With only one bean the container is GONE, and a GONE view receives no clicks, so a
            // listener left from an earlier bind cannot fire.
            rlContainer2.setVisibility(View.GONE);
        }
        rlContainer1.setOnClickListener(v -> onFirstGroupClick(position, dst, tuanCount, groupKillBean1, v));
    }

    /**
     * The second-product event is logged only when this card is at adapter position 1. At any
     * position the click still goes on to open the page.
     */
    private void onSecondGroupClick(int position, String dst, String tuanCount, HomePageLocalModel.SeckillGroupInfoBean.GroupKillBean groupKillBean2, View v) {
        if (position == 1) {
            AnalyticsUtils.trackEventAsync("SY39");
            AnalyticsEvents.trackHomeGroupBuyingClick(dst);
        }
        jumpToGroupProduct(tuanCount, groupKillBean2.PRODUCT_ID, groupKillBean2.ACTIVITY_ID);
    }

    /**
     * Same rule as the second product, with a different event key.
     */
    private void onFirstGroupClick(int position, String dst, String tuanCount, HomePageLocalModel.SeckillGroupInfoBean.GroupKillBean groupKillBean, View v) {
        if (position == 1) {
            AnalyticsUtils.trackEventAsync("SY38");
            AnalyticsEvents.trackHomeGroupBuyingClick(dst);
        }
        jumpToGroupProduct(tuanCount, groupKillBean.PRODUCT_ID, groupKillBean.ACTIVITY_ID);
    }

    private void jumpToGroupProduct(String tuanCount, String productId, String activityId) {
        // Hands openGroupPage to RxTaskHelper.subscribeAfterMillis with the activity and a 400 ms
        // delay. The emitted aLong is passed along, but openGroupPage does not read it.
        RxTaskHelper.subscribeAfterMillis(activity, 400, aLong -> openGroupPage(tuanCount, productId, activityId, aLong));
    }

    /**
     * 打开拼团或秒杀页面
     */
    private void openGroupPage(String tuanCount, String productId, String activityId, Long aLong) throws Exception {
        // Group-buy items open the web product list for productId. Flash sales open
        // AldaTraActivity for activityId.
        if (!TextHelper.isBlankOrNull(tuanCount)) {
            // 拼团
            AnalyticsUtils.trackEventAsync("TG1");
            AnalyticsUtils.trackEventWithValue("TGKEY1", "首页");
            // The address joins a fixed base, the country from LocaleUtils and productId as the
            // recproductId parameter. activityId is not read on this path, and productId is not
            // read on the flash-sale path.
            String url = "https://app.example/ac/c/invoke/groupBuy/productList@pg" + LocaleUtils.getCountry() +
                    "headerFlag=app&recproductId=" + productId;
            WebViewActivity.startWithUrl(context, url);
        } else {
            //秒杀
            AnalyticsUtils.trackEventAsync("MS1");
            AnalyticsUtils.trackEventWithValue("MSKEY1", "首页");
            AldaTraActivity.startWithActivityId(context, activityId);
        }
    }
}
