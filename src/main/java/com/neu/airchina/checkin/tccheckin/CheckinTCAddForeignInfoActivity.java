/*
 * Lets the user complete each passenger's travel-document details for an international check-in
 * before seat selection. onCreate gets the US state list, either from the cache or from the
 * server. loadStateList sorts it and then calls requestApiInfo, whose reply the handler turns into
 * passengerInfoList, one expandable list row per passenger. Picker callbacks write into the row at
 * currentPosition, and ViewHolder.saveRow copies each row's visible values into its own map. The
 * submit button checks required fields and names, then verifyApiInfo sends one entry per flight
 * and passenger. Success opens seat selection; failure expands and marks the rows the server
 * lists.
 */
package com.neu.airchina.checkin.tccheckin;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.HomeActivity;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.activity.SelectNationActivity;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.ui.dialog.DatePickerDialog2;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.ListUtils;
import com.neu.airchina.common.Logger;
import com.neu.airchina.common.PinyinUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.travel.TravelUtils;
import com.neu.airchina.refund.view.CustomListView;
import com.neu.airchina.ui.dialog.PickerDialog;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 国际值机手动补全信息页面
 */
@NBSInstrumented
@SuppressLint("NewApi")
public class CheckinTCAddForeignInfoActivity extends BaseActivity implements
        PickerDialog.OnPickerSelectListener {

    public NBSTraceUnit _nbs_trace;

    /**
     * Request codes 8001 to 8003 go to startActivityForResult for the country pickers. They return
     * through onActivityResult, each carrying a "nationals" map.
     */
    private static final int REQUEST_ISSUE_COUNTRY = 8001;
    private static final int REQUEST_HOLDER_NATIONALITY = 8002;
    private static final int REQUEST_RESIDENCE_COUNTRY = 8003;
    //选择性别
    private static final int REQUEST_GENDER = 8004;
    //选择证件类型
    private static final int REQUEST_CREDENTIAL_TYPE = 8005;
    //选择联程自动值机标识
    private static final int REQUEST_TRANSFER_IND = 8006;
    //是否第一持有人
    private static final int REQUEST_PRIMARY_HOLDER_IND = 8007;
    /**
     * This code and 8004 to 8007 are passed to showOptionDialog and come back only through
     * onPickerSelected, never through onActivityResult.
     */
    private static final int REQUEST_STATE_CODE = 8008;

    //api信息查询成功
    private final int STATE_QUERY_SUCCESS = 0;
    //请求失败
    private final int STATE_ERROR = 1;
    //api校验成功，跳转选择座位
    private final int STATE_SUCCESS = 2;
    //api校验失败，刷新界面
    private final int STATE_FAILED = 3;
    //刷新列表
    private final int STATE_PENDING = 8;
    /**
     * The layout's list of passenger rows; initView finds it by id as a CustomListView and binds
     * passengerAdapter to it.
     */
    ListView foreignList;
    PassengerAdapter passengerAdapter;
    /**
     * Shared date picker. getView replaces it on every row bind, and the row click listeners use
     * whichever instance the field holds when they fire.
     */
    DatePickerDialog2 datePicker;
    //最终保存的乘客信息列表
    private List<Map<String, Object>> passengerInfoList = new ArrayList<Map<String, Object>>();
    //记录填写信息所在行
    int currentPosition = 0;
    //国籍
    private Map<String, Object> holderNationality = new HashMap<String, Object>();
    //签发地
    private Map<String, Object> issueCountry = new HashMap<String, Object>();
    //居住地
    private Map<String, Object> residenceCountry = new HashMap<String, Object>();
    //证件类型
    private List<Map<String, Object>> credentialTypes = new ArrayList<Map<String, Object>>();
    //性别选择
    private int genderIndex = 0;
    //证件类型选择
    private List<String> credentialTypeNames = new ArrayList<String>();
    /**
     * Index of the last chosen credential type. credentialTypeNames, the picker labels, is built
     * from credentialTypes in initView, so onPickerSelected reads the picked index back against
     * credentialTypes.
     */
    private int credentialIndex = 0;
    //是否选项
    private String[] yesNoOptions;
    /**
     * Last transfer choice; onPickerSelected stores Y for index 0 and N for index 1.
     */
    private int transferIndex = 0;
    //是否第一持有人选择
    private int primaryHolderIndex = 0;
    //证件类型
    private String selectedCredentialId = "";
    //性别
    private String[] sexTypeNames;
    EditText inputEditText;
    String pendingValue;
    String pendingText;
    private ArrayList<Boolean> flags = new ArrayList<Boolean>();

    /**
     * Submit button, wired in initListener.
     */
    Button addAllButton;
    /**
     * Passengers from the intent, indexed first by passenger and then by flight: element [j][i] is
     * passenger j on flight i, and [j][0] supplies the booked psrName.
     */
    private List<List<Map<String, Object>>> passengerList;
    /**
     * Flights from the intent, in the same order as the second index of passengerList.
     */
    private List<Map<String, Object>> flightList;

    /**
     * Copied from the first flight's query result in the handler.
     */
    private String apiFlag;
    /**
     * String flag from the first query result. Only the exact value "true" turns on the US address
     * fields, their required-field checks and their upload.
     */
    private String americaAddressFlag;
    /**
     * One query result per flight. Each result holds an apiInfoList that verifyApiInfo pairs by
     * index with passengerInfoList.
     */
    private List<Map<String, Object>> apiResultList;
    /**
     * State maps with code, name_zh and name_en, filled by loadStateList and read by getStateName
     * and the state picker.
     */
    private List<Map<String, Object>> stateList = new ArrayList<Map<String, Object>>();
    /**
     * State picker labels, built from the sorted state list.
     */
    private List<String> stateNames = new ArrayList<String>();
    /**
     * Set after a failed verification so that getView marks the rows listed in expandedPositions.
     * Cleared again on success.
     */
    private boolean showErrors;
    /**
     * Scrolled back to the top when the user confirms a verification failure dialog.
     */
    private ScrollView parentScrollView;
    /**
     * Row positions stored as decimal strings; a row is expanded while its position string is in
     * the list. After a failed verification the list is replaced by the server's reList.
     */
    List<String> expandedPositions;
    /**
     * Assigned in initActionBar. initView reads string arrays from it right afterwards, so
     * initActionBar must run first.
     */
    Resources resources;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before the layout is set and ends after the state-list step, so it covers
        // the whole creation.
        NBSTraceEngine.startTracing(this.getClass().getName());
        // The layout goes in before super.onCreate. initView finds its views by id and, as the
        // isFinishing check below assumes, has already run when super.onCreate returns.
        setContentView(R.layout.layout_activity_checkin_add_foreigner_info);
        super.onCreate(savedInstanceState);
        // The state list is cached for the whole process in AppConstants.stateListJson. It is
        // fetched only while that cache is empty, and the success listener fills the cache. A page
        // that initView closed for missing lists asks for nothing.
        if (!isFinishing()) {
            // Both branches end in loadStateList, the only caller of requestApiInfo, so the
            // passenger query never starts before a state list has been loaded.
            if (TextUtils.isEmpty(AppConstants.stateListJson)) {
                requestStateList();
            } else {
                loadStateList(AppConstants.stateListJson);
            }
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initView() {
        // Runs first because it assigns resources, which the string-array lookups below need.
        initActionBar();
        EventTracker.onEvent(context, "209008");
        // Both lists arrive as Serializable extras. The passenger key is spelled passangerList,
        // the same key navigateToSeat forwards.
        flightList = (List<Map<String, Object>>) getIntent().getSerializableExtra("flightList");
        passengerList = (List<List<Map<String, Object>>>) getIntent().getSerializableExtra("passangerList");
        //传入数据有误则退出
        if (null == flightList
                || flightList.size() == 0
                || null == passengerList
                || passengerList.size() == 0) {
            // A missing or empty list closes the page before any view is set up; initListener
            // and onCreate's state list then do nothing.
            finish();
            return;
        }
        // Rows show no failure marks until a verification has failed.
        showErrors = false;
        context = this;
        passengerAdapter = new PassengerAdapter();
        parentScrollView = (ScrollView) findViewById(R.id.sv_check_in_parent);

        // Gender labels: index 0 stands for M and index 1 for F, here, in saveRow and in
        // onPickerSelected.
        sexTypeNames = resources.getStringArray(R.array.sexTypes);
        // Two labels for the yes/no pickers; index 0 maps to Y and index 1 to N.
        yesNoOptions = resources.getStringArray(R.array.ifTypes);
        // The layout's list is a CustomListView, stored through the ListView type.
        foreignList = (CustomListView) findViewById(R.id.checkin_foreign_list);
        foreignList.setAdapter(passengerAdapter);
        addAllButton = (Button) findViewById(R.id.btn_add_foreign_info_all);

        // Initial picker with a Chinese year-month-day pattern; getView creates a fresh one on
        // each row bind.
        datePicker = new DatePickerDialog2(this, DateUtils.forPattern("yyyy年MM月dd日"));
        // Credential types for category C from AirportManager. Their credentialType values become
        // the picker labels and their credentialId values are stored as docType.
        credentialTypes = AirportManager.getInstance(context).getCredentialTypes("C");
        credentialTypeNames = ListUtils.getValues(credentialTypes, "credentialType");
    }

    @Override
    protected void initListener() {
        // When initView has finished the page early, addAllButton was never looked up, so
        // listeners are wired only for a page that stayed open.
        if (isFinishing()) {
            return;
        }
        addAllButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                EventTracker.onEvent(context, "209011");
                // There is nothing to submit until the query reply has filled passengerInfoList.
                if (passengerInfoList == null || passengerInfoList.size() == 0) {
                    return;
                }
                // Finds the first passenger missing a required document field, or any address
                // field when americaAddressFlag is "true". Values are read as last stored by
                // saveRow or the pickers.
                boolean hasUnfinished = false;
                int errorPosition = 0;
                for (int i = 0; i < passengerInfoList.size(); i++) {
                    Map<String, Object> item = passengerInfoList.get(i);
                    if (TextUtils.isEmpty(StringUtil.valueOf(item.get("docID")))
                            || TextUtils.isEmpty(StringUtil.valueOf(item.get("birthDate")))
                            || TextUtils.isEmpty(StringUtil.valueOf(item.get("expireDate")))
                            || TextUtils.isEmpty(StringUtil.valueOf(item.get("docType")))
                            || TextUtils.isEmpty(StringUtil.valueOf(item.get("gender")))
                            || ("true".equals(americaAddressFlag) && (TextUtils.isEmpty(StringUtil.valueOf(item.get("cityName")))
                            || TextUtils.isEmpty(StringUtil.valueOf(item.get("postalCode"))) || TextUtils.isEmpty(StringUtil.valueOf(item.get("stateCode"))) || TextUtils.isEmpty(StringUtil
                            .valueOf(item.get("streetNmbr")))))) {
                        hasUnfinished = true;
                        errorPosition = i;
                        break;
                    }

                }
                if (hasUnfinished) {
                    // When confirmed, only the incomplete row stays expanded. For example, a
                    // missing birth date for the third passenger leaves expandedPositions as
                    // ["2"].
                    final int missingIndex = errorPosition;
                    DialogUtils.showMessage(CheckinTCAddForeignInfoActivity.this,
                            getString(R.string.please_input_foreign_info),
                            getString(R.string.string_confirm_), false, new DialogUtils.DialogCallback() {
                                public void onConfirm() {
                                    expandedPositions.clear();
                                    expandedPositions.add(String
                                            .valueOf(missingIndex));
                                    passengerAdapter.refresh();
                                }
                            });
                    return;
                }
                // All required fields are present, so a confirmation dialog appears; its confirm
                // handler checks the names before calling verifyApiInfo.
                DialogUtils.showConfirmDialog(CheckinTCAddForeignInfoActivity.this,
                        getString(R.string.checkinInfoAlert),
                        getString(R.string.string_cancel_bt),
                        getString(R.string.string_confirm_bt), false,
                        new DialogUtils.DialogCallback() {
                            public void onConfirm() {
                                // A passenger with an empty surname or given name sets isNameNull.
                                // The resulting alert only warns, and confirming it still starts
                                // verification.
                                boolean isNameNull = false;
                                for (int i = 0; i < passengerInfoList
                                        .size(); i++) {
                                    Map<String, Object> passengerInfo =
                                            passengerInfoList.get(i);
                                    if (TextUtils.isEmpty(StringUtil
                                            .valueOf(passengerInfo
                                                    .get("surName")))
                                            || TextUtils
                                            .isEmpty(StringUtil
                                                    .valueOf(passengerInfo
                                                            .get("givenName")))) {
                                        isNameNull = true;
                                        break;
                                    }
                                }
                                if (!(isNameNull == true)) {
                                    boolean isNameEqual = true;
                                    for (int i = 0; i < passengerInfoList
                                            .size(); i++) {
                                        Map<String, Object> passengerInfo =
                                                passengerInfoList.get(i);
                                        // Builds the entered name as surname/middle+given. For
                                        // example, ZHANG, an empty middle name and SAN give
                                        // ZHANG/SAN.
                                        String apiName = StringUtil
                                                .valueOf(passengerInfo
                                                        .get("surName"))
                                                + "/"
                                                + StringUtil
                                                .valueOf(passengerInfo
                                                        .get("middleName"))
                                                + StringUtil
                                                .valueOf(passengerInfo
                                                        .get("givenName"));
                                        // Booked name of passenger i, taken from that passenger's
                                        // first flight segment.
                                        String childeName =
                                                StringUtil
                                                        .valueOf(passengerList
                                                                .get(i)
                                                                .get(0)
                                                                .get("psrName"));
                                        // Strips a trailing two-letter title and all spaces, so
                                        // "ZHANG/SAN MR" becomes "ZHANG/SAN". The branches below
                                        // strip four- and three-letter titles the same way.
                                        if (childeName
                                                .endsWith("MR")
                                                || childeName
                                                .endsWith("MS")
                                                || childeName
                                                .endsWith("GM")) {
                                            childeName =
                                                    childeName
                                                            .substring(
                                                                    0,
                                                                    childeName
                                                                            .length() - 2)
                                                            .replaceAll(
                                                                    " ", "");
                                        } else if (childeName
                                                .endsWith("MISS")) {
                                            childeName =
                                                    childeName
                                                            .substring(
                                                                    0,
                                                                    childeName
                                                                            .length() - 4)
                                                            .replaceAll(
                                                                    " ", "");
                                        } else if (childeName
                                                .endsWith("MRS")
                                                || childeName
                                                .endsWith("STU")
                                                || childeName
                                                .endsWith("CHD")
                                                || childeName
                                                .endsWith("INF")
                                                || childeName
                                                .endsWith("VIP")) {
                                            childeName =
                                                    childeName
                                                            .substring(
                                                                    0,
                                                                    childeName
                                                                            .length() - 3)
                                                            .replaceAll(
                                                                    " ", "");
                                        }

                                        // Compares with spaces and slashes removed on both sides,
                                        // so ZHANG/SAN matches ZHANGSAN. The first mismatch ends
                                        // the loop.
                                        if (!apiName.replaceAll(" ", "")
                                                .replaceAll("/", "")
                                                .equals(childeName
                                                        .replaceAll(
                                                                "/", ""))) {
                                            isNameEqual = false;
                                            break;
                                        }
                                    }

                                    // A mismatch only warns; confirming the alert still verifies.
                                    if (isNameEqual == false) {
                                        DialogUtils
                                                .showAlert(CheckinTCAddForeignInfoActivity.this,
                                                        getString(R.string.string_checkin_Information_not),
                                                        new DialogUtils.DialogCallback() {
                                                            public void onConfirm() {
                                                                verifyApiInfo();
                                                            }
                                                        });
                                    } else {
                                        verifyApiInfo();
                                    }
                                } else {
                                    // Missing names also only warn; confirming proceeds to
                                    // verification.
                                    DialogUtils
                                            .showAlert(CheckinTCAddForeignInfoActivity.this,
                                                    getString(R.string.string_checkin_message_null),
                                                    new DialogUtils.DialogCallback() {
                                                        public void onConfirm() {
                                                            verifyApiInfo();
                                                        }
                                                    });
                                }
                            }
                        });
            }
        });
    }

    protected void initActionBar() {
        // Stored for initView and the adapter, which read strings and arrays through this field.
        resources = this.getResources();
        View mActionView = actionBar.getCustomView();
        LinearLayout backButton =
                (LinearLayout) mActionView
                        .findViewById(R.id.layout_actionbar_left);
        TextView titleView =
                (TextView) mActionView
                        .findViewById(R.id.tv_actionbar_title);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(R.string.title_checkin);
        backButton.setVisibility(View.VISIBLE);
        ImageView homeImageView =
                (ImageView) mActionView
                        .findViewById(R.id.iv_actionbar_right);
        LinearLayout homeLayout =
                (LinearLayout) mActionView
                        .findViewById(R.id.layout_actionbar_right);
        homeLayout.setVisibility(View.VISIBLE);
        homeImageView.setImageResource(R.drawable.actionbar_home);
        homeImageView.setVisibility(View.VISIBLE);
        // Home clears any activities above an existing HomeActivity in the task and then closes
        // this page.
        homeImageView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Logs the home tap together with the current title text.
                EventTracker.onEvent(context, "0002", titleView.getText().toString());
                Intent intent = new Intent();
                intent.setClass(CheckinTCAddForeignInfoActivity.this, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back control behaves like the hardware back key.
                onBackPressed();
            }
        });
    }

    /**
     * 弹出选项选择框
     */
    public void showOptionDialog(View text, String titleStr,
                                 List<String> titles, int requestCode) {
        // The result arrives in onPickerSelected with the same requestCode, which decides which
        // field of the current row is written.
        PickerDialog codePop =
                new PickerDialog(context, requestCode);
        codePop.setTitle(titleStr);
        codePop.setOnPickerSelectListener(this);
        codePop.setItems(titles, 1);
        // The dialog is anchored at the view that was tapped.
        codePop.show(text);
    }

    /**
     * 选项选择回调
     */
    @Override
    public void onPickerSelected(int selectedIndex, int requestCode) {
        // Every branch writes into the map at currentPosition, which the tapped row's click
        // listener set. Each write is followed by STATE_PENDING so the list redraws from the maps.
        switch (requestCode) {
            // Index 0 stores M and index 1 stores F, matching the order of sexTypeNames.
            case REQUEST_GENDER:
                this.genderIndex = selectedIndex;
                if (genderIndex == 0) {
                    passengerInfoList.get(currentPosition).put("gender", "M");
                    handler.sendEmptyMessage(STATE_PENDING);
                } else if (genderIndex == 1) {
                    passengerInfoList.get(currentPosition).put("gender", "F");
                    handler.sendEmptyMessage(STATE_PENDING);
                }
                break;

            // The index goes back into credentialTypes to fetch the credentialId, which is stored
            // as docType.
            case REQUEST_CREDENTIAL_TYPE:
                this.credentialIndex = selectedIndex;
                selectedCredentialId =
                        credentialTypes.get(credentialIndex).get("credentialId")
                                .toString();
                passengerInfoList.get(currentPosition).put("docType",
                        selectedCredentialId);
                handler.sendEmptyMessage(STATE_PENDING);
                break;
            // The first yes/no option stores Y and the second stores N.
            case REQUEST_TRANSFER_IND:
                this.transferIndex = selectedIndex;
                if (transferIndex == 0) {
                    passengerInfoList.get(currentPosition).put("transferInd", "Y");
                    handler.sendEmptyMessage(STATE_PENDING);
                } else if (transferIndex == 1) {
                    passengerInfoList.get(currentPosition).put("transferInd", "N");
                    handler.sendEmptyMessage(STATE_PENDING);
                }
                break;
            // Same Y/N mapping for the primary-holder flag.
            case REQUEST_PRIMARY_HOLDER_IND:
                this.primaryHolderIndex = selectedIndex;
                if (primaryHolderIndex == 0) {
                    passengerInfoList.get(currentPosition).put("primaryHolderInd", "Y");
                    handler.sendEmptyMessage(STATE_PENDING);
                } else if (primaryHolderIndex == 1) {
                    passengerInfoList.get(currentPosition).put("primaryHolderInd", "N");
                    handler.sendEmptyMessage(STATE_PENDING);
                }
                break;
            case REQUEST_STATE_CODE:
                // The index is read against stateList, which loadStateList sorts in place only in
                // its Chinese branch.
                Map<String, Object> state = stateList.get(selectedIndex);
                passengerInfoList.get(currentPosition).put("stateCode", state.get("code"));
                handler.sendEmptyMessage(STATE_PENDING);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and results without data leave the row unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (data == null) {
            return;
        }
        // Each country picker returns its choice as a "nationals" map with a nationalityId, which
        // the matching apply method copies into the current row.
        switch (requestCode) {
            case REQUEST_ISSUE_COUNTRY:
                this.issueCountry =
                        (Map<String, Object>) data
                                .getSerializableExtra("nationals");
                applyIssueCountry();
                break;
            case REQUEST_HOLDER_NATIONALITY:
                this.holderNationality =
                        (Map<String, Object>) data
                                .getSerializableExtra("nationals");
                applyHolderNationality();
                break;
            case REQUEST_RESIDENCE_COUNTRY:
                this.residenceCountry =
                        (Map<String, Object>) data.getSerializableExtra("nationals");
                applyResidenceCountry();
                break;
            default:
                break;
        }
    }

    /**
     * 应用护照国籍
     */
    private void applyHolderNationality() {
        // Skips an empty selection or an unset row; otherwise stores the chosen nationalityId as
        // docHolderNationality and redraws.
        if (holderNationality == null || holderNationality.size() <= 0
                || currentPosition == -1) {
            return;
        }
        passengerInfoList.get(currentPosition).put("docHolderNationality",
                holderNationality.get("nationalityId").toString());
        handler.sendEmptyMessage(STATE_PENDING);
    }

    /**
     * 应用签发国家
     */
    private void applyIssueCountry() {
        if (holderNationality == null || holderNationality.size() <= 0
                || currentPosition == -1) {
            return;
        }
        // Stores the picked nationalityId as docIssueCountry for the current row and redraws.
        passengerInfoList.get(currentPosition).put("docIssueCountry",
                issueCountry.get("nationalityId").toString());
        handler.sendEmptyMessage(STATE_PENDING);
    }

    /**
     * Stores the picked nationalityId as residenceCountry for the current row. An empty selection
     * or an unset row is skipped.
     */
    private void applyResidenceCountry() {
        if (residenceCountry == null || residenceCountry.size() <= 0
                || currentPosition == -1) {
            return;
        }
        passengerInfoList.get(currentPosition).put("residenceCountry",
                residenceCountry.get("nationalityId").toString());
        handler.sendEmptyMessage(STATE_PENDING);
    }

    /**
     * Builds the document-data query on a worker thread. There is one entry per flight, and each
     * entry lists every passenger's ticket number, cabin and hostNum for that flight. For example,
     * two passengers on two flights produce two entries of two passengers each. The reply reaches
     * the handler through addApiListener as message 0.
     */
    public void requestApiInfo() {
        // The handler hides the loading indicator when any message arrives, whether the query
        // succeeds or fails.
        showLoading();
        new Thread(new Runnable() {
            public void run() {
                ConcurrentHashMap<String, Object> params =
                        new ConcurrentHashMap<String, Object>();
                List<Map<String, Object>> apiReqList =
                        new ArrayList<Map<String, Object>>();
                // 本人vipcard号、会员id、crmid
                if (null != UserManager.getInstance()
                        .getUserInfo()) {
                    params.put("mainVipCard", UserManager.getInstance()
                            .getUserInfo().getZiYinNo());
                    params.put("mainUserId", UserManager.getInstance()
                            .getUserInfo().getUserId());
                    params.put("crmMemberId", UserManager.getInstance()
                            .getUserInfo().getmId());
                }
                for (int i = 0; i < flightList.size(); i++) {
                    Map<String, Object> apiReqMap =
                            new HashMap<String, Object>();
                    Map<String, Object> flightInfoMap =
                            flightList.get(i);
                    apiReqMap.put(
                            "carrFlightNO",
                            StringUtil.valueOf(flightInfoMap
                                    .get("carrFlightNO")));
                    apiReqMap.put("flightNO",
                            StringUtil.valueOf(flightInfoMap.get("flightNO")));
                    apiReqMap.put(
                            "flightDate",
                            StringUtil.valueOf(flightInfoMap
                                    .get("flightDate")));
                    apiReqMap.put("dst", StringUtil.valueOf(flightInfoMap.get("dst")));
                    apiReqMap.put("org", StringUtil.valueOf(flightInfoMap.get("org")));
                    apiReqMap.put("ediFlag",
                            StringUtil.valueOf(flightInfoMap.get("ediFlag")));
                    // Fixed device-type and version markers go with every flight entry.
                    apiReqMap.put("mainDeviceType", "android");
                    apiReqMap.put("version", "1");

                    List<Map<String, Object>> passengerInfos =
                            new ArrayList<Map<String, Object>>();

                    for (int j = 0; j < passengerList.size(); j++) {
                        Map<String, Object> passengerInfoMap =
                                new HashMap<String, Object>();
                        // Passenger j's segment for flight i, so every inner passenger list needs
                        // one map per flight.
                        Map<String, Object> passengerMap =
                                passengerList.get(j).get(i);

                        passengerInfoMap.put("tKTNumber", StringUtil
                                .valueOf(passengerMap.get("tKTNumber")));
                        passengerInfoMap.put("cabinType", StringUtil
                                .valueOf(passengerMap.get("cabinType")));
                        passengerInfoMap.put("hostNum", StringUtil
                                .valueOf(passengerMap.get("hostNum")));
                        passengerInfos.add(passengerInfoMap);
                    }

                    apiReqMap.put("passengerInfos", passengerInfos);
                    apiReqList.add(apiReqMap);
                }

                params.put("apiReqList", apiReqList);
                String method = "getApiQueryInfoConn";
                String service = "ACCheckIn";
                // The request is posted from the worker thread; addApiListener hands the reply to
                // the handler.
                WlRequestHelper.request(
                        service, method, addApiListener, "zh-CN",
                        params);
            }
        }).start();
    }

    /**
     * Parses the state JSON, orders the states for display, fills stateNames and then starts the
     * passenger query.
     */
    private void loadStateList(String data) {
        stateList = JsonUtils.toMapList(data);
        // For Chinese, stateList itself is sorted by the pinyin initials of name_zh. Otherwise a
        // copy is sorted by name_en, and stateList keeps the server's order.
        if ("zh".equals(TravelUtils.LanguageUtil.getLanguage())) {
            Collections.sort(stateList, new Comparator() {
                @Override
                public int compare(Object lhs, Object rhs) {
                    return compareByPinyin((Map<String, Object>) lhs, (Map<String, Object>) rhs);
                }

                // Maps each character to its pinyin through PinyinUtils and keeps only the first
                // letter, then compares the letter strings. A name whose initials spell ab sorts
                // before one spelling ac, and names with equal initials compare as equal.
                public int compareByPinyin(Map<String, Object> lhs, Map<String, Object> rhs) {
                    String part1 = lhs.get("name_zh").toString();
                    StringBuffer sb1 = new StringBuffer();
                    for (int i = 0; i < part1.length(); i++) {
                        //获取一个汉字的拼音首字母
                        String pinyin = PinyinUtils.toPinyin(part1.substring(i,
                                i + 1));
                        sb1.append(pinyin.substring(0, 1));
                    }

                    String part2 = rhs.get("name_zh").toString();
                    StringBuffer sb2 = new StringBuffer();
                    for (int i = 0; i < part2.length(); i++) {
                        //获取一个汉字的拼音首字母
                        String pinyin = PinyinUtils.toPinyin(part2.substring(i,
                                i + 1));
                        sb2.append(pinyin.substring(0, 1));
                    }
                    return sb1.toString().compareTo(sb2.toString());
                }
            });
            stateNames = ListUtils.getNames(stateList, 0);
        } else {
            List<Map<String, Object>> list = new ArrayList<Map<String, Object>>(stateList);
            Collections.sort(list, new Comparator() {

                @Override
                public int compare(Object lhs, Object rhs) {
                    return compareByEnglishName((Map<String, Object>) lhs, (Map<String, Object>) rhs);
                }

                // Plain String.compareTo on name_en, so uppercase letters sort before lowercase
                // ones.
                public int compareByEnglishName(Map<String, Object> lhs, Map<String, Object> rhs) {
                    String part1 = lhs.get("name_en").toString();
                    String part2 = rhs.get("name_en").toString();
                    return part1.compareTo(part2);
                }
            });
            stateNames = ListUtils.getNames(list, 1);
        }
        requestApiInfo();
    }

    /**
     * Looks up a state by code with a linear scan and returns its name in the current language. An
     * empty key or an unknown code gives an empty string.
     */
    private String getStateName(String key) {
        String result = "";
        if (!TextUtils.isEmpty(key)) {
            for (int i = 0; i < stateList.size(); i++) {
                Map<String, Object> map = stateList.get(i);
                if (key.equals(map.get("code").toString())) {
                    result = "zh".equals(TravelUtils.LanguageUtil.getLanguage()) ? map.get("name_zh").toString() : map.get(
                            "name_en").toString();
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Fetches the US state list on a worker thread, sending the device language tag and an empty
     * parameter map. stateListListener caches and loads the result.
     */
    private void requestStateList() {
        new Thread(new Runnable() {

            @Override
            public void run() {
                WlRequestHelper.request("ACNorthAmerica",
                        "getAmericanStatesInfo", stateListListener, TravelUtils.LanguageUtil.getLanguageTag(), new HashMap<String, Object>());
            }
        }).start();
    }

    /**
     * First copies every row's on-screen values into passengerInfoList. Then, on a worker thread,
     * it builds one list per flight result, each holding one verification map per passenger, and
     * posts them all in a single request. Flight and ticket fields come from the query result,
     * while document fields come from the edited passenger maps, so one set of edits is sent for
     * every flight.
     */
    public void verifyApiInfo() {
        // Needs a holder recorded by getView for each passenger index; saveRow reads the views
        // that the holder refers to.
        Map<Integer, PassengerAdapter.ViewHolder> holders = passengerAdapter.getViewHolders();
        for (int i = 0; i < passengerInfoList.size(); i++) {
            holders.get(i).saveRow(i);
        }
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> params = new HashMap<String, Object>();
                List<List<Map<String, Object>>> apiList =
                        new ArrayList<List<Map<String, Object>>>();
                // Entry j of every flight's apiInfoList is matched with passenger map j, so both
                // lists must share the same passenger order.
                for (int i = 0; i < apiResultList.size(); i++) {
                    List<Map<String, Object>> apiInfos =
                            new ArrayList<Map<String, Object>>();
                    Map<String, Object> apiResult = apiResultList.get(i);
                    List<Map<String, Object>> apiInfoList =
                            (List<Map<String, Object>>) apiResult.get("apiInfoList");
                    for (int j = 0; j < passengerInfoList.size(); j++) {
                        Map<String, Object> apiInfo = apiInfoList.get(j);
                        Map<String, Object> passengerInfo = passengerInfoList.get(j);
                        Map<String, Object> verifyMap = new HashMap<String, Object>();
                        verifyMap.put("org", StringUtil.valueOf(apiInfo.get("org")));
                        verifyMap.put("dst", StringUtil.valueOf(apiInfo.get("dst")));
                        verifyMap.put("airlineCode", StringUtil.valueOf(apiInfo.get("airlineCode")));
                        verifyMap.put("flightNumber", StringUtil.valueOf(apiInfo.get("flightNumber")));
                        verifyMap.put("flightDate", StringUtil.valueOf(apiInfo.get("flightDate")));
                        verifyMap.put("carrAirlineCode", StringUtil.valueOf(apiInfo.get("carrAirlineCode")));
                        verifyMap.put("carrflightNumber", StringUtil.valueOf(apiInfo.get("carrflightNumber")));
                        verifyMap.put("hostNum", StringUtil.valueOf(apiInfo.get("hostNum")));
                        verifyMap.put("cabinType", StringUtil.valueOf(apiInfo.get("cabinType")));
                        verifyMap.put("tKTNumber", StringUtil.valueOf(apiInfo.get("tKTNumber")));
                        // Server names are used only when both surname and given name are present;
                        // the middle name then comes with them.
                        if (!TextUtils.isEmpty(StringUtil.valueOf(apiInfo.get("surName")))
                                && !TextUtils.isEmpty(StringUtil.valueOf(apiInfo.get("givenName")))) {
                            verifyMap.put("surName", StringUtil.valueOf(apiInfo.get("surName")));
                            verifyMap.put("givenName", StringUtil.valueOf(apiInfo.get("givenName")));
                            verifyMap.put("middleName", StringUtil.valueOf(apiInfo.get("middleName")));
                        } else {
                            // 未返回姓名时从旅客姓名中拆分姓和名
                            String childeName = StringUtil
                                    .valueOf(passengerList.get(j).get(0).get("psrName"));
                            if (childeName.endsWith("MR")
                                    || childeName.endsWith("MS")
                                    || childeName.endsWith("GM")) {
                                childeName = childeName.substring(0, childeName.length() - 2).trim();
                            } else if (childeName.endsWith("MISS")) {
                                childeName = childeName.substring(0, childeName.length() - 4).trim();
                            } else if (childeName.endsWith("MRS")
                                    || childeName.endsWith("STU")
                                    || childeName.endsWith("CHD")
                                    || childeName.endsWith("INF")
                                    || childeName.endsWith("VIP")) {
                                childeName = childeName.substring(0, childeName.length() - 3).trim();
                            }
                            // Splits the title-stripped booked name at the slash. For example,
                            // "LI/LEI MS" gives surname LI and given name LEI, with an empty
                            // middle name.
                            String[] strArray = childeName.split("/");
                            verifyMap.put("surName", strArray[0]);
                            verifyMap.put("givenName", strArray[1]);
                            verifyMap.put("middleName", "");
                        }
                        // Dates stored without dashes are first converted with toDashedDate. Every
                        // date then goes through toRequestDate for the request format.
                        String birthDate = StringUtil.valueOf(passengerInfo.get("birthDate"));
                        if (!birthDate.contains("-")) {
                            birthDate = DateUtils.toDashedDate(birthDate);
                        }
                        verifyMap.put("birthDate", DateUtils.toRequestDate(birthDate));
                        verifyMap.put("gender", StringUtil.valueOf(passengerInfo.get("gender")));
                        verifyMap.put("docID", StringUtil.valueOf(passengerInfo.get("docID")));
                        verifyMap.put("docHolderNationality",
                                StringUtil.valueOf(passengerInfo.get("docHolderNationality")));
                        String expireDate = StringUtil.valueOf(passengerInfo.get("expireDate"));
                        if (!expireDate.contains("-")) {
                            expireDate = DateUtils.toDashedDate(expireDate);
                        }
                        verifyMap.put("expireDate", DateUtils.toRequestDate(expireDate));
                        verifyMap.put("docIssueCountry", StringUtil.valueOf(passengerInfo.get("docIssueCountry")));
                        verifyMap.put("primaryHolderInd", StringUtil.valueOf(passengerInfo.get("primaryHolderInd")));
                        verifyMap.put("residenceCountry", StringUtil.valueOf(passengerInfo.get("residenceCountry")));
                        verifyMap.put("docType", StringUtil.valueOf(passengerInfo.get("docType")));
                        verifyMap.put("transferInd", StringUtil.valueOf(passengerInfo.get("transferInd")));
                        // Address fields are sent only when americaAddressFlag is "true". The
                        // country is fixed to US and missing values are sent as empty strings.
                        if ("true".equals(americaAddressFlag)) {
                            verifyMap.put("cityName", passengerInfo.get("cityName") == null ? ""
                                    : passengerInfo.get("cityName").toString());
                            verifyMap.put("countryName", "US");
                            verifyMap.put("postalCode", passengerInfo.get("postalCode") == null ? ""
                                    : passengerInfo.get("postalCode").toString());
                            verifyMap.put("stateCode", passengerInfo.get("stateCode") == null ? ""
                                    : passengerInfo.get("stateCode").toString());
                            verifyMap.put("streetNmbr", passengerInfo.get("streetNmbr") == null ? ""
                                    : passengerInfo.get("streetNmbr").toString());
                        }
                        verifyMap.put("version", "1");
                        // apiFlag is taken from each flight's own result, while americaAddressFlag
                        // is the value read from the first result.
                        verifyMap.put("apiFlag", StringUtil.valueOf(apiResult.get("apiFlag")));
                        verifyMap.put("americaAddressFlag", americaAddressFlag);
                        apiInfos.add(verifyMap);
                    }
                    apiList.add(apiInfos);
                }
                params.put("apiList", apiList);
                WlRequestHelper.request("ACCheckIn", "doVerifyApiInfoMoreConn", verifyListener, "zh-CN", params);
            }
        }).start();
    }

    /**
     * 获取美国州列表响应监听者
     */
    private WLResponseListener stateListListener = new WLResponseListener() {

        @Override
        public void onSuccess(final WLResponse response) {
            // On the success code, the state JSON is kept in AppConstants.stateListJson for later
            // pages and then loaded. Other codes and parse errors post message 1, which shows the
            // generic failure tip.
            final JSONObject jsonObj = response.getResponseJSON();
            try {
                JSONObject resp = jsonObj.getJSONObject("resp");
                String code = resp.getString("code");
                if (AppConstants.SUCCESS_CODE.equals(code)) {
                    AppConstants.stateListJson = resp.getString("stateList");
                    loadStateList(AppConstants.stateListJson);
                } else {
                    handler.sendEmptyMessage(1);
                }
            } catch (JSONException e) {
                handler.sendEmptyMessage(1);
            }

        }

        /**
         * 失败回调方法
         */
        @Override
        public void onFailure(final WLFailResponse wlFailResponse) {
            // The handler was created with the activity on the main thread, so posting to it shows
            // the network error dialog there.
            handler.post(new Runnable() {

                @Override
                public void run() {
                    DialogUtils.showMessage(CheckinTCAddForeignInfoActivity.this, getString(R.string.tip_error_network));
                }
            });
        }

    };

    /**
     * Forwards the raw reply as message 0, or a failure as message 1; all parsing happens in the
     * handler on the main thread.
     */
    private WLResponseListener addApiListener = new WLResponseListener() {
        @Override
        public void onSuccess(final WLResponse wlResponse) {
            handler
                    .obtainMessage(0,
                            wlResponse.getResponseJSON())
                    .sendToTarget();
        }

        @Override
        public void onFailure(final WLFailResponse wlFailResponse) {
            handler.sendEmptyMessage(1);
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            hideLoading();
            switch (msg.what) {
                case 0:
                    try {
                        JSONObject resp = ((JSONObject) msg.obj).optJSONObject("resp");
                        final String code = resp.getString("code");
                        final String serverMsg = resp.getString("msg");
                        // Only the reply code 00000000 counts as success here; any other code
                        // shows the server's msg text.
                        if ("00000000".equals(code)) {
                            // apiResList holds one result per flight; an empty list shows the
                            // failure tip and adds no rows.
                            apiResultList =
                                    JsonUtils.toMapList(resp.optJSONArray("apiResList").toString());
                            if (null == apiResultList
                                    || apiResultList.size() == 0) {
                                DialogUtils.showMessage(context,
                                        resources
                                                .getString(R.string.common_failed_tip));
                                return;
                            }
                            Map<String, Object> dataMap =
                                    apiResultList.get(0);
                            // Both flags come from the first flight's result and apply to every
                            // row.
                            apiFlag = dataMap.get("apiFlag").toString();
                            americaAddressFlag = dataMap.get(
                                    "americaAddressFlag").toString();
                            JSONObject jsonData =
                                    new JSONObject(JsonUtils.toJsonString(dataMap));
                            // The rows are the first flight's apiInfoList maps, appended to
                            // passengerInfoList. Their order is both the row order and the pairing
                            // order used by verifyApiInfo.
                            passengerInfoList.addAll(JsonUtils.toMapList(jsonData
                                    .getString("apiInfoList")));
                            // Every row starts expanded; for example, three passengers give
                            // ["0","1","2"].
                            expandedPositions = new ArrayList<String>();
                            for (int i = 0; i < passengerInfoList.size(); i++) {
                                expandedPositions.add(String
                                        .valueOf(i));
                            }
                            // The redraw goes through the queue like the picker updates, so the
                            // adapter sees the complete list.
                            handler.sendEmptyMessage(STATE_PENDING);
                        } else {
                            DialogUtils.showMessage(context,
                                    serverMsg);
                        }
                    } catch (JSONException e) {
                        DialogUtils.showMessage(context,
                                resources.getString(R.string.common_failed_tip));
                    }
                    break;
                case 1:
                    DialogUtils.showMessage(context,
                            resources
                                    .getString(R.string.common_failed_tip));
                    break;
                case STATE_PENDING:
                    if (passengerAdapter != null) {
                        passengerAdapter.refresh();
                    }
                    break;
                case STATE_SUCCESS:
                    navigateToSeat();
                    break;
                case STATE_FAILED:
                    // msg.obj is the server message from verifyListener, and an empty one falls
                    // back to the generic tip. Confirming redraws the rows with their failure
                    // marks and scrolls to the top.
                    String errorMsg = StringUtil.valueOf(msg.obj);
                    DialogUtils.showMessage(context,
                            TextUtils.isEmpty(errorMsg) ? getString(R.string.common_failed_tip)
                                    : errorMsg, new DialogUtils.DialogCallback() {
                                @Override
                                public void onConfirm() {
                                    passengerAdapter.refresh();
                                    parentScrollView.smoothScrollTo(0, 0);
                                }
                            });
                    break;
                default:
                    break;
            }

        }
    };

    /**
     * API信息校验响应监听者
     */
    private WLResponseListener verifyListener = new WLResponseListener() {

        @Override
        public void onSuccess(final WLResponse response) {
            Logger.log("校验API信息：" + response.getResponseText());
            final JSONObject jsonObj = response.getResponseJSON();
            String code;
            try {
                JSONObject resp = jsonObj.getJSONObject("resp");
                code = resp.getString("code");
                // On success, the failure marks are cleared and seat selection opens via the
                // handler. Otherwise showErrors is set and expandedPositions becomes the server's
                // reList, so the listed rows are expanded and marked.
                if (AppConstants.SUCCESS_CODE.equals(code)) {
                    showErrors = false;
                    handler.sendEmptyMessage(STATE_SUCCESS);
                } else {
                    showErrors = true;
                    expandedPositions.clear();
                    expandedPositions = JsonUtils.toStringList(resp.getString("reList"));
                    handler.obtainMessage(STATE_FAILED, resp.getString("msg")).sendToTarget();
                }
            } catch (JSONException e) {
                // A reply without resp, code, reList or msg shows the generic failure tip.
                handler.sendEmptyMessage(1);
                e.printStackTrace();
            }

        }

        /**
         * 失败回调方法
         */
        @Override
        public void onFailure(final WLFailResponse wlFailResponse) {
            // A transport failure also shows the generic tip and logs the response text.
            handler.sendEmptyMessage(1);
            Logger.log("校验API信息失败：" + wlFailResponse.getResponseText());
        }

    };

    /**
     * Draws one collapsible row per passenger map and wires every field's editor. Each bind also
     * records the row's ViewHolder, so that verifyApiInfo can save every row before sending.
     */
    class PassengerAdapter extends BaseAdapter {
        /**
         * Holder most recently bound at each position.
         */
        private Map<Integer, ViewHolder> viewHolders = new HashMap<Integer, ViewHolder>();

        @Override
        public int getCount() {
            // Zero rows until the query reply fills passengerInfoList.
            return passengerInfoList != null ? passengerInfoList.size() : 0;
        }

        @Override
        public Object getItem(int arg0) {
            return passengerInfoList != null ? passengerInfoList
                    .get(arg0) : null;
        }

        @Override
        public long getItemId(int arg0) {
            return arg0;
        }

        public Map<Integer, ViewHolder> getViewHolders() {
            return viewHolders;
        }

        /**
         * Builds or reuses the row views. On every bind it then sets this position's focus and
         * click listeners and fills the fields from the passenger map, writing defaults back into
         * the map where values are missing.
         */
        @Override
        public View getView(final int position, View convertView,
                            ViewGroup arg2) {
            ViewHolder holder;
            // Views are looked up once per new row and kept in a holder stored as the view's tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView =
                        View.inflate(context,
                                R.layout.layout_item_checkin_foreign_list,
                                null);

                holder.nameLayout =
                        (LinearLayout) convertView.findViewById(R.id.item_name);
                holder.addressLayout =
                        (LinearLayout) convertView.findViewById(R.id.ll_item_address);
                holder.givenNameEdit =
                        (EditText) convertView.findViewById(R.id.tv_given_name);
                holder.middleNameEdit =
                        (EditText) convertView.findViewById(R.id.tv_middle_name);
                holder.surNameEdit =
                        (EditText) convertView.findViewById(R.id.tv_sur_name);
                holder.nameText =
                        (TextView) convertView
                                .findViewById(R.id.item_foreigner_name);
                holder.genderText =
                        (TextView) convertView.findViewById(R.id.item_foreign_sex);
                holder.birthDateText =
                        (TextView) convertView.findViewById(R.id.item_foreign_birth);
                holder.nationalityText =
                        (TextView) convertView
                                .findViewById(R.id.item_foreign_nation);
                holder.credentialIdText =
                        (TextView) convertView
                                .findViewById(R.id.item_foreigh_credential);
                holder.issueCountryText =
                        (TextView) convertView
                                .findViewById(R.id.item_foreigh_credential_issue);
                holder.expireDateText =
                        (TextView) convertView
                                .findViewById(R.id.item_foreign_credential_validdate);
                holder.residenceText =
                        (TextView) convertView
                                .findViewById(R.id.item_foreign_live_country);
                holder.credentialTypeText =
                        (TextView) convertView
                                .findViewById(R.id.item_foreign_credential_type);
                holder.contentLayout =
                        (LinearLayout) convertView
                                .findViewById(R.id.item_checkin_foreign_content);
                holder.expandIcon =
                        (ImageView) convertView
                                .findViewById(R.id.item_foreign_info_open_close);
                holder.headLayout =
                        (RelativeLayout) convertView
                                .findViewById(R.id.item_foreign_head);
                holder.transferIndText =
                        (TextView) convertView
                                .findViewById(R.id.item_foreign_transfer_ind);
                holder.primaryHolderText = (TextView) convertView
                        .findViewById(R.id.item_foreign_primary_holder_ind);
                holder.failedView =
                        convertView.findViewById(R.id.tv_check_in_check_failed);
                holder.countryNameText =
                        (TextView) convertView.findViewById(R.id.tv_countryName);
                holder.stateCodeText =
                        (TextView) convertView.findViewById(R.id.tv_stateCode);
                holder.cityEdit =
                        (EditText) convertView.findViewById(R.id.et_cityName);
                holder.streetEdit =
                        (EditText) convertView.findViewById(R.id.et_streetNmbr);
                holder.postalEdit = (EditText) convertView.findViewById(R.id.et_postalCode);

                // nameMissing is decided only when the holder is created: a passenger without a
                // given name or surname keeps editable name fields.
                if (passengerInfoList != null && passengerInfoList.size() > 0) {
                    final Map<String, Object> item =
                            passengerInfoList.get(position);
                    if (TextUtils.isEmpty(StringUtil.valueOf(item.get("givenName")))
                            || TextUtils.isEmpty(StringUtil.valueOf(item.get("surName")))) {
                        holder.nameMissing = true;
                    }
                }

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            viewHolders.put(position, holder);
            // The failure mark appears only after a failed verification, and only for positions
            // listed in expandedPositions.
            if (showErrors && expandedPositions.contains(String.valueOf(position))) {
                holder.failedView.setVisibility(View.VISIBLE);
            } else {
                holder.failedView.setVisibility(View.GONE);
            }

            // New listeners on every bind keep the saved position in step with the row that the
            // recycled views now show.
            holder.surNameEdit.setOnFocusChangeListener(holder.new FocusChangeListener(position));
            holder.middleNameEdit.setOnFocusChangeListener(holder.new FocusChangeListener(position));
            holder.givenNameEdit.setOnFocusChangeListener(holder.new FocusChangeListener(position));
            holder.cityEdit.setOnFocusChangeListener(holder.new FocusChangeListener(position));
            holder.postalEdit.setOnFocusChangeListener(holder.new FocusChangeListener(position));
            holder.streetEdit.setOnFocusChangeListener(holder.new FocusChangeListener(position));
            // The document-number field also logs an event when its focus changes.
            holder.credentialIdText.setOnFocusChangeListener(holder.new FocusChangeListener(position, true));

            holder.headLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the header makes this the current row and toggles its position
                    // string in expandedPositions.
                    currentPosition = position;
                    if (expandedPositions.contains(String.valueOf(position))) {
                        expandedPositions.remove(String.valueOf(position));
                    } else {
                        expandedPositions.add(String.valueOf(position));
                    }
                    handler.sendEmptyMessage(STATE_PENDING);
                }
            });

            if (passengerInfoList != null && passengerInfoList.size() > 0) {
                final Map<String, Object> item =
                        passengerInfoList.get(position);
                // When both name parts are empty, the name comes from the booked psrName: the
                // title is stripped and the two slash-separated parts are joined. For example,
                // "WANG/FANG MS" shows WANGFANG, and the name editors are hidden.
                if (TextUtils.isEmpty(StringUtil.valueOf(item.get("surName")))
                        && TextUtils.isEmpty(StringUtil.valueOf(item.get("givenName")))) {
                    String childeName =
                            StringUtil
                                    .valueOf(passengerList.get(position).get(0)
                                            .get("psrName"));
                    // Without a booked name the row cannot be completed, so confirming the message
                    // closes the page.
                    if (TextUtils.isEmpty(childeName)) {
                        DialogUtils.showMessage(context,
                                resources.getString(R.string.string_checkin_detr_not),
                                new DialogUtils.DialogCallback() {

                                    @Override
                                    public void onConfirm() {
                                        finish();
                                    }
                                });
                    } else {
                        if (childeName.endsWith("MR")
                                || childeName.endsWith("MS")
                                || childeName.endsWith("GM")) {
                            childeName = childeName.substring(0, childeName.length() - 2).trim();
                        } else if (childeName
                                .endsWith("MISS")) {
                            childeName = childeName.substring(0, childeName.length() - 4).trim();
                        } else if (childeName
                                .endsWith("MRS")
                                || childeName
                                .endsWith("STU")
                                || childeName
                                .endsWith("CHD")
                                || childeName
                                .endsWith("INF")
                                || childeName
                                .endsWith("VIP")) {
                            childeName = childeName.substring(0, childeName.length() - 3).trim();
                        }
                        String[] strArray = childeName.split("/");
                        String disposeChilde =
                                strArray[0] + strArray[1];
                        holder.nameText.setText(disposeChilde);
                        holder.nameLayout.setVisibility(View.GONE);
                    }
                } else {
                    // Rows created with a missing name keep editable name fields, filled from the
                    // map. Other rows hide them and show only the joined name.
                    if (holder.nameMissing) {
                        holder.givenNameEdit.setText(StringUtil.valueOf(item.get("givenName")));
                        holder.middleNameEdit.setText(StringUtil.valueOf(item.get("middleName")));
                        holder.surNameEdit.setText(StringUtil.valueOf(item.get("surName")));
                    } else {
                        holder.nameLayout.setVisibility(View.GONE);
                    }
                    holder.nameText.setText(StringUtil
                            .valueOf(item.get("surName"))
                            + StringUtil
                            .valueOf(item.get("middleName"))
                            + StringUtil
                            .valueOf(item.get("givenName")));
                }

                // A stored M shows label 0, any other non-empty code shows label 1, and an empty
                // code shows nothing.
                String gender =
                        !TextUtils.isEmpty(StringUtil.valueOf(item.get("gender"))) ?
                                ("M".equals(StringUtil.valueOf(item.get("gender"))) ? sexTypeNames[0] : sexTypeNames[1])
                                : "";
                holder.genderText.setText(gender);

                // Dates stored without dashes are shown in dashed form via toDashedDate.
                String tempDate = StringUtil.valueOf(item.get("birthDate"));
                if (!tempDate.contains("-")) {
                    tempDate = DateUtils.toDashedDate(tempDate);
                }
                holder.birthDateText.setText(tempDate);

                // Replaces the shared date picker on each bind.
                datePicker = new DatePickerDialog2(CheckinTCAddForeignInfoActivity.this, DateUtils.forPattern("yyyy年MM月dd日"));
                // Nationality, issuing country and residence are looked up by their stored codes.
                // When no nationality name is found, the row falls back to CN and that code is
                // written into the map.
                holderNationality =
                        AirportManager
                                .getInstance(context)
                                .getNationality(StringUtil
                                        .valueOf(item.get("docHolderNationality")));
                if (holderNationality.get("nationality") == null) {
                    passengerInfoList.get(position).put("docHolderNationality", "CN");
                    holderNationality =
                            AirportManager
                                    .getInstance(context)
                                    .getNationality("CN");
                    holder.nationalityText.setText(StringUtil.valueOf(holderNationality
                            .get("nationality")));
                } else {
                    holder.nationalityText.setText(StringUtil.valueOf(holderNationality
                            .get("nationality")));
                }

                holder.credentialIdText.setText(StringUtil.valueOf(item.get("docID")));
                issueCountry =
                        AirportManager
                                .getInstance(context)
                                .getNationality(StringUtil
                                        .valueOf(item.get("docIssueCountry")));
                if (issueCountry.get("nationality") == null) {
                    passengerInfoList.get(position).put("docIssueCountry", "CN");
                    issueCountry =
                            AirportManager
                                    .getInstance(context)
                                    .getNationality("CN");
                    holder.issueCountryText.setText(StringUtil.valueOf(issueCountry
                            .get("nationality")));
                } else {
                    holder.issueCountryText.setText(StringUtil.valueOf(issueCountry
                            .get("nationality")));
                }
                String expireDate = StringUtil.valueOf(item.get("expireDate"));
                if (!expireDate.contains("-")) {
                    expireDate = DateUtils.toDashedDate(expireDate);
                }
                holder.expireDateText.setText(expireDate);

                // Expanded rows show their details with the up arrow; collapsed rows hide them and
                // show the down arrow.
                if (expandedPositions.contains(String.valueOf(position))) {
                    holder.contentLayout.setVisibility(View.VISIBLE);
                    holder.expandIcon.setBackground(getResources().getDrawable(
                            R.drawable.up_arrow));
                } else {
                    holder.contentLayout.setVisibility(View.GONE);
                    holder.expandIcon.setBackground(getResources().getDrawable(
                            R.drawable.down_arrow));
                }

                residenceCountry =
                        AirportManager
                                .getInstance(context)
                                .getNationality(StringUtil
                                        .valueOf(item.get("residenceCountry")));
                if (residenceCountry.get("nationality") == null) {
                    passengerInfoList.get(position).put("residenceCountry", "CN");
                    residenceCountry =
                            AirportManager
                                    .getInstance(context)
                                    .getNationality("CN");
                    holder.residenceText.setText(StringUtil.valueOf(residenceCountry
                            .get("nationality")));
                } else {
                    holder.residenceText.setText(StringUtil.valueOf(residenceCountry
                            .get("nationality")));
                }
                // docType holds a credentialId, which is shown as its name from credentialTypes.
                String credentialType =
                        ListUtils.getCredentialName(credentialTypes,
                                StringUtil.valueOf(item.get("docType")));
                holder.credentialTypeText.setText(credentialType);

                String transferIndTemp;
                // An empty transfer flag is stored as N, so every drawn row leaves a Y/N value for
                // verification.
                if (TextUtils.isEmpty(StringUtil.valueOf(item.get("transferInd"))) || "N".equals(StringUtil.valueOf(item.get("transferInd")))) {
                    passengerInfoList.get(position).put("transferInd", "N");
                    transferIndTemp = resources.getString(R.string.not);
                } else {
                    transferIndTemp = resources.getString(R.string.whether);
                }
                holder.transferIndText.setText(transferIndTemp);
                String primaryHolderIndTemp;
                // Same default to N for the primary-holder flag.
                if (TextUtils.isEmpty(StringUtil.valueOf(item.get("primaryHolderInd"))) || "N".equals(StringUtil.valueOf(item.get("primaryHolderInd")))) {
                    passengerInfoList.get(position).put("primaryHolderInd", "N");
                    primaryHolderIndTemp = resources.getString(R.string.not);
                } else {
                    primaryHolderIndTemp = resources.getString(R.string.whether);
                }
                // US address fields are filled only from values present in the map, and the
                // country label follows the app language. Without the flag the whole address block
                // is hidden, which also stops saveRow from writing the address.
                if ("true".equals(americaAddressFlag)) {
                    Object stateCode = item.get("stateCode");
                    if (stateCode != null) {
                        holder.stateCodeText.setText(getStateName(stateCode.toString()));
                    }
                    Object cityName = item.get("cityName");
                    if (cityName != null) {
                        holder.cityEdit.setText(cityName.toString());
                    }
                    Object postalCode = item.get("postalCode");
                    if (postalCode != null) {
                        holder.postalEdit.setText(postalCode.toString());
                    }
                    Object streetNmbr = item.get("streetNmbr");
                    if (streetNmbr != null) {
                        holder.streetEdit.setText(streetNmbr.toString());
                    }

                    if ("zh".equals(TravelUtils.LanguageUtil.getLanguage())) {
                        holder.countryNameText.setText("美国");
                    } else {
                        holder.countryNameText.setText("United States");
                    }
                } else {
                    holder.addressLayout.setVisibility(View.GONE);
                }
                holder.primaryHolderText.setText(primaryHolderIndTemp);
                // Final copies let the click listeners below reach this bind's views.
                final TextView expireDateText = holder.expireDateText;
                final TextView birthDateText = holder.birthDateText;
                final TextView credentialIdText = holder.credentialIdText;
                final TextView birthDateTextCopy = holder.birthDateText;
                final TextView credentialTypeText =
                        holder.credentialTypeText;
                final TextView genderText = holder.genderText;
                final TextView transferIndText = holder.transferIndText;
                final TextView primaryHolderText = holder.primaryHolderText;
                final EditText givenNameEdit = holder.givenNameEdit;
                final EditText surNameEdit = holder.surNameEdit;
                final EditText middleNameEdit = holder.middleNameEdit;
                final LinearLayout nameLayout = holder.nameLayout;
                final ViewHolder holderRef = holder;
                // Most pickers first make this the current row and save its visible values, so the
                // picked value lands on top of the latest edits.
                holder.nationalityText.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        currentPosition = position;
                        holderRef.saveRow(position);
                        Intent intent =
                                new Intent(context, SelectNationActivity.class);
                        intent.putExtra("title",
                                getString(R.string.title_select_national));
                        startActivityForResult(intent, REQUEST_HOLDER_NATIONALITY);
                    }
                });
                holder.expireDateText.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        currentPosition = position;
                        // Shows the picker on the expiry field and saves the row once a date is
                        // picked.
                        datePicker.show(expireDateText);
                        datePicker
                                .setOnDateSelectListener(new DatePickerDialog2.DateSelectListener() {

                                    @Override
                                    public void onDateSelected(String value) {
                                        holderRef.saveRow(position);
                                    }
                                });
                    }
                });
                holder.issueCountryText.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventTracker.onEvent(context, "209009");
                        currentPosition = position;
                        holderRef.saveRow(position);
                        Intent intent =
                                new Intent(context, SelectNationActivity.class);
                        startActivityForResult(intent,
                                REQUEST_ISSUE_COUNTRY);
                    }
                });
                holder.residenceText.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        currentPosition = position;
                        holderRef.saveRow(position);
                        Intent intent =
                                new Intent(context, SelectNationActivity.class);
                        startActivityForResult(intent,
                                REQUEST_RESIDENCE_COUNTRY);
                    }
                });

                // Flight date of this row, used to check a picked birth date.
                String flightDate = StringUtil.valueOf(item.get("flightDate"));
                holder.birthDateText.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        currentPosition = position;
                        holderRef.saveRow(position);
                        datePicker.show(birthDateTextCopy);
                        datePicker.setOnDateSelectListener(new DatePickerDialog2.DateSelectListener() {
                            @Override
                            public void onDateSelected(String value) {
                                // Converts the picked value from the picker format to the
                                // flight-date format before comparing. When isBefore(flightDate,
                                // value) holds, a warning is shown; the row is saved either way.
                                value = DateUtils.convert(value, DateUtils.PICKER_FORMAT, DateUtils.FLIGHT_DATE_FORMAT);
                                if (DateUtils.isBefore(flightDate, value)) {
                                    DialogUtils.showMessage(context, getString(R.string.string_checkin_confirmation_information));
                                }
                                holderRef.saveRow(position);
                            }
                        });
                    }
                });
                // 为性别添加事件监听
                holder.genderText
                        .setOnClickListener(new OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // The gender pick then arrives in onPickerSelected under
                                // REQUEST_GENDER.
                                currentPosition = position;
                                holderRef.saveRow(position);
                                // 初始化性别选择控件
                                showOptionDialog(
                                        genderText,
                                        resources.getString(R.string.tv_please_select_sex),
                                        Arrays.asList(sexTypeNames), REQUEST_GENDER);
                            }
                        });

                holder.transferIndText
                        .setOnClickListener(new OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                currentPosition = position;
                                holderRef.saveRow(position);
                                // Both yes/no pickers share yesNoOptions and differ only in title
                                // and request code.
                                showOptionDialog(
                                        transferIndText,
                                        resources
                                                .getString(R.string.please_select_transfer_ind),
                                        Arrays.asList(yesNoOptions),
                                        REQUEST_TRANSFER_IND);
                            }
                        });
                holder.primaryHolderText
                        .setOnClickListener(new OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                currentPosition = position;
                                holderRef.saveRow(position);
                                EventTracker.onEvent(context, "209009");
                                showOptionDialog(
                                        primaryHolderText,
                                        resources
                                                .getString(R.string.please_select_primary_holder_ind),
                                        Arrays.asList(yesNoOptions),
                                        REQUEST_PRIMARY_HOLDER_IND);
                            }
                        });
                holder.credentialTypeText
                        .setOnClickListener(new OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                EventTracker.onEvent(context, "209009");
                                currentPosition = position;
                                holderRef.saveRow(position);
                                // Credential labels come from credentialTypeNames, built in
                                // initView.
                                showOptionDialog(
                                        credentialTypeText,
                                        resources
                                                .getString(R.string.tv_please_select_credentialtype),
                                        credentialTypeNames,
                                        REQUEST_CREDENTIAL_TYPE);
                            }
                        });
                holder.stateCodeText.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        currentPosition = position;
                        holderRef.saveRow(position);
                        // State labels are stateNames in their sorted order.
                        showOptionDialog(credentialTypeText, getString(R.string.tip_select_state), stateNames, REQUEST_STATE_CODE);
                    }
                });
            }

            return convertView;
        }

        /**
         * Redraws the visible rows from passengerInfoList.
         */
        public void refresh() {
            notifyDataSetChanged();
        }

        /**
         * Views of one row plus the nameMissing flag; saveRow copies the row's visible values into
         * its passenger map.
         */
        public class ViewHolder {
            LinearLayout nameLayout;
            LinearLayout addressLayout;
            EditText givenNameEdit;
            EditText middleNameEdit;
            EditText surNameEdit;
            TextView nameText;
            TextView genderText;
            TextView birthDateText;
            TextView nationalityText;
            TextView credentialIdText;
            TextView issueCountryText;
            TextView expireDateText;
            TextView credentialTypeText;
            TextView residenceText;
            TextView transferIndText;
            TextView primaryHolderText;
            LinearLayout contentLayout;
            RelativeLayout headLayout;
            ImageView expandIcon;
            TextView countryNameText;
            TextView stateCodeText;
            EditText cityEdit;
            EditText streetEdit;
            EditText postalEdit;
            View failedView;
            boolean nameMissing;

            /**
             * Writes the name only while the name editors are visible and the address only while
             * the address block is visible, so hidden fields never overwrite stored values. The
             * gender label is mapped back to M or F, and anything else is stored as empty. Text is
             * stored as the CharSequence the views return, and readers convert it with
             * StringUtil.valueOf.
             */
            private void saveRow(int position) {
                Map<String, Object> item = passengerInfoList.get(position);
                if (nameLayout.getVisibility() == View.VISIBLE) {
                    item.put("givenName", givenNameEdit.getText());
                    item.put("middleName", middleNameEdit.getText());
                    item.put("surName", surNameEdit.getText());
                }
                String tempGenderText = genderText.getText().toString();
                if (!TextUtils.isEmpty(tempGenderText)) {
                    if (sexTypeNames[0].equals(tempGenderText)) {
                        item.put("gender", "M");
                    } else if (sexTypeNames[1].equals(tempGenderText)) {
                        item.put("gender", "F");
                    } else {
                        item.put("gender", "");
                    }
                } else {
                    item.put("gender", "");
                }
                item.put("birthDate", birthDateText.getText());
                item.put("docID", credentialIdText.getText());
                item.put("expireDate", expireDateText.getText());
                if (addressLayout.getVisibility() == View.VISIBLE) {
                    item.put("cityName", cityEdit.getText());
                    item.put("postalCode", postalEdit.getText());
                    item.put("streetNmbr", streetEdit.getText());
                }
            }

            /**
             * Saves the row whenever one of its fields loses focus, so typed text reaches
             * passengerInfoList without a button press.
             */
            class FocusChangeListener implements OnFocusChangeListener {
                private int position;
                private boolean trackFocus;

                FocusChangeListener(int position) {
                    this.position = position;
                    trackFocus = false;
                }

                /**
                 * The two-argument form can turn on event logging for the field.
                 */
                FocusChangeListener(int position, boolean trackFocus) {
                    this.position = position;
                    this.trackFocus = trackFocus;
                }

                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        saveRow(position);
                    }
                    // Logging fires both on gaining and on losing focus.
                    if (trackFocus) {
                        EventTracker.onEvent(context, "209009");
                    }
                }
            }
        }
    }

    /**
     * Passes the original flight and passenger lists unchanged to seat selection. This page stays
     * open underneath.
     */
    private void navigateToSeat() {
        Intent intent = new Intent(context, CheckinTcSeatActivity.class);
        intent.putExtra("flightList", (Serializable) flightList);
        intent.putExtra("passangerList", (Serializable) passengerList);
        startActivity(intent);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initOther() {
        // Sets the page name field inherited from BaseActivity.
        pageName = "国际值机补全个人信息";
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key press to the instrumentation before normal handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // These lifecycle overrides surround their super calls with instrumentation begin and end
        // hooks.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        // Start and stop also notify the instrumentation's application state monitor.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

}
