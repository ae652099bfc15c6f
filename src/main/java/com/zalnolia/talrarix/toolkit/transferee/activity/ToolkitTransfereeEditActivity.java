/*
 * Collects a new transferee for a member and submits it. start() passes the member number as the
 * "data" extra. handleIntent stores it, creates a TransfereeSubmitPresenter, links the ID type
 * view to the ID number field, and makes each Chinese name field rewrite the matching English
 * field as pinyin. On submit, the fields are validated with errors shown, then packed into a
 * ResponseMap together with the member number and the current user's id, name and department, and
 * handed to presenter.addTransferee. The presenter reports back through onAddSuccess, which
 * returns RESULT_OK and closes the screen.
 */
package com.zalnolia.talrarix.toolkit.transferee.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import app.net.ResponseMap;
import coupon.CouponSelectionStore;
import app.service.Callback;
import transferee.TransfereeAddPresenter;

import com.talrarix.base.air.AirRouter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.widget.layout.BirthdayLayout;
import com.zalnolia.talrarix.common.widget.layout.ChineseLayout;
import com.zalnolia.talrarix.common.widget.layout.DateLayout;
import com.zalnolia.talrarix.common.widget.layout.EnglishLayout;
import com.zalnolia.talrarix.common.widget.layout.GenderLayout;
import com.zalnolia.talrarix.common.widget.layout.IDNumberLayout;
import com.zalnolia.talrarix.common.widget.layout.IDTypeLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleInputLayout;
import com.zalnolia.talrarix.common.widget.layout.ViewTags;

import transferee.TransfereeAddView;
import transferee2.TransfereeSubmitPresenter;

/**
 * 添加受让人
 */
