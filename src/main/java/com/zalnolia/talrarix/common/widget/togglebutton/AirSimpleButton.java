/*
 * A plain settings row with a title, a divider and a switch whose behavior the host supplies. It
 * reads the title and divider height from attributes, sets the switch from a "1"-style string and
 * exposes the switch state. A listener given to setOnChangeListener replaces the row's own empty
 * listener.
 */
package com.zalnolia.talrarix.common.widget.togglebutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ViewUtils2;

public class AirSimpleButton extends ConstraintLayout implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.switch_button)
    SwitchButton switch_button;
    @BindView(R.id.view_line)
    View view_line;

    public AirSimpleButton(Context context, AttributeSet attrs) {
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
        // Heights below 1 keep the layout's divider. For example, 3.6 gives a 3px divider with
        // zero margins.
        if (lineHeight >= 1) {
            view_line.getLayoutParams().height = (int) lineHeight;
            ViewUtils2.setMargins(view_line, 0, 0, 0, 0);
        }
        // This empty listener holds until setOnChangeListener replaces it, since a CompoundButton
        // keeps one checked-change listener.
        switch_button.setOnCheckedChangeListener(this);
    }

    public void setCheck(String ordinary) {
        // Only "1" checks the switch, and any listener set by the host fires for this change too.
        switch_button.setChecked("1".equals(ordinary));
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    public void setOnChangeListener(CompoundButton.OnCheckedChangeListener changeListener) {
        // Passing null removes any listener, including the placeholder from init.
        switch_button.setOnCheckedChangeListener(changeListener);
    }

    public boolean isSwitchOn() {
        // Reads the live switch, so it reflects both user presses and setCheck calls.
        return switch_button.isChecked();
    }

    public AirSimpleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
}
