package com.neu.airchina.membercenter.equity;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.neu.airchina.common.ImageLoader2;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.model.UserEquityModel;
import com.zalnolia.talrarix.R;

import java.util.List;

/**
 * 会员等级权益
 */
public class EquityAdapter extends BaseMultiItemQuickAdapter<UserEquityModel, BaseViewHolder> {
    /**
     * Type 1 is a section header and type 2 is one right inside that section. The layouts
     * registered here must match the types set in buildEquityItems and buildLevels.
     */
    public EquityAdapter(List<UserEquityModel> data) {
        super(data);
        addItemType(1, R.layout.item_equity_parent);
        addItemType(2, R.layout.item_equity_child);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserEquityModel item) {
        switch (item.getItemType()) {
            case 1:
                helper.setText(R.id.tv_item_equity_parent, item.getTitle());
                break;
            case 2:
                helper.setText(R.id.tv_equity_child_name, item.getTitle());
                // A row without an icon path shows no image, so a recycled holder does not keep
                // another right's icon. The path is appended directly to a fixed host prefix, so
                // it must begin with its own separator.
                if (!StringUtils.isEmpty(item.getIconUrl())) {
                    ImageView equity_child_image = helper.getView(R.id.iv_equity_child_image);
                    ImageLoader2.loadImage("https://m.talrarix.com.cn:9062" + item.getIconUrl(), equity_child_image);
                } else {
                    helper.setImageDrawable(R.id.iv_equity_child_image, null);
                }
                break;
        }
    }
}
