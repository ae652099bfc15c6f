/*
 * Fills each scenic-spot row of a list from one ScenicListDTO: it loads the image from IMG_LIST,
 * then shows the name, the score followed by a string resource, the comment count followed by
 * another, and a formatted distance.
 */
package com.zalnolia.talrarix.unility.city_impression.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.model.city_impression.FenvaVoResModel;

import app.imageload.ImageLoader;

import java.util.List;

public class CitySceniceSpotAdapter extends BaseQuickAdapter<FenvaVoResModel.ScenicListDTO, BaseViewHolder> {

    public CitySceniceSpotAdapter(@Nullable List<FenvaVoResModel.ScenicListDTO> data) {
        super(R.layout.item_airport_scenic_spot, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FenvaVoResModel.ScenicListDTO item) {
        ImageLoader.getInstance().loadSimple(mContext, item.IMG_LIST, (ImageView) helper.getView(R.id.iv_spot));
        helper.setText(R.id.tv_spot_name, item.POI_NAME);
        // The score and count are joined to localized suffix strings by plain string
        // concatenation.
        helper.setText(R.id.tv_star, item.COMMENT_SCORE + mContext.getString(R.string.model_score));
        helper.setText(R.id.tv_pinglun, item.COMMENT_NUM + mContext.getString(R.string.model_small));
        // The distance text is reset to empty when there is no distance, because rows are recycled
        // and would otherwise keep a previous item's distance.
        if (StringUtils.isNotEmpty(item.distance)) {
            helper.setText(R.id.tv_distance, mContext.getString(R.string.b_286_400_distance, item.distance));
        } else {
            helper.setText(R.id.tv_distance, "");
        }
    }
}
