/*
 * Lets a passenger pick a special meal for a booked flight segment and then submit the order. The
 * caller passes the segment list as a serialized "list" extra, and it is shown in an expandable
 * list whose groups always stay open. A child tap fetches the available meals once (qrySpMeal),
 * caches them in mealList and opens SpecialFoodActivity; the choice comes back through
 * onActivityResult into selectedFood and the first passenger. The confirm button then sends
 * makeSpMeal, built from the first segment and its first passenger. Both requests run on worker
 * threads and report through numbered messages to handleMessage2, which clears the loading
 * indicator and acts on each code.
 */
package com.neu.airchina.serviceorder.specialfood;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseButterknifeActivity;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.MessageHandler;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.model.SpecialFoodApplyModel;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.serviceorder.specialfood.adapter.SpecialFoodApplyAdapter;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 特殊餐食申请
 */
@NBSInstrumented
public class SpecialFoodApplyActivity extends BaseButterknifeActivity implements ExpandableListView.OnChildClickListener, MessageHandler {

    /**
     * Serves both as the request code for the meal selection screen and as the message code
     * telling handleMessage2 that the meal list has loaded, so changing it changes both paths.
     */
    public static final int REQUEST_CODE_SELECT_FOOD = 12;

    public NBSTraceUnit traceUnit;

    @BindView(R.id.expandablelistview_sfood)
    public ExpandableListView expandablelistview_sfood;
    private SpecialFoodApplyAdapter adapter;
    /**
     * Segments handed in by the caller; this screen only reads or updates the element at index 0
     * and its first passenger.
     */
    private List<SpecialFoodApplyModel> foodModels;
    /**
     * The meal last chosen, as the map returned by the selection screen; while it is null,
     * submission is refused and no preselection extra is sent.
     */
    private Map<String, Object> selectedFood;

