/*
 * Lists paid lounges with name, price, optional location and image, and highlights the lounge
 * whose loungeId matches selectedLounge with a visible check box and a tinted background.
 * setSelectedLounge swaps the reference and rebinds every row.
 */
package com.zalnolia.talrarix.common.bottomsheet.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ColorUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.DradeRaModel;

import app.imageload.ImageLoader;

import java.util.List;

public class SelectLoungeAdapter extends BaseQuickAdapter<DradeRaModel, BaseViewHolder> {

    private DradeRaModel selectedLounge;

    public SelectLoungeAdapter(@Nullable List<DradeRaModel> data, DradeRaModel selectedLounge) {
        super(R.layout.item_select_lounge, data);
        this.selectedLounge = selectedLounge;
    }

    @Override
    protected void convert(BaseViewHolder helper, DradeRaModel item) {
        helper.setText(R.id.tv_loungeName, item.loungeName);
        helper.setText(R.id.tv_loungePrice, mContext.getString(R.string.start_money1) + item.actualPayPrice);
        // setGone(id, true) shows the address view and false sets it to GONE, so rows without a
        // location take up no space.
        if (!TextHelper.isBlankOrNull(item.specificLocation)) {
            helper.setGone(R.id.tv_loungeAddress, true);
            helper.setText(R.id.tv_loungeAddress, item.specificLocation);
        } else {
            helper.setGone(R.id.tv_loungeAddress, false);
        }
        // The image URL is item.URL followed directly by PAIDLOUNGE_IMAGE, with no separator.
        ImageLoader.getInstance().loadSimple(mContext, item.URL + item.PAIDLOUNGE_IMAGE, (ImageView) helper.getView(R.id.iv_loungeImage));
        // selectedLounge is dereferenced here, so it must be non-null whenever rows bind;
        // setVisible hides the check box as INVISIBLE, which keeps its space.
        if (TextHelper.contentEquals3(selectedLounge.loungeId, item.loungeId)) {
            helper.setVisible(R.id.cb_item, true);
            helper.setBackgroundColor(R.id.rl_item, ColorUtils.parseColorOrDefault("#FAFBFD"));
        } else {
            helper.setVisible(R.id.cb_item, false);
            helper.setBackgroundColor(R.id.rl_item, ColorUtils.parseColorOrDefault("#FFFFFF"));
        }
    }

    public void setSelectedLounge(DradeRaModel selectedLounge) {
        this.selectedLounge = selectedLounge;
        notifyDataSetChanged();
    }
}
