/*
 * Result screen that shows a title and a message taken from the intent and offers different exits
 * depending on an int type extra. Each static starter launches it for a result with request code
 * 20. Type 1 either reopens a named activity or finishes with a result code. Type 2 adds a home
 * label and a custom action. Type 3 shows a congratulations row and a link that hands its data map
 * to WelneDorActivity. The result code starts at 78 and becomes 79 only when the type 2 custom
 * label is tapped.
 */
package com.zalnolia.talrarix.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.StringHelper;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.personcenter.welnedor.activity.WelneDorActivity;
import com.zalnolia.talrarix.unility.home.activity.HomeActivity;

import java.util.HashMap;

import app.constants.AppConstants;

@NBSInstrumented
public class SuccessActivity extends ActionBarActivity {

    public static void startFromActivity(Activity activity, String title, String message) {
        // Type 1 with the caller's class name stored, so leaving reopens that class by name
        // instead of finishing with a result.
        launch(activity, 1, title, message, "", activity.getClass());
    }

    public static void startFromContext(Activity activity, String title, String message) {
        // Type 1 without a class name, so the home label finishes the screen with result code 78.
        launch(activity, 1, title, message, "", null);
    }

    /**
     * Type 3. data is handed on to WelneDorActivity when the custom text is tapped.
     */
    public static void startWithData(Activity activity, String message, String custom, HashMap data) {
        // The title is left empty. The message appears as a row in llContent, while tvMessage is
        // replaced by the congratulations text.
        launchWithData(activity, 3, "", message, custom, null, data);
    }

    private static void launch(Activity activity, int type, String title, String message, String custom, Class clazz) {
        launchWithData(activity, type, title, message, custom, clazz, null);
    }

    /**
     * Every starter ends here. The class name and data extras are added only when they are
     * non-null, and request code 20 lets a finishing exit report its resultCode to the caller.
     */
    private static void launchWithData(Activity activity, int type, String title, String message, String custom, Class clazz, HashMap data) {
        Intent intent = new Intent(activity, SuccessActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        intent.putExtra("message", message);
        intent.putExtra("custom", custom);
        if (clazz != null) {
            intent.putExtra(AppConstants.comeFromActivityKey, clazz.getName());
        }
        if (data != null) {
            intent.putExtra("data", data);
        }
        activity.startActivityForResult(intent, 20);
    }

    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_custom)
    TextView tvCustom;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    private int type;
    private String className;
    private HashMap data;
    /**
     * Starts at 78, the same value onCloseClick sets; only onCustomClick changes it to 79.
     */
    private int resultCode = 78;

    @Override
    protected void handleIntent(Intent intent) {
        // A missing type extra falls back to 1, which takes the default branch below.
        type = intent.getIntExtra("type", 1);
        // Null unless the launch supplied a data map, as startWithData can.
        data = (HashMap) intent.getSerializableExtra("data");
        titleView.setText(intent.getStringExtra("title"));
        tvMessage.setText(intent.getStringExtra("message"));
        switch (type) {
            case 2:
                // className stays null for type 2, so leaving goes through setResult with 78, or
                // with 79 after the custom label is tapped.
                rightLabelView.setText(R.string.home);
                rightLabelView.setOnClickListener(SuccessActivity.this::onBackClick);
                tvCustom.setText(intent.getStringExtra("custom"));
                tvCustom.setOnClickListener(SuccessActivity.this::onCustomClick);
                break;
            case 3:
                rightLabelView.setText(R.string.home);
                rightLabelView.setOnClickListener(SuccessActivity.this::onHomeClick);
                backButton.setVisibility(View.GONE);
                // The passed message is moved into a row in llContent with an empty date, and
                // tvMessage shows the congratulations string instead.
                tvMessage.setText(getString(R.string.congratulations));
                llContent.setVisibility(View.VISIBLE);
                llContent.addView(createMessageRow(intent.getStringExtra("message"), ""));
                tvCustom.setText(intent.getStringExtra("custom"));
                tvCustom.setOnClickListener(SuccessActivity.this::onEquityClick);
                break;
            default:
                // Only this branch reads the caller's class name, and onBackPressed uses it to
                // reopen that screen.
                className = intent.getStringExtra(AppConstants.comeFromActivityKey);
                tvCustom.setText(R.string.home);
                tvCustom.setOnClickListener(SuccessActivity.this::onCloseClick);
                break;
        }
    }

    @NonNull
    private TextView createMessageRow(String points, String date) {
        TextView item = new TextView(self());
        item.setGravity(Gravity.CENTER);
        item.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        item.setText(TextBuilderUtils.fromSequence(points).setForegroundColor(ContextCompat.getColor(self(), R.color.FFF10F41)).setText(date).setForegroundColor(ContextCompat.getColor(self(), R.color.txt_black_4)).build());
        // TextView.setTextSize(float) takes the value in sp, so this is 13sp.
        item.setTextSize(13);
        return item;
    }

    private void onCloseClick(View v) {
        resultCode = 78;
        onBackPressed();
    }

    private void onCustomClick(View v) {
        resultCode = 79;
        onBackPressed();
    }

    private void onHomeClick(View v) {
        HomeActivity.start(self());
    }

    private void onEquityClick(View v) {
        // When data is null, the tap does nothing.
        if (data != null)
            WelneDorActivity.start(self(), data, null);
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Exit order: type 3 goes home; otherwise a non-blank class name reopens that activity;
        // otherwise the screen finishes with resultCode. Example: startFromContext gives type 1
        // with no class name, so tapping the home label sets 78, and the screen finishes with
        // result 78.
        if (type == 3) {
            ActivityNavigator.goHome(SuccessActivity.this);
            return;
        }
        if (!StringHelper.isBlankOrNull(className)) {
            ActivityNavigator.startActivityByName(this, className);
        } else {
            setResult(resultCode);
            finish();
        }
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_success;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, and the end marker follows it, so the whole
        // superclass create path falls between them.
        NBSTraceEngine.startTracing(SuccessActivity.this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, SuccessActivity.this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(SuccessActivity.this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(SuccessActivity.this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(SuccessActivity.this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(SuccessActivity.this.getClass().getName());
        super.onStop();
    }
}
