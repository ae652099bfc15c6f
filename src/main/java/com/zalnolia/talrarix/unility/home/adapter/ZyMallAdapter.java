/*
 * Binds mall goods into a title-image card showing the goods image, name and price range with a
 * suffix string. Text truncation and image scaling are applied again on each bind.
 */
package com.zalnolia.talrarix.unility.home.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.layout.TitleImageLayout;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.FhzyModel;

import app.imageload.ImageLoader;

public class ZyMallAdapter extends CommonAdapter<FhzyModel.ZhiyinMallModel> {

    @Override
    protected int getLayoutId3() {
        return R.layout.item_zymall;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, FhzyModel.ZhiyinMallModel item, int position) {
        // The item layout's root must be a TitleImageLayout or this cast fails.
        TitleImageLayout titleImageLayout = (TitleImageLayout) holder.getItemView();
        if (item == null) return;
        ImageLoader.getInstance().loadSimple(holder.getContext(), item.getGoodsImageServer(), titleImageLayout.getImageView());
        titleImageLayout.setTitleAndContent(item.getGoodsName(), item.getGoodsStorePriceInterval() + holder.getContext().getString(R.string.me_048));

        // The title wraps to at most two lines and the price line to one, both ending in an
        // ellipsis; the image is scaled to fit inside without cropping.
        titleImageLayout.getTitleView().setEllipsize(TextUtils.TruncateAt.END);
        titleImageLayout.getTitleView().setMaxLines(2);
        titleImageLayout.getContentView().setEllipsize(TextUtils.TruncateAt.END);
        titleImageLayout.getContentView().setSingleLine();
        titleImageLayout.getImageView().setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    }
}
