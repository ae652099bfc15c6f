/*
 * Shows one row per redeemed product through the shared row binder: transaction date, product
 * name, a minus sign and the miles text, with no flight.
 */
package com.neu.airchina.mileage.adapter;

import android.content.Context;

import com.neu.airchina.adapter.BaseListAdapter;
import com.neu.airchina.common.StringUtil;

import java.util.List;
import java.util.Map;

/**
 * 非航空兑换（知音商城等）：一行一件兑换的产品，扣减里程
 */
public class MileageDetailAdapter6 extends BaseListAdapter<Map<String, Object>> {

    public MileageDetailAdapter6(Context context, List<Map<String, Object>> dataList, int layoutId) {
        super(context, dataList, layoutId);
    }

    @Override
    protected void bindView(ViewHolder holder, Map<String, Object> item) {
        // The miles value is shown as sent; the minus sign comes from here, not from the data.
        MileageDetailAdapter.bindRow(holder, MileageDetailAdapter.showDate(item.get("transactionDate")),
                StringUtil.valueOf(item.get("product")), "-", StringUtil.valueOf(item.get("miles")), "");
    }
}
