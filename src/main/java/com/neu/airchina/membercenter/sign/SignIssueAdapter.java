/*
 * Binds each coin detail map to one list row: rule name and date go straight into text views,
 * while the amount is shown without any sign of its own and gets a plus or minus chosen from
 * COINTYPE. The same choice sets the price view's selected state, so its look can follow income or
 * spending.
 */
package com.neu.airchina.membercenter.sign;

import android.content.Context;

import com.neu.airchina.adapter.BaseListAdapter;
import com.neu.airchina.common.StringUtil;
import com.zalnolia.talrarix.R;

import java.util.List;
import java.util.Map;

/**
 * 航程币明细列表：每条为qrySignIssueDetailInfos返回的signIssueList中的一项
 */
public class SignIssueAdapter extends BaseListAdapter<Map<String, Object>> {

    public SignIssueAdapter(Context context, List<Map<String, Object>> dataList) {
        super(context, dataList, R.layout.item_signup_coin_details);
    }

    @Override
    protected void bindView(ViewHolder holder, Map<String, Object> item) {
        holder.setText(R.id.tv_signup_coin_name, StringUtil.toSafeString(item.get("RULE_NAME")))
                .setText(R.id.tv_signup_coin_date, StringUtil.toSafeString(item.get("OPERDATE")));
        // COINTYPE为1是收入，其余为支出
        String count = StringUtil.toSafeString(item.get("COMMNUM")).replace("-", "");
        if ("1".equals(StringUtil.toSafeString(item.get("COINTYPE")))) {
            holder.getView(R.id.tv_coin_history_price).setSelected(false);
            holder.setText(R.id.tv_coin_history_price, "+" + count);
        } else {
            holder.getView(R.id.tv_coin_history_price).setSelected(true);
            holder.setText(R.id.tv_coin_history_price, "-" + count);
        }
    }
}
