/*
 * Collects and validates a membership registration form that links the new member to an existing
 * card number, then sends it to a remote register procedure. Picker dialogs and selector screens
 * fill the nationality, credential type, sex, birthday, address type and address fields. Their
 * results come back through onPickerSelected and onActivityResult, keyed by the request-code
 * fields, and update shared state such as nationalityCode, cardTypeIndex, countryCode,
 * provinceCode and cityCode. The verification-code button sends an SMS request and runs a
 * 60-second resend countdown. submitRegistration checks the fields in screen order, builds a
 * request map and shows a confirmation dialog; its submit button sends the request on a background
 * thread, and registerListener passes the outcome to resultHandler, which opens the success screen
 * or shows an error.
 */
package com.neu.airchina.membercenter.child_card;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.DeviceUtil;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.KeyboardUtils;
import com.neu.airchina.common.ListUtils;
import com.neu.airchina.common.PreferenceUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.ValidateUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.membercenter.SelectAreaActivity;
import com.neu.airchina.travel.TravelUtils;
import com.neu.airchina.ui.dialog.DatePickerDialog2;
import com.neu.airchina.ui.dialog.PickerDialog;
import com.neu.airchina.webview.WebViewActivity;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener and picker listener, so every tappable row and every picker
 * dialog reports back to this one instance, which tells them apart by view id or request code.
 */
@NBSInstrumented public class MembershipRegistrationActivity extends BaseActivity implements View.OnClickListener, PickerDialog.OnPickerSelectListener {

    private TextView nationalityText;
    private TextView cardTypeText;
    private TextView sexText;
    private TextView birthdayText;
    private TextView addressTypeText;
    private TextView countryText;
    private TextView stateText;
    /**
     * After a country is picked, only one of stateText and stateInput is visible: the text view
     * for the China selector, or this free-text field for any other country; the city pair follows
     * the same rule.
     */
    private EditText stateInput;
    private ImageView stateIcon;
    private TextView cityText;
    private EditText cityInput;
    private ImageView cityIcon;

    private EditText streetInput;
    private EditText phoneInput;
    private EditText verifyCodeInput, passwordInput, rePasswordInput, mailInput, invitationCodeInput;
    private EditText memberCardInput;
    private EditText enLastNameInput, enFirstNameInput, cnLastNameInput, cnFirstNameInput, cardNoInput;
    private Button verifyCodeButton;

    /**
     * These layouts' visibility decides whether the Chinese name fields are read, validated and
     * shown in the confirmation dialog.
     */
    private View cnLastNameLayout, cnFirstNameLayout;

    /**
     * Each request code tags one selector; onActivityResult and onPickerSelected switch on these
     * values, so they must stay distinct.
     */
    private final int nationalityRequest = 1001;
    private final int spareRequestCode = 1002;
    private final int cardTypeRequest = 1003;
    private final int sexRequest = 1004;
    private final int addressTypeRequest = 1005;
    private final int countryRequest = 1006;
    private final int stateRequest = 1007;
    private final int cityRequest = 1008;

    /**
     * Each type-name list is built from the map list of the same nationality group, so one index
     * refers to the same credential in both; submitRegistration relies on this when it reads
     * credentialId at cardTypeIndex.
     */
    private List<String> cnCredentialTypes, otherCredentialTypes, hkCredentialTypes, moCredentialTypes, twCredentialTypes;
    private List<Map<String, Object>> cnCredentials, otherCredentials, hkCredentials, moCredentials, twCredentials;
    /**
     * The type-name list last shown in the credential picker; onPickerSelected reads the chosen
     * name from it.
     */
    private List<String> selectedCredentialTypes;
    private List<String> sexOptions;
    private List<String> addressTypes;

    /**
     * Starts as "CN" to match the credential preselected in initListener, which comes from the CN
     * list.
     */
    private String nationalityCode = "CN";
    /**
     * Position within the credential list of the current nationality; it is reset to 0 when the
     * nationality changes.
     */
    private int cardTypeIndex = 0;
    private int sexIndex = 0;
    private int addressTypeIndex = 0;

    /**
     * Starts as "China", the area code that switches the address fields to the state and city
     * selectors.
     */
    private String countryCode = "China";
    /**
     * Stay null until the state and city selectors return, and are set back to null when a
     * non-China country is picked.
     */
    private String provinceCode;
    private String cityCode;

    private final int zeroIndex = 0, oneIndex = 1;

