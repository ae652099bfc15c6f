/*
 * Shows one snapshot image per item, loaded straight from the bean's imgUrl. Tapping the image
 * logs a home banner click and opens the snapshot square screen; the tap opens the same screen
 * whichever item is tapped.
 */
package com.zalnolia.talrarix.unility.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.adapter.BaseDelegateAdapter;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.find.snapshot.activity.SnapSquareActivity;
import com.zalnolia.talrarix.model.home.HomePageLocalModel;

import app.imageload.ImageLoader;

import java.util.List;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

public class HomeSnapAdapter extends BaseDelegateAdapter<HomePageLocalModel.BfpInfoBean> {

    public HomeSnapAdapter(Context context, List<HomePageLocalModel.BfpInfoBean> data) {
        super(context, new LinearLayoutHelper(), R.layout.item_home_snap, data);
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed view type shared by every position of this adapter.
        return 19;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        HomePageLocalModel.BfpInfoBean infoBean = getItem(position);
        ImageView ivDraw = holder.getView(R.id.iv_draw);
        // imgUrl is passed through without any host prefix, so it must already be a complete
        // address for the loader.
        ImageLoader.getInstance().loadPlain(context, infoBean.imgUrl, ivDraw);
        // The listener sits on the image only, not on the item view, and it does not use the
        // position or the bean.
        ivDraw.setOnClickListener(this::onSnapClick);
    }

    private void onSnapClick(View v) {
        AnalyticsEvents.trackHomeBannerClick();
        SnapSquareActivity.startSnapSquare(context);
    }
}
