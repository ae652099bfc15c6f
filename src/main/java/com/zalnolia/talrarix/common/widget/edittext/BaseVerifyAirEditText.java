package com.zalnolia.talrarix.common.widget.edittext;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.text.Editable;
import android.util.AttributeSet;

import com.zalnolia.talrarix.common.utils.TextHelper;

/**
 * Edit field that checks its content before a menu action. The front view is the first menu and
 * goes straight to the MenuButtonListener; the after view is the second menu and runs only when
 * the content is filled (onSuccess), otherwise the field shows its error (onFailure). An after
 * view used for a verification code can count down 60 seconds, during which it takes no clicks.
 */
public class BaseVerifyAirEditText extends BaseAirEditText {
    /**
     * listenerId of the field whose menu was clicked last.
     */
    protected int menuId;
    private CountDownTimer countDownTimer;
    private CharSequence defaultAfterText;

    public BaseVerifyAirEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseVerifyAirEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void applyAttributes(Context context, TypedArray array, AttributeSet attrs) {
        onReadAttributes(context, array, attrs);
    }

    /**
     * Reads a subclass's settings from the AirEditText attributes while the field is built.
     */
    public void onReadAttributes(Context context, TypedArray array, AttributeSet attrs) {
    }

    @Override
    public void onEditableChanged(Editable s) {
    }

    @Override
    public void setHintRes(int resId) {
        setHint(getContext().getString(resId));
    }

    @Override
    public void setTextRes(int resId) {
        setContentText(getContext().getString(resId));
    }

    @Override
    protected void onFrontViewClick(int listenerId) {
        menuId = listenerId;
        if (menuListener != null) {
            menuListener.onFirstMenuClick(listenerId);
        }
    }

    @Override
    protected void onAfterViewClick(int listenerId) {
        menuId = listenerId;
        if (validate()) {
            onSuccess(listenerId);
        } else {
            onFailure(listenerId);
        }
    }

    public void onSuccess(int listenerId) {
        if (menuListener != null) {
            menuListener.onSecondMenuClick(menuId);
        }
    }

    public void onFailure(int listenerId) {
    }

    public boolean hasContent() {
        return !TextHelper.isBlankOrNull(getContentText());
    }

    public boolean isFilled() {
        return hasContent();
    }

    public boolean hasInput() {
        return hasContent();
    }

    public boolean isInputComplete() {
        return hasContent();
    }

    /**
     * The content counts as valid once it is filled; nothing is shown.
     */
    public boolean isContentValid() {
        return hasContent();
    }

    public boolean isValid() {
        return isContentValid();
    }

    public boolean isInputValid() {
        return isContentValid();
    }

    public boolean isValidLoose() {
        return isContentValid();
    }

    /**
     * Checks the content and shows the hint as the error when it is empty.
     */
    public boolean validate() {
        boolean valid = isContentValid();
        setErrorText(valid ? "" : hint);
        return valid;
    }

    public boolean validateInput() {
        return validate();
    }

    public boolean validateContent() {
        return validate();
    }

    public boolean checkInput() {
        return validate();
    }

    public boolean checkContent() {
        return validate();
    }

    public void clearError() {
        setErrorText("");
    }

    /**
     * Counts the after view down from 60 s; it is selected, and so takes no clicks, until the
     * count ends and its text comes back.
     */
    public void startCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        defaultAfterText = afterTextView.getText();
        afterSelectable = true;
        afterTextView.setSelected(true);
        countDownTimer = new CountDownTimer(60000, 1000) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                afterTextView.setText(millisUntilFinished / 1000L + "s");
            }

            @Override
            public void onFinish() {
                afterTextView.setText(defaultAfterText);
                afterTextView.setSelected(false);
            }
        };
        countDownTimer.start();
    }

    public void startCountdown() {
        startCountDown();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
