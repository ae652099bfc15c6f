/*
 * Provides one full-width home row whose height the caller can change, which can show an exposure
 * ad image for a limited time. showExposure stores the image, parses its show_second into
 * countdown and schedules resetCountdown after that many seconds. The reset clears countdown and
 * rebinds, which hides the image. A tap on the row goes to onBackgroundClick; a tap on the image
 * hides it and goes to onExposureClick.
 */
package com.zalnolia.talrarix.unility.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.adapter.BaseDelegateAdapter;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.model.home.HomePageLocalModel;

import app.imageload.ImageLoader;
import app.network.rx.RxTaskHelper;

import serviceitem.OnServiceItemClickListener;

import java.util.Arrays;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

public class HomeTransViewAdapter extends BaseDelegateAdapter {
    private final OnServiceItemClickListener listener;
    /**
     * Seconds the ad stays visible; any nonzero value makes onBindViewHolder show the image.
     */
    public int countdown = 0;
    /**
     * Never cleared once set to a non-null bean, so after that showExposure's guard fails on every
     * later call.
     */
    HomePageLocalModel.ExposureimagesBean exposureImage;
    private int mViewHeight = 0;

    public HomeTransViewAdapter(Context context, int height, OnServiceItemClickListener listener) {
        // A single dummy item makes this row always present.
        super(context, new LinearLayoutHelper(), R.layout.item_home_vlayout_trans, Arrays.asList(0));
        mViewHeight = height;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {
        // -1 is MATCH_PARENT for the width. The height is reapplied on every bind, so a
        // setViewHeight change takes effect at the next rebind.
        baseViewHolder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(new VirtualLayoutManager.LayoutParams(-1, mViewHeight)));
        baseViewHolder.itemView.setOnClickListener(this::onTransClick);
        if (countdown != 0 && exposureImage != null) {
            baseViewHolder.getView(R.id.iv_ad).setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadSimple(context, exposureImage.image_url, (ImageView) baseViewHolder.getView(R.id.iv_ad));
        } else {
            baseViewHolder.getView(R.id.iv_ad).setVisibility(View.GONE);
        }
        // The image listener is reattached on each bind with the current holder, so the tap hides
        // this row's image.
        baseViewHolder.getView(R.id.iv_ad).setOnClickListener(v -> onTransClose(baseViewHolder, v));
    }

    @Override
    public int getItemViewType(int position) {
        return 17;
    }

    private void onTransClick(View v) {
        AnalyticsUtils.trackEventAsync("SY23");
        if (listener != null) {
            listener.onBackgroundClick();
        }
    }

    private void onTransClose(BaseViewHolder baseViewHolder, View v) {
        baseViewHolder.getView(R.id.iv_ad).setVisibility(View.GONE);
        if (listener != null) {
            listener.onExposureClick();
        }
    }

    /**
     * The Long parameter only fits the callback shape of subscribeAfterSeconds; its value is
     * ignored.
     */
    private void resetCountdown(Long time) throws Exception {
        countdown = 0;
        notifyDataSetChanged();
    }

    public void setViewHeight(int height) {
        Log.e("MyLog", "viewHeight===" + height + "===mViewHeight====" + mViewHeight);
        // The row is rebound only when the height actually changes.
        if (height != mViewHeight) {
            mViewHeight = height;
            notifyDataSetChanged();
        }
    }

    public void showExposure(int height, HomePageLocalModel.ExposureimagesBean exposureImage) {
        if (countdown == 0 && this.exposureImage == null) {
            mViewHeight = height;
            this.exposureImage = exposureImage;
            try {
                // "5" gives a 5-second timer. "0" gives no timer and no image. A negative number
                // shows the image with no timer. A non-numeric value lands in the catch with
                // countdown 0.
                countdown = Integer.parseInt(exposureImage.show_second);
                if (countdown >= 1) {
                    // The context is cast to Activity for the delayed task, so the adapter needs
                    // an Activity context.
                    RxTaskHelper.subscribeAfterSeconds((Activity) context, countdown, this::resetCountdown);
                }
                notifyDataSetChanged();
            } catch (Exception ignored) {
                countdown = 0;//解析异常，广告不展示了
                notifyDataSetChanged();
            }
        }
    }
}
