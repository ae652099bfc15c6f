/*
 * A settings row that shows whether the app's notifications are enabled and lets the user open the
 * system notification settings. setActivity fills the tip text with a clickable link whose
 * callback is this row, then refreshes the status label. Tapping the link and tapping the whole
 * row both end in onLinkClick.
 */
package com.zalnolia.talrarix.common.widget.togglebutton;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;

import androidx.core.app.NotificationManagerCompat;
import app.util.NotificationHelper;

public class AirMsgPushButton extends ConstraintLayout implements TextLinkUtils.OnLinkClickListener {
    @BindView(R.id.tv_content_tip)
    TextView tv_content_tip;
    @BindView(R.id.tv_push_status)
    TextView tv_push_status;

    public AirMsgPushButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        View rootView = LayoutInflater.from(context).inflate(2131560445, this);
        ButterKnife.bind(this, rootView);
        setBackgroundResource(2131234481);
    }

    private void refreshPushStatus() {
        // Below API 19 the status label is left as the layout set it.
        if (Build.VERSION.SDK_INT >= 19) {
            // The label is one of two string resources, chosen by
            // NotificationManagerCompat.areNotificationsEnabled.
            tv_push_status.setText(NotificationManagerCompat.from(getContext()).areNotificationsEnabled()
                    ? getResources().getString(2131820888)
                    : getResources().getString(2131823241));
            // From API 23 an end drawable is added next to the status text.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                tv_push_status.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131233333, 0);
            }
        }
    }

    public void setActivity(AppCompatActivity activity) {
        TextLinkUtils.getInstance()
                .setLinkTextFirst(activity, TextLinkUtils.formatWithCallback(activity.getString(2131825281)),
                        tv_content_tip, this);
        // The status is read only here, so it stays as shown until setActivity is called again.
        refreshPushStatus();
    }

    @Override
    public void onLinkClick(String phone) {
        // The phone argument is not used, and below API 23 a click does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AnalyticsEvents.trackSettingAddressClick("\u65b0\u6d88\u606f\u63d0\u9192");
            NotificationHelper.openNotificationSettings(getContext());
        }
    }

    @OnClick
    public void onClick() {
        // Whole-row taps reuse the link handler with an empty argument.
        onLinkClick("");
    }

    public AirMsgPushButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
}
