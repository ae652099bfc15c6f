/*
 * Fills each facility row of a recycler list: the adapter supplies the item layout, and for each
 * string key convertItem sets a matching icon and title on the row's root view, while unrecognised
 * keys leave the row blank.
 */
package com.zalnolia.talrarix.travelservice.transit_lounge.adapter;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.layout.TitleImageLayout;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;

public class TransitLoungeFacilityAdapter extends CommonAdapter<String> {
    @Override
    protected int getLayoutId3() {
        return R.layout.item_image_tv_layout;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, String item, int position) {
        // The cast requires the item layout's root to be a TitleImageLayout; any other root type
        // throws ClassCastException here.
        TitleImageLayout layout = (TitleImageLayout) holder.itemView;
        // A switch on a String throws NullPointerException when item is null, so the list must
        // hold no null keys.
        switch (item) {
            case "wifi":
                layout.setImageResource(R.mipmap.boardingpassreminder_wifi);
                layout.setTitleText(R.string.wifi);
                break;
            case "food":
                layout.setImageResource(R.mipmap.boardingpassreminder_drink);
                layout.setTitleText(R.string.food_and_beverage);
                break;
            case "water":
                layout.setImageResource(R.mipmap.boardingpassreminder_hotwater);
                layout.setTitleText(R.string.gsw1764_39);
                break;
            case "shower":
                layout.setImageResource(R.mipmap.boardingpassreminder_shower);
                layout.setTitleText(R.string.shower);
                break;
            case "rest":
                layout.setImageResource(R.mipmap.boardingpassreminder_rest);
                layout.setTitleText(R.string.rest);
                break;
            case "recreation":
                layout.setImageResource(R.mipmap.boardingpassreminder_newspaper);
                layout.setTitleText(R.string.newspaper);
                break;
            // Unknown keys reset both icon and title, so a reused row does not keep the previous
            // item's content.
            default:
                layout.setImageResource(0);
                layout.setTitleText("");
        }
    }
}
