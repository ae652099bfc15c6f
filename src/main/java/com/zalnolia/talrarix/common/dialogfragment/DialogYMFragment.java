/*
 * Shows a year-month wheel dialog anchored at the bottom and reports the chosen month to a
 * listener. show stores the selected date and the range bounds in the arguments and attaches the
 * listener. bindContent reads them back and configures a YearMonthWheelPicker inside
 * ll_timepicker. Confirm formats the picker's date with the pattern "yyyy-MM", passes it to the
 * listener if one is set, and dismisses; cancel and close only dismiss.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.valbedor.mobilepayment.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.wheelview.YearMonthWheelPicker;

@NBSInstrumented
public class DialogYMFragment extends BaseDialogFragment {

    @BindView(R.id.ll_timepicker)
    LinearLayout ll_timepicker;

    /**
     * Built in bindContent; onClick reads its selection on confirm.
     */
    private YearMonthWheelPicker yearMonthPicker;
    /**
     * Not stored in the arguments, so it is null unless a listener was set on this instance.
     */
    private OnMonthSelectListener monthListener;

    @Override
    protected int getLayoutId() {
        return 2131559248;
    }

    private Bundle createArguments(String selectDate, String startDate, String endDate) {
        Bundle bundle = new Bundle();
        bundle.putString("selectDate", selectDate);
        bundle.putString("startDate", startDate);
        bundle.putString("endDate", endDate);
        return bundle;
    }

    /**
     * A null listener is not assigned; onClick checks for null before calling it.
     */
    public static void show(AppCompatActivity context, String selectDate, String startDate,
                            String endDate, OnMonthSelectListener listener) {
        DialogYMFragment dialogYearMonthFragment = new DialogYMFragment();
        dialogYearMonthFragment.setArguments(dialogYearMonthFragment.createArguments(selectDate, startDate, endDate));
        if (listener != null) {
            dialogYearMonthFragment.setOnMonthSelectListener(listener);
        }
        dialogYearMonthFragment.showIn(context, DialogYMFragment.class.getSimpleName());
    }

    public void setOnMonthSelectListener(OnMonthSelectListener listener) {
        this.monthListener = listener;
    }

    @Override
    protected void bindContent() {
        window.setGravity(Gravity.BOTTOM);
        windowAnimation = 2131886335;

        Bundle args = getArguments();
        // Unlike the day picker, these strings are used as read, with no safe-string conversion
        // and no clamping of the selection to the start date.
        String selectDate = args.getString("selectDate");
        String startDate = args.getString("startDate");
        String endDate = args.getString("endDate");

        yearMonthPicker = new YearMonthWheelPicker(ll_timepicker);
        // The range is set only when both bounds are non-blank.
        if (!TextHelper.isBlankOrNull(startDate) && !TextHelper.isBlankOrNull(endDate)) {
            yearMonthPicker.setDateRange(startDate, endDate);
        }
        yearMonthPicker.setSelectedDate(selectDate);
        // Tells the picker whether the start was blank, the case in which no range was applied
        // above.
        yearMonthPicker.setStartDateEmpty(TextHelper.isBlankOrNull(startDate));
        // initWheels runs after the range, the selection and the blank-start flag are set, and
        // cyclic scrolling is turned off after it.
        yearMonthPicker.initWheels();
        yearMonthPicker.setCyclic(false);
    }

    @OnClick({R.id.tv_confirm, R.id.tv_cancel, R.id.tv_close})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch(v.getId()) {
            case R.id.tv_confirm:
                // The pattern "yyyy-MM" gives a four-digit year and a two-digit month, for example
                // 2024-03, with no day part.
                String result = DateUtils.normalizeDate(yearMonthPicker.getSelectedDate(), DateUtils.createFormat("yyyy-MM"));
                if (monthListener != null) {
                    monthListener.onMonthSelected(result);
                }
                dismiss();
                break;
            // Cancel and close dismiss without notifying the listener.
            case R.id.tv_cancel:
            case R.id.tv_close:
                dismiss();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public interface OnMonthSelectListener {
        void onMonthSelected(String month);
    }
}
