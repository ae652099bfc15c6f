/*
 * A settings row with a title, a switch and a divider that shows whether fingerprint unlock is on
 * for the logged-in user. The host must call setActivity after inflation. That call stores the
 * activity used to show the setup dialog and hides the whole row when no fingerprint hardware is
 * detected. Otherwise it loads the switch from the per-user preference. A user press on the switch
 * opens DialogFingerSetFragment, which reports back through setFingerSuccess, and on failure the
 * switch is reset from the saved preference.
 */
package com.zalnolia.talrarix.common.widget.togglebutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.finger.DialogFingerSetFragment;
import com.zalnolia.talrarix.common.utils.PreferenceUtils2;
import com.zalnolia.talrarix.common.utils.ViewUtils2;

import app.user.UserSession;

import fingerprint.FingerprintSupport;

public class AirFingerButton extends ConstraintLayout implements CompoundButton.OnCheckedChangeListener,
        DialogFingerSetFragment.FingerSuccessListener {
    private View rootView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.switch_button)
    SwitchButton switch_button;
    @BindView(R.id.view_line)
    View view_line;
    private AppCompatActivity activity;

    public AirFingerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        rootView = LayoutInflater.from(context).inflate(2131560175, this);
        ButterKnife.bind(this, rootView);
        rootView.setBackgroundResource(2131234481);
        // Reads the title string and the divider height from the AirEditText styleable by raw
        // index. A missing height reads as 0.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AirEditText);
        String title = typedArray.getString(50);
        float lineHeight = typedArray.getDimension(34, 0);
        typedArray.recycle();
        tv_title.setText(title);
        // Heights under one pixel, including the 0 default, keep the layout's own divider height
        // and margins. For example, 0.5 falls through, while 2.7 becomes a 2px line with zero
        // margins.
        if (lineHeight >= 1) {
            view_line.getLayoutParams().height = (int) lineHeight;
            ViewUtils2.setMargins(view_line, 0, 0, 0, 0);
        }
        // The listener is attached after the views are set up, and the switch state is loaded
        // later in setActivity.
        switch_button.setOnCheckedChangeListener(this);
    }

    private void refreshFingerState() {
        // The key is the fixed prefix followed by the user id, so each user has a separate flag.
        // It reads false when nothing was saved or no user is logged in.
        boolean isSwitchOn = UserSession.isLogin() && PreferenceUtils2.getBoolean("talrarix_finger_print" + UserSession.getUserInfo().getUserId(), false);
        // This setChecked also reaches onCheckedChanged, but it is not a press, so it opens no
        // dialog.
        switch_button.setChecked(isSwitchOn);
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // 触发指纹设置 按钮触发
        if (!buttonView.isPressed()) {
            return;
        }
        // Only a pressed switch gets here; programmatic changes such as the one in
        // refreshFingerState returned above.
        DialogFingerSetFragment.showToggle(activity, this);
    }

    public void setActivity(AppCompatActivity activity) {
        this.activity = activity;
        // 发现设备没有指纹模块的时候  直接隐藏指纹按钮
        if (FingerprintSupport.isHardwareDetected()) {
            // The saved flag is read only on devices with fingerprint hardware; without it the
            // switch is never loaded because the row is hidden.
            refreshFingerState();
        } else {
            rootView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setFingerSuccess(boolean isSetSuccess) {
        // On success the switch keeps the position the user pressed it to. On failure it is
        // re-read, so it snaps back to the stored flag.
        if (!isSetSuccess) {
            refreshFingerState();
        }
    }

    public AirFingerButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
}
