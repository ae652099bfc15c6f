/*
 * Verifies a user by identity document. It collects a name, credential type and number, an
 * optional phone or email and a photo, then uploads them through HeadPhotoPresenter. handleIntent
 * sets up the toolbar, links the type field to the number field and registers this activity as
 * listener on the text inputs and the photo view. onContentChanged uses those listeners to gate
 * the next button. onSelect stores the chosen credential id as the type field's tag, and
 * submitCreditValid later reads that tag as cardType. The request's type is "1" or "2" depending
 * on the vipCard extra, and onComplete opens the success screen.
 */
package com.zalnolia.talrarix.valid.login.activity;

import android.content.Context;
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
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.DialogLauncher;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.camera.OneCameraView;
import com.zalnolia.talrarix.common.widget.edittext.AirCreditEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirCreditTypeEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirEmailEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirPhoneEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirSimpleEditText;
import com.zalnolia.talrarix.personcenter.valid.activity.ValidSubmitSuccessActivity;

import listener.AirEditTextListener;
import input.InputValidator;

import java.util.HashMap;
import java.util.Map;

import app.user.UserSession;

import app.ui.popup.OnSelectListener;

import app.register.view.SimpleView;

import app.member.presenter.HeadPhotoPresenter;

/**
 * 证件验证校验
 */
@NBSInstrumented
public class ValidCreditLoginActivity extends MvpBaseActivity<HeadPhotoPresenter> implements SimpleView, AirEditTextListener, OnSelectListener {

    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;

    @BindView(R.id.iv_toolbar_right)
    ImageView iv_toolbar_right;

    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.et_username)
    AirSimpleEditText et_username;

    @BindView(R.id.et_card_type)
    AirCreditTypeEditText et_card_type;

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

    /**
     * Routes the customer-service icon and the next button, with analytics tagged for ID
     * verification. The instrumentation enter and exit calls surround every branch.
     */
    @OnClick({R.id.iv_toolbar_right, R.id.btn_valid_next})
    public void onClick(final View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.iv_toolbar_right:
                // 客服
                DialogLauncher.showOnlineServiceDialog(this);
                AnalyticsEvents.trackIdVerifyOtherClick("客服");
                break;

            case R.id.btn_valid_next:
                submitCreditValid();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The submit event is tracked before validation, so it fires even when the form is rejected.
     * The card number is always validated. The phone is checked only if non-blank, and the email
     * only if non-blank and all earlier checks passed. For example, a blank phone with a valid
     * email passes. A bad card number skips both other checks and returns with nothing sent.
     */
    private void submitCreditValid() {
        AnalyticsEvents.trackIdVerifySubmitProgress();
        boolean isValid = InputValidator.validate(et_card_no);
        if (isValid) {
            if (!TextHelper.isBlankOrNull(et_user_phone.getContentText())) {
                isValid = InputValidator.validate(et_user_phone);
            }
            if (!TextHelper.isBlankOrNull(et_user_email.getContentText()) && isValid) {
                isValid = InputValidator.validate(et_user_email);
            }
        }

        if (!isValid) return;
        String userName = et_username.getContentText();
        // Both casts assume String tags. getTag returns null when no tag has been set, and that
        // null is put into the map or passed on as is.
        String cardType = (String) et_card_type.getTag();
        String cardNo = et_card_no.getContentText();
        String phoneNo = et_user_phone.getContentText();
        String email = et_user_email.getContentText();
        String countryCode = et_user_phone.getNationCode();
        String imageName = (String) view_upload_image.getTag();
        // A blank or missing vipCard extra gives type "1". Otherwise the request gets type "2" and
        // carries the card. start passes an empty string here.
        String vipCard = getIntent().getStringExtra("vipCard");
        Map<String, Object> params = new HashMap<>();
        if (TextHelper.isBlankOrNull(vipCard)) {
            params.put("type", "1");
        } else {
            params.put("type", "2");
            params.put("vipCard", vipCard);
        }
        params.put("userName", userName);
        params.put("cardType", cardType);
        params.put("cardNo", cardNo);
        params.put("phoneNo", phoneNo);
        params.put("email", email);
        params.put("countryCode", countryCode);
        // userId comes from the current UserSession, not from any form field.
        params.put("userId", UserSession.getUserId());

        // The photo tag is passed to the presenter separately from the form map, and the analytics
        // event follows the call.
        presenter.uploadHeadPhoto(params, imageName);
        AnalyticsUtils.trackEventWithValue("SCZJYZ", "登录-忘记密码");
    }

    @Override
    public void onContentChanged(String content) {
        // Phone and email are alternatives: the button enables when either the phone reports
        // filled-or-optional or the email has input. Name, type, number and an attached image are
        // also required.
        boolean isEnable =
                et_username.hasContent() &&
                        et_card_type.hasContent() && et_card_no.hasContentText()
                        && (et_user_phone.isFilledOrOptional() || et_user_email.hasInput())
                        && view_upload_image.hasImage();
        btn_valid_next.setEnabled(isEnable);

    }

    @Override
    public void onSelect(View view, int type, Map<String, Object> selectedOption) {
        // Handles only selections made on the type field. The credential id becomes the tag read
        // at submit time and is also given to the number field through setCreditLimitInfo.
        if (view.getId() == R.id.et_card_type) {
            String selectId = StringUtils2.toSafeString(selectedOption.get("credentialId"));
            et_card_type.setTag(selectId);
            et_card_no.setCreditLimitInfo(selectId);
        }

    }

    @Override
    public void onComplete() {
        // Logs the success event, then opens ValidSubmitSuccessActivity.
        AnalyticsUtils.trackEventWithValue("SCZJYZA", "登录-忘记密码");
        ValidSubmitSuccessActivity.start(this);
    }

    /**
     * Plain entry point; delegates with an empty vipCard, so submitCreditValid takes the type "1"
     * branch.
     */
    public static void start(Context context) {
        startWithVipCard(context, "");
    }

    /**
     * Always puts the vipCard extra, so submitCreditValid sees whatever value the caller passed,
     * empty or not.
     */
    public static void startWithVipCard(Context context, String vipCard) {
        Intent intent = new Intent(context, ValidCreditLoginActivity.class);
        intent.putExtra("vipCard", vipCard);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId4() {
        return 2131558530;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Uses the bound views, so this must run after binding. It also creates the presenter that
        // submitCreditValid calls.
        ToolbarUtils.setupToolbarWithVisibleIcon(this,toolbar,iv_toolbar_back,iv_toolbar_right,tv_toolbar_title,getString(2131826045));
        iv_toolbar_back.setOnClickListener(view -> {
            AnalyticsEvents.trackIdVerifyOtherClick("返回");
            onBackPressed();
        });
        presenter = new HeadPhotoPresenter();

        // The type field gets no content listener of its own. It is bound to the number field
        // instead, and the photo view reports changes through the same onContentChanged.
        et_card_type.bindCreditEditText(this, et_card_no);

        et_username.setAirEditTextListener(this);
        et_card_no.setAirEditTextListener(this);
        et_user_phone.setAirEditTextListener(this);
        et_user_email.setAirEditTextListener(this);

        view_upload_image.setAirEditTextListener(this);

        // The upload-view event is tracked each time handleIntent runs.
        AnalyticsEvents.trackIdVerifyUploadView();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and the create-end hook runs after it, so the
        // base-class setup falls inside the measured span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // The state monitor is told before super.onStart and the start-end hook runs after it.
        // onStop below reports only before calling super.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
