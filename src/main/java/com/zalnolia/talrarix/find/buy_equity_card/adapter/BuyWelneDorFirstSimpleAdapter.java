/*
 * Turns one equity card model into a flat list of typed rows: one row per coupon, then an optional
 * validity row with the start and end times. buildItems runs inside the constructor and its result
 * goes to setNewData, so the rows are fixed at construction. convert then fills each row according
 * to its view type.
 */
package com.zalnolia.talrarix.find.buy_equity_card.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.model.buy_equity_card.BuyWelneDorFirstItemModel;
import com.zalnolia.talrarix.model.buy_equity_card.BuyWelneDorSubWithType;

import java.util.ArrayList;
import java.util.List;

public class BuyWelneDorFirstSimpleAdapter extends BaseMultiItemQuickAdapter<BuyWelneDorSubWithType, BaseViewHolder> {

    public BuyWelneDorFirstSimpleAdapter(Context context, BuyWelneDorFirstItemModel buyWelneDorFirstItemModel) {
        this(context, buyWelneDorFirstItemModel, true);
    }

    /**
     * buildItems reads both mContext and showValidity, so both must be set before it runs. The
     * field initializer runs as soon as super returns, so the assignment here still wins over it.
     */
    public BuyWelneDorFirstSimpleAdapter(Context context, BuyWelneDorFirstItemModel buyWelneDorFirstItemModel, boolean showValidity) {
        super(null);
        mContext = context;
        this.showValidity = showValidity;
        // Types 2 and 3 share one layout. Type 1 uses the description layout, but convert sets no
        // text for it.
        addItemType(1, R.layout.item_equity_right_desc);
        addItemType(2, R.layout.item_equity_right_info);
        addItemType(3, R.layout.item_equity_right_info);
        setNewData(buildItems(buyWelneDorFirstItemModel));
    }

    boolean showValidity = true;

    @Override
    protected void convert(BaseViewHolder helper, BuyWelneDorSubWithType item) {
        switch (helper.getItemViewType()) {
            // coupon row
            case 3:
                BuyWelneDorFirstItemModel.CouponsDTO bean = item.getCoupon();
                helper.setText(R.id.tv_des_title, bean.COUPON_DES);
                // With COUPON_NUM "10", COUPON_UNIT "off" and num 2, the info reads "10offx2"
                // followed by the localized count-unit string.
                helper.setText(R.id.tv_des_info, bean.COUPON_NUM + bean.COUPON_UNIT + "x" + bean.num + mContext.getString(R.string.count_unit));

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

    public List<BuyWelneDorSubWithType> buildItems(BuyWelneDorFirstItemModel model) {
        List<BuyWelneDorSubWithType> itemsList = new ArrayList<>();
        // A null or empty coupon list adds no coupon rows. If showValidity is also false, the
        // adapter starts empty.
        if (ListUtils.isNotEmpty(model.coupons)) {
            for (BuyWelneDorFirstItemModel.CouponsDTO bean : model.coupons) {
                itemsList.add(new BuyWelneDorSubWithType(bean));
            }
        }
        if (showValidity) {
            itemsList.add(new BuyWelneDorSubWithType(mContext.getString(R.string.validity),
                    String.format(mContext.getString(R.string.format_from_to), model.VALID_START_TIME, model.VALID_END_TIME)));
        }
        return itemsList;
    }
}
