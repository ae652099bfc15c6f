/*
 * Binds a mixed list of order fee rows into one RecyclerView, choosing a layout for each row from
 * the runtime class of its element. getItemType maps each model class to a small integer,
 * getLayoutId maps that integer to a layout, and convertItem casts the element back to the same
 * class and fills that layout. The three methods must keep the same class-to-number pairing, so
 * adding a model class means adding a branch to all three.
 */
package com.zalnolia.talrarix.personcenter.order.adapter;

import android.text.SpannableStringBuilder;
import android.view.View;

import app.util.PriceFormatter;
import app.util.SpannedTextFactory;

import com.talrarix.base.model.order.FeeCouponModel;
import com.talrarix.base.model.order.FeeModel;
import com.talrarix.base.model.order.FeeOtherModel;
import com.talrarix.base.model.order.FeeTitleModel;
import com.talrarix.base.model.order.FeeTypeModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.recycler.MultiAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;

/**
 * 订单详情-费用详情
 */
public class TODFeeAdapter extends MultiAdapter<Object> {
    /**
     * Dispatches on the element's class rather than on type, so the instanceof order matters only
     * if one model class extends another; an element of any unlisted class gets no binding here.
     */
    @Override
    protected void convertItem(RecyclerHolder holder, Object o, int pos, int type) {
        if (o instanceof FeeTypeModel){
            holder.setText3(R.id.tv_fee_name,((FeeTypeModel)o).getName());
        }else if (o instanceof FeeTitleModel){
            FeeTitleModel feeTitleModel = (FeeTitleModel) o;
            holder.setText3(R.id.tv_fee_name,feeTitleModel.getName());
            holder.setText3(R.id.tv_desc,feeTitleModel.getFee());
            holder.setText3(R.id.tv_price,"x" + feeTitleModel.getCount() + holder.getString5(R.string.text_2_piece));
            // The divider and description show only when the fee text is empty-checked as
            // non-empty; a title with an empty fee hides both and leaves just the name.
            int exist = StringUtils.isEmptyOrNull(feeTitleModel.getFee()) ? View.GONE:View.VISIBLE;
            holder.setVisibility3(R.id.divider,exist);
            holder.setVisibility3(R.id.tv_desc,exist);
            holder.setVisibility3(R.id.tv_price,View.GONE);
        }else if (o instanceof FeeModel){
            FeeModel feeModel = (FeeModel) o;
            // Builds one styled string from the prefix, then the fee and mileage formatted
            // together by PriceFormatter, then the suffix, and shows it beside the description.
            SpannableStringBuilder price = SpannedTextFactory.create(feeModel.getPrefix()).setText(PriceFormatter.formatPriceMileageOnly(holder.getContext(), feeModel.getFee(), feeModel.getMileages())).setText(feeModel.getSuffix()).build();
            holder.setTitleContent(R.id.tlt_content, feeModel.getDesc(),price);
        }else if (o instanceof FeeCouponModel){
            FeeCouponModel feeCouponModel = (FeeCouponModel) o;
            holder.setTitleContent(R.id.tlt_coupon,feeCouponModel.getCouponName(),feeCouponModel.getCouponDesc());
        }else if (o instanceof FeeOtherModel){
            FeeOtherModel feeOtherModel = (FeeOtherModel) o;
            holder.setTitleContent(R.id.tlt_other,feeOtherModel.getName(),feeOtherModel.getDesc());
            // The description colour comes from the model as a colour int, so each other-fee row
            // can tint its text differently.
            holder.getTitleContentLayout(R.id.tlt_other).setContentColorInt(feeOtherModel.getDescColor());
        }
    }

    @Override
    protected int getItemType(Object o) {
        if (o instanceof FeeTypeModel){
            return 0;
        }else if (o instanceof FeeTitleModel){
            return 1;
        }else if (o instanceof FeeModel){
            return 2;
        }else if (o instanceof FeeCouponModel){
            return 3;
        }else if (o instanceof FeeOtherModel){
            return 4;
        }else {
            // Unrecognised elements fall back to type 2, the plain content layout, though
            // convertItem has no branch that fills them.
            return 2;
        }

    }

    @Override
    protected int getLayoutId(int type) {
        if (type == 0){
            return R.layout.item_tod_fee_type;
        }else if (type == 1){
            return R.layout.item_tod_fee_title;
        }else if (type == 2){
            return R.layout.item_tod_content;
        }else if (type == 3){
            return R.layout.item_tod_coupon;
        }else if (type == 4){
            return R.layout.item_tod_other;
        }else {
            return R.layout.item_tod_content;
        }
    }
}
