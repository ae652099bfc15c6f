/*
 * A labeled input row built from an inflated layout: a title, a text field, optional tappable
 * views before and after the field, a character counter, an error line and a bottom line whose
 * color reflects focus and error state. init reads every setting from styled attributes, then
 * wires this class in as the field's text and focus listener. Each edit clears the error and
 * updates the counter. When a match type is set, the edit is also pushed into a PublishSubject.
 * Invalid text is debounced there, stale text is dropped, and the resulting message reaches
 * resultObserver, which shows it through setErrorText. The hasError flag set there drives the line
 * color, isError and submitValid. With countdown enabled, tapping the trailing view starts a
 * 60-second ResendTimer. Detaching disposes the chain and stops the timer.
 */
package com.zalnolia.talrarix.common.widget.edittext;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.observers.DisposableObserver;

import io.reactivex.functions.Function;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.talrarix.base.view.EditLineBaseView;
import com.zalnolia.talrarix.MyApp;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ValidationUtils;
import com.zalnolia.talrarix.common.widget.line.EditLineView;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.view2.FlagView;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Predicate;

public class AirRightEditText extends ConstraintLayout implements TextWatcher, View.OnFocusChangeListener {
    private EditTextField contentField;
    private EditLineView bottomLine;
    private TextView counterView;
    private TextView titleView;
    private TextView frontView;
    private TextView afterView;
    private TextView errorView;
    /**
     * Mode code handed to setInputType: 1 numeric, 2 ASCII letters and digits, 3 numeric password;
     * any other value leaves the field as laid out.
     */
    private int inputType;
    private boolean showCounter;
    /**
     * Denominator of the counter text; setMaxLenght changes only this, not how many characters the
     * field accepts.
     */
    private int counterTotal;
    /**
     * Label of the trailing view, written back by ResendTimer.onFinish after a countdown.
     */
    private String resetText;
    private CompositeDisposable disposables;
    /**
     * Created only in setupValidation, so it stays null when init skips that call.
     */
    private PublishSubject<String> subject;
    private Context context;
    /**
     * Final consumer of the validation chain; it is added to disposables so that
     * onDetachedFromWindow ends the subscription.
     */
    private DisposableObserver<String> resultObserver;
    /**
     * Passed to every listener callback so one listener can tell several rows apart.
     */
    public int index;
    /**
     * Bounds used only by match type 4; they are separate from the LengthFilter that init installs
     * and from counterTotal.
     */
    private int maxLength, minLength;
    private String emptyError;
    private ExtraValidator customMatcher;
    /**
     * Selects the check in isInvalid and the message in setupValidation; 0 turns validation off.
     */
    private int matchType;
    private boolean countdownEnabled;
    private ResendTimer countdownTimer;
    private BaseAirEditText.MenuButtonListener actionListener;
    /**
     * Another row that must pass submitValid before this row's countdown may start.
     */
    private AirRightEditText linkedView = null;
    /**
     * For example, 3 typed characters with counterTotal 11 render as "3/11".
     */
    private final String counterFormat = "%1$d/%2$d";
    /**
     * Set by a non-blank setErrorText and cleared by a blank one; focus changes and submitValid
     * read it.
     */
    private boolean hasError = false;
    private boolean upperCase;