    /**
     * Shows the action bar's left area and makes it close the screen, and sets the title.
     */
    @Override
    protected void initView() {
        View actionBarView = getBaseActionBar().getCustomView();
        LinearLayout layout = (LinearLayout) actionBarView.findViewById(R.id.layout_actionbar_left);
        final TextView textView = (TextView) actionBarView.findViewById(R.id.tv_actionbar_title);
        textView.setText(R.string.registeration);
        layout.setVisibility(View.VISIBLE);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                NBSActionInstrumentation.onClickEventEnter(arg0, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Sets the content view and binds every view field; initData and the click handlers use these
     * fields, so this must run before them.
     */
    @Override
    protected void initListener() {
        setContentView(R.layout.activity_membership_registration);
        nationalityText = (TextView) findViewById(R.id.tv_nationality);
        cardTypeText = (TextView) findViewById(R.id.tv_card_type);
        sexText = (TextView) findViewById(R.id.tv_sex);
        birthdayText = (TextView) findViewById(R.id.tv_birthday);

        addressTypeText = (TextView) findViewById(R.id.tv_addressType);
        countryText = (TextView) findViewById(R.id.tv_addressCountry);

        stateText = (TextView) findViewById(R.id.tv_addressState);
        stateInput = (EditText) findViewById(R.id.et_addressState);
        stateIcon = (ImageView) findViewById(R.id.iv_addressState);
        cityText = (TextView) findViewById(R.id.tv_addressCity);
        cityInput = (EditText) findViewById(R.id.et_addressCity);
        cityIcon = (ImageView) findViewById(R.id.iv_addressCity);

        phoneInput = (EditText) findViewById(R.id.et_phone);

        cnLastNameLayout = findViewById(R.id.li_lastname_cn);
        cnFirstNameLayout = findViewById(R.id.li_firstname_cn);
        enLastNameInput = (EditText) findViewById(R.id.et_en_lastName);
        enFirstNameInput = (EditText) findViewById(R.id.et_en_firstName);
        cnLastNameInput = (EditText) findViewById(R.id.et_cn_lastName);
        cnFirstNameInput = (EditText) findViewById(R.id.et_cn_firstName);
        cardNoInput = (EditText) findViewById(R.id.et_card_no);
        verifyCodeInput = (EditText) findViewById(R.id.et_identify);
        passwordInput = (EditText) findViewById(R.id.et_password);
        rePasswordInput = (EditText) findViewById(R.id.et_re_password);
        mailInput = (EditText) findViewById(R.id.et_mail);
        invitationCodeInput = (EditText) findViewById(R.id.et_invitation_code);
        memberCardInput = (EditText) findViewById(R.id.et_memberCard);

        streetInput = (EditText) findViewById(R.id.et_addressStreet);
        verifyCodeButton = (Button) findViewById(R.id.btn_identify);

        // The credential lists must be loaded before the loop below reads cnCredentials.
        loadCredentialLists();

        // Shows the first CN credential whose credentialId is "C" as the default choice and stops
        // at that match; if none matches, the card type stays empty and submitRegistration will
        // ask for it.
        if (cnCredentials != null && cnCredentials.size() >= 1) {
            for (int i = 0; i < cnCredentials.size(); i++) {
                Map<String, Object> temp = cnCredentials.get(i);
                if ("C".equals(StringUtil.valueOf(temp.get("credentialId")))) {
                    cardTypeText.setText(StringUtil.valueOf(temp.get("credentialType")));
                    return;
                }
            }
        }
    }

    /**
     * Each listener reports one fixed event id when its field loses focus, not when it gains
     * focus.
     */
    private void setFocusListeners() {
        memberCardInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    EventTracker.onEvent(context, "A04110401");
                }
            }
        });
        enLastNameInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    EventTracker.onEvent(context, "A04110403");
                }
            }
        });
        enFirstNameInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    EventTracker.onEvent(context, "A04110404");
                }
            }
        });
        cnLastNameInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    EventTracker.onEvent(context, "A04110405");
                }
            }
        });
        cnFirstNameInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    EventTracker.onEvent(context, "A04110406");
                }
            }
        });
        cardNoInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    EventTracker.onEvent(context, "A04110408");
                }
            }
        });
        streetInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    EventTracker.onEvent(context, "A04110415");
                }
            }
        });
        phoneInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    EventTracker.onEvent(context, "A04110416");
                }
            }
        });
        passwordInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    EventTracker.onEvent(context, "A04110418");
                }
            }
        });
        rePasswordInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    EventTracker.onEvent(context, "A04110419");
                }
            }
        });
        mailInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    EventTracker.onEvent(context, "A04110420");
                }
            }
        });
    }

    /**
     * Registers this activity as the click handler for the selector rows, the code and register
     * buttons and the privacy link, then adds the focus trackers.
     */
    @Override
    protected void initData() {
        findViewById(R.id.rl_nationality).setOnClickListener(this);
        findViewById(R.id.rl_card_type).setOnClickListener(this);
        findViewById(R.id.rl_sex).setOnClickListener(this);
        findViewById(R.id.rl_birthday).setOnClickListener(this);
        findViewById(R.id.rl_addressType).setOnClickListener(this);
        findViewById(R.id.rl_addressCountry).setOnClickListener(this);
        stateText.setOnClickListener(this);
        cityText.setOnClickListener(this);
        verifyCodeButton.setOnClickListener(this);
        findViewById(R.id.btn_register).setOnClickListener(this);
        findViewById(R.id.tv_privacy_promise).setOnClickListener(this);
        setFocusListeners();
    }

    /**
     * Routes each tap by view id; every branch except register first reports an event id, then
     * opens the matching picker or action.
     */
    @Override
    public void onClick(View v) {
        // The enter and exit instrumentation calls bracket the whole switch, so any new case must
        // stay between them.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.rl_nationality:
                EventTracker.onEvent(context, "A04110402");
                openNationalityPicker();
                break;
            case R.id.rl_card_type:
                EventTracker.onEvent(context, "A04110407");
                openCredentialTypePicker();
                break;
            case R.id.rl_sex:
                EventTracker.onEvent(context, "A04110410");
                openSexPicker();
                break;
            case R.id.rl_birthday:
                EventTracker.onEvent(context, "A04110409");
                openBirthdayPicker();
                break;
            case R.id.rl_addressType:
                EventTracker.onEvent(context, "A04110411");
                openAddressTypePicker();
                break;
            case R.id.rl_addressCountry:
                EventTracker.onEvent(context, "A04110412");
                openCountrySelector();
                break;
            case R.id.tv_addressState:
                EventTracker.onEvent(context, "A04110413");
                openStateSelector();
                break;
            case R.id.tv_addressCity:
                EventTracker.onEvent(context, "A04110414");
                openCitySelector();
                break;
            case R.id.btn_identify:
                EventTracker.onEvent(context, "A04110417");
                sendVerificationCode();
                break;
            // No event is sent here; submitRegistration sends its own event only after every check
            // has passed.
            case R.id.btn_register:
                submitRegistration();
                break;
            case R.id.tv_privacy_promise:
                EventTracker.onEvent(context, "A04110421");
                openPrivacyPolicy();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();

    }

    /**
     * Handles the nationality, country, state and city selector results; a cancelled or failed
     * selector returns early and leaves all fields as they were.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case nationalityRequest:
                Map<String, String> nationals = (Map<String, String>) data.getSerializableExtra("nationals");
                nationalityText.setText(nationals.get("nationality"));
                // The old code is kept so the credential choice is cleared only when the
                // nationality actually changes.
                String previousNationality = nationalityCode;
                nationalityCode = nationals.get("nationalityId");
                // A different nationality offers a different credential list, so the old choice
                // no longer applies.
                if (!String.valueOf(previousNationality).equals(nationalityCode)) {
                    cardTypeIndex = 0;
                    cardTypeText.setText("");
                }

                // Only CN nationality marks the Chinese name fields as required, which matches the
                // check in submitRegistration.
                if ("CN".equals(nationalityCode)) {
                    cnLastNameInput.setHint(R.string.required);
                    cnFirstNameInput.setHint(R.string.required);
                } else {
                    cnLastNameInput.setHint(R.string.xuan_tian);
                    cnFirstNameInput.setHint(R.string.xuan_tian);
                }
                break;
            // The country result switches the address mode: the "China" area code enables the
            // state and city selectors, and any other code switches to free-text state and city
            // inputs.
            case countryRequest:
                if (data != null) {
                    Map<String, String> address = (Map<String, String>) data.getSerializableExtra("area");
                    countryCode = address.get("areaCode").toString();
                    countryText.setText(address.get("areaName").toString());
                    if (address.get("areaCode").toString().equals("China")) {
                        stateText.setVisibility(View.VISIBLE);
                        cityText.setVisibility(View.VISIBLE);
                        stateInput.setText("");
                        cityInput.setText("");
                        stateInput.setVisibility(View.GONE);
                        cityInput.setVisibility(View.GONE);
                        stateIcon.setVisibility(View.VISIBLE);
                        cityIcon.setVisibility(View.VISIBLE);
                    } else {
                        stateText.setText("");
                        cityText.setText("");
                        provinceCode = null;
                        cityCode = null;
                        stateText.setVisibility(View.GONE);
                        cityText.setVisibility(View.GONE);
                        stateInput.setVisibility(View.VISIBLE);
                        cityInput.setVisibility(View.VISIBLE);
                        stateIcon.setVisibility(View.GONE);
                        cityIcon.setVisibility(View.GONE);

                    }
                }
                break;
            // Picking a state saves its code and sets its name.
            case stateRequest:
                Map<String, String> stateaddress = (Map<String, String>) data.getSerializableExtra("area");
                provinceCode = stateaddress.get("areaCode").toString();
                // The city is cleared only when the state name changes; choosing the same state
                // again keeps the selected city.
                if (!stateText.getText().toString().equals(stateaddress.get("areaName").toString())) {
                    cityText.setText("");
                    cityInput.setText("");
                    cityCode = null;
                }
                stateText.setText(stateaddress.get("areaName").toString());
                break;
            // Picking a city saves its area code, which submitRegistration sends as the city while
            // the city text view is shown.
            case cityRequest:
                Map<String, String> cityaddress = (Map<String, String>) data.getSerializableExtra("area");
                cityCode = cityaddress.get("areaCode").toString();
                cityText.setText(cityaddress.get("areaName").toString());
                break;
        }
    }

    private void loadCredentialLists() {
        cnCredentials = AirportManager.getInstance(context).getCredentials("D");
        cnCredentialTypes = ListUtils.getValues(cnCredentials, "credentialType");

        otherCredentials = AirportManager.getInstance(context).getCredentials("E");
        otherCredentialTypes = ListUtils.getValues(otherCredentials, "credentialType");

        hkCredentials = AirportManager.getInstance(context).getCredentials("H");
        hkCredentialTypes = ListUtils.getValues(hkCredentials, "credentialType");

        moCredentials = AirportManager.getInstance(context).getCredentials("I");
        moCredentialTypes = ListUtils.getValues(moCredentials, "credentialType");

        twCredentials = AirportManager.getInstance(context).getCredentials("J");
        twCredentialTypes = ListUtils.getValues(twCredentials, "credentialType");
    }

    /**
     * The chosen nationality map returns in onActivityResult under nationalityRequest.
     */
    private void openNationalityPicker() {
        Intent intent = new Intent(context, SelectNationActivity.class);
        intent.putExtra("title", getString(R.string.title_select_national));
        startActivityForResult(intent, nationalityRequest);
    }

    /**
     * Chooses the type-name list that matches the current nationality code and keeps it in
     * selectedCredentialTypes for onPickerSelected.
     */
    private void openCredentialTypePicker() {
        if (nationalityCode.equals("CN")) {
            selectedCredentialTypes = cnCredentialTypes;
        } else if (nationalityCode.equals("HK")) {
            selectedCredentialTypes = hkCredentialTypes;
        } else if (nationalityCode.equals("MO")) {
            selectedCredentialTypes = moCredentialTypes;
        } else if (nationalityCode.equals("TW")) {
            selectedCredentialTypes = twCredentialTypes;
        } else {
            selectedCredentialTypes = otherCredentialTypes;
        }
        // The current cardTypeIndex is passed so the picker opens on the credential already
        // chosen.
        showPickerDialog(nationalityText, getString(R.string.tv_select_credentialtype), selectedCredentialTypes, cardTypeRequest, cardTypeIndex);
    }

    /**
     * Shared by the credential, sex and address type pickers: it hides the keyboard, then shows a
     * picker that returns the chosen index with the given request code to onPickerSelected.
     */
    public void showPickerDialog(View parentView, String title, List<String> options, int requestCode,
                                 int selectedIndex) {
        hideKeyboard();
        PickerDialog picker = new PickerDialog(context, requestCode);
        picker.setTitle(title);
        picker.setOnPickerSelectListener(this);
        picker.setData(options, 1);
        picker.setSelectedIndex(selectedIndex);
        picker.show(parentView);
    }

    /**
     * Stores the chosen index for the picker identified by requestCode and shows the matching
     * option text.
     */
    @Override
    public void onPickerSelected(int index, int requestCode) {
        switch (requestCode) {
            case cardTypeRequest:
                cardTypeIndex = index;
                // An empty list is looked up again from the current nationality; the text is set
                // only if a non-empty list results, so an index into an empty list is never read.
                if (selectedCredentialTypes.size() == 0) {
                    if (nationalityCode.equals("CN")) {
                        selectedCredentialTypes = cnCredentialTypes;
                    } else if (nationalityCode.equals("HK")) {
                        selectedCredentialTypes = hkCredentialTypes;
                    } else if (nationalityCode.equals("MO")) {
                        selectedCredentialTypes = moCredentialTypes;
                    } else if (nationalityCode.equals("TW")) {
                        selectedCredentialTypes = twCredentialTypes;
                    } else {
                        selectedCredentialTypes = otherCredentialTypes;
                    }
                }
                if (selectedCredentialTypes.size() > 0)
                    cardTypeText.setText(selectedCredentialTypes.get(index));
                break;
            case sexRequest:
                sexIndex = index;
                sexText.setText(sexOptions.get(index));
                break;
            case addressTypeRequest:
                addressTypeIndex = index;
                addressTypeText.setText(addressTypes.get(index));
                break;
        }
    }

    /**
     * The sex options are loaded from resources once and reused; submitRegistration maps index 0
     * to "M" and any other index to "F".
     */
    private void openSexPicker() {
        if (sexOptions == null || sexOptions.size() == 0) {
            sexOptions = Arrays.asList(getResources().getStringArray(R.array.sexTypes));
        }
        showPickerDialog(cardTypeText, getString(R.string.tv_select_sextype), sexOptions, sexRequest, sexIndex);
    }

    /**
     * Opens a date picker that writes into birthdayText; any later change is read from that text
     * in submitRegistration.
     */
    private void openBirthdayPicker() {
        hideKeyboard();
        DatePickerDialog2 datePicker = new DatePickerDialog2(context);
        datePicker.setTitle(getString(R.string.choose_birthday));
        datePicker.setTargetView(birthdayText);
        // An existing birthday reopens the picker on that date.
        String date = birthdayText.getText().toString();
        if (!StringUtils.isEmpty(date)) {
            datePicker.setDate(date);
        } else {
            // Without a birthday, the picker starts on January 1st thirty years before the current
            // year, built as a year-month-day string.
            datePicker.setDate(Calendar.getInstance().get(Calendar.YEAR) - 30 + "-01-01");
        }
        // The range runs from a fixed lower bound up to today, so a future birthday cannot be
        // picked.
        datePicker.setMaxDate(DateUtils.format(Calendar.getInstance().getTime()));
        datePicker.setMinDate("1900-01-01");
        datePicker.show(birthdayText);
    }

    // 地址类型
    private void openAddressTypePicker() {
        // The list is rebuilt on each open; index 0 is the home address and 1 the company address,
        // which submitRegistration sends as "Home" or "Company".
        addressTypes = Arrays.asList(new String[]{getString(R.string.home_address), getString(R.string.company_address)});
        showPickerDialog(cardTypeText, getString(R.string.address_type), addressTypes, addressTypeRequest, addressTypeIndex);
    }

    // 地址
    private void openCountrySelector() {
        // Each area selector passes a mode value in "which"; the state and city selectors also
        // pass the code of the level above.
        Intent intent = new Intent(context, SelectAreaActivity.class);
        intent.putExtra("which", 3);
        startActivityForResult(intent, countryRequest);
    }

    // 省份
    private void openStateSelector() {
        // A state can be chosen only after a country name is shown; the stored countryCode is sent
        // as the parent area.
        String country_name = countryText.getText().toString();
        if (StringUtils.isEmpty(country_name)) {
            // 请先选择国家地区
            DialogUtils.showMessage(context, getString(R.string.mi_national_null));
        } else {
            Intent intent = new Intent(context, SelectAreaActivity.class);
            intent.putExtra("which", 4);
            intent.putExtra("areaCode", countryCode);
            startActivityForResult(intent, stateRequest);
        }
    }

    // 城市
    private void openCitySelector() {
        // Checks the country first, then the state, and shows the first missing one; the city
        // selector is given provinceCode as its parent area.
        String country_name = countryText.getText().toString();
        String province_name = stateText.getText().toString();
        if (StringUtils.isEmpty(country_name)) {
            DialogUtils.showMessage(context, getString(R.string.mi_national_null));
        } else if (StringUtils.isEmpty(province_name)) {
            // 请先选择省份
            ToastUtil.show(context, getString(R.string.mi_province_null), 0);
        } else {
            Intent intent = new Intent(context, SelectAreaActivity.class);
            intent.putExtra("which", 5);
            intent.putExtra("areaCode", provinceCode);
            startActivityForResult(intent, cityRequest);
        }
    }

    // 发送短信验证码
    private void sendVerificationCode() {
        // The code is requested only for a phone number that passes the format check; otherwise an
        // error dialog is shown and nothing is sent.
        if (ValidateUtil.isPhoneNumber(phoneInput.getText().toString())) {
            // The button is disabled and the countdown starts before the request is sent, so
            // repeated taps cannot start a second request while the countdown runs.
            verifyCodeButton.setClickable(false);
            startResendCountdown();
            // The network request runs on a new thread so the UI thread is not blocked; its result
            // goes to smsCodeListener.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Map<String, Object> requestMap = new HashMap<>();
                    requestMap.put("phone", phoneInput.getText().toString());
                    WlRequestHelper.request("ACVeriCode", "sendSMSVeriCode", smsCodeListener, TravelUtils.LanguageUtil.getLanguage(), requestMap);
                }
            }).start();
        } else {
            DialogUtils.showMessage(context, getString(R.string.phone_error));
        }
    }

    // 启动倒计时
    private void startResendCountdown() {
        // Ticks once per second from the first moment; each tick moves to the UI thread because
        // only that thread may change the button.
        Timer timer = new Timer();
        TimerTask task;
        final Timer finalTimer = timer;
        task = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The button shows the remaining seconds and then counts down: from 60 the
                        // label shows 60, 59 and so on down to 1, and the tick after that, about
                        // 60 seconds in, resets it.
                        if (countdown > 0) {
                            verifyCodeButton.setText(String.format(getString(R.string.to_resend), countdown));
                            countdown--;
                        } else {
                            // Resetting countdown to 60 lets the next request start a full
                            // countdown again; cancelling the timer stops further ticks.
                            countdown = 60;
                            verifyCodeButton.setText(R.string.get_checkcode);
                            verifyCodeButton.setClickable(true);
                            finalTimer.cancel();
                        }
                    }
                });
            }
        };
        timer.schedule(task, 0, 1000);
    }

    //反馈短信验证码
    private WLResponseListener smsCodeListener = new WLResponseListener() {

        @Override
        public void onSuccess(WLResponse wlResponse) {
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
        }
    };

    /**
     * Shared between timer ticks and reused by later countdowns, so it must return to 60 when a
     * countdown ends.
     */
    int countdown = 60;

    //提交注册信息
    private void submitRegistration() {
        // Checks each field in screen order and stops at the first failure, showing one dialog
        // that names the field, so the user sees one problem at a time.
        hideKeyboard();
        Map<String, Object> requestMap;
        // The linked card number is trimmed before the empty check, so a value made only of spaces
        // counts as missing.
        String parentNumber = memberCardInput.getText().toString().trim();
        if (StringUtils.isEmpty(parentNumber)) {
            // 亲,请输入关联卡号
            DialogUtils.showMessage(context, getString(R.string.enter_related_card_no));
            return;
        }

        String lastNameEn = enLastNameInput.getText().toString();
        String firstNameEn = enFirstNameInput.getText().toString();
        if (StringUtils.isEmpty(lastNameEn)) {
            DialogUtils.showMessage(context, String.format(getString(R.string.not_input_error), getString(R.string.last_name_en)));
            return;
        } else if (!AddressFormatter.isEnglishName(lastNameEn)) {
            DialogUtils.showMessage(context, String.format(getString(R.string.format_error), getString(R.string.last_name_en)));
            return;
        } else if (StringUtils.isEmpty(firstNameEn)) {
            DialogUtils.showMessage(context, String.format(getString(R.string.not_input_error), getString(R.string.first_name_en)));
            return;
        } else if (!AddressFormatter.isEnglishName(firstNameEn)) {
            DialogUtils.showMessage(context, String.format(getString(R.string.format_error), getString(R.string.first_name_en)));// 英文姓 / 英文名
            return;
        }

        String lastNameCN = "";
        String firstNameCN = "";
        String cardNo = cardNoInput.getText().toString();

        // Chinese names are read only when both name layouts are visible; otherwise they stay
        // empty and are sent as empty strings.
        if (cnLastNameLayout.getVisibility() == View.VISIBLE && cnFirstNameLayout.getVisibility() == View.VISIBLE) {
            lastNameCN = cnLastNameInput.getText().toString();
            firstNameCN = cnFirstNameInput.getText().toString();
        }

        // A Chinese name is required only for CN nationality, but any name that is entered must
        // pass the Chinese name format check.
        if (cnLastNameLayout.getVisibility() == View.VISIBLE) {
            if ("CN".equals(nationalityCode) && StringUtils.isEmpty(lastNameCN)) {
                DialogUtils.showMessage(context, String.format(getString(R.string.not_input_error), getString(R.string.last_name_cn)));
                return;
            } else if (!StringUtils.isEmpty(lastNameCN) && !AddressFormatter.isChineseName(lastNameCN)) {
                DialogUtils.showMessage(context, String.format(getString(R.string.format_error), getString(R.string.last_name_cn)));
                return;
            }
        }
        if (cnFirstNameLayout.getVisibility() == View.VISIBLE) {
            if ("CN".equals(nationalityCode) && StringUtils.isEmpty(firstNameCN)) {
                DialogUtils.showMessage(context, String.format(getString(R.string.not_input_error), getString(R.string.first_name_cn)));
                return;
            } else if (!StringUtils.isEmpty(firstNameCN) && !AddressFormatter.isChineseName(firstNameCN)) {
                DialogUtils.showMessage(context, String.format(getString(R.string.format_error), getString(R.string.first_name_cn)));
                return;
            }
        }
        // The credential number is checked as an ID card only when the first credential in the
        // list is chosen and the nationality is not TW, MO or HK.
        if (StringUtils.isEmpty(cardTypeText.getText().toString())) {
            DialogUtils.showMessage(context, String.format(getString(R.string.not_input_error), getString(R.string.sp_credential_type)));
            return;
        } else if (StringUtils.isEmpty(cardNo)) {
            DialogUtils.showMessage(context, String.format(getString(R.string.not_input_error), getString(R.string.et_credential_no_hint)));
            return;
        } else if (cardTypeIndex == 0 && !"TW".equals(nationalityCode)
                && !"MO".equals(nationalityCode) && !"HK".equals(nationalityCode)
                && !ValidateUtil.isIdCardNumber(cardNo)) {
            DialogUtils.showMessage(context, String.format(getString(R.string.format_error), getString(R.string.et_credential_no_hint)));// 证件号码
            return;
        }

        // Under the same credential condition the birthday must match the ID number; the
        // yyyy-MM-dd birthday has its dashes removed to give yyyyMMdd before the comparison.
        String birthday = birthdayText.getText().toString();
        if (StringUtils.isEmpty(birthday)) {
            DialogUtils.showMessage(context, String.format(getString(R.string.not_input_error), getString(R.string.tv_birthday)));
            return;
        } else if (StringUtils.isEmpty(sexText.getText().toString())) {
            DialogUtils.showMessage(context, String.format(getString(R.string.not_input_error), getString(R.string.sex)));
            return;
        } else if (!ValidateUtil.isDateFormat(birthday) || !DateUtils.isValidDate(birthday)) {
            DialogUtils.showMessage(context, String.format(getString(R.string.format_error), getString(R.string.tv_birthday)));// 出生日期
            return;
        } else if (cardTypeIndex == 0 && !"TW".equals(nationalityCode)
                && !"MO".equals(nationalityCode) && !"HK".equals(nationalityCode)
                && !AddressFormatter.isIdCardMatchBirthday(cardNo, birthday.replace("-", ""))) {
            DialogUtils.showMessage(context, getString(R.string.birthday_idcard_error));
            return;
        }

        // The province comes from the free-text field when it is visible, otherwise from the code
        // returned by the state selector, which is null if none was picked and then fails the
        // empty check.
        String province = "";
        if (stateInput.getVisibility() == View.VISIBLE) {
            province = stateInput.getText().toString();
        } else {
            province = provinceCode;
        }
        if (StringUtils.isEmpty(province)) {
            DialogUtils.showMessage(context, getString(R.string.please_enter_province_region));
            return;
        }
        // The city is chosen the same way, from the free-text field or from cityCode.
        String city = "";
        if (cityInput.getVisibility() == View.VISIBLE) {
            city = cityInput.getText().toString();
        } else {
            city = cityCode;
        }
        if (StringUtils.isEmpty(city)) {
            DialogUtils.showMessage(context, getString(R.string.please_enter_city_county));
            return;
        }

        // The street address is required, and the phone number must be present and pass the same
        // format check used before sending the SMS code.
        String address = streetInput.getText().toString();
        String phone = phoneInput.getText().toString();

        if (StringUtils.isEmpty(address)) {
            DialogUtils.showMessage(context, getString(R.string.please_enter_address));
            return;

        } else if (StringUtils.isEmpty(phone)) {
            DialogUtils.showMessage(context, String.format(getString(R.string.not_input_error), getString(R.string.sjyz_sjh)));
            return;

        } else if (!ValidateUtil.isPhoneNumber(phone)) {
            DialogUtils.showMessage(context, getString(R.string.phone_error));
            return;

        }

        // Only a minimum length of four characters is checked here; the code itself is sent to the
        // server as "vericode".
        String verifyCode = verifyCodeInput.getText().toString();
        if (StringUtils.isEmpty(verifyCode)) {
            DialogUtils.showMessage(context, String.format(getString(R.string.not_input_error), getString(R.string.yzm)));
            return;
        } else if (verifyCode.length() < 4) {
            DialogUtils.showMessage(context, getString(R.string.verifycode_error));
            return;
        }

        // The password must pass the format check and must not be judged too simple, and the
        // repeated password must match it exactly.
        String pwd = passwordInput.getText().toString();
        if (StringUtils.isEmpty(pwd)) {
            DialogUtils.showMessage(context, String.format(getString(R.string.not_input_error), getString(R.string.password)));
            return;
        } else if (!ValidateUtil.isPasswordFormat(pwd)) {
            DialogUtils.showMessage(context, String.format(getString(R.string.format_error), getString(R.string.password)));// 输入的密码
            return;
        } else if (AddressFormatter.isSimplePassword(pwd)) {
            DialogUtils.showMessage(context, getString(R.string.password_too_simple));
            return;
        }

        String rePwd = rePasswordInput.getText().toString();
        if (StringUtils.isEmpty(rePwd)) {
            DialogUtils.showMessage(context, String.format(getString(R.string.not_input_error), getString(R.string.et_re_password_hint)));
            return;
        } else if (!pwd.equals(rePwd)) {
            DialogUtils.showMessage(context, getString(R.string.re_pwd_error));
            return;
        }


        // The credentialId is read from the map list of the current nationality at cardTypeIndex,
        // the same list that supplied the displayed name.
        String mailAddress = mailInput.getText().toString();
        String credentialType = "";
        if (nationalityCode.equals("CN")) {
            credentialType = StringUtil.valueOf(cnCredentials.get(cardTypeIndex).get("credentialId"));
        } else if (nationalityCode.equals("HK")) {
            credentialType = StringUtil.valueOf(hkCredentials.get(cardTypeIndex).get("credentialId"));
        } else if (nationalityCode.equals("MO")) {
            credentialType = StringUtil.valueOf(moCredentials.get(cardTypeIndex).get("credentialId"));
        } else if (nationalityCode.equals("TW")) {
            credentialType = StringUtil.valueOf(twCredentials.get(cardTypeIndex).get("credentialId"));
        } else {
            credentialType = StringUtil.valueOf(otherCredentials.get(cardTypeIndex).get("credentialId"));
        }
        // For a credential with id "PRD", the number must be exactly 15 characters: three letters
        // followed by twelve digits, so "ABC123456789012" passes and "AB1234567890123" fails.
        if (credentialType.equals("PRD")) {
            if (cardNo.length() != 15 || !KeyboardUtils.isLetters(cardNo.substring(0, 3)) || !KeyboardUtils.isDigits(cardNo.substring(3, cardNo.length()))) {
                DialogUtils.showMessage(context, getString(R.string.string_over_id_alert));
                return;
            }
        }

        // Builds the request from the checked values; the keys are what the register procedure
        // reads.
        requestMap = new HashMap<>();

        requestMap.put("version", "0");
        // lastName and firstName carry the Chinese names, while the English names go under
        // EnlastName and EnfirstName.
        requestMap.put("lastName", lastNameCN);
        requestMap.put("firstName", firstNameCN);
        if (nationalityCode.equals("CN")) {
            requestMap.put("credentialType", cnCredentials.get(cardTypeIndex).get("credentialId"));
        } else if (nationalityCode.equals("HK")) {
            requestMap.put("credentialType", hkCredentials.get(cardTypeIndex).get("credentialId"));
        } else if (nationalityCode.equals("MO")) {
            requestMap.put("credentialType", moCredentials.get(cardTypeIndex).get("credentialId"));
        } else if (nationalityCode.equals("TW")) {
            requestMap.put("credentialType", twCredentials.get(cardTypeIndex).get("credentialId"));
        } else {
            requestMap.put("credentialType", otherCredentials.get(cardTypeIndex).get("credentialId"));
        }

        requestMap.put("EnlastName", lastNameEn);
        requestMap.put("EnfirstName", firstNameEn);
        requestMap.put("credentialNum", cardNo);
        requestMap.put("phone", phone);
        // The invitation code is optional and is added only when one is entered.
        if (!StringUtils.isEmpty(invitationCodeInput.getText().toString())) {
            requestMap.put("invitationCode", invitationCodeInput.getText().toString());
        }
        requestMap.put("vericode", verifyCode);
        requestMap.put("registerType", "0");
        // The email is checked after the map is built; an invalid address shows the format
        // message, and since the rest of the request is built in the else branch, nothing is
        // submitted.
        if (StringUtils.isEmpty(mailAddress)) {
            DialogUtils.showMessage(context, String.format(getString(R.string.not_input_error), getString(R.string.et_mail_hint)));
            return;
        } else if (!ValidateUtil.isEmail(mailAddress)) {
            DialogUtils.showMessage(context, String.format(getString(R.string.format_error), getString(R.string.et_mail_hint)));
        } else {
            requestMap.put("email", mailAddress + "");
            requestMap.put("password", pwd);
            requestMap.put("ip", DeviceUtil.getIpAddress(context));
            requestMap.put("nationality", nationalityCode);
            // The birthday is converted from yyyy-MM-dd to MM/dd/yyyy for the request; if parsing
            // fails, the original text is sent unchanged.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date date = new Date();
            try {
                date = sdf.parse(birthday);
                sdf = new SimpleDateFormat("MM/dd/yyyy");
                birthday = sdf.format(date);
            } catch (Exception e) {
            }

            requestMap.put("birthday", birthday);
            // Sex index 0 is sent as "M" and any other index as "F"; address type index 0 is sent
            // as "Home" and any other as "Company".
            requestMap.put("gender", sexIndex == 0 ? "M" : "F");
            requestMap.put("os", "Android");
            requestMap.put("osVer", Build.VERSION.RELEASE);
            requestMap.put("lang", TravelUtils.LanguageUtil.getLanguage());
            requestMap.put("mobileType", "Android");

            requestMap.put("parentMemberNum", parentNumber);
            requestMap.put("addressType", addressTypeIndex == 0 ? "Home" : "Company");
            requestMap.put("country", countryCode);
            requestMap.put("state", province);
            requestMap.put("city", city);
            requestMap.put("street", address);
            EventTracker.onEvent(context, "041104A");
            // The stored location city code is sent, or an empty string when none has been saved.
            requestMap.put("userRegistLocation", PreferenceUtils.getString(context, "location_city_code", ""));
            final Map<String, Object> finalRequestMap = requestMap;
            // The request is not sent here; it waits for the user to confirm in the dialog.
            showConfirmDialog(finalRequestMap);
        }
    }

    // 验证成功后的提示框
    private void showConfirmDialog(final Map<String, Object> requestMap) {
        // Shows the entered values for a final check; the dialog reads the on-screen fields again,
        // while the already built map is what will be sent.
        final View dialogView = View.inflate(context, R.layout.dailog_child_register_confirm, null);
        String chineseName = "";
        // The Chinese name row is shown only when both Chinese name layouts are visible, and the
        // surname comes before the given name.
        if (cnFirstNameLayout.getVisibility() == View.VISIBLE && cnLastNameLayout.getVisibility() == View.VISIBLE) {
            chineseName = cnLastNameInput.getText().toString() + cnFirstNameInput.getText().toString();
        } else {
            dialogView.findViewById(R.id.ll_cn_name).setVisibility(View.GONE);
        }
        // The English name is shown as first name, a space, then last name.
        String englishName = enFirstNameInput.getText().toString() + " " + enLastNameInput.getText().toString();

        final AlertDialog dialog = new AlertDialog.Builder(context).create();

        ((TextView) dialogView.findViewById(R.id.tv_memberCard)).setText(memberCardInput.getText().toString());

        ((TextView) dialogView.findViewById(R.id.tv_nationality)).setText(nationalityText.getText().toString());
        ((TextView) dialogView.findViewById(R.id.tv_cn_name)).setText(StringUtils.isEmpty(chineseName) ? "" : chineseName);
        ((TextView) dialogView.findViewById(R.id.tv_en_name)).setText(englishName);
        ((TextView) dialogView.findViewById(R.id.tv_card_type)).setText(cardTypeText
                .getText().toString());
        ((TextView) dialogView.findViewById(R.id.tv_card_no)).setText(cardNoInput.getText().toString());
        ((TextView) dialogView.findViewById(R.id.tv_birthday)).setText(birthdayText.getText().toString());
        ((TextView) dialogView.findViewById(R.id.tv_sex)).setText(sexText.getText().toString());

        ((TextView) dialogView.findViewById(R.id.tv_addressType)).setText(addressTypeText.getText().toString());
        ((TextView) dialogView.findViewById(R.id.tv_addressCountry)).setText(countryText.getText().toString());

        // State and city come from whichever of the selector text and the free-text input is
        // visible, matching how submitRegistration chose them.
        CharSequence state = stateText.getVisibility() == View.VISIBLE ? stateText.getText() : stateInput.getText();
        ((TextView) dialogView.findViewById(R.id.tv_addressState)).setText(state);
        CharSequence city = cityText.getVisibility() == View.VISIBLE ? cityText.getText() : cityInput.getText();
        ((TextView) dialogView.findViewById(R.id.tv_addressCity)).setText(city);
        ((TextView) dialogView.findViewById(R.id.tv_addressStreet)).setText(streetInput.getText());
        ((TextView) dialogView.findViewById(R.id.tv_phone)).setText(phoneInput.getText().toString());
        ((TextView) dialogView.findViewById(R.id.tv_mail)).setText(mailInput.getText().toString());

        String invitationCode = invitationCodeInput.getText().toString();

        // The invitation code row is shown only when a code was entered.
        if (!StringUtils.isEmpty(invitationCode)) {
            dialogView.findViewById(R.id.ll_invitation_code).setVisibility(View.VISIBLE);
            ((TextView) dialogView.findViewById(R.id.tv_invitation_code)).setText(invitationCode);
        }

        // Submit closes the dialog before sending, so it cannot be tapped twice; cancel only
        // closes the dialog and keeps the form as it is.
        dialogView.findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                NBSActionInstrumentation.onClickEventEnter(arg0, this);
                dialog.dismiss();
                sendRegisterRequest(requestMap);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        dialogView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                NBSActionInstrumentation.onClickEventEnter(arg0, this);
                dialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The content view and size are applied after show(), once the dialog window exists; the
        // dialog is half the screen high and as wide as its content.
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(dialogView);
        Window window = dialog.getWindow();
        LayoutParams params = window.getAttributes();
        params.width = LayoutParams.WRAP_CONTENT;
        params.height = DeviceUtil.getScreenHeight(this) / 2;
        window.setLayout(params.width, params.height);
    }

    /**
     * Shows the loading indicator, then sends the request on a new thread; registerListener
     * receives the result and resultHandler hides the indicator.
     */
    private void sendRegisterRequest(final Map<String, Object> requestMap) {
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACRegister", "register", registerListener, TravelUtils.LanguageUtil.getLanguage(), requestMap);
            }
        }).start();
    }

    // 回应注册请求
    private WLResponseListener registerListener = new WLResponseListener() {

        @Override
        public void onSuccess(WLResponse result) {
            // A response with the success code passes the "ziYinNo" value to the handler as
            // message 0; any other code passes the server's "msg" as message 1.
            JSONObject jsonObj = result.getResponseJSON();
            try {
                JSONObject jsonResp = jsonObj.getJSONObject("resp");
                if (AppConstants.SUCCESS_CODE.equals(jsonResp.getString("code"))) {
                    resultHandler.obtainMessage(0, jsonResp.getString("ziYinNo")).sendToTarget();
                } else {
                    resultHandler.obtainMessage(1, jsonResp.getString("msg")).sendToTarget();
                }
            } catch (JSONException e) {
                // A missing or malformed field in the response is reported as the busy-server
                // message.
                e.printStackTrace();
                resultHandler.obtainMessage(1, getString(R.string.tip_error_server_busy)).sendToTarget();
            }
        }

        @Override
        public void onFailure(WLFailResponse wLFailResponse) {
            // A failed call is reported as a network error through the same handler.
            resultHandler.obtainMessage(1, getString(R.string.tip_error_network)).sendToTarget();
        }
    };

    /**
     * The handler is created with the activity and runs on the thread that created it, so the
     * listener callbacks can update the UI through it.
     */
    @SuppressLint("HandlerLeak")
    private Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Loading is hidden for every message, so each result path clears the indicator.
            hideLoading();
            super.handleMessage(msg);

            switch (msg.what) {
                case 0:
                    // Success opens the success screen with the returned number and closes this
                    // screen; an empty number is sent again as message 1 without text.
                    String zhiyinNo = msg.obj != null && !StringUtils.isEmpty(msg.obj.toString()) ? msg.obj.toString() : "";
                    if (!StringUtils.isEmpty(zhiyinNo)) {
                        Intent intent = new Intent(context, ChildRegisterSuccessActivity.class);
                        intent.putExtra("zhiyinNo", zhiyinNo);
                        startActivity(intent);
                        finish();
                    } else {// 请稍后再试
                        sendEmptyMessage(1);
                    }
                    break;
                case 1:
                    // A message with no text falls back to the busy-server message.
                    String msg1 = msg.obj != null && !StringUtils.isEmpty(msg.obj.toString()) ? msg.obj.toString() : getString(R.string.tip_error_server_busy);
                    DialogUtils.showMessage(context, msg1);
                    break;
            }
        }
    };


    // 关闭键盘
    public void hideKeyboard() {
        // The decor view is checked with peekDecorView, so nothing happens if the window has no
        // view yet.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void openPrivacyPolicy() {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("pageName", pageName);
        // The page address is a fixed prefix plus the app language with underscores removed and
        // lower-cased, so "zh_CN" becomes "zhcn".
        intent.putExtra("url", "https://m.carrier.example/ac/c/invoke/privacy@pg" + TravelUtils.LanguageUtil.getLanguage().replace("_", "").toLowerCase());
        intent.putExtra("title", getString(R.string.title_privacy_promise));
        startActivity(intent);
    }

    @Override
    protected void initOther() {
        // pageName is passed to the web view by openPrivacyPolicy.
        pageName = "儿童卡入会注册";
        tcPageName = "041004";
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so the setup done during creation is included in
        // the trace.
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

    public NBSTraceUnit _nbs_trace;
}
