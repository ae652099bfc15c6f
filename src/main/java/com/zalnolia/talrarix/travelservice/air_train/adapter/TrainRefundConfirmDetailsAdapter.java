/*
 * Renders a mixed list for a refund confirmation. FeeTitleModel items use the passenger-style row
 * and show a name, a fee and a count. FeeModel items fill a title-and-amount row from their
 * description, fee and mileages. getItemType returns 1 or 2, and getLayoutId chooses the layout
 * from that number, so the two methods must agree.
 */
package com.zalnolia.talrarix.travelservice.air_train.adapter;

import android.text.Spanned;

import app.text.TextSpanUtils;
import app.util.SpannedTextFactory;

import com.talrarix.base.model.order.FeeModel;
import com.talrarix.base.model.order.FeeTitleModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.recycler.MultiAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;

public class TrainRefundConfirmDetailsAdapter extends MultiAdapter<Object> {

    @Override
    protected int getLayoutId(int viewType) {
        if (viewType == 1) {
            return R.layout.item_train_refund_confirm_details_passenger;
        } else {
            return R.layout.layout_ffp_detail_item;
        }
    }

    @Override
    protected int getItemType(Object item) {
        final int items = 1;

        // FeeTitleModel maps to type 1 and everything else to type 2. An object of any other class
        // therefore gets the fee layout, but convertItem binds nothing into it.
        if (item instanceof FeeTitleModel) {
            return items;
        } else {
            // fee rows and any other item share the second layout
            return items + 1;
        }
    }

    @Override
    protected void convertItem(RecyclerHolder holder, Object item, int position, int itemViewType) {
        if (item instanceof FeeTitleModel) {
            final FeeTitleModel feeTitleModel = (FeeTitleModel) item;

            holder.setText3(R.id.tvFeeName, feeTitleModel.getName());
            holder.setText3(R.id.tvPriceName, feeTitleModel.getFee());

            // The count gets an "x" prefix, so a count of 3 reads "x3". The order_details2 text
            // follows it in a chain that ends with a 0.7 relative size.
            final Spanned priceSpan = SpannedTextFactory.create("x" + feeTitleModel.getCount())
                    .setText(holder.getString(R.string.order_details2)).setRelativeSize(0.7f).build();
            holder.setText(R.id.tvPriceValue, priceSpan);
        } else if (item instanceof FeeModel) {
            final FeeModel feeModel = (FeeModel) item;

            holder.setTitleAndSpanText(R.id.lt_name,
                    feeModel.getDesc(), TextSpanUtils.formatAmount(holder.getContext(), feeModel.getFee(), feeModel.getMileages(), "", 1f));
        }
    }

}
