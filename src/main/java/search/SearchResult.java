/*
 * Builds the whole picker in code on each show call: a title bar with cancel, title and confirm, a
 * row of WheelView columns wrapped by a DateWheelPicker, and a Dialog holding both. Dates reach
 * the wheels as "yyyy-MM-dd" strings, and confirm turns the selected string back into a Date.
 * Subclasses add rows through onContentCreated and use createButton and the protected fields.
 */
package search;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.wheelview.DateWheelPicker;
import com.zalnolia.talrarix.common.widget.wheelview.WheelView;
import com.zalnolia.talrarix.common.widget.wheelview.YearMonthWheelPicker;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import datepicker.DatePickerConfig;

/**
 * The date picker QueryBuilder2 builds: year, month and, when the third flag is on, day wheels in
 * a sheet at the bottom of the screen (a centred dialog with dialogStyle). Only dates between the
 * config's startDate and endDate can be chosen; it opens on currentDate, or today. Confirm hands the
 * chosen date and the view given to show to the config's callback.
 */
public class SearchResult {

    protected final DatePickerConfig config;
    /**
     * dialog, wheels and anchor stay null until show runs and are replaced by each later show, so
     * dismiss and confirm act on the newest dialog.
     */
    protected Dialog dialog;
    protected DateWheelPicker wheels;
    protected View anchor;

    public SearchResult(DatePickerConfig config) {
        this.config = config;
    }

    public void show(View view) {
        anchor = view;
        Context context = config.context;
        // Inflated without a parent, so the layout root's own layout params are dropped; the root
        // must be a LinearLayout or the cast fails.
        LinearLayout content = (LinearLayout) LayoutInflater.from(context).inflate(config.layoutRes, null);
        content.setBackgroundColor(config.backgroundColor);

        // 标题栏：取消、标题、确定
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        // A blank or null cancelText falls back to R.string.cancel; confirmText falls back to
        // R.string.confirm the same way.
        TextView cancel = createButton(TextHelper.isBlankOrNull(config.cancelText) ? context.getString(R.string.cancel) : config.cancelText,
                config.cancelColor, v -> dismiss());
        cancel.setId(R.id.tv_cancel);
        bar.addView(cancel);
        TextView title = new TextView(context);
        title.setGravity(config.titleTextGravity);
        title.setTextColor(config.textColor);
        title.setText(config.title == null ? "" : config.title);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        TextView ok = createButton(TextHelper.isBlankOrNull(config.confirmText) ? context.getString(R.string.confirm) : config.confirmText,
                config.selectedTextColor, v -> confirm());
        ok.setId(R.id.tv_confirm);
        bar.addView(ok);
        content.addView(bar);

        // The day wheel is left out only when visibleFields has a third entry that is false. A
        // null array or fewer than three flags keep it, while {true, true, false} gives year and
        // month only.
        boolean withDay = config.visibleFields == null || config.visibleFields.length < 3 || config.visibleFields[2];
        LinearLayout wheelRow = new LinearLayout(context);
        addWheel(wheelRow, R.id.wheel_year, config.yearLabel);
        addWheel(wheelRow, R.id.wheel_month, config.monthLabel);
        if (withDay) {
            addWheel(wheelRow, R.id.wheel_day, config.dayLabel);
        }
        content.addView(wheelRow);
        // The same withDay test picks the picker type, so the picker matches the number of wheels
        // in the row.
        wheels = withDay ? new DateWheelPicker(wheelRow) : new YearMonthWheelPicker(wheelRow);
        wheels.setDateRange(format(config.startDate), format(config.endDate));
        wheels.setSelectedDate(format(config.currentDate));
        wheels.setStartDateEmpty(true);
        wheels.setCyclic(config.cyclic);
        wheels.initWheels();
        // Runs once the wheels exist and before the dialog takes the content, so any added rows
        // appear below the wheel row.
        onContentCreated(content);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        dialog.setCancelable(config.cancelable);
        dialog.setCanceledOnTouchOutside(config.cancelable);
        Window window = dialog.getWindow();
        // Without dialogStyle, the window is pinned to the bottom at full width; with it, the
        // Dialog keeps its default placement.
        if (window != null && !config.dialogStyle) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    /**
     * Hook for pickers that add rows under the wheels.
     */
    protected void onContentCreated(LinearLayout content) {
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * The chosen date at 00:00 (the first of the month without a day wheel).
     */
    private void confirm() {
        // The parts are year, month and day. Month 3 becomes Calendar index 2, and with only two
        // parts the day is 1.
        String[] parts = wheels.getSelectedDate().split("-");
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, parts.length > 2 ? Integer.parseInt(parts[2]) : 1);
        Date date = calendar.getTime();
        dismiss();
        if (config.callback != null) {
            config.callback.onDateView(date, anchor);
        }
    }

    protected TextView createButton(String text, int color, View.OnClickListener listener) {
        TextView button = new TextView(config.context);
        // 12 dp is converted to pixels and truncated: at density 2.0, every side gets 24 px.
        int padding = (int) (12 * config.context.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(config.textSize);
        button.setOnClickListener(listener);
        return button;
    }

    private void addWheel(LinearLayout row, int id, String label) {
        WheelView wheel = new WheelView(config.context);
        wheel.setId(id);
        wheel.setTextSize(config.textSize);
        wheel.setDividerColor(config.dividerColor);
        wheel.setLineSpacingMultiplier(config.lineSpacing);
        wheel.setLineStyle(config.wheelFill);
        if (label != null) {
            wheel.setLabel(label);
        }
        // Every wheel takes an equal share of the row width: halves without the day wheel, thirds
        // with it.
        row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    }

    /**
     * "yyyy-MM-dd" of a calendar, null for none.
     */
    private static String format(Calendar calendar) {
        if (calendar == null) return null;
        // MONTH is zero-based, hence the +1; Locale.US keeps the digits ASCII whatever the device
        // locale.
        return String.format(Locale.US, "%04d-%02d-%02d", calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }
}
