/*
 * List adapter that binds each bank intro string into R.id.tv_content of the row layout passed in,
 * so that layout must contain that id.
 */
package com.neu.airchina.membercenter.destory_account.adapter;

import android.content.Context;

import com.neu.airchina.adapter.BaseListAdapter;
import com.zalnolia.talrarix.R;

import java.util.List;

/**
 * 银行卡验证说明页：持有的银行卡说明，每条一行
 */
public class BankIntroAdapter extends BaseListAdapter<String> {

    public BankIntroAdapter(Context context, List<String> bankIntroList, int layoutId) {
        super(context, bankIntroList, layoutId);
    }

    @Override
    protected void bindView(ViewHolder holder, String item) {
        holder.setText(R.id.tv_content, item);
    }
}
