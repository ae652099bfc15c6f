/*
 * Shows a list of attraction entries taken from string-keyed maps, with a rounded image, a name
 * and a score label for each. Every value is converted through toSafeString before use.
 */
package com.zalnolia.talrarix.obterix.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;

import app.imageload.ImageLoader;

import java.util.List;
import java.util.Map;

public class FlightAttrAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {
    public FlightAttrAdapter(@Nullable List<Map<String, Object>> data) {
        super(R.layout.item_flight_attr, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {
        ImageView imageView = helper.getView(R.id.iv_img);
        // The corner radius is given as 6 dp and converted to pixels for the current screen
        // density.
        ImageLoader.getInstance().loadRounded(mContext, StringUtils2.toSafeString(item.get("IMG_LIST")), imageView, DensityUtils2.dp2px(mContext, 6.0F));
        helper.setText(R.id.tv_name, StringUtils2.toSafeString(item.get("POI_NAME")));
        // Strips ".0", so a score of "4.0" becomes "4" and then has the point suffix appended,
        // giving something like "4" + point text.
        String pingfen = StringUtils2.toSafeString(item.get("COMMENT_SCORE")).replace(".0", "");
        if (StringUtils.isNotEmpty(pingfen)) {
            helper.setText(R.id.tx_pingfen, pingfen + mContext.getString(R.string.mall_point));
        } else {
            // The score view is cleared on purpose, because a recycled row would otherwise keep
            // the previous item's score.
            helper.setText(R.id.tx_pingfen, "");
        }

    }
}
