/*
 * Shows a swipeable, full-screen list of images in a ViewPager2, starting at a chosen index, with
 * an "n/total" counter and an optional per-image name kept in step with the current page. start
 * packs an ImagePreModel into the intent. handleIntent unpacks it, picks which of the two counter
 * views is visible from its gravity, fills the adapter and jumps to the start page. The
 * page-change callback and the initial call both go through updateCounter, which reads the
 * extraNames, gravity and adapter fields set in handleIntent.
 */
package com.zalnolia.talrarix.unility.imagescale.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import app.util.SpannedTextFactory;

import com.talrarix.base.model.common.ImagePreModel;
import com.gyf.immersionbar.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ImmersionActivity;
import com.zalnolia.talrarix.common.adapter.ImagePreviewAdapter;
import com.zalnolia.talrarix.common.utils.ColorUtils;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ListUtils;

import java.util.List;

@NBSInstrumented
public class ImagePreviewActivity extends ImmersionActivity {

    @BindView(R.id.viewPager2)
    ViewPager2 viewPager2;
    @BindView(R.id.tv_image_count)
    TextView tvImageCount;
    @BindView(R.id.tv_imageinfo_right)
    TextView tv_imageinfo_right;
    /**
     * Counter placement comes from the model: Gravity.CENTER uses tvImageCount, Gravity.RIGHT uses
     * tv_imageinfo_right, and any other value hides both.
     */
    private Integer gravity;

    /**
     * Optional labels matched to the images by index; the list may be shorter than the image list,
     * or absent.
     */
    private List<String> extraNames;
    private ImagePreviewAdapter adapter;

    private void selectPage(int index) {
        viewPager2.setCurrentItem(index, false);
    }

    /**
     * Writes "name n/total" into the view that gravity selects, with n counted from 1. For
     * example, pos 1 with extraNames ["A","B"] and 4 images gives "B " followed by "2/4", built
     * with a relative size of 0.8 set on the span builder.
     */
    private void updateCounter(int pos) {
        String name = "";
        // The size check keeps get in range: with two names and pos 2, no name is used and the
        // page shows only "3/total".
        if (ListUtils.isNotEmpty(extraNames) && extraNames.size() >= pos + 1)
            name = extraNames.get(pos);
        // The separating space is added only when there is a name, so unlabeled pages have no
        // leading space.
        if (!TextHelper.isBlankOrNull(name)) name += " ";
        if (gravity == Gravity.CENTER) {
            tvImageCount.setText(TextUtils.concat(name, SpannedTextFactory.create(pos + 1 + "").
                    setText("/" + adapter.getData().size()).
                    setRelativeSize(0.8f).
                    build()));
        } else if (gravity == Gravity.RIGHT) {
            tv_imageinfo_right.setText(TextUtils.concat(name, SpannedTextFactory.create(pos + 1 + "").
                    setText("/" + adapter.getData().size()).
                    setRelativeSize(0.8f).
                    build()));
        }
    }

    /**
     * The bundle key must match the one handleIntent reads back.
     */
    public static void start(Context context, ImagePreModel imagePreModel) {
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("imagePreview", imagePreModel);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void handleIntent(Intent intent) {
        ImagePreModel imagePreviewEntity = IntentUtils2.getParcelableExtra(intent, "imagePreview");
        //获取引用页面传递过来的图片列表
        List<String> references = imagePreviewEntity.getImages();
        extraNames = imagePreviewEntity.getExtraNames();
        //点击的图片索引
        int position = imagePreviewEntity.getPosition();
        gravity = imagePreviewEntity.getGravity();
        ImmersionBar.with(this).navigationBarColor(ColorUtils.getThemeColor()).
                statusBarDarkFont(false).
                init();
        if (gravity == Gravity.CENTER) {
            tvImageCount.setVisibility(View.VISIBLE);
            tv_imageinfo_right.setVisibility(View.GONE);
        } else if (gravity == Gravity.RIGHT) {
            tvImageCount.setVisibility(View.GONE);
            tv_imageinfo_right.setVisibility(View.VISIBLE);
        } else {
            tvImageCount.setVisibility(View.GONE);
            tv_imageinfo_right.setVisibility(View.GONE);
        }
        adapter = new ImagePreviewAdapter();
        viewPager2.setAdapter(adapter);
        // Registered before the data is set, so every later page selection, including the deferred
        // jump below, refreshes the counter.
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                updateCounter(position);
                NBSActionInstrumentation.onPageSelectedExit();
            }
        });
        adapter.setData2(references);
        // The jump is posted to the pager's queue instead of made at once, so it runs after the
        // data set just above has been taken in; false turns off the smooth-scroll animation.
        viewPager2.post(() -> selectPage(position));
        // Fills the counter at once for the requested page, so it is not blank until the posted
        // selection fires the callback.
        updateCounter(position);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_image_preview;
    }

    /**
     * Each lifecycle override wraps the superclass call in the monitoring agent's begin and end
     * hooks, so the measured span covers the base class work.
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
