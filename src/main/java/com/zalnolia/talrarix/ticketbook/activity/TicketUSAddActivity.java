/*
 * Collects a US mailing address (state, city, street text and postal code) and hands it back to
 * the screen that launched it for a result. Each input reports its edits to onContentChanged,
 * which enables the save button only when all four fields pass their checks. On save, a logged-in
 * user's address goes to TicketOperationPresenter; without a login, the address is packed into a
 * UsAddressModel and returned directly. hideStatusLoading shows an alert whose callback ends the
 * screen with RESULT_OK. The presenter is created in initListeners, so handleIntent must have run
 * before any save.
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

import com.talrarix.base.model.common.UsAddressBaseModel;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.edittext.AirAmericaStateEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirEnglishNumberEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirMultilineEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirNumberEditText;
import com.zalnolia.talrarix.model.ticket_book.UsAddressModel;

import app.user.UserSession;
import app.input.TicketStatusView;
import listener.AirEditTextListener;
import app.ticket.presenter.TicketOperationPresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 美国地址：添加地址
 */
@NBSInstrumented
public class TicketUSAddActivity extends MvpBaseActivity<TicketOperationPresenter>
        implements AirEditTextListener, TicketStatusView {
    // 返回按钮
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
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


    /**
     * A disabled Button delivers no clicks, so this only runs after onContentChanged has enabled
     * saving.
     */
    @OnClick({R.id.btn_address_save})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (view.getId() == R.id.btn_address_save) {
            submitAddress();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Collects the four inputs plus the user code. When logged in, the address goes through
     * the presenter. Otherwise it is built locally and returned to the caller as "data" with
     * RESULT_OK, with no server call.
     */
    private void submitAddress() {
        Map<String, Object> param = new HashMap<>();
        param.put("stateCode", et_mail_state.getAmericaStateId());
        param.put("cityName", et_mail_city.getContentText());
        param.put("postCode", et_mail_postal.getContentText());
        param.put("address", et_mail_address.getContentText());
        // The user id is added on both paths, but only the presenter path passes the map on. The
        // local model copies just the four address values.
        param.put("userId", UserSession.getUserId());
        if (UserSession.isLogin()) {
            // showStatusLoading is empty, so if the presenter calls it, nothing appears on screen.
            presenter.submitRefundOrder(param);
        } else {
            UsAddressBaseModel baseModel = new UsAddressModel();
            // With no server call on this path, the id is built locally from the current
            // millisecond count written as decimal text.
            baseModel.ID = System.currentTimeMillis() + "";
            // toString() throws if a getter put null in the map. The save button is only enabled
            // after onContentChanged saw every field filled.
            baseModel.STATE_CODE = param.get("stateCode").toString();
            baseModel.CITY_NAME = param.get("cityName").toString();
            baseModel.POST_CODE = param.get("postCode").toString();
            baseModel.ADDRESS = param.get("address").toString();
            Intent intent = new Intent();
            intent.putExtra("data", baseModel);
            // The caller receives RESULT_OK with the model under "data". TicketUSAddressActivity's
            // onActivityResult checks only the result code and reloads from its presenter, so it
            // never reads this extra.
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected int getLayoutId4() {
        return 2131558459;
    }

    /**
     * Every input registers this activity as its listener, which is how onContentChanged hears
     * each edit.
     */
    private void initListeners() {
        et_mail_state.setAirEditTextListener(this);
        // "US" is passed to the state field before any input; submitAddress later reads stateCode
        // from getAmericaStateId.
        et_mail_state.setAmericaType("US");
        et_mail_city.setAirEditTextListener(this);
        et_mail_address.setAirEditTextListener(this);
        et_mail_postal.setAirEditTextListener(this);
        // presenter is assigned only here. submitAddress dereferences it on the logged-in path.
        presenter = new TicketOperationPresenter();
    }

    /**
     * Returns RESULT_OK with no intent, which makes the address list's onActivityResult reload.
     */
    private void finishWithCancel() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    public static void start(Activity activity) {
        // Uses request code 100. The list screen's onActivityResult does not check the request
        // code.
        IntentUtils2.startActivityForResult(activity, TicketUSAddActivity.class, 100);
    }

    @Override
    public void onContentChanged(String text) {
        // The text argument is ignored, and all four fields are re-read on each edit, each with
        // its own test. For example, state, city and street filled but a postal value failing
        // isContentValid gives false, so the button stays disabled.
        boolean isAllContent = et_mail_state.hasContent() && et_mail_city.hasInput() && et_mail_address.hasContent() && et_mail_postal.isContentValid();
        btn_address_save.setEnabled(isAllContent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(2131824515));
        initListeners();
    }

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
        NBSApplicationStateMonitor.getInstance().activityStarted(TicketUSAddActivity.this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(TicketUSAddActivity.this.getClass().getName());
        super.onStop();
    }

    @Override
    public void hideStatusLoading() {
        // After the alert's callback runs, the screen ends through finishWithCancel, returning
        // RESULT_OK with no data.
        DialogUtils.showAlertMessageWithCallback(this,
                getString(2131824129),
                this::finishWithCancel);
    }

    /**
     * Left empty, so a call here changes nothing on screen.
     */
    @Override
    public void showStatusLoading() {

    }
}
