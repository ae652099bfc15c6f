/*
 * Runs the form screen for adding a redemption transferee: it collects names, card, credential,
 * nationality, birthday and phone, checks them, and posts them to the "ACMileage" server adapter.
 * The init hooks fill parallel option arrays (sex, credential type, card level) and bind the
 * views. Picker and chooser results only store an index or a map. submitAddTransferee later reads
 * those indices and maps to build the request. Server replies arrive on a worker thread and go
 * through the Handler, which shows the result and closes the screen on success.
 */
package com.neu.airchina.memberservice.transferee;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.activity.SelectNationActivity;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.MaskTransformation;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.ValidateUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.database.AirportManager;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.travel.LanguageUtil;
import com.neu.airchina.ui.dialog.DatePickerDialog2;
import com.neu.airchina.ui.dialog.PickerDialog;
import com.neu.airchina.wallet.UserInformationActivity;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements PickerDialog.OnPickerSelectListener, so every picker opened by showPickerDialog
 * reports its choice to onPickerSelected on this activity.
 */
@NBSInstrumented
public class AddTransfereeActivity extends BaseActivity implements PickerDialog.OnPickerSelectListener {
    public NBSTraceUnit _nbs_trace;
    private EditText etEnFirstName;
    private EditText etEnLastName;
    private EditText etZhFirstName;
    private EditText etZhLastName;
    private EditText etMainCard;
    private EditText etCardLevel;
    private EditText etBirthday;
    private TextView tvConfirm;
    private EditText etSex;
    private EditText etNationality;
    private EditText etCardType;
    private EditText etCardNumber;
    private EditText etSpecialFirstName;
    private EditText etSpecialLastName;
    private TextView tvUserInfo;

    /**
     * Picker request codes, handed to each PickerDialog and returned as resultCode; they must stay
     * distinct so onPickerSelected can tell which field was picked.
     */
    private static final int PICK_SEX = 3002;
    private static final int PICK_CREDENTIAL = 3001;
    private static final int PICK_CARD_LEVEL = 3003;

    /**
     * Parallel to genderCodes: sexIndex indexes both, so the order of the R.array.sex entries must
     * match {"M", "F"}, or the shown sex and the sent gender code will differ.
     */
    private String[] sexOptions;//性别
    /**
     * credentialTypes (labels) and credentialIds (codes sent to the server) are filled together in
     * initListener, so one index picks a matching pair; index 0 gets the special ID-card handling
     * elsewhere.
     */
    private List<String> credentialTypes;
    private List<String> credentialIds;
    private String[] genderCodes = new String[]{"M", "F"};

    //卡等级选项
    private String[] cardLevelNames;
    /**
     * Same length and order as cardLevelNames: cardLevelIndex picks the shown description in
     * non-English mode, but submitAddTransferee always sends cardLevelNames at that index.
     */
    private String[] cardLevelDescs;

    //保存选中的性别/证件类型/国籍/卡等级的下标
    private int sexIndex = 0;
    /**
     * Holds "nationality" (display text) and "nationalityId" (code sent as "nationality"); it is
     * seeded with the default nation and replaced wholesale by the REQUEST_NATIONALITY result.
     */
    private Map<String, Object> nationalityMap = new HashMap<>();
    /**
     * 0 selects the first credential type: birthday is then auto-filled from the number, the
     * number must pass isValidIdCard, and the issuing country and validity rows stay hidden.
     */
    private int credentialIndex = 0;
    private int cardLevelIndex = 0;

    //证件签发地点
    private EditText etCardCountry;
    private EditText etCardTime;
    /**
     * Two request codes for the same SelectNationActivity: REQUEST_COUNTRY fills the issuing
     * country, REQUEST_NATIONALITY fills the transferee's nationality.
     */
    private static final int REQUEST_COUNTRY = 111;
    private static final int REQUEST_NATIONALITY = 8008;
    /**
     * Set only by the REQUEST_COUNTRY result; its "nationalityId" is sent as passportCountry when
     * credentialIndex is not 0.
     */
    private Map<String, Object> selectedNationMap;
    private EditText etPhone;

