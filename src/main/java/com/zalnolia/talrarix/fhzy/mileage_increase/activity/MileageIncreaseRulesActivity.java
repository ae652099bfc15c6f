package com.zalnolia.talrarix.fhzy.mileage_increase.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.status.EmptyView;

/**
 * 权益规则: the help page of the linked-card mileage transfer list, laid out like the mileage
 * ticket rules page. The app holds no request or page address for these rules, so the page shows
 * its empty state.
 */
public class MileageIncreaseRulesActivity extends MvpBaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, MileageIncreaseRulesActivity.class));
    }

    @Override
    protected int getLayoutId4() {
        return 2131560721;
    }

    @Override
    protected void handleIntent(Intent intent) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        ImageView ivToolbarBack = findViewById(R.id.iv_toolbar_back);
        TextView tvToolbarTitle = findViewById(R.id.tv_toolbar_title);
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, ivToolbarBack, tvToolbarTitle, getString(R.string.detailed_rules));
        // No request for the rules exists in the app: the list is replaced by the empty view.
        View list = findViewById(R.id.recycle_view);
        ViewGroup parent = (ViewGroup) list.getParent();
        list.setVisibility(View.GONE);
        parent.addView(EmptyView.createWithTextRes(this, R.string.str_no_data_yet), parent.indexOfChild(list) + 1);
    }
}
