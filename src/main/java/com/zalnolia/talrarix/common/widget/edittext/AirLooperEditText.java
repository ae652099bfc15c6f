/*
 * Builds an input row from a layout: a title, a content field, a front button, an after button, a
 * character counter and an error line under a bottom line. init reads the styled attributes and
 * applies them through the public setters. Each edit goes through afterTextChanged into an RxJava
 * PublishSubject. The pipeline keeps invalid values according to matcherType, debounces them by
 * one second, drops stale ones and writes the matching error message. Results go back to the menu
 * listener when it also implements OnValidResultListener. The after button can run a 60-second
 * code countdown, gated by the validity of a linked field.
 */
package com.zalnolia.talrarix.common.widget.edittext;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.zalnolia.talrarix.MyApp;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.functions.Predicate;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.functions.Function;

import io.reactivex.observers.DisposableObserver;

import io.reactivex.ObservableSource;
import io.reactivex.Observable;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import app.view2.FlagView;

import static com.zalnolia.talrarix.common.utils.DensityUtils2.dp2px;
import static com.zalnolia.talrarix.common.utils.StringUtils2.isBlankOrNull;
import static com.zalnolia.talrarix.common.utils.ValidationUtils.isIdCardFormat;
import static com.zalnolia.talrarix.common.utils.ValidationUtils.isEmail;
import static com.zalnolia.talrarix.common.utils.ValidationUtils.isPhoneNumber;

/**
 * Both constructors call init, so every view and field below is ready once construction returns.
 */
public class AirLooperEditText extends ConstraintLayout implements TextWatcher {

    private AirTextView contentView;
    private TextView frontView;// 头部文本按钮
    private TextView afterView;// 尾部文本按钮
    private TextView counterView;
    private OnMenuClickListener menuListener;
    /**
     * A second field that must pass isValid before the countdown button starts; when it is null,
     * no check is made.
     */
    private AirLooperEditText effectEditText = null;
    private TextView titleView;
    private TextView errorView;
    private View bottomLine;
    /**
     * Used for the counter label; with 3 characters typed and maxLength 20 it gives "3/20".
     */
    private final String counterFormat = "%1$d/%2$d";
    private boolean showCounter;// 是否显示计数
    /**
     * Used only for the counter label. The real input cap is the LengthFilter built from
     * inputLength in init.
     */
    private int maxLength;// 最大长度
    private int inputType;// 输入类型
    /**
     * rangeMin and rangeMax are the inclusive length bounds used when matcherType is 4.
     */
    private int rangeMax;
    private int rangeMin;
    private int matcherType;
    /**
     * Passed back to every listener call so one listener can tell several rows apart.
     */
    public int menuIndex;
    private String emptyErrorText;// 为空时提示语

    // 验证
    private Subject<String> textSubject;
    /**
     * Created in init before initValidation subscribes it. It writes the debounced error messages
     * to the view.
     */
    private DisposableObserver<String> textObserver;// 输入内容观察者
    private CompositeDisposable compositeDisposable;
    private OtherMatcher otherMatcher;

    private String defaultAfterText;//尾部按钮默认的文本内容
    private CodeCountDownTimer countDownTimer;
    /**
     * When true, the after button runs a countdown, and its selected state marks a countdown as
     * running.
     */
    private boolean countDownEnabled = false;//验证码的倒计时是否开启

    private Context context;
    /**
     * Set only by setErrorText; isValid and hasError read it.
     */
    private boolean hasError = false;
    private boolean upperCase;


