/*
 * Runs the bank card verification form: it gathers a bank card number, name, ID number, phone,
 * area code and SMS code, then submits them or hands them back to the caller, depending on the
 * integer source passed at launch. A caller uses showTipAndStart, which shows a tip dialog and
 * then starts this screen for a result. handleIntent reads the extras and sets up the fields.
 * onClick validates the form and picks a path from validSource, and onVerifyResult sets the result
 * once the presenter reports back. onActivityResult fills the ID or bank card field from the
 * results of request codes 11 and 98.
 */
package com.zalnolia.talrarix.valid.bankcard.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import app.api.ServiceApi;
import app.net.BaseErrorObserver;
import app.net.ResponseMap;
import app.user.UserSession;
import app.util.SpannedTextFactory;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.dialogfragment.valid.BankValidTipFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.DialogLauncher;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.BankCardLayout;
import com.zalnolia.talrarix.common.widget.layout.ChineseLayout;
import com.zalnolia.talrarix.common.widget.layout.IDNumberLayout;
import com.zalnolia.talrarix.common.widget.layout.PhoneLayout;
import com.zalnolia.talrarix.common.widget.layout.SmsCodeLayout;
import com.zalnolia.talrarix.common.widget.layout.ViewTags;

import bankcard.BankCardPresenter;
import bankcard.BankCardView;

import bankcardimpl.BankCardPresenterImpl;

