/*
 * Collects and checks a cardholder's overseas credit card and billing details, then passes them to
 * AddCardPresenter to be saved. Banks come from a local database load, nationality from
 * SelectNationActivity, and US or Canadian states from a server request, fetched per country when
 * first needed. Card number edits trigger a card lookup that can preselect the matching bank.
 * Background callbacks (card lookup, state load, presenter results) post to uiHandler, so all
 * their screen updates run on the main thread. bankList, selectedBankIndex, nationalityInfo and
 * the two state lists hold the values shared by the picker, lookup and submit paths.
 */
package com.neu.airchina.pay;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.activity.SelectNationActivity;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.KeyboardUtils;
import com.neu.airchina.common.ListUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.ValidateUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.database.AirportManager;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.pay.presenter.AddCardPresenter;
import com.neu.airchina.pay.api.CardApi;
import com.neu.airchina.pay.view.SpaceEditText;
import com.neu.airchina.register.LoginActivity;
import com.neu.airchina.travel.LanguageUtil;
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
public class AddOverSeasCardActivity extends BaseActivity implements View.OnClickListener, AddCardPresenter.AddCardView,
        SpaceEditText.TextChangeListener, PickerDialog.OnPickerSelectListener {
    /**
     * Created and attached in initListener; stays null before that, which submitCard reports as a
     * system error.
     */
    private AddCardPresenter presenter = null;
    /**
     * Bank rows from the local database, each read by the keys "bankid" and "bankname". Replaced
     * on the main thread when BankLoadTask finishes.
     */
    private List<Map<String, Object>> bankList = new ArrayList<>();
    /**
     * Cached state names for the US; loadStates fills it only when empty, so each country is
     * fetched at most once per screen.
     */
    private List<String> usStateList = new ArrayList<>();
    private List<String> caStateList = new ArrayList<>();
    private EditText surnameEdit, firstNameEdit, emailEdit, cityEdit, stateEdit, postcodeEdit, phoneEdit, addressEdit;
    private TextView stateTextView;
    /**
     * Starts empty and is replaced by the map returned from SelectNationActivity. Its
     * "nationalityId" value decides the state input mode and is sent as the card's country.
     */
    private Map<String, Object> nationalityInfo = new HashMap<>();
    /**
     * Labels shown in the bank picker. The chosen position is used as an index into bankList, so
     * both lists are expected to keep the same order.
     */
    private List<String> bankNameList = new ArrayList<>();
    private TextView nationTextView;
    /**
     * Index into bankList used at submit. It is set by the bank picker or by a card lookup match
     * and keeps its initial 0 otherwise.
     */
    private int selectedBankIndex = 0;
    private static final int STATE_PICKER_TYPE = 2;
    /**
     * Message codes for uiHandler. Codes 0 (error alert) and 1 (save success) are sent as
     * literals. Code 2, sent by onPayResult, has no case, so it only hides the loading indicator
     * and dismisses dialogs.
     */
    private static final int MSG_STATES_LOADED = 3;
    private static final int MSG_BANK_INFO = 4;
    private static final int MSG_ERROR_TOAST = 6;
    /**
     * Request codes. The nation code goes to startActivityForResult, and the bank code is given to
     * PickerDialog and matched again in onPickerSelected.
     */
    private static final int REQUEST_SELECT_NATION = 111;
    private static final int REQUEST_SELECT_BANK = 3001;
    /**
     * Every message first hides the loading indicator and ends with DialogUtils.dismiss(),
     * whichever case runs.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            hideLoading();
            switch (msg.what) {
                // Error alert. A null or empty text (as sent by onPayResult) falls back to the
                // server-busy message.
                case 0:
                    String errTip = (String) msg.obj;
                    if (StringUtils.isEmpty(errTip))
                        errTip = getString(R.string.tip_error_server_busy);
                    DialogUtils.showAlert(context, errTip);
                    break;
                // On success the screen closes only once the user confirms the alert.
                case 1:
                    DialogUtils.showAlert(context, getString(R.string.save_success), new DialogUtils.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            finish();
                        }
                    });
                    break;
                case MSG_STATES_LOADED:
                    hideLoading();
                    showStatePicker();
                    break;
                case MSG_ERROR_TOAST:
                    String toastMsg = (String) msg.obj;
                    if (TextUtils.isEmpty(toastMsg))
                        toastMsg = getString(R.string.tip_error_server_busy);
                    DialogUtils.showAlert(context, toastMsg);
                    break;
                // Card lookup result. The response's bankCode is upper-cased and compared exactly
                // with each row's bankid. For example, "abc" becomes "ABC" and matches only a row
                // whose bankid is "ABC". With no match, the bank selection is left unchanged.
                case MSG_BANK_INFO:
                    JSONObject bankJson = (JSONObject) msg.obj;
                    String bankID = bankJson.optString("bankCode").toUpperCase();
                    Map<String, Object> selectedBank = null;
                    for (int i = 0; i < bankList.size(); ++i) {
                        Map<String, Object> bank = bankList.get(i);
                        String id = StringUtil.valueOf(bank.get("bankid"));
                        if (bankID.equals(id)) {
                            selectedBank = bank;
                            selectedBankIndex = i;
                            break;
                        }
                    }
                    if (selectedBank != null)
                        showBankInfo(selectedBank);
                    break;
            }
            DialogUtils.dismiss();
        }
    };

    @Override
    protected void initView() {
        View actionBarView = actionBar.getCustomView();
        TextView titleTextView = actionBarView.findViewById(R.id.tv_actionbar_title);
        // The title gets the same add-card text whatever "method" holds.
        String method = getIntent().getStringExtra("method");
        if (method != null && "personal".equals(method))
            titleTextView.setText(getString(R.string.add_card_info));
        else
            titleTextView.setText(getString(R.string.add_card_info));
        LinearLayout leftLayout = actionBarView.findViewById(R.id.layout_actionbar_left);
        leftLayout.setVisibility(View.VISIBLE);
        leftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initListener() {
        // Binds every view used later, so the click handlers, initData and submitForm all depend
        // on this running first.
        setContentView(R.layout.layout_activity_add_overseas_card);
        tcPageName = "0513020201";
        // The presenter reports back through onPayResult and onPayError, which this activity
        // implements.
        presenter = new AddCardPresenter();
        presenter.attachView(this);
        findViewById(R.id.tv_select_card_name).setOnClickListener(this);
        nationTextView = findViewById(R.id.tv_national);
        surnameEdit = findViewById(R.id.et_surname);
        firstNameEdit = findViewById(R.id.et_name);
        emailEdit = findViewById(R.id.et_email);
        cityEdit = findViewById(R.id.et_city);
        stateEdit = findViewById(R.id.et_states);
        stateTextView = findViewById(R.id.tv_over_state);
        postcodeEdit = findViewById(R.id.et_postcode);
        phoneEdit = findViewById(R.id.et_phone);
        addressEdit = findViewById(R.id.et_addr);
        SpaceEditText pay_card = findViewById(R.id.et_card_no);
        pay_card.setTextChangeListener(this);
        findViewById(R.id.btn_confirm_add).setOnClickListener(this);

        // Hides the keyboard on any touch of the scroll root. Returning false leaves the touch to
        // the view's normal handling, so scrolling still works.
        findViewById(R.id.sc_root).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                KeyboardUtils.hideSoftInput(AddOverSeasCardActivity.this);
                return false;
            }
        });

        stateTextView.setOnClickListener(this);
        // The bank picker stays closed until this load has filled bankNameList.
        new BankLoadTask().execute();
    }

    @Override
    protected void initData() {
        // Uses nationTextView, so it must run after initListener has bound it.
        nationTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SelectNationActivity.class);
                startActivityForResult(intent, REQUEST_SELECT_NATION);
            }
        });
    }

    @Override
    protected void initOther() {
        pageName = "添加境外信用卡页面";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // For US or CA, states are fetched only while that country's list is empty, and the
            // picker opens once they arrive. Any other country id, including none, opens the
            // picker right away.
            case R.id.tv_over_state:
                String countryCode = StringUtil.valueOf(nationalityInfo.get("nationalityId"));
                if ("US".equals(countryCode) && usStateList.size() == 0)
                    loadStates(countryCode);
                else if ("CA".equals(countryCode) && caStateList.size() == 0)
                    loadStates(countryCode);
                else
                    showStatePicker();
                break;
            case R.id.btn_confirm_add:
                submitForm();
                break;
            case R.id.tv_select_card_name:
                // Tapping before the banks finish loading does nothing.
                if (bankNameList.size() > 0)
                    showSelectDialog(v, getString(R.string.title_select_oversea_bank_card), bankNameList, REQUEST_SELECT_BANK);
                break;
        }
    }

    /**
     * Only "CA" selects the Canadian list; every other nationality id shows the US list, which may
     * still be empty.
     */
    private void showStatePicker() {
        String nationalityId = StringUtil.valueOf(nationalityInfo.get("nationalityId"));
        PickerDialog dialog = new PickerDialog(context, STATE_PICKER_TYPE);
        dialog.setSelectListener(this);
        String title = AddOverSeasCardActivity.this.getResources().getString(R.string.tip_select_state);
        dialog.setTitleText(title);

        if ("CA".equals(nationalityId)) {
            dialog.setItems(caStateList, 1);
        } else {
            dialog.setItems(usStateList, 1);
        }
        dialog.showAtView(stateTextView);
    }

    /**
     * Runs on each change of the card field. Once 11 or more digits remain after removing spaces,
     * every further edit sends a new lookup. A reply without "resp", and any failure, leaves the
     * bank choice as it is.
     */
    @Override
    public void onTextChange(String content) {
        String string = content.replaceAll(" ", "");
        if (string.length() >= 11) {
            CardApi.queryCardBin(string, new CardApi.BankCardCallback() {
                @Override
                public void onSuccess(WLResponse response) {
                    JSONObject jsonObject = response.getResponseJSON().optJSONObject("resp");
                    if (jsonObject != null) {
                        uiHandler.obtainMessage(MSG_BANK_INFO, jsonObject).sendToTarget();
                    }
                }

                @Override
                public void onFailure() {

                }
            });
        }
    }

    /**
     * Left empty; the bank list is filled by BankLoadTask instead.
     */
    @Override
    public void onListLoaded(List<Map<String, Object>> bankList) {

    }

    /**
     * Reads overseas banks from the local database off the main thread. bankNameList is assigned
     * in the background step, while bankList is assigned in onPostExecute on the main thread.
     */
    class BankLoadTask extends AsyncTask<Void, Void, List<Map<String, Object>>> {
        @Override
        protected List<Map<String, Object>> doInBackground(Void... params) {
            List<Map<String, Object>> list = AirportManager.getInstance(context).queryOverseaBanks();
            bankNameList = ListUtils.getValues(list, "bankname");
            return list;
        }

        @Override
        protected void onPostExecute(List<Map<String, Object>> maps) {
            super.onPostExecute(maps);
            bankList = maps;
        }
    }

    /**
     * Handles the nationality chosen in SelectNationActivity; a cancelled result or missing data
     * leaves everything unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SELECT_NATION && resultCode == RESULT_OK && data != null) {
            nationalityInfo = (Map<String, Object>) data.getSerializableExtra("nationals");
            if (nationalityInfo != null && !nationalityInfo.isEmpty()) {
                String name = StringUtil.valueOf(nationalityInfo.get("nationality"));
                // A different country clears both state inputs, so a state from the previous
                // country is not submitted.
                if (!name.equals(nationTextView.getText().toString())) {
                    stateEdit.setText("");
                    stateTextView.setText("");
                }
                nationTextView.setText(name);
                String nationalityId = StringUtil.valueOf(nationalityInfo.get("nationalityId"));
                // US and Canada use the picker label for the state and hide the free-text field.
                // Other countries type the state in by hand.
                if ("CA".equals(nationalityId) || "US".equals(nationalityId)) {
                    stateEdit.setVisibility(View.GONE);
                } else {
                    stateEdit.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Requires a logged-in user. Without one it records the target page, opens login and returns,
     * so the form is not submitted.
     */
    private void submitForm() {
        UserInfo user = UserManager.getInstance().getUserInfo();
        if (user == null) {
            AppConstants.loginTargetPage = "添加境外信用卡";
            startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        String surname = surnameEdit.getText().toString();
        String firstName = firstNameEdit.getText().toString();
        String email = emailEdit.getText().toString();
        String city = cityEdit.getText().toString();
        String nation = nationTextView.getText().toString();
        String state = stateEdit.getText().toString();
        // For US or CA the state comes from the picker text. If that text has parentheses, only
        // the part inside them is kept: "Ontario (ON)" becomes "ON".
        if (nationalityInfo != null) {
            String countryId = StringUtil.valueOf(nationalityInfo.get("nationalityId"));
            if ("CA".equals(countryId) || "US".equals(countryId)) {
                state = stateTextView.getText().toString();
                if (state.contains("(") && state.contains(")")) {
                    state = state.substring(state.indexOf("(") + 1, state.indexOf(")"));
                }
            }
        }
        String postCode = postcodeEdit.getText().toString();
        String phone = phoneEdit.getText().toString();
        String address = addressEdit.getText().toString().trim();
        String cardNo = ((SpaceEditText) findViewById(R.id.et_card_no)).getText().toString().replaceAll(" ", "");
        String cardBankTxt = ((TextView) findViewById(R.id.tv_select_card_name)).getText().toString();
        // Checks run in a fixed order and stop at the first failure with its alert. Empty fields
        // come first, then card length, then name and length rules. Phone is not checked.
        if (StringUtils.isEmpty(cardBankTxt)) {
            DialogUtils.showAlert(context, getString(R.string.please_select_oversea_bank));
            return;
        }
        if (StringUtils.isEmpty(surname)) {
            DialogUtils.showAlert(context, getString(R.string.tip_input_bank_card_name));
            return;
        }
        if (StringUtils.isEmpty(firstName)) {
            DialogUtils.showAlert(context, getString(R.string.tip_input_bank_card_first_name));
            return;
        }
        if (!ValidateUtil.isEmail(email)) {
            DialogUtils.showAlert(context, getString(R.string.email_error));
            return;
        }
        if (StringUtils.isEmpty(city)) {
            DialogUtils.showAlert(context, getString(R.string.tip_input_city));
            return;
        }
        if (StringUtils.isEmpty(nation)) {
            DialogUtils.showAlert(context, getString(R.string.please_input_nation));
            return;
        }
        if (StringUtils.isEmpty(state)) {
            DialogUtils.showAlert(context, getString(R.string.please_input_state));
            return;
        }
        if (StringUtils.isEmpty(postCode)) {
            DialogUtils.showAlert(context, getString(R.string.mi_zipcode_null));
            return;
        }
        if (StringUtils.isEmpty(address)) {
            DialogUtils.showAlert(context, getString(R.string.please_input_address));
            return;
        }
        if (StringUtils.isEmpty(cardNo)) {
            DialogUtils.showAlert(context, getString(R.string.tip_input_bank_card_no));
            return;
        }

        String noBlank = cardNo.replace(" ", "");
        // Card numbers need at least 12 digits once spaces are removed.
        if (noBlank.length() < 12) {
            DialogUtils.showAlert(context, getString(R.string.tip_input_incorect_card_no));
            return;
        }

        // Surname, first name, state and city must each pass ValidateUtil.isValidName and be at
        // most 100 characters. The street address only has the length limit.
        if (!(ValidateUtil.isValidName(surname) && surname.length() <= 100)) {
            DialogUtils.showAlert(context, getString(R.string.lastname_error));
            return;
        }
        if (!(ValidateUtil.isValidName(firstName) && firstName.length() <= 100)) {
            DialogUtils.showAlert(context, getString(R.string.firstname_error));
            return;
        }
        if (!(ValidateUtil.isValidName(state) && state.length() <= 100)) {
            DialogUtils.showAlert(context, getString(R.string.state_error));
            return;
        }
        if (!(ValidateUtil.isValidName(city) && city.length() <= 100)) {
            DialogUtils.showAlert(context, getString(R.string.city_error));
            return;
        }
        if (address.length() > 100) {
            DialogUtils.showAlert(context, getString(R.string.street_address_error));
            return;
        }
        // The bank comes from the last picker selection or card lookup match. The index starts at
        // 0 if neither has happened.
        Map<String, Object> selectedBank = bankList.get(selectedBankIndex);
        if (selectedBank == null || !selectedBank.containsKey("bankid")) {
            DialogUtils.showAlert(context, getString(R.string.please_select_bank_type));
            return;
        }
        // ConcurrentHashMap rejects null values, so every value put below must be non-null or put
        // throws NullPointerException.
        Map<String, Object> card = new ConcurrentHashMap<>();
        card.put("userid", user.getUserId());
        card.put("internationflag", "2");
        card.put("bankcode", selectedBank.get("bankid").toString());
        card.put("banktype", "CYBS");
        card.put("ifDefault", "0");
        card.put("firstName", firstName);
        card.put("lastName", surname);
        card.put("contactphone", phone);
        card.put("address", address);
        // Sends the card number with its last four digits removed. For example, "1234567812345678"
        // is sent as "123456781234".
        card.put("cardNo", noBlank.substring(0, noBlank.length() - 4));
        card.put("mail", email);
        card.put("city", city);
        card.put("state", state);
        card.put("country", StringUtil.valueOf(nationalityInfo.get("nationalityId")));
        card.put("postCode", postCode);
        submitCard(card);
    }

    /**
     * The loading indicator stays up until the presenter reports back through onPayResult or
     * onPayError.
     */
    private void submitCard(Map<String, Object> card) {
        if (presenter != null) {
            showLoading();
            presenter.addCard(card);
        } else {
            DialogUtils.showAlert(context, getString(R.string.system_error));
        }
    }

    /**
     * Codes "10000" and "20000" are replaced by the local network and server-busy texts. Any other
     * code keeps the given description, and an empty one falls back to server-busy in uiHandler.
     */
    @Override
    public void onPayError(String code, String errDesc) {
        if ("10000".equals(code)) {
            errDesc = getString(R.string.tip_error_network);
        } else if ("20000".equals(code)) {
            errDesc = getString(R.string.tip_error_server_busy);
        }
        uiHandler.obtainMessage(0, errDesc).sendToTarget();
    }

    /**
     * Action 0 counts as success only when data has a "code" of "00000000", which posts message 1.
     * Any other action-0 result posts message 0 with no text, shown as server-busy.
     */
    @Override
    public void onPayResult(int action, Map<String, Object> data) {
        if (action == 0) {
            if (data != null && data.containsKey("code")) {
                if ("00000000".equals(data.get("code")))
                    uiHandler.sendEmptyMessage(1);
                else
                    uiHandler.sendEmptyMessage(0);
            } else
                uiHandler.sendEmptyMessage(0);
        } else {
            uiHandler.sendEmptyMessage(2);
        }
    }

    /**
     * The type given to PickerDialog is the value onPickerSelected switches on, so callers pass
     * STATE_PICKER_TYPE or REQUEST_SELECT_BANK.
     */
    public void showSelectDialog(View view, String title, List<String> list, int type) {
        KeyboardUtils.hideSoftInput(this);
        PickerDialog pickDialog = new PickerDialog(context, type);
        pickDialog.setTitleText(title);
        pickDialog.setSelectListener(this);
        pickDialog.setItems(list, 1);
        pickDialog.showAtView(view);
    }

    /**
     * Dismisses any dialog from DialogUtils before the activity is torn down.
     */
    @Override
    public void onDestroy() {
        DialogUtils.dismiss();
        super.onDestroy();
    }

    @Override
    public void onPickerSelected(int num, int requestCode) {
        switch (requestCode) {
            case STATE_PICKER_TYPE:
                String nationalityId = StringUtil.valueOf(nationalityInfo.get("nationalityId"));
                // Picks from the same list showStatePicker displayed, since both use the same "CA"
                // check.
                String state_name = "CA".equals(nationalityId) ? caStateList.get(num) : usStateList.get(num);
                stateTextView.setText(state_name);
                break;
            case REQUEST_SELECT_BANK:
                // The picker position is used directly as the bankList index.
                selectedBankIndex = num;
                showBankInfo(bankList.get(selectedBankIndex));
                break;
        }
    }

    /**
     * Shows bankname for languages "zh" and "jn", and the upper-cased bankid otherwise. The left
     * icon is looked up by the name "icon_" plus the lower-cased bankid. getIdentifier returns 0
     * when no such drawable exists, which leaves the left side without an icon.
     */
    private void showBankInfo(Map<String, Object> selectedBank) {
        TextView tv_select_visa_name = findViewById(R.id.tv_select_card_name);
        if ("zh".equals(LanguageUtil.getLanguage()) || "jn".equals(LanguageUtil.getLanguage()))
            tv_select_visa_name.setText(selectedBank.get("bankname").toString());
        else
            tv_select_visa_name.setText(selectedBank.get("bankid").toString().toUpperCase());
        tv_select_visa_name.setCompoundDrawablesWithIntrinsicBounds(getResources().getIdentifier("icon_" + selectedBank.get("bankid").toString().toLowerCase(), "drawable", getPackageName()), 0, R.drawable.ic_blue_arrow_l, 0);
    }

    /**
     * Fetches the state list on a background thread. The result is stored per country, with any id
     * other than "CA" going to the US list, and MSG_STATES_LOADED then opens the picker. An empty
     * list shows the server's msg, a non-success code shows server-busy, and a request failure
     * shows the network error.
     */
    private void loadStates(final String nationalityId) {
        if (!loadingShown)
            return;
        showLoading();
        final Map<String, String> params = new ConcurrentHashMap<>();
        params.put("nationalityId", nationalityId);
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACNorthAmerica", "getAmericanStatesInfo", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse arg0) {
                        JSONObject result = arg0.getResponseJSON().optJSONObject("resp");
                        // A success code alone is not enough: the parsed "stateList" must also
                        // hold at least one entry before the picker opens.
                        if ((AppConstants.successCode).equals(result
                                .optString("code"))) {
                            List<Map<String, Object>> statesList = JsonUtils.parseMapList(result
                                    .optString("stateList"));
                            if (statesList != null && statesList.size() >= 1) {
                                if ("CA".equals(nationalityId)) {
                                    caStateList = ListUtils.getNames(statesList, 0);
                                } else {
                                    usStateList = ListUtils
                                            .getNames(statesList, 0);
                                }
                                uiHandler.sendEmptyMessage(MSG_STATES_LOADED);
                            } else {
                                uiHandler.obtainMessage(MSG_ERROR_TOAST, result.optString("msg")).sendToTarget();
                            }
                        } else {
                            uiHandler.obtainMessage(MSG_ERROR_TOAST, getString(R.string.tip_error_server_busy)).sendToTarget();
                        }
                    }

                    @Override
                    public void onFailure(WLFailResponse arg0) {
                        uiHandler.obtainMessage(MSG_ERROR_TOAST, getString(R.string.tip_error_network)).sendToTarget();
                    }
                }, LanguageUtil.getRequestLanguage(), params);
            }
        }).start();
    }
}
