/*
 * Result screen after a card reissue. It shows the two texts passed in by launchWithContent and
 * asks a LatestReissueCardPresenter to load the latest reissue record. When showMapData receives
 * that data as a map, the map is kept and the details link is made visible. Tapping the link opens
 * CardPatchDetailsActivity with the map. Back from this screen calls ActivityNavigator.goHome
 * instead of the default behaviour.
 */
package com.zalnolia.talrarix.fhzy.member_card_patch.activity;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;

import app.contactaddress.MapDataView;
import app.profile.LatestReissueCardPresenter;

import java.util.Map;

@SuppressLint("NonConstantResourceId")
@NBSInstrumented
public class CardPatchSuccessActivity extends MvpBaseActivity<LatestReissueCardPresenter> implements MapDataView {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.tv_card_patch_content)
    public TextView tv_card_patch_content;
    @BindView(R.id.tv_card_patch_success_hint)
    public TextView tv_card_patch_success_hint;
    @BindView(R.id.tv_card_patch_details)
    public TextView tv_card_patch_details;
    /**
     * Latest reissue data; it stays null until showMapData runs.
     */
    private Map<String, Object> details;

    @Override
    protected int getLayoutId4() {
        return R.layout.my_card_patch_success_layout;
    }

    /**
     * The extra keys "content" and "hintString" must match the ones read in handleIntent. The hint
     * may be empty, as when CardPatchInfoActivity passes "".
     */
    public static void launchWithContent(Context context, String content, String hintContent) {
        Intent intent = new Intent(context, CardPatchSuccessActivity.class);
        intent.putExtra("content", content);
        intent.putExtra("hintString", hintContent);
        context.startActivity(intent);
    }

    @OnClick({R.id.tv_card_patch_details})
    public void onViewClick() {
        // Passes true and the stored map to the details screen.
        CardPatchDetailsActivity.launch(this, true, details);
    }

    @Override
    public void showMapData(Map<String, Object> result) {
        details = result;
        // The details link is made visible only once data has been stored.
        tv_card_patch_details.setVisibility(View.VISIBLE);
    }

    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithHelp(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.card_patch_title));
        tv_card_patch_content.setText(intent.getStringExtra("content"));
        tv_card_patch_success_hint.setText(intent.getStringExtra("hintString"));
        presenter = new LatestReissueCardPresenter();
        presenter.attachView(this);
        presenter.loadLatestReissueCard();
    }

    @Override
    public void onBackPressed() {
        ActivityNavigator.goHome(this);
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The same NBS begin and end markers around each lifecycle super call as on the request
		// screen.
		NBSTraceEngine.startTracing(this.getClass().getName());
		super.onCreate(savedInstanceState);
		NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override
	public boolean onKeyDown(int keyCode,
			KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
		return super.onKeyDown(keyCode,event);
	}

	@Override
	public void onRestart(){
		NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}
	@Override
	public void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
	}
	@Override
	public void onStart(){
		NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}
	@Override
	public void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
		super.onStop();
	}

}
