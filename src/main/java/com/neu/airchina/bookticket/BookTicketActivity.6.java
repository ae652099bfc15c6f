package com.neu.airchina.bookticket;

import android.app.Dialog;
import android.content.Intent;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.ValidateUtil;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.DeviceUtil;
import com.neu.airchina.common.AddressFormatter;
import com.neu.airchina.model.UserInfo;
import com.neu.airchina.travel.TravelUtils;
import com.neu.airchina.ui.SwitchButton;
import com.zalnolia.talrarix.R;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Booking screen that collects passengers, contact, meals, insurance and addresses, and then
 * confirms payment by a six-digit password or by mileage verification. It serves as the listener
 * for clicks, list items, checkboxes, seek bars and switches.
 */
@NBSInstrumented
public class BookTicketActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, CompoundButton.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener, SwitchButton.SwitchListener {

    private TextView addressTypeView;
    private EditText editInput;
    private TextView infoTextView;
    private PassengerAdapter passengerAdapter;
    private TextView contactNameView;
    private RelativeLayout relativeLayout;
    private TextView emailView;

    private String adtTicketNo;

    private SwitchButton insuranceSwitch;

    private List<Map<String, Object>> adultPassengers = new ArrayList<Map<String, Object>>();
    private Map<String, Object> adultWithInfant = new HashMap<>();
    private Map<String, Object> infantPassenger = new HashMap<>();
    private List<Map<String, Object>> frequentFlyerPassengers = new ArrayList<Map<String, Object>>();
    private List<Map<String, Object>> passengers = new ArrayList<Map<String, Object>>();// 乘机人信息
    // 乘机人ID列表
    private List<String> passengerIds = new ArrayList<String>();

    private Map<String, Object> addressInfo = new HashMap<>();
    private Map<String, Object> americaAddress = new HashMap<>();

    // 各类乘机人数量
    private int adultCount = 0;
    private int childCount = 0;
    private int infantCount = 0;

    //联系人
    private Map<String, Object> contactInfo2 = new HashMap<String, Object>();

    /**
     * When set, the member-mileage amount is doubled for the two legs.
     */
    private boolean isRoundTrip = false;

    //保险list
    private List<Map<String, Boolean>> checkedInsurances = new ArrayList<>();

    //特殊餐食
    private List<Map<String, Object>> flightPassengerGroups = new ArrayList<>();

    private int selectedIndex = 0;

    private List<Map<String, Object>> countryList = new ArrayList<>();// 美国地址国家信息

    /**
     * Holds the password characters outside any EditText. It is final so that the anonymous
     * listeners in the dialog share one buffer.
     */
    final StringBuffer log = new StringBuffer();
    private int dataMileageNum = 0;
    private int memberMileage = 0;
    private Map<String, Object> umInfo = new HashMap<>();

