/*
 * Shows the feedback-submitted screen with a toolbar titled from R.string.feedback. A non-empty
 * "msg" extra replaces the layout's default text. start opens the screen with no extra, and launch
 * opens it for a result together with a message. The back button sets RESULT_OK and finishes, so a
 * caller that used launch receives RESULT_OK under its request code.
 */
package com.zalnolia.talrarix.personcenter.feedback.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ToolbarActivity;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;

/**
 * 意见反馈提交成功页；带入的提示语替换默认文案
 */
public class FeedBackSuccess extends ToolbarActivity {
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;

    public static void start(Context context) {
        context.startActivity(new Intent(context, FeedBackSuccess.class));
    }

    public static void launch(Activity activity, int requestCode, String msg) {
        Intent intent = new Intent(activity, FeedBackSuccess.class);
        // Read back under the same "msg" key in handleIntent.
        intent.putExtra("msg", msg);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_feedback_success;
    }

    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.feedback));
        String msg = intent.getStringExtra("msg");
        // A null or empty message keeps the layout's own text, which is what happens when the
        // screen is opened through start.
        if (!TextUtils.isEmpty(msg)) {
            tv_content.setText(msg);
        }
    }

    @OnClick(R.id.btn_back)
    public void onViewClick(View view) {
        // The result is set before finish, so the caller opened through launch receives RESULT_OK
        // in onActivityResult.
        setResult(RESULT_OK);
        finish();
    }
}
