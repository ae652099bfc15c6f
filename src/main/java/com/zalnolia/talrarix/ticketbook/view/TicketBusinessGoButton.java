/*
 * Holds a business-travel switch with an alert text, which the host can preset and read back. Once
 * the user has pressed the switch by hand, later calls to setChecked from code are ignored for the
 * rest of this view's life. isBusinessChecked reports false whenever the whole view is not
 * visible, whatever state the switch is in.
 */
package com.zalnolia.talrarix.ticketbook.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.togglebutton.SwitchButton;

public class TicketBusinessGoButton extends ConstraintLayout {

    @BindView(R.id.tv_business_alert)
    TextView tv_business_alert;
    @BindView(R.id.switch_button_business)
    SwitchButton switch_button_business;
    /**
     * Becomes true the first time the toggle happens while the switch is pressed, as by a touch,
     * and nothing resets it.
     */
    private boolean manuallyChanged = false;

    public TicketBusinessGoButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public TicketBusinessGoButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Called from both constructors to inflate the layout and bind the fields.
     */
    public void initView(Context context, AttributeSet attrs) {
        View itineraryBtn = LayoutInflater.from(context).inflate(R.layout.view_ticket_business_go_button, this);
        ButterKnife.bind(this, itineraryBtn);
        itineraryBtn.setBackgroundResource(R.color.white);
        // The listener only records user presses; it does not change any other state.
        switch_button_business.setOnCheckedChangeListener((compoundButton, b) -> onSwitchToggled(compoundButton, b));
    }

    private void onSwitchToggled(CompoundButton button, boolean isChecked) {
        // isPressed separates a touch from a call to setChecked, so toggles made by code leave the
        // flag false.
        if (button.isPressed()) {
            manuallyChanged = true;
        }
    }

    public boolean isBusinessChecked() {
        // A hidden or gone view counts as unchecked even if the switch is on.
        if (getVisibility() != VISIBLE) return false;
        return switch_button_business.isChecked();
    }

    public void setTextTip(String text) {
        tv_business_alert.setText(text);
    }

    public void setChecked(boolean checked) {
        // Skipped after a manual toggle, so the user's choice survives later presets.
        if (!manuallyChanged)
            switch_button_business.setChecked(checked);
    }
}
