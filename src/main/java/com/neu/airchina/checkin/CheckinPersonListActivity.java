/*
 * Lets the user pick and manage the passengers for check-in on one flight, then sends them on to
 * seat selection or to an entry screen for international data. loadIntentData builds the first row
 * from the launch intent and showFlightInfo fills the flight header. PassengerAdapter draws the
 * rows, and while drawing it also sets the footer controls and refills selectedIndices, which the
 * check-in button then tests. Cancel check-in and the boarding-pass query run on background
 * threads. Their WL callbacks only post messages, so every view change happens in handleMessage.
 * initData uses views that initListener and loadIntentData look up, so it needs initListener to
 * have run first.
 */
package com.neu.airchina.checkin;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.Logger;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.DeviceUtil;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.dialog.AlertDialogManager;
import com.neu.airchina.database.AirportManager;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.refund.view.CustomListView;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the app's base activity, which supplies the context, actionBar, tcPageName and pageName
 * fields and the showLoading/hideLoading helpers used here, along with the init hooks this class
 * overrides.
 */
@NBSInstrumented
public class CheckinPersonListActivity extends BaseActivity {

    public NBSTraceUnit traceUnit;
    /**
     * Adapter over passengerList. Code that changes the list usually redraws it by posting
     * MSG_REFRESH rather than calling the adapter directly.
     */
    CheckinPersonListActivity.PassengerAdapter passengerAdapter;
    //旅客列表
    CustomListView passengerListView;
    //航班日期
    TextView dateView;
    //航班号
    TextView flightView;
    //出发地
    TextView depView;
    //出发时间
    TextView depTimeView;
    //出发航站楼
    TextView depTerminalView;
    //目地
    TextView arrView;
    //到达时间
    TextView arrTimeView;
    //到达航站楼
    TextView arrTerminalView;
    //提示checkbox
    CheckBox warningCheckBox;
    //添加同行人
    private RelativeLayout addPeerLayout;
    //待值机按钮
    Button checkinButton;
    /**
     * Set in initView. The handler branches and the adapter read their strings through it, so they
     * depend on initView having run before they do.
     */
    Resources resources;
    //选择的乘机人索引
    List<Integer> selectedIndices = new ArrayList<>();
    //选择的乘机人索引
    int selectedPosition = 0;
    //提示信息
    private TextView warningText;
    //checkinButton上面的灰色分割线
    View dividerView;
    //乘机人列表
    List<Map<String, Object>> passengerList = null;

    /**
     * Filled by showFlightInfo. The short names are the airport database's city names for the
     * row's city codes. The full names are airport names with the terminal appended, unless the
     * terminal is "--".
     */
    String fromCityName = null;
    String toCityName = null;
    String fromCityFullName = null;
    String toCityFullName = null;

    //个人中心相关开始
    private UserInfo userInfo;
    /**
     * Set once in initListener from whether the user manager returns user info. cancelCheckIn adds
     * user_id to its request only when this is true.
     */
    boolean isLoggedIn = false;
    // 列表可以点击操作（换座、取消值机、删除同行人）
    private boolean canOperate = true;
    //个人中心相关结束
    String responseCode;
    /**
     * Code and message from the most recent boarding-pass reply, kept as fields. The
     * passenger-check and cancel branches use locals of their own instead.
     */
    String resultMessage;

