/*
 * A screen with no views or data of its own: it shows the rich-text layout under the rules title
 * and sets its page name.
 */
package com.neu.airchina.wallet.electronicinvoice;

import android.content.Context;
import android.content.Intent;

import com.neu.airchina.activity.BaseButterknifeActivity;
import com.zalnolia.talrarix.R;

/**
 * 代金券使用规则页，与新版的代金券规则页（EtcvRulesFragment）一样只显示布局
 */
public class EtcvUseOfRulesActivity extends BaseButterknifeActivity {

    /**
     * Takes no extras, and the screen reads none.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, EtcvUseOfRulesActivity.class));
    }

    /**
     * Nothing to bind, so the layout is shown as inflated.
     */
    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
        pageName = "代金券使用规则页面";
    }

    @Override
    protected int getTitleResId() {
        return R.string.etcv_rules;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_rich_text;
    }
}
