/*
 * Screen for looking up a ticket booking record by booking reference and passenger name. After the
 * views are bound, handleIntent sets up the toolbar, registers this activity as listener on both
 * inputs and creates the presenter. Each edit re-evaluates whether the query button is enabled. A
 * click checks the session and inputs, builds a request map from the fields and the logged-in
 * user, and passes it to presenter.loadTicketPnr. The TicketPnrView callback showPnr then opens
 * the booking screen with the result, while the lifecycle overrides only wrap the superclass calls
 * with NBS tracing calls.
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

import com.talrarix.base.model.user.UserInfo;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.edittext.AirEnglishNumberEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirSimpleEditText;
import com.zalnolia.talrarix.model.ticket_book.TicketPnrModel;
import com.zalnolia.talrarix.personcenter.login.activity.LoginActivity;

import app.input.TicketPnrView;
import app.ticket.presenter.TicketPnrPresenter;
import app.user.UserSession;

import listener.AirEditTextListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 机票预订记录查询
 */
@NBSInstrumented
public class TicketOrderRecordActivity extends MvpBaseActivity<TicketPnrPresenter> implements AirEditTextListener, TicketPnrView {

    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;

    @BindView(R.id.et_adt_name)
    AirSimpleEditText et_adt_name;//成人姓名
    @BindView(R.id.et_ticket_no)
    AirEnglishNumberEditText et_ticket_no;//机票订单号
    @BindView(R.id.btn_ticket_book)
    Button btn_ticket_book;

    @Override
    protected int getLayoutId4() {
        return 2131558856;
    }

    @Override
    protected void handleIntent(Intent intent) {
        pageName = "JPYD7";
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(2131821145));

        // Both inputs report edits to onContentChanged, which keeps the query button's enabled
        // state in step with their contents.
        et_adt_name.setAirEditTextListener(this);
        et_ticket_no.setAirEditTextListener(this);

        // queryTicketOrder calls presenter.loadTicketPnr, so the presenter must be assigned here
        // before any click can reach it.
        presenter = new TicketPnrPresenter();
    }

    @OnClick({R.id.btn_ticket_book})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Only the query button is handled; any other id falls through to default and does nothing
        // between the enter and exit tracing calls.
        switch (v.getId()) {
            case R.id.btn_ticket_book:
                queryTicketOrder();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Gathers the two inputs and the session user, stops at the first failed check, and otherwise
     * sends one request map to the presenter.
     */
    private void queryTicketOrder() {
        String ticketNum = et_ticket_no.getContentText();
        String adtName = et_adt_name.getContentText();

        UserInfo userInfo = UserSession.getUserInfo();
        // Without a session user the query is dropped with no message, and because this check
        // comes first a logged-out user sees no validation toasts either.
        if (userInfo == null) {
            return;
        }

        // The reference is checked before the name, so when both are blank only the reference
        // message is shown.
        if (TextHelper.isBlankOrNull(ticketNum)) {
            String message = getString(2131823629);
            ToastUtils.showWhiteRightToast(message);
            return;
        }
        if (TextHelper.isBlankOrNull(adtName)) {
            String message = getString(2131825020);
            ToastUtils.showWhiteRightToast(message);
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("PNR", ticketNum);
        params.put("userId", userInfo.getUserId());
        params.put("contactPhone", userInfo.getPhone());
        // The passenger name is sent upper-cased, e.g. typed "smith" goes out as "SMITH", while
        // the reference is sent exactly as typed.
        params.put("passengerName", adtName.toUpperCase());
        params.put("mobileType", "Android");
        params.put("mobileSysVer", android.os.Build.VERSION.RELEASE);

        // The Chinese name, surname first, is used unless both Chinese parts are blank, and then
        // the Latin name is used given name first. E.g. Chinese last "A" and first "B" give "AB";
        // with no Chinese parts, first "B" and last "A" give "BA".
        if ( TextHelper.isBlankOrNull(userInfo.getCNLastName()) && TextHelper.isBlankOrNull(userInfo.getCNFirstName())){
            params.put("contactUser", userInfo.getFirstName() + userInfo.getLastName());
        }else {
            params.put("contactUser", userInfo.getCNLastName() + userInfo.getCNFirstName());
        }

        presenter.loadTicketPnr(params);
    }

    /**
     * Opens the screen only when UserSession.isLogin(). Otherwise it starts login for a
     * result, and this screen is not opened by this call.
     */
    public static void openIfLoggedIn(Activity activity) {
        if (UserSession.isLogin()) {
            IntentUtils2.startActivity(activity, TicketOrderRecordActivity.class);
        } else {
            LoginActivity.startLoginForResult(activity);
        }
    }

    @Override
    public void onContentChanged(String content) {
        // The content argument is ignored; the state is recomputed from both fields on each
        // change, so the order of edits does not matter.
        boolean enabled = et_adt_name.hasContent() && et_ticket_no.hasInput();
        btn_ticket_book.setEnabled(enabled);
    }

    @Override
    public void showPnr(TicketPnrModel result) {
        // Receives the looked-up record from the presenter and hands it straight to the booking
        // screen.
        TicketPnrBookActivity.start(this, result);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and the end marker follows it, so the measured span
        // covers the superclass's creation work.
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
        // Each of these lifecycle overrides brackets the superclass call with begin and end
        // markers and adds no other behaviour.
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
        // The stop is reported before super.onStop and, unlike the other callbacks, has no end
        // marker.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
