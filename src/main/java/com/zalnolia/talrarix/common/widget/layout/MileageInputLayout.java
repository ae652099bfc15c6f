/*
 * A digit-only input that checks an entered amount against a minimum, a maximum and an available
 * balance. The limits come from layout attributes, which default to 0, or from setMileageLimits
 * and the individual setters. validate reports the first failing check as the view's tag text
 * through ViewTags and clears the tag on success.
 */
package com.zalnolia.talrarix.common.widget.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.TextHelper;

public class MileageInputLayout extends NumberLayout {

    private int minMileages;
    private int maxMileages;
    private int usableMileages;

    public MileageInputLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MileageInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MileageInputLayout);
        // With the default of 0 for the maximum, any positive input fails the maximum check until
        // real limits are set.
        minMileages = a.getInteger(R.styleable.MileageInputLayout_minMileages, 0);
        maxMileages = a.getInteger(R.styleable.MileageInputLayout_maxMileages, 0);
        usableMileages = a.getInteger(R.styleable.MileageInputLayout_usableMileages, 0);
        a.recycle();

        // At most 13 digits, which always fits in the long that validate parses.
        getInputView().setFilters(new InputFilter[]{getEmojiInputFilter(), new InputFilter.LengthFilter(13)});
        getInputView().setKeyListener(DigitsKeyListener.getInstance("1234567890"));
    }

    @Override
    public boolean validate() {
        if (!isFilled()) {
            ViewTags.setTagText(this, getInputErrorHint());
            return false;
        }
        // Checks run in order (minimum, maximum, available), and only the first failure is shown.
        // Example: with min 100, max 5000 and usable 3000, input "4000" passes the first two
        // checks and fails with the insufficient message.
        if (TextHelper.parseLongOrZero(getInputText().toString()) < minMileages) {
            ViewTags.setTagText(this, getContext().getString(R.string.poi_mileage_valid_min));
            return false;
        }
        if (TextHelper.parseLongOrZero(getInputText().toString()) > maxMileages) {
            ViewTags.setTagText(this, getContext().getString(R.string.plus_mileage_valid_max));
            return false;
        }
        if (TextHelper.parseLongOrZero(getInputText().toString()) > usableMileages) {
            ViewTags.setTagText(this, getContext().getString(R.string.insufficient_available_integrals));
            return false;
        }
        ViewTags.clearTag(this);
        return true;
    }

    /**
     * Sets all three limits at once; the current input is not validated again here.
     */
    public void setMileageLimits(int minMileages, int maxMileages, int usableMileages) {
        this.minMileages = minMileages;
        this.maxMileages = maxMileages;
        this.usableMileages = usableMileages;
    }

    public int getMaxMileages() {
        return maxMileages;
    }

    public int getMinMileages() {
        return minMileages;
    }

    public int getUsableMileages() {
        return usableMileages;
    }

    public void setMaxMileages(int maxMileages) {
        this.maxMileages = maxMileages;
    }

    public void setMinMileages(int minMileages) {
        this.minMileages = minMileages;
    }

    public void setUsableMileages(int usableMileages) {
        this.usableMileages = usableMileages;
    }
}
