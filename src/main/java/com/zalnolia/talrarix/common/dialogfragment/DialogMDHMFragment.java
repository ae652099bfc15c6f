/*
 * Shows a three-wheel picker for a day, an hour and a minute that lie between a start time and an
 * end time, and passes the choice to a DateSelectListener. show() puts the times, the title and a
 * no-dim flag into the arguments, and bindContent() reads them back, fills the day wheel and
 * preselects the requested time. Picking a day runs updateHourOptions, which rebuilds the hour
 * wheel and then, through hourListener, the minute wheel. This keeps the first day from starting
 * before the start time and the last day from running past the end time. Submit dismisses the
 * dialog and sends the day, the hour and the minute to the callback; cancel or a tap outside only
 * dismisses it.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.wheelview.WheelView;

import com.zalnolia.talrarix.common.dialogfragment.ticket_book.OneLowerCalendarFragment.DateSelectListener;

import wheel.OnWheelSelectedListener;

import java.util.Calendar;

import picker.adapter.IntRangeAdapter;
import picker.adapter.ListWheelAdapter;

@NBSInstrumented
public class DialogMDHMFragment extends BaseDialogFragment {
    @BindView(R.id.buttonCancel)
    AirButton btnCancel;
    @BindView(R.id.buttonSubmit)
    AirButton btnSubmit;
    @BindView(R.id.options01)
    WheelView options1;
    @BindView(R.id.options02)
    WheelView options2;
    @BindView(R.id.options03)
    WheelView options3;
    @BindView(R.id.viewMatchParent)
    View viewMatchParent;
    @BindView(R.id.textViewTitle)
    TextView tvTitle;
    /**
     * Each is a "yyyy-MM-dd HH:mm" string. startDate and endDate bound the wheels, and startDate
     * is also the base that the submitted day offset is added to.
     */
    private String selectDate, startDate, endDate;
    /**
     * Receives the result on submit. It may be null, in which case submit only dismisses the
     * dialog.
     */
    private DateSelectListener callback;
    /**
     * Kept as fields so bindContent and updateHourOptions can invoke them directly, which rebuilds
     * the dependent wheels without waiting for a user scroll.
     */
    private OnWheelSelectedListener dayListener, hourListener;

    /**
     * The keys written here must match the ones read in bindContent. The callback goes onto the
     * instance through setCallback rather than into the Bundle.
     */
    public static void show(AppCompatActivity activity,
                            String selectDate, String startDate, String endDate,
                            CharSequence title, boolean isTransDialog,
                            DateSelectListener callback) {
        DialogMDHMFragment dialogFragment = new DialogMDHMFragment();
        Bundle bundle = new Bundle();
        bundle.putString("selectDate", selectDate);
        bundle.putString("startDate", startDate);
        bundle.putString("endDate", endDate);
        bundle.putCharSequence("title", title);
        bundle.putBoolean("isTrans", isTransDialog);
        dialogFragment.setArguments(bundle);
        dialogFragment.setCallback(callback);
        dialogFragment.showIn(activity, DialogMDHMFragment.class.getSimpleName());
    }

    public void setCallback(DateSelectListener callback) {
        this.callback = callback;
    }

    @Override
    protected void bindContent() {
        if (getArguments() == null) {
            return;
        }
        // When a key is missing, the fallbacks are the current time,
        // DateUtils.getDateAfterDays(-30) plus " 00:00", and DateUtils.getDateAfterDays(30) plus "
        // 00:00".
        selectDate = getArguments().getString("selectDate", DateUtils.getNowDate(DateUtils.createFormat("yyyy-MM-dd HH:mm")));
        startDate = getArguments().getString("startDate", DateUtils.getDateAfterDays(-30) + " 00:00");
        endDate = getArguments().getString("endDate", DateUtils.getDateAfterDays(30) + " 00:00");
        tvTitle.setText(getArguments().getCharSequence("title"));
        // With the flag set, dimAmount 0 turns off the dimming behind the dialog.
        if (getArguments().getBoolean("isTrans", false)) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.dimAmount = 0.0f;
            window.setAttributes(lp);
        }
        // If parsing fails, selectCal keeps the current time, so preselection falls back to the
        // current hour and minute.
        Calendar selectCal = Calendar.getInstance();
        try {
            selectCal.setTime(DateUtils.parseDate(selectDate, DateUtils.createFormat("yyyy-MM-dd HH:mm")));
        } catch (Exception ignore) {
            // ignore
        }
        options1.setCyclic(false);
        options2.setCyclic(false);
        options3.setCyclic(false);
        // hourListener must be assigned before dayListener is invoked below, because
        // updateHourOptions ends by calling hourListener.onItemSelected.
        dayListener = position -> updateHourOptions(position);
        options1.setOnItemSelectedListener(dayListener);
        options1.setAdapter(new ListWheelAdapter<>(DateUtils.getDateRange(getContext(), startDate, endDate)));
        hourListener = position -> updateMinuteOptions(position);
        options2.setOnItemSelectedListener(hourListener);
        // The day index is the number of days from startDate to selectDate, the same offset that
        // submit adds back with addDays. The current item is set before the listener runs because
        // updateHourOptions reads options1.getCurrentItem(), not its argument.
        options1.setCurrentItem(DateUtils.daysBetween(startDate, selectDate));
        dayListener.onItemSelected(DateUtils.daysBetween(startDate, selectDate));
        // Preselect the hour and minute of the selected date
        for (int i = 0; i < options2.getAdapter().getCount(); i++) {
            // Hours are matched by value rather than by index, because the hour wheel may not
            // start at 0. For example, a first day with start 14:30 lists 14..23, so hour 16 sits
            // at index 2.
            if ((int) options2.getAdapter().getItem(i) == selectCal.get(Calendar.HOUR_OF_DAY)) {
                options2.setCurrentItem(i);
                // Rebuilds the minute wheel for the matched hour before the minute is searched
                // for. If no hour or no minute matches, the wheels stay at index 0 as set by the
                // update methods.
                hourListener.onItemSelected(i);
                for (int j = 0; j < options3.getAdapter().getCount(); j++) {
                    if ((int) options3.getAdapter().getItem(j) == selectCal.get(Calendar.MINUTE)) {
                        options3.setCurrentItem(j);
                        return;
                    }
                }
                // Leaves bindContent after the first matching hour, whether or not a minute
                // matched.
                return;
            }
        }
    }

    /**
     * Cancel and the full-size outside view only dismiss. Submit dismisses first and then builds
     * the result.
     */
    @OnClick({R.id.viewMatchParent, R.id.buttonCancel, R.id.buttonSubmit})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.buttonCancel:
            case R.id.viewMatchParent:
                dismiss();
                break;
            case R.id.buttonSubmit:
                dismiss();
                if (callback != null) {
                    // The result is addDays(startDate, day index), a space, the hour, ":" and the
                    // minute, with the hour and minute read by value from their adapters and
                    // passed through padTwoDigits. For example, day index 2, hour 14 and minute 30
                    // give the start day moved by two days followed by " 14:30".
                    callback.onDateSelected(DateUtils.addDays(startDate, options1.getCurrentItem()) + " " +
                            TextHelper.padTwoDigits((int) options2.getAdapter().getItem(options2.getCurrentItem())) +
                            ":" + TextHelper.padTwoDigits((int) options3.getAdapter().getItem(options3.getCurrentItem())));
                }
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    // Limits the hours to the start time on the first day and to the end time on the last day
    private void updateHourOptions(int position) {
        // Branches on the day wheel's current item. With a one-day range, index 0 is also the last
        // index, and the first branch is the one taken.
        if (options1.getCurrentItem() == 0) {
            Calendar c0 = Calendar.getInstance();
            try {
                c0.setTime(DateUtils.parseDate(startDate, DateUtils.createFormat("yyyy-MM-dd HH:mm")));
            } catch (Exception ignore) {
                // ignore
            }
            // For example, start 14:30 gives hours 14 through 23. A failed parse leaves c0 at the
            // current hour.
            options2.setAdapter(new IntRangeAdapter(c0.get(Calendar.HOUR_OF_DAY), 23));
        } else if (options1.getCurrentItem() == options1.getItemsCount() - 1) {
            Calendar c1 = Calendar.getInstance();
            try {
                c1.setTime(DateUtils.parseDate(endDate, DateUtils.createFormat("yyyy-MM-dd HH:mm")));
            } catch (Exception ignore) {
                // ignore
            }
            // For example, end 18:20 gives hours 0 through 18.
            options2.setAdapter(new IntRangeAdapter(0, c1.get(Calendar.HOUR_OF_DAY)));
        } else {
            options2.setAdapter(new IntRangeAdapter(0, 23));
        }
        // Resets to the first listed hour and rebuilds the minutes for it, so the minute wheel
        // always matches the hour on screen.
        options2.setCurrentItem(0);
        hourListener.onItemSelected(0);
    }

    // Limits the minutes when the first or last hour of the range is selected
    private void updateMinuteOptions(int position) {
        if (options1.getCurrentItem() == 0) {
            Calendar c0 = Calendar.getInstance();
            try {
                c0.setTime(DateUtils.parseDate(startDate, DateUtils.createFormat("yyyy-MM-dd HH:mm")));
            } catch (Exception ignore) {
                // ignore
            }
            // position is an index into the hour wheel. Minutes are limited only when that hour
            // equals the start hour: with start 14:30, hour 14 gives 30..59 and hour 15 gives
            // 0..59.
            if ((int) options2.getAdapter().getItem(position) == c0.get(Calendar.HOUR_OF_DAY)) {
                options3.setAdapter(new IntRangeAdapter(c0.get(Calendar.MINUTE), 59));
            } else {
                options3.setAdapter(new IntRangeAdapter(0, 59));
            }
        } else if (options1.getCurrentItem() == options1.getItemsCount() - 1) {
            Calendar c1 = Calendar.getInstance();
            try {
                c1.setTime(DateUtils.parseDate(endDate, DateUtils.createFormat("yyyy-MM-dd HH:mm")));
            } catch (Exception ignore) {
                // ignore
            }
            // The same rule applies on the last day: with end 18:20, hour 18 gives 0..20 and any
            // earlier hour gives 0..59.
            if ((int) options2.getAdapter().getItem(position) == c1.get(Calendar.HOUR_OF_DAY)) {
                options3.setAdapter(new IntRangeAdapter(0, c1.get(Calendar.MINUTE)));
            } else {
                options3.setAdapter(new IntRangeAdapter(0, 59));
            }
        } else {
            options3.setAdapter(new IntRangeAdapter(0, 59));
        }
        // The minute wheel always resets to its first listed minute after a rebuild.
        options3.setCurrentItem(0);
    }

    /**
     * The dialog_mdhm layout must contain every id that DialogMDHMFragment_ViewBinding looks up,
     * or binding fails.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_mdhm;
    }
}