@NBSInstrumented
public class ToolkitTransfereeEditActivity extends ActionBarActivity<TransfereeAddPresenter>
        implements TransfereeAddView {
    /**
     * The member number from the "data" extra, sent unchanged as the memberNumber parameter.
     */
    private String memberNumber;
    // 姓名证件表单
    @BindView(R.id.il_last_name_cn)
    ChineseLayout ilLastNameCn;
    @BindView(R.id.il_last_name_en)
    EnglishLayout ilLastNameEn;
    @BindView(R.id.il_first_name_cn)
    ChineseLayout ilFirstNameCn;
    @BindView(R.id.il_first_name_en)
    EnglishLayout ilFirstNameEn;

    @BindView(R.id.sl_id_document_type)
    IDTypeLayout slIdDocumentType;
    @BindView(R.id.il_credential_no)
    IDNumberLayout ilCredentialNo;
    @BindView(R.id.sl_card_date)
    DateLayout slCardDate;

    // 身份信息
    @BindView(R.id.sl_birthday)
    BirthdayLayout slBirthday;
    @BindView(R.id.sl_gender)
    GenderLayout slGender;

    // 与会员关系
    @BindView(R.id.sl_relation)
    TitleInputLayout slRelation;

    // 提交
    @BindView(R.id.btn_submit)
    Button btnSubmit;


    @Override
    protected int getLayoutId4() {
        return R.layout.activity_toolkit_transferee_add;
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.tf_ui_add_transferee);
        memberNumber = intent.getStringExtra("data");
        // The presenter is created here, so onSubmitClick depends on handleIntent having run
        // first.
        presenter = new TransfereeSubmitPresenter();

        btnSubmit.setOnClickListener(this::onSubmitClick);
        // Gives the ID type view a reference to the number field so that the two can work
        // together.
        slIdDocumentType.setIDNumberLayout(ilCredentialNo);
        // Every change in the Chinese surname rewrites the English surname. Text typed by hand
        // into the English field is therefore replaced on the next Chinese edit.
        ilLastNameCn.setAirEditTextListener(this::syncEnglishLastName);
        ilFirstNameCn.setAirEditTextListener(this::syncEnglishFirstName);
    }

    private void onSubmitClick(View view) {
        // Validation covers the English names, the credential fields, the birthday, the gender and
        // the relation, but not the two Chinese name fields; those only gate the button in
        // onContentChanged. If any check fails, nothing is sent.
        if (ViewTags.validateAllShowingErrors(ilLastNameEn, ilFirstNameEn,
                slIdDocumentType, ilCredentialNo, slCardDate,
                slBirthday, slGender, slRelation)) {
            ResponseMap params = ResponseMap.empty();
            params.putString("LAST_NAME_CN", ilLastNameCn.getInputTextString());
            params.putString("FIRST_NAME_CN", ilFirstNameCn.getInputTextString());
            params.putString("LAST_NAME", ilLastNameEn.getInputTextString());
            params.putString("FIRST_NAME", ilFirstNameEn.getInputTextString());
            params.putString("IDENTITY_KIND", slIdDocumentType.getCredentialId());
            params.putString("IDENTITY_NO", ilCredentialNo.getInputTextString());
            // The card's validity date comes from getDate(), whereas the birthday below is taken
            // from the displayed text.
            params.putString("IDENTITY_VALID_DATE", slCardDate.getDate());
            params.putString("BIRTHDAY", slBirthday.getContentText().toString());
            params.putString("GENDER", slGender.getGender());
            params.putString("CONCERN_WITH", slRelation.getInputTextString());
            params.putString("memberNumber", memberNumber);
            // These three user fields come from CouponSelectionStore, not from the form.
            params.putString("USER_ID", CouponSelectionStore.getUserId());
            params.putString("USER_NAME", CouponSelectionStore.getUserName());
            params.putString("userDept", CouponSelectionStore.getUserDept());

            presenter.addTransferee(params);
        }
    }


    // 同步英文姓
    private void syncEnglishLastName(String charSequence) {
        // The callback argument is ignored and the Chinese field is read again. Blank or null text
        // clears the English field: type a surname, then delete it down to spaces, and the English
        // surname empties.
        if (TextHelper.isBlankOrNull(ilLastNameCn.getInputText().toString())) {
            ilLastNameEn.setInputText("");
        } else {
            ilLastNameEn.setInputText(ViewUtils.toPinyin(ilLastNameCn.getInputText().toString()));
        }
    }

    // 同步英文名
    private void syncEnglishFirstName(String charSequence) {
        // Same rule as for the surname: blank Chinese text clears the English first name,
        // otherwise it is replaced with the pinyin of the Chinese text.
        if (TextHelper.isBlankOrNull(ilFirstNameCn.getInputText().toString())) {
            ilFirstNameEn.setInputText("");
        } else {
            ilFirstNameEn.setInputText(ViewUtils.toPinyin(ilFirstNameCn.getInputText().toString()));
        }
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // Returns early while the submit button is not yet bound, because the field checks below
        // would otherwise run against unbound views.
        if (btnSubmit == null) return;
        boolean enable = ilLastNameEn.isFilled()
                && ilFirstNameEn.isFilled()
                && slIdDocumentType.isFilled()
                && ilCredentialNo.isFilled()
                && slCardDate.isFilled()
                && slBirthday.isFilled()
                && slGender.isFilled()
                && slRelation.isFilled();

        // The button is enabled only when all ten fields report filled. A single empty one, such
        // as an unset gender, keeps it disabled.
        btnSubmit.setEnabled(enable && ilFirstNameCn.isFilled() && ilLastNameCn.isFilled());
    }


    /**
     * Sends the member number as the "data" extra and routes the result to the given callback.
     */
    public static void start(AppCompatActivity activity, String memberNumber, Callback<ActivityResult> callback) {
        Intent intent = new Intent(activity, ToolkitTransfereeEditActivity.class);
        intent.putExtra("data",  memberNumber);
        AirRouter.startActivityForResult(activity, intent,callback);
    }

    @Override
    public void onAddSuccess() {
        // RESULT_OK is what the callback passed to start() receives.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and ends after it, so the base activity's setup
        // falls inside the traced span.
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
