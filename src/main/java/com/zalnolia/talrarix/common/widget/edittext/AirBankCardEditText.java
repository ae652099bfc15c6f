/*
 * Bank card number field. Digits are typed into a BankEditTextField, optionally after a fixed
 * prefix number shown in tv_bankno_before, and getContentText joins the two with spaces removed.
 * Each text change may ask the server which bank owns the number and push the answer into a linked
 * AirBankListEditText. These requests sit in a CompositeDisposable that is cleared before each new
 * query and on detach. Validation flags numbers of 11 characters or fewer and colours the
 * underline. bindActivityAndList or setAirEditTextListener must run before the scan or lookup
 * features are used.
 */
package com.zalnolia.talrarix.common.widget.edittext;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.disposables.Disposable;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrarix.baidu.ui.camera.CameraActivity;
import com.talrarix.base.model.common.BankModel;
import com.talrarix.base.view.BankEditTextField;
import com.talrarix.base.view.EditLineBaseView;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.AppFileUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.OcrTokenHelper;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.widget.line.EditLineView;

import app.api.ServiceApi;
import app.booking3.PayUtil;
import app.mvp.CommonView;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.permission.PermissionUtils;
import app.prompt.FlightType;

import listener.AirEditTextListener;
import com.zalnolia.talrarix.common.widget.layout.Validatable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * @description: 银行编辑框
 */
