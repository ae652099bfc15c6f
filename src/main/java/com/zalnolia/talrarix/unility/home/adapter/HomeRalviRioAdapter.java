/*
 * Shows an image entry in a vlayout linear section for each string in its data list; the strings
 * themselves are never read. A tap on the image routes through AirRouter with RouterModel 230,
 * starting from the activity that ILayout.findAirActivity finds for the adapter's context.
 */
package com.zalnolia.talrarix.unility.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.talrarix.base.air.AirRouter;
import com.talrarix.base.model.router.RouterModel;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.adapter.BaseDelegateAdapter;
import com.zalnolia.talrarix.common.widget.layout.ILayout;

import java.util.List;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

public class HomeRalviRioAdapter extends BaseDelegateAdapter<String> {
    public HomeRalviRioAdapter(Context context, List<String> data) {
        super(context, new LinearLayoutHelper(), R.layout.item_home_enjoy_flying, data);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ((ImageView) holder.getView(R.id.iv_home_ensure)).setOnClickListener(this::onRalviRioClick);
    }

    private void onRalviRioClick(View v) {
        // Both the position and the tapped view are ignored, so every item leads to the same
        // route.
        AirRouter.route(ILayout.findAirActivity(context), new RouterModel(230));
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports view type 18.
        return 18;
    }
}
