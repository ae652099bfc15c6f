/*
 * Collects the cardholder's name, credential, phone and card number, then asks AddCardPresenter to
 * add a new card. When the "bank" extra holds a saved card, it asks the presenter to update that
 * card instead. The card field reports every change through onTextChange. Once it holds 11 or more
 * digits, a card lookup runs. Its reply, like the presenter's results, is posted to a main-looper
 * Handler that updates the bank name, the icon and bankCode. saveCard checks the fields in a fixed
 * order and sends nothing until bankCode has been set, either by a lookup or from the saved card.
 */
package com.neu.airchina.pay;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.KeyboardUtils;
import com.neu.airchina.common.ListUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.pay.api.CardApi;
import com.neu.airchina.pay.presenter.AddCardPresenter;
import com.neu.airchina.pay.view.SpaceEditText;
import com.neu.airchina.register.LoginActivity;
import com.neu.airchina.ui.dialog.PickerDialog;
import com.neu.talrarix.model.UserInfo;
import com.worklight.wlclient.api.WLResponse;
import com.zalnolia.talrarix.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * 添加境内信用卡；带着 "bank"（已绑定的卡）打开时修改这张卡。卡号只存去掉后四位的部分，
 * 支付时再补输后四位。
 */
@NBSInstrumented
public class AddDomesticCardActivity extends BaseActivity implements View.OnClickListener,
        AddCardPresenter.AddCardView, SpaceEditText.TextChangeListener, PickerDialog.OnPickerSelectListener {

    /**
     * what codes for the Handler below. MSG_FAILED carries a message text and MSG_BANK_LOOKUP
     * carries the lookup's resp object.
     */
    private final static int MSG_FAILED = 0;
    private final static int MSG_SAVED = 1;
    private final static int MSG_BANK_LOOKUP = 2;
    /**
     * Tag passed to PickerDialog and checked in onPickerSelected, so that a selection is applied
     * only for the credential picker.
     */
    private final static int DIALOG_CREDENTIAL = 3;

    private EditText surnameEdit, firstNameEdit, credentialNoEdit, phoneEdit;
    private SpaceEditText cardNoEdit;
    private TextView credentialTypeView, bankView;
    private AddCardPresenter presenter;
    /**
     * Replaced in initData by the table's credential types. Picker positions map onto this list
     * because the picker items are built from it.
     */
    private List<Map<String, Object>> credentialTypes = new ArrayList<>();
    /**
     * The selected credential type. It stays null until one is picked or preselected, and saveCard
     * refuses to send while it is null.
     */
    private Map<String, Object> credentialType;
    /**
     * Set by a card lookup or, when editing, from the saved card. While it is empty, saveCard
     * rejects the card number.
     */
    private String bankCode = "";
    // 修改时传入的卡，添加时为 null
    private Map<String, Object> bankInfo;

    @Override
    protected void initView() {
        // Read in initView because the title, the button text, the prefilled fields and the page
        // name all depend on whether a card is being edited.
        bankInfo = (Map<String, Object>) getIntent().getSerializableExtra("bank");
        View actionBarView = actionBar.getCustomView();
        TextView titleTextView = actionBarView.findViewById(R.id.tv_actionbar_title);
        titleTextView.setText(getString(bankInfo == null ? R.string.add_card_info : R.string.edit_card_info));
        titleTextView.setVisibility(View.VISIBLE);
        LinearLayout leftLayout = actionBarView.findViewById(R.id.layout_actionbar_left);
        leftLayout.setVisibility(View.VISIBLE);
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
        setContentView(R.layout.layout_activity_add_domestic_card);
        presenter = new AddCardPresenter();
        // The presenter reports back through onPayError and onPayResult on this page.
        presenter.attachView(this);
        surnameEdit = (EditText) findViewById(R.id.et_surname);
        firstNameEdit = (EditText) findViewById(R.id.et_name);
        credentialTypeView = (TextView) findViewById(R.id.tv_credential_type);
        credentialNoEdit = (EditText) findViewById(R.id.et_credential_no);
        phoneEdit = (EditText) findViewById(R.id.et_phone);
        cardNoEdit = (SpaceEditText) findViewById(R.id.et_card_no);
        bankView = (TextView) findViewById(R.id.tv_bank);
        Button confirmButton = (Button) findViewById(R.id.btn_confirm_add);
        confirmButton.setText(getString(bankInfo == null ? R.string.confirm : R.string.btn_confirm_save));
        confirmButton.setOnClickListener(this);
        credentialTypeView.setOnClickListener(this);
        cardNoEdit.setTextChangeListener(this);
        // Returning false lets the touch carry on to the scroll view after the keyboard is hidden.
        findViewById(R.id.sc_root).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyboardUtils.hideSoftInput(AddDomesticCardActivity.this);
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        credentialTypes = AirportManager.getInstance(context).getCredentialTypes("AB");
        if (bankInfo != null) {
            surnameEdit.setText(StringUtil.valueOf(bankInfo.get("lastName")));
            firstNameEdit.setText(StringUtil.valueOf(bankInfo.get("firstName")));
            credentialNoEdit.setText(StringUtil.valueOf(bankInfo.get("credentialId")));
            phoneEdit.setText(StringUtil.valueOf(bankInfo.get("contactphone")));
            // Keeps the saved card's bank code, so saving works without a new lookup. A lookup
            // started by typing 11 or more digits replaces it.
            bankCode = StringUtil.valueOf(bankInfo.get("bankcode"));
            bankView.setText(AirportManager.getInstance(context).getBankName(bankCode));
            // Selects the saved credential type by matching credentialId. If several entries
            // match, the last one stays selected. If none match, credentialType stays null and
            // saveCard stops at the credential check.
            for (int i = 0; i < credentialTypes.size(); i++) {
                if (StringUtil.valueOf(credentialTypes.get(i).get("credentialId")).equals(StringUtil.valueOf(bankInfo.get("credentialType")))) {
                    onPickerSelected(i, DIALOG_CREDENTIAL);
                }
            }
            // 已存的卡号后四位不回显，修改时要重新输入整个卡号
        } else if (credentialTypes.size() > 0) {
            // A new card starts with the first credential type preselected.
            onPickerSelected(0, DIALOG_CREDENTIAL);
        }
    }

    @Override
    protected void initOther() {
        pageName = bankInfo == null ? "添加境内信用卡" : "修改境内信用卡";
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.btn_confirm_add:
                saveCard();
                break;
            case R.id.tv_credential_type:
                // The picker opens only when the table returned types, so its positions index this
                // list.
                if (credentialTypes.size() > 0) {
                    KeyboardUtils.hideSoftInput(this);
                    PickerDialog pickerDialog = new PickerDialog(context, DIALOG_CREDENTIAL);
                    pickerDialog.setTitle(getString(R.string.choose_credential_type));
                    pickerDialog.setOnPickerSelectListener(this);
                    pickerDialog.setItems(ListUtils.getValues(credentialTypes, "credentialType"), 1);
                    pickerDialog.show(v);
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onPickerSelected(int position, int tag) {
        if (tag == DIALOG_CREDENTIAL) {
            credentialType = credentialTypes.get(position);
            credentialTypeView.setText(StringUtil.valueOf(credentialType.get("credentialType")));
        }
    }

    @Override
    public void onTextChange(String number) {
        // Removes the spaces SpaceEditText inserts. For example, "1234 5678 901" gives 11 digits
        // and starts a lookup. Every later keystroke at 11 or more digits starts another lookup,
        // and the replies set bankCode in the order they arrive.
        String no = number.replaceAll(" ", "");
        if (no.length() >= 11) {
            CardApi.queryBankCard(no, new CardApi.BankCardCallback() {
                @Override
                public void onSuccess(WLResponse response) {
                    JSONObject resp = response.getResponseJSON().optJSONObject("resp");
                    // A reply without a resp object is dropped, and so is a failure, so bankCode
                    // keeps its previous value.
                    if (resp != null) {
                        handler.obtainMessage(MSG_BANK_LOOKUP, resp).sendToTarget();
                    }
                }

                @Override
                public void onFailure() {
                }
            });
        }
    }

    private void saveCard() {
        UserInfo user = UserManager.getInstance().getUserInfo();
        // Without a logged-in user, the login page opens and nothing is checked or sent.
        if (user == null) {
            startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        String surname = surnameEdit.getText().toString().trim();
        String firstName = firstNameEdit.getText().toString().trim();
        String credentialNo = credentialNoEdit.getText().toString().trim();
        String phone = phoneEdit.getText().toString().trim();
        // Spaces are removed, so the length checks below count digits only.
        String card = cardNoEdit.getText().toString().replaceAll(" ", "");
        if (StringUtils.isEmpty(surname)) {
            DialogUtils.showMessage(context, getString(R.string.tip_input_last_name_new));
            return;
        }
        if (StringUtils.isEmpty(firstName)) {
            DialogUtils.showMessage(context, getString(R.string.tip_input_input_first_name_new));
            return;
        }
        if (credentialType == null) {
            DialogUtils.showMessage(context, getString(R.string.choose_credential_type));
            return;
        }
        if (StringUtils.isEmpty(credentialNo)) {
            DialogUtils.showMessage(context, getString(R.string.please_input_credential_no));
            return;
        }
        if (StringUtils.isEmpty(phone)) {
            DialogUtils.showMessage(context, getString(R.string.please_input_phone_number));
            return;
        }
        if (StringUtils.isEmpty(card)) {
            DialogUtils.showMessage(context, getString(R.string.tip_input_bank_card_no));
            return;
        }
        // Needs at least 12 digits and a bank code. A number the lookup did not match fails here
        // even if it is long enough.
        if (card.length() < 12 || StringUtils.isEmpty(bankCode)) {
            DialogUtils.showMessage(context, getString(R.string.tip_input_incorect_card_no));
            return;
        }
        // ConcurrentHashMap rejects null keys and values, so every value put below must be
        // non-null.
        Map<String, Object> params = new ConcurrentHashMap<>();
        params.put("userid", user.getUserId());
        params.put("internationflag", "1");
        params.put("bankcode", bankCode);
        params.put("banktype", "MPAY");
        params.put("ifDefault", "0");
        params.put("firstName", firstName);
        params.put("lastName", surname);
        params.put("contactphone", phone);
        params.put("credentialType", StringUtil.valueOf(credentialType.get("credentialId")));
        params.put("credentialId", credentialNo);
        // Drops the last four digits, so a 16-digit number sends its first 12. The length check
        // above leaves at least 8 digits.
        params.put("cardNo", card.substring(0, card.length() - 4));
        // The loading view is hidden by the Handler when any result message arrives.
        showLoading();
        if (bankInfo == null) {
            presenter.addCard(params);
        } else {
            // Editing also sends the saved card's id and type 2, and it goes through updateCard
            // instead of addCard.
            params.put("id", StringUtil.valueOf(bankInfo.get("id")));
            params.put("type", "2");
            presenter.updateCard(params);
        }
    }

    @Override
    public void onPayError(String code, String msg) {
        // Codes 10000 and 20000 replace the message with the local network text and the local busy
        // text. Any other code keeps the message given.
        if ("10000".equals(code)) {
            msg = getString(R.string.tip_error_network);
        } else if ("20000".equals(code)) {
            msg = getString(R.string.tip_error_server_busy);
        }
        // Posted to the Handler so the dialog is shown on the main thread.
        handler.obtainMessage(MSG_FAILED, msg).sendToTarget();
    }

    @Override
    public void onPayResult(int action, Map<String, Object> result) {
        // Only a result whose code equals CODE_SUCCESS counts as saved. A null result or any other
        // code is a failure carrying the result's msg, which may be null.
        if (result != null && AppConstants.CODE_SUCCESS.equals(result.get("code"))) {
            handler.sendEmptyMessage(MSG_SAVED);
        } else {
            handler.obtainMessage(MSG_FAILED, result == null ? null : StringUtil.valueOf(result.get("msg"))).sendToTarget();
        }
    }

    @Override
    public void onListLoaded(List<Map<String, Object>> list) {
    }

    /**
     * Bound to the main looper, so presenter and lookup callbacks update views on the main thread
     * whichever thread they arrive on.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Runs for every message, including bank lookup replies.
            hideLoading();
            switch (msg.what) {
                case MSG_FAILED: {
                    String message = (String) msg.obj;
                    // An empty or missing text falls back to the busy message.
                    if (StringUtils.isEmpty(message)) {
                        message = getString(R.string.tip_error_server_busy);
                    }
                    DialogUtils.showMessage(context, message);
                    break;
                }
                case MSG_SAVED:
                    DialogUtils.showMessage(context, getString(R.string.save_success), new DialogUtils.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            // The page closes only after the user confirms the success dialog.
                            finish();
                        }
                    });
                    break;
                case MSG_BANK_LOOKUP: {
                    JSONObject resp = (JSONObject) msg.obj;
                    // Stored upper-cased for sending. The icon name uses the lower-case form, so a
                    // code abc gives icon_abc. getIdentifier returns 0 when no such drawable
                    // exists, which leaves the icon empty.
                    bankCode = resp.optString("bankCode").toUpperCase();
                    // The bank name shown here is read from a different key of the same resp
                    // object.
                    bankView.setText(resp.optString("baneName"));
                    int resId = getResources().getIdentifier("icon_" + bankCode.toLowerCase(), "drawable", getPackageName());
                    bankView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and is closed by activityCreateEndIns after it.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press, then keeps the default key handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }
}
