/*
 * List adapter that binds each confirm string into R.id.tv_content of the row layout passed in, so
 * that layout must contain that id.
 */
package com.neu.airchina.membercenter.destory_account.adapter;

import android.content.Context;

import com.neu.airchina.adapter.BaseListAdapter;
import com.zalnolia.talrarix.R;

import java.util.List;

/**
 * 注销说明页：注销前需确认的提示，每条一行
 */
public class AccountConfirmAdapter extends BaseListAdapter<String> {

    public AccountConfirmAdapter(Context context, List<String> confirmList, int layoutId) {
        super(context, confirmList, layoutId);
    }

    @Override
    protected void bindView(ViewHolder holder, String item) {
        holder.setText(R.id.tv_content, item);
    }
}