    @Override
    protected int getTitleResId() {
        return R.string.special_meals;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_layout_food_apply;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        // The unchecked cast relies on the caller putting a serializable List of
        // SpecialFoodApplyModel under "list"; the adapter is built on this same list reference.
        foodModels = (List<SpecialFoodApplyModel>) getIntent().getSerializableExtra("list");
        adapter = new SpecialFoodApplyAdapter(this, foodModels);
        expandablelistview_sfood.setAdapter(adapter);

        // Returning true consumes every group click, so the groups, all expanded just below,
        // cannot be collapsed.
        expandablelistview_sfood.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });

        // Expands every group without animation so all children are visible at once.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            expandablelistview_sfood.expandGroup(i, false);
        }
        expandablelistview_sfood.setChildDivider(ContextCompat.getDrawable(this, R.drawable.insert_drawable));

        expandablelistview_sfood.setOnChildClickListener(this);
    }

    /**
     * The first tap with no cached meals starts the network load, whose success message then opens
     * the selection screen; later taps open it straight from mealList. Returning false reports the
     * click as not handled.
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        if (mealList == null || mealList.size() == 0) {
            loadSpecialMeals();
        } else {
            openSpecialFoodSelection();
        }
        return false;
    }


    /**
     * Sends the cached meals and, when a choice exists, that choice as well, under the keys the
     * selection screen reads; its result returns to onActivityResult with
     * REQUEST_CODE_SELECT_FOOD.
     */
    private void openSpecialFoodSelection() {
        Intent intent = new Intent(this, SpecialFoodActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("speclialFood", (Serializable) mealList);
        if (selectedFood != null) {
            bundle.putSerializable("selectSpeclialFood", (Serializable) selectedFood);
        }
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE_SELECT_FOOD);
    }

    /**
     * Meals available for the segment, filled from the qrySpMeal response's serviceList; while it
     * is null or empty, the next child tap reloads it. It is assigned in the request callback and
     * read when message 12 is handled.
     */
    List<Map<String, Object>> mealList;

    private void loadSpecialMeals() {
        // Continues only while the inherited loadingVisible flag is true; otherwise the tap does
        // nothing.
        if (!loadingVisible) {
            return;
        }
        showLoading();
        Map<String, String> params = new HashMap<>();
        // The query uses the first segment's first passenger type and that segment's avMealList
        // value.
        params.put("passengerType", foodModels.get(0).getPassenger().get(0).getPassengerType());
        params.put("avMealList", foodModels.get(0).getAvMealList());
        new Thread() {
            @Override
            public void run() {
                WlRequestHelper.request("ACSerOrder", "qrySpMeal", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        JSONObject jsonObject = wlResponse.getResponseJSON();
                        try {
                            // Checks the transport statusCode 200 first and then the business code
                            // in resp. A non-200 status posts message 3; a business failure posts
                            // message 2 with the server's msg.
                            if (jsonObject.optInt("statusCode") == 200) {
                                JSONObject resp = jsonObject.optJSONObject("resp");
                                if (AppConstants.CODE_SUCCESS.equals(resp.optString("code"))) {
                                    JSONArray serviceList = resp.optJSONArray("serviceList");
                                    // Both branches produce the array's JSON text for JsonUtils.
                                    // If serviceList is missing, serviceList.toString() throws,
                                    // and the catch below turns that into message 3.
                                    mealList = JsonUtils.jsonToList(!(serviceList instanceof JSONArray) ? serviceList.toString()
                                            : NBSJSONArrayInstrumentation.toString(serviceList));
                                    sendEmptyWhat(REQUEST_CODE_SELECT_FOOD);
                                } else {
                                    sendWhatWithObject(2, resp.optString("msg"));
                                }
                            } else {
                                sendEmptyWhat(3);
                            }
                        } catch (Exception e) {
                            sendEmptyWhat(3);
                        }
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        // Any transport failure becomes message 4, shown as a network timeout.
                        sendEmptyWhat(4);
                    }
                }, "zh_CN", params);
            }
        }.start();

    }


    @OnClick(R.id.btn_refund_confirm)
    public void onViewClick(View view) {

        // With no logged-in user this returns silently, showing no prompt.
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo == null) {
            return;
        }
        if (selectedFood == null) {
            DialogUtils.showMessage(context, getString(R.string.please_select_food));
            return;
        }

        showLoading();
        SpecialFoodApplyModel foodModel = foodModels.get(0);
        Map<String, String> parameters = new HashMap<>();
        // "Y" maps to "1"; any other value, null included, maps to "0".
        parameters.put("international_flag", "Y".equals(foodModel.getInternational_flag()) ? "1" : "0");
        parameters.put("org", foodModel.getDeparture_airport());
        parameters.put("user_id", userInfo.getUserId());
        parameters.put("dst", foodModel.getArrival_airport());
        parameters.put("classTypes", foodModel.getSeat_class());
        parameters.put("fltno", foodModel.getFlight_no());
        parameters.put("carrier_code", foodModel.getCarrier_code());
        parameters.put("departure_date", foodModel.getDeparture_date());
        parameters.put("departure_time", foodModel.getDeparture_time());
        parameters.put("arrival_date", foodModel.getArrival_date());
        parameters.put("arrival_time", foodModel.getArrival_time());
        parameters.put("org_terminal", foodModel.getOrg_terminal());
        parameters.put("dst_terminal", foodModel.getDst_terminal());
        parameters.put("passenger_name", foodModel.getPassenger().get(0).getPassenger_name());
        // serverCode is the meal type that onActivityResult wrote into the first passenger, so it
        // matches selectedFood.
        parameters.put("serverCode", foodModel.getPassenger().get(0).getService_des());
        parameters.put("ticketNo", foodModel.getTicket_no());
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACSerOrder", "makeSpMeal", new WLResponseListener() {
                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        sendEmptyWhat(4);
                    }

                    @Override
                    public void onSuccess(WLResponse wlResponse) {

                        // Unlike the meal query, this callback compares statusCode as a string and
                        // has no try/catch around the parsing.
                        JSONObject jsonObject = wlResponse.getResponseJSON();
                        String statusCode = jsonObject.optString("statusCode");
                        if ("200".equals(statusCode)) {
                            JSONObject response = jsonObject.optJSONObject("resp");
                            String code = response.optString("code");
                            if (AppConstants.CODE_SUCCESS.equals(code)) {
                                // Message 1 carries register_number on to the success screen.
                                sendWhatWithObject(1, response.optString("register_number"));
                            } else {
                                sendWhatWithObject(2, response.optString("msg"));
                            }
                        } else {
                            sendEmptyWhat(3);
                        }

                    }
                }, "zh_CN", parameters);

            }
        }).start();

    }

    /**
     * Receives the messages posted by the request callbacks and hides loading before acting on any
     * code. The codes are: 1 order placed, 2 server message (replaced by a generic failure text
     * when empty), 12 meals loaded, 3 generic failure, 4 network timeout.
     */
    @Override
    public void handleMessage2(Message msg) {
        hideLoading();
        switch (msg.what) {
            case 1:
                String regist_number = (String) msg.obj;
                startActivity(new Intent(context, SpecialFoodSuccessActivity.class).putExtra("regist_number", regist_number));
                break;
            case 2:
                String errorMsg = (String) msg.obj;
                if (StringUtils.isEmpty(errorMsg)) {
                    errorMsg = getString(R.string.common_failed_tip);
                }
                DialogUtils.showMessage(context, errorMsg);
                break;
            case REQUEST_CODE_SELECT_FOOD:
                openSpecialFoodSelection();
                break;
            case 3:
                DialogUtils.showMessage(context, getString(R.string.common_failed_tip));
                break;
            case 4:
                DialogUtils.showMessage(context, getString(R.string.rf_net_time_out));
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled returns, or returns without data, are ignored, and the previous choice stays
        // in place.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_CODE_SELECT_FOOD:
                    Map<String, Object> map = (Map<String, Object>) data.getSerializableExtra("selectSpeclialFood");
                    // The chosen MEAL_TYPE and MEAL_NAME are written both into the first passenger
                    // of foodModels and into the adapter's first child, so the displayed row and
                    // the later serverCode agree. For example, a map with MEAL_TYPE "A" and
                    // MEAL_NAME "B" sets service_des to "A" and foodName to "B" in both places.
                    foodModels.get(0).getPassenger().get(0).setService_des(StringUtil.valueOf(map.get("MEAL_TYPE")));
                    foodModels.get(0).getPassenger().get(0).setFoodName(StringUtil.valueOf(map.get("MEAL_NAME")));
                    adapter.getChildItem(0, 0).setFoodName(StringUtil.valueOf(map.get("MEAL_NAME")));
                    adapter.getChildItem(0, 0).setService_des(StringUtil.valueOf(map.get("MEAL_TYPE")));
                    // Kept so that a reopened selection screen receives it as the preselected
                    // entry, and so that submission is allowed.
                    selectedFood = map;
                    adapter.notifyDataSetChanged();
                    break;
                default:

                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The lifecycle overrides from here on only bracket the super calls with the tracing
        // agent's begin and end hooks; they add no screen behaviour.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
