/*
 * Full-screen viewer for a single image that closes on tap and can offer saving on long press. The
 * starters put a path, an image type and a save flag into the intent, some with a shared-element
 * transition named "image_scale". handleIntent picks how to fill the PhotoView from the type: 0
 * loads the path through ImageLoader, 1 draws a QR code of the path off the main thread, and 2
 * shows a drawable resource id. Long-press saving first shows a confirm dialog and then calls a
 * storage-permission helper.
 */
package com.zalnolia.talrarix.unility.imagescale.activity;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.BackpressureStrategy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.ImageUtils;
import app.util.QrCodeUtil;

import com.talrarix.base.common.photoview.PhotoView;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ToolbarActivity;
import com.zalnolia.talrarix.common.utils.DialogLauncher;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.ObservableUtils;

import app.imageload.ImageLoader;

import app.callback4.BitmapCallback;

import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
/**
 * 图片放大界面
 */
@NBSInstrumented
public class ImageScaleActivity extends ToolbarActivity {

    @BindView(R.id.iv_show)
    PhotoView iv_show;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btn_download)
    ImageButton btnDownload;

    /**
     * Plain start from any Context; no transition options are passed.
     */
    public static void startFromContext(
            Context context, String path, int imageType, boolean canSavePhoto) {
        Intent intent = new Intent(context, ImageScaleActivity.class);
        intent.putExtra("drawablePath", path);
        intent.putExtra("image_type", imageType);
        intent.putExtra("LONG_CLICK_SAVE", canSavePhoto);
        context.startActivity(intent);
    }

    /**
     * Same as the save variant, with saving turned off.
     */
    public static void startFromActivity(Activity context, String path, int imageType) {
        startFromActivityWithSave(context, path, imageType, false);
    }

    public static void startFromActivityWithSave(
            Activity context, String path, int imageType, boolean canSavePhoto) {
        Intent intent = new Intent(context, ImageScaleActivity.class);
        intent.putExtra("drawablePath", path);
        intent.putExtra("image_type", imageType);
        intent.putExtra("LONG_CLICK_SAVE", canSavePhoto);
        context.startActivity(intent);
    }

    public static void startWithTransition(Activity context, String path, View target) {
        startWithTransitionAndSave(context, path, target, false);
    }

    /**
     * No image_type extra is put here, so handleIntent reads the default 0 and loads the path
     * through ImageLoader.
     */
    public static void startWithTransitionAndSave(
            Activity context, String path, View target, boolean canSavePhoto) {
        Intent intent = new Intent(context, ImageScaleActivity.class);
        intent.putExtra("drawablePath", path);
        intent.putExtra("LONG_CLICK_SAVE", canSavePhoto);
        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(
                context,
                target,
                "image_scale"
        );
        // The options bundle is passed only on API 16 and above; older versions start without the
        // transition.
        if (android.os.Build.VERSION.SDK_INT >= 16) {
            context.startActivity(intent, optionsCompat.toBundle());
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    protected void handleIntent(Intent intent) {
        // The toolbar from the base layout is hidden so the image fills the screen.
        toolbar.setVisibility(View.GONE);
        String path = intent.getStringExtra("drawablePath");
        int type = intent.getIntExtra("image_type", 0);
        // Saving stays off unless the starter asked for it.
        boolean canSavePhoto = intent.getBooleanExtra("LONG_CLICK_SAVE", false);
        switch (type) {
            case 0:
                ImageLoader.getInstance().loadActivityBitmap(
                        this, path, new BitmapCallback() {

                            @Override
                            public void onBitmapReady(@Nullable Bitmap bitmap) {
                                iv_show.setImageBitmap(bitmap);
                                // The long-press listener is set only when saving is allowed and a
                                // bitmap arrived; otherwise any earlier listener is removed.
                                if (canSavePhoto && bitmap != null) {
                                    iv_show.setOnLongClickListener(view -> onBitmapLongClick(bitmap, view));
                                } else {
                                    iv_show.setOnLongClickListener(null);
                                }
                            }

                            // Hands the bitmap to the shared helper, which first obtains storage
                            // permission; the callback passed in returns null.
                            private void saveBitmap(Bitmap bitmap) {
                                ImageUtils.bitmapOps.runWithStoragePermission(
                                        ImageScaleActivity.this, bitmap, true,
                                        b -> null
                                );
                            }

                            private boolean onBitmapLongClick(Bitmap bitmap, View view) {
                                DialogLauncher.showSaveToPhotoDialog(
                                        ImageScaleActivity.this,
                                        () -> saveBitmap(bitmap)
                                );
                                // Consuming the long press keeps the release from delivering the
                                // click that closes the screen under the dialog.
                                return true;
                            }
                        }
                );
                break;
            case 1:
                try {
                    // The QR code is rendered as a square of 180 dp converted to pixels for the
                    // current density, for example 540 px at density 3.
                    int width = DensityUtils2.dpToPx(this, 180.0F);
                    // The QR bitmap is built on a new thread and delivered to showBitmap on the
                    // main thread. DROP discards items the subscriber cannot take yet, and
                    // addDisposable ties the subscription to this activity.
                    ObservableUtils.addDisposable(this, Flowable.create((FlowableEmitter<Bitmap> emitter) -> loadBitmap(path, width, emitter),
                            BackpressureStrategy.DROP).subscribeOn(Schedulers.newThread()).
                            observeOn(AndroidSchedulers.mainThread()).
                            subscribe(this::showBitmap));
                } catch (Exception e) {
                }
                break;
            case 2:         //"2":res
                // The resource id comes from a separate drawableID extra and defaults to 0 when
                // absent.
                int resourceId = intent.getIntExtra("drawableID", 0);
                ImageLoader.getInstance().loadResId(this, resourceId, iv_show);
                if (canSavePhoto) {
                    iv_show.setOnLongClickListener(view -> onImageLongClick(resourceId, view));
                } else {
                    iv_show.setOnLongClickListener(null);
                }
                break;
            default:
                break;
        }
    }

    /**
     * From API 21 the shared-element transition plays in reverse before closing; older versions
     * just finish.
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
     * Any tap on the image closes the screen the same way as the back key.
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
     * A null QR bitmap emits nothing but still completes, so showBitmap is not called and the view
     * stays empty.
     */
    private static void loadBitmap(String path, int width, FlowableEmitter<Bitmap> emitter) throws
            Exception {
        Bitmap bitmap = QrCodeUtil.createQrBitmap(path, width, width);
        if (null != bitmap) {
            emitter.onNext(bitmap);
        }
        emitter.onComplete();
    }

    private void showBitmap(Bitmap bitmap) throws Exception {
        iv_show.setImageBitmap(bitmap);
    }

    /**
     * The resource is decoded into a bitmap only once saving is confirmed, not when it is shown.
     */
    private void saveResource(int resourceId) {
        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeResource(this.getResources(), resourceId, null);
        ImageUtils.bitmapOps.runWithStoragePermission(this, bitmap, true, b -> null);
    }

    /**
     * Returns true to consume the long press, so the release is not taken as the tap that closes
     * the screen.
     */
    private boolean onImageLongClick(int resourceId, View view) {
        DialogLauncher.showSaveToPhotoDialog(this, () -> saveResource(resourceId));
        return true;
    }

    /**
     * Lifecycle overrides wrap the base call in the monitoring agent's start and end hooks.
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
