/*
 * A clickable row that holds one date, picked through dialogs and shown as content text. A click
 * opens a year-month-day picker bounded by startDate and endDate or, when selectValidity is on,
 * first a validity-type dialog whose forever choice shows the forever string instead of a date.
 * validityType and selectedDate are shared by every setter and getter: setContentText records
 * selectedDate only while the type is not forever, so the type has to be set before the text. For
 * the forever type the getters return DATE_2099; otherwise they return selectedDate.
 */
package com.zalnolia.talrarix.common.widget.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.DialogYMDFragment;
import com.zalnolia.talrarix.common.dialogfragment.ValidityTypeDialog;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToastUtils;

import com.zalnolia.talrarix.common.utils.NumberUtils;

public class DateLayout extends TitleContentLayout {

    // “永久”有效期对应的日期
    static public String DATE_2099 = "2099-12-31";

    /**
     * validityType starts at 0, so TYPE_SELECT_DATE is the default type.
     */
    static public int TYPE_VALID_FOREVER = 1;
    static public int TYPE_SELECT_DATE = 0;

    // 可选的最早日期
    private String startDate = DateUtils.getCurrentDate();
    // 截止日期
    private String endDate = DateUtils.getFarFutureDate();
    private CharSequence errorMsg = "";

    /**
     * Last non-empty text set while the type was not forever; the getters return it for the date
     * type.
     */
    private String selectedDate = "";
    private final boolean showSuffix;
    // 是否可选有效期
    private boolean selectValidity;
    // 证件有效期类型，默认是选日期形式
    private int validityType;

    public DateLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads the boolean attributes at index 3 and 4 of the DateLayout styleable, both defaulting
     * to false.
     */
    public DateLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DateLayout);
        selectValidity = a.getBoolean(3, false);
        showSuffix = a.getBoolean(4, false);
        a.recycle();

        setOnClickListener(this::showDateOrValidityDialog);
    }

    /**
     * Callback of the picker opened from the validity flow, where type is TYPE_SELECT_DATE; it is
     * set before the text so the picked date lands in selectedDate.
     */
    private void onValidityPicked(int type, String date) {
        validityType = type;
        setContentText(date);
    }

    /**
     * Forever sets only the type and the display text, leaving selectedDate untouched.
     */
    private void onValidityTypeSelected(int type) {
        if (type == TYPE_VALID_FOREVER) {
            validityType = type;
            setContentText(R.string.forever);
        } else if (type == TYPE_SELECT_DATE) {
            // Coming back from forever, the picker starts at startDate rather than the old
            // selectedDate; validityType stays forever until onValidityPicked runs.
            String date = selectedDate;
            if (validityType == TYPE_VALID_FOREVER) {
                date = startDate;
            }
            DialogYMDFragment.show(getAirActivity(), date, startDate, endDate,
                    getContext().getString(R.string.validity), date1 -> onValidityPicked(type, date1));
        }
    }

    private void onDatePicked(String date) {
        validityType = TYPE_SELECT_DATE;
        setContentText(date);
    }

    /**
     * The plain picker starts from getDate(), which is DATE_2099 if the type is still forever; a
     * pick through onDatePicked resets the type to TYPE_SELECT_DATE.
     */
    private void showDateOrValidityDialog(View view) {
        if (selectValidity) {
            ValidityTypeDialog.showDialog(getAirActivity(), this::onValidityTypeSelected);
        } else {
            DialogYMDFragment.show(getAirActivity(), getDate(), startDate, endDate,
                    getContext().getString(R.string.validity), this::onDatePicked);
        }
    }

    public static String formatDate(Context context, String date) {
        if (StringUtils.contentEquals2(date, DATE_2099)) {
            return context.getString(R.string.forever);
        }
        return date;
    }

    /**
     * Any type other than TYPE_VALID_FOREVER is treated as a date. The forever branch calls the
     * superclass directly, skipping both the suffix and the selectedDate update.
     */
    public void setValidityWithText(int type, String date) {
        validityType = type;
        if (type == TYPE_VALID_FOREVER) {
            super.setContentText(R.string.forever);
        } else {
            setContentText(date);
        }
    }

    public void setValidityByName(String name, String date) {
        setValidityWithText(NumberUtils.toInt(name), date);
    }

    /**
     * Returns the stored value, not what is displayed: a forever row shows the forever string but
     * returns DATE_2099, and a suffixed row returns the date without "/weekday".
     */
    @Override
    public CharSequence getContentText() {
        if (validityType == TYPE_VALID_FOREVER) {
            return DATE_2099;
        }
        return selectedDate;
    }

    public String getDate() {
        return getDate2099();
    }

    public String getDate2099() {
        if (validityType == TYPE_VALID_FOREVER) {
            return DATE_2099;
        }
        return selectedDate;
    }

    public int getValidityType() {
        return validityType;
    }

    public String getValidityTypeString() {
        return String.valueOf(validityType);
    }

    @Override
    public void showError() {
        if (TextHelper.isEmptyOrNullText(errorMsg)) {
            ToastUtils.showStringResToast(R.string.incomplete);
        } else {
            ToastUtils.showToast(errorMsg);
        }
    }

    /**
     * Empty or null text clears only the display; selectedDate keeps its earlier value. Otherwise,
     * for text D with showSuffix on and a weekday name W from DateUtils, the row shows "D/W"; if
     * no name comes back it shows D alone.
     */
    @Override
    public void setContentText(@Nullable CharSequence text) {
        if (StringUtils.isEmptyOrNull(text)) {
            super.setContentText("");
        } else {
            if (validityType != TYPE_VALID_FOREVER) {
                selectedDate = text.toString();
            }
            if (showSuffix) {
                String weekdayName = DateUtils.getWeekdayNamesNow(text.toString(), getContext());
                if (StringUtils.isNotEmpty(weekdayName)) {
                    super.setContentText(text + "/" + weekdayName);
                } else {
                    super.setContentText(text);
                }
            } else {
                super.setContentText(text);
            }
        }
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setErrorMsg(CharSequence errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setSelectValidity(boolean selectValidity) {
        this.selectValidity = selectValidity;
        // 不可选有效期时，类型若是“永久”则改回“选日期”并清空内容
        if (!selectValidity && validityType == TYPE_VALID_FOREVER) {
            validityType = TYPE_SELECT_DATE;
            setContentText("");
        }
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    /**
     * Delegates to setSelectValidity; validityType is changed only when the option is turned off
     * while it is forever.
     */
    public void setValidityType(boolean selectValidity) {
        setSelectValidity(selectValidity);
    }

}