public class AirBankCardEditText extends ConstraintLayout implements View.OnFocusChangeListener,
        BankEditTextField.TextChangeListener, Validatable {

    @BindView(R.id.ed_edit_text_content)
    BankEditTextField ed_edit_text_content;
    @BindView(R.id.tv_error_tip)
    TextView tv_error_tip;
    @BindView(R.id.line_edit_text_bottom)
    EditLineView line_edit_text_bottom;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_tip_info)
    TextView tv_tip_info;
    @BindView(R.id.tv_scan)
    TextView tv_scan;
    @BindView(R.id.tv_bankno_before)
    TextView tv_bankno_before;

    /**
     * Created lazily by addDisposable and cleared rather than disposed, so it stays usable for
     * later requests.
     */
    protected CompositeDisposable disposables;
    private AirEditTextListener listener;
    private AppCompatActivity activity;
    private String scanEventId;
    private String titleEventId;
    private String focusEventId;
    /**
     * Read from XML; it is passed to the input field and also decides whether the prefix number is
     * masked.
     */
    private boolean maskBankNo;
    /**
     * When set, focusing a field whose text contains '*' wipes the text so the user retypes the
     * number.
     */
    private boolean clearMaskedOnFocus;
    /**
     * Bank lookups run only after bindActivityAndList has supplied this list.
     */
    private AirBankListEditText bankListView;
    private View.OnClickListener titleClickListener;
    /**
     * The lookup runs only when PayUtil classes this value as an MPay, Cybs or JPay type.
     */
    private String bankType = "XPAY";

    public AirBankCardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public AirBankCardEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void openCamera() {
        // If no photo path can be created, the camera is not opened.
        String path = AppFileUtils.createPhotoPath();
        if (path != null) {
            CameraActivity.newInstance(activity, path, "bankCard", 10);
        }
    }

    private void onCameraPermissionGranted() {
        // Scanning is a chain: camera permission, then an OCR access token, then the camera
        // screen.
        OcrTokenHelper.requestAccessToken(this::openCamera);
    }

    /**
     * 通过号码查询银行
     */
    private void queryBankCard(String bankNo) {
        if (bankListView != null) {
            if (PayUtil.isMPayType(bankType) || PayUtil.isCybsType(bankType) || PayUtil.isJPayType(bankType)) {
                String bankNoNoSpace = StringUtils2.removeSpaces(bankNo);
                // Needs at least 11 digits once spaces are removed. For example, "6222 0212 34"
                // has 10 digits and sends no request; one more digit triggers it.
                if (bankNoNoSpace.length() >= 11) {
                    // Clearing the older subscriptions stops a slower response for earlier input
                    // from overwriting the bank chosen for newer input.
                    disposeRequests();
                    Map<String, Object> params = new HashMap<>();
                    params.put("bankCardNo", bankNoNoSpace);
                    // entryType maps Cybs to "3" and JPay to "4"; otherwise (MPay here) it is "1".
                    params.put("entryType", PayUtil.isCybsType(bankType) ? "3" : PayUtil.isJPayType(bankType) ? "4" : "1");
                    addDisposable(ServiceApi.getInstance().queryRefundBankInfoEntryType(params)
                            .compose(RxTransformers.responseTransformer())
                            .compose(RxTransformers.defaultFlowableTransformer())
                            .subscribeWith(new ApiObserver<JSONObject>((CommonView) activity,
                                    FlightType.NONE) {
                                @Override
                                public void onNext(JSONObject object) {
                                    // Cybs responses are received but not applied to the bank
                                    // list.
                                    if (PayUtil.isMPayType(bankType) || PayUtil.isJPayType(bankType)) {
                                        applyBankInfo(object);
                                    }
                                }
                            }));
                }
            }
        }
    }

    private void applyBankInfo(JSONObject object) {
        // optString yields an empty string when the response has no bankCode; the lookup result
        // goes to the list whatever it is.
        String bankCode = object.optString("bankCode");
        BankModel bankModel = AppConfigHolder.getInstance().getBankByCode(bankCode);
        bankListView.onBankSelected(bankModel);
    }

    /**
     * 返回具体错误内容
     */
    private String getErrorContent() {
        // A blank number gives no error, since emptiness is checked separately by isFilled. A
        // non-blank joined number of up to 11 characters gives the error message, so 11 digits
        // fail and 12 pass.
        String targetContent = getContentText();
        if (!StringUtils2.isBlankOrNull(targetContent)) {
            if (targetContent.length() <= 11) {
                return getContext().getString(2131823652);
            }
        }
        return "";
    }

    private void setErrorTip(String errorTip) {
        // An empty string means no error, and the underline goes back to its unfocused colour.
        if (!"".equals(errorTip)) {
            line_edit_text_bottom.setBackgroundColor(EditLineBaseView.EditStatus.ERROR);
        } else {
            line_edit_text_bottom.setBackgroundColor(EditLineBaseView.EditStatus.NO_FOCUS);
        }
        tv_error_tip.setText(errorTip);
    }

    protected void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    public void initView(Context context, AttributeSet attrs) {
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(2131560268, this));
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AirEditText);
        String title = typedArray.getString(50);
        String hintText = typedArray.getString(20);
        boolean tipVisibility = typedArray.getBoolean(32, false);
        boolean scanVisability = typedArray.getBoolean(29, false);
        maskBankNo = typedArray.getBoolean(26, false);
        clearMaskedOnFocus = typedArray.getBoolean(22, false);
        // -1 marks that no drawable attribute was set; otherwise the drawable is placed to the
        // right of the title.
        int titleDrawable = typedArray.getResourceId(1, -1);
        // The default limit is 35. The LengthFilter counts the characters held in the field,
        // including any spaces.
        int maxLength = typedArray.getInteger(40, 35);
        typedArray.recycle();

        if (titleDrawable != -1) {
            tv_title.setCompoundDrawablesWithIntrinsicBounds(0, 0, titleDrawable, 0);
        }
        if (!StringUtils2.isBlankOrNull(hintText)) {
            ed_edit_text_content.setHint(hintText);
        }
        if (tipVisibility) tv_tip_info.setVisibility(VISIBLE);
        if (scanVisability) tv_scan.setVisibility(VISIBLE);

        // Registers this view as the field's TextChangeListener, which drives onTextChange and so
        // the bank lookup.
        ed_edit_text_content.configure(maskBankNo, this);

        if (!StringUtils2.isBlankOrNull(title)) {
            tv_title.setText(Html.fromHtml(title));
        }

        ed_edit_text_content.setSingleLine();
        ed_edit_text_content.setInputType(InputType.TYPE_CLASS_NUMBER);  // 限制只能输入数字
        // setFilters replaces the field's existing filter array with this single length limit.
        ed_edit_text_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        ed_edit_text_content.setOnFocusChangeListener(this);

        // Indices 0, 1 and 2 give the analytics events for focus, title click and scan.
        TypedArray typedArray1 = context.obtainStyledAttributes(attrs, R.styleable.KeyEventLayout);
        focusEventId = typedArray1.getString(0);
        titleEventId = typedArray1.getString(1);
        scanEventId = typedArray1.getString(2);
        typedArray1.recycle();
    }

    public boolean hasContent() {
        return !StringUtils2.isBlankOrNull(getContentText());
    }

    /**
     * Looks only at the editable part, while hasContent also counts the fixed prefix.
     */
    public boolean hasEditText() {
        return !StringUtils2.isBlankOrNull(ed_edit_text_content.getText().toString());
    }

    public String getRawContent() {
        return ed_edit_text_content.getPasteState();
    }

    /**
     * The activity must implement AirEditTextListener, and CommonView too if lookups run; the list
     * is the target for bank matches.
     */
    public void bindActivityAndList(AppCompatActivity activity, AirBankListEditText bankListView) {
        listener = (AirEditTextListener) activity;
        this.activity = activity;
        this.bankListView = bankListView;
    }

    /**
     * 设置固定显示在输入框前的卡号，并清空输入框
     */
    public void setCardNumber(AppCompatActivity activity, String payBankno) {
        setAirEditTextListener(activity);
        if (!StringUtils2.isBlankOrNull(payBankno)) {
            // A 6dp left padding separates the typed digits from the prefix shown before them.
            ed_edit_text_content.setPadding(DensityUtils2.dp2pxGlobal(6), 0, 0, 0);
            String cardNo = payBankno;
            if (maskBankNo) {
                // getContentText joins the displayed prefix, so masking here also changes the
                // number it returns.
                cardNo = ViewUtils.maskMiddle(payBankno);
            }

            tv_bankno_before.setText(cardNo);
            tv_bankno_before.setVisibility(VISIBLE);
        }
        // The field is cleared even when payBankno is blank; in that case the prefix keeps
        // whatever it showed before.
        ed_edit_text_content.setText("");
    }

    protected void disposeRequests() {
        if (disposables != null) {
            disposables.clear();
        }
    }

    /**
     * 输入框改变监听
     */
    @Override
    public void onTextChange(String bankNo) {
        // The lookup runs before the host is notified, and the host always receives an empty
        // string.
        queryBankCard(bankNo);
        if (listener != null) {
            listener.onContentChanged("");
        }
    }

    /**
     * 验证是否符合格式
     */
    public boolean validate() {
        // Updates the error UI and returns the result. isValid computes the same result without
        // touching the UI, and showError only updates the UI.
        String errorTip = getErrorContent();
        setErrorTip(errorTip);
        return StringUtils2.isBlankOrNull(errorTip);
    }

    @Override
    public boolean isFilled() {
        return hasContent();
    }

    @Override
    public boolean isValid() {
        return StringUtils2.isBlankOrNull(getErrorContent());
    }

    @Override
    public void showError() {
        setErrorTip(getErrorContent());
    }

    public String getContentText() {
        // For example, a prefix of "6222 02" and typed text "1234 5678" give "62220212345678".
        String front = tv_bankno_before.getText().toString();
        String rear = ed_edit_text_content.getText().toString();
        return StringUtils2.removeSpaces(front) + StringUtils2.removeSpaces(rear);
    }

    @OnClick({R.id.tv_scan, R.id.tv_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_scan:
                if (activity != null) {
                    // The scan event is tracked as soon as permission is requested, whether or not
                    // it is granted.
                    PermissionUtils.requestCameraPermission(activity, this::onCameraPermissionGranted);
                    if (!StringUtils2.isBlankOrNull(scanEventId)) {
                        AnalyticsTracker.trackEventAsync(scanEventId);
                    }
                }
                break;
            case R.id.tv_title:
                // The title tap, and its analytics event, take effect only when a
                // titleClickListener is set.
                if (titleClickListener != null) {
                    titleClickListener.onClick(view);
                    if (!StringUtils2.isBlankOrNull(titleEventId)) {
                        AnalyticsTracker.trackEventAsync(titleEventId);
                    }
                }
                break;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pending lookups are dropped before the view leaves the window, so their callbacks cannot
        // reach a detached view.
        disposeRequests();
        super.onDetachedFromWindow();
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            // Focusing clears the error text but does not revalidate; errors return only through
            // validate or showError.
            line_edit_text_bottom.setBackgroundColor(EditLineBaseView.EditStatus.FOCUS);
            tv_error_tip.setText("");
            String rear = ed_edit_text_content.getText().toString();
            // For example, a prefilled "**** 1234" is wiped on focus, while plain digits are kept.
            if (clearMaskedOnFocus && !StringUtils2.isBlankOrNull(rear) && rear.contains("*")) {
                ed_edit_text_content.setText("");
            }
            if (!StringUtils2.isBlankOrNull(focusEventId)) {
                AnalyticsTracker.trackEventAsync(focusEventId);
            }
        } else {
            line_edit_text_bottom.setBackgroundColor(EditLineBaseView.EditStatus.NO_FOCUS);
        }
    }

    public void setAirEditTextListener(AppCompatActivity activity) {
        listener = (AirEditTextListener) activity;
        this.activity = activity;
    }

    public void setBankType(String bankType) {
        this.bankType = bankType;
        // For JPay types the title and hint change; other types leave both as they were.
        if (PayUtil.isJPayType(bankType)) {
            tv_title.setText(getContext().getString(2131824753));
            ed_edit_text_content.setHint(2131822591);
        }
    }

    public void setContentText(String item) {
        // Blank items are ignored, so this cannot clear the field; setCardNumber does that.
        if (!StringUtils2.isBlankOrNull(item)) ed_edit_text_content.setText(item);
    }

    /**
     * Same as setBankType except that the hint is left unchanged.
     */
    public void setJpayFour(String bankType) {
        this.bankType = bankType;
        if (PayUtil.isJPayType(bankType)) {
            tv_title.setText(getContext().getString(2131824753));
        }
    }

    public void setPastedStatus(String pastedStatus) {
        ed_edit_text_content.setPasted(pastedStatus);
    }
}
