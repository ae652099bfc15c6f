/*
 * Lists the gift entries of a refund, each as a type line and a deducted-amount line. The type
 * title is reset to cab_details at the start of every bind. This reset is needed because the
 * coupon-info branch changes that title to the product-name label, and a reused row would
 * otherwise keep it. Types 0D, 0E and 2M are matched by their code first; then isCouponType is
 * checked, then isCouponInfo. If none matches, neither content text is set.
 */
package com.zalnolia.talrarix.personcenter.ecardpay.adapter;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.ecard.ECardRefundModel;

public class ECardGifAdapter extends CommonAdapter<ECardRefundModel.RefundGiftInfos> {
    
    @Override
    protected int getLayoutId3() {
        return R.layout.list_item_card_gif;
    }
    
    @Override
    protected void convertItem(RecyclerHolder holder, ECardRefundModel.RefundGiftInfos t, int position) {
        TitleContentLayout tclCardType = (TitleContentLayout) holder.getView(R.id.tcl_card_type);
        TitleContentLayout tclCardAmount = (TitleContentLayout) holder.getView(R.id.tcl_card_amount);
        tclCardType.setTitleText(R.string.cab_details);
        
        if (StringUtils.contentEquals2(t.getProductType(), "0D")) {
            tclCardType.setContentText(R.string.card_material);
            tclCardAmount.setContentText(holder.getString5(R.string.cab_card_amount) + t.getDeductAmount());
        } else if (StringUtils.contentEquals2(t.getProductType(), "0E")) {
            tclCardType.setContentText(R.string.ecard_virtual);
            tclCardAmount.setContentText(holder.getString5(R.string.cab_card_amount) + t.getDeductAmount());
        } else if (StringUtils.contentEquals2(t.getProductType(), "2M")) {
            tclCardType.setContentText(R.string.cab_service_fee);
            tclCardAmount.setContentText(holder.getString5(R.string.cab_card_amount) + t.getDeductAmount());
        } else if (t.isCouponType()) {
            tclCardType.setContentText(R.string.service_coupon);
            tclCardAmount.setContentText(holder.getString5(R.string.cab_card_amount) + t.getDeductAmount());
        } else if (t.isCouponInfo()) {
            // Only this branch changes the title: it shows the product-name label with the product
            // name as content, in place of a type label.
            tclCardType.setTitleText(R.string.cab_products_name);
            tclCardType.setContentText(StringUtils2.toSafeString(t.productName));
            tclCardAmount.setContentText(holder.getString5(R.string.cab_card_amount) + t.getDeductAmount());
        }
    }
}
