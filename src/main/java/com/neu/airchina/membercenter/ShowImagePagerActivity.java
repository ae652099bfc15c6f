/*
 * A swipeable full-screen gallery over the image strings passed in the "list" extra. It opens at
 * "currentPosition" and shows an "n/total" counter that follows each page change.
 * PhotoPagerAdapter does the loading and reports back through a listener: a tap closes the screen,
 * the progress callbacks toggle the progress bar, and a save request asks for confirmation before
 * storing and saving the bitmap. That stored bitmap is saved again on a permission result with
 * code 6 and recycled in onDestroy.
 */
package com.neu.airchina.membercenter;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.neu.airchina.activity.BaseButterknifeActivity;
import com.zalnolia.talrarix.common.utils.ImageUtils2;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.permission.PermissionUtil;
import com.neu.airchina.ui.photoview.PhotoPagerAdapter;
import com.neu.airchina.ui.photoview.PhotoViewPager;
import com.neu.airchina.ui.StatusBarUtil;
import com.zalnolia.talrarix.R;

import java.util.List;

/**
 * 图片滑动界面
 */
@com.networkbench.agent.impl.instrumentation.NBSInstrumented
public class ShowImagePagerActivity extends BaseButterknifeActivity {

    /**
     * Tracing handle for the performance instrumentation.
     */
    public com.networkbench.agent.impl.instrumentation.NBSTraceUnit _nbs_trace;

    @BindView(R.id.view_pager_photo)
    public PhotoViewPager view_pager_photo;
    @BindView(R.id.tv_pager_photo)
    public TextView tv_pager_photo;

    @BindView(R.id.pb_pager_photo)
    public ProgressBar pb_pager_photo;

    /**
     * Zero-based index of the shown page; the counter displays it plus one.
     */
    private int currentPosition;

    /**
     * The last bitmap the user confirmed saving, kept for a permission retry and recycled when the
     * activity is destroyed.
     */
    private Bitmap bitmap;

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        StatusBarUtil.setColor(this, 0);
        // Without this extra, the gallery opens on the first page.
        currentPosition = getIntent().getIntExtra("currentPosition", 0);
        // The "list" extra is required, because list.size() is read below and in the page
        // listener.
        final List<String> list = (List<String>) getIntent().getSerializableExtra("list");
        PhotoPagerAdapter adapter = new PhotoPagerAdapter(list, this, new PhotoPagerAdapter.PhotoPagerListener() {
            @Override
            public void onSaveImage(Bitmap bmp) {
                DialogUtils.showConfirmDialog(context, getString(R.string.mi_save_phone), new DialogUtils.DialogCallback() {

                            @Override
                            public void onConfirm() {
                                // Kept so a later permission result with code 6 can save the same
                                // image again.
                                bitmap = bmp;
                                ImageUtils2.saveImage(ShowImagePagerActivity.this, bmp);
                            }
                        }
                );
            }

            @Override
            public void onClick() {
                finish();
            }

            @Override
            public void showProgress() {
                pb_pager_photo.setVisibility(View.VISIBLE);
            }

            @Override
            public void hideProgress() {
                pb_pager_photo.setVisibility(View.GONE);
            }
        });
        // Passes the "type" extra, 0 by default, to the adapter unchanged.
        adapter.setType(getIntent().getIntExtra("type", 0));
        view_pager_photo.setAdapter(adapter);
        // Passing false jumps straight to the starting page without a scroll animation.
        view_pager_photo.setCurrentItem(currentPosition, false);
        // Example: a currentPosition of 2 with 5 images shows "3/5".
        tv_pager_photo.setText((currentPosition + 1) + "/" + list.size());
        //监听ViewPager的切换
        view_pager_photo.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                super.onPageSelected(position);
                // Keeps currentPosition in step with swipes, so the counter always matches the
                // visible page.
                currentPosition = position;
                tv_pager_photo.setText((position + 1) + "/" + list.size());
                NBSActionInstrumentation.onPageSelectedExit();
            }
        });
    }

    @Override
    protected View initActionBarView() {
        // The action bar is hidden, and returning null supplies no custom bar view.
        if (actionBar != null) {
            actionBar.hide();
        }
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_layout_image_pager;
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_verify_id;
    }

    @Override
    protected void onDestroy() {
        // Frees the pixel memory of the kept bitmap, but only if the user ever confirmed a save.
        if (bitmap != null) {
            bitmap.recycle();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] strings, int[] ints) {
        super.onRequestPermissionsResult(requestCode, strings, ints);
        if (PermissionUtil.isAllGranted(ints)) {
            // Only request code 6 triggers a retry, and it saves the stored bitmap; a denial for
            // any code goes to PermissionUtil.handleDenied.
            if (requestCode == 6) {
                ImageUtils2.saveImage(ShowImagePagerActivity.this, bitmap);
            }
        } else {
            PermissionUtil.handleDenied(this, strings, false, false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

    // Tracing starts before the superclass creates the activity and ends after it; the lifecycle
    // overrides below wrap their superclass calls the same way.
    com.networkbench.agent.impl.instrumentation.NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
    	com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityCreateEndIns();
	}

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode,event);
    }

    @Override
    protected void onRestart() {
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        com.networkbench.agent.impl.background.NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        com.networkbench.agent.impl.background.NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