    public AirRightEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Clearing first means an old error disappears as soon as the user types; a new one can
        // only come back through the debounced chain.
        setErrorText("");
        if (showCounter) {
            counterView.setText(String.format(counterFormat, s.length(), counterTotal));
        }
        // Empty text, or matchType 0, goes straight to the listener. Otherwise the listener hears
        // later, from isInvalid when the text is valid, or from the chain.
        if (resultObserver != null && s.length() > 0 && matchType != 0) {
            subject.onNext(s.toString());
        } else {
            if (actionListener != null && actionListener instanceof BaseAirEditText.TextChangeListener) {
                ((BaseAirEditText.TextChangeListener) actionListener).onTextChange(index, s.toString());
            }
        }
    }

    /**
     * Runs as the first filter of the validation chain for each pushed text and returns true when
     * the text fails. Types 0, 3 and unknown codes never fail. Type 4 example: with minLength 6
     * and maxLength 12, "abc" has length 3, below 6, so it fails. Type 7 fails only when the text
     * is neither an ID card nor a phone number.
     */
    private boolean isInvalid(String s) {
        boolean errorMatch = false;
        switch (matchType) {
            case 0:
                break;
            case 1:
                errorMatch = !ValidationUtils.isPhoneNumber(s);
                break;
            case 2:
                errorMatch = !ValidationUtils.isIdCardFormat(s);
                break;
            case 4:
                errorMatch = s.length() > maxLength || s.length() < minLength;
                break;
            case 5:
                errorMatch = !ValidationUtils.isEmail(s);
                break;
            case 6:
                if (customMatcher != null) {
                    // The custom check takes no argument, so the validator must read whatever
                    // state it needs itself.
                    errorMatch = customMatcher.isInvalid();
                }
                break;
            case 7:
                errorMatch = !ValidationUtils.isIdCardFormat(s) && !ValidationUtils.isPhoneNumber(s);
                break;
            default:
                break;
        }
        // Valid text is reported here, right away, because it is filtered out of the chain and
        // would otherwise never reach the listener.
        if (!errorMatch) {
            if (actionListener != null && actionListener instanceof BaseAirEditText.TextChangeListener) {
                ((BaseAirEditText.TextChangeListener) actionListener).onTextChange(index, s);
            }
        }
        return errorMatch;
    }

    /**
     * Trimmed; Locale.ROOT keeps upper-casing independent of the device language, so " ab1 "
     * becomes "AB1".
     */
    public String getContentText() {
        if (upperCase) {
            return contentField.getText().toString().trim().toUpperCase(Locale.ROOT);
        } else {
            return contentField.getText().toString().trim();
        }
    }

    public String getAfterText() {
        return afterView.getText().toString().trim();
    }

    public String getFrontText() {
        return frontView.getText().toString().trim();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (disposables != null) disposables.dispose();
        if (countdownTimer != null) {
            // cancel alone does not call onFinish, so it is called by hand to restore the trailing
            // label and clear its selected state.
            countdownTimer.cancel();
            countdownTimer.onFinish();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // A disabled field keeps whatever line color it already has.
        if (!contentField.isEnabled()) {
            return;
        }
        if (hasFocus) {
            // The error color wins over focus in both branches, so an error stays visible when the
            // field gains or loses focus.
            if (hasError) {
                bottomLine.setBackgroundColor(EditLineBaseView.EditStatus.ERROR);
            } else {
                bottomLine.setBackgroundColor(EditLineBaseView.EditStatus.FOCUS);
            }
        } else {
            if (hasError) {
                bottomLine.setBackgroundColor(EditLineBaseView.EditStatus.ERROR);
            } else {
                bottomLine.setBackgroundColor(EditLineBaseView.EditStatus.NO_FOCUS);
            }
        }
    }

    public void setAfterDrawable(int res) {
        // Both -1, the default init uses when the attribute is missing, and 0 mean no drawable;
        // the icon goes on the left of the text.
        if (res != -1 && res != 0) {
            afterView.setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0);
        }
    }

    public void setContentText(String s) {
        if (TextHelper.isBlankOrNull(s)) {
            s = "";
        }
        // setText fires afterTextChanged, so the error is cleared and the counter refreshed here
        // as well.
        contentField.setText(s);
    }

    public void setEffectAirEditText(AirRightEditText view) {
        this.linkedView = view;
    }

    public void setErrorText(String s) {
        // A blank or null message clears the error and puts the line back to the color for the
        // current focus state.
        if (!TextHelper.isBlankOrNull(s)) {
            errorView.setText(s);
            bottomLine.setBackgroundColor(EditLineBaseView.EditStatus.ERROR);
            hasError = true;
        } else {
            if (contentField.isFocused()) {
                bottomLine.setBackgroundColor(EditLineBaseView.EditStatus.FOCUS);
            } else {
                bottomLine.setBackgroundColor(EditLineBaseView.EditStatus.NO_FOCUS);
            }
            if (hasError) {
                hasError = false;
            }
            errorView.setText("");
        }
    }

    public void setHint(String s) {
        if (!TextHelper.isBlankOrNull(s)) {
            contentField.setHint(s);
        }
    }

    public void setInputType(int type) {
        switch (type) {
            case 1:
                contentField.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case 2:
                // Only ASCII letters and digits are accepted. setRawInputType then changes the
                // keyboard type without replacing this key listener, which setInputType would do.
                contentField.setKeyListener(DigitsKeyListener.getInstance("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"));
                contentField.setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            case 3:
                contentField.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                break;
            default:
                break;
        }
    }

    public void setAfterText(String text, int after_res) {
        setAfterDrawable(after_res);
        if (!TextHelper.isBlankOrNull(text)) {
            // A blank text empties the view but does not hide it.
            if (afterView.getVisibility() != VISIBLE) afterView.setVisibility(VISIBLE);
            afterView.setText(text);
        } else {
            afterView.setText("");
        }
        afterView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // When a linked row is set and fails submitValid, its submitCheck shows that row's
                // error and the countdown does not start.
                if (countdownEnabled) {
                    if (linkedView != null && !linkedView.submitValid()) {
                        linkedView.submitCheck();
                        return;
                    }
                    // The selected state acts as a lock while the timer runs, and
                    // ResendTimer.onFinish releases it. A tap during a countdown returns before
                    // the listener is called.
                    if (afterView.isSelected()) return;
                    else afterView.setSelected(true);
                    startCountdown();
                }
                // Also reached with countdown disabled, so the trailing view works as a plain menu
                // button then.
                if (actionListener != null) actionListener.onSecondMenuClick(index);
            }
        });
    }

    public void setFrontText(String text, int front_res) {
        if (front_res != -1 && front_res != 0) {
            // Unlike the trailing view, the leading view puts its icon on the right of its text.
            frontView.setCompoundDrawablesWithIntrinsicBounds(0, 0, front_res, 0);
        }
        if (!TextHelper.isBlankOrNull(text)) {
            if (frontView.getVisibility() != VISIBLE) frontView.setVisibility(VISIBLE);
            frontView.setText(text);
        } else {
            frontView.setText("");
        }
        frontView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onFirstMenuClick(index);
                }
            }
        });
    }

    /**
     * Chain order: drop valid text, then debounce for one second so only the last invalid text in
     * a burst survives, then switch to the main thread, drop stale text, build the message and
     * deliver it. Example: "12" fails, then a valid number is typed within the second. Valid text
     * never reaches debounce, so "12" is still emitted, and the stale-text filter discards it.
     */
    public void setupValidation() {
        subject = PublishSubject.create();
        // only input that fails the check goes on to produce an error message
        subject.filter(s -> isInvalid(s))
                .debounce(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<String>() {
                    // drops results for text that has changed in the meantime
                    @Override
                    public boolean test(String s) {
                        // When text was replaced before its check finished, the current text is
                        // reported to the listener, and no error message is produced.
                        boolean match = (upperCase ? s.trim().toUpperCase(Locale.ROOT) : s.trim()).equals(getContentText());
                        if (!match) {
                            if (actionListener != null && actionListener instanceof BaseAirEditText.TextChangeListener) {
                                ((BaseAirEditText.TextChangeListener) actionListener).onTextChange(index, contentField.getText().toString());
                            }
                        }
                        return match;
                    }
                })
                .flatMap(new Function<String, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(String s) throws Exception {
                        StringBuffer buffer = new StringBuffer();
                        switch (matchType) {
                            case 1:
                                buffer.append(getContext().getString(2131823042));
                                break;
                            case 2:
                                break;
                            case 4:
                                if (s.length() > maxLength) {
                                    buffer.append(getContext().getString(2131822758));
                                } else {
                                    buffer.append(getContext().getString(2131821629));
                                }
                                break;
                            case 5:
                                buffer.append(getContext().getString(2131821945));
                                break;
                            case 6:
                                if (customMatcher != null) buffer.append(customMatcher.getErrorText(s));
                                break;
                            case 7:
                                break;
                            default:
                                break;
                        }
                        return Observable.just(buffer.toString());
                    }
                }).subscribe(resultObserver);
        disposables.add(resultObserver);
    }

    public void setMenuButtonClickLis(BaseAirEditText.MenuButtonListener listener) {
        this.actionListener = listener;
    }

    public void setMather_type(int type) {
        this.matchType = type;
    }

    public void setOtherMather(ExtraValidator validator) {
        this.customMatcher = validator;
    }

    /**
     * Affects only the counter text; input length is limited by the filter init installs.
     */
    public void setMaxLenght(int len) {
        this.counterTotal = len;
    }

    /**
     * Reads the last validation result without running a check, so during the one-second debounce
     * it can lag behind the text.
     */
    public boolean submitValid() {
        return !isError() && !TextHelper.isBlankOrNull(getContentText());
    }

    /**
     * Blank content shows emptyError at once; other text goes through the full validation chain,
     * so any error appears only after the debounce.
     */
    public void submitCheck() {
        String result = getContentText();
        if (TextHelper.isBlankOrNull(result)) {
            setErrorText(emptyError);
        } else {
            if (subject != null) subject.onNext(result);
        }
    }

    public boolean isError() {
        return hasError;
    }

    public void setTitle(String s) {
        if (!TextHelper.isBlankOrNull(s)) {
            // The title is parsed as HTML, so markup in the attribute is rendered.
            titleView.setText(Html.fromHtml(s));
        }
    }

    @SuppressLint("NewApi")
    public void init(Context context, AttributeSet attrs) {
        // The styled array is recycled before any setter runs, so every value the setters need is
        // copied into a local or a field first.
        this.context = context;
        View view = LayoutInflater.from(context).inflate(2131559259, this);
        counterView = view.findViewById(R.id.edit_text_counter);
        titleView = view.findViewById(R.id.right_edit_text_title);
        contentField = view.findViewById(R.id.right_edit_text_content);
        frontView = view.findViewById(R.id.edit_text_front);
        afterView = view.findViewById(R.id.edit_text_after);
        bottomLine = view.findViewById(R.id.edit_text_bottom_line);
        errorView = view.findViewById(R.id.edit_text_error);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AirEditText);
        String title = a.getString(50);
        showCounter = a.getBoolean(8, false);
        counterTotal = a.getInt(38, 0);
        String hint = a.getString(20);
        int front_res = a.getResourceId(17, -1);
        int after_res = a.getResourceId(1, -1);
        // Read into maxLen, separate from maxLength; a LengthFilter is installed only when this is
        // positive.
        int maxLen = a.getInteger(40, -1);
        String front_text = a.getString(18);
        resetText = a.getString(2);
        String content = a.getString(13);
        inputType = a.getInteger(7, 0);
        maxLength = a.getInteger(35, 0);
        minLength = a.getInteger(36, 0);
        matchType = a.getInteger(37, 0);
        index = a.getInteger(52, 0);
        countdownEnabled = a.getBoolean(19, false);
        boolean enabled = a.getBoolean(14, true);
        upperCase = a.getBoolean(54, false);
        // The default of 16sp is converted to pixels, matching the COMPLEX_UNIT_PX unit used when
        // the size is applied.
        float textSize = a.getDimension(3, DensityUtils2.spToPx(context, 16.0f));
        emptyError = a.getString(42);
        a.recycle();
        contentField.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        if (TextHelper.isBlankOrNull(emptyError)) {
            emptyError = context.getString(2131821214);
        }
        if (maxLen > 0) {
            contentField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLen)});
        }
        contentField.setOnFocusChangeListener(this);
        // The watcher is attached before setContentText runs, so the initial text, even an empty
        // one, fills in the counter, for example "0/11".
        contentField.addTextChangedListener(this);
        setInputType(inputType);
        contentField.setEnabled(enabled);
        setAfterText(resetText, after_res);
        setFrontText(front_text, front_res);
        setHint(hint);
        setTitle(title);
        if (showCounter) counterView.setVisibility(VISIBLE);
        setContentText(content);
        if (upperCase) {
            contentField.setTransformationMethod(new FlagView(true));
        }
        if (countdownEnabled) {
            // 60000 ms in total with 1000 ms ticks gives 60 one-second steps on the trailing
            // label.
            countdownTimer = new ResendTimer(60000, 1000);
            afterView.setBackground(ContextCompat.getDrawable(context, 2131230944));
            afterView.setMinWidth(DensityUtils2.dpToPx(context, 80f));
        }
        disposables = new CompositeDisposable();
        resultObserver = new DisposableObserver<String>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(String s) {
                setErrorText(s);
                if (actionListener != null && actionListener instanceof BaseAirEditText.TextChangeListener) {
                    ((BaseAirEditText.TextChangeListener) actionListener).onTextChange(index, contentField.getText().toString());
                }
            }
        };
        // Without an app instance no subject is built, and submitCheck only shows the empty-text
        // error.
        if (MyApp.getInstance() != null) {
            setupValidation();
        }
    }

    public AirRightEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void startCountdown() {
        countdownTimer.start();
    }

    /**
     * getErrorText receives the text, but isInvalid receives none and must judge from its own
     * state.
     */
    public interface ExtraValidator {
        String getErrorText(String s);

        boolean isInvalid();
    }

    public class ResendTimer extends CountDownTimer {

        private final long interval;

        public ResendTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.interval = countDownInterval;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long l) {
            // Whole seconds left, truncated; for example, 59500 ms shows "59s".
            afterView.setText(l / 1000 + "s");
        }

        @Override
        public void onFinish() {
            afterView.setText(resetText);
            afterView.setSelected(false);
        }
    }
}
