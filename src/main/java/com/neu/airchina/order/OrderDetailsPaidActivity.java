/*
 * Shows one flight order with its legs, passengers, booked services and fee breakdown, and offers
 * the actions that fit its state: pay, cancel, refund, rebook, seat selection, e-mailing the order
 * and mailing a paper itinerary. The order comes either ready-made in the "orderDetail" intent
 * extra or from a "qryOrderDetail" WL request on a worker thread. Every network listener only
 * stores results in fields and posts a message code to the main-thread handler, which fills the
 * views. The ticket list nests per-leg traveler lists, and each traveler row nests a
 * ServiceIconAdapter; the first of those also totals the fees into totalFee, mileageTotal and
 * couponAmounts and sends the formatted fee rows back as MSG_FEE_LIST. goToPayment reads
 * ticketList, backNum and those totals, so it depends on MSG_ORDER_LOADED and the fee build having
 * already run.
 */
package com.neu.airchina.order;

import android.annotation.SuppressLint;
import com.neu.airchina.common.call.PhoneCallHelper;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.neu.airchina.changedate.ChangeDateMileagePersonActivity;
import com.neu.airchina.changedate.ChangeDateSelectPersonActivity;
import com.neu.airchina.checkin.CheckinLapActivity;
import com.neu.airchina.common.Des;
import com.neu.airchina.common.AddressFormatter;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.KeyboardUtils;
import com.neu.airchina.common.ListUtils;
import com.neu.airchina.common.Logger;
import com.neu.airchina.common.permission.PermissionUtil;
import com.neu.airchina.common.SafeClick;
import com.neu.airchina.common.ShareUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.ValidateUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.mileagebook.MileageInfomationActivity;
import com.neu.airchina.mileagebook.refund.MileageRefundPersonActivity;
import com.neu.talrarix.model.OrderDetail;
import com.neu.talrarix.model.OrderDetail.ServiceInfo;
import com.neu.talrarix.model.OrderDetail.Ticket;
import com.neu.talrarix.model.OrderDetail.Ticket.Traveler;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.pay.PaymentActivity;
import com.neu.airchina.refund.RefundMainActivity;
import com.neu.airchina.servicemanage.dravofen.DravofenDetailsActivity;
import com.neu.airchina.serviceorder.ChoseServiceOrderActivity;
import com.neu.airchina.serviceorder.specialfood.SpecialFoodDetailsActivity;
import com.neu.airchina.travel.TravelUtils;
import com.neu.airchina.refund.view.CustomListView;
import com.neu.airchina.ui.dialog.CardTypePickerDialog;
import com.neu.airchina.ui.dialog.DatePickerDialog3;
import com.neu.airchina.webview.WebViewActivity;
import com.zalnolia.talrarix.R;
import com.tendcloud.tenddata.TCAgent;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Also the click listener for the header, cancel, instructions, e-mail, itinerary and pay views
 * that initView and initListener register; onClick dispatches on the view id.
 */
