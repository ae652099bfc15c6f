/*
 * Runs a form for a permanent account cancellation request. It collects a credential type, name,
 * credential number, an optional phone and email, and an uploaded image. Every field reports edits
 * through onContentChanged, which enables the next button once the required parts are filled. On
 * submit, submitDestroy validates the inputs and passes a parameter map plus the image path to the
 * presenter's uploadHeadPhoto. The presenter then calls onComplete, which opens the reason screen,
 * or showMessage, which shows a dialog that can lead to the account manager screen.
 */
package com.zalnolia.talrarix.valid.bankcard.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.DialogLauncher;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.camera.OneCameraView;
import com.zalnolia.talrarix.common.widget.edittext.AirCreditEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirCreditTypeEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirEmailEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirPhoneEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirSimpleEditText;
import com.zalnolia.talrarix.fhzy.account_destory.activity.AccountDestoryReasonActivity;
import com.zalnolia.talrarix.fhzy.account_manager.activity.AccountManagerActivity;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;

import listener.AirEditTextListener;
import input.InputValidator;

import java.util.HashMap;
import java.util.Map;

import app.user.UserSession;

import app.ui.popup.OnSelectListener;

import app.register.view.VerifyCodeView;

import app.member.presenter.HeadPhotoUploadPresenter;

/**
 * 提交永久注销申请
 */
@NBSInstrumented
public class ValidCreditDestoryActivity extends MvpBaseActivity<HeadPhotoUploadPresenter>
        implements VerifyCodeView, AirEditTextListener, OnSelectListener {
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.iv_toolbar_right)
    ImageView iv_toolbar_right;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_card_type)
    AirCreditTypeEditText et_card_type;
    @BindView(R.id.et_username)
    AirSimpleEditText et_username;
    @BindView(R.id.et_card_no)
    AirCreditEditText et_card_no;
    @BindView(R.id.et_user_phone)
    AirPhoneEditText et_user_phone;
    @BindView(R.id.et_user_email)
    AirEmailEditText et_user_email;
    @BindView(R.id.view_upload_image)
    OneCameraView view_upload_image;
    @BindView(R.id.btn_valid_next)
    Button btn_valid_next;

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_credit_valid_destory;
    }

    /**
     * Sets up the toolbar, creates the presenter and registers this activity as the edit listener
     * of every input, including the image view, so any change re-runs onContentChanged.
     */
    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithVisibleIcon(this, toolbar, iv_toolbar_back,
                iv_toolbar_right, tv_toolbar_title, getString(R.string.title_credit_destory));
        presenter = new HeadPhotoUploadPresenter();
        // Links the type selector to the number field, and onSelect later passes the chosen
        // credential id to that field.
        et_card_type.bindCreditEditText(this, et_card_no);
        et_username.setAirEditTextListener(this);
        et_card_no.setAirEditTextListener(this);
        et_user_phone.setAirEditTextListener(this);
        et_user_email.setAirEditTextListener(this);
        view_upload_image.setAirEditTextListener(this);
    }

    // 注销会员
    private void submitDestroy() {
        // The credential number is always validated. Phone and email are checked only when
        // non-blank, and email only if the earlier checks passed. For example, with a valid
        // number, a blank phone and an invalid email, phone is skipped, email fails and nothing is
        // sent.
        boolean allContentValid = InputValidator.validate(et_card_no);
        if (allContentValid) {
            if (!TextHelper.isBlankOrNull(et_user_phone.getContentText())) {
                allContentValid = InputValidator.validate(et_user_phone);
            }
            if (!TextHelper.isBlankOrNull(et_user_email.getContentText()) && allContentValid) {
                allContentValid = InputValidator.validate(et_user_email);
            }
        }
        if (!allContentValid) {
            return;
        }

        String userName = et_username.getContentText();
        // The credential type and the image path are read from the views' tags, not their text.
        // The type tag is the credential id that onSelect stored.
        String cardType = (String) et_card_type.getTag();
        String cardNo = et_card_no.getContentText();

        String userPhone = et_user_phone.getContentText();
        String userEmail = et_user_email.getContentText();
        String nationCode = et_user_phone.getNationCode();
        String imagePath = (String) view_upload_image.getTag();

        Map<String, Object> params = new HashMap<>();
        // The "type" of "4" is sent with every request. The member number and user id come from
        // the current session, not from the form.
        params.put("type", "4");

        params.put("userName", userName);
        params.put("cardType", cardType);
        params.put("cardNo", cardNo);

        params.put("phoneNo", userPhone);
        params.put("email", userEmail);
        params.put("countryCode", nationCode);

        params.put("vipCard", UserSession.getZiYinNo());
        params.put("userId", UserSession.getUserId());
        // Records the submit event with a fixed label. The completion event in onComplete uses the
        // same label.
        AnalyticsTracker.trackEventWithValue("SCZJYZ", "\u6c38\u4e45\u6ce8\u9500\u8d26\u6237");
        // The image path goes to the presenter next to the map. The outcome arrives through
        // onComplete or showMessage.
        presenter.uploadHeadPhoto(params, imagePath);
    }

    public static void start(Activity activity) {
        IntentUtils2.startActivity(activity, ValidCreditDestoryActivity.class);
    }

    /**
     * Name, credential type, credential number and image are all required. Phone and email count
     * together as one condition.
     */
    @Override
    public void onContentChanged(String num) {
        //提交会员永久注销时，选填项：手机号与邮箱地址，需要至少填写一项
        boolean state = et_username.hasContent() && et_card_type.hasContent()
                && et_card_no.hasContentText()
                && (et_user_phone.isFilledOrOptional() || et_user_email.hasInput()) &&
                view_upload_image.hasImage();
        btn_valid_next.setEnabled(state);
    }

    @Override
    public void onSelect(View view, int pos, Map<String, Object> bean) {
        // Only selections from the credential type field are handled. The id is converted with
        // toSafeString before it is stored as the tag and passed on as the number field's limit
        // info.
        if (view.getId() == R.id.et_card_type) {
            String id = StringUtils2.toSafeString(bean.get("credentialId"));
            et_card_type.setTag(id);
            et_card_no.setCreditLimitInfo(id);
        }
    }

    @Override
    public void showMessage(String msg) {
        // The dialog's cancel callback opens the account manager screen. Its confirm callback does
        // nothing here.
        DialogUtils.showConfirm(this, new DialogInfoModel(getString(R.string
                .title_service_unavailable), msg, getString(R.string.back_to_fhzy_page),
                getString(R.string.back)), new DialogConfirmFragment.ConfirmListener() {
            @Override
            public void cancel() {
                AccountManagerActivity.start(ValidCreditDestoryActivity.this);
            }

            @Override
            public void onConfirm() {

            }
        });
    }

    @Override
    public void onComplete() {
        AnalyticsTracker.trackEventWithValue("SCZJYZA", "\u6c38\u4e45\u6ce8\u9500\u8d26\u6237");
        // Opens the reason screen with the argument "1" once the presenter reports success.
        AccountDestoryReasonActivity.launch(this, "1");
    }

    @OnClick({R.id.iv_toolbar_right, R.id.btn_valid_next})
    public void onClick(View view) {
        // One handler serves both bound views, told apart by view id, and sits between the click
        // tracing enter and exit hooks.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.btn_valid_next:
                submitDestroy();
                break;
            case R.id.iv_toolbar_right:
                DialogLauncher.showOnlineServiceDialog(this);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreate(Bundle arg0) {
        // Tracing hooks wrap each lifecycle super call in the same order as in the bank card
        // screen.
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
