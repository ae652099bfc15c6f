/*
 * Shows the membership upgrade success screen. launch packs a DrateVelQryModel into the intent
 * under the key "upgradeQueryInfo", and handleIntent reads it back to choose the gold or silver
 * message, labels and card image, and to fill in the masked member number. Leaving the screen by
 * the back key or by tapping back_View goes to HomeActivity instead of returning to the previous
 * page. The lifecycle overrides wrap each super call in NBS tracing calls, so the start and end of
 * each phase are recorded around the base class work.
 */
package com.zalnolia.talrarix.fhzy.upgrade_ticket.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ToolbarActivity;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.talrarix.base.common.ui.imageview.ShapeImageView;
import com.zalnolia.talrarix.model.DrateVelNoModel;
import com.zalnolia.talrarix.unility.home.activity.HomeActivity;

/**
 * 会员升级成功页
 */
@NBSInstrumented
public class DrateVelSuccessActivity extends ToolbarActivity {

    /**
     * Filled by DrateVelSuccessActivity_ViewBinding from the layout's view ids and set back to
     * null when that binding is unbound.
     */
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_member_level)
    TextView tv_member_level;
    @BindView(R.id.iv_card_bg)
    ShapeImageView iv_card_bg;
    @BindView(R.id.tv_level_en)
    TextView tv_level_en;
    @BindView(R.id.tv_zhiyin_no)
    TextView tv_zhiyin_no;
    @BindView(R.id.tv_upgrade_info)
    TextView tv_upgrade_info;

    /**
     * The extra key must match the one read in handleIntent, and the model travels as a
     * Serializable extra, so it has to stay serializable.
     */
    public static void launch(Activity activity, DrateVelNoModel.DrateVelQryModel drateVelQryModel) {
        IntentUtils2.startActivityWithSerializable(activity, DrateVelSuccessActivity.class, "upgradeQueryInfo", drateVelQryModel);
    }

    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithBack(this, toolbar, iv_toolbar_back);

        // Reads the model stored by launch. Every later step dereferences it, so the screen
        // expects to be opened through launch with a model attached.
        DrateVelNoModel.DrateVelQryModel upgradeQueryInfo = (DrateVelNoModel.DrateVelQryModel) IntentUtils2.getSerializableExtra(getIntent(), "upgradeQueryInfo");
        // The member number is made null-safe and masked once. The same value feeds both the
        // upgrade message and the card number view.
        String maskedMemberNumber = TextHelper.maskMiddleDigits(StringUtils2.toSafeString(upgradeQueryInfo.memberNumber));
        String formatStr;
        // The level is turned into a safe string before the check against "GOLD". On a match, only
        // the message changes, and the level texts and card image keep the values the layout
        // declares. Any other value, including a missing level, switches all three views to the
        // silver variant.
        if (TextHelper.contentEquals3(StringUtils2.toSafeString(upgradeQueryInfo.upgradeLevel), "GOLD")) {
            formatStr = getString(R.string.upgrade_capture_tips_0);
        } else {
            formatStr = getString(R.string.upgrade_capture_tips_1);
            tv_member_level.setText(getString(R.string.silver_member));
            tv_level_en.setText("Silver Member");
            iv_card_bg.setImageResource(R.mipmap.bg_card_silver_member_upgrade);
        }
        // The chosen format string takes the masked member number as its only argument.
        String upgradeInfo = String.format(formatStr, maskedMemberNumber);
        tv_upgrade_info.setText(upgradeInfo);
        // The card number view receives the already masked number after a further pass through
        // ViewUtils.maskMiddle.
        String cardNo = ViewUtils.maskMiddle(maskedMemberNumber);
        tv_zhiyin_no.setText(cardNo);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the default back handling that would just finish this activity
        // is replaced by a trip to the home screen.
        HomeActivity.startHomeReordered(this);
    }

    @OnClick({R.id.back_View})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // back_View is the only id bound to this handler, and it routes to the same home
        // navigation as the back key.
        if (view.getId() == R.id.back_View) {
            this.onBackPressed();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_upgrade_ticket_success;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so all the base class creation work falls inside
        // the trace, and the end marker follows it.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key code is reported, then the event goes to the base class unchanged and its result
        // is returned.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // The stop is reported to the state monitor before the base class handles it.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
