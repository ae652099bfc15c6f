/*
 * Binds one row per benefit (name and logo) and opens a detail page on tap, passing a copy of the
 * whole list and the tapped benefit's name.
 */
package com.zalnolia.talrarix.personcenter.welnedor.adapter;

import android.view.View;
import android.widget.ImageView;

import app.imageload.ImageLoader;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.WelneDorEquityModel;
import com.zalnolia.talrarix.personcenter.welnedor.activity.WelneDorEquityDetailActivity;

import java.util.ArrayList;

public class WelneDorEquityAdapter extends CommonAdapter<WelneDorEquityModel> {

    @Override
    protected int getLayoutId3() {
        return R.layout.item_card_equity;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, WelneDorEquityModel item, int position) {
        holder.setText3(R.id.tv_title_name, item.NAME);
        ImageView imageView = holder.getView(R.id.iv_equity_logo);
        // A missing logo hides the image as INVISIBLE, so row height and alignment stay the same.
        if (!StringUtils.isEmptyOrNull(item.IMAGE)) {
            ImageLoader.getInstance().loadSimple(holder.getContext(), item.IMAGE, imageView);
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.INVISIBLE);
        }
        // Rebound on every bind so that a reused holder opens the item it now shows.
        holder.setItemOnClickListener(v -> openDetail(holder, item, v));
    }

    /**
     * Passes a snapshot of all benefits plus the tapped name, so the detail page gets the full
     * list and can tell which benefit was chosen.
     */
    private void openDetail(RecyclerHolder holder, WelneDorEquityModel item, View v) {
        WelneDorEquityDetailActivity.start(holder.getContext(), new ArrayList<>(getData()),
                item.NAME);
    }
}