    Resources resources;

    /**
     * Moves server results back to the UI thread, because the response listeners are driven by
     * requests started on background threads.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 10010 is sent only on a success code. It returns RESULT_OK to the caller and
            // finishes. Every other what value is handled as an error toast.
            if (msg.what == 10010) {
                ToastUtil.show(context, resources.getString(R.string.add_award_success));
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
                EventTracker.trackEvent(context, "A04110101B");
            } else {
                // msg.obj is null for messages sent with sendEmptyMessage, so those fall back to
                // the generic server-busy text.
                String tip = (String) msg.obj;
                if (TextUtils.isEmpty(tip)) {
                    ToastUtil.show(AddTransfereeActivity.this, resources.getString(R.string.tip_error_server_busy));
                } else {
                    ToastUtil.show(AddTransfereeActivity.this, tip);
                }
            }
            // Runs on both paths, so the loading view shown by submitAddTransferee is always
            // dismissed once a reply or failure arrives.
            hideLoading();
        }
    };

    //添加兑奖受让人信息返回
    private WLResponseListener addResponseListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse wlResponse) {
            JSONObject jo = wlResponse.getResponseJSON();
            // There are two levels of success. The transport statusCode must be "200", then
            // resp.code must equal AppConstants.CODE_SUCCESS. Anything else becomes message 10088.
            if ("200".equals(jo.optString("statusCode"))) {
                JSONObject response = jo.optJSONObject("resp");
                if (response.optString("code").equals(AppConstants.CODE_SUCCESS)) {
                    handler.sendEmptyMessage(10010);
                } else {
                    // The server's msg text becomes the toast. If it is empty, the handler shows
                    // the server-busy string instead.
                    String tip = response.optString("msg");
                    Message message = handler.obtainMessage();
                    message.what = 10088;
                    message.obj = tip;
                    message.sendToTarget();
                }
            } else {
                // A non-200 status carries no text, so the user sees the generic server-busy
                // message.
                handler.sendEmptyMessage(10088);
            }
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            // Network failures get their own message text instead of the server-busy fallback.
            String tip = getResources().getString(R.string.tip_error_network);
            Message message = handler.obtainMessage();
            message.what = 10088;
            message.obj = tip;
            message.sendToTarget();
        }
    };

    //获取会员卡等级
    private WLResponseListener levelResponseListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse wlResponse) {
            JSONObject jo = wlResponse.getResponseJSON();
            try {
                // Rebuilds both level arrays from resp.infos, one entry per item. ruleName goes
                // into cardLevelNames and ruleDesc into cardLevelDescs at the same index.
                if ("200".equals(jo.getString("statusCode"))) {
                    JSONObject resp = jo.getJSONObject("resp");
                    JSONArray ja = resp.getJSONArray("infos");
                    int length = ja.length();
                    cardLevelNames = new String[length];
                    cardLevelDescs = new String[length];
                    for (int i = 0; i < length; i++) {
                        JSONObject item = ja.getJSONObject(i);
                        cardLevelNames[i] = item.getString("ruleName");
                        cardLevelDescs[i] = item.getString("ruleDesc");
                    }
                } else {
                    // Built-in five-level list used when the status is not "200"; names and
                    // descriptions are kept in the same order so one index covers both.
                    cardLevelNames = new String[]{"Lifetime Platinum", "Platinum", "Gold", "Silver", "Normal"};
                    cardLevelDescs = new String[]{"终身白金卡会员", "白金卡会员", "金卡会员", "银卡会员", "普通会员"};
                }
            } catch (JSONException e) {
                // A missing key or wrong type stops the parse here. The arrays keep whatever was
                // assigned before the exception.
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            // Same five-level fallback as the non-200 branch, so the card level picker still has
            // entries after a network failure.
            cardLevelNames = new String[]{"Lifetime Platinum", "Platinum", "Gold", "Silver", "Normal"};
            cardLevelDescs = new String[]{"终身白金卡会员", "白金卡会员", "金卡会员", "银卡会员", "普通会员"};
        }
    };

    @Override
    protected void initView() {
        // Caches resources here, because initListener and the handler read this field instead of
        // calling getResources() again.
        resources = getResources();
        View actionbarView = actionBar.getCustomView();
        TextView tvTitle = (TextView) actionbarView.findViewById(R.id.tv_actionbar_title);
        LinearLayout leftLayout = (LinearLayout) actionbarView.findViewById(R.id.layout_actionbar_left);
        leftLayout.setVisibility(View.VISIBLE);
        tvTitle.setText(resources.getString(R.string.add_award_transferee));
        leftLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void initListener() {
        // The layout is inflated here, before any findViewById, and this method reads resources
        // set in initView.
        setContentView(R.layout.item_add_transferee);
        tcPageName = "04100101";
        sexOptions = resources.getStringArray(R.array.sex);
        // Copies each credential row into the two parallel lists. A row without "credentialType"
        // or "credentialId" would throw on toString().
        List<Map<String, Object>> data = AirportManager.getInstance(context).queryCredentialTypes("A");
        int length = data.size();
        credentialTypes = new ArrayList<>();
        credentialIds = new ArrayList<>();

        for (int i = 0; i < length; i++) {
            credentialTypes.add((data.get(i)).get("credentialType").toString());
            credentialIds.add((data.get(i)).get("credentialId").toString());
        }
        etEnFirstName = (EditText) findViewById(R.id.et_transferee_en_firstname);
        etEnLastName = (EditText) findViewById(R.id.et_transferee_en_lastname);

        //过滤信息
        etEnFirstName.setTransformationMethod(new MaskTransformation(true));
        etEnLastName.setTransformationMethod(new MaskTransformation(true));

        etZhFirstName = (EditText) findViewById(R.id.et_transferee_zh_firstname);
        etZhLastName = (EditText) findViewById(R.id.et_transferee_zh_lastname);

        etSpecialFirstName = (EditText) findViewById(R.id.et_transferee_gt_firstname);
        etSpecialLastName = (EditText) findViewById(R.id.et_transferee_gt_lastname);

        etMainCard = (EditText) findViewById(R.id.et_transferee_maincard);
        etCardLevel = (EditText) findViewById(R.id.et_transferee_cardlevel);
        etSex = (EditText) findViewById(R.id.et_transferee_sex);
        etBirthday = (EditText) findViewById(R.id.et_transferee_birthday);
        etNationality = (EditText) findViewById(R.id.et_transferee_national);
        etCardType = (EditText) findViewById(R.id.et_transferee_cardtype);
        etCardNumber = (EditText) findViewById(R.id.et_transferee_cardnumber);
        tvConfirm = (TextView) findViewById(R.id.tv_add_confirm_transferee);

        tvUserInfo = (TextView) findViewById(R.id.tv_user_information);
        tvUserInfo.setText(resources.getString(R.string.string_user_info) + " >>");
        etCardCountry = (EditText) findViewById(R.id.et_transferee_card_country);
        etCardTime = (EditText) findViewById(R.id.et_transferee_card_time);
        etPhone = (EditText) findViewById(R.id.et_transferee_phone_num);
        etSex.setHint(getString(R.string.mileage_tv_please_select_sex));
        // The issuing country and validity rows start hidden, matching the default credentialIndex
        // of 0; onPickerSelected toggles them later.
        findViewById(R.id.rl_add_tran_card_time).setVisibility(View.GONE);
        findViewById(R.id.rl_add_tran_card_country).setVisibility(View.GONE);

        // With no credential types, setup stops here. Default texts, the level request and focus
        // tracking are then never set up, and cardLevelNames stays null, so submitAddTransferee
        // returns without sending.
        if (credentialTypes == null || credentialTypes.size() <= credentialIndex) {
            return;
        }
        String credType = credentialTypes.get(credentialIndex);
        etCardType.setText(credType);

        String sex = sexOptions[sexIndex];
        etSex.setText(sex);

        // Default nationality: a display string from resources paired with the code "CN". This is
        // what gets sent if the user never opens the nationality chooser.
        nationalityMap.put("nationality", getString(R.string.tv_default_nation));
        nationalityMap.put("nationalityId", "CN");
        showDefaultNation();


        // Starts the async level fetch; until its callback assigns cardLevelNames, the level
        // picker does nothing and submit silently returns.
        loadMemberLevels();
        setFocusListeners();
    }

    /**
     * Sends a tracking event each time one of these fields loses focus; each field has its own
     * event id and nothing else is changed.
     */
    private void setFocusListeners() {
        etEnFirstName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    EventTracker.trackEvent(context, "A041101010104");
                }
            }
        });
        etEnLastName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    EventTracker.trackEvent(context, "A041101010105");
                }
            }
        });
        etZhFirstName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    EventTracker.trackEvent(context, "A041101010106");
                }
            }
        });
        etZhLastName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    EventTracker.trackEvent(context, "A041101010107");
                }
            }
        });
        etCardNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    EventTracker.trackEvent(context, "A041101010110");
                }
            }
        });
        etMainCard.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    EventTracker.trackEvent(context, "A041101010114");
                }
            }
        });
    }

    private void showDefaultNation() {
        // Expects a "nationality" entry whenever the map is non-empty; a map without that key
        // would throw here.
        if (nationalityMap != null && nationalityMap.size() > 0) {
            etNationality.setText(nationalityMap.get("nationality").toString());
        }
    }

    @Override
    protected void initData() {

        findViewById(R.id.iv_edit_tran_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                DialogUtils.showMessageDialog(context, getString(R.string.string_mileage_book_rules));
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        tvUserInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                EventTracker.trackEvent(context, "A041101010103");
                Intent intent = new Intent(AddTransfereeActivity.this, UserInformationActivity.class);
                startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // The date picker writes straight into etBirthday through bindEditText, and submit later
        // checks that text with ValidateUtil.isValidDate.
        etBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                EventTracker.trackEvent(context, "A041101010112");
                DatePickerDialog2 dialog2 = new DatePickerDialog2(context);
                dialog2.setTitle(resources.getString(R.string.choose_birthday));
                dialog2.bindEditText(etBirthday);
                dialog2.show(etBirthday);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        etCardCountry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                Intent intent = new Intent(AddTransfereeActivity.this, SelectNationActivity.class);
                intent.putExtra("title", getResources().getString(R.string.activity_mileage_select));
                startActivityForResult(intent, REQUEST_COUNTRY);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // The chosen validity date lands in etCardTime and is sent as identityValidDate only when
        // credentialIndex is not 0.
        etCardTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                DatePickerDialog2 dialog2 = new DatePickerDialog2(context);
                dialog2.setTitle(resources.getString(R.string.mileage_tip_cred_validate));
                dialog2.bindEditText(etCardTime);
                dialog2.show(etCardCountry);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        //选择性别
        etSex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                EventTracker.trackEvent(context, "A041101010111");
                showPickerDialog(v, resources.getString(R.string.tv_please_select_sex),
                        Arrays.asList(sexOptions), PICK_SEX);
                NBSActionInstrumentation.onClickEventExit();
            }
        });


        etNationality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                EventTracker.trackEvent(context, "A041101010108");
                Intent intent = new Intent(AddTransfereeActivity.this, SelectNationActivity.class);
                intent.putExtra("title", getResources().getString(R.string.title_select_national));
                startActivityForResult(intent, REQUEST_NATIONALITY);
                NBSActionInstrumentation.onClickEventExit();
            }
        });


        //选择证件类型
        etCardType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                EventTracker.trackEvent(context, "A041101010109");
                showPickerDialog(v, resources.getString(R.string.tv_please_select_credentialtype), credentialTypes, PICK_CREDENTIAL);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Only afterTextChanged acts. The other two callbacks are required by TextWatcher.
        etCardNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs only when the text is exactly 18 characters. For credentialIndex 0, an
                // invalid number shows a toast and the birthday is left untouched.
                if (s.length() == 18) {
                    //选择的是二代身份证
                    if (credentialIndex == 0 && !ValidateUtil.isValidIdCard(etCardNumber.getText().toString())) {
                        ToastUtil.show(AddTransfereeActivity.this, resources.getString(R.string.credential_error));
                        return;
                    }
                    // Takes the birthday from characters 6–13 as yyyy, MM and dd. With "19900105"
                    // at those positions, etBirthday becomes "1990-01-05". This also runs for
                    // other credential types whenever 18 characters are typed.
                    etBirthday.setText(s.subSequence(6, 10) + "-" +
                            s.subSequence(10, 12) + "-" + s.subSequence(12, 14));
                }

            }
        });

        etCardLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                EventTracker.trackEvent(context, "A041101010113");
                // English UI lists cardLevelNames, otherwise cardLevelDescs; both arrays share
                // order, so the returned position is valid for either. The picker does not open
                // while the arrays are null or empty.
                if (LanguageUtil.getLanguage().equals("en")) {
                    if (cardLevelNames != null && cardLevelNames.length > 0) {
                        showPickerDialog(v, resources.getString(R.string.card_level_hint),
                                Arrays.asList(cardLevelNames), PICK_CARD_LEVEL);
                    }
                } else {
                    if (cardLevelDescs != null && cardLevelDescs.length > 0) {
                        showPickerDialog(v, resources.getString(R.string.card_level_hint),
                                Arrays.asList(cardLevelDescs), PICK_CARD_LEVEL);
                    }
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Checks run in a fixed order and stop at the first failure, so the user sees one toast at
        // a time. Each early return also closes the click instrumentation.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (TextUtils.isEmpty(etEnFirstName.getText().toString())) {
                    ToastUtil.show(AddTransfereeActivity.this, resources.getString(R.string.dialog_firstname_info));
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                if (TextUtils.isEmpty(etEnLastName.getText().toString())) {
                    ToastUtil.show(AddTransfereeActivity.this, resources.getString(R.string.dialog_lastname_info));
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                if (TextUtils.isEmpty(etNationality.getText().toString())) {
                    ToastUtil.show(AddTransfereeActivity.this, resources.getString(R.string.award_national_hint));
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                if (TextUtils.isEmpty(etCardType.getText().toString())) {
                    ToastUtil.show(AddTransfereeActivity.this, resources.getString(R.string.card_type_hint));
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                if (TextUtils.isEmpty(etCardNumber.getText().toString())) {
                    ToastUtil.show(AddTransfereeActivity.this, resources.getString(R.string.dialog_cardno_info));
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                // Re-checks the ID card on submit, since the text watcher only validates at
                // exactly 18 characters and does not block input.
                if (credentialIndex == 0 && !ValidateUtil.isValidIdCard(etCardNumber.getText().toString())) {
                    ToastUtil.show(AddTransfereeActivity.this, resources.getString(R.string.credential_error));
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                if (TextUtils.isEmpty(etSex.getText().toString())) {
                    ToastUtil.show(AddTransfereeActivity.this, resources.getString(R.string.tv_please_select_sex));
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                // The birthday must pass isValidDate whether it was picked, typed, or filled from
                // the ID number.
                if (!ValidateUtil.isValidDate(etBirthday.getText().toString())) {
                    ToastUtil.show(AddTransfereeActivity.this, resources.getString(R.string.dialog_date_check));
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }


                if (StringUtils.isEmpty(etPhone.getText().toString())) {
                    ToastUtil.show(context, getString(R.string.please_input_phone_no));
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                } else if (etPhone.getText().toString().length() < 6) {
                    ToastUtil.show(context, getString(R.string.phone_error_formate));
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                //选择的不是二代身份证才有这些选项
                if (credentialIndex != 0) {
                    if (TextUtils.isEmpty(etCardCountry.getText().toString())) {
                        ToastUtil.show(AddTransfereeActivity.this, "请选择证件签发地");
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    if (TextUtils.isEmpty(etCardTime.getText().toString())) {
                        ToastUtil.show(AddTransfereeActivity.this, getString(R.string.mileage_tip_cred_validate));
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }

                }
                EventTracker.trackEvent(context, "A04110101A");
                submitAddTransferee();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from the two SelectNationActivity launches are told apart by request code. A
        // cancel or missing data leaves the previous selection in place.
        switch (requestCode) {
            case REQUEST_COUNTRY:
                if (resultCode == RESULT_OK && data != null) {
                    // The chooser returns its selection as a serialized map under "nationals"; it
                    // must carry "nationality" for display and "nationalityId" for the request.
                    selectedNationMap = (Map<String, Object>) data.getSerializableExtra("nationals");
                    showSelectedNation();
                }
                break;
            case REQUEST_NATIONALITY:
                if (resultCode == RESULT_OK && data != null) {
                    nationalityMap = (Map<String, Object>) data.getSerializableExtra("nationals");
                    showDefaultNation();
                }
                break;
        }
    }

    private void showSelectedNation() {
        if (selectedNationMap != null && selectedNationMap.size() > 0) {
            etCardCountry.setText(selectedNationMap.get("nationality").toString());
        }
    }

    @SuppressLint("SimpleDateFormat")
    private void submitAddTransferee() {
        final UserInfo userInfo = UserManager.getInstance().getUserInfo();
        // Needs loaded card levels, an index inside them and a logged-in user. If any is missing
        // it returns before showLoading, so nothing is shown to the user.
        if (cardLevelNames == null || cardLevelNames.length <= cardLevelIndex || userInfo == null) {
            return;
        }
        // Paired with hideLoading in the handler, which runs for every reply or failure from
        // addResponseListener.
        showLoading();
        String birthday = etBirthday.getText().toString();
        // Parses and reformats to normalise the text, e.g. "1990-1-5" becomes "1990-01-05". If
        // parsing fails, the text entered stays as is. A failing birthday parse also skips the
        // validity-date step.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date birthdayDate;
        String initTime = etCardTime.getText().toString();
        Date initTimeDate = new Date();
        try {
            birthdayDate = df.parse(birthday);
            df = new SimpleDateFormat("yyyy-MM-dd");
            birthday = df.format(birthdayDate);

            initTimeDate = df.parse(initTime);
            initTime = df.format(initTimeDate);

        } catch (Exception e) {
        }

        // ConcurrentHashMap rejects null values, so every get below (including nationalityMap and
        // selectedNationMap lookups) must return non-null or put throws.
        Map<String, Object> parameters = new ConcurrentHashMap<String, Object>();

        parameters.put("mId", userInfo.getmId());
        parameters.put("userId", userInfo.getUserId());
        // The server's firstName is filled from etEnLastName and lastName from etEnFirstName; the
        // Chinese pair is crossed the same way, so swapping either side changes what the server
        // receives.
        parameters.put("firstName", etEnLastName.getText().toString());
        parameters.put("lastName", etEnFirstName.getText().toString());
        parameters.put("cnFirstName", etZhLastName.getText().toString());
        parameters.put("cnLastName", etZhFirstName.getText().toString());
        parameters.put("specialFirstName", etSpecialFirstName.getText().toString());
        parameters.put("specialLastName", etSpecialLastName.getText().toString());
        parameters.put("mainCardNo", etMainCard.getText().toString());
        // If no level was picked, cardLevelIndex is 0 and the first entry is sent. The English
        // name is sent even when the description was shown.
        parameters.put("cardLevel", cardLevelNames[cardLevelIndex]);
        parameters.put("gender", genderCodes[sexIndex]);
        parameters.put("nationality", nationalityMap.get("nationalityId"));
        parameters.put("birthday", birthday);
        // Sends the code from credentialIds, not the label the user saw, for the same index.
        parameters.put("certificateKind", credentialIds.get(credentialIndex));
        parameters.put("certificateNo", etCardNumber.getText().toString());
        parameters.put("phone", etPhone.getText().toString());

        //如果用户选择的不是二代身份证
        if (credentialIndex != 0) {
            parameters.put("passportCountry", selectedNationMap.get("nationalityId"));
            parameters.put("identityValidDate", initTime);
        }

        Log.i("info", "map keys:" + parameters.keySet());

        // The request runs on a new thread; addResponseListener then reports back through the
        // handler, which does all UI work.
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACMileage", "addNewAlieneeInfos", addResponseListener, "zh_CN",
                        parameters);
            }
        }).start();
    }

    /**
     * Asks "ACMemberInfo" for the level list with memberLevel "0". levelResponseListener fills the
     * two level arrays directly, with a fixed fallback list on failure.
     */
    private void loadMemberLevels() {
        Map<String, Object> params = new ConcurrentHashMap<String, Object>();
        params.put("memberLevel", "0");
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACMemberInfo", "qryMemberLeveInfos", levelResponseListener, "zh_CN", params);
            }
        }).start();
    }

    private void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The soft keyboard is hidden only while the input method reports itself active, using the
        // tapped view's window token.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * requestcode is handed to PickerDialog and comes back as resultCode in onPickerSelected,
     * which routes the picked position to the right field.
     */
    public void showPickerDialog(View v, String title, List<String> datasources, int requestcode) {
        hideKeyboard(v);
        PickerDialog picker = new PickerDialog(context, requestcode);
        picker.setTitle(title);
        picker.setOnPickerSelectListener(this);
        picker.setData(datasources, 1);
        picker.show(v);
    }

    @Override
    public void onPickerSelected(int position, int resultCode) {
        switch (resultCode) {
            case PICK_SEX:
                // Stores only the index. The same index later picks genderCodes on submit, so
                // sexOptions and genderCodes must have the same length.
                sexIndex = position;
                String sex = sexOptions[sexIndex];
                etSex.setText(sex);
                break;
            case PICK_CREDENTIAL:
                credentialIndex = position;
                String credentialType = credentialTypes.get(credentialIndex);
                etCardType.setText(credentialType);
                //如果用户选的是二代身份证，子选项就隐藏，否则就显示
                if (credentialIndex == 0) {
                    findViewById(R.id.rl_add_tran_card_time).setVisibility(View.GONE);
                    findViewById(R.id.rl_add_tran_card_country).setVisibility(View.GONE);
                } else {
                    findViewById(R.id.rl_add_tran_card_time).setVisibility(View.VISIBLE);
                    findViewById(R.id.rl_add_tran_card_country).setVisibility(View.VISIBLE);
                }
                break;
            case PICK_CARD_LEVEL:
                cardLevelIndex = position;
                // Shows the name or description for the picked position by language; submit still
                // sends cardLevelNames at this index either way.
                if (LanguageUtil.getLanguage().equals("en")) {
                    String cardLevel = cardLevelNames[cardLevelIndex];
                    etCardLevel.setText(cardLevel);
                } else {
                    String cardLevel = cardLevelDescs[cardLevelIndex];
                    etCardLevel.setText(cardLevel);
                }
                break;
        }
    }

    @Override
    protected void initOther() {
        // Sets the pageName field inherited from BaseActivity for this screen.
        pageName = "添加兑奖受让人页面";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override wraps the super call in NBS tracing calls and otherwise keeps
        // the default behaviour.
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
        // The started and stopped calls mark this activity's visibility for
        // NBSApplicationStateMonitor around the normal lifecycle.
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
