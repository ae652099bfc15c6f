/*
 * Opens a screen listing ticket orders that match the filter conditions chosen earlier. start puts
 * an OrderBundleModel into the launching intent. handleIntent reads it back under the same key and
 * shows it in an OrderFragment placed in the layout's R.id.fl container.
 */
package com.zalnolia.talrarix.personcenter.order.activity;

import android.content.Context;
import android.content.Intent;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.model.OrderBundleModel;
import com.zalnolia.talrarix.personcenter.order.fragment.OrderFragment;

import app.mvp.MvpView;

/**
 * 机票订单筛选结果：按筛选页给出的条件列出订单
 */
public class TicketOrderResultActivity extends ActionBarActivity<MvpView> {

    public static void start(Context context, OrderBundleModel orderBundle) {
        Intent intent = new Intent(context, TicketOrderResultActivity.class);
        intent.putExtra("orderBundleModel", orderBundle);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_ticket_order_result;
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.ticket_order_title);
        // The key must match the one written in start; if the extra is absent, getParcelableExtra
        // returns null and the fragment is built with null.
        OrderBundleModel orderBundle = intent.getParcelableExtra("orderBundleModel");
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl, OrderFragment.newInstance(orderBundle))
                .commit();
    }
}
