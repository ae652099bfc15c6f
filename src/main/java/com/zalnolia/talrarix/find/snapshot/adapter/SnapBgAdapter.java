/*
 * Shows background images and keeps a single selected URL. Tapping a row stores its URL and
 * redraws every row, so only matching rows show the check mark and highlight. getSelectedUrl reads
 * the current choice.
 */
package com.zalnolia.talrarix.find.snapshot.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valbedor.mobilepayment.R;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.snapshot.SnapBgModel;

import app.imageload.ImageLoader;

public class SnapBgAdapter extends BaseQuickAdapter<SnapBgModel, BaseViewHolder> {

    /**
     * A blank or null value means nothing is chosen, and convert then shows row 0 as selected.
     */
    private String selectedUrl = "";

    public SnapBgAdapter(String selectedUrl) {
        super(R.layout.item_snap_bg);
        this.selectedUrl = selectedUrl;
    }

    /**
     * A full refresh is needed because the previously selected row must also lose its mark.
     */
    private void onItemClick(SnapBgModel item, View view) {
        selectedUrl = item.getImageUrl();
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, SnapBgModel item) {
        ImageView ivChoose = helper.getView(R.id.iv_choose);
        ImageView ivBgChoose = helper.getView(R.id.iv_bg_choose);

        ImageLoader.getInstance().loadSimple(mContext, item.getImageUrl(), ivBgChoose);

        // With nothing selected yet, the first item counts as selected
        boolean showChoose = (StringUtils2.isBlankOrNull(selectedUrl) && helper.getAdapterPosition() == 0) ||
                StringUtils2.contentEquals3(item.getImageUrl(), selectedUrl);
        ivChoose.setVisibility(showChoose ? View.VISIBLE : View.GONE);
        ivBgChoose.setBackgroundResource(showChoose ? R.drawable.shape_4800ff_4800ff_15 : com.valbedor.mobilepayment.R.color.transparent);

        // Rows are recycled, so the listener is set again on every bind with that row's item.
        helper.itemView.setOnClickListener(v -> onItemClick(item, v));
    }

    public String getSelectedUrl() {
        return selectedUrl;
    }

}
