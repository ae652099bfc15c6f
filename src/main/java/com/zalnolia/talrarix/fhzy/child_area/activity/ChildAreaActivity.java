/*
 * Entry page of the child card area, titled child_card_only. It offers two buttons, one that
 * starts child member registration and one that opens the gift records page (TalveVioActivity).
 * The page takes no extras and makes no requests.
 */
package com.zalnolia.talrarix.fhzy.child_area.activity;

import android.app.Activity;
import android.view.View;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ToolbarActivity;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;

/**
 * 儿童卡专区：儿童会员注册与赠送记录入口
 */
public class ChildAreaActivity extends ToolbarActivity {
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;

    /**
     * Starts the page through IntentUtils2 without any extras, so any Activity can open it.
     */
    public static void start(Activity activity) {
        IntentUtils2.startActivity(activity, ChildAreaActivity.class);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_child_area;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // The toolbar is set up here rather than in onCreate because handleIntent is where this
        // base class hands over the started Intent.
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.child_card_only));
    }

    /**
     * One handler serves both buttons by switching on the view id; ids not listed in the
     * annotation are ignored.
     */
    @OnClick({R.id.tv_child_register, R.id.tv_child_give})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_child_register) {
            ChildRegisterActivity.launch(this);
        } else if (id == R.id.tv_child_give) {
            TalveVioActivity.launch(this);
        }
    }
}
