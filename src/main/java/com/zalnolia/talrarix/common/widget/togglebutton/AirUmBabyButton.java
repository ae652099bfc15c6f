/*
 * A settings row with a title, a switch and a divider line that reports every switch change, from
 * a press or from setChecked, to an optional CheckedListener. initView inflates the row, reads the
 * title and an optional divider height from styled attributes and attaches the listener.
 * setContentText replaces the title with linked text through TextLinkUtils and stores the activity
 * that onLinkClick then uses to show a tip dialog, so it has to run before any link click.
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
import com.zalnolia.talrarix.common.dialogfragment.DialogTipFragment;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils2;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;

public class AirUmBabyButton extends ConstraintLayout implements CompoundButton.OnCheckedChangeListener, TextLinkUtils.OnLinkClickListener {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.switch_button)
    SwitchButton switch_button;
    @BindView(R.id.view_line)
    View view_line;
    private AppCompatActivity activity;
    private CheckedListener checkedListener;

    public AirUmBabyButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public AirUmBabyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {

        View view = LayoutInflater.from(context).inflate(R.layout.layout_um_baby_button, this);
        ButterKnife.bind(this, view);
        view.setBackgroundResource(R.drawable.bg_airport_pick_item);
        // Reads the AirEditText styleable by raw index; recycle returns the array once both values
        // are taken.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AirEditText);
        String content = a.getString(50);
        float lineHeight = a.getDimension(34, 0);
        a.recycle();
        tv_title.setText(content);
        // The default 0 keeps the layout's own divider height and margins; a value of at least 1
        // pixel sets the height, truncated (1.5 becomes 1), and clears all margins.
        if (lineHeight >= 1) {
            view_line.getLayoutParams().height = (int) lineHeight;
            ViewUtils2.setMargins(view_line, 0, 0, 0, 0);
        }
        switch_button.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // With no listener set, switch changes are shown but reported nowhere.
        if (checkedListener != null) {
            checkedListener.onChecked(isChecked);
        }
    }

    public void setChecked(boolean isChecked) {
        switch_button.setChecked(isChecked);
    }

    public void setCheckedListener(CheckedListener checkedListener) {
        this.checkedListener = checkedListener;
    }

    public void setContentText(AppCompatActivity activity) {
        this.activity = activity;
        TextLinkUtils.getInstance().setLinkTextFirst(activity, TextLinkUtils.getBabyTipsText(activity), tv_title, this);
    }

    @Override
    public void onLinkClick(String key) {
        DialogInfoModel dialogInfoModel = new DialogInfoModel(activity.getString(R.string.confirm), activity.getString(R.string.um_baby_tip_title), activity.getString(R.string.um_baby_tip_content), true);
        DialogTipFragment.showTip(activity, dialogInfoModel);
    }

    public interface CheckedListener {
        void onChecked(boolean isChecked);
    }
}
