/*
 * A settings row with a title, a switch and a divider that shows whether a gesture lock is saved
 * for the current user and toggles a separate text view to match. setHost must be called before
 * any refresh, because refreshGestureState writes to the gestureText it supplies. A user press on
 * the switch opens DialogGestureSetFragment with this row as its CloseCallback. onClose then
 * re-reads the saved gesture, so the switch and the text follow what storage holds rather than
 * where the user pressed.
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

import com.talrarix.base.model.user.UserInfo;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.gesture.DialogGestureSetFragment;
import com.zalnolia.talrarix.common.utils.PreferenceUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ViewUtils2;
import com.zalnolia.talrarix.personcenter.setting.view.UpdateGestureTextView;

import callback.CloseCallback;

import app.user.UserSession;

public class AirGestureButton extends ConstraintLayout implements CompoundButton.OnCheckedChangeListener, CloseCallback {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.switch_button)
    SwitchButton switch_button;
    @BindView(R.id.view_line)
    View view_line;
    private AppCompatActivity activity;
    private UpdateGestureTextView gestureText;

    public AirGestureButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        View rootView = LayoutInflater.from(context).inflate(2131560175, this);
        ButterKnife.bind(this, rootView);
        rootView.setBackgroundResource(2131234481);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AirEditText);
        String title = typedArray.getString(50);
        float lineHeight = typedArray.getDimension(34, 0);
        typedArray.recycle();
        tv_title.setText(title);
        // The rule matches the other rows: a divider height below 1 keeps the layout defaults, and
        // 1 or more sets the height and clears the margins.
        if (lineHeight >= 1) {
            view_line.getLayoutParams().height = (int) lineHeight;
            ViewUtils2.setMargins(view_line, 0, 0, 0, 0);
        }
        switch_button.setOnCheckedChangeListener(this);
    }

    private void refreshGestureState() {
        // Starts empty so that, when no user is present, the text below is hidden as well as the
        // switch being off.
        String gestureFlag = "";
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo != null) {
            // The key is the user id followed by the fixed suffix, so each user's gesture is
            // stored separately. Nothing saved reads as an empty string.
            gestureFlag = PreferenceUtils2.getString(userInfo.getUserId() + "lock_answer_number_two", "");
            // A blank or null value means no gesture, so the switch is on only for a non-blank
            // stored value.
            if (TextHelper.isBlankOrNull(gestureFlag)) {
                switch_button.setChecked(false);
            } else {
                switch_button.setChecked(true);
            }
        } else {
            switch_button.setChecked(false);
        }

        // Visibility comes from the same gestureFlag, so after each refresh the switch and the
        // text agree.
        if (!TextHelper.isBlankOrNull(gestureFlag)) {
            gestureText.setVisibility(VISIBLE);
        } else {
            gestureText.setVisibility(GONE);
        }
    }

    /**
     * textView must be non-null, because refreshGestureState calls setVisibility on it right away.
     */
    public void setHost(AppCompatActivity activity, UpdateGestureTextView textView) {
        this.activity = activity;
        this.gestureText = textView;
        refreshGestureState();
    }

    /**
     * Runs when the gesture dialog closes; the state is re-derived from storage instead of
     * trusting the pressed position.
     */
    @Override
    public void onClose() {
        refreshGestureState();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // setChecked calls from refreshGestureState also fire this listener, but only presses open
        // the dialog.
        if (buttonView.isPressed()) {
            DialogGestureSetFragment.open(activity, this);

        }
    }

    public AirGestureButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
}
