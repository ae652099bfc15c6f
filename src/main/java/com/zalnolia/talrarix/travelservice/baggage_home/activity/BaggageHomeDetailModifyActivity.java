/*
 * Lets the user change either the contact phone or the destination address of an existing baggage
 * order, depending on the "type" extra. start puts the type and the order model into the intent,
 * and handleIntent reads them back, creates the presenter and shows only the widgets for that
 * mode. In address mode, refreshData asks the presenter to load order data. showMakeOrderInfo then
 * receives the address tree and preselects the order's current province, city and area by their
 * codes. onContentChanged enables the submit button from the state of the inputs, and a submit
 * click builds the request parameters for presenter.modifyBaggageOrder.
 */
package com.zalnolia.talrarix.travelservice.baggage_home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import baggagecontract.BaggageHomeOrderDetailPresenter;
import baggagecontract.BaggageHomeOrderDetailView;

import baggage.presenter.BaggageOrderDetailPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import app.net.ResponseMap;

import com.talrarix.base.model.common.ChinaAddressModel;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.edittext.AirPhoneEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirValidCodeEditText;
import com.zalnolia.talrarix.common.widget.layout.AddressLayout;
import com.zalnolia.talrarix.common.widget.layout.ContactLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.model.baggage_home.BaggageHomeMakeOrderModel;
import com.zalnolia.talrarix.model.baggage_home.BaggageHomeOrderDetailModel;

import listener.AirEditTextListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@NBSInstrumented
public class BaggageHomeDetailModifyActivity extends MvpBaseActivity<BaggageHomeOrderDetailPresenter> implements BaggageHomeOrderDetailView {

    /**
     * These two values are compared by content in handleIntent, refreshData, onContentChanged and
     * onViewClick. Any other value shows neither group of widgets and leaves the button's enabled
     * state unchanged.
     */
    public static String MODIFY_PHONE_TYPE = "modify_phone";
    public static String MODIFY_ADDRESS_TYPE = "modify_address";

    @BindView(R.id.btn_transact)
    AirButton btn_transact;
    @BindView(R.id.cl_baggage_transport_info_to_address)
    AddressLayout cl_baggage_transport_info_to_address;
    @BindView(R.id.et_ems_valid)
    AirValidCodeEditText et_ems_valid;
    @BindView(R.id.et_user_phone)
    AirPhoneEditText et_user_phone;
    /**
     * Read from the "data" extra. It supplies the area codes to preselect, the current phone, the
     * address text and the register number for submit.
     */
    private BaggageHomeOrderDetailModel orderDetail;
    @BindView(R.id.il_baggage_transport_info_to_address_detail)
    ContactLayout il_baggage_transport_info_to_address_detail;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    /**
     * Stays null until showMakeOrderInfo runs. buildAddressMap reads its adressList, so the
     * address lookup depends on that call having happened.
     */
    BaggageHomeMakeOrderModel makeOrderModel;
    @BindView(R.id.tl_user_current_phone)
    TitleContentLayout tl_user_current_phone;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * handleIntent always overwrites this default with the intent's "type" extra.
     */
    private String type = MODIFY_PHONE_TYPE;
    /**
     * Stays false until the user edits an address widget. In address mode, submit stays disabled
     * while it is false.
     */
    private boolean addressChanged = false;

    /**
     * Always returns exactly three entries, in province, city, area order, so callers can index 0
     * to 2. A code not found in the tree gets a placeholder built from an empty string and the
     * code itself. For example, an unknown area code "X" yields new ChinaAddressModel("", "X") at
     * index 2.
     */
    private List<ChinaAddressModel> findAddressModels(String provinceCode, String cityCode, String areaCode) {
        List<ChinaAddressModel> list = new ArrayList<>(3);
        // The map is rebuilt from the whole tree on each call rather than cached.
        HashMap<String, ChinaAddressModel> map = buildAddressMap();
        ChinaAddressModel provinceModel = map.get(provinceCode);
        ChinaAddressModel cityModel = map.get(cityCode);
        ChinaAddressModel areaModel = map.get(areaCode);
        if (provinceModel != null) {
            list.add(provinceModel);
        } else {
            list.add(new ChinaAddressModel("", provinceCode));
        }
        if (cityModel != null) {
            list.add(cityModel);
        } else {
            list.add(new ChinaAddressModel("", cityCode));
        }

        if (areaModel != null) {
            list.add(areaModel);
        } else {
            list.add(new ChinaAddressModel("", areaCode));
        }

        return list;
    }

