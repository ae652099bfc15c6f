/*
 * Binds electronic monthly journal entries as a list of cover images. A tap records analytics and
 * opens the entry's jump address in the PDF viewer under a fixed title. Layout params are set for
 * the position before the item is read.
 */
package com.zalnolia.talrarix.unility.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.FhzyModel;
import com.zalnolia.talrarix.unility.pdf.activity.PdfActivity;

import app.imageload.ImageLoader;

public class MonthlyAdapter extends CommonAdapter<FhzyModel.MonthliesModel> {

    @Override
    protected int getLayoutId3() {
        return R.layout.item_monthly;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, FhzyModel.MonthliesModel item, int position) {
        ImageView imgHomeElectronicJournalItem = holder.getView(R.id.iv_image);
        // Only position 0 gets zero margins and every later cell gets a 10 dp left margin, so gaps
        // appear between cells but not before the first. Params are replaced on each bind because
        // recycled views move between positions.
        if (position == 0) {
            RecyclerView.LayoutParams layoutParams1 = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams1.setMargins(0, 0, 0, 0);
            holder.getItemView().setLayoutParams(layoutParams1);
        } else {
            RecyclerView.LayoutParams layoutParams2 = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams2.setMargins(DensityUtils.dpToPx(10.0F), 0, 0, 0);
            holder.getItemView().setLayoutParams(layoutParams2);
        }

        // Null items still get the margin layout above but no image or click handler.
        if (item == null) return;
        ImageLoader.getInstance().loadSimple(imgHomeElectronicJournalItem.getContext(),
                "https://m.airline.example:9062" + item.getPicture_ur(), imgHomeElectronicJournalItem);
        holder.setItemOnClickListener(v -> onMonthlyClick(item, holder, v));
    }

    private static void onMonthlyClick(FhzyModel.MonthliesModel item, RecyclerHolder holder, View v) {
        AnalyticsUtils.trackEventSimple(
                "FFPHomePage_Click", "凤凰知音首页", "FFPHome_Click",
                "电子月刊_" + item.getPicture_desc()
        );
        AnalyticsUtils.trackEventAsync("HY47");
        PdfActivity.start(holder.getContext(), holder.getString(R.string.hl_002), item.getJump_url());
    }
}
