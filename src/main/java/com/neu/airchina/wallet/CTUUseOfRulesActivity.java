/*
 * Shows a coupon's location, usage rules and card code, which arrive as a serialized extra in the
 * launching intent, and draws the coupon's QR payload as an image. start9 packs the coupon under
 * the key "coupon", and initViews reads it back and fills the three text views. initViews then
 * starts loadQrCode, which builds the bitmap on a worker thread and posts it to the main thread
 * through handler3. onDestroy clears pending posts and nulls handler3, and the worker checks that
 * field before posting. The remaining lifecycle overrides wrap the superclass calls with NBS
 * tracing hooks.
 */
package com.neu.airchina.wallet;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseButterknifeActivity;
import com.neu.airchina.common.QrCodeUtils;
import com.neu.airchina.common.StringUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.neu.airchina.model.Coupon;
import com.zalnolia.talrarix.R;

/**
 * 优惠券使用说明页
 */
@NBSInstrumented
public class CTUUseOfRulesActivity extends BaseButterknifeActivity implements View.OnClickListener {
    /**
     * The extra key "coupon" must match the key that initViews reads with getSerializableExtra.
     */
    public static final void start9(Context context, Coupon coupon) {
        Intent it = new Intent(context, CTUUseOfRulesActivity.class);
        it.putExtra("coupon", coupon);
        context.startActivity(it);
    }

    /**
     * Created in initViews on the main thread, so posts run on the UI thread; it is null before
     * initViews runs, when no coupon was passed, and after onDestroy.
     */
    private Handler handler3;
    @BindView(R.id.tv_loaction)
    public TextView tv_loaction;
    @BindView(R.id.tv_rules)
    public TextView tv_rules;
    @BindView(R.id.tv_code)
    public TextView tv_code;
    @BindView(R.id.iv_coude)
    public ImageView iv_coude;

    @Override
    protected void initViews() {
        // A launch without the extra finishes the page at once, and returning here skips creating
        // handler3 and starting the QR work.
        Coupon coupon = (Coupon) getIntent().getSerializableExtra("coupon");
        if (coupon == null) {
            finish();
            return;
        }
        // The no-argument Handler binds to the looper of the thread running initViews, which is
        // where the bitmap post must land to touch iv_coude.
        handler3 = new Handler();
        tv_loaction.setText(StringUtils.nullToEmpty(coupon.address));
        tv_rules.setText(StringUtils.nullToEmpty(coupon.desc));
        tv_code.setText(StringUtils.nullToEmpty(coupon.couponCardCode));
        loadQrCode(coupon.qrcode);
    }

    /**
     * Encoding runs on a plain thread to keep it off the UI thread; both sides are 130 dp
     * converted to pixels, so the code is square.
     */
    public void loadQrCode(final String qrcode) {
        new Thread() {
            @Override
            public void run() {
                final Bitmap bitmap = QrCodeUtils.createQrCode(qrcode, DensityUtils.dp2px(CTUUseOfRulesActivity.this, 130.0F), DensityUtils.dp2px(CTUUseOfRulesActivity.this, 130.0F));
                // The field is copied into a local so the null check and the post use the same
                // reference, even if onDestroy nulls handler3 in between.
                Handler handler = handler3;
                // A null bitmap, or a handler already cleared by onDestroy, leaves the image view
                // unchanged.
                if (handler != null && bitmap != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            iv_coude.setImageBitmap(bitmap);
                        }
                    });
                }
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        if (handler3 != null) {
            // A null token removes every pending callback and message, including a bitmap post not
            // yet run.
            handler3.removeCallbacksAndMessages(null);
            handler3 = null;
        }
        super.onDestroy();
    }

    @Override
    protected void initData() {
        pageName = "优惠券使用说明页面";
    }

    @Override
    public void onClick(View view) {
        // No view-specific handling exists here; only the enter and exit instrumentation hooks
        // run.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected int getTitleResId() {
        return R.string.coupon_detail_title;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_layout_ctu_coupon_info;
    }

    public NBSTraceUnit _nbs_trace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the superclass setup is included in the measured
        // creation.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

}
