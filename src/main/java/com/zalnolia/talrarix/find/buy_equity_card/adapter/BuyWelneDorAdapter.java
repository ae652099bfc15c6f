/*
 * Binds banner-style equity card items into rows of item_buy_equity_card: an optional tag label, a
 * rounded image, a title and a "valid until" line. Taps on the image go through the adapter's
 * child-click listener rather than the row click listener.
 */
package com.zalnolia.talrarix.find.buy_equity_card.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.buy_equity_card.BuyWelneDorBannerItemModel;

import app.imageload.ImageLoader;

import java.util.List;

public class BuyWelneDorAdapter extends BaseQuickAdapter<BuyWelneDorBannerItemModel, BaseViewHolder> {
    public BuyWelneDorAdapter(@Nullable List<BuyWelneDorBannerItemModel> data) {
        super(R.layout.item_buy_equity_card, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyWelneDorBannerItemModel item) {
        ImageView iv_item = helper.getView(R.id.iv_item);
        TextView tv_item = helper.getView(R.id.tv_item);
        TextView tv_item_title = helper.getView(R.id.tv_item_title);
        TextView tv_item_time = helper.getView(R.id.tv_item_time);
        // An empty tag hides the label with GONE, so rows without a tag leave no space for it.
        if (!TextHelper.isEmpty(item.getTag())) {
            tv_item.setVisibility(View.VISIBLE);
            tv_item.setText(item.getTag());
        } else {
            tv_item.setVisibility(View.GONE);
        }
        // The item's image path is relative and is appended to a fixed host prefix. The corner
        // radius is 6dp, converted to pixels for the current screen density.
        String bg_url = "https://m.carrier.example:9062" + item.getNew_home_img();
        ImageLoader.getInstance().loadRounded(mContext, bg_url, iv_item, DensityUtils2.dp2px(mContext, 6.0f));
        tv_item_title.setText(item.getTitle());
        tv_item_time.setText(mContext.getText(R.string.valid_until) + item.getEndtime());
        helper.addOnClickListener(R.id.iv_item);
    }
}