    /**
     * Flattens the tree into one map keyed by code, putting each parent before its children. If
     * the same code appears twice, the entry visited later replaces the earlier one. It requires
     * makeOrderModel to be set.
     */
    private HashMap<String, ChinaAddressModel> buildAddressMap() {
        HashMap<String, ChinaAddressModel> map = new HashMap<>();
        for (ChinaAddressModel addressModel : makeOrderModel.adressList) {
            map.put(addressModel.getCode(), addressModel);
            if (ListUtils.isNotEmpty(addressModel.getListS())) {
                collectAddresses(map, addressModel.getListS());
            }
        }

        return map;
    }

    /**
     * Walks depth first, recursing only into non-empty child lists, so the recursion depth equals
     * the depth of the tree.
     */
    private void collectAddresses(HashMap<String, ChinaAddressModel> map, List<ChinaAddressModel> listS) {
        for (ChinaAddressModel addressModel : listS) {
            map.put(addressModel.getCode(), addressModel);
            if (ListUtils.isNotEmpty(addressModel.getListS())) {
                collectAddresses(map, addressModel.getListS());
            }
        }
    }

    /**
     * The keys "type" and "data" must match the ones handleIntent reads. The order model goes in
     * as a Parcelable, since it is read back with getParcelableExtra.
     */
    public static void start(Context context, BaggageHomeOrderDetailModel orderDetail, String type) {
        Intent intent = new Intent(context, BaggageHomeDetailModifyActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("data", orderDetail);
        context.startActivity(intent);
    }

    /**
     * The field is set first because findAddressModels reaches it through buildAddressMap.
     * setChooseAddress runs before applyAddress so the layout already has the list when the three
     * entries are applied.
     */
    @Override
    public void showMakeOrderInfo(BaggageHomeMakeOrderModel makeOrderModel) {
        this.makeOrderModel = makeOrderModel;
        cl_baggage_transport_info_to_address.setChooseAddress(makeOrderModel.adressList);
        List<ChinaAddressModel> addressModels = findAddressModels(orderDetail.END_PROVINCE_CODE,
                orderDetail.END_CITY_CODE, orderDetail.END_AREA_CODE);
        cl_baggage_transport_info_to_address.applyAddress(
                addressModels.get(0), addressModels.get(1), addressModels.get(2));
        // Setting the address by code is not a user edit, so the flag is reset here after
        // applyAddress.
        addressChanged = false;

        // This re-checks the submit button. With addressChanged now false, the button stays
        // disabled in address mode.
        onContentChanged();
    }

    /**
     * This method uses the bound views, so it relies on the views already being bound. It also
     * creates the presenter that refreshData and onViewClick use.
     */
    @Override
    protected void handleIntent(Intent intent) {
        type = intent.getStringExtra("type");
        orderDetail = intent.getParcelableExtra("data");
        presenter = new BaggageOrderDetailPresenter();
        if (StringUtils2.contentEquals3(type, MODIFY_PHONE_TYPE)) {
            tv_title.setText(getString(R.string.baggage_home_order_detail_modify_phone));
            tl_user_current_phone.setVisibility(View.VISIBLE);
            et_user_phone.setVisibility(View.VISIBLE);
            // The listener runs the activity's onContentChanged, so the submit button follows the
            // state of both the phone field and the code field.
            et_ems_valid.bind(new AirEditTextListener() {
                @Override
                public void onContentChanged(String text) {
                    BaggageHomeDetailModifyActivity.this.onContentChanged();
                }
            }, et_user_phone, true);
            et_ems_valid.setVisibility(View.VISIBLE);
            et_ems_valid.setSmsType("7");
            tl_user_current_phone.setContentText(orderDetail.CONNECT_PHONE);
        } else if (StringUtils2.contentEquals3(type, MODIFY_ADDRESS_TYPE)) {
            tv_title.setText(getString(R.string.baggage_home_order_detail_modify_address));
            cl_baggage_transport_info_to_address.setVisibility(View.VISIBLE);
            il_baggage_transport_info_to_address_detail.setVisibility(View.VISIBLE);
            il_baggage_transport_info_to_address_detail.setInputText(orderDetail.END_ADDR);
            // Any edit of the address marks it as changed so the submit button can be enabled
            AirEditTextListener editTextListener = new AirEditTextListener() {
                @Override
                public void onContentChanged(String text) {
                    addressChanged = true;
                }
            };
            il_baggage_transport_info_to_address_detail.setAirEditTextListener(editTextListener);
            cl_baggage_transport_info_to_address.setAirEditTextListener(editTextListener);
        }
    }

    /**
     * Only address mode loads the order, since only that mode needs the address tree.
     */
    @Override
    protected void refreshData() {
        super.refreshData();
        if (StringUtils2.contentEquals3(type, MODIFY_ADDRESS_TYPE)) {
            presenter.loadBaggageOrder(orderDetail);
        }
    }

    /**
     * Activity.onContentChanged also runs when the content view is set, which can be before the
     * views are bound. The null check skips that early call.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        if (btn_transact == null)
            return;
        if (StringUtils2.contentEquals3(type, MODIFY_PHONE_TYPE)) {
            // In phone mode, both the phone number and the verification code must pass their own
            // validation.
            btn_transact.setEnabled(et_user_phone.isValid() && et_ems_valid.isValid());
        } else if (StringUtils2.contentEquals3(type, MODIFY_ADDRESS_TYPE)) {
            // In address mode, a user edit is required, plus valid region and detail input.
            btn_transact.setEnabled(addressChanged &&
                    cl_baggage_transport_info_to_address.isValid() &&
                    il_baggage_transport_info_to_address_detail.isValid());
        }
    }

    /**
     * The two ids here match the two listeners that the generated binding sets up.
     */
    @OnClick({R.id.iv_close, R.id.btn_transact})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.btn_transact: {
                // registerNumber is sent in every case. type is "1" for a phone change and "2" for
                // an address change. For any other mode, only registerNumber is sent.
                ResponseMap params = ResponseMap.empty();
                params.putString("registerNumber", orderDetail.REGISTER_NUMBER);
                if (StringUtils2.contentEquals3(type, MODIFY_PHONE_TYPE)) {
                    params.putString("type", "1");
                    params.putString("connectPhone", et_user_phone.getContentText());
                    params.putString("areaCode", et_user_phone.getNationCode());
                    params.putString("verificationCode", et_ems_valid.getContentText());
                    params.putString("productType", "7");
                } else if (StringUtils2.contentEquals3(type, MODIFY_ADDRESS_TYPE)) {
                    params.putString("type", "2");
                    params.putString("endAddress", il_baggage_transport_info_to_address_detail.getInputText().toString());
                    ChinaAddressModel provinceModel = cl_baggage_transport_info_to_address.getProvince();
                    ChinaAddressModel cityModel = cl_baggage_transport_info_to_address.getCity();
                    ChinaAddressModel regionModel = cl_baggage_transport_info_to_address.getRegion();
                    params.putString("endAreaCode", regionModel.getCode());
                    params.putString("endCityCode", cityModel.getCode());
                    params.putString("endProvinceCode", provinceModel.getCode());
                    // The names are joined with no separators. For example, province "A", city
                    // "B", region "C" and detail "D" give "ABCD".
                    params.putString("endAddressDetail",
                            provinceModel.getName() +
                                    cityModel.getName() +
                                    regionModel.getName() +
                                    il_baggage_transport_info_to_address_detail.getInputText().toString());
                }

                presenter.modifyBaggageOrder(params);

                break;
            }
        }
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_baggage_home_modify;
    }

    /**
     * Tracing starts before super.onCreate so that the setup done in super is measured too.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        NBSActionInstrumentation.onKeyDownAction(i, getClass().getName());
        return super.onKeyDown(i, keyEvent);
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

    /**
     * The agent is told the activity stopped before the framework's own stop handling runs.
     */
    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