    /**
     * 显示六位密码输入Dialog，任一参数为true时改为里程验证
     *
     * @param isTravelMoneyChecked 为true时按成人数计算里程
     * @param mileageType          为true时按会员里程计算
     */
    @SuppressWarnings("static-access")
    private void showPayPasswordDialog(boolean isTravelMoneyChecked, boolean mileageType) {
        // log is a shared field, so it is emptied on every call. Digits from an earlier attempt
        // must not carry into this one. The 2001 result refills the same buffer before calling
        // submitOrder.
        log.delete(0, log.length());
        UserInfo userInfo = UserManager.a().b();
        if (userInfo == null) {
            userInfo = UserManager.a().b();
            if (userInfo == null) {
                return;
            }
        }

        // Either flag skips the six-digit dialog entirely and only the mileage amount is passed
        // on, as a decimal string.
        if (isTravelMoneyChecked || mileageType) {
            int num = 1;
            if (isRoundTrip) {
                num = 2;
            }
            if (mileageType) {
                // The member mileage is scaled by 100, by the number of legs and by every
                // passenger. For example, 5 with a round trip and 3 passengers gives 5 * 100 * 2 *
                // 3 = "3000".
                openMileageVerification(memberMileage * 100 * num * passengers.size() + "");
            } else {
                // The leg count does not apply on this path. For example, dataMileageNum 8000 with
                // 2 adults gives "16000", no matter whether isRoundTrip is set.
                openMileageVerification(dataMileageNum * adultCount + "");
            }


        } else {
            final Dialog dialog = new Dialog(context, R.style.radiusDialog);
            View view = View.inflate(context, R.layout.dialog_password_six, null);
            dialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            LinearLayout llAll = (LinearLayout) view.findViewById(R.id.ll_password_all);
            int phoneWidth = DeviceUtil.a(this);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llAll.getLayoutParams();
            // Wide screens get a fixed box width derived from 300. Narrower screens get the screen
            // width minus a margin derived from 40.
            if (phoneWidth >= TravelUtils.LanguageUtil.a(context, 360.0f)) {
                params.width = TravelUtils.LanguageUtil.a(context, 300.0f);
            } else {
                params.width = phoneWidth - TravelUtils.LanguageUtil.a(context, 40.0f);
            }

            // The box height is one sixth of its width, which gives the six cells their
            // proportions. For example, a width of 900 gives a height of 150.
            params.height = params.width / 6;
            llAll.setLayoutParams(params);

            TextView firstPassword = (TextView) view.findViewById(R.id.tv_password_one);
            TextView secondPassword = (TextView) view.findViewById(R.id.tv_password_two);
            TextView threePassword = (TextView) view.findViewById(R.id.tv_password_three);
            TextView fourPassword = (TextView) view.findViewById(R.id.tv_password_four);
            TextView fivePassword = (TextView) view.findViewById(R.id.tv_password_five);
            TextView sixPassword = (TextView) view.findViewById(R.id.tv_password_six);

            Button btnCancel = (Button) view.findViewById(R.id.bt_book_cancel);
            final Button btnConfirm = (Button) view.findViewById(R.id.bt_book_confirm);

            final EditText etSix = (EditText) view.findViewById(R.id.et_password_six);
            final TextView tv[] = {firstPassword, secondPassword, threePassword, fourPassword, fivePassword, sixPassword};

            // Confirm stays unclickable until log reaches exactly six characters. Both the confirm
            // button and the editor action check the length again before submitting.
            btnConfirm.setClickable(false);

            TextView mileageAccount = (TextView) view.findViewById(R.id.tv_mileage_account);
            TextView thisTicket = (TextView) view.findViewById(R.id.tv_this_ticket);
            if (isTravelMoneyChecked) {
                mileageAccount.setText(String.format(getResources().getString(R.string.mileage_account), userInfo.getMileage()));
                // The minimum shown here uses the same product as the mileage path: dataMileageNum
                // * adultCount.
                thisTicket.setText(String.format(getResources().getString(R.string.this_ticket_min), dataMileageNum * adultCount + ""));

                ForegroundColorSpan span = new ForegroundColorSpan(0xFF0000FF);

                SpannableStringBuilder builder = new SpannableStringBuilder(thisTicket.getText().toString());

                SpannableStringBuilder builder1 = new SpannableStringBuilder(mileageAccount.getText().toString());
                if ("en".equals(TravelUtils.LanguageUtil.a())) {
                    // The highlight ranges are fixed offsets from the start and the end of the
                    // formatted resource strings, and there is one set per language. Changing the
                    // wording of those strings moves the highlight. If a text is shorter than its
                    // offsets, start ends up past end and setSpan throws.
                    builder.setSpan(span, 5, thisTicket.getText().length() - 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder1.setSpan(span, 9, mileageAccount.getText().length() - 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if ("jn".equals(TravelUtils.LanguageUtil.a())) {
                    builder.setSpan(span, 6, thisTicket.getText().length() - 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder1.setSpan(span, 5, mileageAccount.getText().length() - 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    builder.setSpan(span, 6, thisTicket.getText().length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder1.setSpan(span, 6, mileageAccount.getText().length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                thisTicket.setText(builder);
                mileageAccount.setText(builder1);
            } else {
                mileageAccount.setVisibility(View.GONE);
                thisTicket.setVisibility(View.GONE);
            }
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            // The field is handed to the handler with what 100 after 200 ms, once the dialog is
            // already showing. The same message is sent again whenever the password box is tapped.
            Message message = new Message();
            message.what = 100;
            message.obj = etSix;
            messageHandler.sendMessageDelayed(message, 200);
            etSix.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Each typed character is moved into log and the field is then emptied at the
                    // end of this method. That delete fires afterTextChanged again with empty
                    // text, and this early return stops it from going further. The EditText
                    // therefore never holds more than the latest input, and log is the only record
                    // of the digits.
                    if (s.toString().length() == 0) {
                        return;
                    }
                    // Once log holds six characters, further input is dropped, although the field
                    // is still emptied below.
                    if (log.length() < 6) {
                        log.append(s.toString());
                        int length = log.toString().length();
                        if (length <= 6) {
                            if (length == 6) {
                                btnConfirm.setClickable(true);
                                btnConfirm.setTextColor(getResources().getColor(R.color.blue));
                            } else {
                                btnConfirm.setClickable(false);
                                btnConfirm.setTextColor(getResources().getColor(R.color.common_gray));
                            }
                            if (length == 6) {
                                tv[5].setBackgroundResource(R.drawable.bg_six_pass_oval);
                            }
                            // length is between 1 and 6 here, so length - 1 picks the cell for the
                            // character just added. For example, the third digit reveals tv[2].
                            tv[length - 1].setVisibility(View.VISIBLE);
                        }
                    }
                    s.delete(0, s.length());
                }
            });

            etSix.setOnKeyListener(new View.OnKeyListener() {

                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Acts only on the release of the delete key. Because the field is always
                    // emptied after each character, delete presses have to be taken from the key
                    // event rather than from a text change.
                    if (keyCode == event.KEYCODE_DEL && event.getAction() == event.ACTION_UP) {
                        // length is read before the deletion, so tv[length - 1] is the cell for
                        // the character being removed. For example, going from 4 to 3 hides tv[3].
                        int length = log.toString().length();
                        if (length == 0) {
                            // With nothing to delete, returning false passes the key on for
                            // default handling.
                            return false;
                        }
                        if (length > 0 && length <= 6) {
                            log.delete(length - 1, length);
                        }
                        if (length <= 6) {
                            if (length == 6) {
                                tv[5].setBackgroundResource(R.color.white);// 当删到第五个光标回去时，原来的第六个变白色
                            }
                            tv[length - 1].setVisibility(View.INVISIBLE);
                            btnConfirm.setClickable(false);
                            btnConfirm.setTextColor(getResources().getColor(R.color.common_gray));
                        }
                        // Returning true consumes the delete key, so the default handling does not
                        // act on it as well.
                        return true;
                    }
                    return false;
                }
            });
            etSix.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Done, Go and Unspecified all count as submit, since keyboards differ in
                    // which action they send for the enter key. Submission only happens with
                    // exactly six characters. Otherwise false is returned and default handling
                    // continues.
                    if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_GO) {
                        int size = log.toString().length();
                        boolean flag = true;
                        if (size == 6) {
                            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(etSix.getWindowToken(), 0);
                            dialog.dismiss();
                            // This path passes an empty string, while the 2001 result passes the
                            // value it gets back together with the password.
                            submitOrder("");
                        } else {
                            flag = false;
                        }
                        return flag;
                    }
                    return false;
                }
            });

            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The instrumentation enter and exit calls must bracket the whole handler
                    // body.
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etSix.getWindowToken(), 0);
                    dialog.dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    if (log.toString().length() == 6) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(etSix.getWindowToken(), 0);
                        dialog.dismiss();
                        submitOrder("");
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            // 点击输入框内部
            llAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    Message message = new Message();
                    message.what = 100;
                    message.obj = etSix;
                    messageHandler.sendMessageDelayed(message, 200);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }


