/*
 * Collects a new contact address and hands it back to the calling screen rather than sending it
 * anywhere. handleIntent chains the nation, province and city fields and registers the activity as
 * listener on the inputs, and every reported content change re-checks whether Save may be enabled.
 * On Save, the field texts and the code strings kept in the fields' view tags are copied into a
 * ContactAddressModel and returned under "contactAddressModel" with RESULT_OK. The activity then
 * finishes 300 ms later. The remaining overrides only wrap the lifecycle calls in NBS
 * instrumentation hooks.
 */
package com.zalnolia.talrarix.unility.contactaddress.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.zalnolia.talrarix.base.activity.ToolbarActivity;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.widget.edittext.AirCityEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirMultilineEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirRalsaNexEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirNumberEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirProvinceEditText;
import com.zalnolia.talrarix.model.ContactAddressModel;
import com.zalnolia.talrarix.unility.contactaddress.view.AirAddressTextview;

import listener.AirEditTextListener;
import listener.CardChangeListener;

import app.network.rx.RxTaskHelper;

@NBSInstrumented
public class ContactAddressAddActivity extends ToolbarActivity implements AirEditTextListener, CardChangeListener {

    /**
     * Views are assigned by the generated ContactAddressAddActivity_ViewBinding, so they are null
     * before binding and again after unbind.
     */
    @BindView(R.id.et_address_detail)
    AirMultilineEditText et_address_detail;
    @BindView(R.id.et_postal)
    AirNumberEditText et_postal;
    @BindView(R.id.cb_set_default)
    CheckBox cb_set_default;
    @BindView(R.id.btn_address_save)
    Button btn_address_save;
    @BindView(R.id.et_nation_area)
    AirRalsaNexEditText et_nation_area;
    @BindView(R.id.et_province)
    AirProvinceEditText et_province;
    @BindView(R.id.et_city)
    AirCityEditText et_city;

    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.et_address_type)
    AirAddressTextview et_address_type;

    /**
     * The edit screen returns the same layout, so both screens share one form.
     */
    @Override
    protected int getLayoutId4() {
        return R.layout.activity_contact_address_add;
    }

    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.vip_address_add_title));
        et_address_type.setAirEditTextListener(this);

        // The nation, province and city fields are wired to each other in this order, with this
        // activity passed in as host, so a lower level can follow the choice made above it.
        et_nation_area.setLinkedViews(this, et_province, et_city);
        et_province.setHost(this, et_city);
        et_city.bindHost(this, this);
        et_address_detail.setAirEditTextListener(this);
        et_postal.setAirEditTextListener(this);

        // The extra is read from getIntent() rather than the intent parameter. When the caller is
        // the child registration screen, the default checkbox is hidden, but saveAddress still
        // reads its checked state.
        String comeFromActivity = getIntent().getStringExtra("comeFromActivity");
        if (TextHelper.contentEquals3(comeFromActivity, "ChildRegisterInfoActivity")) {
            cb_set_default.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.btn_address_save})
    public void onClick(View v) {
        // The generated binding already wraps its call to this method in the same enter/exit pair,
        // so a click passes through two nested pairs.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (v.getId() == R.id.btn_address_save) {
            saveAddress();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void saveAddress() {
        // The keyboard is hidden first so that it is gone before the screen closes.
        ViewUtils.hideKeyboard(this);
        String ralsaNex = et_nation_area.getContentText();
        // The tag must be a String or null, because any other type makes this cast throw
        // ClassCastException. The text fields hold display names and the tags hold codes.
        String ralsaNexCode = (String) et_nation_area.getTag();
        String province = et_province.getContentText();
        String city = et_city.getContentText();
        String addressDetail = et_address_detail.getContentText();
        String postal = et_postal.getContentText();
        boolean isDefault = cb_set_default.isChecked();

        ContactAddressModel result = new ContactAddressModel();
        // "YY" marks the default address
        result.activeFlag = isDefault ? "YY" : "Y";
        result.postalCode = postal;
        result.countryCN = ralsaNex;
        result.stateCN = province;
        result.cityCN = city;
        result.streetCN = addressDetail;
        result.country = ralsaNexCode;
        // state and city take the codes from the tags, while stateCN and cityCN take the shown
        // names. street and streetCN both receive the same detail text.
        result.state = (String) et_province.getTag();
        result.city = (String) et_city.getTag();
        result.street = addressDetail;
        result.addressType = et_address_type.getSelectType();

        Intent intent = new Intent();
        intent.putExtra("contactAddressModel", result);
        // The result is set before the delayed finish, so the caller gets it even if the screen is
        // closed some other way during the 300 ms.
        setResult(RESULT_OK, intent);
        // finish runs 300 ms after saving instead of at once. RxTaskHelper receives this activity
        // along with the delay and the callback.
        RxTaskHelper.subscribeAfterMillis(this, 300, this::finishAfterDelay);
    }

    /**
     * The Long is the value handed to the callback and is not used.
     */
    private void finishAfterDelay(Long it) throws Exception {
        finish();
    }

    /**
     * CardChangeListener callback that empties the street detail and postal code fields whenever
     * it fires.
     */
    @Override
    public void onChange() {
        et_address_detail.setContentText("");
        et_postal.setContentText("");
    }

    @Override
    public void onContentChanged(String contentText) {
        updateSaveButton();
    }

    /**
     * Save is enabled only when nation, province, city and detail all have content and the postal
     * code passes its own validity check. The state is recomputed only from onContentChanged.
     */
    private void updateSaveButton() {
        boolean finish = et_nation_area.hasContent()
                && et_province.hasContent()
                && et_city.hasContent()
                && et_address_detail.hasContent()
                && et_postal.isContentValid();
        btn_address_save.setEnabled(finish);
    }

    /**
     * Starts the screen with request code 70, so the caller's onActivityResult should match that
     * code and read the "contactAddressModel" extra.
     */
    public static void launchForResult(Activity activity, String comeFromActivity) {
        Intent intent = new Intent(activity, ContactAddressAddActivity.class);
        intent.putExtra("comeFromActivity", comeFromActivity);
        activity.startActivityForResult(intent, 70);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so that the work done there falls inside the trace.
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
        // The stop is reported before super.onStop, and unlike the other overrides there is no end
        // hook.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
