/*
 * Shows a list of airport stores from AirportStoresBean items, with an image, store name, industry
 * labels and address for each. When an item has a type color, the type tag's text and its
 * background fill are tinted with that color.
 */
package com.zalnolia.talrarix.obterix.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.talrarix.elder.common.model.flight_dynamics.AirportStoresBean;

import app.imageload.ImageLoader;

import java.util.List;

public class FlightDynMallIAdapter extends BaseQuickAdapter<AirportStoresBean, BaseViewHolder> {

    public FlightDynMallIAdapter(@Nullable List<AirportStoresBean> data) {
        super(R.layout.item_mall_i, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AirportStoresBean item) {
        // The item's image path is appended straight onto the fixed base address with nothing
        // added in between.
        String url = "https://m.carrier.example:9062" + item.getImg();
        ImageView imageView = helper.getView(R.id.iv_store_img);
        ImageLoader.getInstance().loadRounded(mContext, url, imageView, DensityUtils2.dp2px(mContext, 5.0F));
        // tv_type and tv_name_cn both show the industry value, and tv_name_en shows its English
        // form.
        helper.setText(R.id.tv_store_name, item.getStoreName())
                .setText(R.id.tv_type, item.getIndustry())
                .setText(R.id.tv_name_cn, item.getIndustry())
                .setText(R.id.tv_name_en, item.getIndustyEn())
                .setText(R.id.tv_pos, item.getStoreAddress());
        // When the color is blank or null, the tag keeps whatever background and text color it
        // already has.
        if (!TextHelper.isBlankOrNull(item.getTypeColor())) {
            // The cast is done outside the try, so the tag's background must be a
            // GradientDrawable.
            GradientDrawable gradientDrawable = (GradientDrawable) helper.getView(R.id.tv_type).getBackground();
            try {
                // mutate() gives this row's tag its own state, so other rows keep their colors.
                gradientDrawable = (GradientDrawable) gradientDrawable.mutate();
                // parseColor throws on a malformed string. The empty catch then skips the text
                // color, fill and alpha, but the mutated drawable is still set below.
                int color = Color.parseColor(item.getTypeColor());
                ((TextView) helper.getView(R.id.tv_type)).setTextColor(color);
                gradientDrawable.setColor(color);
                // An alpha of 50 out of 255 is about 20 percent opacity, so the fill is a pale
                // shade of the same color used for the text.
                gradientDrawable.setAlpha(50);
            } catch (Exception e)
            {

            }

            helper.getView(R.id.tv_type).setBackgroundDrawable(gradientDrawable);

        }

    }
}