    // 处理结果返回
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    loadOpportunityFromIntent(data);
                    break;
                case 2:// 选择联系人
                    if (data != null && data.hasExtra("contact")) {
                        contactInfo2 = (Map<String, Object>) data.getSerializableExtra("contact");
                        String lastname = StringUtil.a(contactInfo2.get("contactLastName"));
                        String firstname = StringUtil.a(contactInfo2.get("contactFirstName"));
                        // The name is built as last name followed by first name with no separator.
                        // The email row is shown only when an email is present.
                        String contactName = lastname + firstname;
                        String contactPhone = StringUtil.a(contactInfo2.get("contactPhone"));
                        String email = StringUtil.a(contactInfo2.get("email"));
                        contactNameView.setText(contactName + "   " + StringUtils.j(contactPhone));// 显示联系人
                        contactNameView.setVisibility(View.VISIBLE);
                        findViewById(R.id.iv_add_contact).setVisibility(View.INVISIBLE);// 选择联系人后隐藏之前的箭头

                        // 有邮箱时显示邮箱行
                        View llSendEmailRow = findViewById(R.id.ll_send_email_row);
                        if (TextUtils.isEmpty(email)) {
                            llSendEmailRow.setVisibility(View.GONE);
                        } else {
                            llSendEmailRow.setVisibility(View.VISIBLE);
                            emailView.setText(email);
                        }

                    }
                    break;
                case 4: // 特殊餐食列表返回
                    if (data != null) {
                        flightPassengerGroups = (List<Map<String, Object>>) data.getSerializableExtra("listSpecialFood");
                        int dataSize = 0;
                        // Counts the passengers in all groups that have a meal chosen. With none,
                        // the switch is turned back off.
                        if (flightPassengerGroups != null && flightPassengerGroups.size() >= 1) {
                            for (int i = 0; i < flightPassengerGroups.size(); i++) {
                                List<Map<String, Object>> pa = (List<Map<String, Object>>) flightPassengerGroups.get(i).get("passengerInfoList");
                                for (int j = 0; j < pa.size(); j++) {
                                    Map<String, Object> selectFood = (Map<String, Object>) pa.get(j).get("selectSpeclialFood");
                                    if (selectFood != null)
                                        dataSize++;
                                }
                            }
                        }

                        if (dataSize >= 1) {
                            refreshSpecialFoodView();
                            findViewById(R.id.rl_special_food).setVisibility(View.GONE);
                        } else {
                            final SwitchButton switchBtn = (SwitchButton) findViewById(R.id.switchButton_special_food);
                            switchBtn.setChecked(false);
                        }
                    }
                    break;
                case 5:// 选择特殊餐食
                    if (data != null) {
                        Map<String, Object> map = (Map<String, Object>) data.getSerializableExtra("selectSpeclialFood");
                        // This assumes case 4 has already filled flightPassengerGroups with at
                        // least one group that has a passenger. The meal choice is written into
                        // the first passenger of the first group.
                        List<Map<String, Object>> pa0 = (List<Map<String, Object>>) flightPassengerGroups.get(0).get("passengerInfoList");
                        Map<String, Object> firstPas = pa0.get(0);
                        firstPas.put("selectSpeclialFood", map);

                        TextView tipOne = (TextView) findViewById(R.id.tv_special_food_tip);
                        TextView infoOne = (TextView) findViewById(R.id.tv_special_food_info);

                        String lastname = StringUtil.a(firstPas.get("lastName"));
                        String firstname = StringUtil.a(firstPas.get("firstName"));
                        // A slash is inserted only when the last name has none, the first name is
                        // present, and both names pass the ValidateUtil check. Every other case
                        // joins the two names directly.
                        if (!lastname.contains("/") && !TextUtils.isEmpty(firstname)) {
                            if (ValidateUtil.i(lastname) && ValidateUtil.i(firstname)) {
                                tipOne.setText(lastname + "/" + firstname);
                            } else {
                                tipOne.setText(lastname + firstname);// 拼接姓名
                            }
                        } else {
                            tipOne.setText(lastname + firstname);// 拼接姓名
                        }
                        infoOne.setText(StringUtil.a(map.get("MEAL_NAME")));
                    }
                    break;
                case 6:// 成人票号返回
                    if (data != null) {
                        adtTicketNo = data.getStringExtra("adtTicketNo");
                    }
                    break;
                case 7001:
                    submitBooking();
                    break;
                case 9007:
                    if (data != null) {
                        umInfo = (Map<String, Object>) data.getSerializableExtra("mapUMInfo");
                        updateUmStatus();
                    }
                    break;
                case 98:// 编辑乘机人信息
                    if (data != null && data.hasExtra("editOpportunityInfo")) {
                        // The UM data is kept only when the result flags the passenger as
                        // unchanged. Any real edit clears it.
                        if (!data.getBooleanExtra("isOpportunityInfoNotEdit", false)) {
                            umInfo.clear();
                            updateUmStatus();
                        }
                        SwitchButton btn = (SwitchButton) findViewById(R.id.switchButton_special_food);
                        btn.setChecked(false);
                        refreshPanels(true, true, true, true, true, true);
                        requestUsableCoupons();

                        Map<String, Object> editMap = (Map<String, Object>) data.getSerializableExtra("editOpportunityInfo");

                        int positionNum = data.getIntExtra("selectPosition", -1);

                        // selectPosition must index an existing entry in passengers. The edited
                        // map replaces that entry in place.
                        passengers.set(positionNum, editMap);

                        // All derived passenger state is rebuilt from passengers, so the counts,
                        // the id list and the groupings stay consistent with the edit.
                        // adultWithInfant is only emptied here and is not refilled.
                        passengerIds.clear();
                        infantCount = 0;
                        childCount = 0;
                        adultCount = 0;
                        adultPassengers.clear();
                        infantPassenger.clear();
                        adultWithInfant.clear();
                        frequentFlyerPassengers.clear();
                        for (int i = 0; i < passengers.size(); i++) {
                            Map<String, Object> map = passengers.get(i);
                            passengerIds.add(StringUtil.a(map.get("passengerId")));
                            String type = StringUtil.a(map.get("passengerType"));
                            // A missing passengerType counts as "1", which falls into the adult
                            // branch below.
                            if (TextUtils.isEmpty(type)) {
                                type = "1";
                            } else {
                                type = StringUtil.a(map.get("passengerType"));
                            }
                            // The type is parsed as a double and then truncated, so values such as
                            // "2.0" still match. A non-numeric value throws NumberFormatException.
                            int typeInt = (int) Double.parseDouble(type);
                            // Frequent-flyer membership is checked separately from the type, so a
                            // passenger can be in both lists.
                            if (!TextUtils.isEmpty(StringUtil.a(map.get("frequentlyerNO")))) {
                                frequentFlyerPassengers.add(map);
                            }
                            switch (typeInt) {
                                case 1:
                                    adultCount++;
                                    adultPassengers.add(map);
                                    break;
                                case 2:
                                    childCount++;
                                    break;
                                case 3:
                                    infantCount++;
                                    // Only the last infant in the list is kept. Children are
                                    // counted but not collected.
                                    infantPassenger = map;
                                    break;
                                default:
                                    break;
                            }
                        }

                        passengerAdapter.notifyDataSetChanged();
                        updateAddressDisplay(false);
                    }
                    break;
                case 102:// 地址编辑，选中地址返回
                    if (data != null) {
                        addressInfo = (Map<String, Object>) data.getSerializableExtra("data");
                        addressTypeView.setText(StringUtil.a(addressInfo.get("address_type")));
                        // 地址信息显示
                        View llRow = findViewById(R.id.include_travel_itinerary_address);
                        llRow.setOnClickListener(this);
                        if (addressInfo.get("addressId") != null) {
                            Map<String, Object> vipCardMap = (Map<String, Object>) data.getSerializableExtra("vipCardMap");
                            if (vipCardMap != null) {
                                // Tier names are looked up by each passenger's card number.
                                // Passengers without a card number, or whose number is not in
                                // vipCardMap, are left as they are.
                                for (Map<String, Object> passenger : passengers) {
                                    String cardNo = StringUtil.a(passenger.get("frequentlyerNO"));
                                    if (!TextUtils.isEmpty(cardNo)) {//有会员卡号，否则跳过该乘机人
                                        String primaryTierName = StringUtil.a(vipCardMap.get(cardNo));
                                        if (!TextUtils.isEmpty(primaryTierName)) {
                                            passenger.put("primaryTierName", primaryTierName);
                                        }
                                    }
                                }
                            }

                            llRow.setVisibility(View.VISIBLE);
                            ImageView ivChoose = (ImageView) llRow.findViewById(R.id.iv_address_choose);
                            ImageView editImage = (ImageView) llRow.findViewById(R.id.iv_address_edit);

                            TextView tvNameAndPhone = (TextView) llRow.findViewById(R.id.tv_address_name_phone);
                            TextView tvInfo = (TextView) llRow.findViewById(R.id.tv_address_info);

                            ivChoose.setVisibility(View.VISIBLE);
                            ivChoose.setImageResource(R.drawable.icon_choose_address);

                            String consigneeName = StringUtil.a(addressInfo.get("contactLastName")) + StringUtil.a(addressInfo.get("contactFirstName"));
                            String consigneePhone = StringUtil.a(addressInfo.get("contactPhone"));
                            tvNameAndPhone.setText(consigneeName + "  " + consigneePhone);
                            String addr = AddressFormatter.a(addressInfo);
                            tvInfo.setText(addr);

                            editImage.setImageResource(R.drawable.ic_blue_arrow_l);
                        } else {
                            llRow.setVisibility(View.GONE);
                        }

                        // 埋点
                        HashMap trackingParam = new HashMap<>();
                        // The tracking event records whether an address id came back.
                        trackingParam.put("\u662f\u5426\u9009\u62e9", addressInfo.get("addressId") != null ? "\u662f" : "\u5426");
                        EventTracker.a(context, "204035", "\u9009\u62e9\u5feb\u9012\u884c\u7a0b\u5355", trackingParam);

                    }
                    ScrollView mScrollView = (ScrollView) findViewById(R.id.scroll_view);
                    //主动滚动到底部，选中地址可见
                    messageHandler.post(new Runnable() {
                        public void run() {
                            mScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                        }
                    });
                    break;
                case 2001:// 获取支付密码
                    if (data == null)
                        return;
                    String pwd = data.getStringExtra("pwd");
                    String ver = data.getStringExtra("ver");
                    log.delete(0, log.length());
                    log.append(pwd);
                    submitOrder(ver);
                    break;
                case 6003://选择保险
                    if (data != null && data.hasExtra("chooseInsurances")) {
                        List<Map<String, Boolean>> data1 = (List<Map<String, Boolean>>) data.getSerializableExtra("chooseInsurances");
                        checkedInsurances.clear();
                        checkedInsurances.addAll(data1);
                        // The switch is brought in line with the number of selected insurances. If
                        // it already matches, setChecked would not change anything, so
                        // updateAccompanyVisibility is called directly instead.
                        boolean isChecked = insuranceSwitch.isChecked();

                        int countChecked = countSelectedInsurance();

                        if (countChecked == 0) {
                            if (isChecked) {
                                insuranceSwitch.setChecked(false);
                            } else {
                                updateAccompanyVisibility(false, isChecked);
                            }
                        } else {
                            if (!isChecked) {
                                insuranceSwitch.setChecked(true);
                            } else {
                                updateAccompanyVisibility(false, isChecked);
                            }
                        }
                    }
                    break;
                case 10: // 选择美国地址
                    if (data != null) {
                        americaAddress = (Map<String, Object>) data.getSerializableExtra("data");
                        // 地址信息显示
                        View llRow = findViewById(R.id.include_america_address);
                        llRow.setOnClickListener(this);
                        llRow.setVisibility(View.VISIBLE);
                        ImageView ivChoose = (ImageView) llRow.findViewById(R.id.iv_address_choose);
                        ImageView editImage = (ImageView) llRow.findViewById(R.id.iv_address_edit);

                        TextView tvNameAndPhone = (TextView) llRow.findViewById(R.id.tv_address_name_phone);
                        TextView tvInfo = (TextView) llRow.findViewById(R.id.tv_address_info);

                        ivChoose.setVisibility(View.VISIBLE);
                        ivChoose.setImageResource(R.drawable.icon_choose_address);

                        String countryCode = StringUtil.a(americaAddress.get("STATE_CODE"));
                        String stateStr = "";
                        // The state code is matched against countryList. The Chinese name is used
                        // when the language value is "zh" and the English name otherwise. With no
                        // match, stateStr stays empty and the line starts with a space.
                        if (!StringUtils.a(countryCode)) {
                            for (int i = 0; i < countryList.size(); i++) {
                                Map<String, Object> countryMap = countryList.get(i);
                                if (countryCode.equals(StringUtil.a(countryMap.get("code")))) {
                                    if ("zh".equals(TravelUtils.LanguageUtil.a())) {
                                        stateStr = StringUtil.a(countryMap.get("name_zh"));
                                    } else {
                                        stateStr = StringUtil.a(countryMap.get("name_en"));
                                    }
                                    break;
                                }
                            }
                        }


                        tvNameAndPhone.setText(stateStr + " " + StringUtil.a(americaAddress.get("CITY_NAME"))
                                + " " + StringUtil.a(americaAddress.get("ADDRESS")));
                        tvInfo.setText(getResources().getString(R.string.tv_postno) +
                                " " + StringUtil.a(americaAddress.get("POST_CODE")));

                        editImage.setImageResource(R.drawable.ic_blue_arrow_l);

                    }
                    break;
                default:
                    break;
            }
        } else {
            switch (requestCode) {
                // Cancelling request 6 closes this screen. An enter animation of 0 means no
                // animation, paired with a quick fade out.
                case 6:
                    finish();
                    overridePendingTransition(0, R.anim.anim_fade_out_quick);
                    break;
                default:
                    break;
            }
        }
    }
}
