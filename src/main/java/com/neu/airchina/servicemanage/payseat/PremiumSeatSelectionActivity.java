/*
 * Shows a paid-seat picker for one passenger's flight, then forwards the chosen seat and its price
 * to ReservationServiceCommitActivity. The flight, airports and passenger name come from the
 * launching intent's extras and are shown straight away, while a background thread sends a
 * qryClasses request built from the same extras. The response listener parses an
 * OptionalServiceBean into optionalService and posts to messageHandler, which builds the price
 * legend and one of two seat maps on the handler's thread. Seat-map callbacks fill selectionParams
 * and refresh the price views through updatePriceInfo. The confirm button copies those values into
 * the same extras bundle and starts the next screen.
 */
package com.neu.airchina.servicemanage.payseat;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.HomeActivity;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.talrarix.model.data.premiumseat.OptionalServiceBean;
import com.neu.airchina.ui.seat.FlightPaySeatView;
import com.neu.airchina.ui.seatview.PremiumSeatSelectionSeatView;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

@NBSInstrumented
public class PremiumSeatSelectionActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The launching intent's extras. They are read for flight details and query fields, and on
     * confirm the selection is written into this same bundle, which is then passed on as the next
     * activity's extras.
     */
    private Bundle intentExtras;
    /**
     * Holds seatNo, seatLevel, costFlag, totalDiscountPrice and totalMileage once a seat is
     * picked. Only the seat callbacks and updatePriceInfo write it, and goToReservationCommit
     * reads it; it stays empty until the first selection.
     */
    private Map<String, Object> selectionParams = new HashMap<>();
    private TextView seatNumberView;
    /**
     * Null until the query succeeds. onSuccess assigns it before sending MSG_LOAD_SEATS, so every
     * method that reads it runs after a successful load.
     */
    private OptionalServiceBean optionalService;
    private TextView totalPriceView;
    private RadioGroup paymentTypeGroup;
    private RadioButton mileageRadioButton;
    private TextView titleView;
    public NBSTraceUnit _nbs_trace;

    /**
     * MSG_SHOW_ERROR carries the message text in Message.obj; MSG_LOAD_SEATS carries no payload.
     */
    private static final int MSG_SHOW_ERROR = 0;
    private static final int MSG_LOAD_SEATS = 1;

    @Override
    protected void initView() {
        // Sets up the custom action bar: the left area closes this screen and the right icon
        // returns home, both routed through onClick.
        View actionBarContainer = actionBar.getCustomView();
        titleView = (TextView) actionBarContainer.findViewById(R.id.tv_actionbar_title);
        titleView.setText(getResources().getString(R.string.choose_seat_text));
        LinearLayout leftAction = (LinearLayout) actionBarContainer.findViewById(R.id.layout_actionbar_left);
        ImageView rightIcon = (ImageView) actionBarContainer.findViewById(R.id.iv_actionbar_right);
        LinearLayout rightAction = (LinearLayout) actionBarContainer.findViewById(R.id.layout_actionbar_right);
        leftAction.setVisibility(View.VISIBLE);
        rightAction.setVisibility(View.VISIBLE);
        rightIcon.setImageResource(R.drawable.actionbar_home);
        leftAction.setOnClickListener(this);
        rightIcon.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        // Inflates the layout here, so every findViewById in this class depends on this call
        // having run first.
        setContentView(R.layout.premium_seat_selection_layout);
        TextView flightNumberView = (TextView) findViewById(R.id.flight_number);
        TextView fromCityView = (TextView) findViewById(R.id.flight_start_address);
        TextView toCityView = (TextView) findViewById(R.id.flight_arrive_address);
        TextView fromTimeView = (TextView) findViewById(R.id.flight_start_time);
        TextView dateView = (TextView) findViewById(R.id.flight_start_date);
        TextView passengerNameView = (TextView) findViewById(R.id.flight_person_name);
        seatNumberView = (TextView) findViewById(R.id.flight_persion_seat_num);
        paymentTypeGroup = (RadioGroup) findViewById(R.id.rg_rmb_mileage);
        mileageRadioButton = (RadioButton) findViewById(R.id.rb_mileage);
        totalPriceView = (TextView) findViewById(R.id.tv_total_price);
        TextView confirmButton = (TextView) findViewById(R.id.tv_pay_seat_selection);
        confirmButton.setOnClickListener(this);
        // The mileage option shows zero until updatePriceInfo writes a real total after a seat is
        // chosen.
        mileageRadioButton.setText("0" + getString(R.string.result_mileage));
        intentExtras = getIntent().getExtras();

        flightNumberView.setText(intentExtras.getString("airlineCode", "") + intentExtras.getString("flightNumber", ""));
        String fromCityName = AirportManager.getInstance(context).getAirportName(intentExtras.getString("depAirPortCode", ""));
        String toCityName = AirportManager.getInstance(context).getAirportName(intentExtras.getString("arrAirPortCode", ""));
        String departureTime = intentExtras.getString("depTime", "");
        // Keeps only the first five characters, so "08:30:00" shows as "08:30"; shorter values are
        // shown unchanged.
        if(departureTime.length() >= 5){
            departureTime = departureTime.substring(0, 5);
        }
        fromCityView.setText(fromCityName);
        toCityView.setText(toCityName);
        fromTimeView.setText(departureTime);
        dateView.setText(intentExtras.getString("depDate", ""));
        passengerNameView.setText(intentExtras.getString("trvlName",  ""));
        // Starts the query last, after the views it will update have been looked up.
        loadSeatClasses();
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.layout_actionbar_left:
                finish();
                break;
            case R.id.iv_actionbar_right:
                // Logs the home tap with the current title text before leaving; the title may have
                // been switched by setupSeatStatusList.
                EventTracker.trackEvent(context, "0002", titleView.getText().toString());
                Intent homeIntent = new Intent(this, HomeActivity.class);
                // CLEAR_TOP removes the activities above an existing HomeActivity, and finish()
                // also closes this screen.
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(homeIntent);
                finish();
                break;
            case R.id.tv_pay_seat_selection:
                goToReservationCommit();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Validates that a seat is picked, then copies the selection, price and payment mode into
     * intentExtras and opens the commit screen.
     */
    public void goToReservationCommit() {
        Intent intent = new Intent(this, ReservationServiceCommitActivity.class);
        String seatNumber = StringUtil.valueOf(selectionParams.get("seatNo"));
        // Both the stored seat and the displayed seat must be non-empty. A cancelled seat clears
        // only the text, so this check still blocks it, and the early return also avoids reading
        // optionalService before any load.
        if (TextUtils.isEmpty(seatNumber) || TextUtils.isEmpty(seatNumberView.getText().toString())) {
            ToastUtil.showToast(context, getResources().getString(R.string.please_chooce_seat));
            return;
        }

        // Writes into the received bundle itself rather than a copy, so these keys sit beside the
        // original flight extras.
        intentExtras.putString("seatNo", seatNumber);
        intentExtras.putString("totalDiscountPrice", StringUtil.valueOf(selectionParams.get("totalDiscountPrice")));
        intentExtras.putString("costFlag", StringUtil.valueOf(selectionParams.get("costFlag")));
        intentExtras.putString("uuid", optionalService.uuid);

        // International services always pay by mileage. Domestic ones use mileage only when the
        // cash/mileage choice is shown and its mileage button is checked; otherwise mileagePayFlag
        // is "0".
        if (optionalService.interFlag == 1) {
            intentExtras.putString("mileagePayFlag", "1");
        } else {
            if (paymentTypeGroup.getVisibility() == View.VISIBLE && mileageRadioButton.isChecked()) {
                intentExtras.putString("mileagePayFlag", "1");
            } else {
                intentExtras.putString("mileagePayFlag", "0");
            }
        }

        intentExtras.putString("totalMileage", StringUtil.valueOf(selectionParams.get("totalMileage")));
        // The total is taken from the on-screen text, which only the domestic dual-payment branch
        // of updatePriceInfo fills.
        intentExtras.putString("totalPrice", totalPriceView.getText().toString());
        intentExtras.putString("travelFlag", "0");
        // The forwarded interFlag is the inverse of the service's value: 1 becomes "0", anything
        // else becomes "1".
        intentExtras.putString("interFlag", optionalService.interFlag == 1 ? "0" : "1");
        intentExtras.putString("seatvaluelevel", StringUtil.valueOf(selectionParams.get("seatLevel")));

        intent.putExtras(intentExtras);
        startActivity(intent);
    }


    /**
     * Builds the cabin seat map used when the response has no plane-type layout, and places it in
     * the narrow or wide scroll container.
     */
    private void renderSeatView(List<OptionalServiceBean.PremiumSeatBean> seatList, OptionalServiceBean.OptionalServicelist servicelist, String cabinTitle) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        PremiumSeatSelectionSeatView seatView = new PremiumSeatSelectionSeatView(this, seatList, servicelist, cabinTitle, displayMetrics);
        LinearLayout largeContainer = (LinearLayout) findViewById(R.id.container_large);
        LinearLayout smallContainer = (LinearLayout) findViewById(R.id.container_sm);
        // Screens 480 px wide or narrower always use the small container. Wider screens use the
        // large one only when the cabin title is longer than 10 characters; for example, 1080 px
        // with a 6-character title still goes small.
        if (displayMetrics.widthPixels <= 480) {
            findViewById(R.id.scroll_sm).setVisibility(View.VISIBLE);
            findViewById(R.id.scroll_large).setVisibility(View.GONE);
            // Clearing the container first means a repeated render replaces the old map instead of
            // stacking a second one.
            smallContainer.removeAllViews();
            smallContainer.addView(seatView);
        } else {
            if (cabinTitle.length() > 10) {
                findViewById(R.id.scroll_large).setVisibility(View.VISIBLE);
                findViewById(R.id.scroll_sm).setVisibility(View.GONE);
                largeContainer.removeAllViews();
                largeContainer.addView(seatView);
            } else {
                findViewById(R.id.scroll_sm).setVisibility(View.VISIBLE);
                findViewById(R.id.scroll_large).setVisibility(View.GONE);
                smallContainer.removeAllViews();
                smallContainer.addView(seatView);
            }

        }
        // Wires selection events before the map is used, so the first tap already updates
        // selectionParams.
        giveCallBack(seatView);
    }

    private void giveCallBack(PremiumSeatSelectionSeatView seatView) {
        seatView.setCallBack(new PremiumSeatSelectionSeatView.SeatSelectionCallback() {
            @Override
            public void onSeatSelected(String rowString, String columnString, String levelString, String seatClass) {
                // The seat number is row and column joined, for example "12" and "A" give "12A".
                // levelString is passed on so the price can be matched by seat colour.
                selectionParams.put("seatNo", rowString + columnString);
                selectionParams.put("seatLevel", seatClass);
                updatePriceInfo(levelString);
            }

            @Override
            public void onSeatCancelled() {
                // Only the displayed seat is cleared; selectionParams keeps the old values, and
                // the empty text is what stops goToReservationCommit.
                seatNumberView.setText("");
            }
        });
    }

    /**
     * Looks up the price of the chosen colour level, stores price, mileage and cost flag in
     * selectionParams, and writes them to whichever views the current payment mode shows.
     */
    private void updatePriceInfo(String levelString) {
        boolean flag = optionalService.flag;
        boolean isInternational = optionalService.interFlag == 1;
        seatNumberView.setText(StringUtil.valueOf(selectionParams.get("seatNo")));
        TextView mileagePriceView = (TextView) findViewById(R.id.tv_flight_seat_mileage);
        TextView cashPriceView = (TextView) findViewById(R.id.tv_flight_seat_price);
        RadioButton cashOption = (RadioButton) findViewById(R.id.rb_rmb_price);
        int totalPrice = 0;
        String totalMileage = "0";
        // Only the first service list entry is used. numberOfDecimal is parsed as a double and
        // truncated, so "2.0" gives 2.
        OptionalServiceBean.OptionalServicelist optionalList = optionalService.optionalServicelist.get(0);
        int decimalPoint = (int) Double.parseDouble(optionalList.numberOfDecimal);
        // A non-empty level is matched against each service's seatColor, and the first match wins.
        // If nothing matches, price stays 0, mileage stays "0" and costFlag keeps its previous
        // value.
        if (!TextUtils.isEmpty(levelString)) {
            OptionalServiceBean.ServiceInfo matchedService = null;
            for (OptionalServiceBean.ServiceInfo info : optionalList.servicelist) {
                if (levelString.equals(info.seatColor)) {
                    matchedService = info;
                    break;
                }
            }
            if (matchedService != null) {
                // Prices arrive as integers scaled by 10^numberOfDecimal
                totalPrice = (int) ((Integer.valueOf(matchedService.afterDiscountPriceTotal)) / Math.pow(10, decimalPoint));
                // Mileage is taken as-is, with no decimal scaling.
                totalMileage = matchedService.serviceMileageTotal;
                selectionParams.put("costFlag", "P");
            }

        } else {
            // An empty level marks the seat as free ("F") and leaves price and mileage at zero.
            selectionParams.put("costFlag", "F");
        }

        // Stored as strings because goToReservationCommit forwards them through StringUtil.valueOf
        // into bundle strings.
        selectionParams.put("totalDiscountPrice", totalPrice + "");
        selectionParams.put("totalMileage", totalMileage);

        // There are three display modes, matching setupSeatStatusList: international shows mileage
        // only; domestic with flag fills the cash/mileage radio group and the total; domestic
        // without flag fills separate cash and mileage labels.
        if (isInternational) {
            mileagePriceView.setText(totalMileage + getString(R.string.result_mileage));
            cashOption.setText("¥ " + totalPrice);
        } else {
            if (flag) {
                cashOption.setText("¥ " + totalPrice);
                mileageRadioButton.setText(totalMileage + getString(R.string.result_mileage));
                totalPriceView.setText(totalPrice + "");
            } else {
                cashPriceView.setText("¥ " + totalPrice);
                mileagePriceView.setText(totalMileage + getString(R.string.result_mileage));
            }
        }

    }

    /**
     * Shows the loading indicator, then builds and sends the qryClasses request on a new thread.
     * The result comes back through qryClassesListener.
     */
    private void loadSeatClasses() {
        showLoading();
        // Filled inside the worker thread. Missing extras become empty strings, and currency and
        // version are fixed.
        final Map<String, String> qryClassesParam = new ConcurrentHashMap<>();
        new Thread(new Runnable() {
            public void run() {
                qryClassesParam.put("ticketNo", intentExtras.getString("ticketNumber", ""));
                qryClassesParam.put("carrFlightNo", intentExtras.getString("airlineCode", "") + intentExtras.getString("flightNumber", ""));
                qryClassesParam.put("departDate", intentExtras.getString("depDate", ""));
                qryClassesParam.put("departCityCode", intentExtras.getString("depAirPortCode", ""));
                qryClassesParam.put("arriCityCode", intentExtras.getString("arrAirPortCode", ""));
                qryClassesParam.put("serviceClass", intentExtras.getString("classOfService", ""));
                qryClassesParam.put("currCode", "CNY");
                qryClassesParam.put("trvlType", intentExtras.getString("travelType", ""));
                qryClassesParam.put("ffpType", intentExtras.getString("cardLevel", ""));
                qryClassesParam.put("version", "1");
                qryClassesParam.put("couponStatus", intentExtras.getString("couponStatus", ""));
                // Uses the adapter ACPaySelSeat with procedure qryClasses and locale zh-CN; all
                // results are handled by qryClassesListener.
                WlRequestHelper.request("ACPaySelSeat", "qryClasses", qryClassesListener, "zh-CN", qryClassesParam);
            }
        }).start();
    }

    @Override
    protected void initOther() {
        // Sets the fixed page label kept in the base class's pageName field.
        pageName = "付费座位选择";
    }

    /**
     * Turns the response into a handler message: a network failure, a non-200 status, or a
     * business code other than SUCCESS_CODE each post MSG_SHOW_ERROR, and success posts
     * MSG_LOAD_SEATS.
     */
    private WLResponseListener qryClassesListener = new WLResponseListener() {
        public void onFailure(WLFailResponse wlFailResponse) {
            messageHandler.obtainMessage(MSG_SHOW_ERROR, getResources().getString(R.string.tip_error_network)).sendToTarget();
        }

        public void onSuccess(WLResponse wlResponse) {
            JSONObject result = wlResponse.getResponseJSON();
            String statusCode = result.optString("statusCode");
            // The transport status is checked before the body, so a non-200 response never reaches
            // the "resp" object.
            if(!"200".equals(statusCode)){
                messageHandler.obtainMessage(MSG_SHOW_ERROR, getResources().getString(R.string.tip_error_server_busy)).sendToTarget();
                return;
            }

            JSONObject resultResp = result.optJSONObject("resp");
            String respCode = resultResp.optString("code");
            if (AppConstants.SUCCESS_CODE.equals(respCode)) {
                optionalService = JsonUtils.parseObject(resultResp.toString(), OptionalServiceBean.class);
                // The "class" array is parsed separately into premiumSeatBean, which
                // renderSeatView uses when no plane-type map is returned.
                optionalService.premiumSeatBean = JsonUtils.parseArray(resultResp.optString("class"), OptionalServiceBean.PremiumSeatBean.class);
                messageHandler.sendEmptyMessage(MSG_LOAD_SEATS);
            } else {
                // The server's msg may be empty; the handler then falls back to the server-busy
                // text.
                messageHandler.obtainMessage(MSG_SHOW_ERROR, resultResp.optString("msg")).sendToTarget();
            }
        }
    };
    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_SEATS:
                    setupSeatStatusList();
                    break;
                case MSG_SHOW_ERROR:
                    String errorMsg = (String) msg.obj;
                    // An empty message falls back to the generic server-busy text, so the alert
                    // always has content.
                    if (!TextUtils.isEmpty(errorMsg)) {
                        DialogUtils.showAlert(context, errorMsg, new DialogUtils.DialogCallback() {
                            @Override
                            public void onConfirm() {
                                // Confirming the alert leaves the screen, because nothing can be
                                // selected without seat data.
                                onBackPressed();
                            }
                        });
                    } else {
                        DialogUtils.showAlert(context, getResources().getString(R.string.tip_error_server_busy), new DialogUtils.DialogCallback() {
                            @Override
                            public void onConfirm() {
                                onBackPressed();
                            }
                        });
                    }
                    break;
            }
            // Runs for every message, so the loading indicator from loadSeatClasses is dismissed
            // after both success and error.
            hideLoading();
        }
    };

    /**
     * Chooses the payment layout from interFlag and flag, fills the colour/price legend grid, and
     * then builds a seat map: FlightPaySeatView when ifPlaneType is "Y", otherwise renderSeatView.
     */
    private void setupSeatStatusList() {
        final OptionalServiceBean.OptionalServicelist optionalList = optionalService.optionalServicelist.get(0);
        final int decimalPoint = (int) Double.parseDouble(optionalList.numberOfDecimal);
        final boolean flag = optionalService.flag;
        final boolean isInternational = optionalService.interFlag == 1;

        LinearLayout mileageOnlyContainer = (LinearLayout) findViewById(R.id.ll_mileage_only);
        LinearLayout priceOnlyContainer = (LinearLayout) findViewById(R.id.ll_price_only);

        // International shows only the mileage row; domestic with flag shows the cash/mileage
        // radio group; domestic without flag shows separate price and mileage rows.
        if (isInternational) {
            mileageOnlyContainer.setVisibility(View.VISIBLE);
            priceOnlyContainer.setVisibility(View.GONE);
            paymentTypeGroup.setVisibility(View.GONE);
            TextView confirmText = (TextView) findViewById(R.id.tv_pay_seat_selection);
            // For international services, the confirm button and title switch to another string
            // resource.
            confirmText.setText(getString(R.string.choose_seat_text_cn));
            titleView.setText(getString(R.string.choose_seat_text_cn));
        } else {
            if (flag) {
                paymentTypeGroup.setVisibility(View.VISIBLE);
                priceOnlyContainer.setVisibility(View.GONE);
                mileageOnlyContainer.setVisibility(View.GONE);
            } else {
                priceOnlyContainer.setVisibility(View.VISIBLE);
                mileageOnlyContainer.setVisibility(View.VISIBLE);
                paymentTypeGroup.setVisibility(View.GONE);
            }
        }

        final List<OptionalServiceBean.ServiceInfo> seatStatusList = optionalList.servicelist;
        RecyclerView statusRecyclerView = (RecyclerView) findViewById(R.id.recycleview_seat_status);
        statusRecyclerView.setHasFixedSize(true);
        // One legend cell per service entry: a colour icon above the price text, formatted by the
        // same payment mode as above.
        BaseQuickAdapter<OptionalServiceBean.ServiceInfo, BaseViewHolder> seatStatusAdapter = new BaseQuickAdapter<OptionalServiceBean.ServiceInfo, BaseViewHolder>(R.layout.item_payseat_show, seatStatusList) {
            @Override
            protected void convert(BaseViewHolder helper, OptionalServiceBean.ServiceInfo item) {
                convertSeat(helper, item);
            }

            protected void convertSeat(BaseViewHolder helper, OptionalServiceBean.ServiceInfo item) {
                String colorTag = item.seatColor;
                int discountPrice = Integer.valueOf(item.afterDiscountPriceTotal);
                int drawableRes = 0;
                // Each seatColor maps to a drawable. An unknown colour leaves the resource at 0,
                // which setCompoundDrawablesWithIntrinsicBounds treats as no icon.
                if ("RED".equals(colorTag)) {
                    drawableRes = R.drawable.seat_high_price;
                } else if ("GREEN".equals(colorTag)) {
                    drawableRes = R.drawable.seat_100_yuan_sm_green;
                } else if ("BLUE_LESS".equals(colorTag)) {
                    drawableRes = R.drawable.seat_50_yuan_sm_blue;
                } else if ("GREEN_LESS".equals(colorTag)) {
                    drawableRes = R.drawable.icon_seat_title_green;
                } else if ("PURPLE".equals(colorTag)) {
                    drawableRes = R.drawable.icon_pruple_seat;
                } else if ("LAKE_BLUE".equals(colorTag)) {
                    drawableRes = R.drawable.icon_blue_less_seat;
                }
                TextView seatStatusView = helper.getView(R.id.tv_color_seat);
                seatStatusView.setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0);
                // Prices are scaled integers; for example, afterDiscountPriceTotal "12000" with
                // numberOfDecimal 2 displays as 120. The int cast drops any fraction.
                int displayPrice = (int) (discountPrice / Math.pow(10, decimalPoint));
                if (isInternational) {
                    seatStatusView.setText(item.serviceMileageTotal + getString(R.string.result_mileage));
                } else {
                    if (flag) {
                        seatStatusView.setText("¥" + String.valueOf(displayPrice) + getString(R.string.talrarix_or) + "\n" + item.serviceMileageTotal + getString(R.string.result_mileage));
                    } else {
                        seatStatusView.setText("¥" + String.valueOf(displayPrice));
                    }
                }
            }
        };
        statusRecyclerView.setAdapter(seatStatusAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 12);
        // 12-column grid: full rows hold 4 items, the last row splits the width evenly, the footer spans all
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With 10 entries, positions 0 to 7 fall in the two full rows and get span 3.
                // Positions 8 and 9 get 12 / (10 % 4) = 6 each, and position 10, the footer, gets
                // 12.
                int totalCount = seatStatusList.size();
                int row = position / 4;
                int fullRowCount = totalCount / 4;
                // Any position past the data list is the footer, which takes the whole row.
                if (totalCount <= position) {
                    return 12;
                } else {
                    if (row < fullRowCount) {
                        return 3;
                    } else {
                        return 12 / (totalCount % 4);
                    }
                }
            }
        });
        statusRecyclerView.setLayoutManager(gridLayoutManager);

        // The footer is added after the adapter is attached, and the span lookup already gives it
        // the full width.
        View footerView = View.inflate(context, R.layout.footer_seat_status, null);
        seatStatusAdapter.addFooterView(footerView);

        // "Y" selects the map built from seatList. Any other value, including null, uses the
        // premiumSeatBean cabin view.
        if ("Y".equals(optionalService.ifPlaneType)) {
            List<Map<String, Object>> seatList = optionalService.seatList;
            FlightPaySeatView seatView = new FlightPaySeatView(this, seatList);
            LinearLayout parentContainer = (LinearLayout) findViewById(R.id.view_parent);
            parentContainer.addView(seatView);

            seatView.setSeatChangeListener(new FlightPaySeatView.SeatChangeCallback() {

                @Override
                public void onSeatChanged(List<String> seatValues) {
                    // Only the first value is read, split on "#": part 0 is the seat number, part
                    // 1 the colour level and part 2 the seat level. For example, "12A#RED#3" gives
                    // seat 12A, level RED and seatLevel 3.
                    String[] priceValue = seatValues.get(0).split("#");
                    selectionParams.put("seatNo", priceValue[0]);
                    seatNumberView.setText(priceValue[0]);
                    // With fewer than three parts, no level is known, so updatePriceInfo("") marks
                    // the seat as free with zero price. seatLevel is not updated in that case.
                    if (priceValue.length >= 3) {
                        selectionParams.put("seatLevel", priceValue[2]);
                        String levelValue = priceValue[1];
                        updatePriceInfo(levelValue);
                    } else {
                        updatePriceInfo("");
                    }

                }

            });
        } else {
            renderSeatView(optionalService.premiumSeatBean, optionalList, optionalService.title);
        }
    }



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Each lifecycle override wraps the matching super call in tracing or instrumentation
		// callbacks and otherwise leaves the base behaviour unchanged.
		NBSTraceEngine.startTracing(this.getClass().getName());
		super.onCreate(savedInstanceState);
		NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onRestart() {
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
		NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
		super.onStop();
	}
}
