/*
 * A security settings screen with a gesture-password switch, a fingerprint switch and an entry for
 * changing the gesture password. handleIntent sets up the toolbar and then gives each control this
 * activity. The gesture switch also receives the change-password entry, which links the two.
 */
package com.zalnolia.talrarix.personcenter.setting.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ToolbarActivity;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.togglebutton.AirFingerButton;
import com.zalnolia.talrarix.common.widget.togglebutton.AirGestureButton;
import com.zalnolia.talrarix.personcenter.setting.view.UpdateGestureTextView;

/**
 * 安全设置：手势密码、指纹解锁开关及修改手势密码
 */
public class SafeSetActivity extends ToolbarActivity {
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.button_gesture)
    AirGestureButton button_gesture;
    @BindView(R.id.button_finger_print)
    AirFingerButton button_finger_print;
    @BindView(R.id.tv_update_gpwd)
    UpdateGestureTextView tv_update_gpwd;

    /**
     * Starts the screen with no extras, since handleIntent reads nothing from the intent.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, SafeSetActivity.class));
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_safe_set;
    }

    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.safe_setting));
        // 修改手势密码入口随手势开关状态显示
        tv_update_gpwd.setActivity(this);
        // The entry is given the activity on the line above and only then handed to the gesture
        // button.
        button_gesture.setHost(this, tv_update_gpwd);
        // The fingerprint switch gets only the activity and has no link to the change-password
        // entry.
        button_finger_print.setActivity(this);
    }
}
