/*
 * Shows the confirmation page for a voluntary date change of one ticket and submits the change
 * order. All input comes from the launching intent: the ticket image, the chosen new flights, an
 * optional price map, and flags for the entry page and for the select-flight path, which hides
 * every price and treats the fee as zero. Three list adapters show the old coupons, the new
 * flights and the passenger, and a popup built on first use lists the fee details. Submitting
 * checks the contact and mailing input, then sends the built parameters on a worker thread. The
 * response listener hands the outcome to the main-thread handler, which opens the success or
 * payment page, shows an error, or offers a return to the entry page.
 */
package com.neu.airchina.changedate;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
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
import com.neu.airchina.address.ChooseAddressActivity;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.DeviceUtil;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.Logger;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.memberservice.contact.AddCommonContactActivity;
import com.neu.airchina.memberservice.contact.CommonContactActivity;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.order.OrderDetailsPaidActivity;
import com.neu.airchina.pay.PaymentActivity;
import com.neu.airchina.travel.TravelDetailActivity;
import com.neu.airchina.travel.TravelUtils;
import com.neu.airchina.ui.customlistview.NoScrollListView;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 自愿改期 --> 改期确认页面
 */
@NBSInstrumented
public class ChangeDateConfirmActivity2 extends BaseActivity {

    //改期成功
    private static final int MSG_SUCCESS = 3;
    //改期失败
    private static final int MSG_ERROR = 5;
    //改期失败，需确认
    private static final int MSG_CONFIRM_ERROR = 6;

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult;
     * REQUEST_ADDRESS fills the mailing fields and REQUEST_CONTACT fills the contact name and
     * phone.
     */
    private final int REQUEST_ADDRESS = 1;
    private final int REQUEST_CONTACT = 2;

    //是否邮寄
    private boolean expressPost = false;

