/*
 * Lays out mileage entries as cells each a quarter of the real screen width, showing an icon, a
 * title and a description that is visible only in the Chinese locale.
 */
package com.zalnolia.talrarix.unility.home.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.FhzyMileageModel;

public class MileageAdapter extends CommonAdapter<FhzyMileageModel> {

    @Override
    protected int getLayoutId3() {
        return R.layout.item_mileage;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, FhzyMileageModel item, int position) {
        // The holder's context must be an Activity or this cast fails; on a 1080-pixel-wide screen
        // each cell is 270 pixels, so four cells span the screen.
        holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(
                DeviceUtils.getRealScreenWidth((Activity) holder.getContext()) / 4, ViewGroup.LayoutParams.MATCH_PARENT));

        holder.setImageResource(R.id.iv_image, item.getImage());
        holder.setTextRes(R.id.tv_title, item.getName());
        holder.setVisibility(R.id.tv_mileage_desc_5d, LocaleUtils.isChineseLocale() ? View.VISIBLE : View.GONE);
        holder.setTextRes(R.id.tv_mileage_desc_5d, item.getDesc());
    }
}
