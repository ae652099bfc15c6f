/*
 * A compound view holding a radio group of two choices that takes part in form validation.
 * initView inflates the layout into this view, binds the fields and registers the layout itself as
 * the group's change listener. Validity and filled state both depend only on whether a button is
 * checked. Each check change is passed on to an optional listener. setSecondType picks a button in
 * code, and that choice also reaches the listener once one is set.
 */
package com.zalnolia.talrarix.ticketbook.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ToastUtils;

import listener.AirEditTextListener;
import com.zalnolia.talrarix.common.widget.layout.Validatable;

public class UMSecondLayout extends ConstraintLayout implements Validatable, RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.rg_person_delay)
    RadioGroup rg_person_delay;
    @BindView(R.id.rb_start_receive)
    RadioButton rb_start_receive;
    @BindView(R.id.rb_end_accept)
    RadioButton rb_end_accept;

    private AirEditTextListener listener;

    public UMSecondLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public UMSecondLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    @Override
    public boolean isValid() {
        // -1 is what RadioGroup reports when no button is checked; unlike isFilled, this check
        // also shows the notice toast.
        boolean isValid = rg_person_delay.getCheckedRadioButtonId() != -1;
        if (!isValid) {
            ToastUtils.showTextToast(getContext().getString(R.string.alert_first_um_notice));
        }
        return isValid;
    }

    @Override
    public boolean isFilled() {
        return rg_person_delay.getCheckedRadioButtonId() != -1;
    }

    @Override
    public void showError() {
        ToastUtils.showTextToast(getContext().getString(R.string.alert_first_um_notice));
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (listener != null) {
            // Only the fact of a change is passed on; the text argument is always empty.
            listener.onContentChanged("");
        }
    }

    public void setAirEditTextListener(AirEditTextListener listener) {
        this.listener = listener;
    }

    /**
     * Enables or disables just the two buttons and does not call super, so the layout's own
     * clickable state stays as it was.
     */
    @Override
    public void setClickable(boolean clickable) {
        rb_start_receive.setEnabled(clickable);
        rb_end_accept.setEnabled(clickable);
    }

    public void setSecondType(boolean isStartReceive) {
        if (isStartReceive) {
            rg_person_delay.check(R.id.rb_start_receive);
        } else {
            rg_person_delay.check(R.id.rb_end_accept);
        }
    }

    public void initView(Context context, AttributeSet attrs) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_book2_um_second, this);
        ButterKnife.bind(this, rootView);
        rg_person_delay.setOnCheckedChangeListener(this);
    }

    /**
     * False both when the other button is checked and when none is.
     */
    public boolean isStartReceiveSelected() {
        return rg_person_delay.getCheckedRadioButtonId() == R.id.rb_start_receive;
    }

}