    /**
     * Returns true when the text is invalid, because the pipeline's first filter keeps only
     * invalid values. Type 1 checks phone format. Types 2 and 7 use isIdCardFormat, and type 7
     * also accepts a phone number. Type 4 checks length within [rangeMin, rangeMax]: with 6 and
     * 11, "12345" is invalid. Type 5 checks email, and type 6 asks otherMatcher. Any other type,
     * including 0, is valid.
     */
    private boolean validate(String s) {
        boolean invalid = false;
        switch (matcherType) {
            case 1:// 手机号本验证
                invalid = !isPhoneNumber(s);
                break;
            case 2:// 姓名本验证
                invalid = !isIdCardFormat(s);
                break;
            case 4:// 指定输入的长度
                if (!(s.length() <= rangeMax && s.length() >= rangeMin)) {
                    invalid = true;
                }
                break;
            case 5:
                invalid = !isEmail(s);
                break;
            case 6:
                // A type-6 field without an otherMatcher always counts as valid.
                if (otherMatcher != null)
                    invalid = otherMatcher.isInvalid();
                break;
            case 7:
                if (!isIdCardFormat(s) && !isPhoneNumber(s))
                    invalid = true;
                break;
            default:
                break;
        }
        // Valid input is reported at once, from whatever thread the subject emits on, and never
        // reaches the error observer.
        if (!invalid && menuListener != null && menuListener instanceof OnValidResultListener) {
            ((OnValidResultListener) menuListener).onValidResult(menuIndex, s);
        }
        return invalid;
    }


