/*
 * Screen where a member adds or edits one credential, plus the personal details, of a transferee
 * for an award booking. The transferee and credential come in as serializable intent extras, along
 * with an "editType" mode, an optional "flightDate", the credential types the transferee already
 * has and a list position. initListener fills and locks the form by mode, initData wires the
 * pickers, and submitCardInfo validates and writes the input back into the shared transferee and
 * credentialInfos objects. In "edit" mode it finishes at once; otherwise updateCardInfo sends a
 * request whose listener reports through messageHandler. On success the updated transferee is
 * returned with RESULT_OK.
 */
package com.neu.airchina.memberservice.transferee;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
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
import com.neu.airchina.common.KeyboardUtils;
import com.neu.airchina.common.SafeClick;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.ValidateUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.model.AwardTransferee;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.ui.dialog.DatePickerDialog2;
import com.neu.airchina.ui.dialog.ListPickerDialog;
import com.neu.airchina.ui.dialog.PickerDialog;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@NBSInstrumented
public class EditCardTransActivity extends BaseActivity implements View.OnClickListener, PickerDialog.OnPickerSelectListener {
    private TextView cardNameView;
    private EditText cardNumberEdit;

    /**
     * Labels from R.array.sex. Index 0 pairs with gender "M" and index 1 with "F", both when shown
     * and when picked.
     */
    private String[] sexOptions;

    /**
     * Parallel lists built in initListener: the entry at position i in cardTypeNames is the label
     * for the id at position i in cardTypeIds. onPickerSelected relies on this pairing.
     */
    private List<String> cardTypeNames;
    private List<String> cardTypeIds;

    /**
     * Last country maps returned by SelectNationActivity. Only their "nationality" and
     * "nationalityId" entries are read.
     */
    private Map<String, Object> selectedPassportCountry;
    private Map<String, Object> selectedNationality;

    /**
     * Credential type id currently chosen. It starts from the incoming credential and is changed
     * by the type picker. submitCardInfo validates against it and sends it as "certificateKind".
     */
    private String credentialType;

    private TextView confirmView;

    private EditText cnFirstNameEdit;
    private EditText cnLastNameEdit;
    /**
     * Both objects are changed in place by the listeners and submitCardInfo, then returned to the
     * caller on success.
     */
    private AwardTransferee transferee;
    private AwardTransferee.CredentialInfos credentialInfos;
    private TextView nationalityView;
    private TextView birthdayView;
    private TextView cardValidDateView;
    private TextView passportCountryView;
    private TextView sexView;
    private EditText phoneEdit;
    /**
     * Request codes tell the results apart: cardTypeRequestCode in onPickerSelected, the other two
     * in onActivityResult. successMessageWhat and errorMessageWhat must differ because
     * messageHandler switches on them.
     */
    private static final int cardTypeRequestCode = 3001;
    public static final int passportCountryRequestCode = 444;
    private static final int nationalityRequestCode = 8008;
    private static final int successMessageWhat = 2;

