/*
 * Lets the user pick a three-level area and type or map-pick a detailed address for a two-cabin
 * car service, then hands the updated TwoCabinCarModel back to the caller. handleIntent reads the
 * model, the raw area data and the notices from the intent and wires up the two address widgets.
 * The area dialog, the map location result and the detail field listener all write into
 * serviceModel's product info, which every handler shares. On submit, coordinates are cleared and
 * copied back from the stored first POI only when the area and detail text still match the last
 * map pick, so an edited address is never returned with old coordinates.
 */
package com.zalnolia.talrarix.travelservice.two_cabin_car.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.net.ResponseMap;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.dialogfragment.two_cabin_car.TwoCabinCarAddressSelectorDialog;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleInputBtLayout;
import com.zalnolia.talrarix.common.widget.layout.WarmPromptView;
import com.zalnolia.talrarix.model.TwoCabinCarModel;
import com.zalnolia.talrarix.model.TwoCabinCarNoticeModel;
import com.zalnolia.talrarix.unility.map_location.activity.MapLocationActivity;

import listener.AirEditTextListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class TwoCabinCarAddressActivity extends ActionBarActivity {
    @BindView(R.id.tl_area)
    TitleContentLayout tlArea;
    @BindView(R.id.il_detailed_address)
    TitleInputBtLayout ilDetailedAddress;
    @BindView(R.id.btn_transact)
    AirButton btnTransact;
    @BindView(R.id.warm_prompt_view)
    WarmPromptView warmPromptView;
    /**
     * Shared state changed by the area dialog, the map result, the detail field listener and the
     * transact button, and passed back to the caller on submit.
     */
    private TwoCabinCarModel serviceModel;
    /**
     * Raw area data from the "data" extra. The whole list feeds the area dialog, and the first
     * entry's "name" value is used as the province for the map search.
     */
    private ArrayList<HashMap> cabinDataList;
    private ArrayList<TwoCabinCarNoticeModel> noticeModels;

    /**
     * Starts the page for a result with request code 10, so the caller can receive the model
     * passed back on submit. cabinDataList goes in as a Serializable extra and is read back as a
     * list of HashMap.
     */
    public static void start(Activity self, TwoCabinCarModel serviceModel,
                             ArrayList<ResponseMap> cabinDataList, ArrayList<TwoCabinCarNoticeModel> noticeModels) {
        Intent intent = new Intent(self, TwoCabinCarAddressActivity.class);
        intent.putExtra("serviceModel", serviceModel);
        intent.putExtra("data", cabinDataList);
        intent.putParcelableArrayListExtra("noticeModels", noticeModels);
        self.startActivityForResult(intent, 10);
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.LCZC72);
        pageName = "LCZC7";

        serviceModel = intent.getParcelableExtra("serviceModel");
        noticeModels = intent.getParcelableArrayListExtra("noticeModels");
        cabinDataList = (ArrayList<HashMap>) intent.getSerializableExtra("data");

        // The map button starts hidden and is shown by the area listener below only while area
        // text is present.
        ilDetailedAddress.setAddViewVisibility(View.GONE);

        tlArea.setAirEditTextListener(new AirEditTextListener() {
            @Override
            public void onContentChanged(String content) {
                // Runs on each area text change. Clearing the area hides the map button again, so
                // it is only offered while an area is shown.
                if (TextUtils.isEmpty(tlArea.getContentText())) {
                    ilDetailedAddress.setAddViewVisibility(View.GONE);
                } else {
                    ilDetailedAddress.setAddViewVisibility(View.VISIBLE);
                }
            }
        });

        // The area text is restored only when a detail address is stored. A model with a selected
        // area but a null detail address leaves the area field empty.
        if(serviceModel.getProductInfo().getDetailAddresss()!=null) {
            tlArea.setContentText(serviceModel.getProductInfo().getSelectedAddresssString());
        }

        ilDetailedAddress.setInputText(serviceModel.getProductInfo().getDetailAddresss());
        // Every change in the detail field is written straight into the model, so the model holds
        // the typed text even before submit.
        ilDetailedAddress.setAirEditTextListener(this::setDetailAddress);
        ilDetailedAddress.getInputView().setEllipsize(TextUtils.TruncateAt.END);
        ilDetailedAddress.setAddViewTitle(getString(R.string.option_map_location));
        ilDetailedAddress.setAddViewDrawable(R.drawable.icon_location);
        ilDetailedAddress.setOnAddViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // A map search runs only for a full three-level selection; with fewer levels or an
                // empty area the click does nothing. Example: a selection [P, C, D] with a first
                // cabin entry named "P0" starts MapLocationActivity with prov "P0" and city "C_D".
                // The first selected level's name is not used.
                List<TwoCabinCarModel.TwoAddressBean> selectedAddresssList = serviceModel.getProductInfo().getSelectedAddresssList();

                if (tlArea.isFilled()) {
                    if (ListUtils.isNotEmpty(selectedAddresssList)) {
                        if (selectedAddresssList.size() == 3) {
                            String prov = null;
                            // If cabinDataList is null or empty, prov stays null and is still
                            // passed on.
                            if (ListUtils.isNotEmpty(cabinDataList)) {
                                Map<String, Object> map = cabinDataList.get(0);
                                prov = (String) map.get("name");
                            }

                            String city = selectedAddresssList.get(1).getName() + "_" +
                                    selectedAddresssList.get(2).getName();
                            MapLocationActivity.start(self(), prov , city);
                        }
                    }
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        warmPromptView.setWarmPrompt(getString(R.string.LCZC43));
        warmPromptView.setVisibility(View.VISIBLE);
    }

    /**
     * Target of the detail field's listener; it keeps the model's detail address equal to the
     * field text.
     */
    private void setDetailAddress(String address) {
        serviceModel.getProductInfo().setDetailAddresss(address);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 102 and non-null data is applied. It stores
        // the picked POI, its detail text and the list of location names, then puts the detail
        // text into the field. On submit, that stored detail text is compared with the field to
        // decide whether the POI coordinates still apply.
        if (requestCode == 102 && resultCode == RESULT_OK && null != data) {
            String info = data.getStringExtra("location_detail");
            PoiItem poiItem = data.getParcelableExtra("location_poi");

            serviceModel.getProductInfo().setFirstPoi(poiItem);
            serviceModel.getProductInfo().setMapLocationDetail(info);
            serviceModel.getProductInfo().setMapLocations(data.getStringArrayListExtra("location_list"));

            ilDetailedAddress.setInputText(info);
        }
    }

    @Override
    public void onBackPressed() {
        // Logs the back tap before the default back handling runs.
        AnalyticsTracker.trackEventSimple("TwoTankChoseAddressPage_Click", "选择地点页", "Head_Click", "返回");
        super.onBackPressed();
    }

    @OnClick({R.id.tl_area, R.id.btn_transact})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.tl_area:
                // The dialog opens with the current selection and the full area data. A chosen
                // list replaces the model's list, and the area text is rebuilt from it.
                TwoCabinCarAddressSelectorDialog.show(self(), serviceModel.getProductInfo().getSelectedAddresssList(), cabinDataList, new TwoCabinCarAddressSelectorDialog.OnAddressSelectedListener() {
                    @Override
                    public void onAddressSelected(ArrayList<TwoCabinCarModel.TwoAddressBean> addressBeans) {
                        serviceModel.getProductInfo().setSelectedAddresssList(addressBeans);
                        tlArea.setContentText(serviceModel.getProductInfo().getSelectedAddresssString());
                    }
                });
                break;
            case R.id.btn_transact:

                try {
                    // Analytics failures, for example from a missing product value, are swallowed
                    // so they cannot stop the submit below.
                    AnalyticsTracker.trackEventWithLabelParts("TwoTankChoseAddressPage_Click", "选择地点页", "TwoTankChoseAddress_Click", "办理", serviceModel.getProductInfo().getSelectedAddresssString());
                } catch (Exception exception) {
                    // ignore
                }
                AnalyticsTracker.trackEventAsync("LCZC17");

                // Reads the field again instead of relying on the listener, so the model carries
                // exactly what is on screen.
                serviceModel.getProductInfo().setDetailAddresss(ilDetailedAddress.getInputText().toString());

                // 更换地址清空坐标位置
                serviceModel.getProductInfo().setLongitude(null);
                serviceModel.getProductInfo().setLatitude(null);
                serviceModel.getProductInfo().setAddressName(null);

                // Coordinates are restored from firstPoi only if every check passes: area filled,
                // three selected levels, three map location names whose second and third equal the
                // selected names, and detail text equal to the map detail text. Example: after a
                // map pick of [P, C, D] with detail "X", editing the field to "X 2" makes
                // equalsSequence fail, so latitude, longitude and address name stay null.
                PoiItem firstPoi = serviceModel.getProductInfo().getFirstPoi();
                if (firstPoi != null) {
                    List<TwoCabinCarModel.TwoAddressBean> selectedAddresssList = serviceModel.getProductInfo().getSelectedAddresssList();
                    List<String> locations = serviceModel.getProductInfo().getMapLocations();

                    if (tlArea.isFilled()) {
                        if (ListUtils.isNotEmpty(selectedAddresssList)) {
                            if (selectedAddresssList.size() == 3) {
                                if (ListUtils.isNotEmpty(locations)) {
                                    if (locations.size() == 3 &&
                                            TextUtils.equals(selectedAddresssList.get(1).getName() , locations.get(1)) &&
                                            TextUtils.equals(selectedAddresssList.get(2).getName() , locations.get(2))) {
                                        String detailAddresss = serviceModel.getProductInfo().getDetailAddresss();
                                        String mapLocationDetail = serviceModel.getProductInfo().getMapLocationDetail();
                                        if (StringUtils.equalsSequence(detailAddresss,mapLocationDetail)) {
                                            serviceModel.getProductInfo().setAddressName(firstPoi.getTitle());
                                            LatLonPoint latLonPoint = firstPoi.getLatLonPoint();
                                            // Latitude and longitude are stored as strings built
                                            // with String.valueOf from the POI's doubles.
                                            serviceModel.getProductInfo().setLatitude(String.valueOf(latLonPoint.getLatitude()));
                                            serviceModel.getProductInfo().setLongitude(String.valueOf(latLonPoint.getLongitude()));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Hands the updated model to ActivityNavigator.setResultParcelable under the
                // "serviceModel" key, the same key used for the incoming extra.
                ActivityNavigator.setResultParcelable(this, "serviceModel", serviceModel);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // Activity calls onContentChanged when the content view is set, which can happen before
        // ButterKnife binds the fields. The null check keeps this from touching an unbound button.
        if (btnTransact == null) return;
        // The transact button is enabled only when StringUtils.hasEmpty finds neither the area
        // text nor the detail input empty.
        btnTransact.setEnabled(!StringUtils.hasEmpty(tlArea.getContentText(), ilDetailedAddress.getInputText()));
    }

    @Override
    protected int getLayoutId4() {
        // Layout resource id for this page, given as a raw integer.
        return 2131558950;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Each lifecycle override wraps the super call in performance instrumentation calls. The
        // begin call comes before super and the end call after it, so the timing covers the
        // superclass work.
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