    /**
     * The contact name and phone views hold the submitted contact. They are filled by
     * fillContactFromUser or by the contact picker result, checked by checkContactAndSubmit, and
     * read again when the request parameters are built.
     */
    private TextView contactNameView;
    private TextView contactPhoneView;
    private View postAddressView;
    private ImageView itineraryFoldIcon;
    private RelativeLayout itineraryExpandLayout;
    private View itineraryTitleView;
    private TextView recipientsText;  //收件人
    private EditText recipientsInput;
    private TextView contactWayText;  //联系方式
    private EditText contactWayInput;
    private TextView contactAddressText;  //联系地址
    private EditText contactAddressInput;
    private ScrollView scrollView;
    private RadioButton autoPrintRadio;
    private RadioButton autoPostRadio;
    private Button changeDateDelayButton;
    private Button changeDateButton;
    private TextView orderDetailView;
    private PopupWindow orderDetailPopup;
    private View bottomLayout;
    /**
     * Entry flags copied from the intent extras; goToNextPage forwards them to the next page, and
     * returnToHome checks them in order to choose where to go back to.
     */
    private boolean fromQuery;
    private boolean fromDetail;
    private boolean fromOrder;
    /**
     * Whole-number fee from getPenalty. Zero switches both submit labels to the plain confirm text
     * and sends a successful submit to the success page; any other value leads to the payment page
     * with this amount.
     */
    private int penaltyAmount;
    //生成订单号
    private String orderId;
    /**
     * New-flight rows built once in initListener for the adapter; goToNextPage rebuilds the list
     * instead of reading this field.
     */
    private List<Map<String, Object>> newFlightList;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A reply can arrive after the user has left the page; skipping it avoids showing
            // dialogs or starting pages from a finishing activity.
            if (isFinishing()) {
                return;
            }
            switch (msg.what) {
                case MSG_SUCCESS:
                    goToNextPage();
                    break;
                case MSG_ERROR: {
                    String message = StringUtil.valueOf(msg.obj);
                    // An empty server message falls back to the generic server-busy text, so the
                    // tip is never blank.
                    String tip = StringUtils.isEmpty(message) ? getString(R.string.tip_error_server_busy) : message;
                    DialogUtils.showTip(ChangeDateConfirmActivity2.this, tip);
                    break;
                }
                case MSG_CONFIRM_ERROR: {
                    String message = (String) msg.obj;
                    // Confirm leaves the flow through returnToHome; cancel does nothing and keeps
                    // the user on this page.
                    DialogUtils.showConfirmDialog(context, message, getString(R.string.cancel),
                            getString(R.string.confirm), true, new DialogUtils.OnButtonClickListener() {
                        @Override
                        public void onConfirm() {
                            returnToHome();
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                    break;
                }
                default:
                    break;
            }
            // Runs after every message type, so the loading dialog opened in submitChangeOrder
            // closes on success, on error and on confirm-error alike. On success the page has
            // already called finish at this point.
            DialogUtils.dismissLoading();
        }
    };

    @Override
    protected void initView() {
        // Sets up only the custom action bar: the title and a back area that closes this page.
        actionBar = getBaseActionBar();
        View titleBarView = actionBar.getCustomView();
        LinearLayout back = (LinearLayout) titleBarView.findViewById(R.id.layout_actionbar_left);
        TextView title = (TextView) titleBarView.findViewById(R.id.tv_actionbar_title);
        title.setText(R.string.title_changedate_confirm);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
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
        // Despite its name, this method inflates the layout, binds every view and fills all
        // displayed data. initData dereferences these views, so this method must run before it.
        setContentView(R.layout.layout_activity_changedate_confirm);
        scrollView = (ScrollView) findViewById(R.id.scroll_view);
        NoScrollListView oldFlightListView = (NoScrollListView) findViewById(R.id.lv_old_flight);
        NoScrollListView newFlightListView = (NoScrollListView) findViewById(R.id.lv_new_flight);
        NoScrollListView personListView = (NoScrollListView) findViewById(R.id.lv_opportunity);
        contactNameView = (TextView) findViewById(R.id.tv_contact_name);
        contactPhoneView = (TextView) findViewById(R.id.tv_contact_phone);

        itineraryTitleView = findViewById(R.id.travel_itinerary_title);
        itineraryFoldIcon = (ImageView) findViewById(R.id.iv_travel_itinerary_fold);
        itineraryExpandLayout = (RelativeLayout) findViewById(R.id.travel_itinerary_expand);

        postAddressView = findViewById(R.id.tv_post_addr);
        autoPrintRadio = (RadioButton) findViewById(R.id.rb_auto_print);
        autoPostRadio = (RadioButton) findViewById(R.id.rb_auto_post);
        recipientsText = (TextView) findViewById(R.id.tv_recipients);
        contactWayText = (TextView) findViewById(R.id.tv_contact_way);
        contactAddressText = (TextView) findViewById(R.id.tv_contact_address);
        recipientsInput = (EditText) findViewById(R.id.et_recipients);
        contactWayInput = (EditText) findViewById(R.id.et_contact_way);
        contactAddressInput = (EditText) findViewById(R.id.et_contact_address);

        bottomLayout = findViewById(R.id.layout_bottom);
        changeDateButton = (Button) findViewById(R.id.btn_changedate);
        changeDateDelayButton = (Button) findViewById(R.id.btn_changedate_delay);
        TextView orderAmountView = (TextView) findViewById(R.id.tv_order_amount);
        orderDetailView = (TextView) findViewById(R.id.tv_order_detail);

        // The extras are read without a null check, so this page requires a launching intent that
        // carries them.
        Bundle extras = getIntent().getExtras();
        fromQuery = extras.getBoolean("changeDateFromQuery", false);
        fromDetail = extras.getBoolean("changeDateFromDetail", false);
        fromOrder = extras.getBoolean("changeDateFromOrder", false);

        // Old coupons, new flights and the passenger come from the intent extras. The penalty is
        // read before the price views so the button label can already reflect a zero fee.
        List<Map<String, Object>> oldFlightList = getChangedCoupons();
        oldFlightListView.setAdapter(new FlightAdapter(oldFlightList, true));
        newFlightList = getNewFlightList();
        newFlightListView.setAdapter(new FlightAdapter(newFlightList, false));
        List<Map<String, Object>> personList = getPassengerList();
        personListView.setAdapter(new PersonAdapter(personList));
        penaltyAmount = getPenalty();
        orderAmountView.setText("¥" + String.valueOf(penaltyAmount));
        // With no fee to pay, the submit button shows the plain confirm label instead of the
        // default pay-style text.
        if (penaltyAmount == 0) {
            changeDateButton.setText(getString(R.string.btn_changedate_confirm));
        }

        boolean isFromSelectFlight = getIntent().getBooleanExtra("isFromSelectFlight", false);

        // On the select-flight path all price rows are hidden and only the delay button is shown.
        // It runs the same checkContactAndSubmit as the normal button.
        if (isFromSelectFlight) {
            changeDateDelayButton.setVisibility(View.VISIBLE);
            changeDateButton.setVisibility(View.GONE);
            orderAmountView.setVisibility(View.GONE);
            orderDetailView.setVisibility(View.GONE);
            findViewById(R.id.tv_order_amount_tip).setVisibility(View.GONE);
            findViewById(R.id.layout_old_price).setVisibility(View.GONE);
            findViewById(R.id.layout_new_price).setVisibility(View.GONE);
        } else {
            // The old price comes from the first fare group of the ticket image. The new price
            // comes from priceMap, whose numbers are cut to whole units before display.
            Map<String, Object> oldFlightImage = (Map<String, Object>) getIntent().getSerializableExtra("ticketImage");
            List<Map<String, Object>> oldFareGroup = (List<Map<String, Object>>) oldFlightImage.get("fareGroupList");
            Map<String, Object> oldPriceMap = oldFareGroup.get(0);
            String oldFlightPrice = StringUtil.valueOf(oldPriceMap.get("baseFareAmount"));
            TextView oldFlightPriceText = (TextView) findViewById(R.id.tv_old_price);
            oldFlightPriceText.setText(getString(R.string.label_flight_price, oldFlightPrice));
            TextView oldFlightTaxesFeesText = (TextView) findViewById(R.id.tv_old_flight_taxes_fees);
            oldFlightTaxesFeesText.setText(getString(R.string.change_date_tax_and_fuel)+StringUtil.valueOf(oldPriceMap.get("taxesAmount")));

            TextView oldFlightTotalText = (TextView) findViewById(R.id.tv_old_total_price);
            oldFlightTotalText.setText(StringUtil.valueOf(oldPriceMap.get("total")));
            Map<String, Object> priceMap = (Map<String, Object>) extras.getSerializable("priceMap");
            // For example, a baseFare of "980.0" becomes the double 980.0, then the int 980, then
            // the text "980"; a value of "980.6" would show as "980" because intValue truncates.
            String newPriceText = String.valueOf(Double.valueOf(StringUtil.valueOf(priceMap.get("baseFare"))).intValue());
            String newTaxesPriceText = String.valueOf(Double.valueOf(StringUtil.valueOf(priceMap.get("taxes"))).intValue());
            String newTotalPriceText = String.valueOf(Double.valueOf(StringUtil.valueOf(priceMap.get("totalPrice"))).intValue());
            TextView newPriceView = (TextView) findViewById(R.id.tv_new_price);
            newPriceView.setText(getString(R.string.label_flight_price, newPriceText));
            TextView newFlightTaxesFeesText = (TextView) findViewById(R.id.tv_new_flight_taxes_fees);
            newFlightTaxesFeesText.setText(getString(R.string.change_date_tax_and_fuel)+newTaxesPriceText);
            TextView newTotalPriceView = (TextView) findViewById(R.id.tv_new_total_price);
            newTotalPriceView.setText(newTotalPriceText);
        }
        // The contact is filled after the price views, whichever branch ran, so a logged-in user
        // starts with a contact already shown.
        fillContactFromUser();
        // The itinerary (ticket delivery) section is hidden completely on the select-flight path,
        // so neither its title nor its mailing options can be used there.
        if (isFromSelectFlight) {
            itineraryExpandLayout.setVisibility(View.GONE);
            itineraryTitleView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        // 延后改期
        changeDateDelayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                checkContactAndSubmit();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        changeDateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                checkContactAndSubmit();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        orderDetailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The popup and its fee list are built only on the first click and then reused.
                // The fee rows are therefore computed once from the intent and not refreshed on
                // later opens.
                if (orderDetailPopup == null) {
                    View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_changedate_confirm, null);
                    orderDetailPopup = new PopupWindow(dialogView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
                    orderDetailPopup.setFocusable(true);
                    // A transparent background drawable is set together with focusable; the popup
                    // itself is full screen, and its outside view handles the dismiss.
                    orderDetailPopup.setBackgroundDrawable(new ColorDrawable(0));

                    TextView detailCloseView = (TextView) dialogView.findViewById(R.id.tv_order_detail_dialog);
                    NoScrollListView listView = (NoScrollListView) dialogView.findViewById(R.id.lv_person_detail);
                    List<Map<String, Object>> priceDiffList = getPriceDiffList();
                    listView.setAdapter(new PersonDetailAdapter(priceDiffList));
                    detailCloseView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v, this);
                            orderDetailView.setVisibility(View.VISIBLE);
                            orderDetailPopup.dismiss();
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });

                    TextView changeConfirmView = (TextView) dialogView.findViewById(R.id.btn_changedate_dialog);
                    // Mirrors the main button: with a zero fee the popup's submit button also
                    // shows the plain confirm label.
                    if (penaltyAmount == 0) {
                        changeConfirmView.setText(getString(R.string.btn_changedate_confirm));
                    }
                    changeConfirmView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v, this);
                            checkContactAndSubmit();
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });
                    dialogView.findViewById(R.id.view_outside).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v, this);
                            orderDetailView.setVisibility(View.VISIBLE);
                            orderDetailPopup.dismiss();
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });
                }
                // The detail link is hidden while the popup is open; both close handlers above
                // make it visible again when the popup is dismissed.
                orderDetailView.setVisibility(View.INVISIBLE);
                orderDetailPopup.showAtLocation(bottomLayout, Gravity.TOP, 0, 0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        //表示自动邮寄
        autoPostRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Runs for both check and uncheck events. The mailing fields are shown only while
                // auto-post is checked, and unchecking hides them again through
                // setContactVisible(false).
                setContactVisible(autoPostRadio.isChecked());
                if (autoPostRadio.isChecked()) {
                    expressPost = true;
                    postAddressView.setEnabled(true);
                    // Posting the scroll defers it until after the newly shown fields are laid
                    // out, so fullScroll can reach the real bottom of the page.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                        }
                    });
                }
            }
        });

        // Auto-print and auto-post act as a pair: checking print turns expressPost off.
        // submitChangeOrder then skips the mailing validation and sends empty receiver fields.
        autoPrintRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (autoPrintRadio.isChecked()) {
                    expressPost = false;
                    postAddressView.setEnabled(false);
                }
            }
        });

        findViewById(R.id.rl_delay_contact).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        Intent intent;
                        // A logged-in user picks from saved contacts. Otherwise the add-contact
                        // page opens with the unlogin flag. Both return through REQUEST_CONTACT
                        // with a "contact" extra.
                        if (UserManager.getInstance().getUserInfo() != null) {
                            intent = new Intent(context, CommonContactActivity.class);
                        } else {
                            intent = new Intent(context, AddCommonContactActivity.class);
                            intent.putExtra("unlogin", true);
                        }
                        startActivityForResult(intent, REQUEST_CONTACT);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                }
        );

        postAddressView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                Intent intent = new Intent(context, ChooseAddressActivity.class);
                startActivityForResult(intent, REQUEST_ADDRESS);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        itineraryTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Toggles the itinerary section and its arrow icon. When it expands, the page
                // scrolls to the bottom after layout so the new content is visible.
                if (itineraryExpandLayout.getVisibility() == View.VISIBLE) {
                    itineraryExpandLayout.setVisibility(View.GONE);
                    itineraryFoldIcon.setBackgroundResource(R.drawable.ic_blue_arrow_l);
                } else {
                    itineraryExpandLayout.setVisibility(View.VISIBLE);
                    itineraryFoldIcon.setBackgroundResource(R.drawable.ic_blue_arrow_b);
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                        }
                    });
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks leave the current fields untouched; only RESULT_OK with the
        // expected extra changes anything.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                //选邮寄地址
                case REQUEST_ADDRESS:
                    if (data != null && data.hasExtra("data")) {
                        Map<String, Object> addressMap = (Map<String, Object>) data.getSerializableExtra("data");
                        // The recipient name is the last name followed directly by the first name,
                        // with no separator. The three mailing fields stay editable, so the user
                        // can still change what was picked.
                        String recipients = StringUtil.valueOf(addressMap.get("contactLastName"))+StringUtil.valueOf(addressMap.get("contactFirstName"));
                        String contactWay = StringUtil.valueOf(addressMap.get("contactPhone"));
                        String contactAddress = StringUtil.valueOf(addressMap.get("addressInfo"));
                        recipientsInput.setText(recipients);
                        contactWayInput.setText(contactWay);
                        contactAddressInput.setText(contactAddress);
                    }
                    break;
                case REQUEST_CONTACT:
                    if (data != null && data.hasExtra("contact")) {
                        Map<String, Object> contact = (Map<String, Object>) data.getSerializableExtra("contact");
                        // The picked contact replaces any user-filled contact, and both views are
                        // made visible in case fillContactFromUser left them hidden for a user who
                        // was not logged in.
                        String name = StringUtil.valueOf(contact.get("contactLastName"))+ StringUtil.valueOf(contact.get("contactFirstName"));
                        String phone = StringUtil.valueOf(contact.get("contactPhone"));
                        Logger.debug(name + "," + phone);
                        contactNameView.setText(name);
                        contactPhoneView.setText(phone);
                        contactNameView.setVisibility(View.VISIBLE);
                        contactPhoneView.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    }

    /**
     * 邮寄信息可见
     */
    private void setContactVisible(boolean visible) {
        // Showing the fields also enables the address picker. Hiding them disables it, so an
        // address cannot be chosen while mailing is off.
        if (visible) {
            postAddressView.setEnabled(true);
            recipientsText.setVisibility(View.VISIBLE);
            contactWayText.setVisibility(View.VISIBLE);
            contactAddressText.setVisibility(View.VISIBLE);
            recipientsInput.setVisibility(View.VISIBLE);
            contactWayInput.setVisibility(View.VISIBLE);
            contactAddressInput.setVisibility(View.VISIBLE);
        } else {
            postAddressView.setEnabled(false);
            recipientsText.setVisibility(View.GONE);
            contactWayText.setVisibility(View.GONE);
            contactAddressText.setVisibility(View.GONE);
            recipientsInput.setVisibility(View.GONE);
            contactWayInput.setVisibility(View.GONE);
            contactAddressInput.setVisibility(View.GONE);
        }
    }

    /**
     * 获取改期的航班
     */
    private List<Map<String, Object>> getChangedCoupons() {
        // Keeps only the coupons whose couponChangeStatus is "Y", in ticket order, and maps their
        // carrier fields onto the key names FlightAdapter reads. The equals call on the literal
        // makes a missing status count as not changed.
        List<Map<String, Object>> flightList = new ArrayList<>();
        Map<String, Object> ticketImage = (Map<String, Object>) getIntent().getExtras().getSerializable("ticketImage");
        List<Map<String, Object>> ticketCouponList = (List<Map<String, Object>>) ticketImage.get("ticketCouponList");

        for (Map<String, Object> coupon : ticketCouponList) {
            Object couponChangeStatus = coupon.get("couponChangeStatus");

            if ("Y".equals(couponChangeStatus)) {
                Map<String, Object> item = new HashMap<>();
                item.put("airlineCode", StringUtil.valueOf(coupon.get("carrierAirlineCode")));
                item.put("flightNumber",StringUtil.valueOf(coupon.get("carrierFlightNumber")));
                item.put("cabinName",StringUtil.valueOf(coupon.get("cabinName")));
                item.put("departureDate", StringUtil.valueOf(coupon.get("departureDate")));
                item.put("arrivalDate", StringUtil.valueOf(coupon.get("arrivalDate")));
                item.put("departureTime", StringUtil.valueOf(coupon.get("departureTime")));
                item.put("arrivalTime", StringUtil.valueOf(coupon.get("arrivalTime")));
                item.put("departureAirportCode", StringUtil.valueOf(coupon.get("departureAirportCode")));
                item.put("arrivalAirportCode", StringUtil.valueOf(coupon.get("arrivalAirportCode")));
                flightList.add(item);
            }
        }

        return flightList;
    }

    /**
     * 获取新航班
     */
    private List<Map<String, Object>> getNewFlightList() {
        // For each ticket coupon, in ticket order, it scans every new flight with the same
        // couponNumber and builds one row from that flight's first segment. A coupon without a
        // matching flight adds no row, so the rows follow coupon order rather than the order of
        // the flight extras.
        List<Map<String, Object>> flightList = new ArrayList<>();
        Bundle extras = getIntent().getExtras();
        List<Map<String, Object>> flightListExtras = (List<Map<String, Object>>) extras.getSerializable("flightInfomations");
        Map<String, Object> ticketImage = (Map<String, Object>) extras.getSerializable("ticketImage");
        List<Map<String, Object>> ticketCouponList = (List<Map<String, Object>>) ticketImage.get("ticketCouponList");

        for (Map<String, Object> ticketCoupon : ticketCouponList) {
            for (Map<String, Object> flightMap : flightListExtras) {
                if (ticketCoupon.get("couponNumber").equals(flightMap.get("couponNumber"))) {
                    Map<String, Object> classInfo = (Map<String, Object>)flightMap.get("classInfo");
                    List<Map<String, Object>> flightSegmentList = (List<Map<String, Object>>) flightMap.get("flightSegmentList");
                    Map<String, Object> flightSegmentMap = flightSegmentList.get(0);
                    Map<String, Object> item = new HashMap<>();
                    item.put("airlineCode",StringUtil.valueOf( flightSegmentMap.get("flightCompany")));
                    item.put("flightNumber", StringUtil.valueOf(flightSegmentMap.get("flightNo")));

                    // On the select-flight path the new row keeps the old coupon's cabin name;
                    // otherwise the cabin comes from the chosen flight's classInfo.
                    if(extras.getBoolean("isFromSelectFlight", false)){
                        item.put("cabinName", StringUtil.valueOf(ticketCoupon.get("cabinName")));
                    }else{
                        item.put("cabinName", StringUtil.valueOf(classInfo.get("cabinName")));
                    }

                    item.put("departureDate", StringUtil.valueOf(flightSegmentMap.get("flightDepdatePlan")));
                    item.put("arrivalDate",StringUtil.valueOf(flightSegmentMap.get("flightArrdatePlan")));
                    item.put("departureTime",StringUtil.valueOf(flightSegmentMap.get("flightDeptimePlan")));
                    item.put("arrivalTime", StringUtil.valueOf(flightSegmentMap.get("flightArrtimePlan")));
                    item.put("departureAirportCode", StringUtil.valueOf(flightSegmentMap.get("flightDep")));
                    item.put("arrivalAirportCode",StringUtil.valueOf(flightSegmentMap.get("flightArr")));

                    flightList.add(item);
                }
            }
        }
        return flightList;
    }

    /**
     * 获取改期费用
     */
    private int getPenalty() {
        // The fee exists only outside the select-flight path, where it is read from priceMap and
        // truncated to an int.
        Bundle extras = getIntent().getExtras();
        boolean isFromSelectFlight = extras.getBoolean("isFromSelectFlight", false);
        if (!isFromSelectFlight) {
            HashMap<String, Object> priceMap = (HashMap<String, Object>) extras.getSerializable("priceMap");
            String penaltyString = StringUtil.valueOf(priceMap.get("penalty"));
            // For example, a penalty of "120.5" parses to 120.5 and returns 120; a value that is
            // not a number would throw from Double.valueOf.
            double penaltyDouble = Double.valueOf(penaltyString);
            return (int) penaltyDouble;
        } else {
            return 0;
        }
    }

    /**
     * 乘机人信息
     */
    private List<Map<String, Object>> getPassengerList() {
        // Returns a single-entry list: the name is the surname joined directly to the given name,
        // followed by the certificate id from the ticket image.
        List<Map<String, Object>> personList = new ArrayList<>();
        Bundle extras = getIntent().getExtras();
        Map<String, Object> person = new HashMap<>();
        Map<String, Object> ticketImage = (Map<String, Object>) extras.getSerializable("ticketImage");
        person.put("name", StringUtil.valueOf(ticketImage.get("surname")) + StringUtil.valueOf(ticketImage.get("givenName")));
        person.put("certId", StringUtil.valueOf(ticketImage.get("certId")));
        personList.add(person);
        return personList;
    }

    /**
     * 费用明细
     */
    private List<Map<String, Object>> getPriceDiffList() {
        // Builds the single fee-detail row for the popup and the payment page. On the
        // select-flight path both fees are "0"; otherwise differFare and reissueFee are truncated,
        // so "35.0" becomes "35".
        List<Map<String, Object>> priceDiffList = new ArrayList<>();
        Bundle extras = getIntent().getExtras();
        boolean isFromSelectFlight = extras.getBoolean("isFromSelectFlight", false);
        Map<String, Object> person = new HashMap<>();
        Map<String, Object> ticketImage = (Map<String, Object>) extras.getSerializable("ticketImage");
        person.put("name", StringUtil.valueOf(ticketImage.get("surname")) + StringUtil.valueOf(ticketImage.get("givenName")));
        person.put("travelerType", StringUtil.valueOf(ticketImage.get("travelerType")));
        if (isFromSelectFlight) {
            person.put("cabinDifFee", "0");
            person.put("cabinCounterFee", "0");
        } else {
            Map<String, Object> priceMap = (Map<String, Object>) extras.getSerializable("priceMap");
            String cabinDifFee = String.valueOf(Double.valueOf(StringUtil.valueOf(priceMap.get("differFare"))).intValue());
            String cabinCounterFee = String.valueOf(Double.valueOf(StringUtil.valueOf(priceMap.get("reissueFee"))).intValue());
            person.put("cabinDifFee", cabinDifFee);
            person.put("cabinCounterFee", cabinCounterFee);
        }
        priceDiffList.add(person);
        return priceDiffList;
    }

    /**
     * Fills the contact from the logged-in user. The name is left empty when the Chinese last name
     * is empty, and the views are only written when the phone is not empty.
     */
    private void fillContactFromUser() {
        UserInfo user = UserManager.getInstance().getUserInfo();
        String connectPerson = "";
        String connectPhone = "";
        if (user != null) {
            contactNameView.setVisibility(View.VISIBLE);
            contactPhoneView.setVisibility(View.VISIBLE);
            String familyName = (StringUtils.isEmpty(user.getCNLastName())) ? "" : user.getCNLastName();
            String familyFirstName = (StringUtils.isEmpty(user.getCNFirstName())) ? "" : user.getCNFirstName();
            // 没有姓时不显示联系人姓名
            connectPerson = StringUtils.isEmpty(user.getCNLastName()) ? "" : familyName + familyFirstName;
            // Because checkContactAndSubmit requires both name and phone, a logged-in user without
            // a Chinese last name still has to pick a contact before submitting.
            connectPhone = user.getPhone();
        }
        // Without a phone the views keep their layout text, but they were already made visible
        // above for a logged-in user.
        if (!StringUtils.isEmpty(connectPhone)) {
            contactNameView.setText(connectPerson);
            contactPhoneView.setText(connectPhone);
        }
    }

    /**
     * 检查是否已选择联系人、已购买保险提示
     */
    private void checkContactAndSubmit() {
        // Blocks submission until both contact name and phone show text; either one empty only
        // shows a tip.
        String contactPhone = contactPhoneView.getText().toString();
        String contactName = (String) contactNameView.getText();
        if (StringUtils.isEmpty(contactPhone) || StringUtils.isEmpty(contactName)) {
            DialogUtils.showTip(this, getString(R.string.activity_mileage_exchange_write_contacter));
        } else {//选择了联系人
            Map<String, Object> oldFlightImage = (Map<String, Object>) getIntent().getSerializableExtra("ticketImage");
            String dutyCode = StringUtil.valueOf( oldFlightImage.get("agencyDataIATA"));
            String isInsurance = StringUtil.valueOf(oldFlightImage.get("isInsurance"));
            // The insurance warning is shown only when the ticket has insurance and its agency
            // code differs from the one literal checked here; submission then continues only if
            // the user confirms.
            if (!"PEK184".equals(dutyCode) && "Y".equals(isInsurance)) {
                DialogUtils.showConfirm(this, getString(R.string.change_date_baoxian), new DialogUtils.DialogCallback(){

                    @Override
                    public void onConfirm() {
                        submitChangeOrder();
                    }
                });
            } else {
                submitChangeOrder();
            }
        }
    }

    /**
     * 提交改期订单
     */
    private void submitChangeOrder() {
        // The mailing fields are trimmed first, so input made only of spaces counts as empty in
        // the check below.
        String recipients = recipientsInput.getText().toString().trim();
        String contactWay = contactWayInput.getText().toString().trim();
        String contactAddress = contactAddressInput.getText().toString().trim();

        // Mailing details are required only when auto-post is on; with auto-print the receiver
        // fields are sent empty further down.
        if (expressPost && (StringUtils.isEmpty(recipients) || StringUtils.isEmpty(contactWay) || StringUtils.isEmpty(contactAddress))) {
            DialogUtils.showTip(context, getString(R.string.edit_or_choose));
        } else {

            // The loading dialog opened here is closed by the handler after any response message,
            // whether success or error.
            DialogUtils.showLoading(context, getResources().getString(com.chad.library.R.string.loading), false);

            Map<String, Object> oldFlightImage = (Map<String, Object>) getIntent().getSerializableExtra("ticketImage");
            Map<String, Object> params = new HashMap<>();
            UserInfo user = UserManager.getInstance().getUserInfo();
            // A user who is not logged in is sent with an empty userId instead of leaving the key
            // out.
            if (user == null) {
                params.put("userId", "");
            } else {
                params.put("userId", user.getUserId());
            }
            params.put("mobileType", "Android");
            params.put("mobileIp", DeviceUtil.getIpAddress(context));
            params.put("moblieSystemVersion", DeviceUtil.getSystemVersion());
            // The contact values are taken from the view text, so a contact picked later replaces
            // the user's own details.
            params.put("connectPerson", contactNameView.getText());
            params.put("connectPhone", contactPhoneView.getText());


            // expressType "1" marks mail delivery with the receiver details; "0" marks auto-print
            // with all three receiver fields empty.
            if (expressPost) {
                params.put("expressType", "1");
                params.put("receiveName", recipients);
                params.put("receivePhone", contactWay);
                params.put("receiveAddress", contactAddress);
            } else {
                params.put("expressType", "0");
                params.put("receiveName", "");
                params.put("receivePhone", "");
                params.put("receiveAddress", "");
            }

            params.put("dutyCode", oldFlightImage.get("agencyDataIATA"));
            params.put("agyCode", oldFlightImage.get("agy"));

            // The ticket list built from the old ticket image, the coupon list and the new flights
            // goes under generateOrderTicketNumberBean.
            List<Map<String, Object>> ticketsParams = buildOrderTicketList(oldFlightImage);
            params.put("generateOrderTicketNumberBean", ticketsParams);

            // Builds the event label from the first segment of each new flight as "DEP-ARR | "
            // pairs. For two flights A-B and C-D the text is "A-B | C-D | ", and deleteCharAt
            // removes only the final space, leaving "A-B | C-D |".
            StringBuilder flights = new StringBuilder();
            List<Map<String, Object>> flightInfomations = (List<Map<String, Object>>) getIntent().getSerializableExtra("flightInfomations");
            for (Map<String, Object> map : flightInfomations) {
                List<Map<String, Object>> flightSegmentList =(List<Map<String, Object>>)map.get("flightSegmentList");
                Map<String,Object> flightSegment = flightSegmentList.get(0);
                flights.append(StringUtil.valueOf(flightSegment.get("flightDep")) +"-"+StringUtil.valueOf(flightSegment.get("flightArr")) + " | ");
            }
            EventTracker.onEvent(context, "206011", flights.deleteCharAt(flights.length()-1).toString());

            // The request is started on a separate thread; its result comes back through
            // responseListener, which only posts messages to the main-thread handler.
            Thread orderThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    WlRequestHelper.request("ACNonVol", "newTicketConfirmPayment", responseListener, TravelUtils.LanguageUtil.getLanguage(), params);
                }
            });
            orderThread.start();
        }
    }

    /**
     * 生成改期订单的客票参数
     */
    private List<Map<String, Object>> buildOrderTicketList(Map<String, Object> ticketImage) {
        // Coupons come from the first entry of ticketImageBeanList, while the passenger fields
        // come from the ticketImage argument. The new flights from flightInfomations replace the
        // coupons they match.
        List<Map<String, Object>> flightInfomations = (List<Map<String, Object>>) getIntent().getSerializableExtra("flightInfomations");
        List<Map<String, Object>> ticketImageBeanList = (List<Map<String, Object>>) getIntent().getSerializableExtra("ticketImageBeanList");
        List<Map<String, Object>> ticketCouponList = (List<Map<String, Object>>) ticketImageBeanList.get(0).get("ticketCouponList");

        boolean isFromSelectFlight = getIntent().getBooleanExtra("isFromSelectFlight", false);

        List<Map<String, Object>> ticketList = new ArrayList<>();
        // Exactly one ticket entry is built, holding the passenger identity, the fees and the full
        // coupon list; gender is always sent empty.
        Map<String, Object> ticket = new HashMap<>();
        ticket.put("surName", ticketImage.get("surname"));
        ticket.put("givenName", ticketImage.get("givenName"));
        ticket.put("certType", ticketImage.get("certType"));
        ticket.put("certNumber", ticketImage.get("certId"));
        ticket.put("passengerType", ticketImage.get("travelerType"));
        ticket.put("gender", "");
        ticket.put("ticketNumber", ticketImage.get("ticketNumber"));

        // On the select-flight path no fee is charged: the reissue fee and fare difference are
        // "0", and the solution type comes from the intent extra.
        if (isFromSelectFlight) {
            ticket.put("reissueFee", "0");
            ticket.put("differFare", "0");
            ticket.put("solutionType", StringUtil.valueOf(getIntent().getStringExtra("solutionType")));

            List<Map<String, Object>> fareGroupList = (List<Map<String, Object>>) ticketImage.get("fareGroupList");
            Map<String, Object> fareGroupMap = fareGroupList.get(0);
            ticket.put("cabinFee", fareGroupMap.get("baseFareAmount"));
            ticket.put("yqFee", "0");
            // The old fare's taxes are summed into cnFee. For example, tax amounts 50 and 90 give
            // 140.0, which is sent as the text "140.0".
            double taxFee = 0;
            List<Map<String, Object>> taxesList = (List<Map<String, Object>>) fareGroupMap.get("taxesList");
            for (Map<String, Object> taxMap : taxesList) {
                String taxAmountString = StringUtil.toNumberString(taxMap.get("taxAmount"));
                taxFee += Double.parseDouble(taxAmountString);
            }
            ticket.put("cnFee", String.valueOf(taxFee));
        } else {
            // Otherwise the solution type is taken from the first cabin fee entry of the first new
            // flight, and the fares come from priceMap unchanged, without the truncation used for
            // display.
            List<Map<String, Object>> flightInfomationList = (List<Map<String, Object>>) getIntent().getSerializableExtra("flightInfomations");
            Map<String, Object> flightInfomation = flightInfomationList.get(0);
            Map<String, Object> classInfo = (Map<String, Object>) flightInfomation.get("classInfo");
            List<Map<String, Object>> cabinFeeInfo = (List<Map<String, Object>>) classInfo.get("cabinFeeInfo");
            Map<String, Object> cabinFeeInfoMap = cabinFeeInfo.get(0);
            String solutionType = StringUtil.valueOf(cabinFeeInfoMap.get("solutionType"));

            Map<String, Object> priceMap = (Map<String, Object>) getIntent().getSerializableExtra("priceMap");
            ticket.put("reissueFee", priceMap.get("reissueFee"));
            ticket.put("differFare", priceMap.get("differFare"));
            ticket.put("solutionType", solutionType);
            ticket.put("cabinFee", priceMap.get("baseFare"));
            ticket.put("cnFee", priceMap.get("taxes"));
            ticket.put("yqFee", "0");
        }

        ticket.put("connectPerson", contactNameView.getText());
        ticket.put("connectPhone", contactPhoneView.getText());


        List<Map<String, Object>> couponList = new ArrayList<>();

        // Every old coupon is sent. Each one starts from its own data marked "N", and is
        // overwritten with the new flight's data and marked "Y" when a flight has the same
        // couponNumber.
        for (int i=0;i<ticketCouponList.size();i++) {
            Map<String, Object>map = ticketCouponList.get(i);
            Map<String, Object> couponMap = new HashMap<>();
            couponMap.put("couponNumber", map.get("couponNumber"));
            couponMap.put("departureTime", map.get("departureTime"));
            couponMap.put("departureAirport", map.get("departureAirportCode"));

            couponMap.put("departureDate", map.get("departureDate"));
            couponMap.put("departureTerminal", map.get("departureTerminal"));
            couponMap.put("arrivalTime", map.get("arrivalTime"));
            couponMap.put("arrivalAirport", map.get("arrivalAirportCode"));

            couponMap.put("arrivalDate", map.get("arrivalDate"));
            couponMap.put("arrivalTerminal", map.get("arrivalTerminal"));
            couponMap.put("flightNumber", map.get("carrierFlightNumber"));
            couponMap.put("carrierCode", map.get("carrierAirlineCode"));

            // couponChangeStatus "N" means the coupon stays as it is; oldCabin keeps the original
            // class of service in both cases.
            couponMap.put("couponChangeStatus", "N");
            couponMap.put("internationalFlag", ticketImage.get("isInter"));
            couponMap.put("specialState", map.get("specialState"));
            couponMap.put("cabin", map.get("classOfService"));

            couponMap.put("equipment", "");
            couponMap.put("oldCabin", map.get("classOfService"));
            couponMap.put("serialNo", "");
            couponMap.put("fareIndex", "0");
            couponMap.put("planeModeId", "");
            couponMap.put("freeBaggageAllow", map.get("baggageAllowance"));
            couponMap.put("couponStatus", map.get("couponStatus"));

            // Scans all new flights; if more than one has the same couponNumber, the last match
            // wins because each one overwrites the same map.
            for (int j=0;j<flightInfomations.size(); j++) {
                Map<String, Object> flightMap = flightInfomations.get(j);
                if (map.get("couponNumber").equals(flightMap.get("couponNumber"))) {
                    List<Map<String, Object>> flightSegmentList =(List<Map<String, Object>>)flightMap.get("flightSegmentList");
                    Map<String, Object> flightSegmentMap = flightSegmentList.get(0);
                    couponMap.put("couponNumber", flightMap.get("couponNumber"));
                    couponMap.put("departureTime", flightSegmentMap.get("flightDeptimePlan"));
                    couponMap.put("departureAirport", flightSegmentMap.get("flightDep"));

                    couponMap.put("departureDate", flightSegmentMap.get("flightDepdatePlan"));
                    couponMap.put("departureTerminal", flightSegmentMap.get("flightTerminal"));
                    couponMap.put("arrivalTime", flightSegmentMap.get("flightArrtimePlan"));
                    couponMap.put("arrivalAirport", flightSegmentMap.get("flightArr"));

                    couponMap.put("arrivalDate", flightSegmentMap.get("flightArrdatePlan"));
                    couponMap.put("arrivalTerminal", flightSegmentMap.get("flightHTerminal"));
                    couponMap.put("flightNumber", flightSegmentMap.get("flightNo"));
                    couponMap.put("carrierCode", flightSegmentMap.get("flightCompany"));
                    couponMap.put("couponChangeStatus", "Y");
                    couponMap.put("internationalFlag", ticketImage.get("isInter"));
                    couponMap.put("specialState", map.get("specialState"));

                    // On the select-flight path the coupon keeps its old cabin and takes serialNo,
                    // baggage and fare index from the flight. Otherwise the cabin and baggage come
                    // from classInfo, and the serial number and fare index come from priceMap.
                    if (isFromSelectFlight) {
                        couponMap.put("cabin", map.get("classOfService"));
                        couponMap.put("serialNo", flightMap.get("serialNo"));
                        couponMap.put("freeBaggageAllow", flightMap.get("freeBaggageAllow"));
                        couponMap.put("fareIndex", flightSegmentMap.get("fareIndex"));
                    } else {
                        Map<String, Object> classInfoMap = (Map<String, Object>)flightMap.get("classInfo");
                        Map<String, Object> priceMap = (Map<String, Object>) getIntent().getSerializableExtra("priceMap");
                        couponMap.put("cabin", classInfoMap.get("cabinClass"));
                        couponMap.put("serialNo", priceMap.get("serialNo"));
                        couponMap.put("freeBaggageAllow", classInfoMap.get("freeBaggageAllow"));
                        couponMap.put("fareIndex", priceMap.get("fareNumber"));
                    }

                    // The flight model fills both equipment and planeModeId for changed coupons;
                    // unchanged coupons send both as empty text.
                    couponMap.put("equipment", flightSegmentMap.get("flightModel"));
                    couponMap.put("oldCabin", map.get("classOfService"));
                    couponMap.put("planeModeId",  flightSegmentMap.get("flightModel"));
                }
            }
            couponList.add(couponMap);
        }
        ticket.put("generateOrderCouponBeanList", couponList);
        ticketList.add(ticket);
        return ticketList;
    }

    /**
     * 提交完订单信息后
     */
    private WLResponseListener responseListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse wlResponse) {
            // Only the resp object is read: its code selects the branch, and its msg is either the
            // new order id or the text to show.
            JSONObject obj = wlResponse.getResponseJSON();
            JSONObject resp = obj.optJSONObject("resp");
            String code = resp.optString("code");
            // On success the order id is stored before the message is sent, so goToNextPage can
            // pass it on.
            if (AppConstants.SUCCESS_CODE.equals(code)) {
                orderId = resp.optString("msg");
                handler.sendEmptyMessage(MSG_SUCCESS);
            } else if("08026058".equals(code)){
                String message = resp.optString("msg");
                EventTracker.onEvent(context, "206013", message);
                handler.obtainMessage(MSG_CONFIRM_ERROR, message).sendToTarget();
            } else {
                String message = resp.optString("msg");
                EventTracker.onEvent(context, "206013", message);
                handler.obtainMessage(MSG_ERROR, message).sendToTarget();
            }
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            // A transport failure uses the network-error text, so the handler's server-busy
            // fallback does not apply here.
            handler.obtainMessage(MSG_ERROR, getString(R.string.tip_error_network)).sendToTarget();
        }
    };

    /**
     * 下一步操作
     */
    private void goToNextPage() {
        // A zero fee goes straight to the success page; any other fee opens payment with the
        // penalty as the flight amount.
        if (penaltyAmount == 0) {
            //改签费为0，跳转到成功页面
            Intent intent = new Intent(this, ChangeDateSuccessActivity.class);
            intent.putExtra("isFromQuery", fromQuery);
            intent.putExtra("isFromDetail", fromDetail);
            intent.putExtra("isFromOrder", fromOrder);
            intent.putExtra("orderId", orderId);
            startActivity(intent);
        } else {
            //改签费不为0，跳转到支付页面
            Intent intent = new Intent(context, PaymentActivity.class);
            Bundle params = new Bundle();
            params.putBoolean("isFromChangeDate", true);
            params.putBoolean("changeDateFromQuery", fromQuery);
            params.putBoolean("changeDateFromDetail", fromDetail);
            params.putBoolean("changeDateFromOrder", fromOrder);
            params.putString("orderId", orderId);

            Map<String, Object> goMap = new HashMap<>();
            // Payment shows only the first new flight; its cabin name goes into the bundle and its
            // route, times and date go into goMap.
            Map<String, Object> flight = getNewFlightList().get(0);

            params.putString("cabinName",StringUtil.valueOf(flight.get("cabinName")));
            goMap.put("flightDep",StringUtil.valueOf( flight.get("departureAirportCode")));
            goMap.put("flightArr",StringUtil.valueOf(flight.get("arrivalAirportCode")));
            String goTime = StringUtil.valueOf(flight.get("departureTime"));
            // Seconds are removed from full times: "08:30:00" (length 8) becomes "08:30", while a
            // value that is already "08:30" is kept as it is.
            goTime = (goTime.length() == 8) ?goTime.substring(0, 5) : goTime;
            goMap.put("flightDeptimePlan", goTime);
            String arrTime = StringUtil.valueOf(flight.get("arrivalTime"));
            arrTime = (arrTime.length() == 8) ? arrTime.substring(0, 5) : arrTime;
            goMap.put("flightArrtimePlan", arrTime);
            goMap.put("flightDepdatePlan", StringUtil.valueOf(flight.get("departureDate")));

            params.putSerializable("goMap", (Serializable) goMap);

            // Insurance, taxes and discounts are sent as zero, so the payment total is only the
            // change fee, with the fee breakdown in difDetailList.
            params.putInt("total_insurance", 0);
            params.putInt("total_taxes", 0);
            params.putInt("coupon_discount", 0);
            params.putInt("cash_coupon_discount", 0);
            params.putInt("totalflightAmount", penaltyAmount);
            List<Map<String, Object>> priceDiffList = getPriceDiffList();
            params.putSerializable("difDetailList", (Serializable) priceDiffList);
            intent.putExtras(params);
            startActivity(intent);
        }
        // The popup is dismissed before finish, so it is not left attached to a finishing window.
        if (orderDetailPopup != null) {
            orderDetailPopup.dismiss();
        }
        finish();
    }

    /**
     * 回到进入改期流程的页面，否则回到首页
     */
    private void returnToHome() {
        // Goes back to the first page type whose entry flag is set, checking query, then detail,
        // then order, and otherwise goes home. CLEAR_TOP with SINGLE_TOP reuses an existing
        // instance and removes the pages above it.
        if (fromQuery) {
            Intent intent = new Intent(this, ChangeDateActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        } else if (fromDetail) {
            Intent intent = new Intent(this, TravelDetailActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        } else if (fromOrder) {
            Intent intent = new Intent(this, OrderDetailsPaidActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
        finish();
    }

    @Override
    protected void initOther() {
        pageName = "自愿改期（改期确认页面）";
    }

    /**
     * Shows flight rows for either the old coupons or the new flights; isOldFlight only changes
     * the label at the top of each row.
     */
    private class FlightAdapter extends BaseAdapter {

        private List<Map<String, Object>> items;
        private boolean isOldFlight;

        public FlightAdapter(List<Map<String, Object>> items, boolean isOldFlight) {
            this.items = items;
            this.isOldFlight = isOldFlight;
        }

        @Override
        public int getCount() {
            // A null list shows as empty instead of failing.
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            return items == null ? null : items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            FlightHolder holder;
            if (convertView == null) {
                holder = new FlightHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_changedate_confirm_flight, null);
                holder.flightLabel = (TextView) convertView.findViewById(R.id.tv_flight);
                holder.flightNoText = (TextView) convertView.findViewById(R.id.tv_flight_no);
                holder.passTipText = (TextView) convertView.findViewById(R.id.tv_pass_tip);
                holder.companyText = (TextView) convertView.findViewById(R.id.tv_flight_company);
                holder.classText = (TextView) convertView.findViewById(R.id.tv_flight_class);

                holder.dateWeekText = (TextView) convertView.findViewById(R.id.tv_date_week);
                holder.departureTimeText = (TextView) convertView.findViewById(R.id.tv_departureTime);
                holder.arrivalTimeText = (TextView) convertView.findViewById(R.id.tv_arrivalTime);
                holder.startAirportText = (TextView) convertView.findViewById(R.id.tv_start_airport);
                holder.endAirportText = (TextView) convertView.findViewById(R.id.tv_end_airport);

                holder.newPriceText = (TextView) convertView.findViewById(R.id.tv_new_price);
                holder.newTaxesText = (TextView) convertView.findViewById(R.id.tv_new_flight_taxes_fees);
                holder.newTotalText = (TextView) convertView.findViewById(R.id.tv_new_total_price);
                convertView.setTag(holder);
            } else {
                holder = (FlightHolder) convertView.getTag();
            }
            // The row is read before the size check below; with an empty list getView is never
            // called because getCount returns zero.
            Map<String, Object> item = items.get(position);
            if (isOldFlight) {
                holder.flightLabel.setText(R.string.label_old_flight);
            } else {
                holder.flightLabel.setText(R.string.label_new_flight);
            }

            if (items != null && items.size() > 0) {
                // A segment tip counted from one appears only when there is more than one row; for
                // position 0 in a list of two it shows segment "1".
                if (items.size() > 1) {
                    holder.passTipText.setVisibility(View.VISIBLE);
                    holder.passTipText.setText(context.getString(R.string.label_segment, String.valueOf(position + 1)));
                } else {
                    holder.passTipText.setVisibility(View.GONE);
                }
                String flightNo = StringUtil.valueOf(item.get("airlineCode")) + StringUtil.valueOf(item.get("flightNumber"));
                holder.flightNoText.setText(flightNo);
                String company = StringUtil.valueOf(item.get("airlineCode"));
                // An airline name that is not found becomes empty text. Airport names are passed
                // to the views as they are returned.
                String comName = AirportManager.getInstance(context).getAirlineName(company);
                if (comName == null) {
                    comName = "";
                }

                holder.companyText.setText(comName);
                holder.classText.setText(StringUtil.valueOf(item.get("cabinName")));
                String dateWeek = StringUtil.valueOf(item.get("departureDate"));
                dateWeek = dateWeek + " (" + DateUtils.getWeekDay(dateWeek, context.getResources()) + ")";
                holder.dateWeekText.setText(dateWeek);
                String departureTime = StringUtil.valueOf(item.get("departureTime"));
                // Times without seconds are padded before DateUtils.formatTime, so "08:30" becomes
                // "08:30:00". An empty result shows "-/-" instead.
                if (departureTime.length()==5) {
                    departureTime = departureTime+":00";
                }
                departureTime = DateUtils.formatTime(departureTime);
                if(StringUtils.isEmpty(departureTime)) {
                    departureTime="-/-";
                }
                String arrivalTime = StringUtil.valueOf(item.get("arrivalTime"));
                if (arrivalTime.length()==5) {
                    arrivalTime = arrivalTime+":00";
                }
                arrivalTime = DateUtils.formatTime(arrivalTime);
                if(StringUtils.isEmpty(arrivalTime)) {
                    arrivalTime="-/-";
                }

                holder.departureTimeText.setText(departureTime);
                holder.arrivalTimeText.setText(arrivalTime);
                String depAirportCode = StringUtil.valueOf(item.get("departureAirportCode"));
                String departureAirportName = AirportManager.getInstance(context).getAirportName(depAirportCode);
                holder.startAirportText.setText(departureAirportName);
                String arrAirportCode = StringUtil.valueOf(item.get("arrivalAirportCode"));
                String arrivalAirportName = AirportManager.getInstance(context).getAirportName(arrAirportCode);
                holder.endAirportText.setText(arrivalAirportName);
            }
            return convertView;
        }

        class FlightHolder {
            public TextView flightLabel;
            public TextView flightNoText;
            public TextView passTipText;
            public TextView companyText;
            public TextView classText;

            public TextView dateWeekText;
            public TextView departureTimeText;
            public TextView arrivalTimeText;
            public TextView startAirportText;
            public TextView endAirportText;

            public TextView newPriceText;
            public TextView newTaxesText;
            public TextView newTotalText;
        }
    }

    /**
     * Lists the passengers by name and certificate id; getPassengerList always supplies exactly
     * one row.
     */
    private class PersonAdapter extends BaseAdapter {
        public List<Map<String, Object>> items;

        public PersonAdapter(List<Map<String, Object>> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            return items == null ? null : items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            PersonHolder holder;
            if (convertView == null) {
                holder = new PersonHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_changedate_confirm_person, null);
                holder.nameText = (TextView) convertView.findViewById(R.id.tv_person_name);
                holder.cardNoText = (TextView) convertView.findViewById(R.id.tv_card_no);
                convertView.setTag(holder);
            } else {
                holder = (PersonHolder) convertView.getTag();
            }
            if (items != null && items.size() > 0) {
                Map<String, Object> item = items.get(position);

                holder.nameText.setText(StringUtil.valueOf(item.get("name")));
                holder.cardNoText.setText(StringUtil.valueOf(item.get("certId")));
            }
            return convertView;
        }

        class PersonHolder {
            public TextView nameText;
            public TextView cardNoText;
        }
    }

    /**
     * 费用明细弹窗
     */
    private class PersonDetailAdapter extends BaseAdapter {

        /**
         * Rows come from getPriceDiffList. The fees are shown as they are stored, with a "¥ "
         * prefix, for example "¥ 35".
         */
        public List<Map<String, Object>> items;

        public PersonDetailAdapter(List<Map<String, Object>> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            return items == null ? null : items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            PersonDetailHolder holder;
            if (convertView == null) {
                holder = new PersonDetailHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_changedate_confirm_person_detail, null);
                holder.nameText = (TextView) convertView.findViewById(R.id.tv_person_name);
                holder.typeText = (TextView) convertView.findViewById(R.id.tv_person_type);
                holder.priceDiffText = (TextView) convertView.findViewById(R.id.tv_price_diff);
                holder.priceChangeText = (TextView) convertView.findViewById(R.id.tv_price_changedate);
                convertView.setTag(holder);
            } else {
                holder = (PersonDetailHolder) convertView.getTag();
            }

            if (items != null && items.size() > 0) {
                Map<String, Object> item = items.get(position);

                holder.nameText.setText(StringUtil.valueOf(item.get("name")));

                // The type label uses one fixed string resource for every row; the item's
                // travelerType value is not used here.
                String personType = "("+getString(R.string.change_date_adt)+")";
                holder.typeText.setText(personType);

                holder.priceDiffText.setText("¥ " + StringUtil.valueOf(item.get("cabinDifFee")));
                holder.priceChangeText.setText("¥ " + StringUtil.valueOf(item.get("cabinCounterFee")));
            }
            return convertView;
        }

        class PersonDetailHolder {
            public TextView nameText;
            public TextView typeText;
            public TextView priceDiffText;
            public TextView priceChangeText;
        }

    }

    /**
     * Tracing starts before super.onCreate, so the whole creation is measured by the
     * instrumentation agent; the other lifecycle overrides below bracket their super calls in the
     * same way.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent){
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, keyEvent);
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

    /**
     * Trace unit field used by the instrumentation agent; nothing in this class reads or writes
     * it.
     */
    public NBSTraceUnit traceUnit;
}
