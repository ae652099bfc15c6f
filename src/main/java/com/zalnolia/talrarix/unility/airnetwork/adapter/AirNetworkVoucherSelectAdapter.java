/*
 * Binds each voucher product to a recharge-product row. The icon and title color depend on the
 * product type, and the text fields come from the model. The use-rules and pay buttons are
 * registered so that their taps reach the hosting screen's child-click listener.
 */
package com.zalnolia.talrarix.unility.airnetwork.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ColorResolver;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.model.air_network.AirNetWorkVoucherProductModel;

import java.util.List;

public class AirNetworkVoucherSelectAdapter extends BaseQuickAdapter<AirNetWorkVoucherProductModel, BaseViewHolder> {
    public AirNetworkVoucherSelectAdapter(@Nullable List<AirNetWorkVoucherProductModel> data) {
        super(R.layout.item_recharge_product, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AirNetWorkVoucherProductModel item) {
        // 产品类型为1时使用不同的图标和标题颜色
        if (StringUtils.equalsSequence(item.PRODUCT_TYPE, "1")) {
            helper.setImageResource(R.id.img_icon, R.drawable.img_lang_ffell);
            helper.setTextColor(R.id.txt_title, ColorResolver.getColor2(R.color.color_C7AC79));
        } else {
            // Every type other than "1" falls back to the green icon and the 00856F title color.
            helper.setImageResource(R.id.img_icon, R.drawable.img_lang_green);
            helper.setTextColor(R.id.txt_title, ColorResolver.getColor2(R.color.color_00856F));
        }
        // The miles line is left blank when PRODUCT_MILE is empty. Otherwise the value fills the
        // notice string's placeholder; for example, "500" is inserted as-is.
        helper.setText(R.id.txt_miles, StringUtils.isNotEmpty(item.PRODUCT_MILE) ? mContext.getString(R.string.string_integral_notice006, item.PRODUCT_MILE) : "");
        helper.setText(R.id.txt_intro, item.PRODUCT_INFO);
        helper.setText(R.id.txt_price, item.PRICE);
        helper.setText(R.id.txt_title, item.PRODUCT_NAME);
        // Start and end times are both formatted into one string.
        helper.setText(R.id.txt_time, mContext.getString(R.string.common_use_time, item.START_TIME, item.END_TIME));
        helper.addOnClickListener(R.id.text_use_rules);
        helper.addOnClickListener(R.id.text_go_pay);
    }
}