@NBSInstrumented
public class OrderDetailsPaidActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Handler message codes. Network listeners send them from their callback threads, and the
     * handler switch turns them into UI updates.
     */
    private static final int MSG_FEE_LIST = 1;
    private static final int MSG_PNR_CHECK = 2;
    private static final int MSG_PNR_ERROR = 3;

    /**
     * These reuse the values 1 to 3 from the codes above, so a message sent under either name
     * reaches the same handler case.
     */
    private static final int MSG_FEE_LIST_ALT = 1;
    private static final int MSG_PNR_CHECK_ALT = 2;
    private static final int MSG_PNR_ERROR_ALT = 3;
    /**
     * MSG_ORDER_LOADED is sent once orderDetail and roundTrip are set, either from the intent
     * extra or from orderDetailListener.
     */
    private static final int MSG_ORDER_LOADED = 4;
    private static final int MSG_ORDER_ERROR = 5;
    private static final int MSG_NETWORK_ERROR = 7;
    /**
     * Sent only by cancelOrderListener, when the server reports success as the string "true".
     */
    private static final int MSG_CANCEL_SUCCESS = 200;

    /**
     * Result code handed to the caller through setResult just before finish() after a successful
     * cancel, so the caller's onActivityResult can tell a cancelled order apart.
     */
    private static final int RESULT_CANCELLED = 21;

    /**
     * Toasts errorReason, or the generic network text when errorReason is empty. Listeners must
     * set errorReason before sending this code.
     */
    private static final int MSG_TOAST_ERROR = 400;

    /**
     * Sent by sendEmailListener on a success code; the handler shows a titled success alert.
     */
    public static final int MSG_SEND_EMAIL = 100;

    /**
     * Sent by saveAddressListener on a success code; the handler hides the itinerary form so it
     * cannot be submitted again.
     */
    public static final int MSG_SEND_ITINERARY = 99;

    /**
     * Label for each order status, indexed by orderDetail.orderStatus. There are six entries, so
     * valid statuses are 0 to 5; orderDetailListener resets any larger value to 0 before this
     * array is read.
     */
    private final static int[] ORDER_STATUS_TEXTS = {
        R.string.empty_order,
        R.string.pc_pay,
        R.string.have_to_pay,
        R.string.have_completed,
        R.string.predetermined_failure,
        R.string.canceled
    };

    /**
     * Label for each traveler ticket status, indexed by traveler.travelStatus. TravelerAdapter
     * checks the index against the length (eight) and leaves the text unchanged when it is out of
     * range.
     */
    private final static int[] TRAVEL_STATUS_TEXTS = {
        R.string.empty,
        R.string.to_be_a,
        R.string.drawering,
        R.string.ticket_status,
        R.string.failure_of_the_ticket,
        R.string.rescheduled,
        R.string.refund,
        R.string.obsolete
    };

    public NBSTraceUnit traceUnit;

    /**
     * Cached in initView and used by sendEmail and showChangeDateConfirm, so those must not run
     * before initView.
     */
    private Resources resources;

    /**
     * The user logged in when initListener ran; null means a guest. Refund, rebook, the service
     * view and the pay bundle's "unlogin" flag all branch on it.
     */
    private UserInfo userInfo;
    /**
     * Address map returned by ChooseAddressActivity under request code 1. submitItinerary does
     * nothing while it is null.
     */
    private Map<String, Object> addressInfo;

    private CustomListView ticketListView;
    private CustomListView feeListView;
    private ScrollView scrollView;
    /**
     * Written on the network callback thread in orderDetailListener, or directly in initListener.
     * It is read on the main thread only after the MSG_ORDER_LOADED message that follows the
     * write.
     */
    private OrderDetail orderDetail;

    private TextView orderNumberView;
    private TextView orderStatusView;
    private TextView connectPersonView;
    private TextView connectPhoneView;
    private TextView acceptDateView;
    private TextView totalMoneyView;
    private TextView totalTitleView;
    private TextView actionBarTitle;
    private LinearLayout sendEmailLayout;
    private LinearLayout itineraryLayout;
    private TextView expressTripView;

    private EditText emailEdit;
    private EditText recipientEdit;
    private EditText contactWayEdit;
    private EditText contactAddressEdit;

    /**
     * Order kind as a string code taken from the intent. The code compares it against "1", "2",
     * "13", "26" and "27"; "2" selects the rebook wording and fee handling throughout.
     */
    private String orderType;
    private String orderNumber;
    private String errorReason;
    /**
     * Ticketing flag from the intent. "2" and "4" hide cancel and switch refund and rebook to
     * their alternate screens, "3" adds mileage to fare rows, and "1" together with order type
     * "13" selects the mileage cancel call.
     */
    private String printTicketFlag;
    /**
     * Sent with the order-detail and PNR channel requests. It is read once in initListener.
     */
    private String languageCode="";

    /**
     * The "pay" intent extra. When true, both the back button and onDestroy start HomeActivity
     * with CLEAR_TOP, so leaving this page lands on the home screen.
     */
    private boolean payFromHome;

    /**
     * Running totals built while the fee list is formatted. ServiceIconAdapter adds to them only
     * while feeListPending is true, so they are summed once even though traveler rows can be bound
     * many times.
     */
    private int mileageTotal = 0;
    private double totalFee = 0.00;

    /**
     * Server message for the order-error and PNR-error dialogs; each of those cases falls back to
     * the server-busy text when it is empty.
     */
    private String errorMessage;
    /**
     * Position where the return part of the trip starts in ticketList. It stays -1 until
     * TicketAdapter computes it and is then passed to SelectionTicketsActivity and
     * PaymentActivity.
     */
    private int backNum = -1;
    /**
     * Copied from orderDetail.roundTrip. goToPayment maps 1 to "isBack" and 2 to "isMoreTrip", and
     * TicketAdapter uses it to choose the leg labels.
     */
    private int roundTrip;
    /**
     * 1 when the order has more tickets than its trip type has legs, meaning at least one leg has
     * a stop; set in MSG_ORDER_LOADED before the ticket adapter is created.
     */
    private int stopFlag;

    /**
     * True means a new request may be sent. sendEmail and submitItinerary clear their flag before
     * sending, and every listener outcome sets it back, so a second tap while a request is in
     * flight is ignored.
     */
    private boolean emailSending = true;
    private boolean addressSubmitting = true;

    /**
     * Ticket list that the legs are shown from. Depending on the trip type it is a new list or the
     * same object as orderDetail.ticketList; goToPayment, submitPnrPayChange and
     * showPassengerInfoInputs read it.
     */
    private ArrayList<OrderDetail.Ticket> ticketList;

    /**
     * Main-thread handler that every worker thread and network listener reports to. It drops
     * messages once the activity is finishing, and it hides the loading indicator before every
     * case, including codes that were not preceded by showLoading.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
        	
        	if(isFinishing())
        		return;
            hideLoading();
        	
            switch (msg.what) {
            // Cancel succeeded: the caller receives RESULT_CANCELLED and this page closes.
            case MSG_CANCEL_SUCCESS:
                ToastUtil.show(context, getString(R.string.cancel_the_success));
                setResult(RESULT_CANCELLED);
                finish();
                break;
            case MSG_NETWORK_ERROR:
                ToastUtil.show(context, getString(R.string.tip_error_network));
                break;
            case MSG_TOAST_ERROR:
                if (!StringUtils.isEmpty(errorReason))
                    ToastUtil.show(context, errorReason);
                else
                    ToastUtil.show(context, getString(R.string.tip_error_network));
                break;
            // The order could not be loaded, so the page has nothing to show. Confirming the
            // dialog closes the activity.
            case MSG_ORDER_ERROR:
                if (StringUtils.isEmpty(errorMessage))
                    errorMessage = getString(R.string.tip_error_server_busy);
                DialogUtils.showTip(context, errorMessage, new DialogUtils.DialogCallback() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }
                });
                break;
            case MSG_SEND_ITINERARY:
                itineraryLayout.setVisibility(View.GONE);
                DialogUtils.showTip(context, getResources().getString(R.string.send_travel_order));

                break;
            case MSG_SEND_EMAIL:
                DialogUtils.showTitledAlert(context, getResources().getString(R.string.order_detail_send_email), getResources().getString(R.string.submit_success));

                break;

            case MSG_ORDER_LOADED:
                // A rebook order still waiting for payment relabels the fee section and the total
                // as rebooking amounts.
                if (orderType != null && "2".equals(orderType) && orderDetail.orderStatus == 1) {
                    ((TextView) findViewById(R.id.tv_fare_details_title)).setText(getString(R.string.rebook_fee_details));
                    totalTitleView.setText(getString(R.string.total_payment));
                }

                // Compares the ticket count with the legs the trip type needs: a one-way order
                // with more than one ticket, or a return or multi-trip order with more than two,
                // has stops. For example, a one-way order holding two tickets sets stopFlag to 1.
                if ((roundTrip == 0 && orderDetail.ticketList.size() > 1) || (roundTrip == 1 && orderDetail.ticketList.size() > 2) || (roundTrip == 2 && orderDetail.ticketList.size() > 2)) {
                    stopFlag = 1;
                } else {
                    stopFlag = 0;
                }
                orderNumberView.setText(orderDetail.orderNumber);
                // Shows the first ten characters of acceptDate, so the server value must be at
                // least ten characters long.
                acceptDateView.setText(orderDetail.acceptDate.substring(0, 10));
                connectPhoneView.setText(orderDetail.connectPhone);
                orderStatusView.setText(ORDER_STATUS_TEXTS[orderDetail.orderStatus]);
                // The e-mail form appears only for status 3 orders, and only when if_email is not
                // "0".
                if ((3 == orderDetail.orderStatus) && !"0".equals(orderDetail.if_email)) {
                    sendEmailLayout.setVisibility(View.VISIBLE);
                } else {
                    sendEmailLayout.setVisibility(View.GONE);
                }
                if ("1".equals(orderDetail.if_display)) {
                    itineraryLayout.setVisibility(View.VISIBLE);
                } else {
                    itineraryLayout.setVisibility(View.GONE);
                }
                // Express type "1" hides the express note; any other value shows it.
                if ("1".equals(orderDetail.express_type)) {
                    expressTripView.setVisibility(View.GONE);
                } else {
                    expressTripView.setVisibility(View.VISIBLE);
                }

                connectPersonView.setText(orderDetail.connectPerson);
                // Status 1 shows the pay area and hides the paid actions. Every other status grays
                // out the actions that are closed, shows the paid actions and hides the cancel
                // link while keeping its space.
                if (orderDetail.orderStatus == 1) {
                    findViewById(R.id.ll_paid).setVisibility(View.GONE);
                    findViewById(R.id.ll_unfilled_2).setVisibility(View.VISIBLE);
                } else {
                    grayOutUnavailableServices();
                    findViewById(R.id.ll_paid).setVisibility(View.VISIBLE);
                    findViewById(R.id.tv_cancel_order).setVisibility(View.INVISIBLE);
                    findViewById(R.id.ll_unfilled_2).setVisibility(View.GONE);
                }
                // For return trips and for one-way trips with stops, ticketList becomes a new list
                // holding the order's Ticket objects. In the other cases it is the order's own
                // list, sorted in place.
                if (roundTrip == 1 || (roundTrip == 0 && stopFlag == 1)) {
                    ticketList = new ArrayList<OrderDetail.Ticket>();
                    Collections.sort(ticketList, new TicketSortComparator());
                    ticketList.addAll(orderDetail.ticketList);
                    ticketListView.setAdapter(new TicketAdapter(ticketList));
                } else {
                    // The cast requires the deserialized or extra-supplied ticket list to be an
                    // ArrayList.
                    ticketList = (ArrayList<OrderDetail.Ticket>) orderDetail.ticketList;
                    Collections.sort(ticketList, new TicketSortComparator());
                    ticketListView.setAdapter(new TicketAdapter(orderDetail.ticketList));
                }

                // The red-packet amount comes from the "orderPrices" extra as a string. A missing
                // or non-numeric value leaves it at 0, and then the red-packet entry stays hidden.
                int activityHongBao = 0;
                try {
                    activityHongBao = Integer.parseInt(getIntent().getStringExtra("orderPrices"));
                } catch (Exception e1) {
                }
                if ("1".equals(orderDetail.ifShareActivity) && activityHongBao > 0) {
                    findViewById(R.id.iv_hongbao).setVisibility(View.VISIBLE);
                    findViewById(R.id.tv_accept_hongbao).setVisibility(View.VISIBLE);
                }

                // A service of type "24" reveals the special-meal link and type "25" reveals the
                // other service link. The booked-service block appears whenever the list has at
                // least one entry, even if neither type matches.
                List<OrderDetail.ServiceInfo> serviceList = orderDetail.serviceList;
                if (serviceList != null && serviceList.size() >= 1) {
                    for (int i = 0; i < serviceList.size(); i++) {
                        OrderDetail.ServiceInfo serviceInfo = serviceList.get(i);
                        String orderType = serviceInfo.orderType;
                        if ("24".equals(orderType)) {
                            findViewById(R.id.tv_special_food).setVisibility(View.VISIBLE);
                        } else if ("25".equals(orderType)) {
                            findViewById(R.id.tv_um_child).setVisibility(View.VISIBLE);
                        }
                    }
                    findViewById(R.id.rl_booked_service).setVisibility(View.VISIBLE);

                }
                // When ifIrrChange is true, the usage-instructions link is hidden.
                if (orderDetail.ifIrrChange) {
                    findViewById(R.id.tv_instructions).setVisibility(View.GONE);
                } else {
                    findViewById(R.id.tv_instructions).setVisibility(View.VISIBLE);
                }


                // Must run after ticketList is assigned above, because the input rows are built
                // from the first ticket's travelers.
                showPassengerInfoInputs();
                break;
            case MSG_FEE_LIST:
                // msg.obj is the formatted FeeItem list. It is built either directly in the
                // ServiceIconAdapter constructor or on its worker thread, and may contain null
                // separator rows that FeeAdapter draws blank.
                @SuppressWarnings("unchecked")
                List<FeeItem> itemList1 = (List<FeeItem>) msg.obj;
                feeListView.setAdapter(new FeeAdapter(itemList1));
                if (findViewById(R.id.rl_bottom).getVisibility() != View.VISIBLE) {
                    findViewById(R.id.rl_bottom).setVisibility(View.VISIBLE);
                }
                if (scrollView.getVisibility() != View.VISIBLE) {
                    scrollView.setVisibility(View.VISIBLE);
                }
                scrollView.smoothScrollTo(0, 0);
                // The total is cash truncated to an integer, plus mileage when there is any. For
                // example, totalFee 1280.5 and mileageTotal 3000 show "1280+3000" followed by the
                // mileage label; only 3000 miles shows "3000" and the label.
                if (mileageTotal > 0 && totalFee > 0.0) {
                    totalMoneyView.setText((int) totalFee + "+" + mileageTotal + getText(R.string.mileage_orderDetails));
                } else if (mileageTotal > 0) {
                    totalMoneyView.setText(mileageTotal + getText(R.string.mileage_orderDetails).toString());
                } else {
                    totalMoneyView.setText((int) totalFee + "");
                }
                break;
            // Runs after submitPnrPayChange succeeds. It scans the first ticket's travelers and
            // goes straight to payment when any traveler matches the first type check; otherwise
            // it asks the user a yes/no question first.
            case MSG_PNR_CHECK:
            	
            	List<Traveler> travelerlist = orderDetail.ticketList.get(0).travelerlist;
            	
            	int count = 0;
            	int count1 = 0;
            	
            	if (travelerlist != null && travelerlist.size() >= 1) {
            		for (Traveler traveler : travelerlist) {
            			if("".equals(traveler.travelType)) {
            				count1 = 1;
            				break;
            			}else{
            				if("".equals(traveler.travelType)) {
            					count++;
            				}
            			}
					}
            	}
            	
            	if (count1 == 1) {
            		goToPayment();
				}else{
            	
            	
                final int count2 = count;
                final List<Traveler> travelerlist2 = travelerlist;
                final List<Ticket> ticketList2 = orderDetail.ticketList;
            	
            	// Choosing "not" still continues to payment. Confirming continues with the age
            	// check only when exactly one traveler was counted and the order has a single
            	// ticket; otherwise a PNR tip is shown.
            	DialogUtils.showChoice(context, getString(R.string.string_um_pnr_tip), getString(R.string.not), getString(R.string.whether), false, new DialogUtils.DialogCallback2() {					
					@Override
					public void onCancel() {
						goToPayment();
					}
					@Override
					public void onConfirm() {
						
						if (count2 == 1 && ticketList2.size() == 1) {
							String xString = travelerlist2.get(0).identifyId;

                            xString = StringUtil.toText(xString);
							
							String identifyNo = travelerlist2.get(0).identifyNo;

                            identifyNo = StringUtil.toText(identifyNo);
							
							// Trims the departure date to its first ten characters, when longer,
							// so it has the same form as the birthday built below.
							String string = orderDetail.ticketList.get(0).departureDate;
							
							if (string.length() >= 10) {
								string = string.substring(0, 10);
							}
							
							// With an 18-character ID number, characters 7 to 14 are read as year,
							// month and day. An ID shaped "XXXXXXyyyyMMddXXXX" gives "yyyy-MM-dd",
							// and the age at departure is derived from that. With any other ID,
							// the user picks a birthday instead.
							if ("".equals(xString) && identifyNo.length()  ==18) {
								
								String birthday = identifyNo.substring(6, 10) + "-" + identifyNo.substring(10, 12) + "-" + identifyNo.substring(12, 14);
								
								int days = DateUtils.getAge(birthday, string);
								
								checkPnrChannel(days + "", string);
								
							}else{
								
								showBirthdayPicker(string);
							}
							
						}else{
							DialogUtils.showTip(context, getString(R.string.string_pnr_tip));
						}
					}
				});
			}
            	
            	break;
            // A PNR update failure only shows a dialog and keeps the page open, unlike
            // MSG_ORDER_ERROR.
            case MSG_PNR_ERROR:
            	
            	if (StringUtils.isEmpty(errorMessage)) {
            		errorMessage = getString(R.string.tip_error_server_busy);
            	}
            	DialogUtils.showTip(context, errorMessage);
            	
            	break;
            default:
                break;
            }
        }
    };

    /**
     * Cancel result. The status code is compared as a string and "success" as the string "true" or
     * "false". A "false" result with an empty reason, or any other success value, sends no
     * message.
     */
    private WLResponseListener cancelOrderListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse wlResponse) {
            JSONObject responseJSON = wlResponse.getResponseJSON();

            JSONObject resp;

            if ("200".equals(responseJSON.optString("statusCode"))) {
                resp = responseJSON.optJSONObject("resp");
                if ("true".equals(resp.optString("success"))) {
                    handler.sendEmptyMessage(MSG_CANCEL_SUCCESS);
                } else if ("false".equals(resp.optString("success"))) {
                    if (!StringUtils.isEmpty(resp.optString("reason"))) {
                        errorReason = resp.optString("reason");
                        handler.sendEmptyMessage(MSG_TOAST_ERROR);
                    }
                }
            } else {
                // For a non-200 status, errorReason keeps whatever an earlier request left in it,
                // so the toast may show that older text or the generic one.
                handler.sendEmptyMessage(MSG_TOAST_ERROR);
            }
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            handler.sendEmptyMessage(MSG_TOAST_ERROR);
        }
    };

    /**
     * Loads the order: parses "resbean" into OrderDetail, merges the fee list, clamps the status,
     * and only then posts MSG_ORDER_LOADED, so the handler sees a finished object.
     */
    private WLResponseListener orderDetailListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse wlResponse) {
            JSONObject responseJSON = wlResponse.getResponseJSON();

            JSONObject resp;
            String resbean;

            if ("200".equals(responseJSON.optString("statusCode"))) {
                resp = responseJSON.optJSONObject("resp");
                if (AppConstants.SUCCESS_CODE.equals(resp.optString("code"))) {
                    resbean = resp.optString("resbean");
                    orderDetail = JsonUtils.fromJson(resbean, OrderDetail.class);
                    roundTrip = orderDetail.roundTrip;
                    // The fees are merged before any adapter reads them, so both the service icons
                    // and the fee rows use the merged list.
                    orderDetail.feeList = mergeDuplicateFees(orderDetail.feeList);
                    // Keeps the index inside ORDER_STATUS_TEXTS. For example, a status of 9 is
                    // shown with the label for status 0.
                    if (orderDetail.orderStatus >= ORDER_STATUS_TEXTS.length) {
                        orderDetail.orderStatus = 0;
                    }
                    handler.sendEmptyMessage(MSG_ORDER_LOADED);
                }
                else {
                    // The "resp" object must exist in both error branches; a missing one would
                    // make optString throw on the callback thread.
                    errorMessage = responseJSON.optJSONObject("resp").optString("msg");
                    handler.sendEmptyMessage(MSG_ORDER_ERROR);
                }
            }

            else {
                errorMessage = responseJSON.optJSONObject("resp").optString("msg");
                handler.sendEmptyMessage(MSG_ORDER_ERROR);
            }
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            // Network failure only toasts; the page stays open without data.
            handler.sendEmptyMessage(MSG_NETWORK_ERROR);
        }
    };

    /**
     * E-mail result. Every outcome sets emailSending back to true so the user can retry. The
     * status is compared as an int here, while the cancel and detail listeners compare it as a
     * string.
     */
    private WLResponseListener sendEmailListener = new WLResponseListener() {

        @Override
        public void onFailure(WLFailResponse arg0) {

            // Clearing errorReason makes MSG_TOAST_ERROR show the generic network text instead of
            // an older server message.
            errorReason = "";
            emailSending = true;

            handler.sendEmptyMessage(MSG_TOAST_ERROR);
        }

        @Override
        public void onSuccess(WLResponse response) {

            emailSending = true;
            JSONObject responseJSON = response.getResponseJSON();

            JSONObject resp;
            if (responseJSON.optInt("statusCode") == 200) {
                resp = responseJSON.optJSONObject("resp");
                if (AppConstants.SUCCESS_CODE.equals(resp.optString("code"))) {
                    handler.sendEmptyMessage(MSG_SEND_EMAIL);
                } else {
                    errorReason = resp.optString("msg");
                    handler.sendEmptyMessage(MSG_TOAST_ERROR);
                }
            } else {
                errorReason = "";
                handler.sendEmptyMessage(MSG_TOAST_ERROR);
            }
        }
    };

    /**
     * True until the first ServiceIconAdapter has built the fee list. Later adapters, and re-binds
     * of the same row, then only collect their service icons, which keeps the totals from being
     * summed twice.
     */
    private boolean feeListPending = true;

    /**
     * Handles the four action buttons of a completed order. Any status other than 3 ignores the
     * tap; for status 3, grayOutUnavailableServices has already grayed the closed actions.
     */
    public void bottomButtonClick(final View v) {
        int id = v.getId();
        if (orderDetail.orderStatus != 3) {
            return;
        }
        Intent intent = new Intent();
        switch (id) {
        case R.id.btn_01:// 退票
            // Sub-type "7" orders cannot be refunded here and only get a tip.
            String string = StringUtil.toText(orderDetail.subType);

            if ("7".equals(string)) {
                DialogUtils.showTip(context, getString(R.string.string_shenzhen_tip));
                return;
            }

            if (userInfo != null) {
                if (orderDetail.openforrefund) {
                    // Flag "2" orders are refunded by phone; an empty message makes the call
                    // dialog use its default prompt.
                    if ("2".equals(printTicketFlag)) {
                        showCallDialog("");
                        return;
                    }
                    if (orderNumber.contains("")) {
                        ToastUtil.show(context, R.string.RongYitong);
                    }
                    else if ("4".equals(printTicketFlag)) {
                        // Mileage-ticket refunds go to a separate screen with a serializable map
                        // of the user's ID and card number, the order number, and the order's
                        // linked number.
                        Intent intent1 = new Intent(context, MileageRefundPersonActivity.class);
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("userId", userInfo.getUserId());
                        map.put("vipCard", userInfo.getZiYinNo());
                        map.put("registerNumber", orderNumber);
                        map.put("", orderDetail.amrOrderNo);
                        map.put("innetMethod", "1");
                        intent1.putExtra("map", (Serializable) map);
                        intent1.putExtra("access", "1");
                        startActivity(intent1);
                    } else {
                        EventTracker.onEvent(context, "");

                        EventTracker.onEvent(context, "");
                        intent.setClass(context, RefundMainActivity.class);
                        intent.putExtra("access", "1");
                        intent.putExtra("orderType", orderType);
                        intent.putExtra("registerNumber", orderNumber);
                        startActivity(intent);
                    }
                }
            } else {
                // Guests are directed to call instead of refunding in the app.
                showCallDialog(getString(R.string.unlogin_change_or_return));
            }
            break;
        case R.id.btn_02:// 改签
            String string1 = StringUtil.toText(orderDetail.subType);

            // Rebooking also requires loadingShown from BaseActivity to be true, both for the
            // sub-type "7" tip and for the logged-in path. When it is false, this falls through to
            // the call dialog.
            if (loadingShown && "7".equals(string1)) {
                DialogUtils.showTip(context, getString(R.string.string_shenzhen_tip));
                return;
            }

            if (userInfo != null && loadingShown) {
                if (orderDetail.openforchange) {
                    EventTracker.onEvent(context, "");
                    EventTracker.onEvent(context, "");
                    // 改签提示
                    showChangeDateConfirm();

                }
            } else {
                showCallDialog(getString(R.string.unlogin_change_or_return));
            }
            break;
        case R.id.btn_03:// 选座
            // Seat selection receives the whole ticket list and the contact phone.
            if (orderDetail.openforcheckin) {
                intent.setClass(context, CheckinLapActivity.class);
                EventTracker.onEvent(context, "");
                EventTracker.onEvent(context, "");
                intent.putExtra("ticketList", (Serializable) orderDetail.ticketList);
                intent.putExtra("phone", orderDetail.connectPhone);
                startActivity(intent);
            }
            break;
        case R.id.btn_04:// 已使用服务查看
            // The service view needs both the open flag and a logged-in user; when either is
            // missing the tap does nothing.
            if (orderDetail.openforuse) {
                if (userInfo != null) {
                    EventTracker.onEvent(context, "");
                    EventTracker.onEvent(context, "");
                    intent.setClass(context, ChoseServiceOrderActivity.class);
                    intent.putExtra("orderDetail", orderDetail);
                    startActivity(intent);
                }
            }
            break;
        default:
            break;
        }
    }

    /**
     * Matches the action icons to what bottomButtonClick allows.
     */
    private void grayOutUnavailableServices() {
        int[] imgId;
        int[] imgId_gray = {
                R.drawable.ic_order_details_refund_gray,
                R.drawable.ic_order_details_change_gray,
                R.drawable.ic_order_details_check_in_gray,
                R.drawable.ic_order_details_serve_gray
        };
        int[] txtId = {R.id.txt_01, R.id.txt_02, R.id.txt_03, R.id.txt_04};

        // For status 3, each closed action is grayed. Refund and rebook are grayed only for
        // logged-in users, because guests still get the call dialog from those buttons; the
        // service action is grayed for guests too.
        if (orderDetail.orderStatus == 3) {
            if (!orderDetail.openforrefund && userInfo != null) {
                ((ImageView) findViewById(R.id.img_01)).setImageResource(R.drawable.ic_order_details_refund_gray);
                ((TextView) findViewById(R.id.txt_01)).setTextColor(getResources().getColor(R.color.text_gray));
            }
            if (!orderDetail.openforchange && userInfo != null) {
                ((ImageView) findViewById(R.id.img_02)).setImageResource(R.drawable.ic_order_details_change_gray);
                ((TextView) findViewById(R.id.txt_02)).setTextColor(getResources().getColor(R.color.text_gray));
            }
            if (!orderDetail.openforcheckin) {
                ((ImageView) findViewById(R.id.img_03)).setImageResource(R.drawable.ic_order_details_check_in_gray);
                ((TextView) findViewById(R.id.txt_03)).setTextColor(getResources().getColor(R.color.text_gray));
            }
            if (!orderDetail.openforuse || userInfo == null) {
                ((ImageView) findViewById(R.id.img_04)).setImageResource(R.drawable.ic_order_details_serve_gray);
                ((TextView) findViewById(R.id.txt_04)).setTextColor(getResources().getColor(R.color.text_gray));
            }
        } else {
            // For other statuses the image array is empty, so the loop sets no icons and only the
            // four labels turn gray.
            imgId = new int[0];
            for (int i = 0; i < imgId.length; i++) {
                ((ImageView) findViewById(imgId[i])).setImageResource(imgId_gray[i]);
            }
            for (int aTxtId : txtId) {
                ((TextView) findViewById(aTxtId)).setTextColor(getResources().getColor(R.color.text_gray));
            }
        }

    }

    // 处理头部view
    @Override
    protected void initView() {
        // Sets up the custom action bar: title, back area, share area and home button, all routed
        // to onClick.
        View v = actionBar.getCustomView();
        resources=getResources();
        actionBarTitle = (TextView) v.findViewById(R.id.tv_actionbar_title);
        actionBarTitle.setText(R.string.order_detail_info);
        actionBarTitle.setVisibility(View.VISIBLE);
        LinearLayout l = (LinearLayout) v.findViewById(R.id.layout_actionbar_left);
        l.setVisibility(View.VISIBLE);

        LinearLayout home = (LinearLayout) v.findViewById(R.id.ll_right_home);
        home.setVisibility(View.VISIBLE);

        View r = v.findViewById(R.id.layout_actionbar_right);

        r.setVisibility(View.VISIBLE);

        l.setOnClickListener(this);
        r.setOnClickListener(this);
        home.setOnClickListener(this);
    }

    @Override
    protected void initListener() {

        // The layout is inflated here, so every findViewById in this class depends on this method
        // running first.
        setContentView(R.layout.layout_order_details_paid);
        tcPageName="";
        // Must be created before goToPayment, which sums it, and before ServiceIconAdapter adds
        // coupon fees to it.
        couponAmounts = new ArrayList<>();
        userInfo = UserManager.getInstance().getUser();
        languageCode = TravelUtils.LanguageUtil.getLanguage();
        Intent intent = getIntent();
        orderNumber = intent.getStringExtra("orderNumber");
        printTicketFlag = intent.getStringExtra("printTicketFlag");
        payFromHome = intent.getBooleanExtra("pay", false);
        orderType = intent.getStringExtra("orderType");

        ticketListView = findViewById(R.id.lv_order_detail);
        feeListView = findViewById(R.id.lv_ticket_details);
        scrollView = findViewById(R.id.scroll_view);
        orderNumberView = findViewById(R.id.tv_order_Number);
        orderStatusView = findViewById(R.id.tv_order_Status);
        connectPersonView = findViewById(R.id.tv_connect_Person);
        connectPhoneView = findViewById(R.id.tv_connect_Phone);
        acceptDateView = findViewById(R.id.tv_accept_Date);
        totalMoneyView = findViewById(R.id.tv_total_money);
        TextView cancelOrderView = findViewById(R.id.tv_cancel_order);
        cancelOrderView.setOnClickListener(this);
        findViewById(R.id.tv_instructions).setOnClickListener(this);
        findViewById(R.id.btn_checkin_checkin).setOnClickListener(this);
        totalTitleView = findViewById(R.id.tv_total_title);
        // With an order already in the extras, no request is made. The handler message runs only
        // after this method returns, so the views assigned further down exist when the handler
        // uses them.
        if (intent.hasExtra("orderDetail")) {
            orderDetail = (OrderDetail) intent.getSerializableExtra("orderDetail");
            roundTrip = orderDetail.roundTrip;
            handler.sendEmptyMessage(MSG_ORDER_LOADED);
        } else {
            loadOrderDetail();
        }
        // Flags "2" and "4" hide the cancel link while keeping its space; other flags show it.
        if ("2".equals(printTicketFlag) || "4".equals(printTicketFlag)) {
            cancelOrderView.setVisibility(View.INVISIBLE);
        } else {
            cancelOrderView.setVisibility(View.VISIBLE);
        }
        sendEmailLayout = (LinearLayout) findViewById(R.id.ll_send_email);
        itineraryLayout = (LinearLayout) findViewById(R.id.layout_travel_itinerary);
        TextView tripGoDetailView = (TextView) findViewById(R.id.tv_trip_go_detail);
        TextView postAddressView = (TextView) findViewById(R.id.tv_post_address);
        expressTripView = (TextView) findViewById(R.id.tv_express_trip);
        Button sendEmailButton = (Button) findViewById(R.id.btn_send_email_submit);
        Button submitItineraryButton = (Button) findViewById(R.id.btn_mail_order_submit);
        emailEdit = (EditText) findViewById(R.id.et_send_email);
        recipientEdit = (EditText) findViewById(R.id.et_accept_person);
        contactWayEdit = (EditText) findViewById(R.id.et_contact_way);
        contactAddressEdit = (EditText) findViewById(R.id.et_contact_address);

        tripGoDetailView.setOnClickListener(this);
        postAddressView.setOnClickListener(this);

        sendEmailButton.setOnClickListener(this);
        submitItineraryButton.setOnClickListener(this);
        findViewById(R.id.tv_accept_hongbao).setOnClickListener(this);
        findViewById(R.id.tv_special_food).setOnClickListener(this);
        findViewById(R.id.tv_um_child).setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        // Sends the user home when the page was opened from payment, whichever way the page
        // closes.
        if (payFromHome) {
            Intent intent = new Intent(context, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        super.onDestroy();
    }

    /**
     * Asks for confirmation before rebooking, then opens the passenger selection for either
     * mileage or normal tickets.
     */
    private void showChangeDateConfirm() {
        final StringBuilder stringBuilder = new StringBuilder();
        final StringBuilder ticketNumbers = new StringBuilder();

        List<Ticket> ticketList = orderDetail.ticketList;
        boolean isBabyIncluded = false;
        // Joins the ticket numbers of the first ticket's travelers with commas, for example
        // "T1,T2,". The trailing comma is cut on confirm, which requires at least one traveler.
        for (Traveler traveler : ticketList.get(0).travelerlist) {
            ticketNumbers.append(traveler.ticketNumber).append(",");
            if ("".equals(traveler.travelType)) {
                isBabyIncluded = true;
            }
        }

        // Adds an extra warning line when any traveler matches the type check, in front of the
        // general service notice.
        if (isBabyIncluded) {
            stringBuilder.append(resources.getString(R.string.change_date_bring_child) + "\n");
        }
        stringBuilder.append(resources.getString(R.string.change_date_your_service));
        DialogUtils.showConfirm(context, stringBuilder.toString(), new DialogUtils.DialogCallback() {
            @Override
            public void onConfirm() {
                // Flag "4" uses the mileage rebook screen and also passes the linked order number
                // and the order number.
                if ("4".equals(printTicketFlag)) {
                    Intent intent = new Intent(context, ChangeDateMileagePersonActivity.class);
                    intent.putExtra("ticketNumbers", ticketNumbers.deleteCharAt(ticketNumbers.length() - 1).toString());
                    intent.putExtra("", orderDetail.amrOrderNo);
                    intent.putExtra("registerNumber", orderNumber);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(context, ChangeDateSelectPersonActivity.class);
                    intent.putExtra("ticketNumbers", ticketNumbers.deleteCharAt(ticketNumbers.length() - 1).toString());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Shows a call prompt with the given message, or the default prompt when it is empty.
     * Permission results for request code 1 repeat the call in onRequestPermissionsResult.
     */
    private void showCallDialog(String string) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        TCAgent.onEvent(context, "0005", actionBarTitle.getText().toString());
        builder.setPositiveButton(getString(R.string.call), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                PhoneCallHelper.call(OrderDetailsPaidActivity.this);
            }
        }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        View v = View.inflate(context, R.layout.layout_custom_dialog, null);
        builder.setView(v);
        String msgString = StringUtils.isEmpty(string) ? getString(R.string.prompt) : string;
        TextView msg = (TextView) v.findViewById(R.id.tv_msg);
        msg.setText(msgString);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Coupon amounts found while the fee list is built; goToPayment subtracts their sum from
     * totalFee.
     */
    private List<Integer> couponAmounts;

    /**
     * Picks the adapter and procedure for the cancel call. The default is ACBuyTicket/cancelOrder;
     * rebook orders use ACVoluntaryChg; two mileage combinations use mileageCancel; order type
     * "27" uses ACOrder/groupBuyCancel and sets the group flag.
     */
    private void cancelOrder() {

        showLoading();

        String orderCode = "ACBuyTicket";

        String operationName = "cancelOrder";
        boolean isGroup = false;
        if ("2".equals(orderType)) {
            orderCode = "ACVoluntaryChg";
            operationName = "cancleOrder";
        } else if (("1".equals(printTicketFlag) && "13".equals(orderType)) || ("3".equals(printTicketFlag) && "1".equals(orderType))) {
            operationName = "mileageCancel";
        } else if ("27".equals(orderType)) {
            orderCode = "ACOrder";
            operationName = "groupBuyCancel";
            isGroup = true;
        }

        final Map<String, Object> params = new HashMap<String, Object>();

        params.put("orderId", orderNumber);

        // Final copies so the Runnable can capture the values chosen above. The request runs off
        // the main thread, and its result comes back through cancelOrderListener.
        final String f1 = orderCode;
        final String f2 = operationName;
        final boolean f3 = isGroup;

        new Thread(new Runnable() {

            @Override
            public void run() {
                WlRequestHelper.request(f1, f2, cancelOrderListener, f3, params);
            }
        }).start();
    }

    /**
     * Requests the order details with version "3" and a timeout argument of 120000. The listener
     * posts MSG_ORDER_LOADED or an error code.
     */
    private void loadOrderDetail() {
        showLoading();

        new Thread(new Runnable() {

            @Override
            public void run() {
                ConcurrentHashMap<String, Object> params = new ConcurrentHashMap<String, Object>();
                params.put("orderNumber", orderNumber);
                params.put("printTicketFlag", printTicketFlag);
                params.put("version", "3");
                WlRequestHelper.request("ACOrder", "qryOrderDetail", orderDetailListener, languageCode, params, 120000);
            }
        }).start();

    }

    @Override
    public void onClick(View v) {
        // Every path through onClick calls onClickEventExit, including the early return in the
        // red-packet case, so the instrumentation enter and exit calls stay paired.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
        case R.id.layout_actionbar_left:

            // Back from a payment flow goes home with CLEAR_TOP; otherwise the page just closes.
            if (payFromHome) {
                Intent intent = new Intent(context, HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            } else {
                finish();
            }
            break;
        case R.id.tv_cancel_order:

            // Cancel runs only after the user confirms.
            DialogUtils.showConfirm(context,getString(R.string.cancel_the_order),new DialogUtils.DialogCallback() {

                @Override
                public void onConfirm() {
                    cancelOrder();
                }
            });
            break;

        case R.id.tv_special_food:
            // Opens the details of the first booked service of type "24", using its register
            // number converted to text.
            List<ServiceInfo> serviceList = orderDetail.serviceList;
            if (serviceList != null && serviceList.size() >= 1) {
                for (int i = 0; i < serviceList.size(); i++) {
                    OrderDetail.ServiceInfo serviceInfo = serviceList.get(i);
                    if ("24".equals(serviceInfo.orderType)) {
                        String register_number = serviceInfo.register_number;
                        register_number = StringUtil.toText(register_number);
                        SpecialFoodDetailsActivity.start(this, register_number);
                        break;
                    }
                }
            }

            break;

        case R.id.tv_um_child:
            // Opens the first type "25" service with SINGLE_TOP, so an existing top instance is
            // reused.
            List<ServiceInfo> serviceList6 = orderDetail.serviceList;
            if (serviceList6 != null && serviceList6.size() >= 1) {
                for (int i = 0; i < serviceList6.size(); i++) {
                    OrderDetail.ServiceInfo serviceInfo = serviceList6.get(i);
                    if ("25".equals(serviceInfo.orderType)) {
                        String register_number = serviceInfo.register_number;
                        register_number = StringUtil.toText(register_number);
                        Intent i6 = new Intent(context, DravofenDetailsActivity.class);
                        i6.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        i6.putExtra("registNo", register_number);
                        startActivity(i6);
                        break;
                    }
                }
            }

            break;
        case R.id.tv_accept_hongbao:

            // Reads the user again at click time; guests get no response.
            UserInfo userInfo = UserManager.getInstance().getUser();
            if (userInfo == null) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            String userId = userInfo.getUserId();
            // Builds "userId_orderNumber_2" for rebook orders and "userId_orderNumber_1" for the
            // rest, for example "U1_O9_1". The string is then encoded with Des and appended as the
            // query parameter.
            String query = "2".equals(orderType) ? userId + "_" + orderNumber + "_2" : userId + "_" + orderNumber + "_1";
            query = Des.encode(query);
            String share = "https://m.carrier.example/ac/assets/html/sharehongbao/sharehongbao.html?query=" + query;

            Intent intent2 = new Intent(context, WebViewActivity.class);
            intent2.putExtra("pageName", getResources().getString(R.string.string_accept_hongbao));
            intent2.putExtra("url", share);
            intent2.putExtra("title", getResources().getString(R.string.string_accept_hongbao));
            startActivity(intent2);

            break;

        case R.id.tv_instructions:
            // Opens the right usage instructions. Sub-type "6" uses a language-based page, and
            // orders with a ticket type use rule pages; the last branch is a generic page.
            String subType = StringUtil.toText(orderDetail.subType);

            if ("6".equals(subType)) {
                String string = TravelUtils.LanguageUtil.getLanguage();
                Intent intent1 = new Intent(context, WebViewActivity.class);
                intent1.putExtra("title",
                        getString(R.string.instruction_use_condition));
                String url = ""
                        + string.replace("_", "").toLowerCase();
                intent1.putExtra("url", url);
                startActivity(intent1);
            } else if (!"".equals(getIntent()
                    .getStringExtra("ticketType"))) {
                if (roundTrip == 0) {
                    // One-way mileage tickets (flags "2" and "4") show the text stored in
                    // usedescGo instead of loading a web page.
                    if ("2".equals(printTicketFlag) || "4".equals(printTicketFlag)) {
                        Intent intent1 = new Intent(this,
                                MileageInfomationActivity.class);
                        intent1.putExtra("result", orderDetail.usedescGo);
                        startActivity(intent1);
                    } else {
                        String language = "";
                        if (!"".equals(TravelUtils.LanguageUtil.getLanguageType())) {
                            language = "";
                        }
                        String cabinId = orderDetail.ticketList.get(0).seatlevel;
                        String url = "";
                        // Builds the rule URL with a JSON path segment from the first leg's date
                        // (first ten characters) and time (first five characters); both strings
                        // must be at least that long. Group orders, international flag 1 outside
                        // sub-types "5" and "7", and all other orders each get their own template.
                        if ("27".equals(orderType)) {
                            url = "https://m.carrier.example/ac/c/invoke/"
                                    + "17/"
                                    + "300"
                                    + "/"
                                    + "40/{\"flag\":\""
                                    + (orderDetail.internationalFlag) + ""
                                    + ticketList.get(0).departureDate.substring(0, 10) + ""
                                    + ticketList.get(0).departureTime.substring(0, 5)
                                    + "\",\"booking\":\"" + cabinId + "\",\"registerNumber\":\"" + orderNumber + "\","
                                    + "\"lang\":\"" + TravelUtils.LanguageUtil.getLanguage() + "\"}";
                        } else if (orderDetail.internationalFlag == 1 && !"5".equals(subType) && !"7".equals(subType)) {
                            url = "https://m.carrier.example/ac/c/invoke/"
                                    + "3/"
                                    + "15"
                                    + "/"
                                    + "10/{\"org\":\""
                                    + orderDetail.departureAirport
                                    + "\",\"dst\":\""
                                    + orderDetail.arrivalAirport
                                    + "\",\"cabinId\":\""
                                    + cabinId
                                    + "\",\"out\":\""
                                    + (orderDetail.internationalFlag - 1) + "\",\"lang\":\"" + language + "\",\"type\":\"order\",\"date\":\""
                                    + orderDetail.ticketList.get(0).departureDate.substring(0, 10) + ""
                                    + orderDetail.ticketList.get(0).departureTime.substring(0, 5)
                                    + "\",\"ff_type\":\"2\",\"trip\":\"GO\",\"acceptDate\":\"" + orderDetail.acceptDate + "\",\"registerNumber\":\"" + orderNumber + "\"}";
                        } else {
                            url = "https://m.carrier.example/ac/c/invoke/"
                                    + "2/"
                                    + "41/"
                                    + "19/{\"org\":\""
                                    + orderDetail.departureAirport
                                    + "\",\"dst\":\""
                                    + orderDetail.arrivalAirport
                                    + "\",\"cabinId\":\""
                                    + cabinId
                                    + "\",\"out\":\""
                                    + (orderDetail.internationalFlag - 1) + "\",\"lang\":\"" + language + "\",\"type\":\"order\",\"date\":\""
                                    + orderDetail.ticketList.get(0).departureDate.substring(0, 10) + ""
                                    + orderDetail.ticketList.get(0).departureTime.substring(0, 5)
                                    + "\",\"ff_type\":\"2\",\"trip\":\"GO\",\"acceptDate\":\"" + orderDetail.acceptDate + "\",\"registerNumber\":\"" + orderNumber + "\"}";
                            // Sub-type "7" adds a register-type query to the domestic template.
                            if ("7".equals(subType)) {
                                url += "?rgistertype=3";
                            }
                        }
                        Intent intent1 = new Intent(context, WebViewActivity.class);
                        intent1.putExtra("title", getString(R.string.instructions));
                        intent1.putExtra("url", url);
                        intent1 .putExtra("pageName", pageName);
                        startActivity(intent1);
                    }

                } else {
                    // For return and multi-trip orders, the user first picks a leg on
                    // SelectionTicketsActivity, which receives the computed backNum and stopFlag.
                    // The ticketing flag is passed as a boolean that is true for "2" or "4".
                    Intent intent = new Intent(context, SelectionTicketsActivity.class);
                    intent.putExtra("ticketList", ticketList);
                    intent.putExtra("orderDetail", orderDetail);
                    intent.putExtra("backNum", backNum);
                    intent.putExtra("orderType", orderType);
                    intent.putExtra("roundTrip", roundTrip);
                    intent.putExtra("stopFlag", stopFlag);
                    intent.putExtra("printTicketFlag", "2".equals(printTicketFlag) || "4".equals(printTicketFlag));
                    startActivity(intent);

                }
            } else {
                Intent intent1 = new Intent(context, WebViewActivity.class);
                intent1.putExtra("title", getString(R.string.instructions));
                String url = ""
                        + TravelUtils.LanguageUtil.getLanguage().replace("_", "").toLowerCase();
                intent1.putExtra("url", url);
                intent1
                        .putExtra("pageName", pageName);
                startActivity(intent1);
            }
            break;

        case R.id.layout_actionbar_right:
            TCAgent.onEvent(context, "0003", actionBarTitle.getText().toString());
            // Shares the scroll view's content; the order data itself is not passed.
            ShareUtils.share(this, "SHARE_HIDEN", "", "", null, scrollView);
            break;

        case R.id.ll_right_home: {
            TCAgent.onEvent(context, "0002", actionBarTitle.getText().toString());
            Intent intent = new Intent(context, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            break;
        }

        case R.id.tv_trip_go_detail:
            String language = TravelUtils.LanguageUtil.getLanguage();
            // The language code loses its underscore and is lowercased, so "zh_CN" becomes "zhcn".
            String url = "https://m.carrier.example/ac/c/invoke/xcd@pg?lang=" + language.replace("_", "").toLowerCase();
            Intent intent1 = new Intent(context, WebViewActivity.class);
            intent1.putExtra("title", getString(R.string.title_Itinerary_receipt_details));
            intent1.putExtra("url", url);
            intent1.putExtra("pageName", "");
            startActivity(intent1);
            break;
        case R.id.tv_post_address:
            // Request code 1 returns the chosen address to onActivityResult.
            startActivityForResult(new Intent(context, ChooseAddressActivity.class), 1);
            break;

        case R.id.btn_send_email_submit:
            sendEmail();
            break;

        case R.id.btn_mail_order_submit:
            submitItinerary();
            break;

        case R.id.btn_checkin_checkin:

            // International flag 1 orders with ifPnrPay "1" must first send the passenger contact
            // and ID data through submitPnrPayChange; all other orders go straight to payment.
            if ("1".equals(orderDetail.ifPnrPay)) {
                if (orderDetail.internationalFlag == 1) {
                    submitPnrPayChange();
                }else{
                    goToPayment();
                }
            }else{
                goToPayment();
            }

            break;
        default:
            break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Builds the PaymentActivity bundle from the order, ticketList and the fee totals. The amount
     * is totalFee minus the coupons, truncated: for example, 1500.0 with coupons 50 and 30 gives
     * "1420".
     */
    private void goToPayment() {
        Intent intent = new Intent(context, PaymentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromOrderDetails", true);
        bundle.putString("fromActivityType", "orderDetail");
        bundle.putBoolean("isBack", roundTrip == 1);
        bundle.putBoolean("isMoreTrip", roundTrip == 2);
        bundle.putString("orderId", orderNumber);
        bundle.putString("printTicketFlag", printTicketFlag);
        int totalCoupon = 0;
        for (Integer c : couponAmounts) {
            totalCoupon += c;
        }
        double couponTotal = totalCoupon;
        double total = totalFee;
        bundle.putString("orderAmount", String.valueOf((int) (total - couponTotal)));
        bundle.putBoolean("unlogin", UserManager.getInstance().getUser() == null);
        Map<String, Object> goMap = new HashMap<String, Object>();
        goMap.put("flightDep", orderDetail.departureAirport);
        goMap.put("flightArr", orderDetail.arrivalAirport);
        // Departure time comes from the first ticket. The arrival time is replaced by that of
        // every ticket arriving at the order's destination, so the last such ticket wins.
        goMap.put("flightDeptimePlan", ticketList.get(0).departureTime);
        goMap.put("flightArrtimePlan", ticketList.get(0).arrivalTime);
        for (OrderDetail.Ticket ticket : orderDetail.ticketList) {
            if (ticket.arrivalAirport.equals(orderDetail.arrivalAirport)) {
                goMap.put("flightArrtimePlan", ticket.arrivalTime);
            }
        }
        goMap.put("flightDepdatePlan", ticketList.get(0).departureDate.substring(0, 10));
        bundle.putSerializable("goMap", (Serializable) goMap);
        List<Map<String, Object>> goSegs;

        // Segment lists are built only for normal tickets, not for rebooks or flags "2" and "4".
        // ticketList is sorted in place first, which also changes the order that later readers
        // see.
        if (!"2".equals(orderType) && !"4".equals(printTicketFlag) && !"2".equals(printTicketFlag)) {
            Collections.sort(ticketList, new TicketSortComparator());
            goSegs = new ArrayList<Map<String, Object>>();
            List<Map<String, Object>> backSegs = new ArrayList<Map<String, Object>>();
            boolean go = true;
            for (int i = 0; i < ticketList.size(); i++) {
                Map<String, Object> tmp = new HashMap<String, Object>();
                OrderDetail.Ticket ticket = ticketList.get(i);
                tmp.put("flightNo", ticket.flightCom + ticket.flightNumber);
                tmp.put("flightDepdatePlan", ticket.departureDate.substring(0, 10));
                tmp.put("flightDeptimePlan", ticket.departureTime);
                tmp.put("flightDep", ticket.departureAirport);
                tmp.put("flightTerminal", ticket.orgTerminal);
                tmp.put("flightArr", ticket.arrivalAirport);
                tmp.put("flightHTerminal", ticket.dstTerminal);
                tmp.put("cabinId", ticket.seatlevel);
                tmp.put("useIntroDport", orderDetail.departureAirport);
                tmp.put("useIntroAport", orderDetail.arrivalAirport);
                // Tickets go to the outbound list up to and including the first one that lands at
                // the order's destination; the rest go to the return list. With A→B, B→C, C→B, B→A
                // and destination C, the first two are outbound and the last two return.
                if (go) {
                    goSegs.add(tmp);
                    if (ticketList.get(i).arrivalAirport.equals(orderDetail.arrivalAirport)) {
                        go = false;
                    }
                } else {
                    backSegs.add(tmp);
                }
            }
            bundle.putSerializable("goSegs", (Serializable) goSegs);
            if (backSegs != null && backSegs.size() > 0) {
                bundle.putSerializable("backSegs", (Serializable) backSegs);
            }
        }
        // Sub-type "6" sends an empty cabin name and register type "2"; other orders use the first
        // ticket's cabin description.
        if ("6".equals(StringUtil.toText(orderDetail.subType))) {
            bundle.putString("cabinName", "");
            bundle.putString("registerType", "2");
        } else {
            bundle.putString("cabinName", ticketList.get(0).seatleveldescription);
        }
        String total1 = "" + (int) (total - couponTotal);
        // Here international means internationalFlag 2, the same test isInternationalOrder uses.
        bundle.putBoolean("isInternational", orderDetail.internationalFlag == 2);
        bundle.putString("total", total1);
        bundle.putString("useIntroUri", buildInstructionsUri());
        bundle.putString("orderType", orderType);
        // && binds tighter than ||, so this is true for order type "1" with a flag other than "2"
        // or "4", or for any order type "13". Only those orders get the booking-flow extras and
        // backNum.
        if ("1".equals(orderType) && !"2".equals(printTicketFlag) && !"4".equals(printTicketFlag) || "13".equals(orderType)) {
            intent.putExtra("isComeFromBookTicket", true);
            bundle.putString("subType", orderDetail.subType);
            bundle.putString("registerNumber", orderDetail.orderNumber);
            bundle.putInt("backNum",backNum);
        }
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Returns the instructions target as an intent URI instead of starting it, so PaymentActivity
     * can open it later. Only order types "1" and "13" get a URL; other types, and multi-leg
     * orders in the ticket-type branch, return an intent with no URL.
     */
    private String buildInstructionsUri(){
        String subType = StringUtil.toText(orderDetail.subType);
        String language = TravelUtils.LanguageUtil.getLanguage();
        Intent intent1 = new Intent(context, WebViewActivity.class);
        String url="";
        if ("1".equals(orderType) || "13".equals(orderType)) {
            if ("6".equals(subType)) {
                intent1.putExtra("title",
                        getString(R.string.instruction_use_condition));
                url = ""
                        + language.replace("_", "").toLowerCase();
                intent1.putExtra("url", url);
            } else if (!"".equals(getIntent()
                    .getStringExtra("ticketType"))) {
                if (roundTrip == 0) {
                    if (!"".equals(language)) {
                        language = "";
                    }
                    String cabinId = orderDetail.ticketList.get(0).seatlevel;
                    // Same templates as the instructions click, without acceptDate and without the
                    // group-order variant.
                    if (orderDetail.internationalFlag == 1 && !"5".equals(subType) && !"7".equals(subType)) {
                        url = "https://m.carrier.example/ac/c/invoke/"
                                + "3/"
                                + "15"
                                + "/"
                                + "10/{\"org\":\""
                                + orderDetail.departureAirport
                                + "\",\"dst\":\""
                                + orderDetail.arrivalAirport
                                + "\",\"cabinId\":\""
                                + cabinId
                                + "\",\"out\":\""
                                + (orderDetail.internationalFlag - 1) + "\",\"lang\":\"" + language + "\",\"type\":\"order\",\"date\":\"" + orderDetail.ticketList.get(0).departureDate.substring(0, 10)
                                + "" + orderDetail.ticketList.get(0).departureTime.substring(0, 5)
                                + "\",\"ff_type\":\"2\",\"trip\":\"GO\",\"registerNumber\":\"" + orderNumber + "\"}";
                    } else {
                        url = "https://m.carrier.example/ac/c/invoke/"
                                + "2/"
                                + "41/"
                                + "19/{\"org\":\""
                                + orderDetail.departureAirport
                                + "\",\"dst\":\""
                                + orderDetail.arrivalAirport
                                + "\",\"cabinId\":\""
                                + cabinId
                                + "\",\"out\":\""
                                + (orderDetail.internationalFlag - 1) + "\",\"lang\":\"" + language + "\",\"type\":\"order\",\"date\":\"" + orderDetail.ticketList.get(0).departureDate.substring(0, 10)
                                + "" + orderDetail.ticketList.get(0).departureTime.substring(0, 5)
                                + "\",\"ff_type\":\"2\",\"trip\":\"GO\",\"registerNumber\":\"" + orderNumber + "\"}";
                        if ("7".equals(subType)) {
                            url += "?rgistertype=3";
                        }
                    }
                    intent1.putExtra("title", getString(R.string.instructions));
                    intent1.putExtra("url", url);
                    intent1.putExtra("pageName", pageName);
                }
            } else {
                intent1.putExtra("title", getString(R.string.instructions));
                url = ""
                        + language.replace("_", "").toLowerCase();
                intent1.putExtra("url", url);
                intent1.putExtra("pageName", pageName);
            }
        }
        // toURI encodes the WebViewActivity component and any extras put above into one string.
        return intent1.toURI();
    }

    // 发送邮箱
    private void sendEmail() {
        String email = emailEdit.getText().toString();

        if (StringUtils.isEmpty(email)) {
            ToastUtil.show(context, resources.getString(R.string.mi_input_email), 0);
            return;
        }

        if (!ValidateUtil.isEmail(email)) {
            ToastUtil.show(context, resources.getString(R.string.email_error), 0);
            return;
        }

        if (!emailSending) {
            return;
        }

        emailSending = false;

        showLoading();
        final Map<String, Object> params = new ConcurrentHashMap<String, Object>();
        params.put("orderNumber", orderDetail.orderNumber);
        params.put("connectPerson", orderDetail.connectPerson);
        params.put("connectPhone", orderDetail.connectPhone);
        params.put("emailAddress", emailEdit.getText().toString());

        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACOrder", "sendOrderEmail",
                        sendEmailListener, "", params);

            }
        }).start();

    }

    // 提交行程单邮寄信息
    private void submitItinerary() {

        String recipient = recipientEdit.getText().toString();
        String contactWay = contactWayEdit.getText().toString();
        String contactAddress = contactAddressEdit.getText().toString();

        if (StringUtils.isEmpty(recipient)) {// 收件人
            ToastUtil.show(context, getResources().getString(R.string.tip_choose_recipient));
            return;
        }

        if (StringUtils.isEmpty(contactWay)) {
            ToastUtil.show(context, getResources().getString(R.string.tip_input_contact_way));
            return;
        }

        if (StringUtils.isEmpty(contactAddress)) {
            ToastUtil.show(context, getResources().getString(R.string.tip_input_contact_address));
            return;
        }

        if (!ValidateUtil.isPhone(contactWay)) {
            ToastUtil.show(context, getResources().getString(R.string.msg_valid_phone_is_fail));
            return;
        }

        // Without a picked address or a loaded order the tap is silently ignored, even when the
        // text fields are filled by hand.
        if ((addressInfo == null) || (orderDetail == null)) {
            return;
        }

        if (!addressSubmitting) {
            return;
        }
        addressSubmitting = false;

        showLoading();
        final Map<String, Object> params = new ConcurrentHashMap<String, Object>();
        params.put("acceptDate", StringUtil.toText(orderDetail.acceptDate));
        params.put("express_type", StringUtil.toText(orderDetail.express_type));
        params.put("lastDepartureDate", StringUtil.toText(orderDetail.lastDepartureDate));
        params.put("rec_name", recipient);
        params.put("rec_phone", contactWay);
        params.put("rec_addr", contactAddress);
        // The province, city and postalCode parameters are filled from the picked map's
        // "province", "region" and "city" keys.
        params.put("province",StringUtil.toText(addressInfo.get("province")));
        params.put("city",StringUtil.toText(addressInfo.get("region")));
        params.put("postalCode",StringUtil.toText(addressInfo.get("city")));
        params.put("orderNumber", StringUtil.toText(orderDetail.orderNumber));

        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACOrder", "saveItineraryPost",
                        saveAddressListener, "", params);

            }
        }).start();
    }

    /**
     * Itinerary-mailing result; like sendEmailListener, every outcome sets its in-flight flag back
     * to true.
     */
    private WLResponseListener saveAddressListener = new WLResponseListener() {

        @Override
        public void onFailure(WLFailResponse arg0) {
            addressSubmitting = true;
            errorReason = "";
            handler.sendEmptyMessage(MSG_TOAST_ERROR);
        }

        @Override
        public void onSuccess(WLResponse response) {

            addressSubmitting = true;
            JSONObject responseJSON = response.getResponseJSON();

            JSONObject resp;
            if (responseJSON.optInt("statusCode") == 200) {
                resp = responseJSON.optJSONObject("resp");
                if (AppConstants.SUCCESS_CODE.equals(resp.optString("code"))) {
                    handler.sendEmptyMessage(MSG_SEND_ITINERARY);
                } else {
                    errorReason = resp.optString("msg");
                    handler.sendEmptyMessage(MSG_TOAST_ERROR);
                }
            } else {
                errorReason = "";
                handler.sendEmptyMessage(MSG_TOAST_ERROR);
            }
        }
    };

    // Adds the first fee of this kind into the WASQ fee of the same passenger type
    // and drops it, repeating until no such pair is left.
    private List<OrderDetail.Fee> mergeDuplicateFees(List<OrderDetail.Fee> list) {
        // Calls itself after each merge, and each merge removes one element, so the depth is at
        // most the list size. The list is changed in place and the same object is returned. For
        // example, a source fee of 100 and a WASQ fee of 800 for the same passenger type become
        // one WASQ fee of 900. Only the first source fee is checked, so if it has no partner the
        // merge stops even when later ones would have one.
        int size = list.size();
        int sourceIndex = -1;
        for (int i = 0; i < size; i++) {
            if ("".equals(list.get(i).spendType)) {
                sourceIndex = i;
                break;
            }
        }
        int targetIndex = -1;
        if (sourceIndex != -1) {
            String passengerType = list.get(sourceIndex).passengerType;
            for (int i = 0; i < size; i++) {
                OrderDetail.Fee fee = list.get(i);
                if (passengerType.equals(fee.passengerType) && fee.spendType.equals("WASQ")) {
                    targetIndex = i;
                    break;
                }
            }
        }
        if (sourceIndex > -1 && targetIndex > -1) {
            OrderDetail.Fee fee = list.get(targetIndex);
            fee.spendFee += list.get(sourceIndex).spendFee;
            list.set(targetIndex, fee);
            list.remove(sourceIndex);
            return mergeDuplicateFees(list);
        }
        return list;
    }

    /**
     * One displayed fee row. count is shown after the passenger label, mileages is parsed only for
     * fare rows under flag "3", and couponName is used only by coupon rows.
     */
    class FeeItem {
        String spendType;
        String passengerType;
        int count;
        double spendFee;
        String mileages;
        String couponName;
    }

    // 处理购票信息 ==>费用组成
    class FeeAdapter extends BaseAdapter {

        private List<FeeItem> items = new ArrayList<FeeItem>();

        FeeAdapter(List<FeeItem> feeList) {
            this.items.clear();
            this.items.addAll(feeList);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns null rather than the row, so callers cannot get FeeItems through the
            // adapter.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("ViewHolder")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = View.inflate(context, R.layout.item_ticket_details, null);
            FeeItem dtlTravelOrderFee = items.get(position);
            TextView tv_spend_Type = v.findViewById(R.id.tv_spend_Type);
            TextView tv_count = v.findViewById(R.id.tv_count);

            // A null item, such as the separator inserted for paid rebooks, is drawn as a blank
            // row.
            if (dtlTravelOrderFee != null) {
                // The label comes from spendType. Insurance ("1"), fare ("WASQ"), change
                // ("CHGE"/"CHGEM"), mileage ("MAGE"), coupon and the "other" bucket each have
                // their own text, and some also depend on order kind.
                if ("1".equals(dtlTravelOrderFee.spendType)) {
                    if ("2".equals(orderType)) {
                        tv_spend_Type.setText(getString(R.string.tv_insurance));
                    } else {
                        tv_spend_Type.setText(R.string.flight_insurance);
                    }

                } else if ("WASQ".equals(dtlTravelOrderFee.spendType)) {
                    tv_spend_Type.setText(R.string.the_fare);
                } else if ("".equals(dtlTravelOrderFee.spendType)) {
                    tv_spend_Type.setText(getString(R.string.etcv));
                } else if ("".equals(dtlTravelOrderFee.spendType)) {
                    if (isInternationalOrder()) {
                        tv_spend_Type.setText(R.string.string_airport_fee);
                    } else {
                        tv_spend_Type.setText(R.string.infrastructure);
                    }
                } else if ("".equals(dtlTravelOrderFee.spendType)) {
                    tv_spend_Type.setText(R.string.spend_mileage);
                } else if ("TDIFF".equals(dtlTravelOrderFee.spendType)) {
                    tv_spend_Type.setText(R.string.string_fee_diff);
                } else if ("CHGEM".equals(dtlTravelOrderFee.spendType)) {
                    tv_spend_Type.setText(R.string.refund_procedures);
                } else if ("other".equals(dtlTravelOrderFee.spendType)) {
                    // The "other" row reads as other fuel fees on international orders, as price
                    // including tax on domestic rebooks, and as plain "other" for the rest.
                    if (isInternationalOrder()) {
                        tv_spend_Type.setText(R.string.string_other_fule);
                    } else {
                        if ("2".equals(orderType)) {
                            tv_spend_Type.setText(getString(R.string.price_including_tax));
                        } else {
                            tv_spend_Type.setText(R.string.other);
                        }
                    }
                } else if ("".equals(dtlTravelOrderFee.spendType)) {
                    tv_spend_Type.setText(getString(R.string.price_difference));
                } else if ("CHGE".equals(dtlTravelOrderFee.spendType)) {
                    if (("26".equals(orderType)) && ("4".equals(printTicketFlag))) {
                        tv_spend_Type.setText(R.string.refund_procedures);
                    } else {
                        tv_spend_Type.setText(getString(R.string.rebooking_fee));
                    }
                } else if ("MAGE".equals(dtlTravelOrderFee.spendType)) {
                    tv_spend_Type.setText(R.string.pay_with_ileage);
                } else if ("Coupon".equals(dtlTravelOrderFee.spendType)) {
                    tv_spend_Type.setText(dtlTravelOrderFee.couponName);
                } else if ("".equals(dtlTravelOrderFee.spendType) && isInternationalOrder()) {
                    tv_spend_Type.setText(R.string.string_fuel_fee);
                }
                // Passenger rows show a type label plus the count. In one passenger branch the
                // spend label is hidden or shown depending on subType and on whether the list
                // contains another passenger type.
                if ("".equals(dtlTravelOrderFee.passengerType)) {
                    tv_count.setText(OrderDetailsPaidActivity.this.getText(R.string.adt) + ""
                            + dtlTravelOrderFee.count);
                } else if ("".equals(dtlTravelOrderFee.passengerType)) {
                    tv_count.setText(OrderDetailsPaidActivity.this.getText(R.string.cnn) + ""
                            + dtlTravelOrderFee.count);
                    if (StringUtils.isEmpty(orderDetail.subType)) {
                        boolean f = false;
                        if (items != null && items.size() >= 1) {
                            for (FeeItem feeItem : items) {
                                if ("".equals(feeItem.passengerType)) {
                                    f = true;
                                    break;
                                } else {
                                    f = false;
                                }
                            }
                        }

                        if (!f) {
                            tv_spend_Type.setVisibility(View.VISIBLE);
                        } else {
                            tv_spend_Type.setVisibility(View.GONE);
                        }

                    } else if ("9".equals(orderDetail.subType) || "10".equals(orderDetail.subType)) {
                        tv_spend_Type.setVisibility(View.VISIBLE);
                    } else {
                        tv_spend_Type.setVisibility(View.GONE);
                    }
                } else if ("".equals(dtlTravelOrderFee.passengerType)) {
                    tv_count.setText(OrderDetailsPaidActivity.this.getText(R.string.inf) + ""
                            + dtlTravelOrderFee.count);
                    tv_spend_Type.setVisibility(View.GONE);
                } else if ("Coupon".equals(dtlTravelOrderFee.passengerType)) {
                    tv_count.setText("");
                }
                if ("".equals(dtlTravelOrderFee.spendType)) {
                    ((TextView) v.findViewById(R.id.tv_spend_Fee))
                            .setText(String.valueOf((int) dtlTravelOrderFee.spendFee));
                } else if ("MAGE".equals(dtlTravelOrderFee.spendType)) {
                    ((TextView) v.findViewById(R.id.tv_spend_Fee)).setText(String.valueOf((int) dtlTravelOrderFee.spendFee) + getString(R.string.mileage_orderDetails));
                } else if ("Coupon".equals(dtlTravelOrderFee.spendType)) {
                    ((TextView) v.findViewById(R.id.tv_spend_Fee))
                            .setText("" + String.valueOf((int) dtlTravelOrderFee.spendFee));
                } else if ("WASQ".equals(dtlTravelOrderFee.spendType) && "3".equals(printTicketFlag)) {
                    int money = (int) dtlTravelOrderFee.spendFee;
                    TextView mView = (TextView) v.findViewById(R.id.tv_spend_Fee);
                    String mileCount = dtlTravelOrderFee.mileages;
                    try {
                        int mileNumber = Integer.parseInt(mileCount);
                        if (mileNumber > 0) {
                            mView.setText(money + "+" + mileNumber + getResources().getString(R.string.mileage_orderDetails));
                        } else {
                            mView.setText(money + "");
                        }
                    } catch (Exception e) {
                        mView.setText(money + "");
                    }

                } else if (("26".equals(orderType)) && ("4".equals(printTicketFlag))) {
                    int money = (int) dtlTravelOrderFee.spendFee;
                    TextView mView = (TextView) v.findViewById(R.id.tv_spend_Fee);
                    if ("CHGEM".equals(dtlTravelOrderFee.spendType)) {
                        mView.setText(money + "");
                    } else {
                        mView.setText(money + "");
                    }
                } else {
                    ((TextView) v.findViewById(R.id.tv_spend_Fee))
                            .setText("" + String.valueOf((int) dtlTravelOrderFee.spendFee));
                }

            } else {
                tv_spend_Type.setText("");
                ((TextView) v.findViewById(R.id.tv_spend_Fee)).setText("");
                tv_count.setText("");
            }

            return v;
        }
    }

    /**
     * True only for order types "1", "13" and "27" when internationalFlag is 2. It changes fee
     * labels, the spend-type order and which fees count toward "other".
     */
    private boolean isInternationalOrder() {
        return ("1".equals(orderType) || "13".equals(orderType) || "27".equals(orderType)) && orderDetail.internationalFlag == 2;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                if (data != null && data.hasExtra("data")) {
                    addressInfo = (Map<String, Object>) data.getSerializableExtra("data");
                    recipientEdit.setText(addressInfo.get("contactLastName").toString() + addressInfo.get("contactFirstName").toString());
                    contactWayEdit.setText(addressInfo.get("contactPhone").toString());
                    contactAddressEdit.setText(AddressFormatter.format(addressInfo));
                }
            } else if (requestCode == 3) {
                goToPayment();
            }
        }
    }

    // 处理行程信息
    class TicketAdapter extends BaseAdapter {

        private List<OrderDetail.Ticket> tickets;
        private boolean isBackTrip = false;

        TicketAdapter(List<OrderDetail.Ticket> ticketList) {
            this.tickets = ticketList;
        }

        @Override
        public int getCount() {
            return tickets.size();
        }

        @Override
        public Object getItem(int position) {
            return tickets.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("ViewHolder")
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View v = View.inflate(context, R.layout.item_order_details_paid, null);
            CustomListView customListView = v.findViewById(R.id.lv_passenger);
            final OrderDetail.Ticket ticket = tickets.get(position);
            TextView tv_travelOrder = v.findViewById(R.id.tv_travelOrder);
            TextView tv_travel_Num = v.findViewById(R.id.tv_travel_Num);
            // Multi-trip orders. Without stops the rows are labeled first and second trip and
            // backNum is 2. With stops, backNum is the position after the first ticket that
            // arrives at the order's destination.
            if (roundTrip == 2) {

                if (stopFlag == 0) {
                    if (position == 0) {
                        tv_travelOrder.setText(" " + getString(R.string.string_one_trip) + " ");
                    } else if (position == 1) {
                        tv_travelOrder.setText(" " + getString(R.string.string_two_trip) + " ");
                    }
                    backNum = 2;
                } else {
                    if (backNum == -1) {
                        if (orderDetail.arrivalAirport.equals(ticket.arrivalAirport)) {
                            backNum = position + 1;
                        }
                    }
                    // Rows before backNum are numbered as the first trip and the rest as the
                    // second trip. With four tickets and a destination match at position 1,
                    // backNum is 2, so the rows read one-1, one-2, two-1, two-2. A non-empty
                    // language type inserts a dash before the number.
                    if (backNum == -1 || position < backNum) {
                        if (position == 0 && backNum == 1) {
                            tv_travelOrder.setText(getString(R.string.string_one_trip));
                        } else {
                            if (!"".equals(TravelUtils.LanguageUtil.getLanguageType())) {
                                String num = "-";
                                tv_travelOrder.setText(getString(R.string.string_one_trip) + num + (position + 1));
                            } else {
                                tv_travelOrder.setText(getString(R.string.string_one_trip) + (position + 1));
                            }
                        }
                    } else {
                        int n = tickets.size() - backNum;
                        if (n == 1) {
                            tv_travelOrder.setText(getString(R.string.string_two_trip));
                        } else {
                            if (!"".equals(TravelUtils.LanguageUtil.getLanguageType())) {
                                String num = "-";
                                tv_travelOrder.setText(getString(R.string.string_two_trip) + num + (position + 1 - backNum));
                            } else {
                                tv_travelOrder.setText(getString(R.string.string_two_trip) + (position + 1 - backNum));
                            }
                        }

                    }
                }
                tv_travel_Num.setVisibility(View.GONE);
            } else if (roundTrip == 1) {
                if (stopFlag == 0) {
                    if (position == 0) {
                        tv_travelOrder.setText(" " + getString(R.string.tip_depart) + " ");
                    } else if (position == 1) {
                        tv_travelOrder.setText(" " + getString(R.string.tip_return) + " ");
                    }
                    backNum = 1;
                } else {
                    if (orderDetail.arrivalAirport.equals(ticket.departureAirport)) {
                        isBackTrip = true;
                        backNum = position;
                        Logger.debug("if backNum = " + backNum );
                    } else if (position == 0) {
                        isBackTrip = false;
                        backNum = position;
                        Logger.debug(" else if backNum = " + backNum);
                    }
                    // For A→B, B→C, C→B, B→A with destination C, positions 0 and 1 read depart 1
                    // and 2; position 2 sets backNum to 2 and reads return 1; position 3 keeps the
                    // flag and reads return 2.
                    if (!isBackTrip) {
                        tv_travelOrder.setText(getString(R.string.tip_depart) + (position + 1));
                    } else {
                        tv_travelOrder.setText(getString(R.string.tip_return) + (position + 1 - backNum));
                    }
                }
                tv_travel_Num.setVisibility(View.GONE);
            } else if (roundTrip == 0 && stopFlag == 1) {
                tv_travel_Num.setText(String.format(OrderDetailsPaidActivity.this.getString(R.string.cheng), (position + 1) + ""));
                tv_travelOrder.setVisibility(View.GONE);
            } else {
                tv_travelOrder.setVisibility(View.GONE);
                tv_travel_Num.setVisibility(View.GONE);

            }

            ((TextView) v.findViewById(R.id.tv_flightCom_Number)).setText(ticket.flightCom + ticket.flightNumber);
            if (!StringUtils.isEmpty(ticket.departureDate)) {
                ((TextView) v.findViewById(R.id.tv_departure_Date)).setText(ticket.departureDate.substring(0, 10));
            }
            if (!StringUtils.isEmpty(ticket.departureDate)) {
                ((TextView) v.findViewById(R.id.tv_week)).setText("(" + DateUtils.getWeekDay(ticket.departureDate, resources)+")");
            }
            // Times of at least five characters are cut to the first five; shorter or empty times
            // are shown unchanged.
            if (StringUtils.isEmpty(ticket.departureTime) || ticket.departureTime.length() < 5) {
                ((TextView) v.findViewById(R.id.tv_departure_Time)).setText(ticket.departureTime);
            } else {
                ((TextView) v.findViewById(R.id.tv_departure_Time)).setText(ticket.departureTime.substring(0, 5));
            }

            if (StringUtils.isEmpty(ticket.arrivalTime) || ticket.arrivalTime.length() < 5) {
                ((TextView) v.findViewById(R.id.tv_arrival_Time)).setText(ticket.arrivalTime);
            } else {
                ((TextView) v.findViewById(R.id.tv_arrival_Time)).setText(ticket.arrivalTime.substring(0, 5));
            }

            String depaDate = ticket.departureDate;
            String arrivDate = ticket.arrivalDate;

            TextView tv_end_timespace = v.findViewById(R.id.tv_end_time_space);
            // The day-span note is left empty when either date is missing, the dates are equal, or
            // either is "--".
            if (StringUtils.isEmpty(depaDate) || StringUtils.isEmpty(arrivDate) || depaDate.equals(arrivDate) || "--".equals(depaDate) || "--".equals(arrivDate)) {
                tv_end_timespace.setText("");
            } else {
                tv_end_timespace.setText(DateUtils.getDaySpan(depaDate, arrivDate));
            }

            // Airport codes are shown as city names from AirportManager, followed by the formatted
            // terminal.
            if (!StringUtils.isEmpty(ticket.departureAirport)) {
                String cityName = AirportManager.getInstance(context).getCityName(ticket.departureAirport);
                ((TextView) v.findViewById(R.id.tv_departure_City)).setText(cityName
                        + StringUtils2.formatTerminal(ticket.orgTerminal));
            }
            if (!StringUtils.isEmpty(ticket.arrivalAirport)) {
                String cityName = AirportManager.getInstance(context).getCityName(ticket.arrivalAirport);
                ((TextView) v.findViewById(R.id.tv_arrival_City)).setText(cityName
                        + StringUtils2.formatTerminal(ticket.dstTerminal));
            }
            // Each leg gets its own traveler list, and each traveler row gets its own
            // ServiceIconAdapter.
            customListView.setAdapter(new TravelerAdapter(ticket.travelerlist, ticket));

            return v;
        }
    }

    // 显示乘机人信息
    class TravelerAdapter extends BaseAdapter {

        List<OrderDetail.Ticket.Traveler> travelers;

        final OrderDetail.Ticket ticket;

        TravelerAdapter(List<OrderDetail.Ticket.Traveler> travelerList, OrderDetail.Ticket ticket) {
            this.ticket = ticket;
            travelers = travelerList;
        }

        @Override
        public int getCount() {
            return travelers.size();
        }

        @Override
        public Object getItem(int position) {
            return travelers.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("ViewHolder")
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View v = View.inflate(context, R.layout.item_passenger_list_neu, null);
            Traveler traveler = travelers.get(position);
            TextView tv_last_first_Name = v.findViewById(R.id.tv_last_first_Name);
            // Two name layouts: one joins last and first name with a slash, the other runs them
            // together. In both, a "--" part is shown as blank.
            if (traveler.lastName.matches("")) {
                StringBuilder nameBuilder = new StringBuilder();
                nameBuilder.append(("--".equals(traveler.lastName) ? "" : traveler.lastName)).append("/");
                nameBuilder.append(("--".equals(traveler.firstName) ? "" : traveler.firstName));
                tv_last_first_Name.setText(nameBuilder.toString());
            } else {
                StringBuilder nameBuilder = new StringBuilder();
                nameBuilder.append(("--".equals(traveler.lastName) ? "" : traveler.lastName));
                nameBuilder.append(("--".equals(traveler.firstName) ? "" : traveler.firstName));
                tv_last_first_Name.setText(nameBuilder.toString());
            }
            if(traveler.travelStatus<TRAVEL_STATUS_TEXTS.length){
                ((TextView) v.findViewById(R.id.tv_travel_Status)).setText(TRAVEL_STATUS_TEXTS[traveler.travelStatus]);

            }
            // Without a ticket number, both the number and its label are hidden. A "--" number
            // stays visible but loses the arrow, and openTicketDetail ignores it.
            if (StringUtils.isEmpty(traveler.ticketNumber)) {
                v.findViewById(R.id.tv_ticket_Number).setVisibility(View.GONE);
                v.findViewById(R.id.tv_ph).setVisibility(View.GONE);
            } else {
                View tdPh = v.findViewById(R.id.tv_ph);
                v.findViewById(R.id.tv_ticket_Number).setVisibility(View.VISIBLE);
                tdPh.setVisibility(View.VISIBLE);
                ((TextView) v.findViewById(R.id.tv_ticket_Number))
                        .setText(traveler.ticketNumber);
                if ("--".equals(traveler.ticketNumber)) {
                    v.findViewById(R.id.youjiantou).setVisibility(View.INVISIBLE);
                }
            }

            GridView gridView = (GridView) v.findViewById(R.id.gv_service);
            // Builds this traveler's service icons for this leg from the full fee list; the first
            // such adapter also builds the fee breakdown.
            gridView.setAdapter(new ServiceIconAdapter(orderDetail.feeList, traveler.personId, ticket));

            // SafeClick wraps the listener used for the row tap.
            v.findViewById(R.id.ll_root).setOnClickListener(new SafeClick.SafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                    openTicketDetail(position);
                }
            });

            return v;
        }

        /**
         * Reads the traveler by position from ticket.travelerlist, the same list this adapter was
         * given, and opens the detail only for a real ticket number.
         */
        private void openTicketDetail(int i) {
            String ticketNumber = ticket.travelerlist.get(i).ticketNumber;
            if(!StringUtils.isEmpty(ticketNumber) && !"--".equals(ticketNumber)){
                Intent intent = new Intent(OrderDetailsPaidActivity.this,
                        TicketDetailsActivity.class);
                intent.putExtra("ticketNumber",
                        ticket.travelerlist.get(i).ticketNumber);
                intent.putExtra("travelNumber", ticket.travelNumber);
                startActivity(intent);
            }

        }
    }

    // 服务图标显示
    class ServiceIconAdapter extends BaseAdapter {

        private List<Integer> serviceTypes = new ArrayList<Integer>();

        ServiceIconAdapter(List<OrderDetail.Fee> feeList, String personId,
                OrderDetail.Ticket ticket) {
            String travelNumber = ticket.travelNumber;
            final List<FeeItem> itemList = new ArrayList<FeeItem>();

            // Order type "26" with flag "4" builds the fee list once from every fee. Change fees
            // are appended and the rest inserted at the front, so change rows end up last. CHGEM
            // amounts add to mileageTotal and all others to totalFee. This branch collects no
            // service icons.
            if ("26".equals(orderType) && "4".equals(printTicketFlag) && feeListPending) {
                feeListPending = false;
                List<FeeItem> feeItemList = new ArrayList<FeeItem>();
                for (int i = 0; i < feeList.size(); i++) {
                    OrderDetail.Fee feesBean2 = feeList.get(i);
                    FeeItem ticketDetailsFeeBean = new FeeItem();
                    ticketDetailsFeeBean.spendType = feesBean2.spendType;
                    ticketDetailsFeeBean.spendFee = feesBean2.spendFee;
                    ticketDetailsFeeBean.count = feesBean2.count;
                    ticketDetailsFeeBean.passengerType = feesBean2.passengerType;
                    ticketDetailsFeeBean.mileages = feesBean2.mileages;

                    if ("CHGE".equals(ticketDetailsFeeBean.spendType)) {
                        totalFee = totalFee + ticketDetailsFeeBean.spendFee;

                        feeItemList.add(ticketDetailsFeeBean);
                    } else if ("CHGEM".equals(ticketDetailsFeeBean.spendType)) {
                        mileageTotal = (int) (mileageTotal + ticketDetailsFeeBean.spendFee);
                        feeItemList.add(ticketDetailsFeeBean);
                    } else {
                        totalFee = totalFee + ticketDetailsFeeBean.spendFee;

                        feeItemList.add(0, ticketDetailsFeeBean);
                    }
                }
                //处理数据
                String deleteM = "";
                int num1 = -1, num2 = -1;
                // Keeps only one kind of change fee. A positive CHGE removes the CHGEM row; a
                // positive CHGEM removes the CHGE row; if both are positive, the later one in the
                // list decides. For example, CHGE 200 and CHGEM 0 keep just the CHGE row, and
                // totalFee grows by 200.
                for (int i = 0; i < feeItemList.size(); i++) {
                    FeeItem ticketDetailsFeeBean = feeItemList.get(i);
                    if ("CHGE".equals(ticketDetailsFeeBean.spendType)) {
                        if (new BigDecimal(StringUtil.valueOf(Double.valueOf(ticketDetailsFeeBean.spendFee))).compareTo(BigDecimal.ZERO) > 0) {
                            deleteM = "CHGEM";
                        }
                        num1 = i;
                    } else if ("CHGEM".equals(ticketDetailsFeeBean.spendType)) {
                        if (new BigDecimal(StringUtil.valueOf(Double.valueOf(ticketDetailsFeeBean.spendFee))).compareTo(BigDecimal.ZERO) > 0) {
                            deleteM = "CHGE";
                        }
                        num2 = i;
                    }
                }
                if ("CHGEM".equals(deleteM) && (num2 >= 0)) {
                    feeItemList.remove(num2);
                } else if ("CHGE".equals(deleteM) && (num1 >= 0)) {
                    feeItemList.remove(num1);
                } else {
                    feeItemList.remove(num2);
                }

                ((TextView) findViewById(R.id.tv_fare_details_title)).setText(getString(R.string.rebook_fee_details));
                // Sent from the constructor on the main thread, so the handler receives it after
                // the current binding pass.
                handler.obtainMessage(MSG_FEE_LIST, feeItemList).sendToTarget();

            } else {

                final List<FeeItem> sortedList = new ArrayList<FeeItem>();
                for (OrderDetail.Fee fee : feeList) {
                    // Fees of the service spend type for this traveler and leg carry a service
                    // code in spendFee, which getView maps to an icon. The leg matches when the
                    // ticket's travel number ends with the fee's.
                    if ("".equals(fee.spendType)
                            && personId.equals(fee.personId)
                            && travelNumber.endsWith(fee.travelNumber)) {
                        serviceTypes.add((int) (fee.spendFee));
                    } else {

                        // Every other fee is copied into itemList and counted toward the totals,
                        // but only while feeListPending is true.
                        if (feeListPending) {
                            FeeItem ticketDetailsFeeBean = new FeeItem();

                            ticketDetailsFeeBean.spendType = fee.spendType;
                            ticketDetailsFeeBean.spendFee = fee.spendFee;
                            ticketDetailsFeeBean.count = fee.count;
                            ticketDetailsFeeBean.passengerType = fee.passengerType;
                            ticketDetailsFeeBean.mileages = fee.mileages;

                            itemList.add(ticketDetailsFeeBean);

                            // Rebook orders subtract one fee type from totalFee and add the CHGE
                            // fee; they ignore the rest.
                            if ("2".equals(orderType)) {
                                if ("".equals(ticketDetailsFeeBean.spendType)) {
                                    totalFee = totalFee - ticketDetailsFeeBean.spendFee;
                                } else if ("CHGE".equals(ticketDetailsFeeBean.spendType)) {
                                    totalFee = totalFee + ticketDetailsFeeBean.spendFee;
                                }
                            } else {
                                // Flag "3" adds every fee except OWASQ to totalFee, along with its
                                // mileages parsed as an int; non-numeric mileages count as 0.
                                if ("3".equals(printTicketFlag)) {
                                    if (!"OWASQ".equals(ticketDetailsFeeBean.spendType)) {
                                        totalFee = totalFee + ticketDetailsFeeBean.spendFee;

                                        int x;
                                        try {
                                            x = Integer.parseInt(ticketDetailsFeeBean.mileages);
                                        } catch (Exception e) {
                                            x = 0;
                                        }
                                        mileageTotal = mileageTotal + x;
                                    }
                                } else {
                                    // Other orders add MAGE amounts to mileageTotal and skip CHGE.
                                    // The coupon-type fee goes into both totalFee and
                                    // couponAmounts, and everything else into totalFee.
                                    if ("".equals(ticketDetailsFeeBean.spendType) || "MAGE".equals(ticketDetailsFeeBean.spendType)) {
                                        mileageTotal = (int) (mileageTotal + ticketDetailsFeeBean.spendFee);

                                    } else if ("".equals(ticketDetailsFeeBean.spendType) || "CHGE".equals(ticketDetailsFeeBean.spendType)) {
                                        // not added to the total
                                    } else if ("".equals(ticketDetailsFeeBean.spendType)) {
                                        totalFee = totalFee + ticketDetailsFeeBean.spendFee;

                                        couponAmounts.add((int) ticketDetailsFeeBean.spendFee);
                                    } else {

                                        totalFee = totalFee + ticketDetailsFeeBean.spendFee;

                                    }
                                }
                            }
                        }

                    }
                }

                // 费用明细,格式化
                if (feeListPending) {
                    // Formats the breakdown on a worker thread. itemList and sortedList are locals
                    // that the constructor no longer touches after starting this thread, and the
                    // result goes back as MSG_FEE_LIST.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // The order in which fee types are listed depends on order kind:
                            // unpaid rebook, paid rebook, mileage order, international, or other.
                            String[] spendTypes;
                            if (orderDetail.orderStatus == 1 && "2".equals(orderType)) {
                                spendTypes = new String[]{"",   "CHGE"};
                            } else if (orderDetail.orderStatus != 1 && "2".equals(orderType)) {
                                spendTypes = new String[]{"1",  "", "CHGE"};
                            } else if ("1".equals(printTicketFlag) && "13".equals(orderType)) {
                                spendTypes = new String[]{"MAGE", "", "1"};
                            } else if (isInternationalOrder()) {
                                spendTypes = new String[]{ "", "", "", "", "1", ""};
                            } else {
                                spendTypes = new String[]{"", "", "", "1",  ""};
                            }

                            String[] passenger_types = new String[]{"", "", ""};
                            // For each spend type, then each passenger type, the first matching
                            // item moves from itemList to sortedList; break stops the scan right
                            // after the removal. Items that never match remain for the "other"
                            // rows.
                            for (String spendType : spendTypes) {
                                for (String passenger_type : passenger_types) {
                                    int lengthofT = itemList.size();
                                    for (int i = 0; i < lengthofT; i++) {
                                        FeeItem oneticketDetailsFeeBean = itemList.get(i);
                                        if (spendType.equals(oneticketDetailsFeeBean.spendType)
                                                && passenger_type.equals(oneticketDetailsFeeBean.passengerType)) {
                                            sortedList.add(oneticketDetailsFeeBean);
                                            itemList.remove(oneticketDetailsFeeBean);
                                            break;
                                        }
                                    }
                                }
                            }
                            // Builds one "other" row per passenger type from the remaining items,
                            // skipping OWASQ. International orders also leave one more fee type
                            // out of the sum.
                            for (String passenger_type : passenger_types) {
                                FeeItem bean = new FeeItem();

                                bean.spendType = "other";// 其他费用
                                bean.passengerType = passenger_type;

                                int others = 0;
                                int length = itemList.size();

                                for (int i = 0; i < length; i++) {
                                    FeeItem oneTicketDetailsFeeBean = itemList.get(i);

                                    if ("OWASQ".equals(oneTicketDetailsFeeBean.spendType)) {
                                        continue;
                                    }
                                    if (oneTicketDetailsFeeBean.passengerType
                                            .equals(passenger_type)) {

                                        // For non-rebook orders the first item in the group sets
                                        // count. After that, an item of the first listed type or a
                                        // WASQ item overwrites it, as does any item while count is
                                        // still zero.
                                        if ((!"2".equals(orderType) && bean.count == 0)
                                                || oneTicketDetailsFeeBean.spendType.equals("")) {
                                            bean.count = oneTicketDetailsFeeBean.count;
                                        } else if (bean.count == 0 || oneTicketDetailsFeeBean.spendType.equals("WASQ")) {
                                            bean.count = oneTicketDetailsFeeBean.count;
                                        }

                                        if (isInternationalOrder()) {
                                            if (!oneTicketDetailsFeeBean.spendType.equals("")) {
                                                // others is an int, so each += truncates: others 10
                                                // plus a fee of 12.5 becomes 22.
                                                others += oneTicketDetailsFeeBean.spendFee;
                                            }
                                        } else {
                                            others += oneTicketDetailsFeeBean.spendFee;
                                        }
                                    }
                                }

                                bean.spendFee = others;

                                // Paid rebooks place the "other" row of one passenger type first
                                // and another at index 1, each only if positive. Other orders with
                                // count > 0 insert it before the first matching insurance row, or
                                // append it at the end; with an empty sortedList the loop never
                                // runs and the row is dropped.
                                if (("2".equals(orderType)) && (orderDetail.orderStatus != 1) && (bean.spendFee > 0) && ("".equals(bean.passengerType))) {
                                    sortedList.add(0, bean);
                                } else if (("2".equals(orderType)) && (orderDetail.orderStatus != 1) && ("".equals(bean.passengerType))) {
                                    if (bean.spendFee > 0) {
                                        sortedList.add(1, bean);
                                    }
                                } else if ((orderDetail.orderStatus != 1) || (!"2".equals(orderType))) {
                                    if (bean.count > 0) {
                                        int lengthofT = sortedList.size();
                                        for(int i= 0; i< lengthofT; i++){
                                            FeeItem ticketDetailsFeeBean = sortedList.get(i);
                                            if (("1".equals(ticketDetailsFeeBean.spendType)) && ("".equals(ticketDetailsFeeBean.passengerType))) {
                                                sortedList.add(i,bean);
                                                break;
                                            } else if (("1".equals(ticketDetailsFeeBean.spendType)) && ("".equals(ticketDetailsFeeBean.passengerType))) {
                                                sortedList.add(i,bean);
                                                break;
                                            }else{
                                                if(i==lengthofT -1){
                                                    sortedList.add(bean);
                                                }
                                            }
                                        }

                                    }
                                }
                            }
                            // Paid rebooks get a null separator in front of the first matching
                            // row; FeeAdapter draws it blank.
                            if ((orderDetail.orderStatus != 1) && "2".equals(orderType)) {
                                int lengthofT = sortedList.size();
                                for (int i = 0; i < lengthofT; i++) {
                                    FeeItem ticketDetailsFeeBean = sortedList.get(i);
                                    if (("".equals(ticketDetailsFeeBean.spendType)) && ("".equals(ticketDetailsFeeBean.passengerType))) {
                                        sortedList.add(i, null);
                                        break;
                                    }
                                }
                            }

                            // When the order has a coupon name and a positive amount, the first
                            // row's fee grows by that amount and a coupon row is appended. A first
                            // row of 900 with a coupon of 100 shows 1000, followed by the coupon
                            // row. This requires sortedList to be non-empty.
                            if (!StringUtils.isEmpty(orderDetail.couponName) && StringUtils.toInt(orderDetail.couponAmount) > 0) {
                                FeeItem couponFee = new FeeItem();
                                couponFee.count = 1;
                                couponFee.spendFee = StringUtils.toInt(orderDetail.couponAmount);
                                couponFee.couponName = orderDetail.couponName;
                                couponFee.spendType = "Coupon";
                                couponFee.passengerType = "Coupon";
                                sortedList.get(0).spendFee += StringUtils.toInt(orderDetail.couponAmount);
                                sortedList.add(couponFee);
                            }

                            handler.obtainMessage(MSG_FEE_LIST, sortedList).sendToTarget();

                        }
                    }).start();

                    // Cleared on the main thread right after the thread starts, so later traveler
                    // rows and re-binds skip both the totals and the formatting.
                    feeListPending = false;
                }
            }
        }

        @Override
        public int getCount() {
            return serviceTypes.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("ViewHolder")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = View.inflate(context, R.layout.item_gv_service, null);
            int serviceType = serviceTypes.get(position);
            TextView tv_service_name = (TextView) v
                    .findViewById(R.id.tv_service_name);
            ImageView imgService = (ImageView) v.findViewById(R.id.img);
            // Code 1 shows the upgrade icon and code 2 the seat-booking icon; any other code
            // leaves the inflated view without text or image.
            switch (serviceType) {
            case 1:// 升舱
                tv_service_name.setText(R.string.btn_travel_detail_upgrades);
                imgService.setImageResource(R.drawable.btn_tarvel_5_disable);
                break;
            case 2:// 预定座位
                tv_service_name.setText(R.string.btn_travel_detail_seat_booking);
                imgService.setImageResource(R.drawable.btn_tarvel_8_disable);
                break;
            default:
                break;
            }
            return v;
        }

    }

    @Override
    protected void initOther() {
        // pageName is passed as the "pageName" extra to the web views opened from this page.
        pageName = "\u8ba2\u5355\u8be6\u60c5\u9875\u9762";
    }

    @Override
    protected void initData() {

    }

    /**
     * Request code 1 retries the phone call once every permission is granted; a denial is handed
     * to PermissionUtil with both of its options set to false.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(PermissionUtil.isAllGranted(grantResults)){
            if (requestCode == 1) {
                PhoneCallHelper.call(OrderDetailsPaidActivity.this);
            }
        }else{
            PermissionUtil.handleDenied(this, permissions, false, false);
        }
    }
    
    
	/**
	 * Sends the order number and the passenger's age and decides the next screen from the returned
	 * channel. Channel "3" goes to payment; any other channel opens PNRUMApplyActivity for the
	 * first ticket's first traveler, passing 3 and the departure date.
	 */
	private void checkPnrChannel(final String age , final String departureDate){
		
		showLoading();
		new Thread(new Runnable() {			
			
			@Override
			public void run() {
				Map<String, Object> map = new ConcurrentHashMap<String, Object>();
				map.put("registerNumber", orderNumber);
				map.put("age", age);
				WlRequestHelper.request("ACBuyTicket", "", new WLResponseListener() {					
					@Override
					public void onSuccess(WLResponse response) {
						
						JSONObject responseJSON = response.getResponseJSON();
						
						// resp is read before the status check, and every branch below needs it to
						// be present.
						JSONObject resp = responseJSON.optJSONObject("resp");
						
						if ("200".equals(responseJSON.optString("statusCode"))) {
							if (AppConstants.SUCCESS_CODE.equals(resp.optString("code"))) {

								String channel = resp.optString("channel");

								if ("3".equals(channel)) {

									goToPayment();

								}else{
									Traveler traveler = orderDetail.ticketList.get(0).travelerlist.get(0);
									PNRUMApplyActivity.start(OrderDetailsPaidActivity.this, 3, departureDate, traveler, channel, orderNumber);
								}

								// Only the success path hides the loading indicator through
								// handler.post, because this callback is not on the main thread;
								// the error paths go through handler messages, which hide it as
								// well.
								handler.post(new Runnable() {

									@Override
									public void run() {
										hideLoading();
									}
								});

							}else{
								errorMessage = responseJSON.optJSONObject("resp").optString("msg");
								handler.sendEmptyMessage(MSG_ORDER_ERROR);
							}
						}else{
							errorMessage = responseJSON.optJSONObject("resp").optString("msg");
							handler.sendEmptyMessage(MSG_ORDER_ERROR);
						}
					}
					
					@Override
					public void onFailure(WLFailResponse response) {
						
						handler.sendEmptyMessage(MSG_NETWORK_ERROR);
					}
				}	, languageCode, map);

			}		
		}).start();
		
		
	}

    /**
     * Lets the user enter the passenger's birthday when it cannot be read from the ID. For a
     * departure date D, the picker runs from D minus 12 years plus one day up to D minus 2 years,
     * and the chosen date becomes an age at departure for checkPnrChannel.
     */
    private void showBirthdayPicker(final String string){

        KeyboardUtils.hide(this);

        String latestDate = DateUtils.addYears(string, -2);
        String earliestDate = DateUtils.addYears(string, -12);

        earliestDate = DateUtils.addDays(earliestDate, 1);

        DatePickerDialog3 dialog3 = new DatePickerDialog3(context, 2,latestDate,earliestDate);
        dialog3.setHeader(getString(R.string.mi_birthday));
        dialog3.setOnDateSelectedListener(new DatePickerDialog3.DatePickerListener() {
            @Override
            public void onDateSelected(String date, int position) {

                int days = DateUtils.getAge(date, string);

                checkPnrChannel(days + "", string);
            }
        });
        dialog3.showAt(orderNumberView);
    }

	/**
	 * Validates and sends each traveler's phone and ID data on the first leg before a PNR payment.
	 * The values are the ones the input rows from showPassengerInfoInputs wrote into the Traveler
	 * objects.
	 */
	private void submitPnrPayChange(){
		
		UserInfo userInfo = UserManager.getInstance().getUser();

		ConcurrentHashMap<String, Object> params = new ConcurrentHashMap<String, Object>();

		List<Map<String, Object>> travelerUpdate = new ArrayList<Map<String, Object>>();

		// Stops at the first traveler with a missing or invalid mobile number, a missing or "--"
		// ID type, or a missing or "--" ID number. A tip is shown and nothing is sent.
		for (Traveler traveler2 : ticketList.get(0).travelerlist) {

			Map<String, Object> traveler = new HashMap<String, Object>();

			traveler.put("associationId", traveler2.travelOrder);

			if(StringUtils.isEmpty(traveler2.personPhone)){
				DialogUtils.showTip(context,  getString(R.string.please_input_phone_no));
				return;
			}else if(!ValidateUtil.isMobile(traveler2.personPhone)){
				DialogUtils.showTip(context, getString(R.string.phone_error_));
				return;
			}else{

				traveler.put("contactPhone", traveler2.personPhone);
			}


			if("--".equals(traveler2.identifyId) || StringUtils.isEmpty(traveler2.identifyId)){
				DialogUtils.showTip(context, getString(R.string.tv_please_select_credentialtype));
				return;
			}else{
				traveler.put("identityKind", traveler2.identifyId);

				if("--".equals(traveler2.identifyNo) || StringUtils.isEmpty(traveler2.identifyNo)){
					DialogUtils.showTip(context, getString(R.string.please_input_credential_no));
					return;
				}else{
					traveler.put("identityNo", traveler2.identifyNo);
				}
			}

			travelerUpdate.add(traveler);
		}

		params.put("registerNumber", orderNumber);
		// Requires a logged-in user, because getUserId is called on the user read above without a
		// null check.
		params.put("userId", userInfo.getUserId());
		params.put("updatePassengerList", travelerUpdate);

		showLoading();

		new Thread(new Runnable() {
			@Override
			public void run() {

				WlRequestHelper.request("ACBuyTicket", "pnrPayChangeInfo", new WLResponseListener() {

					@Override
					public void onSuccess(WLResponse response) {


						JSONObject responseJSON = response.getResponseJSON();

						// A success code continues with MSG_PNR_CHECK; any other result, including
						// a non-200 status, shows the PNR error dialog.
						if(responseJSON.optInt("statusCode") == 200){

							JSONObject resp = responseJSON.optJSONObject("resp");

							if(AppConstants.SUCCESS_CODE.equals(resp.optString("code"))){

								handler.sendEmptyMessage(MSG_PNR_CHECK);
							}else{
								errorMessage = responseJSON.optString("msg");
								handler.sendEmptyMessage(MSG_PNR_ERROR);
							}
						}else{
							handler.sendEmptyMessage(MSG_PNR_ERROR);
						}
					}

					@Override
					public void onFailure(WLFailResponse arg0) {
						handler.sendEmptyMessage(MSG_NETWORK_ERROR);
					}
				}, "", params);
			}
		}).start();

	}

	/**
	 * For unpaid international flag 1 orders with ifPnrPay "1", adds one editable row per traveler
	 * of the first ticket, prefilled with the stored name, ID type, phone and ID number. The rows
	 * edit the shared Traveler objects directly, and submitPnrPayChange reads those fields.
	 */
	private void showPassengerInfoInputs() {
		// 加载乘机人信息
		if ("1".equals(orderDetail.ifPnrPay) && orderDetail.internationalFlag == 1 && orderDetail.orderStatus == 1) {
			final List<Map<String, Object>> cardList = AirportManager.getInstance(context).getCredentialTypes("");// 证件类型
			for (final Traveler traveler : ticketList.get(0).travelerlist) {
				LinearLayout linearLayout = (LinearLayout) findViewById(R.id.ll_cardno_phone);
				View inflate = View.inflate(context, R.layout.layout_detail_cardno_phone, null);
				TextView user_name = (TextView) inflate.findViewById(R.id.tv_username);
				final TextView tv_user_card_type = (TextView) inflate.findViewById(R.id.tv_user_card_type);
				final EditText et_user_phone = (EditText) inflate.findViewById(R.id.et_user_phone);
				final EditText et_user_card_number = (EditText) inflate.findViewById(R.id.et_user_card_number);

				user_name.setText(StringUtil.toText(traveler.lastName + traveler.firstName));
				tv_user_card_type.setText(ListUtils.findName(cardList, StringUtil.toText(traveler.identifyId)));
				et_user_phone.setText(StringUtil.toText(traveler.personPhone));
				et_user_card_number.setText(StringUtil.toText(traveler.identifyNo));

				tv_user_card_type.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						NBSActionInstrumentation.onClickEventEnter(v, this);
						KeyboardUtils.hide(OrderDetailsPaidActivity.this);
						// Picking a credential type stores its "credentialId" in the traveler and
						// shows its "credentialType" name.
						new CardTypePickerDialog(context, tv_user_card_type,1,getString(R.string.mi_cardtype_choice),cardList , 1, new CardTypePickerDialog.CardTypePickerListener() {

							@Override
							public void onSelected(Map<String, Object> map, int position) {
								traveler.identifyId = StringUtil.toText(map.get("credentialId"));
								tv_user_card_type.setText(StringUtil.toText(map.get("credentialType")));
							}
						});
						NBSActionInstrumentation.onClickEventExit();
					}
				});

				et_user_phone.addTextChangedListener(new TextWatcher() {

					@Override
					public void onTextChanged(CharSequence arg0, int arg1,
							int arg2, int arg3) {

					}

					@Override
					public void beforeTextChanged(CharSequence arg0,
							int arg1, int arg2, int arg3) {

					}

					// Each edit stores the trimmed text straight into the traveler, so there is no
					// separate save step before submitPnrPayChange.
					@Override
					public void afterTextChanged(Editable arg0) {
						traveler.personPhone = arg0.toString().trim();
					}
				});

				et_user_card_number.addTextChangedListener(new TextWatcher() {

					@Override
					public void onTextChanged(CharSequence arg0, int arg1, int arg2,
							int arg3) {

					}

					@Override
					public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
							int arg3) {

					}

					@Override
					public void afterTextChanged(Editable arg0) {
						traveler.identifyNo = arg0.toString().trim();
					}
				});


				linearLayout.addView(inflate);
				linearLayout.setVisibility(View.VISIBLE);
			}
		}
	}

    /**
     * The lifecycle overrides wrap the superclass calls with the tracing library's begin and end
     * marks and otherwise keep the default behaviour.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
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