    @Override
    protected void initView() {
        // The title reflects the "editType" extra. "ADD" and "edit" match exactly and
        // case-sensitively, and any other value, including none, falls to the update title.
        View actionBarView = actionBar.getCustomView();
        TextView tv_actionbar_title = (TextView) actionBarView.findViewById(R.id.tv_actionbar_title);
        LinearLayout layout_bar_left = (LinearLayout) actionBarView.findViewById(R.id.layout_actionbar_left);
        layout_bar_left.setVisibility(View.VISIBLE);
        if ("ADD".equals(getIntent().getStringExtra("editType"))) {
            tv_actionbar_title.setText(getResources().getString(R.string.add_award_card_info));
        } else if ("edit".equals(getIntent().getStringExtra("editType"))) {
            tv_actionbar_title.setText(getResources().getString(R.string.edit_flight_man));
        } else {
            tv_actionbar_title.setText(getResources().getString(R.string.update_card_info));
        }
        layout_bar_left.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        // Inflates the layout and reads every intent extra. initData and submitCardInfo use the
        // fields assigned here, so this has to run before them.
        setContentView(R.layout.activity_edit_cardinfo);
        cnFirstNameEdit = (EditText) this.findViewById(R.id.etit_award_first_name);
        cnLastNameEdit = (EditText) this.findViewById(R.id.edit_award_last_name);
        nationalityView = (TextView) this.findViewById(R.id.tv_country_name);
        birthdayView = (TextView) this.findViewById(R.id.tv_birthday);
        cardValidDateView = (TextView) this.findViewById(R.id.tv_card_time);
        passportCountryView = (TextView) this.findViewById(R.id.tv_card_country);
        sexView = (TextView) this.findViewById(R.id.tv_card_sex);
        phoneEdit = (EditText) this.findViewById(R.id.etit_award_phone);
        // The "transferee" and "cardInfos" extras are dereferenced without checks, so a caller
        // must always supply both.
        transferee = (AwardTransferee) getIntent().getSerializableExtra("transferee");
        phoneEdit.setText(StringUtils.nullToEmpty(transferee.phone));
        credentialInfos = (AwardTransferee.CredentialInfos) getIntent().getSerializableExtra("cardInfos");
        AirportManager manager = AirportManager.getInstance(EditCardTransActivity.this);
        if (!StringUtils.isEmpty(transferee.nationality)) {
            // The stored nationality id is turned into its display name through the local country
            // table. The id itself stays in transferee.nationality for sending.
            Map<String, Object> nationProvinceMap = manager.queryNationality(transferee.nationality);
            String name = StringUtil.safeString(nationProvinceMap.get("nationality"));
            nationalityView.setText(name);
        }
        birthdayView.setText(StringUtils.nullToEmpty(transferee.birthDay));
        cardValidDateView.setText(StringUtils.nullToEmpty(credentialInfos.identityValidDate));
        if (!StringUtils.isEmpty(credentialInfos.passportCountry)) {
            Map<String, Object> nationProvinceMap = manager.queryNationality(credentialInfos.passportCountry);
            String name = StringUtil.safeString(nationProvinceMap.get("nationality"));
            passportCountryView.setText(name);
        }
        sexOptions = getResources().getStringArray(R.array.sex);
        if (!StringUtils.isEmpty(transferee.gender)) {
            // Any gender other than "M" shows the second label.
            int index = "M".equals(transferee.gender) ? 0 : 1;
            sexView.setText(sexOptions[index]);
        }
        context = this;
        cardNameView = (TextView) this.findViewById(R.id.tv_card_name);
        cardNumberEdit = (EditText) this.findViewById(R.id.edit_card_number);
        confirmView = (TextView) this.findViewById(R.id.tv_confirm_edit_cardinfo);
        // This local list shadows the field of the same name and is the caller's list of types
        // already held. Matched entries are removed from it as the loop goes.
        List<String> cardTypeIds = getIntent().getStringArrayListExtra("existCardType");
        List<Map<String, Object>> resultList = AirportManager.getInstance(context).queryCredentialTypes("A");
        cardTypeNames = new ArrayList<>();
        this.cardTypeIds = new ArrayList<>();
        int i = 0;
        int size = resultList.size();
        // Offer only the credential types the transferee does not already have
        while (i < size) {
            boolean isTrue = true;
            // Every credential row from the table is checked against the held types. Example: held
            // ["P"] and rows P, C. P matches, is removed from the held list and is skipped, and
            // only C is offered. Because a match removes one held entry, a second row with the
            // same id would still be offered.
            String trueId = resultList.get(i).get("credentialId").toString();
            if (cardTypeIds != null && cardTypeIds.size() > 0) {
                String temp = null;
                for (String card : cardTypeIds) {
                    if (card.equals(trueId)) {
                        temp = card;
                        isTrue = false;
                        break;
                    }
                }
                if (!isTrue) {
                    cardTypeIds.remove(temp);
                }
            }
            if (isTrue) {
                cardTypeNames.add(resultList.get(i).get("credentialType").toString());
                this.cardTypeIds.add(trueId);
            }
            i++;
        }
        credentialType = credentialInfos.CredentialType;
        cardNameView.setText(credentialInfos.CredentialTypeDesc);
        cardNumberEdit.setText(credentialInfos.CredentialNumber);

        confirmView.setOnClickListener(this);
        // Credential type "C" shows no issuing country or validity date rows. onPickerSelected
        // toggles them again when the type changes.
        if ("C".equals(credentialInfos.CredentialType)) {
            findViewById(R.id.ll_edit_tran_card_country).setVisibility(View.GONE);
            findViewById(R.id.ll_edit_tran_card_time).setVisibility(View.GONE);
        }
        // In "edit" mode the credential type, number and birthday are shown grey. No click
        // listener is attached to the type or birthday, so these cannot be changed here.
        if ("edit".equals(getIntent().getStringExtra("editType"))) {
            String name = getIntent().getStringExtra("userTypeFlag");
            birthdayView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            birthdayView.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
            findViewById(R.id.iv_card_name).setVisibility(View.INVISIBLE);
            cardNumberEdit.setEnabled(false);
            cardNumberEdit.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
            cardNameView.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
            // With userTypeFlag "1" only the English name rows stay. Otherwise the country and
            // validity rows are hidden, and the Chinese rows are kept only when both Chinese names
            // exist.
            if ("1".equals(name)) {
                findViewById(R.id.rl_edit_tran_last_name).setVisibility(View.GONE);
                findViewById(R.id.rl_edit_tran_first_name).setVisibility(View.GONE);
                ((EditText) findViewById(R.id.et_transferee_en_firstname)).setText(StringUtil.safeString(transferee.lastName));
                ((EditText) findViewById(R.id.et_transferee_en_lastname)).setText(StringUtil.safeString(transferee.firstName));
            } else {
                findViewById(R.id.ll_edit_tran_card_country).setVisibility(View.GONE);
                findViewById(R.id.ll_edit_tran_card_time).setVisibility(View.GONE);
                if (!StringUtils.isEmpty(transferee.cnLastName) && !StringUtils.isEmpty(transferee.cnFirstName)) {
                    findViewById(R.id.rl_edit_tran_enlast_name).setVisibility(View.GONE);
                    findViewById(R.id.rl_edit_tran_enfirst_name).setVisibility(View.GONE);
                    cnLastNameEdit.setText(transferee.cnLastName);
                    cnFirstNameEdit.setText(transferee.cnFirstName);
                } else {
                    findViewById(R.id.rl_edit_tran_last_name).setVisibility(View.GONE);
                    findViewById(R.id.rl_edit_tran_first_name).setVisibility(View.GONE);
                    ((EditText) findViewById(R.id.et_transferee_en_firstname)).setText(StringUtil.safeString(transferee.lastName));
                    ((EditText) findViewById(R.id.et_transferee_en_lastname)).setText(StringUtil.safeString(transferee.firstName));
                }
            }
            findViewById(R.id.tv_edit_srr_hint).setVisibility(View.VISIBLE);
        } else {
            // In add or update mode the type and number stay editable. Both the type label and its
            // icon open the same picker.
            cardNumberEdit.setEnabled(true);

            cardNameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    showCardTypeDialog(v, getResources().getString(R.string.mi_cardtype_choice),
                            EditCardTransActivity.this.cardTypeNames, EditCardTransActivity.cardTypeRequestCode);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            findViewById(R.id.iv_card_name).setOnClickListener(new SafeClick.SafeClickListener() {
                @Override
                protected void onSafeClick(View v) {
                    showCardTypeDialog(v, getResources().getString(R.string.mi_cardtype_choice),
                            EditCardTransActivity.this.cardTypeNames, EditCardTransActivity.cardTypeRequestCode);
                }
            });
            ((EditText) findViewById(R.id.et_transferee_en_firstname)).setText(StringUtil.safeString(transferee.lastName));
            ((EditText) findViewById(R.id.et_transferee_en_lastname)).setText(StringUtil.safeString(transferee.firstName));
            cnLastNameEdit.setText(StringUtil.safeString(transferee.cnLastName));
            cnFirstNameEdit.setText(StringUtil.safeString(transferee.cnFirstName));
            // The Chinese name rows appear only when both Chinese names are already present. When
            // they are hidden, submitCardInfo keeps the old Chinese values because it checks
            // isShown.
            if (StringUtils.isEmpty(transferee.cnFirstName) || StringUtils.isEmpty(transferee.cnLastName)) {
                findViewById(R.id.rl_edit_tran_last_name).setVisibility(View.GONE);
                findViewById(R.id.rl_edit_tran_first_name).setVisibility(View.GONE);
            }
            birthdayView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    EventTracker.onEvent(context, "A041101010112");

                    DatePickerDialog2 dialog2 = new DatePickerDialog2(context);
                    dialog2.setTitle(getString(R.string.choose_birthday));
                    dialog2.setTargetView(birthdayView);
                    dialog2.show(birthdayView);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
        // With no credential type yet, country and validity are hidden in either mode. The type
        // picker shows them again for any type other than "C".
        if (StringUtils.isEmpty(credentialInfos.CredentialType)) {
            findViewById(R.id.ll_edit_tran_card_country).setVisibility(View.GONE);
            findViewById(R.id.ll_edit_tran_card_time).setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        // Sex, rule help, submit, issuing country, validity date and nationality are wired here in
        // every mode, so the birthday and type pickers are the only controls that "edit" mode
        // disables.
        findViewById(R.id.tv_card_sex).setOnClickListener(new SafeClick.SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                ListPickerDialog listDialog = new ListPickerDialog(context,
                        Arrays.asList(sexOptions), 2000);
                listDialog.setTitle("");
                listDialog.setItemSelectListener(new ListPickerDialog.ItemSelectListener() {
                    @Override
                    public void onItemSelected(int which, View view, int requestCode) {
                        sexView.setText(sexOptions[which]);
                        // Only the gender is set here. The label shown and the stored code come
                        // from the same index.
                        transferee.gender = which == 0 ? "M" : "F";
                    }
                });
                listDialog.show(v);
            }
        });
        findViewById(R.id.iv_edit_tran_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                DialogUtils.showMessage(context, getString(R.string.string_mileage_book_rules));
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // This replaces the listener set on confirmView in initListener, so a submit goes through
        // the SafeClick wrapper.
        confirmView.setOnClickListener(new SafeClick.SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                submitCardInfo();
            }
        });
        passportCountryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                Intent intent = new Intent(context, SelectNationActivity.class);
                intent.putExtra("title", getResources().getString(R.string.activity_mileage_select));
                // The result arrives in onActivityResult. It updates
                // credentialInfos.passportCountry, which submitCardInfo requires for non-"C"
                // types.
                startActivityForResult(intent, EditCardTransActivity.passportCountryRequestCode);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        cardValidDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);

                DatePickerDialog2 dialog2 = new DatePickerDialog2(context);
                dialog2.setTitle(getString(R.string.mileage_tip_cred_validate));
                dialog2.setTargetView(cardValidDateView);
                dialog2.setOnDateSelectedListener(new DatePickerDialog2.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(String date, int requestCode) {
                        try {
                            // Warn when the credential expires less than six months after the flight
                            if (getIntent().hasExtra("flightDate")
                                    && !"C".equals(credentialInfos.CredentialType)) {
                                SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
                                Date flightDate = format1.parse(getIntent().getStringExtra("flightDate"));
                                Date validDate = format1.parse(date);
                                Calendar flightCalendar = Calendar.getInstance();
                                flightCalendar.setTime(flightDate);
                                // Month overflow rolls into the next year under Calendar's default
                                // lenient mode. For example, month index 9 plus 6 gives 15, which
                                // lands in month index 3 of the following year.
                                flightCalendar.set(Calendar.MONTH, flightCalendar.get(Calendar.MONTH) + 6);
                                if (validDate.before(flightCalendar.getTime())) {
                                    DialogUtils.showMessage(context, getString(R.string.string_mileage_book_rules));
                                }
                            }
                        } catch (Exception e) {

                        }
                    }
                });
                dialog2.show(cardValidDateView);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        nationalityView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                Intent intent = new Intent(context, SelectNationActivity.class);
                intent.putExtra("title", getResources().getString(R.string.title_select_national));
                // The result sets transferee.nationality, which submitCardInfo requires before
                // anything is sent.
                startActivityForResult(intent, nationalityRequestCode);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Checks run in a fixed order and stop at the first failure, with a message for the user: type
     * label, number, ID-card form for "C", nationality, birthday, phone, and gender. Passing
     * values are copied into transferee and credentialInfos as they are checked, so a later
     * failure still leaves the earlier ones written.
     */
    private void submitCardInfo() {
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        // Nothing happens when no user is signed in, because the request needs the member and user
        // ids.
        if (userInfo == null)
            return;
        String cardNumber = cardNumberEdit.getText().toString();
        if (StringUtils.isEmpty(cardNameView.getText().toString())) {
            DialogUtils.showMessage(context, getString(R.string.tip_mi_cardtype_choice));
        } else if (StringUtils.isEmpty(cardNumber)) {
            DialogUtils.showMessage(context, getString(R.string.mi_cardnum_choice));
        } else if ("C".equals(credentialType) && !ValidateUtil.isValidIdCard(cardNumber)) {
            ToastUtil.show(EditCardTransActivity.this,
                    getResources().getString(R.string.dialog_cardno_check));
        } else {
            credentialInfos.CredentialType = credentialType;
            credentialInfos.CredentialNumber = cardNumber;
            if (StringUtils.isEmpty(transferee.nationality)) {
                DialogUtils.showMessage(context, getString(R.string.award_national_hint));
                return;
            }
            credentialInfos.identityValidDate = cardValidDateView.getText().toString();
            if (StringUtils.isEmpty(birthdayView.getText().toString())) {
                DialogUtils.showMessage(context, getString(R.string.please_select_birthdate));
                return;
            }
            transferee.birthDay = birthdayView.getText().toString();
            if (StringUtils.isEmpty(phoneEdit.getText().toString())) {
                DialogUtils.showMessage(context, getString(R.string.please_input_phone_no));
                return;
            } else if (phoneEdit.getText().toString().length() < 6) {
                DialogUtils.showMessage(context, getString(R.string.phone_error_));
                return;
            }
            transferee.phone = phoneEdit.getText().toString();
            if (StringUtils.isEmpty(transferee.gender)) {
                DialogUtils.showMessage(context, getString(R.string.tv_please_select_sex));
                return;
            }
            // isShown is used so that hidden name rows never overwrite the stored names with text
            // they still hold.
            if (cnLastNameEdit.isShown()) {
                transferee.cnLastName = cnLastNameEdit.getText().toString();
                transferee.cnFirstName = cnFirstNameEdit.getText().toString();
            }
            EditText enFirstNameEdit = (EditText) findViewById(R.id.et_transferee_en_firstname);
            if (enFirstNameEdit.isShown()) {
                transferee.lastName = enFirstNameEdit.getText().toString();
                transferee.firstName = ((EditText) findViewById(R.id.et_transferee_en_lastname)).getText().toString();
            }
            // In "edit" mode no request is sent. The checks depend on userTypeFlag, and on success
            // the handler finishes with the edited objects at once.
            if ("edit".equals(getIntent().getStringExtra("editType"))) {
                String name = getIntent().getStringExtra("userTypeFlag");
                if ("0".equals(name)) {
                    // With flag "0", a "C" credential needs both Chinese names.
                    if ((StringUtils.isEmpty(transferee.cnFirstName) || StringUtils.isEmpty(transferee.cnLastName))
                            && "C".equals(credentialType)) {
                        DialogUtils.showMessage(context, getString(R.string.cancel));
                        return;
                    }
                } else if ("1".equals(name)) {
                    if (StringUtils.isEmpty(cardValidDateView.getText().toString())) {
                        DialogUtils.showMessage(context, getString(R.string.mileage_tip_cred_validate));
                        return;
                    } else if (StringUtils.isEmpty(credentialInfos.passportCountry)) {
                        DialogUtils.showMessage(context, getString(R.string.string_select_card_country));
                        return;
                    }

                    // With flag "1", the validity date and issuing country are required. The
                    // birthday must fall on or before the cut-off, and the validity must not end
                    // before the flight.
                    SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
                    String flightdate = getIntent().getStringExtra("flightDate");
                    String birth = format1.format(new Date());
                    // Date two years before today
                    birth = String.valueOf(Integer.parseInt(birth.substring(0, 4)) - 2) + birth.substring(4, 10);
                    try {
                        if (format1.parse(transferee.birthDay).after(format1.parse(birth))) {
                            DialogUtils.showMessage(context, getString(R.string.child_can_not_buy_this_ticket));
                            return;
                        }
                        Date flignt = format1.parse(flightdate);
                        Date date = format1.parse(cardValidDateView.getText().toString());
                        if (date.before(flignt)) {
                            DialogUtils.showMessage(context, getString(R.string.string_card_type_p_time_out));
                            return;
                        }

                    } catch (ParseException e) {
                        // An unparsable date stops the submit without any message.
                        return;
                    }
                }
                // This goes through messageHandler, so the success path is the same one a server
                // response would take.
                messageHandler.obtainMessage(successMessageWhat).sendToTarget();
                return;
            }

            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            try {
                // Outside "edit" mode, a non-"C" type needs a validity date and issuing country.
                // If a flight date was passed, a validity ending before the flight is refused.
                if (!"C".equals(credentialInfos.CredentialType)) {
                    if (StringUtils.isEmpty(cardValidDateView.getText().toString())) {
                        DialogUtils.showMessage(context, getString(R.string.mileage_tip_cred_validate));
                        return;
                    } else if (StringUtils.isEmpty(credentialInfos.passportCountry)) {
                        DialogUtils.showMessage(context, getString(R.string.string_select_card_country));
                        return;
                    }
                    if (getIntent().hasExtra("flightDate")) {
                        Date flightDate = format.parse(getIntent().getStringExtra("flightDate"));
                        Date date = format.parse(cardValidDateView.getText().toString());
                        if (date.before(flightDate)) {
                            DialogUtils.showMessage(context, getString(R.string.string_card_type_p_time_out));
                            return;
                        }
                    }
                }
            } catch (ParseException e) {
            }
            EventTracker.onEvent(context, "A04110102A");
            updateCardInfo(userInfo, cardNumber);
        }
    }

    /**
     * Turns on the loading state, packs the form and the edited objects into a string map and runs
     * the request on a new thread. The request is answered through wlResponseListener.
     */
    public void updateCardInfo(UserInfo userInfo, String cardNo) {
        showLoading();
        Map<String, String> map = new HashMap<String, String>();
        map.put("mId", userInfo.getmId());
        map.put("userId", userInfo.getUserId());
        map.put("alieneeId", transferee.alieneeId);
        String edit = getIntent().getStringExtra("editType");
        // The raw editType extra is sent as "credentialOperation", and
        // credentialInfos.CredentialId names the credential affected.
        map.put("credentialOperation", edit);
        map.put("credentialId", credentialInfos.CredentialId);
        map.put("certificateKind", credentialType);
        map.put("certificateNo", cardNo);
        map.put("identityValidDate", cardValidDateView.getText().toString());
        map.put("cnLastName", StringUtil.safeString(transferee.cnLastName));
        map.put("cnFirstName", StringUtil.safeString(transferee.cnFirstName));
        map.put("lastName", StringUtil.safeString(transferee.lastName));
        map.put("firstName", StringUtil.safeString(transferee.firstName));
        map.put("birthday", birthdayView.getText().toString());
        map.put("gender", StringUtil.safeString(transferee.gender));
        map.put("nationalityId", transferee.nationality);
        map.put("phone", phoneEdit.getText().toString());
        map.put("passportCountry", credentialInfos.passportCountry);
        map.put("modifyFlag", "3");
        // The request runs off the calling thread. Its callbacks touch no views and only post to
        // messageHandler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACMileage", "updNewAlieneeInfos", wlResponseListener, "zh_CN", map);
            }
        }).start();
    }

    /**
     * Success needs both an HTTP-level "200" statusCode and a resp.code equal to
     * AppConstants.CODE_SUCCESS. Every other outcome becomes an error message for the handler.
     */
    private WLResponseListener wlResponseListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse wlResponse) {
            JSONObject json = wlResponse.getResponseJSON();
            String stateCode = json.optString("statusCode");
            if ("200".equals(stateCode)) {
                JSONObject resp = json.optJSONObject("resp");
                if (resp.optString("code").equals(AppConstants.CODE_SUCCESS)) {
                    messageHandler.sendEmptyMessage(successMessageWhat);
                } else {
                    // The server's own "msg" is shown when present, with the server-busy text as
                    // the fallback.
                    String errorStr = resp.optString("msg");
                    if (StringUtils.isEmpty(errorStr)) {
                        errorStr = getResources().getString(R.string.tip_error_server_busy);
                    }
                    Message message = messageHandler.obtainMessage();
                    message.what = errorMessageWhat;
                    message.obj = errorStr;
                    messageHandler.sendMessage(message);
                }
            } else {
                Message message = messageHandler.obtainMessage();
                message.what = errorMessageWhat;
                message.obj = getResources().getString(R.string.tip_error_server_busy);
                messageHandler.sendMessage(message);
            }
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            Message message = messageHandler.obtainMessage();
            message.what = errorMessageWhat;
            message.obj = getResources().getString(R.string.tip_error_server_busy);
            messageHandler.sendMessage(message);
        }
    };

    private static final int errorMessageWhat = 1;
    public NBSTraceUnit traceUnit;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so
     * messages from the request thread are handled there. Each message first clears the loading
     * state.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            hideLoading();
            switch (msg.what) {
                case errorMessageWhat:
                    String result = (String) msg.obj;
                    ToastUtil.show(EditCardTransActivity.this, result);
                    break;
                case successMessageWhat:
                    ToastUtil.show(EditCardTransActivity.this,
                            getResources().getString(R.string.update_done));
                    EventTracker.onEvent(EditCardTransActivity.this.context, "A04110102B");
                    Intent intent = new Intent();
                    // The caller's "selectPosition" goes back unchanged, or -1 if none was given.
                    // The transferee's credential list is replaced by this single edited
                    // credential before being returned.
                    intent.putExtra("selectPosition", getIntent().getIntExtra("selectPosition", -1));
                    transferee.CredentialInfos.clear();
                    transferee.CredentialInfos.add(credentialInfos);
                    intent.putExtra("awardTransferee", transferee);
                    setResult(Activity.RESULT_OK, intent);
                    EditCardTransActivity.this.finish();
                    break;

            }
        }
    };

    /**
     * Hides the soft keyboard first. The picker opens on the second entry and reports back through
     * onPickerSelected with the given requestCode.
     */
    public void showCardTypeDialog(View view, String title, List<String> values, int requestCode) {
        int defaultSelectedIndex = 1;
        // Hiding the keyboard first keeps it from covering the picker. The selected index comes
        // back as a position in values.
        KeyboardUtils.hideSoftInput(this);
        PickerDialog dialog = new PickerDialog(context, requestCode);
        dialog.setTitle(title);
        dialog.setOnPickerSelectListener(this);
        dialog.setData(values, defaultSelectedIndex);
        dialog.show(view);
    }

    @Override
    public void onPickerSelected(int position, int requestCode) {
        // The position indexes both parallel lists. Choosing "C" hides the country and validity
        // rows, and any other type shows them.
        if (requestCode == EditCardTransActivity.cardTypeRequestCode) {
            String name = cardTypeNames.get(position);
            credentialType = cardTypeIds.get(position);
            cardNameView.setText(name);
            credentialInfos.CredentialType = credentialType;
            if ("C".equals(credentialType)) {
                findViewById(R.id.ll_edit_tran_card_country).setVisibility(View.GONE);
                findViewById(R.id.ll_edit_tran_card_time).setVisibility(View.GONE);
            } else {
                findViewById(R.id.ll_edit_tran_card_country).setVisibility(View.VISIBLE);
                findViewById(R.id.ll_edit_tran_card_time).setVisibility(View.VISIBLE);
            }
        }
    }

    private void reserved() {
    }

    @Override
    protected void initOther() {
        // Sets the page name inherited from BaseActivity for this screen.
        pageName = "编辑兑奖受让人";
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Only the action bar's back layout acts here, by closing without a result. Other views
        // routed to this listener do nothing.
        switch (v.getId()) {
            case R.id.layout_actionbar_left:
                finish();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == passportCountryRequestCode) {
            if (resultCode == RESULT_OK && data != null) {
                // The returned "nationals" map is read only for "nationality", which is displayed,
                // and "nationalityId", which is stored. An empty or missing map leaves the earlier
                // choice in place.
                selectedPassportCountry = (Map<String, Object>) data.getSerializableExtra("nationals");
                if (selectedPassportCountry != null && selectedPassportCountry.size() > 0) {
                    passportCountryView.setText(selectedPassportCountry.get("nationality").toString());
                    credentialInfos.passportCountry = selectedPassportCountry.get("nationalityId").toString();

                }
            }
        } else if (requestCode == nationalityRequestCode) {
            if (resultCode == RESULT_OK && data != null) {
                selectedNationality = (Map<String, Object>) data.getSerializableExtra("nationals");
                if (selectedNationality != null && selectedNationality.size() > 0) {
                    nationalityView.setText(selectedNationality.get("nationality").toString());
                    transferee.nationality = selectedNationality.get("nationalityId").toString();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The lifecycle overrides below wrap each super call in the tracing hooks and add no logic
        // of their own.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press is only recorded for tracing. The base class still decides what the key
        // does.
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