@NBSInstrumented
public class ValidBankCardActivity extends ActionBarActivity<BankCardPresenter>
        implements BankCardView {

    /**
     * Read from the "VALID_SOURCE" extra, defaulting to 0. Source 1 changes the page name. Sources
     * 6 and 8 submit through submitBankCardInfo, and sources 2, 3 and 11 return the raw map
     * without submitting. Source 6 alone posts a follow-up request in onVerifyResult.
     */
    private int validSource;

    @BindView(R.id.ilBankCard)
    BankCardLayout ilBankCard;
    @BindView(R.id.ilUserName)
    ChineseLayout ilUserName;
    @BindView(R.id.ilIdNumber)
    IDNumberLayout ilIdNumber;
    @BindView(R.id.ilPhone)
    PhoneLayout ilPhone;
    @BindView(R.id.ilSmsCode)
    SmsCodeLayout ilSmsCode;
    @BindView(R.id.btnNext)
    AirButton btnNext;
    /**
     * When non-empty, the ID field shows only a masked form of this value and is locked, so
     * onClick submits this raw value instead of the field text and leaves the ID field out of
     * validation.
     */
    private String idNumber;

    /**
     * The extra keys must match the ones read back in handleIntent.
     */
    private static Intent newIntent(Context ctx, int validSource, String idNumber) {
        Intent intent = new Intent(ctx, ValidBankCardActivity.class);
        intent.putExtra("VALID_SOURCE", validSource);
        intent.putExtra("idNumber", idNumber);
        return intent;
    }

    /**
     * Attached to the toolbar's right icon in handleIntent. It records an analytics event and then
     * opens the online service dialog.
     */
    private void onServiceClick(View v) {
        AnalyticsTracker.trackEventAsync("HY216");
        DialogLauncher.showOnlineServiceDialog(self());
    }


    /**
     * The result returns to the fragment's own onActivityResult under requestCode. The fragment
     * must be attached, since its context is used to build the intent.
     */
    private static void startForResult(Fragment fragment, int validSource, String idNumber, int
            requestCode) {
        fragment.startActivityForResult(newIntent(fragment.getContext(), validSource, idNumber),
                requestCode);
    }

    /**
     * The activity starts only when the tip fragment runs the callback. The host activity is cast
     * to AppCompatActivity, so any other host type throws ClassCastException.
     */
    public static void showTipAndStart(final Fragment fragment, int requestCode, final int
            validSource, final String idNumber) {
        BankValidTipFragment.show((AppCompatActivity) fragment.getActivity(), () -> startForResult(fragment, validSource, idNumber,
                requestCode));
    }

    @Override
    protected void handleIntent(Intent intent) {
        // The presenter is created here, so onClick, onVerifyResult and buildResultParams depend
        // on this having run first.
        pageName = "HY45";
        presenter = new BankCardPresenterImpl();
        setTitleRes(R.string.valid_bank_card);
        validSource = intent.getIntExtra("VALID_SOURCE", 0);
        idNumber = intent.getStringExtra("idNumber");
        rightIconView.setVisibility(View.VISIBLE);
        rightIconView.setOnClickListener(this::onServiceClick);


        if (validSource == 1) {
            pageName = "HY102";
        }

        //设置Bitmap
        Bitmap bmp = NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable
                .union_icon);
        // Scale factors are target size over source size. For example, if 16dp comes to 32px and
        // the icon is 64px wide, the x factor is 32/64 = 0.5. Each axis is scaled separately, so
        // the aspect ratio is not kept.
        int bmpWidth = bmp.getWidth();
        int bmpHeight = bmp.getHeight();
        int destWidth = DensityUtils.dpToPx(16f);
        int destHeight = DensityUtils.dpToPx(11f);
        Matrix matrix = new Matrix();
        matrix.postScale((float) destWidth / bmpWidth, (float) destHeight / bmpHeight);
        Bitmap newbm = Bitmap.createBitmap(bmp, 0, 0, bmpWidth, bmpHeight, matrix, true);

        // Builds the field title from the bank card label, four spaces, the plain union card text
        // in red_arrow colour, a space, and a "union_icon" segment that carries the scaled bitmap.
        SpannedTextFactory.SpanBuilder2 builder2 = TextBuilderUtils.fromSequence(getString(R.string
                .bank_card)).setText("    ").setText(getString(R.string
                .plain_union_card)).setForegroundColor(ContextCompat.getColor(self(),
                R.color.red_arrow)).setText(" ").setText("union_icon").setBitmap(newbm).setImageCircle(true);
        ilBankCard.setTitleText(builder2.build());
        // Gives the SMS layout the phone, bank card and name layouts, so its send action can use
        // them together with SMS type "14".
        ilSmsCode.setSmsType("14");
        ilSmsCode.bindPhoneSmsClick(this, ilPhone, ilBankCard, ilUserName);
        // Both branches set ID type "C". They differ only in whether the field can be edited and
        // whether its right-hand view is visible.
        if (StringUtils.isNotEmpty(idNumber)) {
            ilIdNumber.setInputText(TextHelper.maskTail(idNumber));
            ilIdNumber.setCanEdit(false);
            ilIdNumber.setIDType("C");
            ilIdNumber.getRightView().setVisibility(View.INVISIBLE);
        } else {
            ilIdNumber.setInputText("");
            ilIdNumber.setCanEdit(true);
            ilIdNumber.setIDType("C");
            ilIdNumber.getRightView().setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void onVerifyResult(ResponseMap paramsMap) {
        // With source 6 the screen closes with a result only after the extra request succeeds. Any
        // other source sets a serializable "phoneupdate" result built by the presenter.
        AnalyticsTracker.trackPageByType(this.validSource, "YHKYZA");
        if (validSource == 6) {
            ServiceApi.getInstance().postBufferedWithDefaults(this,
                    new BaseErrorObserver<ResponseMap>(true, true) {
                        @Override
                        public void onSuccess(ResponseMap map) {
                            IntentUtils2.finishWithResult(self());
                        }
                    });
        } else {
            IntentUtils2.setResultSerializable(self(), "phoneupdate", presenter
                    .buildResultParams());
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes read the "cardNum" extra. A blank value shows a toast and leaves the
        // field unchanged. Cancelled results and null data are ignored.
        if (requestCode == 11 && resultCode == RESULT_OK && data != null) {
            // This local shadows the field of the same name, so a scanned ID number never unlocks
            // the ID field or changes what onClick submits.
            String idNumber = data.getStringExtra("cardNum");
            if (!TextHelper.isBlankOrNull(idNumber)) {
                ilIdNumber.setInputText(idNumber);
            } else {
                ToastUtils.showStringResToast(R.string.scan_card_error);
            }
        } else if (requestCode == 98 && resultCode == RESULT_OK &&
                data != null) {
            String idNumber = data.getStringExtra("cardNum");
            if (!TextHelper.isBlankOrNull(idNumber)) {
                ilBankCard.setInputText(idNumber);
            } else {
                ToastUtils.showStringResToast(R.string.scan_card_error);
            }
        }
    }

    @OnClick(R.id.btnNext)
    public void onClick() {
        // Passing null in place of the ID layout keeps the locked, masked ID field out of
        // validation when an ID number was supplied at launch.
        if (ViewTags.validateAllShowingErrors(ilBankCard, ilUserName, StringUtils.isNotEmpty
                (idNumber) ? null : ilIdNumber, ilPhone, ilSmsCode)) {
            AnalyticsTracker.trackPageByType(this.validSource, "YHKYZ");
            String idCardNo = StringUtils.isNotEmpty(idNumber) ? idNumber : ilIdNumber
                    .getInputText().toString();
            // Source 6 maps to credential type "6" and source 8 to "2". The empty starting value
            // is always overwritten in this branch.
            if (validSource == 6 || validSource == 8) {
                String idCredType = "";
                if (validSource == 6) {
                    idCredType = "6";
                } else if (validSource == 8) {
                    idCredType = "2";
                }
                presenter.submitBankCardInfo(ilPhone.getPhoneNumber(), ilPhone.getAreaCode(),
                        ilSmsCode.getInputSmsCode(),
                        ilUserName.getInputText().toString(), idCardNo, ilBankCard
                                .getInputText().toString(), idCredType);
            } else {
                // Every other source builds a request map from the form values plus the session's
                // member number.
                final ResponseMap map = ResponseMap.empty().putString("memberNumber", UserSession
                        .getZiYinNo())//会员号
                        .putString("phone", ilPhone.getPhoneNumber())
                        .putString("veriCode", ilSmsCode.getInputSmsCode())
                        .putString("name", ilUserName.getInputText().toString())
                        .putString("bankNo", ilBankCard.getInputText().toString())
                        .putString("idCardNo", idCardNo)
                        .putString("areaCode", ilPhone.getAreaCode());
                // Sources 2, 3 and 11 hand the map back as "requestMap" without any network call,
                // leaving submission to the caller.
                if (isSpecialSource()) {
                    IntentUtils2.setResultSerializable(self(), "requestMap",
                            map);
                } else {
                    presenter.submitBankCardMap(map);
                }
            }
        }
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // The null check guards against a call before btnNext is bound. The button is enabled only
        // when all five layouts report complete input.
        if (btnNext != null) {
            btnNext.setEnabled(ilBankCard.isInputComplete() && ilUserName.isInputComplete()
                    && ilIdNumber.isInputComplete() &&
                    ilPhone.isInputComplete() && ilSmsCode.isInputComplete());
        }
    }

    private boolean isSpecialSource() {
        return validSource == 2 || validSource == 3 || validSource == 11;
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_valid_bank_card;
    }

    @Override
    public void onCreate(Bundle arg0) {
        // Each lifecycle override wraps the super call in tracing hooks: begin hooks run before
        // super and end hooks after it.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(arg0);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
