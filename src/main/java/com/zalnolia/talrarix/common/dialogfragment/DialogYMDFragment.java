/*
 * Shows a year-month-day wheel dialog anchored at the bottom and reports the chosen date to a
 * listener. show and showWithArgs store the selected date, the range bounds, the title and a
 * no-dim flag in the arguments and attach the listener. bindContent reads these back, configures a
 * DateWheelPicker inside ll_timepicker and sets the title. Confirm formats the picker's date with
 * the default date format, passes it to the listener when one is set, and dismisses; cancel and
 * close only dismiss.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.valbedor.mobilepayment.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.wheelview.DateWheelPicker;

@NBSInstrumented
public class DialogYMDFragment extends BaseDialogFragment {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_timepicker)
    LinearLayout ll_timepicker;

    /**
     * Created in bindContent and read in onClick, so confirm relies on bindContent having run.
     */
    private DateWheelPicker wheelPicker;
    /**
     * Held only in a field and not in the arguments, so it stays null unless
     * setOnDateSelectListener was called on this instance.
     */
    private OnDateSelectListener dateListener;

    /**
     * A null listener is skipped, which leaves dateListener null; onClick tolerates that.
     */
    public static void showWithArgs(AppCompatActivity activity, String selectDate,
                                    String startDate, String endDate, String title,
                                    boolean isTrans, OnDateSelectListener listener) {
        DialogYMDFragment dialogYMDFragment = new DialogYMDFragment();
        dialogYMDFragment.setArguments(dialogYMDFragment.createArguments(selectDate, startDate, endDate, title, isTrans));
        if (listener != null) {
            dialogYMDFragment.setOnDateSelectListener(listener);
        }
        dialogYMDFragment.showIn(activity, DialogYMDFragment.class.getSimpleName());
    }

    @Override
    protected int getLayoutId() {
        return 2131559249;
    }

    private Bundle createArguments(String selectDate, String startDate, String endDate, String title, boolean isTrans) {
        Bundle bundle = new Bundle();
        bundle.putString("selectDate", selectDate);
        bundle.putString("startDate", startDate);
        bundle.putString("endDate", endDate);
        bundle.putString("title", title);
        bundle.putBoolean("isTrans", isTrans);
        return bundle;
    }

    /**
     * Same as showWithArgs with isTrans false, so the window behind keeps its normal dim.
     */
    public static void show(AppCompatActivity context, String selectDate, String startDate,
                            String endDate, String title, OnDateSelectListener listener) {
        showWithArgs(context, selectDate, startDate, endDate, title, false, listener);
    }

    public void setOnDateSelectListener(OnDateSelectListener listener) {
        this.dateListener = listener;
    }

    @Override
    protected void bindContent() {
        window.setGravity(Gravity.BOTTOM);
        windowAnimation = 2131886335;

        Bundle args = getArguments();
        // When isTrans is set, a dimAmount of 0 leaves the window behind the dialog undimmed;
        // otherwise the window attributes are not touched.
        if (args.getBoolean("isTrans", false)) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.dimAmount = 0f;
            window.setAttributes(lp);
        }
        String selectDate = StringUtils2.toSafeString(args.getString("selectDate"));
        String startDate = StringUtils2.toSafeString(args.getString("startDate"));
        String endDate = StringUtils2.toSafeString(args.getString("endDate"));

        wheelPicker = new DateWheelPicker(ll_timepicker);
        // The range is applied only when both bounds are non-blank, so a lone start or end date
        // sets no range.
        if (!TextHelper.isBlankOrNull(startDate) && !TextHelper.isBlankOrNull(endDate)) {
            wheelPicker.setDateRange(startDate, endDate);
        }
        // Strings compare lexicographically, which matches date order only when both use the same
        // zero-padded layout. For example, "2024-03-01" against a start of "2024-10-01" gives a
        // negative result ('0' < '1'), so the selection becomes "2024-10-01". Only the lower bound
        // is applied here.
        selectDate = selectDate.compareTo(startDate) < 0 ? startDate : selectDate;
        wheelPicker.setSelectedDate(selectDate);
        // The picker is told separately whether the start date was blank, the case in which no
        // range was set above.
        wheelPicker.setStartDateEmpty(TextHelper.isBlankOrNull(startDate));
        wheelPicker.initWheels();
        wheelPicker.setCyclic(false);
        tv_title.setText(StringUtils2.toSafeString(args.getString("title")));
    }

    @OnClick({R.id.tv_confirm, R.id.tv_cancel, R.id.tv_close})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch(v.getId()) {
            case R.id.tv_confirm:
                // The picker's selection is reformatted with DateUtils' default format before it
                // is handed to the listener.
                String result = DateUtils.normalizeDate(wheelPicker.getSelectedDate(), DateUtils.createDefaultDateFormat());
                if (dateListener != null) {
                    dateListener.onDateSelected(result);
                }
                dismiss();
                break;
            // Cancel and close share one branch: both dismiss without calling the listener.
            case R.id.tv_cancel:
            case R.id.tv_close:
                dismiss();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public interface OnDateSelectListener {
        void onDateSelected(String date);
    }
}
