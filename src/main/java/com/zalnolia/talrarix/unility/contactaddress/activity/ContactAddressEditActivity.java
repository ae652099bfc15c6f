/*
 * Prefills the shared address form from the ContactAddressModel passed under
 * "editContactAddressModel" and wires the nation, province and city fields the same way the add
 * screen does. On Save, the current field values, user session data and the original addressId are
 * packed into a parameter map for the presenter's submitAddress. Nothing closes here until the
 * presenter calls back. Because both handleIntent and submitAddress read the model extra, it has
 * to stay present in the launch intent. Lifecycle overrides only add NBS instrumentation hooks.
 */
package com.zalnolia.talrarix.unility.contactaddress.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.edittext.AirCityEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirMultilineEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirRalsaNexEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirNumberEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirProvinceEditText;
import com.zalnolia.talrarix.model.ContactAddressModel;
import com.zalnolia.talrarix.unility.contactaddress.view.AirAddressTextview;

import listener.AirEditTextListener;
import listener.CardChangeListener;

import app.service.view.SpecialServiceView;

import app.address2.AddressSubmitPresenter;

import java.util.HashMap;
import java.util.Map;

import app.user.UserSession;

/**
 * Edits an existing address and sends it through AddressSubmitPresenter. It finishes with a result
 * when the presenter calls showSpecialServiceSuccess.
 */
@NBSInstrumented
public class ContactAddressEditActivity extends MvpBaseActivity<AddressSubmitPresenter> implements SpecialServiceView, AirEditTextListener, CardChangeListener {

    /**
     * Assigned by ContactAddressEditActivity_ViewBinding, so these are null before binding and
     * after unbind.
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

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_contact_address_add;
    }

    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.vip_address_edit_title));
        // The presenter field is inherited from MvpBaseActivity and is set only here, so
        // submitAddress depends on handleIntent having already run.
        presenter = new AddressSubmitPresenter();
        et_nation_area.setLinkedViews(this, et_province, et_city);
        et_province.setHost(this, et_city);
        et_city.bindHost(this, this);
        et_address_detail.setAirEditTextListener(this);
        et_postal.setAirEditTextListener(this);

        // A missing extra leaves this null and the next line throws NullPointerException, so the
        // screen must be started through launchEdit with a non-null model.
        ContactAddressModel originContactAddressModel = (ContactAddressModel) IntentUtils2.getSerializableExtra(intent, "editContactAddressModel");
        et_address_type.setup(this, originContactAddressModel.addressType);
        et_nation_area.setContentText(originContactAddressModel.countryCN);
        et_nation_area.setTag(originContactAddressModel.country);

        // Province receives the country code before its text and tag, and city receives both the
        // country and state codes. The tags set here hold the codes that submitAddress later reads
        // back.
        et_province.setCountry(originContactAddressModel.country);
        et_province.setContentText(originContactAddressModel.stateCN);
        et_province.setTag(originContactAddressModel.state);

        et_city.setCountry(originContactAddressModel.country, originContactAddressModel.state);
        et_city.setContentText(originContactAddressModel.cityCN);
        et_city.setTag(originContactAddressModel.city);

        et_address_detail.setContentText(originContactAddressModel.streetCN);
        et_postal.setContentText(originContactAddressModel.postalCode);
        // Only the exact flag "YY" checks the default box. Any other value, including null, leaves
        // it unchecked.
        cb_set_default.setChecked(TextUtils.equals(originContactAddressModel.activeFlag, "YY"));
    }

    @OnClick({R.id.btn_address_save})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (v.getId() == R.id.btn_address_save) {
            submitAddress();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void submitAddress() {
        String ralsaNex = et_nation_area.getContentText();
        String ralsaNexCode = (String) et_nation_area.getTag();
        String province = et_province.getContentText();
        String city = et_city.getContentText();
        String addressDetail = et_address_detail.getContentText();
        String postal = et_postal.getContentText();
        boolean isDefault = cb_set_default.isChecked();

        // countryCN, stateCN and cityCN always carry the shown names, while state, city and
        // province depend on the branch below.
        Map<String, Object> params = new HashMap<>();
        params.put("country", ralsaNexCode);
        params.put("countryCN", ralsaNex);
        params.put("stateCN", province);
        params.put("cityCN", city);

        // Inside China the codes from the pickers are sent, elsewhere the entered names
        final boolean ifPickCN = TextUtils.equals(ralsaNexCode, "China");
        // TextUtils.equals handles null, so a country tag that is null or anything other than
        // exactly "China" takes the else branch and sends the typed names. In both branches state
        // and province get the same value.
        if (ifPickCN) {
            String provinceCode = (String) et_province.getTag();
            // The city tag goes into the map as an Object without a cast, unlike the province tag.
            Object cityCode = et_city.getTag();

            params.put("state", provinceCode);
            params.put("city", cityCode);
            params.put("province", provinceCode);
        } else {
            params.put("state", province);
            params.put("city", city);
            params.put("province", province);
        }

        UserInfo userInfo = UserSession.getUserInfo();
        // With no logged-in user the method returns before the presenter is called. The click then
        // does nothing and the screen stays open.
        if (userInfo == null) {
            return;
        }

        // The model is read again from the launch intent only for its addressId, which identifies
        // the record being changed.
        ContactAddressModel originContactAddressModel = (ContactAddressModel) IntentUtils2.getSerializableExtra(getIntent(), "editContactAddressModel");
        params.put("addressDtl", addressDetail);
        params.put("postcode", postal);
        // This is the same "YY" or "Y" flag the add screen stores as activeFlag, sent here under
        // the key primaryFlag.
        params.put("primaryFlag", isDefault ? "YY" : "Y");
        params.put("CRMMemberId", userInfo.getMId());
        params.put("mainVersion", DeviceUtils.getAppVersionCode());
        params.put("mainUserId", userInfo.getUserId());
        params.put("mainVipCard", userInfo.getZiYinNo());
        params.put("addressId", originContactAddressModel.addressId);
        params.put("version", "1");
        String selectType = et_address_type.getSelectType();
        params.put("addressType", selectType);
        params.put("mainDeviceType", "Android");
        // The outcome arrives later through the SpecialServiceView callbacks, and the screen stays
        // open until showSpecialServiceSuccess.
        presenter.submitAddress(params);
    }

    /**
     * When the presenter reports success, the screen closes through IntentUtils2.finishWithResult.
     */
    @Override
    public void showSpecialServiceSuccess() {
        IntentUtils2.finishWithResult(this);
    }

    /**
     * CardChangeListener callback that clears detail and postal, so the prefilled street and
     * postcode are dropped when it fires.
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
     * Applies the same rule as the add screen: all four fields must have content and the postal
     * code must be valid.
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
     * Request code 89 lets the caller tell this result apart from the add screen's 70.
     */
    public static void launchEdit(Activity activity, ContactAddressModel addressModel) {
        IntentUtils2.startActivityForResultWithSerializable(activity, ContactAddressEditActivity.class, "editContactAddressModel", addressModel, 89);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing begins before super.onCreate so the base class's creation work is covered.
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
        // Start and stop are reported to the NBS state monitor before the super call, while the
        // other hooks bracket it.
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
