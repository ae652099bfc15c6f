/*
 * Launches and hosts the common-contacts list, a ContactsFragment placed in fl_container. The
 * static starters differ only in which extras they put (request_code, contactId, tdEvent) and in
 * how the result comes back. startForResult goes through AirRouter and a callback; the others use
 * startActivityForResult with the caller's request code. handleIntent reads the same extras back,
 * uses tdEvent as both the page name and the fragment tag, and passes the request code and contact
 * id to the fragment.
 */
package com.zalnolia.talrarix.personcenter.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AppCompatActivity;

import com.talrarix.base.air.AirRouter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.CommonContactsModel;
import com.zalnolia.talrarix.personcenter.common.fragment.ContactsFragment;

import app.service.Callback;

/**
 * 常用联系人
 */
@NBSInstrumented
public class ContactsActivity extends ActionBarActivity {


    /**
     * The request_code extra is fixed at 90 here, and the result arrives through the AirRouter
     * lambda rather than the caller's onActivityResult.
     */
    public static void startForResult(AppCompatActivity activity, String contactId, String tdEvent,
                                      Callback<CommonContactsModel> callback) {
        Intent intent = new Intent(activity, ContactsActivity.class);
        intent.putExtra("request_code", 90);
        intent.putExtra("contactId", contactId);
        intent.putExtra("tdEvent", tdEvent);
        AirRouter.startActivityForResult(activity, intent, result -> deliverResult(callback, result));
    }

    /**
     * A canceled result, or one with no Intent, is dropped and the callback never runs. Otherwise
     * the contact comes from the "data" extra and is passed on even if that extra was absent and
     * the value is null.
     */
    private static void deliverResult(Callback callback, ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            CommonContactsModel contact = result.getData().getParcelableExtra("data");
            callback.accept(contact);
        }
    }

    public static void start(Activity activity) {
        // With request code -1, startActivityForResult behaves like startActivity, so no result
        // reaches the caller.
        startWithRequestCode(activity, -1);
    }

    /**
     * @param requestCode 用于意图切换跳转
     */
    public static void startWithRequestCode(Activity activity, int requestCode) {
        // Passes a null contactId, which handleIntent then reads back as null.
        startWithContactId(activity, requestCode, null);
    }

    public static void startWithContactId(Activity activity, int requestCode, String contactId) {
        Intent intent = new Intent(activity, ContactsActivity.class);
        // The same code is stored as an extra for the fragment and used as the Android request
        // code for the result.
        intent.putExtra("request_code", requestCode);
        intent.putExtra("contactId", contactId);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startWithContactAndEvent(Activity activity, int requestCode, String contactId, String tdEvent) {
        Intent intent = new Intent(activity, ContactsActivity.class);
        intent.putExtra("request_code", requestCode);
        intent.putExtra("contactId", contactId);
        intent.putExtra("tdEvent", tdEvent);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startWithEvent(Activity activity, int requestCode, String tdEvent) {
        Intent intent = new Intent(activity, ContactsActivity.class);
        intent.putExtra("request_code", requestCode);
        // No contactId extra is put, so handleIntent gets null, just as with
        // startWithContactId(..., null).
        intent.putExtra("tdEvent", tdEvent);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.contact_activity;
    }

    

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.contact);
        String tdEvent = intent.getStringExtra("tdEvent");
        // pageName changes only when tdEvent is non-blank; otherwise it keeps whatever value it
        // already had.
        if (!StringUtils2.isBlankOrNull(tdEvent)) {
            pageName = tdEvent;
        }
        // 0 is used only when the launching intent carries no request_code extra.
        int requestCodeFlag = intent.getIntExtra("request_code", 0);
        String contactId = intent.getStringExtra("contactId");
        // replace removes any fragment already in fl_container, and tdEvent, which may be null,
        // becomes the new fragment's tag.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_container, ContactsFragment.newInstance(requestCodeFlag, contactId), tdEvent)
                .commit();
    }

    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(i, getClass().getName());
        return super.onKeyDown(i, event);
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
