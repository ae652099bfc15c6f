/*
 * Builds the same kind of detail list as the coupon adapter, but from a list bean: one row per
 * sub-info entry plus an optional validity row with the start and end dates. The rows are built
 * once in the constructor. convert then fills the title and info text views by view type: it reads
 * the sub-info bean for type 1 and the title/content pair for type 2.
 */
package com.zalnolia.talrarix.find.buy_equity_card.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.model.buy_equity_card.BuyWelneDorItemListBean;
import com.zalnolia.talrarix.model.buy_equity_card.BuyWelneDorItemSubInfoListBean;
import com.zalnolia.talrarix.model.buy_equity_card.BuyWelneDorSubWithType;

import java.util.ArrayList;
import java.util.List;

public class BuyWelneDorSimpleAdapter extends BaseMultiItemQuickAdapter<BuyWelneDorSubWithType, BaseViewHolder> {

    public BuyWelneDorSimpleAdapter(Context context, BuyWelneDorItemListBean buyWelneDorList) {
        this(context, buyWelneDorList, true);
    }

    /**
     * buildItems reads mContext and showValidity, so both are set before it runs. This assignment
     * comes after the field initializer, so a false argument is kept.
     */
    public BuyWelneDorSimpleAdapter(Context context, BuyWelneDorItemListBean buyWelneDorList, boolean showValidity) {
        super(null);
        mContext = context;
        this.showValidity = showValidity;
        addItemType(1, R.layout.item_equity_right_desc);
        addItemType(2, R.layout.item_equity_right_info);
        setNewData(buildItems(buyWelneDorList));
    }

    boolean showValidity = true;

    @Override
    protected void convert(BaseViewHolder helper, BuyWelneDorSubWithType item) {
        BuyWelneDorItemSubInfoListBean bean;
        switch (helper.getItemViewType()) {
            // sub info row
            case 1:
                bean = item.getSubInfoListBean();
                helper.setText(R.id.tv_des_title, bean.getCOUPON_DES());
                // Number and unit are joined with no separator, so "10" and "off" show as "10off".
                helper.setText(R.id.tv_des_info, bean.getCOUPON_NUM() + bean.getCOUPON_UNIT());
                break;
            // title/content row
            case 2:
                helper.setText(R.id.tv_des_title, item.getTitle());
                helper.setText(R.id.tv_des_info, item.getContent());
                break;
            default:
                break;
        }
    }

    public List<BuyWelneDorSubWithType> buildItems(BuyWelneDorItemListBean item) {
        List<BuyWelneDorSubWithType> itemsList = new ArrayList<>();
        if (ListUtils.isNotEmpty(item.getSubInfoList())) {
            for (BuyWelneDorItemSubInfoListBean bean : item.getSubInfoList()) {
                itemsList.add(new BuyWelneDorSubWithType(bean));
            }
        }
        // The validity row always comes last. Both dates go into the localized from-to format
        // string, start first and then end.
        if (showValidity) {
            itemsList.add(new BuyWelneDorSubWithType(mContext.getString(R.string.validity),
                    String.format(mContext.getString(R.string.format_from_to), item.getVALID_START_DATE(), item.getVALID_END_DATE())));
        }
        return itemsList;
    }
}
