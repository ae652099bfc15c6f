/*
 * Inflates a layout with a title, an alert text and a switch, and shows or hides itself according
 * to the TicketPriceRespModel passed to bindPriceInfo. Toggling the switch notifies the
 * CardChangeListener from the most recent bindPriceInfo call, if there is one.
 * isDoubleSeatSelected reads the switch only while this view is visible, so a hidden view reports
 * false whatever the switch state.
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
import com.zalnolia.talrarix.common.utils.ObjectUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.widget.togglebutton.SwitchButton;
import com.zalnolia.talrarix.model.ticket_book.TicketPriceRespModel;

import listener.CardChangeListener;

public class TicketDoubleSeatButton extends ConstraintLayout {


    @BindView(R.id.tv_doubleseat_title)
    TextView tv_doubleseat_title;

    @BindView(R.id.tv_doubleseat_alert)
    TextView tv_doubleseat_alert;

    @BindView(R.id.switch_doubleseat_button)
    SwitchButton switch_doubleseat_button;


    /**
     * Null until bindPriceInfo runs and replaced, not added to, on each later call.
     */
    private CardChangeListener changeListener;

    public TicketDoubleSeatButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public TicketDoubleSeatButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Both arguments are ignored; the listener only learns that something changed and must read
     * the state itself, for example through isDoubleSeatSelected.
     */
    private void onSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        if (changeListener != null) {
            changeListener.onChange();
        }
    }

    /**
     * Only this view's own visibility is checked: after bindPriceInfo sets it to GONE, a switch
     * left checked still yields false, and INVISIBLE also yields false.
     */
    public boolean isDoubleSeatSelected() {
        if (getVisibility() == VISIBLE) {
            return switch_doubleseat_button.isChecked();
        }
        return false;
    }

    /**
     * Visibility is set before the texts are filled, so the texts are updated even when the view
     * ends up hidden.
     */
    public void bindPriceInfo(TicketPriceRespModel respModel, CardChangeListener changeListener) {
        boolean isSupportDoubleSeat = respModel.isSupportDoubleSeat();
        this.changeListener = changeListener;
        setVisibility(isSupportDoubleSeat ? VISIBLE : GONE);
        String title = ObjectUtils.toSafeString(respModel.doubleSeatTitle);
        String desc = ObjectUtils.toSafeString(respModel.doubleSeatDesc);
        // A blank title keeps whatever text the title view already had, from the layout or an
        // earlier call; a blank description hides the alert view instead.
        if (!StringUtils2.isBlankOrNull(title)) {
            tv_doubleseat_title.setText(title);
        }
        if (StringUtils2.isBlankOrNull(desc)) {
            tv_doubleseat_alert.setVisibility(GONE);
        } else {
            tv_doubleseat_alert.setText(desc);
            tv_doubleseat_alert.setVisibility(VISIBLE);
        }
    }

    public void initView(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(2131560490, this);
        ButterKnife.bind(this, view);
        // Because inflate attached the layout into this widget, the returned view is the widget
        // itself, so the background is set on it.
        view.setBackgroundResource(2131100298);
        // The switch listener is set once here; the null check in onSwitchChanged means toggles
        // before bindPriceInfo notify no one.
        switch_doubleseat_button.setOnCheckedChangeListener((buttonView, isChecked) -> onSwitchChanged(buttonView, isChecked));
    }
}