    //消息处理
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        // The Handler is created with no looper argument while the activity is being constructed,
        // so it runs on the main thread. hideLoading comes first, so every reply clears the
        // loading indicator, whichever branch then runs.
        @Override
        public void handleMessage(Message msg) {
            hideLoading();
            switch (msg.what) {
                // Network failure on the boarding-pass query. It shows the generic failure alert
                // and sets passengerList to null, after which the adapter's getCount reports zero
                // rows.
                case MSG_BOARDING_FAILED:
                    DialogUtils.showAlert(context,
                            resources.getString(R.string.common_failed_tip),
                            new DialogUtils.DialogCallback() {
                                @Override
                                public void onConfirm() {
                                }
                            });
                    passengerList = null;
                    break;
                case MSG_BOARDING_PASS:
                    try {
                        // The reply's "resp" string is turned into a map and back into a JSON
                        // object. A missing code, msg or boardingPass key then throws
                        // JSONException, which the catch below reports with the generic failure
                        // alert.
                        JSONObject jsonObject = NBSJSONObjectInstrumentation.init(JsonUtils.toJson(JsonUtils.toMap(((JSONObject) msg.obj).getString("resp"))));
                        responseCode = jsonObject.getString("code");
                        resultMessage = jsonObject.getString("msg");
                        // Only the code 00000000 opens the boarding-pass screen. Any other code
                        // shows the server's msg text in a plain alert.
                        if ("00000000".equals(responseCode)) {
                            Map<String, Object> boardingPass = JsonUtils.toMap(jsonObject.getString("boardingPass"));
                            // Each boarding-pass field is copied into an extra through
                            // StringUtil.valueOf. mobileNO comes from this activity's own launch
                            // intent instead of the reply.
                            Intent intent = new Intent(context, CheckinBoardingpassActivity.class);
                            intent.putExtra("flightDate", StringUtil.valueOf(boardingPass.get("flightDate")));
                            intent.putExtra("flightNO", StringUtil.valueOf(boardingPass.get("flightNO")));
                            intent.putExtra("fltNO", StringUtil.valueOf(boardingPass.get("fltNO")));
                            intent.putExtra("org", StringUtil.valueOf(boardingPass.get("org")));
                            intent.putExtra("dst", StringUtil.valueOf(boardingPass.get("dst")));
                            // The reply key is read as tkTNumber and passed on under the key
                            // tKTNumber. The two spellings differ on purpose in the keys, not only
                            // in case.
                            intent.putExtra("tKTNumber", StringUtil.valueOf(boardingPass.get("tkTNumber")));
                            intent.putExtra("cabinType", StringUtil.valueOf(boardingPass.get("cabinType")));
                            intent.putExtra("boardingGateNumber", StringUtil.valueOf(boardingPass.get("boardingGateNumber")));
                            intent.putExtra("boardingTime", StringUtil.valueOf(boardingPass.get("boardingTime")));
                            intent.putExtra("flightTime", StringUtil.valueOf(boardingPass.get("flightTime")));
                            intent.putExtra("boardingNumber", StringUtil.valueOf(boardingPass.get("boardingNumber")));
                            intent.putExtra("psrName", StringUtil.valueOf(boardingPass.get("psrName")));
                            intent.putExtra("seatNO", StringUtil.valueOf(boardingPass.get("seatNO")));
                            intent.putExtra("tourClass", StringUtil.valueOf(boardingPass.get("tourClass")));
                            intent.putExtra("cardNo", StringUtil.valueOf(boardingPass.get("cardNo")));
                            intent.putExtra("level", StringUtil.valueOf(boardingPass.get("level")));
                            intent.putExtra("totalFare", StringUtil.valueOf(boardingPass.get("totalFare")));
                            intent.putExtra("mobileNO", getIntent().getStringExtra("mobileNO"));
                            intent.putExtra("newEbpImgByteStr", StringUtil.valueOf(boardingPass.get("newEbpImgByteStr")));
                            // Unlike its neighbours, boardStream is converted with toString
                            // directly rather than StringUtil.valueOf, so the reply has to contain
                            // it.
                            intent.putExtra("boardStream", boardingPass.get("boardStream").toString());
                            intent.putExtra("prompt", StringUtil.valueOf(boardingPass.get("prompt")));
                            intent.putExtra("adcCode",StringUtil.valueOf(boardingPass.get("adcCode")));
                            intent.putExtra("cardlevel",StringUtil.valueOf(boardingPass.get("cardlevel")));
                            intent.putExtra("carrFlightNO", StringUtil.valueOf(boardingPass.get("carrFlightNO")));
                            intent.putExtra("notSupportMsg", StringUtil.valueOf(boardingPass.get("notSupportMsg")));
                            intent.putExtra("cardAirline", StringUtil.valueOf(boardingPass.get("cardAirline")));
                            intent.putExtra("popup", StringUtil.valueOf(boardingPass.get("popup")));

                            // The index of the selected row goes along with request code 1002.
                            // onActivityResult dispatches on result codes, not on this request
                            // code.
                            intent.putExtra("position", selectedPosition);
                            startActivityForResult(intent, 1002);
                        } else {
                            DialogUtils.showAlert(context,
                                    resultMessage,
                                    new DialogUtils.DialogCallback() {
                                        @Override
                                        public void onConfirm() {
                                        }
                                    });
                        }
                    } catch (JSONException e) {
                        DialogUtils.showAlert(context,
                                resources.getString(R.string.common_failed_tip),
                                new DialogUtils.DialogCallback() {
                                    @Override
                                    public void onConfirm() {
                                    }
                                });
                    }
                    break;
                case MSG_PASSENGER_CHECK_FAILED:
                    DialogUtils.showAlert(context,
                            resources.getString(R.string.common_failed_tip),
                            new DialogUtils.DialogCallback() {
                                @Override
                                public void onConfirm() {
                                }
                            });
                    break;
                // Passenger-validation reply. resultMap is kept because boardingTime and
                // boardingGateNumber are read from the top level of the reply, while the other row
                // fields come from the nested passagerBean.
                case MSG_PASSENGER_CHECK:
                    try {
                        Map resultMap = JsonUtils.toMap(((JSONObject) msg.obj).getString("resp"));
                        JSONObject jsonObject = NBSJSONObjectInstrumentation.init(JsonUtils.toJson(resultMap));
                        String responseCode = jsonObject.getString("code");
                        String responseMsg = jsonObject.getString("msg");
                        if ("00000000".equals(responseCode)) {
                            // With isValidate Y, the row at selectedPosition is overwritten with
                            // the bean's values. The bean's pstCkiStatus becomes the row's status,
                            // which the adapter and the click handlers compare with CHECKED IN.
                            if ("Y".equals(jsonObject.getString("isValidate"))) {
                                Map<String, Object> passenger = passengerList.get(selectedPosition);
                                updatedPassenger = JsonUtils.toMap(jsonObject.getString("passagerBean"));
                                // Each put calls toString on the bean value, so these keys must be
                                // present in the bean. hostNum is the only field mapped to "" when
                                // absent, and isInter comes from the outer reply rather than the
                                // bean.
                                passenger.put("psrName", updatedPassenger.get("psrName").toString());
                                passenger.put("psrEnName", updatedPassenger.get("psrEnName").toString());
                                passenger.put("status", updatedPassenger.get("pstCkiStatus").toString());
                                passenger.put("ffLevel", updatedPassenger.get("ffLevel").toString());
                                passenger.put("asrSeat", updatedPassenger.get("asrSeat").toString());
                                passenger.put("cardLevel", updatedPassenger.get("cardLevel").toString());
                                passenger.put("cardAirline", updatedPassenger.get("cardAirline").toString());
                                passenger.put("cardID", updatedPassenger.get("cardID").toString());
                                passenger.put("cabinType", updatedPassenger.get("cabinType").toString());
                                passenger.put("isInter", jsonObject.get("isInter").toString());
                                passenger.put("hostNum", updatedPassenger.get("hostNum") == null ? "" : updatedPassenger.get("hostNum").toString());
                                //空就设置为空，不会为空
                                passenger.put("hostNum", updatedPassenger.get("hostNum") == null ? "" : updatedPassenger.get("hostNum").toString());
                                passenger.put("speicialSvc", updatedPassenger.get("speicialSvc").toString());
                                passenger.put("boardingTime", resultMap.get("boardingTime").toString());
                                passenger.put("boardingGateNumber", resultMap.get("boardingGateNumber").toString());

                                // After the update, the list is rebuilt to hold only a copy of the
                                // updated row. Any peers added earlier are removed, and the copy
                                // becomes index 0.
                                Map myhashMap = passengerList.get(selectedPosition);
                                Map<String, Object> map = new HashMap<>(myhashMap);
                                passengerList.clear();
                                passengerList.add(map);
                                // Posted rather than refreshing in place, so the adapter redraw
                                // happens on a later pass of the same main-thread handler.
                                handler.sendEmptyMessage(MSG_REFRESH);
                            } else {
                                DialogUtils.showAlert(context,
                                        responseMsg,
                                        new DialogUtils.DialogCallback() {
                                            @Override
                                            public void onConfirm() {
                                            }
                                        });
                            }
                        }else {
                            DialogUtils.showAlert(context,
                                    responseMsg,
                                    new DialogUtils.DialogCallback() {
                                        @Override
                                        public void onConfirm() {
                                        }
                                    });
                        }
                    } catch (JSONException e) {
                        DialogUtils.showAlert(context,
                                resources.getString(R.string.common_failed_tip),
                                new DialogUtils.DialogCallback() {
                                    @Override
                                    public void onConfirm() {
                                    }
                                });
                    }
                    break;
                case MSG_CANCEL_CHECKIN_FAILED:
                    DialogUtils.showAlert(context,
                            resources.getString(R.string.common_failed_tip),
                            new DialogUtils.DialogCallback() {
                                @Override
                                public void onConfirm() {
                                }
                            });
                    break;
                // Cancel-check-in reply. Code 00000000 with isSuccess Y shows the success text and
                // closes the screen on confirm. isSuccess other than Y shows the server message
                // and keeps the screen open.
                case MSG_CANCEL_CHECKIN:
                    try {
                        JSONObject obj1 = ((JSONObject) msg.obj);
                        String resp = obj1.getString("resp");
                        JSONObject obj3 = NBSJSONObjectInstrumentation.init(JsonUtils.toJson(JsonUtils.toMap(resp)));
                        String responseCode2 = obj3.getString("code");
                        String responseMsg2 = obj3.getString("msg");
                        if ("00000000".equals(responseCode2)) {
                            if ("Y".equals(obj3.getString("isSuccess"))) {
                                DialogUtils.showAlert(context,
                                        resources.getString(R.string.checkout_success),
                                        new DialogUtils.DialogCallback() {
                                            @Override
                                            public void onConfirm() {
                                                finish();
                                            }
                                        });
                            } else {
                                DialogUtils.showAlert(context,
                                        responseMsg2,
                                        new DialogUtils.DialogCallback() {
                                            @Override
                                            public void onConfirm() {
                                            }
                                        });
                            }
                        } else {
                            // A code other than 00000000 also finishes the activity once its alert
                            // is confirmed. The isSuccess-not-Y branch above, by contrast, leaves
                            // the screen open.
                            DialogUtils.showAlert(context,
                                    responseMsg2,
                                    new DialogUtils.DialogCallback() {
                                        @Override
                                        public void onConfirm() {
                                            finish();
                                        }
                                    });
                        }
                    } catch (JSONException e) {
                        DialogUtils.showAlert(context,
                                resources.getString(R.string.common_failed_tip),
                                new DialogUtils.DialogCallback() {
                                    @Override
                                    public void onConfirm() {
                                    }
                                });
                    }
                    break;
                // Redraw request, posted by the response branches, onActivityResult,
                // showFlightInfo and the row-delete action. Routing it through the handler keeps
                // adapter updates on the main thread.
                case MSG_REFRESH:
                    passengerAdapter.refresh();
                    break;
            }

            // Runs after every branch, MSG_REFRESH included. This is where the progress dialog
            // opened by cancelCheckIn's showProgress is taken down.
            DialogUtils.dismissDialog();
        }
    };
    //登机牌查询回调
    private WLResponseListener boardingResponseListener = new WLResponseListener() {
        // Boarding-pass callbacks do no UI work themselves. A failure posts MSG_BOARDING_FAILED
        // with no payload, and a success posts the response JSON as msg.obj, which the handler
        // casts back to JSONObject.
        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            Logger.log("请求失败:" + wlFailResponse);
            handler.sendEmptyMessage(MSG_BOARDING_FAILED);
        }

        @Override
        public void onSuccess(WLResponse wlResponse) {
            handler.obtainMessage(MSG_BOARDING_PASS, wlResponse.getResponseJSON())
                    .sendToTarget();
        }
    };
    //取消值机信息回调
    private WLResponseListener cancelResponseListener = new WLResponseListener() {
        // Same pattern for cancel check-in. Failure and success map to MSG_CANCEL_CHECKIN_FAILED
        // and MSG_CANCEL_CHECKIN.
        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            handler.sendEmptyMessage(MSG_CANCEL_CHECKIN_FAILED);
        }

        @Override
        public void onSuccess(WLResponse wlResponse) {
            handler.obtainMessage(MSG_CANCEL_CHECKIN, wlResponse.getResponseJSON())
                    .sendToTarget();
        }
    };
    /**
     * Holds the passagerBean map from the latest successful passenger-check reply. Only the
     * handler branch that assigns it reads it.
     */
    Map<String, Object> updatedPassenger;
    /**
     * Back area of the custom action bar, wired in initView. It closes the activity without
     * setting a result.
     */
    private View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            finish();
            NBSActionInstrumentation.onClickEventExit();
        }
    };
    //消息标识
    private final int MSG_BOARDING_PASS = 2;    //登机牌
    /**
     * The what values that route handler messages. Each network call has a success id and a
     * failure id, and MSG_REFRESH only redraws. They are compile-time constants, so declaring them
     * after the handler is harmless.
     */
    private final int MSG_BOARDING_FAILED = 3;
    private final int MSG_PASSENGER_CHECK = 4;  //乘机人校验
    private final int MSG_PASSENGER_CHECK_FAILED = 5;
    private final int MSG_CANCEL_CHECKIN = 6;    //取消值机
    private final int MSG_CANCEL_CHECKIN_FAILED = 7;
    private final int MSG_REFRESH = 8;

    /**
     * Most of the screen setup happens here. It inflates the layout, records login state, binds
     * the adapter, looks up views and calls loadIntentData. context has to be assigned before
     * loadIntentData because showFlightInfo uses it for airport lookups and events.
     */
    @Override
    protected void initListener() {
        setContentView(R.layout.layout_activity_checkin_person_list);
        userInfo = UserManager.getInstance().getUserInfo();
        if(userInfo != null){
            isLoggedIn = true;
        }
        context = this;
        passengerAdapter = new CheckinPersonListActivity.PassengerAdapter();
        passengerListView = (CustomListView) findViewById(R.id.checkin_person_list);
        passengerListView.setAdapter(passengerAdapter);
        //同行人
        addPeerLayout = (RelativeLayout) findViewById(R.id.rl_add_peer_person);
        //待值机
        checkinButton = (Button) findViewById(R.id.btn_checkin_enter);
        warningText = (TextView) findViewById(R.id.tv_checkin_psersonlist_warning);
        dividerView = findViewById(R.id.v_line);
        // Puts the alert manager's warning content into warningText, the text shown next to the
        // confirmation checkbox.
        AlertDialogManager.getInstance().apply(this, warningText, AlertDialogManager.getWarningContent(this));
        loadIntentData();
        tcPageName = "010301";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatches on resultCode: 1004 is treated as the add-peer result and 1001 as the
        // card-entry result, and any other code, including a cancel, is ignored. data is used
        // without a null check, so a 1004 or 1001 result must carry an intent.
        switch (resultCode) {
            case 1004: //添加常旅客信息结果
                //添加一个人
                if (data.getSerializableExtra("newPassengerInfo") instanceof List) {
                    passengerList.addAll((List<Map<String, Object>>) data.getSerializableExtra("newPassengerInfo"));
                } else {
                    passengerList.add((Map<String, Object>) data.getSerializableExtra("newPassengerInfo"));
                }
                handler.sendEmptyMessage(MSG_REFRESH);

                //只能添加三个人
                if(passengerList.size()>=4){
                    addPeerLayout.setVisibility(View.GONE);
                }
                break;
            case 1001: // 输入会员卡信息结果
                String cardID = data.getStringExtra("cardID");
                String cardAirline = data.getStringExtra("cardAirline");
                // position is the row index that the adapter's card button sent to the card
                // screen. The returned card ID and airline overwrite that row's values before a
                // redraw.
                int position = data.getIntExtra("position", -1);
                Map<String, Object> passenger = passengerList.get(position);
                passenger.put("cardID", cardID);
                passenger.put("cardAirline", cardAirline);
                handler.sendEmptyMessage(MSG_REFRESH);
                break;
            default:
                break;
        }
    }

    /**
     * Wraps the superclass call in the performance instrumentation's begin and end hooks. The
     * lifecycle overrides at the end of the class follow the same pattern.
     */
    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * Attaches all the interactive listeners. It relies on warningCheckBox, addPeerLayout,
     * passengerListView and checkinButton, which are assigned during initListener and
     * loadIntentData.
     */
    @Override
    protected void initData() {
        warningCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only ticking the warning box is tracked. Unticking sends no event.
                if (isChecked) {
                    EventTracker.onEvent(context, "209004");
                }
            }
        });
        addPeerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // When the list holds a single international row (isInter Y), a signed-in user
                // first sees a confirmation dialog with the front-row notice text, and the add
                // screen opens only on confirm. A guest, a domestic row or a longer list goes
                // straight to the add screen.
                if(passengerList.size() == 1 && "Y".equals(passengerList.get(0).get("isInter"))){
                    if(UserManager.getInstance().getUserInfo() == null){
                        openAddPeerPerson();
                    }else {
                        DialogUtils.showConfirmDialog(context,
                                getString(R.string.notnot_able_reserve_front_row),
                                getString(R.string.string_btn_comfirm),
                                getString(R.string.string_cancel_),
                                true,
                                new DialogUtils.DialogCallback() {
                                    @Override
                                    public void onConfirm() {
                                        openAddPeerPerson();
                                    }
                                });
                    }
                }else {
                    openAddPeerPerson();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        passengerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                // canOperate starts true and is not reassigned in this class. Tapping a CHECKED IN
                // row opens the change-seat screen with the whole list; tapping any other row does
                // nothing.
                if(canOperate){
                    if("CHECKED IN".equals(passengerList.get(position).get("status"))){
                        Intent intent = new Intent(CheckinPersonListActivity.this, CheckinChageSeatActivity.class);
                        intent.putExtra("psrList", (Serializable) passengerList);
                        startActivity(intent);
                    }
                }
                NBSActionInstrumentation.onItemClickExit();
            }
        });

        passengerListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // Both paths return true, so the long press is consumed. A CHECKED IN row offers
                // cancel check-in. Any other row except index 0 can be deleted after confirmation,
                // so the opening passenger cannot be removed.
                if(!canOperate){
                    return true;
                }
                if("CHECKED IN".equals(passengerList.get(position).get("status"))){
                    // Recorded before the dialog, because cancelCheckIn's background thread reads
                    // its row through selectedPosition rather than taking a parameter.
                    selectedPosition = position;
                    DialogUtils.showAsk(context,
                            resources.getString(R.string.confirm_checkout_),
                            new DialogUtils.DialogCallback() {
                                @Override
                                public void onConfirm() {
                                    cancelCheckIn();
                                    passengerAdapter.notifyDataSetChanged();
                                }
                            });
                }else if(position != 0){
                    DialogUtils.showAsk(CheckinPersonListActivity.this,
                            getString(R.string.delete),
                            new DialogUtils.DialogCallback() {
                                @Override
                                public void onConfirm() {
                                    // Uses the final position captured when the long press
                                    // happened, then redraws through the handler. The adapter's
                                    // next pass rebuilds selectedIndices from the remaining rows.
                                    passengerList.remove(position);
                                    handler.sendEmptyMessage(MSG_REFRESH);
                                }
                            });
                }
                return true;
            }
        });

        checkinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Proceeds only when the warning box is ticked and selectedIndices is non-empty.
                // The adapter fills selectedIndices while drawing rows that are not CHECKED IN. If
                // both checks fail, the empty selection is reported rather than the unticked box.
                if (warningCheckBox.isChecked() && selectedIndices.size() > 0) {
                    // When the launch intent has ifChd "1", every name in chdList must match some
                    // row's psrName. For example, with rows {A, B} and chdList {B, C}, B is found
                    // but C is not, so the choice dialog appears and the click stops there.
                    if("1".equals(getIntent().getStringExtra("ifChd"))){
                        List<String> chdList = (List<String>)getIntent().getSerializableExtra("chdList");
                        if(chdList!=null&&chdList.size()>0){
                            // personMap serves as a set of the rows' passenger names, so each
                            // child name is a single lookup. A name that is not among the rows
                            // counts as missing.
                            Map<String,String> personMap = new HashMap<>();
                            for (int i=0;i<passengerList.size();i++){
                                String  personName = StringUtil.valueOf(passengerList.get(i).get("psrName"));
                                personMap.put(personName,personName);
                            }

                            for (int m=0;m<chdList.size();m++){
                                String chdName = StringUtil.valueOf(personMap.get(chdList.get(m)));
                                if(StringUtils.isEmpty(chdName)){

                                    DialogUtils.showChoiceDialog(context,
                                            "",
                                            getString(R.string.checin_whit_child),
                                            getString(R.string.btn_checkin_enter),
                                            getString(R.string.btn_checkin_add_person),
                                            true,
                                            new DialogUtils.DialogCallback2() {
                                                // Confirm goes on to the next page without the
                                                // missing child. Cancel opens the add-peer flow,
                                                // with the same front-row confirmation rule as the
                                                // add entry, but only while fewer than four rows
                                                // exist.
                                                @Override
                                                public void onConfirm() {
                                                    goToNextPage();
                                                }

                                                @Override
                                                public void onCancel() {
                                                    if(passengerList.size()<4){
                                                        if(passengerList.size() == 1 && "Y".equals(passengerList.get(0).get("isInter"))){
                                                            if(UserManager.getInstance().getUserInfo() == null){
                                                                openAddPeerPerson();
                                                            }else {
                                                                DialogUtils.showConfirmDialog(context,
                                                                        getString(R.string.notnot_able_reserve_front_row),
                                                                        getString(R.string.string_btn_comfirm),
                                                                        getString(R.string.string_cancel_),
                                                                        true,
                                                                        new DialogUtils.DialogCallback() {
                                                                            @Override
                                                                            public void onConfirm() {
                                                                                openAddPeerPerson();
                                                                            }
                                                                        });
                                                            }
                                                        }else {
                                                            openAddPeerPerson();
                                                        }
                                                    }
                                                }
                                            });

                                    // The exit hook is called here as well, because this early
                                    // return skips the one at the end of onClick.
                                    NBSActionInstrumentation.onClickEventExit();
                                    return;
                                }
                            }
                        }
                    }

                    goToNextPage();
                } else if (selectedIndices.size() == 0) {
                    DialogUtils.showAlert(context,
                            resources.getString(R.string.please_select_checkin_person),
                            new DialogUtils.DialogCallback() {
                                @Override
                                public void onConfirm() {
                                }
                            });
                }else if (!warningCheckBox.isChecked()){
                    DialogUtils.showTipWithButton(context,
                            resources.getString(R.string.please_select_checkin_person_list_warning),
                            getString(R.string.string_confirm_));
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }
    /**
     * Uses row 0 for route and flight data and logs the route as a label. For example, fromCity
     * PEK and toCity SHA give "PEK-SHA". Row 0 must carry isInter, since toString is called on it
     * directly.
     */
    public void goToNextPage(){
        //取第一位乘机人信息
        Map passenger = passengerList.get(0);
        //是否国际
        String isInter = passenger.get("isInter").toString();
        String routeName = StringUtil.valueOf(passenger.get("fromCity") + "-" + StringUtil.valueOf(passenger.get("toCity")));
        EventTracker.onLabeledEvent(context, "209007", routeName);

        Intent intent = null;
        // The international path opens CheckinAddForeignInfoActivity. Flight date, number and
        // cities come from the launch intent here rather than from the row. A second putExtra with
        // the same key replaces the first, so cabinType ends up as the launch intent's value.
        if ("Y".equals(isInter)) {
            intent = new Intent(context, CheckinAddForeignInfoActivity.class);
            intent.putExtra("flightDate", getIntent().getStringExtra("tourDate"));
            intent.putExtra("flightNO", getIntent().getStringExtra("flightNumber"));
            intent.putExtra("org", getIntent().getStringExtra("fromCity"));
            intent.putExtra("dst", getIntent().getStringExtra("toCity"));
            intent.putExtra("cabinType",passenger.get("cabinType").toString());
            intent.putExtra("flightTime", passenger.get("tourFromTime").toString());
            intent.putExtra("psrName", passenger.get("psrName") == null ? "" : passenger.get("psrName").toString());
            intent.putExtra("asrSeat", passenger.get("asrSeat") == null ? "" : passenger.get("asrSeat").toString());
            intent.putExtra("tKTNumber", passenger.get("tKTNumber") == null ? "" : passenger.get("tKTNumber").toString());
            intent.putExtra("TourIndex", passenger.get("tourIndex") == null ? "" : passenger.get("tourIndex").toString());
            intent.putExtra("tourClass", passenger.get("tourClass") == null ? "" : passenger.get("tourClass").toString());
            intent.putExtra("cardLevel", passenger.get("cardLevel") == null ? "" : passenger.get("cardLevel").toString());
            intent.putExtra("cardID", passenger.get("cardID") == null ? "" : passenger.get("cardID").toString());
            intent.putExtra("cardAirline", passenger.get("cardAirline") == null ? "" : passenger.get("cardAirline").toString());
            intent.putExtra("carrFlightNO", passenger.get("carrFlightNO") == null ? ""   : passenger.get("carrFlightNO").toString());
            intent.putExtra("mobileNO", getIntent().getStringExtra("mobileNO"));
            intent.putExtra("position", selectedPosition);
            intent.putExtra("hostNum", getIntent().getStringExtra("hostNum"));
            intent.putExtra("cabinType", getIntent().getStringExtra("cabinType"));
            // Both branches pass the full passenger list under psrList, so the next screen sees
            // every row and not only row 0.
            intent.putExtra("psrList", (Serializable) passengerList);
        } else {
            // The domestic path opens CheckinSeatActivity with every value taken from row 0.
            // tourDate is converted with toString directly, while the other fields fall back to ""
            // when absent.
            intent = new Intent(context, CheckinSeatActivity.class);
            //日期
            intent.putExtra("flightDate", passenger.get("tourDate").toString());
            intent.putExtra("flightNO", passenger.get("flightNumber") == null ? "" : passenger.get("flightNumber").toString());
            //起飞城市
            intent.putExtra("org", passenger.get("fromCity") == null ? "" : passenger.get("fromCity").toString());
            //落地城市
            intent.putExtra("dst", passenger.get("toCity") == null ? "" : passenger.get("toCity").toString());
            intent.putExtra("cabinType", passenger.get("cabinType") == null ? "" : passenger.get("cabinType").toString());
            intent.putExtra("flightTime", passenger.get("tourFromTime") == null ? "" : passenger.get("tourFromTime").toString());
            intent.putExtra("psrName", passenger.get("psrName") == null ? "" : passenger.get("psrName").toString());
            //已选座位
            intent.putExtra("asrSeat", passenger.get("asrSeat") == null ? "" : passenger.get("asrSeat").toString());
            intent.putExtra("tKTNumber", passenger.get("tKTNumber") == null ? "" : passenger.get("tKTNumber").toString());
            intent.putExtra("TourIndex", passenger.get("tourIndex") == null ? "" : passenger.get("tourIndex").toString());
            intent.putExtra("tourClass", passenger.get("tourClass") == null ? "" : passenger.get("tourClass").toString());
            //卡片等级
            intent.putExtra("cardLevel", passenger.get("cardLevel") == null ? "" : passenger.get("cardLevel").toString());
            intent.putExtra("cardID", passenger.get("cardID") == null ? "" : passenger.get("cardID").toString());
            intent.putExtra("cardAirline", passenger.get("cardAirline") == null ? "" : passenger.get("cardAirline").toString());
            intent.putExtra("mobileNO", getIntent().getStringExtra("mobileNO"));
            intent.putExtra("carrFlightNO", passenger.get("carrFlightNO") == null ? "" : passenger.get("carrFlightNO").toString());
            intent.putExtra("position", selectedPosition);
            intent.putExtra("psrList", (Serializable) passengerList);
        }
        startActivity(intent);
    }

    /**
     * Builds the single starting row from the launch extras, mostly under the same keys, with
     * CertNO stored as certNO. An extra that is absent becomes a null map value. The header is
     * then rendered through showFlightInfo.
     */
    public void loadIntentData() {
        // Creates a new list, so each call starts the screen with exactly one row and drops any
        // earlier ones.
        passengerList = new ArrayList<>();
        Map<String, Object> passenger = new HashMap<>();
        Intent intent = getIntent();

        passenger.put("certNO", intent.getStringExtra("CertNO"));
        passenger.put("tourFromTime", intent.getStringExtra("tourFromTime"));
        passenger.put("tourToTime", intent.getStringExtra("tourToTime"));
        passenger.put("fromCity", intent.getStringExtra("fromCity"));
        passenger.put("toCity", intent.getStringExtra("toCity"));
        passenger.put("flightNumber", intent.getStringExtra("flightNumber"));
        passenger.put("tourDate", intent.getStringExtra("tourDate"));
        passenger.put("psrName", intent.getStringExtra("psrName"));
        // Both pstCkiStatus and status are stored, but the screen's CHECKED IN checks read only
        // status.
        passenger.put("pstCkiStatus", intent.getStringExtra("pstCkiStatus"));
        passenger.put("asrSeat", intent.getStringExtra("asrSeat"));
        passenger.put("cardLevel", intent.getStringExtra("cardLevel"));
        passenger.put("cardAirline", intent.getStringExtra("cardAirline"));
        passenger.put("cardID", intent.getStringExtra("cardID"));
        passenger.put("cabinType", intent.getStringExtra("cabinType"));
        passenger.put("tKTNumber", intent.getStringExtra("tKTNumber"));
        passenger.put("tourClass", intent.getStringExtra("tourClass"));
        passenger.put("tourClassStr", intent.getStringExtra("tourClassStr"));
        passenger.put("tourIndex", intent.getStringExtra("tourIndex"));
        passenger.put("status", intent.getStringExtra("status"));
        passenger.put("fromTerminal", intent.getStringExtra("fromTerminal"));
        passenger.put("toTerminal", intent.getStringExtra("toTerminal"));
        passenger.put("isInter", intent.getStringExtra("isInter"));
        passenger.put("carrFlightNO", intent.getStringExtra("carrFlightNO"));
        passenger.put("modelType", intent.getStringExtra("modelType"));
        passenger.put("companyCode", intent.getStringExtra("companyCode"));
        passenger.put("flightModel", intent.getStringExtra("flightModel"));
        passenger.put("hostNum", intent.getStringExtra("hostNum"));
        passenger.put("boardingTime", intent.getStringExtra("boardingTime"));
        passenger.put("boardingGateNumber", intent.getStringExtra("boardingGateNumber"));
        passenger.put("mobileNO", intent.getStringExtra("mobileNO"));
        passenger.put("speicialSvc", intent.getStringExtra("speicialSvc"));
        passenger.put("fltTime", intent.getStringExtra("fltTime"));
        // areaCode is copied only when the extra exists, so a row may lack that key entirely
        // rather than hold null.
        if(intent.hasExtra("areaCode")){
            passenger.put("areaCode", intent.getStringExtra("areaCode"));
        }
        passengerList.add(passenger);
        // Header views and the warning box are looked up here, before showFlightInfo sets their
        // text and visibility. initData later attaches its listener to the same warning box.
        dateView = (TextView) findViewById(R.id.tv_checkin_psersonlist_date);
        flightView = (TextView) findViewById(R.id.tv_checkin_psersonlist_flight);
        depView = (TextView) findViewById(R.id.tv_checkin_psersonlist_dep);
        depTimeView = (TextView) findViewById(R.id.tv_checkin_psersonlist_deptime);
        depTerminalView = (TextView) findViewById(R.id.tv_checkin_psersonlist_depterminal);
        arrView = (TextView) findViewById(R.id.tv_checkin_psersonlist_arr);
        arrTimeView = (TextView) findViewById(R.id.tv_checkin_psersonlist_arrtime);
        arrTerminalView = (TextView) findViewById(R.id.tv_checkin_psersonlist_arrterminal);
        warningCheckBox = (CheckBox) findViewById(R.id.cb_checkin_person_list_warning);
        showFlightInfo(passenger);
    }

    /**
     * The guard caps the list at four rows for every caller. The add screen receives the current
     * list and is started for a result, which onActivityResult handles when it comes back with
     * result code 1004.
     */
    private void openAddPeerPerson() {
        if(passengerList.size()>=4){
            return;
        }
        Intent newIntent = new Intent(CheckinPersonListActivity.this, CheckinAddPeerPersonActivity.class);
        newIntent.putExtra("psrList", (Serializable) passengerList);
        startActivityForResult(newIntent, 1);
    }


    /**
     * 显示航班信息
     */
    private void showFlightInfo(Map<String, Object> passenger) {
        //转城市名称
        fromCityName = AirportManager.getInstance(context).getCityName(passenger.get("fromCity").toString());
        // Both city names come from the airport database, keyed by the city codes stored in the
        // row.
        toCityName = AirportManager.getInstance(context).getCityName(passenger.get("toCity").toString());
        //出发城市终点站
        String dpTerminal = passenger.get("fromTerminal").toString();
        // A terminal of "--" is left off. Otherwise it is appended to the airport name with no
        // separator, so a terminal "T3" yields the airport name immediately followed by T3.
        if ("--".equals(dpTerminal)) {
            fromCityFullName = AirportManager.getInstance(context).getAirportName(passenger.get("fromCity").toString());
        } else {
            fromCityFullName = AirportManager.getInstance(context).getAirportName(passenger.get("fromCity").toString()) + dpTerminal;
        }
        //到达城市终点站
        String arTerminal = passenger.get("toTerminal").toString();
        if ("--".equals(arTerminal)) {
            toCityFullName = AirportManager.getInstance(context).getAirportName(passenger.get("toCity").toString());
        } else {
            toCityFullName = AirportManager.getInstance(context).getAirportName(passenger.get("toCity").toString()) + arTerminal;
        }

        //航班日期
        dateView.setText(passenger.get("tourDate").toString() + " " + DateUtils.getDayOfWeek(passenger.get("tourDate").toString(), getResources()));
        //航班号
        flightView.setText(StringUtil.valueOf(passenger.get("flightNumber")));
        //舱位
        ((TextView) findViewById(R.id.tv_tourClassStr)).setText(StringUtil.valueOf(passenger.get("tourClassStr")));
        //飞行时间
        String fltTimeString = StringUtil.valueOf(passenger.get("fltTime"));
        // A non-empty fltTime gets the minute unit appended; for example, 95 becomes 95 followed
        // by that unit text. An empty value hides the flight-time view instead of showing blank
        // text.
        if(!StringUtils.isEmpty(fltTimeString)){
            fltTimeString = fltTimeString + getString(R.string.travel_detail_minute);
        }else{
            fltTimeString = "";
        }
        if(StringUtils.isEmpty(fltTimeString)){
            ((TextView) findViewById(R.id.tv_fltTime)).setVisibility(View.GONE);
        }else {
            ((TextView) findViewById(R.id.tv_fltTime)).setText(fltTimeString);
        }
        //始发
        depView.setText(fromCityName);
        //落地
        arrView.setText(toCityName);
        //出发时间
        String tourFromTime = StringUtil.valueOf(passenger.get("tourFromTime"));
        //到达时间
        String tourToTime = StringUtil.valueOf(passenger.get("tourToTime"));
        //将时间的秒砍掉
        depTimeView.setText(tourFromTime.length() > 5 ? tourFromTime.substring(0, 5) : tourFromTime);
        // Times longer than five characters are cut to their first five; for example, 08:30:00
        // shows as 08:30. Shorter values are shown unchanged.
        arrTimeView.setText(tourToTime.length() > 5 ? tourToTime.substring(0, 5) : tourToTime);
        //出发航站
        depTerminalView.setText(fromCityFullName);
        //到达航站
        arrTerminalView.setText(toCityFullName);


        // The status of the row passed in sets the screen's mode. CHECKED IN hides the warning
        // block, the check-in button, the divider and the add entry. Any other status shows them,
        // with the add entry shown only while fewer than four rows exist.
        if ("CHECKED IN".equals(passenger.get("status").toString())) {
            //“已值机”界面没“添加同行人”
            EventTracker.onEvent(context, "209017");
            findViewById(R.id.ll_warning).setVisibility(View.GONE);
            checkinButton.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
            addPeerLayout.setVisibility(View.GONE);
            ((TextView) findViewById(R.id.tv_checkInStatus)).setText(getString(R.string.checked_in));
        } else {
            ((TextView) findViewById(R.id.tv_checkInStatus)).setText(getString(R.string.open_for_use));
            EventTracker.onEvent(context, "209003");

            findViewById(R.id.ll_warning).setVisibility(View.VISIBLE);
            checkinButton.setVisibility(View.VISIBLE);
            // Guarded because this method can run after passengerList has been replaced, as from
            // onNewIntent.
            if(passengerList != null && passengerList.size()<4){
                addPeerLayout.setVisibility(View.VISIBLE);
            }
        }
        // Posted so the list redraws after the header update. The adapter's drawing can then
        // override the footer visibility set just above.
        handler.sendEmptyMessage(MSG_REFRESH);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When the activity is brought back with a psrList extra, that list replaces the rows and
        // the header is redrawn from its first row. Since getIntent is not updated here, later
        // reads of launch extras still see the original intent.
        if (intent != null && intent.hasExtra("psrList")) {
            passengerList = (List<Map<String, Object>>) intent.getSerializableExtra("psrList");
            showFlightInfo(passengerList.get(0));
        }
    }

    /**
     * Stores resources for the handler and adapter, then shows the custom action bar's title and
     * back area and attaches the back listener.
     */
    @Override
    protected void initView() {
        resources = getResources();
        View actionbarView = actionBar.getCustomView();
        LinearLayout actionbarLeftLayout = (LinearLayout) actionbarView.findViewById(R.id.layout_actionbar_left);
        TextView actionbarTitle = (TextView) actionbarView.findViewById(R.id.tv_actionbar_title);
        actionbarTitle.setVisibility(View.VISIBLE);
        actionbarTitle.setText(R.string.title_checkin);
        actionbarLeftLayout.setVisibility(View.VISIBLE);
        actionbarLeftLayout.setOnClickListener(backClickListener);
    }

    /**
     * Shows a progress dialog, then builds and sends the cancel request on a new thread using the
     * row at selectedPosition. The reply returns through cancelResponseListener and the handler,
     * whose closing dismissDialog takes the progress dialog down.
     */
    public void cancelCheckIn() {
        DialogUtils.showProgress(context, getResources().getString(com.chad.library.R.string.loading));
        new Thread(new Runnable() {
                       @Override
                       public void run() {
                           // ConcurrentHashMap rejects null values, so the launch intent must
                           // carry mobileNO. The row must also hold tourDate, flightNumber,
                           // fromCity, toCity, tKTNumber and cabinType, which are converted with
                           // toString.
                           Map<String, Object> queryMap = new ConcurrentHashMap<>();
                           // The user ID is added only for a signed-in user, using the user info
                           // captured in initListener.
                           if(isLoggedIn){
                               queryMap.put("user_id", userInfo.getUserId());
                           }
                           queryMap.put("mobileNO", getIntent().getStringExtra("mobileNO"));
                           //日期
                           queryMap.put("flightDate", passengerList.get(selectedPosition).get("tourDate").toString());
                           queryMap.put("flightNO", passengerList.get(selectedPosition).get("flightNumber").toString());
                           queryMap.put("org", passengerList.get(selectedPosition).get("fromCity").toString());
                           queryMap.put("dst", passengerList.get(selectedPosition).get("toCity").toString());
                           queryMap.put("tKTNumber", passengerList.get(selectedPosition).get("tKTNumber").toString());
                           queryMap.put("cabinType", passengerList.get(selectedPosition).get("cabinType").toString());
                           queryMap.put("carrFlightNO", passengerList.get(selectedPosition).get("carrFlightNO") == null ? "" : passengerList.get(selectedPosition).get("carrFlightNO").toString());
                           queryMap.put("mobileType", "android");
                           queryMap.put("flag", AppConstants.checkinFlag);
                           queryMap.put("version", "1");

                           WlRequestHelper.request("ACCheckIn", "cacelCheckIn", cancelResponseListener, "zh-CN", queryMap);
                       }
                   }
        ).start();
    }

    /**
     * Same threading pattern as cancelCheckIn, but it shows the loading indicator, always uses row
     * 0, and falls back to "" for each absent field. The reply is handled under MSG_BOARDING_PASS
     * or MSG_BOARDING_FAILED.
     */
    public void queryBoardingCard() {
        showLoading();
        new Thread(new Runnable() {
                       @Override
                       public void run() {
                           Map<String, Object> queryMap = new ConcurrentHashMap<>();
                           Map passenger = passengerList.get(0);
                           queryMap.put("flightDate", passenger.get("tourDate") == null ? "" : passenger.get("tourDate").toString());
                           queryMap.put("flightNO", passenger.get("flightNumber") == null ? "" : passenger.get("flightNumber").toString());
                           queryMap.put("org", passenger.get("fromCity") == null ? "" : passenger.get("fromCity").toString());
                           queryMap.put("dst", passenger.get("toCity") == null ? "" : passenger.get("toCity").toString());
                           queryMap.put("tKTNumber", passenger.get("tKTNumber") == null ? "" : passenger.get("tKTNumber").toString());
                           queryMap.put("TourIndex", passenger.get("tourIndex") == null ? "" : passenger.get("tourIndex").toString());
                           queryMap.put("cabinType", passenger.get("cabinType") == null ? "" : passenger.get("cabinType").toString());
                           queryMap.put("carrFlightNO", passenger.get("carrFlightNO") == null ? ""  : passenger.get("carrFlightNO").toString());
                           queryMap.put("version", "1");
                           // Sends the installed app's version name alongside the fixed request
                           // version "1".
                           queryMap.put("appVersion", DeviceUtil.getVersionName(CheckinPersonListActivity.this));
                           queryMap.put("mobileType", "android");
                           queryMap.put("flag", AppConstants.checkinFlag);

                           WlRequestHelper.request("ACCheckIn", "qryBoardingCard", boardingResponseListener, "zh-CN", queryMap);
                       }
                   }
        ).start();
    }

    /**
     * Draws one row per map in passengerList. As a side effect of drawing, it sets the
     * activity-level footer controls and rebuilds selectedIndices, so the rows' states also drive
     * the check-in button and the add entry.
     */
    class PassengerAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null list, as left by a failed boarding-pass query, gives zero rows rather than an
            // exception.
            if (passengerList != null) {
                return passengerList.size();
            }
            return 0;
        }

        @Override
        public Object getItem(int position) {
            if (passengerList != null) {
                return passengerList.get(position);
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            // Uses the position as the item ID, so IDs shift when a row is removed.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder viewHolder;
            View view = convertView;
            // Inflates and caches the child views only for a new row; a recycled view reuses the
            // holder stored in its tag.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                view = View.inflate(context, R.layout.item_checkin_person_list, null);
                viewHolder.nameView = (TextView) view.findViewById(R.id.item_checkin_pserson_name);
                viewHolder.seatView = (TextView) view.findViewById(R.id.item_checkin_pserson_seat);
                viewHolder.seatLayout = view.findViewById(R.id.item_ll_checkin_pserson_seat);
                viewHolder.credentialLabel = (TextView) view.findViewById(R.id.item_checkin_pserson_credential);
                viewHolder.credentialNumView = (TextView) view.findViewById(R.id.item_checkin_pserson_credential_num);
                viewHolder.vipCardNumView = (TextView) view.findViewById(R.id.item_checkin_pserson_vipcard_num);
                viewHolder.modifyVipCardButton = (ImageView) view.findViewById(R.id.item_checkin_person_modify_vipcard);
                viewHolder.checkedInIcon = (ImageView) view.findViewById(R.id.item_checkin_person_checkedin);
                viewHolder.feeChairIcon = (ImageView) view.findViewById(R.id.item_checkin_person_fee_chair);
                viewHolder.cardView = view.findViewById(R.id.tv_checkin_person_list_card);
                viewHolder.contentLayout = (LinearLayout) view.findViewById(R.id.ll_content);
                viewHolder.seatTextView = (TextView) view.findViewById(R.id.tv_seat);
                viewHolder.flightOneView = (TextView)view.findViewById(R.id.tv_tc_checkin_person_flight_one);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            // Each row must hold psrName, asrSeat, certNO and tKTNumber, since these are converted
            // with toString.
            if (passengerList != null && passengerList.size() > 0) {
                //人名
                viewHolder.nameView.setText(passengerList.get(position).get("psrName").toString());
                //座位号
                String asrSeatStr = passengerList.get(position).get("asrSeat").toString();
                // The seat block is shown only for a non-empty asrSeat. The flight number beside
                // it is copied from the header's flight view.
                if(StringUtils.isEmpty(asrSeatStr)){
                    viewHolder.seatTextView.setVisibility(View.GONE);
                    viewHolder.seatLayout.setVisibility(View.GONE);
                }else {
                    viewHolder.seatTextView.setVisibility(View.VISIBLE);
                    viewHolder.seatLayout.setVisibility(View.VISIBLE);
                    viewHolder.seatView.setText(asrSeatStr);
                    viewHolder.flightOneView.setText(flightView.getText().toString());
                }
                //证件类型标签
                if (!passengerList.get(position).get("certNO").toString().equals(passengerList.get(position).get("tKTNumber").toString())) {
                    viewHolder.credentialLabel.setText(resources.getString(R.string.change_date_non_auto_text));
                } else {
                    viewHolder.credentialLabel.setText(resources.getString(R.string.ticket_number));
                }
                //证件号
                viewHolder.credentialNumView.setText(passengerList.get(position).get("certNO").toString());
                //状态
                if ("CHECKED IN".equals(passengerList.get(position).get("status"))) {
                    //水平靠左
                    viewHolder.contentLayout.setGravity(Gravity.START);
                    //已值机图标
                    viewHolder.checkedInIcon.setVisibility(View.VISIBLE);
                    //修改卡号
                    viewHolder.modifyVipCardButton.setVisibility(View.GONE);
                    //提示
                    warningCheckBox.setVisibility(View.GONE);
                    // Hiding these here acts on the whole screen, and the last row drawn wins. For
                    // example, with rows [CHECKED IN, open], drawing row 1 after row 0 shows the
                    // check-in button again.
                    warningText.setVisibility(View.GONE);
                    //待值机按钮
                    checkinButton.setVisibility(View.GONE);
                    //按钮上面的灰色分割线
                    dividerView.setVisibility(View.GONE);

                    addPeerLayout.setVisibility(View.GONE);
                } else {
                    //水平靠右
                    viewHolder.contentLayout.setGravity(Gravity.END);
                    viewHolder.checkedInIcon.setVisibility(View.GONE);
                    // selectedIndices is cleared when row 0 is drawn as not checked in, and each
                    // such row adds its own index. Drawing a row again, for example after a
                    // scroll, adds its index again, but the check-in button only tests whether the
                    // list is empty.
                    if (position == 0) {
                        selectedIndices.clear();
                    }
                    selectedIndices.add(position);
                    //会员卡
                    viewHolder.modifyVipCardButton.setVisibility(View.VISIBLE);

                    warningCheckBox.setVisibility(View.VISIBLE);
                    warningText.setVisibility(View.VISIBLE);
                    //待值机按钮
                    checkinButton.setVisibility(View.VISIBLE);
                    // Same four-row cap as openAddPeerPerson and onActivityResult, applied again
                    // on every draw.
                    if(passengerList != null && passengerList.size()<4){
                        addPeerLayout.setVisibility(View.VISIBLE);
                    }
                }
                //会员卡号
                if (!StringUtils.isEmpty(StringUtil.valueOf(passengerList.get(position).get("cardID")))) {
                    viewHolder.vipCardNumView.setText(passengerList.get(position).get("cardID").toString());
                    viewHolder.vipCardNumView.setVisibility(View.VISIBLE);
                    //会员卡
                    viewHolder.modifyVipCardButton.setVisibility(View.VISIBLE);
                } else {
                    //没有卡号也可以修改
                    viewHolder.vipCardNumView.setText("");
                    // The text is cleared as well as hidden, so a recycled view does not keep
                    // another passenger's card number.
                    viewHolder.vipCardNumView.setVisibility(View.GONE);
                    //会员卡
                    viewHolder.modifyVipCardButton.setVisibility(View.VISIBLE);
                }

                if("CHECKED IN".equals(passengerList.get(position).get("status"))){
                    viewHolder.modifyVipCardButton.setVisibility(View.GONE);
                }
                // A fresh listener is set on each bind, so the captured position matches the row
                // the recycled view now shows. Request code 1001 is used, and onActivityResult
                // handles the result under result code 1001.
                viewHolder.modifyVipCardButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        Intent intent = new Intent(context, CheckinAddCardNOActivity.class);
                        intent.putExtra("position", position);
                        // A missing cardID or cardAirline in the map is passed on as "". Rows
                        // added by the add-peer screen may lack both keys.
                        intent.putExtra("cardID", passengerList.get(position).get("cardID") == null ? "" : passengerList.get(position).get("cardID").toString());
                        intent.putExtra("cardAirline", passengerList.get(position).get("cardAirline") == null ? "" : passengerList.get(position).get("cardAirline").toString());
                        startActivityForResult(intent, 1001);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }

            return view;
        }

        /**
         * Called only through MSG_REFRESH, which keeps notifyDataSetChanged on the main thread.
         */
        public void refresh() {
            notifyDataSetChanged();
        }

        /**
         * Holds one row's child views, stored as the row view's tag so that rebinding a recycled
         * view skips the findViewById lookups.
         */
        class ViewHolder {
            TextView nameView;//姓名
            TextView seatView;//座位号
            View seatLayout;//座位号的layout
            TextView credentialLabel;//证件标签
            TextView credentialNumView;//证件号
            TextView vipCardNumView;//会员卡号
            ImageView modifyVipCardButton;//修改会员卡
            ImageView checkedInIcon;//已值机标志
            ImageView feeChairIcon;//加座标志
            View cardView;
            LinearLayout contentLayout;//右边cardNumContent
            TextView seatTextView;
            TextView flightOneView;
        }
    }





    @Override
    protected void onDestroy() {
        // Dismisses any dialog still open before the activity is torn down, including one raised
        // by a reply that arrived late.
        DialogUtils.dismissDialog();
        super.onDestroy();
    }

    @Override
    protected void initOther() {
        pageName = "选择乘机人页面";
    }



    /*------页面加载前等方法 开始 ------*/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the creation-end hook fires after it, so the
        // base activity's creation work falls inside the traced span.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press for the instrumentation and leaves the actual handling to the
        // superclass.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        // Reports the activity as started to the application state monitor before the superclass
        // call. onStop below reports it as stopped in the same way.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
    /*------页面加载前等方法 结束 ------*/

}
