/*
 * Shows one tappable image per BfpInfoBean in a vlayout linear section. Binding loads the bean's
 * imgUrl into the image. A tap records analytics, then opens popUrl with the user id added as a
 * query parameter in a WebViewActivity.
 */
package com.zalnolia.talrarix.unility.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.adapter.BaseDelegateAdapter;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.home.HomePageLocalModel;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import app.imageload.ImageLoader;
import app.user.UserSession;

import java.util.List;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

public class HomeEnsureAdapter extends BaseDelegateAdapter<HomePageLocalModel.BfpInfoBean> {
    public HomeEnsureAdapter(Context context, List<HomePageLocalModel.BfpInfoBean> data) {
        super(context, new LinearLayoutHelper(), R.layout.item_home_ensure, data);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports view type 6.
        return 6;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        HomePageLocalModel.BfpInfoBean item = getItem(position);
        ImageView iv_home_ensure = (ImageView) holder.getView(R.id.iv_home_ensure);
        ImageLoader.getInstance().loadSimple(context, item.imgUrl, iv_home_ensure);
        // The listener captures the item at this position and is set again on each bind.
        iv_home_ensure.setOnClickListener(v -> onEnsureClick(item, v));
    }

    private void onEnsureClick(HomePageLocalModel.BfpInfoBean item, View v) {
        AnalyticsUtils.trackEventAsync("SY40");
        // The user id is joined by plain concatenation; for example, popUrl "/a" with user id 42
        // gives "/a?userId=42".
        String url = StringUtils2.toSafeString(item.popUrl) + "?userId=" + UserSession.getUserId();

        // Logs the built URL under a fixed prefix before the page opens.
        AnalyticsEvents.trackHealthInformationClick("疫情图片" + url);

        WebViewModel model = new WebViewModel(url, true);

        WebViewActivity.start(context, model);
    }
}
