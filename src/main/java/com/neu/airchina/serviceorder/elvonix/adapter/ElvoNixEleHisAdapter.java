/*
 * Binds each electronic invoice history record, a map with upper-case keys, into one list row
 * showing title, amount, content, acceptance date and status.
 */
package com.neu.airchina.serviceorder.elvonix.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.neu.airchina.common.StringUtil;
import com.zalnolia.talrarix.R;

import java.util.List;
import java.util.Map;

public class ElvoNixEleHisAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {
    public ElvoNixEleHisAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Map<String, Object> item) {
        bindInvoiceData(holder, item);
    }

    protected void bindInvoiceData(BaseViewHolder holder, Map<String, Object> map) {
        // ACCEPTDATE must have at least ten characters, because only its first ten are shown.
        // INVOICESTATUS "1" shows the pending text, and any other value, including a missing one,
        // shows the issued text.
        holder.setText(R.id.tv_ele_his_title, StringUtil.asString(map.get("INVOICETITLE")))
                .setText(R.id.tv_ele_his_amount, "电子发票" + StringUtil.asString(map.get("FEECOUNT")) + "元")
                .setText(R.id.tv_ele_his_content, StringUtil.asString(map.get("INVOICECONTENT")))
                .setText(R.id.tv_ele_date, StringUtil.asString(map.get("ACCEPTDATE")).substring(0, 10))
                .setText(R.id.tv_inv_ele_status, "1".equals(StringUtil.asString(map.get("INVOICESTATUS"))) ? "待开票" : "已开票,请到邮箱查看");
    }
}
