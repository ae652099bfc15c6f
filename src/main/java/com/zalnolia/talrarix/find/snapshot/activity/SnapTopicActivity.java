/*
 * Shows one snapshot topic: a collapsing header with the topic's name, participation count,
 * profile text and background image, above an embedded SnapSquareFragment listing the topic's
 * posts. handleIntent hides the header info, hands the topic id and the "snapTopic" mode to the
 * fragment, and subscribes to app bar scrolling. The fragment later calls onSnapChanged with the
 * topic data, which fills in the header and shows it. Scroll offsets drive the toolbar's look
 * through updateToolbarByOffset. A create button, whose icon shows whether a draft exists, opens
 * the post editor.
 */
package com.zalnolia.talrarix.find.snapshot.activity;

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

import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.ColorUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.find.snapshot.fragment.SnapSquareFragment;
import com.zalnolia.talrarix.model.snapshot.SnapPersonModel;
import com.zalnolia.talrarix.model.snapshot.SnapTopicModel;

import app.imageload.ImageLoader;

import app.user.UserSession;

@NBSInstrumented
public class SnapTopicActivity extends MvpBaseActivity implements SnapSquareFragment.SnapDataListener
{

    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.tv_snap_topic)
    TextView tv_snap_topic;
    @BindView(R.id.tv_snap_number)
    TextView tv_snap_number;
    @BindView(R.id.tv_snap_content)
    TextView tv_snap_content;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    @BindView(R.id.layout_snap_info)
    View layout_snap_info;
    @BindView(R.id.iv_snap_create)
    ImageView iv_snap_create;
    @BindView(R.id.layout_appbar)
    AppBarLayout layout_appbar;
    /**
     * Last toolbar state applied: 0 (transparent), 0.5 (middle band) or 1 (scrolled). It is also
     * used as the status bar alpha, and it lets updateToolbarByOffset skip repeat work inside the
     * 0.5 and 1 bands.
     */
    private float toolbarAlphaRatio = 0.0f;

    /**
     * Maps the app bar offset onto one of three toolbar looks by turning it into a ratio from 0 to
     * 1 of a 150dp span. Example at 2x density: max is 300px. An offset of -200 gives 0.67, so the
     * back icon turns white, the title shows and the status bar gets dark font at alpha 1. An
     * offset of -60 gives 0.2, the middle band: the title is hidden and the alpha is 0.5. An
     * offset of -20 gives about 0.067, which is fully transparent.
     */
    private void updateToolbarByOffset(int offsetY)
    {
        int max = DensityUtils2.dp2px(150.0f);
        // AppBarLayout reports offsets of zero or below, hence abs; clamping keeps the ratio at 1
        // once the bar has scrolled past 150dp.
        int compatOffset = Math.abs(offsetY) > max ? max : Math.abs(offsetY);
        float alphaRatio = compatOffset / (float) max;
        boolean setDark = false;
        int res = R.mipmap.icon_back_black;
        float alpha = 1.0f;
        if (alphaRatio >= 0.5)
        {
            // Already in the scrolled state, so further scroll events here do not re-initialise
            // the immersion bar.
            if (toolbarAlphaRatio == 1.0f) return;
            toolbarAlphaRatio = 1.0f;
            res = R.mipmap.icon_back_white;
            setDark = true;
        } else if (alphaRatio <= 0.1)
        {
            // This band has no early return, so every offset near the top re-applies the
            // transparent look.
            alpha = 0.0f;
            toolbarAlphaRatio = 0.0f;
        } else
        {
            // Stays in the middle band without redoing the bar setup; entering it from either side
            // still applies once, because the cache then holds 0 or 1.
            if (toolbarAlphaRatio == 0.5f) return;
            alpha = 0.0f;
            toolbarAlphaRatio = 0.5f;
        }
        // The binding sets these fields to null on unbind, so an offset event that arrives late
        // leaves the views untouched.
        if (tv_toolbar_title != null)
        {
            iv_toolbar_back.setImageResource(res);
            tv_toolbar_title.setAlpha(alpha);
            // statusBarAlpha takes the cached band value, so the status bar alpha is only ever 0,
            // 0.5 or 1.
            ImmersionBar.with(this)
                    .statusBarDarkFont(setDark)
                    .addViewSupportTransformColor(toolbar, R.color.transparent)
                    .navigationBarColor(ColorUtils.getThemeColor())
                    .statusBarAlpha(toolbarAlphaRatio)
                    .init();
        }
    }

    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset)
    {
        updateToolbarByOffset(verticalOffset);
    }

    @Override
    protected boolean shouldInitImmersionBar()
    {
        // Makes the toolbar the title bar below a transparent status bar; the scroll handler later
        // changes font and alpha on top of this. Returns false after doing this setup itself.
        ImmersionBar.with(this)
                .titleBar(toolbar, false)
                .transparentStatusBar().navigationBarColor(ColorUtils.getThemeColor())
                .init();
        return false;
    }

    @Override
    protected void handleIntent(Intent intent)
    {
        ToolbarUtils.setupToolbarWithBack(this, toolbar, iv_toolbar_back);
        // A black back icon and hidden header info match the transparent toolbar state until
        // onSnapChanged supplies the topic.
        iv_toolbar_back.setImageResource(R.mipmap.icon_back_black);
        layout_snap_info.setVisibility(View.INVISIBLE);
        // The fragment is declared in the layout, so it is looked up rather than added; if it is
        // absent, no listener is set and the header stays hidden.
        SnapSquareFragment snapSquareFragment = (SnapSquareFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
        if (snapSquareFragment != null)
        {
            snapSquareFragment.setListener(this);
            // The topic id goes through setCityName; the "topicId" key must match the one written
            // by launch.
            snapSquareFragment.setCityName(getIntent().getStringExtra("topicId"));
            snapSquareFragment.setMode("snapTopic");
        }
        // Every change in the app bar offset goes to updateToolbarByOffset.
        layout_appbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> onAppBarOffsetChanged(appBarLayout, verticalOffset));
    }

    @OnClick(R.id.iv_snap_create)
    public void onClick(View v)
    {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId())
        {
            case R.id.iv_snap_create:
                // Opens the post editor; when the editor reports back with a topic id, the
                // callback opens the snapshot person page.
                SnapshotEditActivity.startNewPost(self(), topicId -> gotoSnapPerson(topicId));
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void gotoSnapPerson(String topicId)
    {
        // Opens the snapshot person page for the signed-in user's id.
        SnapPersonActivity.start(this, UserSession.getUserId());
    }

    /**
     * Entry point for other screens; stores the topic id under the key that handleIntent reads.
     */
    public static void launch(Context context, String topicId)
    {
        Intent intent = new Intent(context, SnapTopicActivity.class);
        intent.putExtra("topicId", topicId);
        context.startActivity(intent);
    }

    @Override
    protected void onResume()
    {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // Refreshed on every resume, so the button shows the release icon whenever a draft exists
        // and the create icon otherwise.
        iv_snap_create.setImageResource(SnapshotEditActivity.hasDraft() ? R.mipmap.icon_snap_release : R.mipmap.icon_snap_create);
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * Called by the fragment with the loaded topic. It shows the header hidden in handleIntent,
     * puts the topic name in both the toolbar title and the header, formats the count through
     * snap_participation, and loads the background image.
     */
    @Override
    public void onSnapChanged(SnapPersonModel snapPersonModel, SnapTopicModel snapTopicModel)
    {
        layout_snap_info.setVisibility(View.VISIBLE);
        tv_toolbar_title.setText(snapTopicModel.getTopicName());
        tv_snap_topic.setText(snapTopicModel.getTopicName());
        tv_snap_number.setText(getString(R.string.snap_participation, snapTopicModel.getTopicCount()));
        tv_snap_content.setText(snapTopicModel.getTopicProfile());
        ImageLoader.getInstance().loadSimple(this, snapTopicModel.getTopicImage(),iv_bg);
    }

    /**
     * Supplies the layout resource used for this screen.
     */
    @Override
    protected int getLayoutId4()
    {
        return R.layout.activity_snap_topic;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Tracing starts before super.onCreate so the creation work falls inside it; the other
        // lifecycle overrides wrap their super calls the same way.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart()
    {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart()
    {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop()
    {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
