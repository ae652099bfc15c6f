/*
 * Full-screen viewer for one image loaded from a URL, which closes on tap and offers to save on
 * long press. startWithTransition puts the URL under "img_url" and starts with the "image_scale"
 * shared-element transition. handleIntent reads the URL back and passes it to ImageLoader, whose
 * callback shows the bitmap and only then attaches the long-press save handler. Saving first shows
 * a confirm dialog and then goes through ImageUtils2.
 */
package com.zalnolia.talrarix.unility.imagescale.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.common.photoview.PhotoView;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ToolbarActivity;
import com.zalnolia.talrarix.common.utils.ImageUtils2;
import com.zalnolia.talrarix.common.utils.DialogLauncher;

import app.imageload.ImageLoader;

/**
 * 图片放大界面
 */
@NBSInstrumented
public class ImageScaleLongDownLoadActivity extends ToolbarActivity {

    @BindView(R.id.iv_show)
    PhotoView iv_show;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btn_download)
    ImageButton btnDownload;

    public static void startWithTransition(Activity context, String url, View target) {
        Intent intent = new Intent(context, ImageScaleLongDownLoadActivity.class);
        intent.putExtra("img_url", url);
        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(context, target, "image_scale");
        // Below API 16 the transition options are not passed.
        if (android.os.Build.VERSION.SDK_INT >= 16) {
            context.startActivity(intent, optionsCompat.toBundle());
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Hides the base toolbar so the image fills the screen.
        toolbar.setVisibility(View.GONE);
        String url = intent.getStringExtra("img_url");
        ImageLoader.getInstance().loadActivityBitmap(this, url, this::showBitmap);
    }

    /**
     * API 21 and above reverse the shared-element transition before closing.
     */
    @Override
    public void onBackPressed() {
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            finishAfterTransition();
        } else {
            finish();
        }
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_image_scale;
    }

    /**
     * Tapping the image closes the screen like the back key.
     */
    @OnClick(R.id.iv_show)
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.iv_show:
                onBackPressed();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Long press is armed only after a bitmap is delivered, so there is nothing to save before
     * loading finishes.
     */
    private void showBitmap(Bitmap bitmap) {
        iv_show.setImageBitmap(bitmap);
        iv_show.setOnLongClickListener(view -> onImageLongClick(bitmap, view));
    }

    private boolean onImageLongClick(Bitmap bitmap, View view) {
        DialogLauncher.showSaveToPhotoDialog(this, () -> saveBitmap(bitmap));
        // Consuming the long press keeps the release from delivering the click that closes the
        // screen under the dialog.
        return true;
    }

    /**
     * Runs only after the user confirms in the dialog.
     */
    private void saveBitmap(Bitmap bitmap) {
        ImageUtils2.saveImage(this, bitmap);
    }

    /**
     * Lifecycle overrides wrap the base call with the monitoring agent's hooks.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        NBSActionInstrumentation.onKeyDownAction(i, this.getClass().getName());
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    public void onRestart() {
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
    public void onStart() {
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
