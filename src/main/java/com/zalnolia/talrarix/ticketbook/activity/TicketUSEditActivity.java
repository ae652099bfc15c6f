/*
 * Prefills an edit form with one US address taken from the "addressInfo" extra and lets the user
 * save or delete it. The save button is enabled only while all four fields pass their checks, and
 * each field reports changes back to this activity. Save and delete both go through the
 * TicketOperationPresenter that initViews creates, so initViews must have run before either button
 * is used. The two TicketStatusView callbacks each show an alert, and closing it sets RESULT_OK
 * and finishes. The lifecycle overrides wrap the base-class calls with NBS tracing hooks.
 */
package com.zalnolia.talrarix.ticketbook.activity;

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

import com.talrarix.base.model.common.AmericaStateModel;
import com.talrarix.base.model.common.UsAddressBaseModel;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.edittext.AirAmericaStateEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirEnglishNumberEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirMultilineEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirNumberEditText;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.ticket_book.UsAddressModel;

import listener.AirEditTextListener;

import java.util.HashMap;
import java.util.Map;

import app.user.UserSession;

import app.input.TicketStatusView;

import app.ticket.presenter.TicketOperationPresenter;

/**
 * Edits one existing US address passed in as the "addressInfo" extra. The caller gets RESULT_OK
 * either when the address is submitted, or, when not logged in, locally with the edited values
 * under "data".
 */
@NBSInstrumented
public class TicketUSEditActivity extends MvpBaseActivity<TicketOperationPresenter> implements AirEditTextListener, TicketStatusView {
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.toolbar)
    androidx.appcompat.widget.Toolbar toolbar;

    @BindView(R.id.et_mail_state)
    AirAmericaStateEditText et_mail_state;
    @BindView(R.id.et_mail_city)
    AirEnglishNumberEditText et_mail_city;
    @BindView(R.id.et_mail_address)
    AirMultilineEditText et_mail_address;
    @BindView(R.id.et_mail_postal)
    AirNumberEditText et_mail_postal;
    @BindView(R.id.btn_address_save)
    Button btn_address_save;
    @BindView(R.id.tv_address_delete)
    TextView tv_address_delete;

    @Override
    protected int getLayoutId4() {
        return 2131558459;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // The toolbar is set up before initViews. initViews reads the extra through getIntent()
        // rather than the intent parameter.
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(2131824855));
        initViews();
    }

    private void initViews() {
        // Registering this activity on all four fields is what makes onContentChanged re-check the
        // save button whenever any field is edited.
        et_mail_state.setAirEditTextListener(this);
        et_mail_state.setAmericaType("US");
        et_mail_city.setAirEditTextListener(this);
        et_mail_address.setAirEditTextListener(this);
        et_mail_postal.setAirEditTextListener(this);
        tv_address_delete.setVisibility(View.VISIBLE);
        // The extra is required. If it is missing, addressInfo is null and the state lookup on the
        // next line throws.
        UsAddressModel addressInfo = (UsAddressModel) ActivityNavigator.getSerializableExtra(getIntent(), "addressInfo");
        // The stored state code is resolved to a full state model from the app config, so the
        // state field can show it as if the user had picked it.
        AmericaStateModel americaStateModel = AppConfigHolder.getAppConfig().findAmericaState(addressInfo.STATE_CODE);
        et_mail_state.onStateSelected(americaStateModel);
        et_mail_city.setContentText(addressInfo.CITY_NAME);
        et_mail_address.setContentText(addressInfo.ADDRESS);
        et_mail_postal.setContentText(addressInfo.POST_CODE);
        // Created last, but every action depends on it: both saveAddress and the delete
        // confirmation call this presenter.
        presenter = new TicketOperationPresenter();
    }

    @OnClick({R.id.btn_address_save, R.id.tv_address_delete})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Save and delete are both routed here by the generated binding, so the case is chosen by
        // the view id.
        switch (view.getId()) {
            case R.id.btn_address_save:
                saveAddress();
                break;
            case R.id.tv_address_delete:
                deleteAddress();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 删除ticket地址
     */
    private void deleteAddress() {
        // Captured by the listener below, so the request uses the ID of the address this screen
        // opened with. If the user cancels, nothing is sent and the screen stays open.
        UsAddressModel addressInfo = (UsAddressModel) ActivityNavigator.getSerializableExtra(getIntent(), "addressInfo");
        DialogConfirmFragment.ConfirmListener confirm = new DialogConfirmFragment.ConfirmListener() {
            @Override
            public void onConfirm() {
                Map<String, Object> params = new HashMap<>();
                params.put("addressId", addressInfo.ID);
                presenter.submitCancelOrder(params);
            }

            @Override
            public void cancel() {

            }
        };
        DialogUtils.showConfirm(this, new DialogInfoModel(getString(2131824757), getString(2131821750), getString(2131820770)), confirm);
    }

    /**
     * 保存ticket地址
     */
    private void saveAddress() {
        // Only the ID is taken from the extra. The other values come from the form as edited now.
        UsAddressBaseModel addressInfo = (UsAddressModel) ActivityNavigator.getSerializableExtra(getIntent(), "addressInfo");
        Map<String, Object> params = new HashMap<>();
        params.put("stateCode", et_mail_state.getAmericaStateId());
        params.put("cityName", et_mail_city.getContentText());
        params.put("postCode", et_mail_postal.getContentText());
        params.put("address", et_mail_address.getContentText());
        params.put("userId", UserSession.getUserId());
        params.put("id", addressInfo.ID);

        // When logged in, the change is submitted through the presenter. Otherwise nothing is
        // sent, and the caller gets the edited fields back.
        if (UserSession.isLogin()) {
            presenter.submitChangeOrder(params);
        } else {
            // Not submitted; the edited address is handed back to the caller
            UsAddressBaseModel addressModel = new UsAddressModel();
            addressModel.STATE_CODE = params.get("stateCode").toString();
            addressModel.CITY_NAME = params.get("cityName").toString();
            addressModel.POST_CODE = params.get("postCode").toString();
            addressModel.ADDRESS = params.get("address").toString();
            Intent intent = new Intent();
            intent.putExtra("data", addressModel);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void showStatusLoading() {
        // The activity closes with RESULT_OK only once the alert's callback runs, not as soon as
        // the alert appears.
        DialogUtils.showAlertMessageWithCallback(this, getString(2131821760), ()->finishEditing());
    }

    @Override
    public void hideStatusLoading() {
        DialogUtils.showAlertMessageWithCallback(this, getString(2131824129), ()->finishEditingAfterPrompt());
    }

    @Override
    public void onContentChanged(String content) {
        // The checks differ by field: state and address need content, city needs input, and postal
        // must be valid. For example, with a full state, city and address but an invalid postal
        // code, the result is false and save stays disabled.
        boolean isAllChecked = et_mail_state.hasContent() && et_mail_city.hasInput() && et_mail_address.hasContent() && et_mail_postal.isContentValid();
        btn_address_save.setEnabled(isAllChecked);
    }

    private void finishEditingAfterPrompt() {
        // Unlike the logged-out save path, no "data" extra is attached here, only the result code.
        setResult(RESULT_OK);
        finish();
    }

    private void finishEditing() {
        setResult(RESULT_OK);
        finish();
    }

    public static void start(Activity context, UsAddressModel addressInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("addressInfo", addressInfo);
        // The result comes back to the caller under request code 13.
        ActivityNavigator.startActivityForResultWithBundle(context, TicketUSEditActivity.class, 13, bundle);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so the base class's creation work is included in
        // the trace.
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
        // The stop is reported before super.onStop. The other hooks end after the super call.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