    /**
     * Must run after init has created textObserver and compositeDisposable, since it subscribes
     * the one and adds it to the other.
     */
    public void initValidation() {
        textSubject = PublishSubject.create();
        textSubject
                //仅保留校验不通过的输入
                .filter(AirLooperEditText.this::validate)
                //过滤掉快速输入的上一个值
                //一秒后发射，可以设置合理时间
                .debounce(1, TimeUnit.SECONDS)
                //后台线程取数据
                .subscribeOn(Schedulers.io())
                //主线程处理
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<String>() {
                    @Override
                    public boolean test(String s) {
                        // Drops an error whose text no longer matches the field, for example after
                        // further typing during the debounce. s is trimmed and upper-cased the
                        // same way as getContentText so the two compare equal.
                        boolean b = (upperCase ? s.trim().toUpperCase(Locale.ROOT) : s.trim()).equals(getContentText());
                        // For a stale value, the listener gets the field's current raw text
                        // instead of an error.
                        if (!b && menuListener != null && menuListener instanceof OnValidResultListener) {
                            ((OnValidResultListener) menuListener).onValidResult(menuIndex, contentView.getText().toString());
                        }
                        return b;
                    }
                })
                .flatMap(new Function<String, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(String s) throws Exception {
                        StringBuffer sb = new StringBuffer();
                        // Builds the message for the surviving invalid text. Types without a case
                        // here, such as 2 and 7, produce an empty string, which textObserver
                        // treats as clearing the error. For type 4 with rangeMax 11, a
                        // 12-character value gets the first message and a 5-character one gets the
                        // second.
                        switch (matcherType) {
                            case 1:// 手机号本验证
                                sb.append(context.getString(2131823042));
                                break;
                            case 5:
                                sb.append(getContext().getString(2131821945));
                                break;
                            case 6:
                                if (otherMatcher != null)
                                    sb.append(otherMatcher.getErrorMessage(s));
                                break;
                            case 4:// 指定输入的长度
                                if (s.length() > rangeMax)
                                    sb.append(context.getString(2131822758));
                                else
                                    sb.append(getContext().getString(2131821629));
                                break;
                            default:
                                break;
                        }
                        return Observable.just(sb.toString());
                    }
                })
                .subscribe(textObserver);
        // Keeping the observer in the composite lets onDetachedFromWindow end the subscription.
        compositeDisposable.add(textObserver);
    }

    /**
     * Blank content shows emptyErrorText at once, with no debounce. Other content goes through the
     * pipeline, so an error appears about a second later and only if the content is invalid.
     */
    public void checkContent() {
        String s = getContentText();
        if (StringUtils2.isBlankOrNull(s)) {
            setErrorText(emptyErrorText);
            return;
        }
        if (textSubject != null)
            textSubject.onNext(s);
    }

    @SuppressLint("NewApi")
    public void init(Context context, AttributeSet attrs) {
        this.context = context;
        //自定义布局文件与自定义View绑定，即此自定义View的现实样式就是自定义布局文件的样式
        View view = LayoutInflater.from(context).inflate(2131559260, this);

        counterView = view.findViewById(2131362708);//计数提示
        titleView = view.findViewById(2131366025);// 标题文本
        contentView = view.findViewById(2131366020);// 操作区域

        frontView = view.findViewById(2131366022);// 头部文本按钮
        afterView = view.findViewById(2131366021);// 尾部文本按钮
        bottomLine = view.findViewById(R.id.line_edit_text_bottom);
        errorView = view.findViewById(2131366024);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AirEditText);
        String title = typedArray.getString(50);
        showCounter = typedArray.getBoolean(8, false);
        maxLength = typedArray.getInt(38, 0);
        String hint = typedArray.getString(20);
        int front_icon_id = typedArray.getResourceId(17, -1);
        int after_icon_id = typedArray.getResourceId(1, -1);
        int inputLength = typedArray.getInteger(40, -1);
        String front_text = typedArray.getString(18);
        defaultAfterText = typedArray.getString(2);
        String content_text = typedArray.getString(13);
        inputType = typedArray.getInteger(7, 0);// 默认没值：普通文本
        rangeMax = typedArray.getInteger(35, 0);
        rangeMin = typedArray.getInteger(36, 0);
        matcherType = typedArray.getInteger(37, 0);
        menuIndex = typedArray.getInteger(52, 0);
        countDownEnabled = typedArray.getBoolean(19, false);// 默认关闭倒计时
        boolean enable = typedArray.getBoolean(14, true);
        upperCase = typedArray.getBoolean(54, false);// 默认false
        emptyErrorText = typedArray.getString(42);// 为空时提示语
        typedArray.recycle();

        // With no emptyErrorText attribute, the field falls back to a string resource.
        if (isBlankOrNull(emptyErrorText))
            emptyErrorText = context.getString(2131821214);

        if (inputLength > 0)
            contentView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(inputLength)});
        // The watcher is attached before setContentText, so initial content fires
        // afterTextChanged. textObserver is still null then, so that text updates the counter but
        // is not validated.
        contentView.addTextChangedListener(this);
        setInputType(inputType);
        contentView.setEnabled(enable);

        setAfterText(defaultAfterText, after_icon_id);
        setFrontText(front_text, front_icon_id);
        setHint(hint);
        setTitle(title);
        if (showCounter)
            counterView.setVisibility(VISIBLE);
        setContentText(content_text);

        if (upperCase) {
            contentView.setTransformationMethod(new FlagView(true));
        }

        // 设置验证码倒计时
        if (countDownEnabled) {
            // 60000 ms in 1000 ms ticks, so the label counts down once per second.
            countDownTimer = new CodeCountDownTimer(60000, 1000);
            afterView.setBackground(ContextCompat.getDrawable(context, 2131230944));
            // The minimum width keeps the button from shrinking while its label changes between
            // the default text and "Ns".
            afterView.setMinWidth(dp2px(context, 80.0F));
        }

        compositeDisposable = new CompositeDisposable();
        // An empty message clears the error, and a non-empty one shows it. Either way the current
        // text is reported afterwards.
        textObserver = new DisposableObserver<String>() {
            @Override
            public void onNext(String s) {
                setErrorText(s);
                if (menuListener != null && menuListener instanceof OnValidResultListener) {
                    ((OnValidResultListener) menuListener).onValidResult(menuIndex, contentView.getText().toString());
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };
        // The pipeline is built only when MyApp.getInstance() is non-null. Otherwise textSubject
        // stays null and checkContent skips its emission.
        if (MyApp.getInstance()!=null)
            initValidation();
    }

    /**
     * False while an error is shown or while the trimmed (and possibly upper-cased) content is
     * blank.
     */
    public boolean isValid() {
        if (hasError())
            return false;
        return !isBlankOrNull(getContentText());
    }

    public boolean hasError() {
        return hasError;
    }

    /**
     * 设置尾部文本内容
     */
    public void setAfterTextWithAction(String after_text, int after_icon_id) {
        if (after_icon_id != -1 && after_icon_id != 0)
            afterView.setCompoundDrawablesWithIntrinsicBounds(0, 0, after_icon_id, 0);
        afterView.setTextColor(ContextCompat.getColor(getContext(), 2131100261));
        if (!isBlankOrNull(after_text)) {
            if (afterView.getVisibility() != View.VISIBLE)
                afterView.setVisibility(VISIBLE);
            afterView.setText(after_text);
        } else afterView.setText("");
        afterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In countdown mode, an invalid linked field gets its own checkContent and the
                // click stops there. An idle button is marked selected, starts the timer and then
                // calls onAfterClick. A button already counting ignores the click.
                if (countDownEnabled) {// 启用倒计时
                    if (effectEditText != null && !effectEditText.isValid()) {
                        effectEditText.checkContent();
                        return;
                    } else if (!afterView.isSelected()) {
                        afterView.setSelected(true);
                        startCountDown();
                    } else return;
                }
                if (menuListener != null) {
                    menuListener.onAfterClick(menuIndex);
                }
            }
        });
    }

    /**
     * 设置尾部文本内容
     */
    public void setAfterText(String after_text, int after_icon_id) {
        // Blank text empties the label but leaves the view's visibility unchanged. Icon ids -1 and
        // 0 both mean no icon.
        setAfterDrawable(after_icon_id);
        if (!isBlankOrNull(after_text)) {
            if (afterView.getVisibility() != View.VISIBLE)
                afterView.setVisibility(VISIBLE);
            afterView.setText(after_text);
        } else afterView.setText("");
        afterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (countDownEnabled) {// 启用倒计时
                    if (effectEditText != null && !effectEditText.isValid()) {
                        effectEditText.checkContent();
                        return;
                    } else if (!afterView.isSelected()) {
                        afterView.setSelected(true);
                        startCountDown();
                    } else return;
                }
                if (menuListener != null) {
                    menuListener.onAfterClick(menuIndex);
                }
            }
        });
    }

    /**
     * 设置头部文本内容
     */
    public void setFrontText(String front_text, int front_icon_id) {
        // The front icon also uses the right-hand drawable slot of frontView.
        if (front_icon_id != -1 && front_icon_id != 0)
            frontView.setCompoundDrawablesWithIntrinsicBounds(0, 0, front_icon_id, 0);
        if (!isBlankOrNull(front_text)) {
            if (frontView.getVisibility() != View.VISIBLE)
                frontView.setVisibility(VISIBLE);
            frontView.setText(front_text);
        } else frontView.setText("");

        frontView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuListener != null) {
                    menuListener.onFrontClick(menuIndex);
                }
            }
        });
    }

    /**
     * 开始倒计时
     */
    public void startCountDown() {
        // countDownTimer exists only when the countdown attribute was set in init.
        countDownTimer.start();
    }

    /**
     * 设置标题内容
     */
    public void setTitle(String title_text) {
        // Html.fromHtml lets the title carry markup. Blank input leaves the current title as it
        // is.
        if (!isBlankOrNull(title_text))
            titleView.setText(Html.fromHtml(title_text));
    }

    /**
     * 设置操作区域默认内容
     */
    public void setContentText(String content_text) {
        // Blank input is ignored, so this cannot clear the field.
        if (!isBlankOrNull(content_text))
            contentView.setText(content_text);
    }

    /**
     * 设置操作区域提示
     */
    public void setHint(String hint) {
        if (!isBlankOrNull(hint))
            contentView.setHint(hint);
    }

    /**
     * 设置输入类型
     */
    public void setInputType(int inputType) {
        // Type 1 allows digits and type 3 allows hidden numeric input. Type 2 limits keys to ASCII
        // letters and digits. It uses setRawInputType so the email keyboard is shown without
        // replacing that key listener. Any other value keeps the layout's own input type.
        switch (inputType) {
            case 1:
                contentView.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
                break;
            case 2:
                contentView.setKeyListener(DigitsKeyListener.getInstance("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"));
                contentView.setRawInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            case 3:
                contentView.setInputType(android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                break;
        }
    }

    /**
     * 设置最大长度
     */
    public void setMaxLenght(int maxLenght) {
        // Changes only the counter label; the input length is not limited by this.
        this.maxLength = maxLenght;
    }

    /**
     * 设置尾部图标
     */
    public void setAfterDrawable(int after_icon_id) {
        // Puts the icon in the left-hand drawable slot, unlike setAfterTextWithAction.
        if (after_icon_id != -1 && after_icon_id != 0)
            afterView.setCompoundDrawablesWithIntrinsicBounds(after_icon_id, 0, 0, 0);
    }

    /**
     * 设置错误提示
     */
    public void setErrorText(String errorContent) {
        // A non-blank message paints the bottom line opaque red and sets hasError. Blank or null
        // restores the default line color and clears both the flag and the text.
        if (!isBlankOrNull(errorContent)) {
            errorView.setText(errorContent);
            bottomLine.setBackgroundColor(-0x10000);// 显示红色边框
            hasError = true;
        } else {
            bottomLine.setBackgroundColor(ContextCompat.getColor(context, 2131100004));// 使用默认颜色
            if (hasError) hasError = false;
            errorView.setText("");
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * 内容输入变化监听: 执行输入校验、回调有效的输入内容
     */
    @Override
    public void afterTextChanged(Editable s) {
        // Any old error is cleared first, so an error shows again only if the pipeline confirms
        // the new text is invalid.
        setErrorText("");
        if (showCounter)
            counterView.setText(String.format(counterFormat, s.length(), maxLength));

        // Non-empty text with a matcherType goes through validation. Empty text, or a field with
        // matcherType 0, is reported straight to the listener without checks.
        if (textObserver != null && s.length() > 0 && matcherType != 0)
            textSubject.onNext(s.toString());
        else {
            if (menuListener != null && menuListener instanceof OnValidResultListener) {
                ((OnValidResultListener) menuListener).onValidResult(menuIndex, s.toString());
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * 获取尾部文本内容
     */
    public String getAfterText() {
        return afterView.getText().toString().trim();
    }

    /**
     * 获取操作区域内容
     */
    public String getContentText() {
        // Locale.ROOT keeps upper-casing independent of the device language.
        if (upperCase) {
            return contentView.getText().toString().trim().toUpperCase(Locale.ROOT);
        } else
            return contentView.getText().toString().trim();
    }

    /**
     * 获取头部文本内容
     */
    public String getFrontText() {
        return frontView.getText().toString().trim();
    }

    @Override
    protected void onDetachedFromWindow() {
        // CountDownTimer.cancel does not call onFinish, so it is called by hand to restore the
        // default label and clear the selected state.
        if (compositeDisposable != null)
            compositeDisposable.dispose();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.onFinish();
        }
        super.onDetachedFromWindow();
    }

    /**
     * The new type applies from the next value that reaches validate.
     */
    public void setMather_type(int type) {
        this.matcherType = type;
    }

    public void setOtherMather(OtherMatcher otherMather) {
        this.otherMatcher = otherMather;
    }

    /**
     * 根据输入的类型去动态实现不同的数据校验方式
     */
    public interface OtherMatcher {
        boolean isInvalid();

        String getErrorMessage(String content);
    }

    public interface OnMenuClickListener {
        void onFrontClick(int menuIndex);

        void onAfterClick(int menuIndex);
    }

    /**
     * Implementing this instead of OnMenuClickListener also turns on the validation-result
     * callbacks.
     */
    public interface OnValidResultListener extends OnMenuClickListener {
        void onValidResult(int menuIndex, String result);
    }

    public void setEffectAirEditText(AirLooperEditText effectEditText) {
        this.effectEditText = effectEditText;
    }

    /**
     * An inner class so its callbacks can write to afterView and read defaultAfterText.
     */
    public class CodeCountDownTimer extends CountDownTimer {

        private final long countDownInterval;

        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.countDownInterval = countDownInterval;
        }

        @Override
        public void onFinish() {
            afterView.setText(defaultAfterText);
            afterView.setSelected(false);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long l) {
            // Integer division truncates: 59999 ms remaining shows "59s".
            long second = l / 1000L;
            afterView.setText(second + "s");
        }
    }

    public void setMenuButtonClickLis(OnMenuClickListener clickLis) {
        this.menuListener = clickLis;
    }

    public AirLooperEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AirLooperEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
}
