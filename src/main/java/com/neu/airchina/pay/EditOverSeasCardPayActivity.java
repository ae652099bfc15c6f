/*
 * Edits a saved overseas credit card: it fills a form from the card map passed in the launching
 * intent, lets the user change bank, nationality, state and holder details, validates the form and
 * hands an update request to AddCardPresenter. Network and presenter callbacks post messages to
 * messageHandler, which runs on the main looper and turns each message code into a dialog, a
 * picker or a bank display. Typing at least 11 digits into the card number field queries the bank
 * code. Choosing US or CA nationality swaps the free-text state field for a state picker whose
 * names are loaded once per country. bankInfo is both the form's source data and the holder of the
 * chosen bank code sent on save.
 */
package com.neu.airchina.pay;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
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
import com.neu.airchina.common.AddressFormatter;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.KeyboardUtils;
import com.neu.airchina.common.ListUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.ValidateUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.database.AirportManager;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.pay.presenter.AddCardPresenter;
import com.neu.airchina.pay.api.CardApi;
import com.neu.airchina.pay.view.SpaceEditText;
import com.neu.airchina.register.LoginActivity;
import com.neu.airchina.travel.TravelUtils;
import com.neu.airchina.ui.dialog.PickerDialog;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

@SuppressLint("DefaultLocale")
@NBSInstrumented
public class EditOverSeasCardPayActivity extends BaseActivity implements View.OnClickListener, AddCardPresenter.AddCardView, SpaceEditText.TextChangeListener, PickerDialog.OnPickerSelectListener {

    /**
     * Message codes switched on in messageHandler; each value picks one branch there, so two codes
     * sharing a value would fall into the same branch.
     */
    private static final int MSG_SAVE_SUCCESS = 1;
    private static final int MSG_SAVE_ERROR = 2;
    private static final int MSG_ERROR = 3;
    private static final int MSG_BANK_CODE = 6;
    private static final int MSG_STATES_LOADED = 9;
    private static final int MSG_STATES_ERROR = 10;

    /**
     * Picker key for the bank list; onPickerSelected uses the key to tell a bank pick from a state
     * pick, which uses key 2.
     */
    private static final int REQUEST_SELECT_BANK = 3001;

    private AddCardPresenter cardPresenter = null;// 增卡信息提交后台
    private List<String> bankNames = new ArrayList<>();// 银行名称列表

    private EditText lastNameInput, firstNameInput, emailInput, cityInput, stateInput, postcodeInput, phoneInput, addressInput;// 持卡人信息
    private TextView nationalityView, stateView;// 国籍选择和州区域选择

    /**
     * All banks from AirportManager; picker positions and bank code lookups both index or scan
     * this list, so bankNames must be built from it.
     */
    private List<Map<String, Object>> bankList;
    private List<String> usStateNames = new ArrayList<>();// 美国州信息列表
    private List<String> caStateNames = new ArrayList<>();// 加拿大州信息列表
    /**
     * Card map received from the intent; besides seeding the form, its "id" and "bankcode" entries
     * go into the update request, and bank picks overwrite "bankcode" in place.
     */
    private Map<String, Object> bankInfo = null;
    /**
     * Replaced whole by the nationality picker result; its "nationalityId" decides whether the
     * state comes from stateView (US, CA) or stateInput, and it is sent as "country".
     */
    private Map<String, Object> nationalInfo = new HashMap<>();// 国籍信息

    // 主线程handler
    private Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Every message first drops the loading indicator and, after the switch, dismisses the
            // loading dialog, so a branch only needs to show its own result.
            hideLoading();
            switch (msg.what) {
                case MSG_SAVE_ERROR:// 失败
                    DialogUtils.showMessage(context, getString(R.string.save_error));
                    break;

                // Success waits for the user to confirm the dialog before finishing, so the saved
                // message is seen before the screen closes.
                case MSG_SAVE_SUCCESS:// 成功
                    DialogUtils.showMessageWithCallback(context, getString(R.string.save_success), new DialogUtils.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            finish();
                        }
                    });
                    break;
                case MSG_STATES_LOADED:// 州区域加载成功
                    // Reached after loadStates has stored the country's name list, so the picker
                    // opens with the fresh data.
                    hideLoading();
                    showStatePicker();
                    break;

                case MSG_STATES_ERROR:// 州区域加载失败
                    // obj carries the text from loadStates; an empty or null string falls back to
                    // the server-busy message.
                    String stateMsg = (String) msg.obj;
                    if (TextUtils.isEmpty(stateMsg))
                        stateMsg = getString(R.string.tip_error_server_busy);
                    DialogUtils.showMessage(context, stateMsg);
                    break;
                case MSG_ERROR:
                    // Posted by onPayError with text already mapped from its code; an empty text
                    // again falls back to the server-busy message.
                    String errorMsg = (String) msg.obj;
                    if (TextUtils.isEmpty(errorMsg))
                        errorMsg = getString(R.string.tip_error_server_busy);
                    DialogUtils.showMessage(context, errorMsg);
                    break;

                case MSG_BANK_CODE:
                    // resp comes from the bank code query in onTextChange; the code is upper-cased
                    // before comparing with each bank's "bankid", so "abc" matches an entry whose
                    // bankid is "ABC".
                    JSONObject resp = (JSONObject) msg.obj;
                    String bankcode = resp.optString("bankCode").toUpperCase();
                    Map<String, Object> bank = null;
                    // Linear scan: bank is reset to null on each miss, so after the loop it is
                    // non-null only when a match broke out early; no match leaves the current bank
                    // display untouched.
                    for (int i = 0; i < bankList.size(); i++) {
                        bank = bankList.get(i);
                        if (bankcode.equals(StringUtil.valueOf(bank.get("bankid")))) {
                            break;
                        }
                        bank = null;
                    }
                    if (bank != null) {
                        // As in the picker path, bankInfo's "bankcode", which submitForm sends,
                        // takes the matched bank.
                        bankInfo.put("bankcode", bank.get("bankid").toString());
                        showBankInfo(bank);
                    }
                    break;
            }
            DialogUtils.dismissLoading();
        }
    };

    @Override
    protected void initView() {
        View headLayout = actionBar.getCustomView();
        TextView title = headLayout.findViewById(R.id.tv_actionbar_title);
        // Title depends on the "method" extra: "personal" shows the edit-card title, any other
        // value or none shows the pay title.
        String method = getIntent().getStringExtra("method");
        if (method != null && "personal".equals(method)) {
            title.setText(getString(R.string.edit_card_info));
        } else {
            title.setText(getString(R.string.title_pay));
        }
        // The left action bar area acts as a back button that just finishes the activity.
        LinearLayout layout_actionbar_left = headLayout.findViewById(R.id.layout_actionbar_left);
        layout_actionbar_left.setVisibility(View.VISIBLE);
        layout_actionbar_left.setOnClickListener(new View.OnClickListener() {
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
        // Layout is inflated here, so the views looked up in this method, and nationalityView used
        // later in initData, depend on this call.
        setContentView(R.layout.layout_activity_add_overseas_card);
        // The presenter gets this activity as its view, so onPayResult and onPayError receive the
        // update outcome.
        cardPresenter = new AddCardPresenter();
        cardPresenter.attachView(this);

        // Touching the scroll root hides the keyboard; returning false lets the scroll view still
        // handle the event.
        findViewById(R.id.sc_root).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyboardUtils.hideKeyboard(EditOverSeasCardPayActivity.this);
                return false;
            }
        });
        TextView tv_select_card_name = findViewById(R.id.tv_select_card_name);
        tv_select_card_name.setOnClickListener(this);// 选择银行卡

        nationalityView = findViewById(R.id.tv_national);// 国籍
        lastNameInput = findViewById(R.id.et_surname);// lastName
        firstNameInput = findViewById(R.id.et_name);// firstName
        emailInput = findViewById(R.id.et_email);// mail
        cityInput = findViewById(R.id.et_city);// city
        stateInput = findViewById(R.id.et_states);// 省份或州，美国，加拿大交给stateView
        postcodeInput = findViewById(R.id.et_postcode);// 邮编
        phoneInput = findViewById(R.id.et_phone);// 电话号码
        addressInput = findViewById(R.id.et_addr);// 地址
        stateView = findViewById(R.id.tv_over_state);// 省份或州选择(美国，加拿大)
        SpaceEditText cardNoInput = findViewById(R.id.et_card_no);// 卡号
        Button btn_confirm_add = findViewById(R.id.btn_confirm_add);
        btn_confirm_add.setText(getString(R.string.btn_confirm_save));
        btn_confirm_add.setOnClickListener(this);// 保存卡信息

        // 传入的银行卡信息
        Intent data = getIntent();
        if (data != null) {
            // Unchecked cast of the serialized card map; only "bankcode" and "lastName" are
            // checked for presence, while the other keys are read directly, so the passed map must
            // carry firstName, contactphone, address, cardNo, mail, city, state, postCode and,
            // later, country.
            bankInfo = (Map<String, Object>) data.getSerializableExtra("bank");
            if (bankInfo != null) {
                if (bankInfo.containsKey("bankcode")) {
                    tv_select_card_name.setText(AirportManager.getInstance(context).getBankName(bankInfo.get("bankcode").toString()));
                }
                if (bankInfo.containsKey("lastName")) {
                    lastNameInput.setText(bankInfo.get("lastName").toString());
                }
                firstNameInput.setText(bankInfo.get("firstName").toString());
                phoneInput.setText(bankInfo.get("contactphone").toString());
                addressInput.setText(bankInfo.get("address").toString());
                // The stored number is shown formatted with " ****" appended as a masked tail; the
                // focus listener below clears any text holding "*" so the user retypes the full
                // number.
                cardNoInput.setText(AddressFormatter.formatCardNo(bankInfo.get("cardNo").toString()) + " ****");
                emailInput.setText(bankInfo.get("mail").toString());
                cityInput.setText(bankInfo.get("city").toString());
                stateInput.setText(bankInfo.get("state").toString());
                postcodeInput.setText(bankInfo.get("postCode").toString());
                // Drawable name is "icon_" plus the lower-cased bank code; getIdentifier returns 0
                // when no such drawable exists, which leaves the left icon empty.
                int resId = getResources().getIdentifier("icon_" + bankInfo.get("bankcode").toString().toLowerCase(), "drawable", getPackageName());
                // 设置图片
                tv_select_card_name.setCompoundDrawablesWithIntrinsicBounds(resId, 0, R.drawable.ic_blue_arrow_l, 0);
            } else {
                // Without a card map there is nothing to edit, so the user is told the data failed
                // and the screen closes on confirm.
                DialogUtils.showMessageWithCallback(context, getString(R.string.tip_get_data_fail), new DialogUtils.DialogCallback() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }
                });
            }

            cardNoInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Any focus change, gained or lost, clears a field that still contains the
                    // mask character.
                    if (cardNoInput.getText().toString().contains("*")) {
                        cardNoInput.setText("");
                    }
                }
            });
        }

        stateView.setOnClickListener(this);// 州列表选择
        cardNoInput.setTextChangeListener(this);// 卡号输入监听

        // bankNames is derived from bankList; onClick only opens the bank picker when the names
        // list is non-empty.
        bankList = AirportManager.getInstance(context).getBankList();// 所有银行列表
        bankNames = ListUtils.getValues(bankList, "bankname");
        // Nationality lookup runs only for a non-empty card map, using its "country" code;
        // refreshStateField(false) then restores the saved state into stateView for US or CA.
        if (bankInfo != null && bankInfo.size() > 0) {
            nationalInfo = AirportManager.getInstance(context).getNationality(bankInfo.get("country").toString());// 国籍信息
            nationalityView.setText(nationalInfo.get("nationality").toString());
            refreshStateField(false);// 更新和州区域相关的输入框显示
        }
    }

    @Override
    protected void initData() {
        nationalityView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Opens the nationality chooser with request code 1, which onActivityResult
                // matches.
                Intent intent = new Intent(context, SelectNationActivity.class);
                startActivityForResult(intent, 1);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with data is handled; a cancelled chooser keeps the old
        // nationality and state.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {// 国籍选择
            nationalInfo = (Map<String, Object>) data.getSerializableExtra("nationals");
            if (nationalInfo != null && nationalInfo.size() > 0) {
                String countyry = StringUtil.valueOf(nationalInfo.get("nationality"));
                // Display names are compared: a different nationality clears both state fields so
                // a state from the old country is not submitted.
                if (!countyry.equals(nationalityView.getText().toString())) {// 国籍有所修改
                    stateInput.setText("");
                    stateView.setText("");
                }
                nationalityView.setText(countyry);
                refreshStateField(true);// 更新和州区域相关的输入框显示
            }
        }
    }

    /**
     * description: 更新和州区域相关的信息
     *
     * @param isSelect 是否是选择国籍得到的，而非信息显示的初始化
     */
    private void refreshStateField(boolean isSelect) {
        String nationalId = StringUtil.valueOf(nationalInfo.get("nationalityId"));
        // Only US and CA use the picker field; every other id shows the free-text state input.
        if ("CA".equals(nationalId) || "US".equals(nationalId)) {// 加拿大，美国
            stateInput.setVisibility(View.GONE);
            if (isSelect) {
                stateView.setText("");
            } else {// 显示初始的州信息
                // Initial display copies the saved state, so the picker field shows it until the
                // user chooses again.
                stateView.setText(bankInfo.get("state").toString());
            }
        } else {// 其他国籍
            stateInput.setVisibility(View.VISIBLE);
        }
    }

    /**
     * description: 提交表单前的验证准备
     */
    private void submitForm() {
        UserInfo user = UserManager.getInstance().getUserInfo();
        // Without a logged-in user the form is not checked at all; the login page is opened with a
        // source tag instead.
        if (user == null) {
            AppConstants.loginSourcePage = "编辑境外信用卡";
            startActivity(new Intent(context, LoginActivity.class));
        } else {
            // Local names are crossed: firstName holds the surname field and lastName the
            // given-name field; the request below maps them back, so "firstName" carries et_name
            // text and "lastName" carries et_surname text.
            String firstName = lastNameInput.getText().toString();
            String lastName = firstNameInput.getText().toString();
            String email = emailInput.getText().toString();
            String city = cityInput.getText().toString();
            String country = nationalityView.getText().toString();
            String state = stateInput.getText().toString();
            // For US or CA the state comes from the picker text; a value like "Ontario (ON)" is
            // cut to the text between "(" and ")", giving "ON", while text without both brackets
            // is sent whole.
            if (nationalInfo != null) {// 州区域具体化
                String countryCode = StringUtil.valueOf(nationalInfo.get("nationalityId"));
                if ("CA".equals(countryCode) || "US".equals(countryCode)) {// 加拿大，美国
                    state = stateView.getText().toString();
                    if (state.contains("(") && state.contains(")")) {
                        state = state.substring(state.indexOf("(") + 1, state.indexOf(")"));
                    }
                }
            }
            String postCode = postcodeInput.getText().toString();
            String phoneNumber = phoneInput.getText().toString();
            String streetAddress = addressInput.getText().toString().trim();
            // Spaces added by SpaceEditText are removed before checking, so "1234 5678" counts as
            // 8 characters.
            String cardNo = ((SpaceEditText) findViewById(R.id.et_card_no)).getText().toString().replaceAll(" ", "");// 卡号
            // Checks run in a fixed order and stop at the first failure, so only one message shows
            // per tap: emptiness first, then card length, then name and length rules.
            if (TextUtils.isEmpty(firstName)) {
                DialogUtils.showMessage(context, getString(R.string.tip_input_last_name_new));
                return;
            }

            if (TextUtils.isEmpty(lastName)) {
                DialogUtils.showMessage(context, getString(R.string.tip_input_input_first_name_new));
                return;
            }

            if (!ValidateUtil.isEmail(email)) {
                DialogUtils.showMessage(context, getString(R.string.email_error));
                return;
            }

            if (TextUtils.isEmpty(city)) {
                DialogUtils.showMessage(context, getString(R.string.tip_input_city));
                return;
            }

            if (TextUtils.isEmpty(country)) {
                DialogUtils.showMessage(context, getString(R.string.please_input_nation));
                return;
            }

            if (TextUtils.isEmpty(state)) {
                DialogUtils.showMessage(context, getString(R.string.please_input_state));
                return;
            }

            if (TextUtils.isEmpty(postCode)) {
                DialogUtils.showMessage(context, getString(R.string.mi_zipcode_null));
                return;
            }

            if (TextUtils.isEmpty(streetAddress)) {
                DialogUtils.showMessage(context, getString(R.string.please_input_address));
                return;
            }

            if (TextUtils.isEmpty(cardNo)) {
                DialogUtils.showMessage(context, getString(R.string.tip_input_bank_card_no));
                return;
            }
            cardNo = cardNo.replace(" ", "");
            // Fewer than 12 characters after space removal is rejected; this also guarantees that
            // substring(0, 12) below has enough characters.
            if (cardNo.length() < 12) {// 返回，提示输入卡号有误
                DialogUtils.showMessage(context, getString(R.string.tip_input_incorect_card_no));
                return;
            }

            // Surname, given name, state and city must each pass ValidateUtil.isValidName and stay
            // within 100 characters; the street address is only length-checked.
            if (!ValidateUtil.isValidName(firstName) || firstName.length() > 100) {
                DialogUtils.showMessage(context, getString(R.string.lastname_error));
                return;
            }

            if (!ValidateUtil.isValidName(lastName) || lastName.length() > 100) {
                DialogUtils.showMessage(context, getString(R.string.firstname_error));
                return;
            }

            if (!ValidateUtil.isValidName(state) || state.length() > 100) {
                DialogUtils.showMessage(context, getString(R.string.state_error));
                return;
            }

            if (!ValidateUtil.isValidName(city) || city.length() > 100) {
                DialogUtils.showMessage(context, getString(R.string.city_error));
                return;
            }

            if (streetAddress.length() > 100) {
                DialogUtils.showMessage(context, getString(R.string.street_address_error));
                return;
            }

            // type, internationflag, banktype and ifDefault are fixed on every edit; id and
            // bankcode come from bankInfo, so a bank chosen in the picker or by code lookup is
            // what gets saved. ConcurrentHashMap throws on a null value, so each source value must
            // be present.
            Map<String, Object> params = new ConcurrentHashMap<>();
            params.put("userid", user.getUserId());
            params.put("id", bankInfo.get("id"));
            params.put("type", "2");
            params.put("internationflag", "2");
            params.put("bankcode", bankInfo.get("bankcode"));
            params.put("banktype", "CYBS");
            params.put("ifDefault", "0");
            params.put("firstName", lastName);
            params.put("lastName", firstName);
            params.put("contactphone", phoneNumber);
            params.put("address", streetAddress);
            // Only the first 12 characters of the entered number are sent, e.g. "1234567890123456"
            // is sent as "123456789012".
            params.put("cardNo", cardNo.substring(0, 12));
            params.put("mail", email);
            params.put("city", city);
            params.put("state", state);
            // The request carries the country code, not the display name checked above.
            params.put("country", nationalInfo.get("nationalityId"));
            params.put("postCode", postCode);

            saveCard(params);// 提交后台
        }
    }

    /**
     * description: 保存修改的卡片信息
     *
     * @param params 修改的信息
     */
    private void saveCard(Map<String, Object> params) {
        // Loading is shown before the presenter call; messageHandler hides it when onPayResult or
        // onPayError posts back.
        if (cardPresenter != null) {
            showLoading();
            cardPresenter.updateCard(params);
        } else {
            DialogUtils.showMessage(context, getString(R.string.data_init_fail));
        }
    }

    @Override
    public void onPayError(String code, String msg) {
        String msgs = msg;
        // Codes "10000" and "20000" replace the server text with the network or server-busy
        // string; any other code keeps msg as given.
        if ("10000".equals(code)) {
            msgs = getString(R.string.tip_error_network);
        } else if ("20000".equals(code)) {
            msgs = getString(R.string.tip_error_server_busy);
        }
        messageHandler.obtainMessage(MSG_ERROR, msgs).sendToTarget();
    }

    @Override
    public void onPayResult(int result, Map<String, Object> data) {
        // Success needs both result 1 and a "code" entry equal to "00000000"; every other
        // combination, including a null map, posts the save-error message.
        if (result == 1) {// 成功
            if (data != null && data.containsKey("code")) {
                Object code = data.get("code");
                if ("00000000".equals(code)) {
                    messageHandler.sendEmptyMessage(MSG_SAVE_SUCCESS);
                } else {
                    messageHandler.sendEmptyMessage(MSG_SAVE_ERROR);
                }
            } else {
                messageHandler.sendEmptyMessage(MSG_SAVE_ERROR);
            }
        } else {
            messageHandler.sendEmptyMessage(MSG_SAVE_ERROR);
        }
    }

    public void showSelectDialog(View view, String title, List<String> list, int key) {
        // The keyboard is hidden first so it does not cover the picker; key is echoed back to
        // onPickerSelected to tell which list the position refers to.
        KeyboardUtils.hideKeyboard(this);
        PickerDialog dialog = new PickerDialog(context, key);
        dialog.setTitle(title);
        dialog.setOnPickerSelectListener(this);
        dialog.setData(list, 1);
        dialog.show(view);
    }


    @Override
    public void onPickerSelected(int pos, int key) {
        switch (key) {
            case REQUEST_SELECT_BANK:
                // pos indexes bankList directly, which relies on bankNames listing the banks in
                // bankList's order.
                Map<String, Object> bank = bankList.get(pos);
                bankInfo.put("bankcode", bank.get("bankid").toString());
                showBankInfo(bank);
                break;
            case 2://州选择
                // The list read here must match the one showStatePicker displayed; both choose the
                // CA list for "CA" and the US list for anything else.
                String countryCode = StringUtil.valueOf(nationalInfo.get("nationalityId"));
                String state = "";
                if ("CA".equals(countryCode)) {
                    state = caStateNames.get(pos);
                } else {
                    state = usStateNames.get(pos);
                }
                stateView.setText(state);
                break;
        }

    }

    private void showBankInfo(Map<String, Object> bank) {
        TextView tv_select_card_name = (TextView) findViewById(R.id.tv_select_card_name);
        // Language "zh" or "jn" shows the bank's name; any other language shows its upper-cased
        // id.
        if ("zh".equals(TravelUtils.LanguageUtil.getLanguage()) || "jn".equals(TravelUtils.LanguageUtil.getLanguage())) {
            tv_select_card_name.setText(bank.get("bankname").toString());
        } else {
            tv_select_card_name.setText(bank.get("bankid").toString().toUpperCase());
        }
        int resId = getResources().getIdentifier("icon_" + bank.get("bankid").toString().toLowerCase(), "drawable", getPackageName());
        tv_select_card_name.setCompoundDrawablesWithIntrinsicBounds(resId, 0, R.drawable.ic_blue_arrow_l, 0);
    }

    @Override
    protected void initOther() {
        pageName = "编辑已绑定境外卡信息";
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.btn_confirm_add:
                submitForm();
                break;
            case R.id.tv_select_card_name:
                // The bank picker opens only when bank names were loaded; otherwise the tap does
                // nothing.
                if (bankNames.size() > 0) {
                    showSelectDialog(v, getString(R.string.title_select_oversea_bank_card), bankNames, REQUEST_SELECT_BANK);
                }
                break;
            case R.id.tv_over_state:
                // State names are fetched only while that country's cached list is empty; an id
                // other than US or CA skips loading and opens the picker, which then shows the US
                // list.
                String nationalId = StringUtil.valueOf(nationalInfo.get("nationalityId"));
                if ("US".equals(nationalId) && usStateNames.size() == 0) {// 加载州信息
                    loadStates(nationalId);
                } else if ("CA".equals(nationalId) && caStateNames.size() == 0) {
                    loadStates(nationalId);
                } else {
                    showStatePicker();
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onTextChange(String content) {
        // Spaces are stripped so the 11-digit threshold counts digits only; each change at or past
        // 11 digits sends a new query, and a failed query leaves the current bank shown.
        content = content.replaceAll(" ", "");
        if (content.length() >= 11) {
            CardApi.queryBankCode(content, new CardApi.BankCardCallback() {
                @Override
                public void onSuccess(WLResponse response) {
                    // Only a non-null "resp" object is forwarded; the handler does the matching on
                    // the main thread.
                    JSONObject resp = response.getResponseJSON().optJSONObject("resp");
                    if (resp != null) {
                        messageHandler.obtainMessage(MSG_BANK_CODE, resp).sendToTarget();
                    }
                }

                @Override
                public void onFailure() {

                }
            });
        }
    }

    /**
     * description: 显示州选择框
     */
    private void showStatePicker() {
        String countryCode = StringUtil.valueOf(nationalInfo.get("nationalityId"));
        // Picker key 2 routes the selection to the state branch of onPickerSelected.
        PickerDialog dialog = new PickerDialog(context, 2);
        dialog.setOnPickerSelectListener(this);
        dialog.setTitle(getResources().getString(R.string.tip_select_state));
        if ("CA".equals(countryCode)) {
            dialog.setData(caStateNames, 1);
        } else {
            dialog.setData(usStateNames, 1);
        }
        dialog.show(stateView);
    }

    /**
     * description: 加载美国或加拿大的州信息
     *
     * @param nationalityId 美国或加拿大国家码
     */
    private void loadStates(final String nationalityId) {
        if (!loadingShown) {
            return;
        }
        // Loading stays up until the handler receives the loaded or error message.
        showLoading();
        Map<String, Object> params = new ConcurrentHashMap<>();
        params.put("nationalityId", nationalityId);
        // The request runs on a new thread; its listener stores the name list before posting to
        // messageHandler, so the picker is built only after the list is in place.
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACNorthAmerica", "getAmericanStatesInfo", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse response) {
                        JSONObject result = response.getResponseJSON().optJSONObject("resp");
                        String code = result.optString("code");
                        // Three outcomes: a success code with at least one state stores the names
                        // and opens the picker; success with an empty or unparsable list reports
                        // the server "msg"; any other code or a failed request reports a fixed
                        // error string.
                        if (AppConstants.CODE_SUCCESS.equals(code)) {
                            String states = result.optString("stateList");
                            List<Map<String, Object>> list = JsonUtils.toMapList(states);
                            if (list != null && list.size() >= 1) {
                                if ("CA".equals(nationalityId)) {
                                    caStateNames = ListUtils.getNames(list, 0);
                                } else {// 美国
                                    usStateNames = ListUtils.getNames(list, 0);
                                }
                                messageHandler.sendEmptyMessage(MSG_STATES_LOADED);
                            } else {
                                messageHandler.obtainMessage(MSG_STATES_ERROR, result.optString("msg")).sendToTarget();
                            }
                        } else {
                            messageHandler.obtainMessage(MSG_STATES_ERROR, getString(R.string.tip_error_server_busy)).sendToTarget();
                        }
                    }

                    @Override
                    public void onFailure(WLFailResponse failResponse) {
                        messageHandler.obtainMessage(MSG_STATES_ERROR, getString(R.string.tip_error_network)).sendToTarget();
                    }
                }, TravelUtils.LanguageUtil.getLanguageParam(), params);
            }
        }).start();
    }

    @Override
    public void onListLoaded(List<Map<String, Object>> banks) {

    }


    public NBSTraceUnit _nbs_trace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the end hook runs after it, so the whole
        // creation falls between the two.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // The key press is recorded and then passed on unchanged, so back and other keys keep
        // their default handling.
        NBSActionInstrumentation.onKeyDownAction(i, getClass().getName());
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    protected void onRestart() {
        // Restart, resume and start each wrap the super call with tracing agent hooks; the super
        // call itself is unchanged.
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
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // Stop is reported before super.onStop, with no end hook after it.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

}
