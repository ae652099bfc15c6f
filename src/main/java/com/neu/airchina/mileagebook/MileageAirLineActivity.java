/*
 * Shows the details of one mileage-redemption flight and lets the user pick a cabin to book.
 * `initListener` inflates the layout, reads a `MileageSearchModel` from the intent extras and
 * fills the header views. It also hands the model's cabin list to `CabinAdapter`, so it must run
 * before the list can show anything. The adapter draws each cabin row, and its `bookCabin` writes
 * the chosen cabin back into the model. It then sends the same mutated extras bundle on to the
 * next booking or search screen. `queryMileage` sends a background request whose listener posts
 * each UI step back through `handler`.
 */
package com.neu.airchina.mileagebook;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.common.AddressFormatter;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.DialogUtils;
import com.zalnolia.talrarix.common.utils.TimeFormatUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.zalnolia.talrarix.fhzy.city_mileage.activity.FenmeTroResultActivity;
import com.neu.airchina.model.mileagebook.MileageSearchModel;
import com.neu.airchina.model.mileagebook.MileageSearchModel.CabinsEntity;
import com.neu.airchina.travel.LanguageUtil;
import com.neu.airchina.travel.TravelUtils;
import com.neu.airchina.ui.customlistview.NoScrollListView;
import com.neu.airchina.webview.WebViewActivity;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 里程机票页面
 */
@SuppressLint("HandlerLeak")
@NBSInstrumented
public class MileageAirLineActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Only the views that `onClick` or later code need after setup are kept as fields; the rest
     * are locals in `initListener`.
     */
    private TextView actionBarTitle, beginAirport, endAirport, onTimeRadio;
    private LinearLayout singleTopLayout;
    /**
     * Starts empty so the field is never null, then is replaced by the model's own cabin list in
     * `initListener`; `CabinAdapter` reads this field on every call.
     */
    private List<CabinsEntity> cabins = new ArrayList<>();
    private CabinAdapter cabinAdapter;
    private MileageSearchModel searchModel;
    /**
     * Defaults to one-way; overwritten from the "is_single" extra, which also defaults to true
     * when absent.
     */
    private boolean isSingleTrip = true;
    /**
     * The incoming intent's bundle, kept and mutated: `initListener` adds "start_off_date", and
     * `bookCabin` adds the selected model, passenger cap and flags before forwarding it whole.
     */
    private Bundle extras;
    private Resources resources;
    /**
     * Origin and destination airport codes from the model, reused by `queryMileage` and by the
     * city-name lookups in its success callback.
     */
    private String originCode, destCode;

    @Override
    protected void initView() {
        // Cached so the adapter and click handlers can read strings without calling `getResources`
        // repeatedly.
        resources = getResources();
        // The action bar uses a custom view; its left area acts as a back button handled in
        // `onClick`.
        View view = actionBar.getCustomView();
        LinearLayout left = (LinearLayout) view.findViewById(R.id.layout_actionbar_left);
        actionBarTitle = (TextView) view.findViewById(R.id.tv_actionbar_title);
        actionBarTitle.setText(R.string.book_ticket);
        left.setVisibility(View.VISIBLE);
        left.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    /**
     * Sets page identifiers on fields inherited from `BaseActivity`; the numeric code is used as
     * given.
     */
    @Override
    protected void initOther() {
        pageName = "航班详情页";
        tcPageName = "04030102";
    }

    @Override
    protected void initListener() {
        // The layout is inflated here rather than in `initView`, so every `findViewById` below
        // depends on this line running first.
        setContentView(R.layout.activity_mileage_airline);
        NoScrollListView lv_special_offer_tickets = (NoScrollListView) findViewById(R.id.lv_special_offer_tickets);
        TextView tv_start_off_time = (TextView) findViewById(R.id.tv_start_off_time);
        TextView tv_end_off_time = (TextView) findViewById(R.id.tv_end_off_time);
        TextView tv_begin_time = (TextView) findViewById(R.id.tv_begin_time);
        TextView tv_end_time = (TextView) findViewById(R.id.tv_end_time);
        ImageView iv_stop = (ImageView) findViewById(R.id.iv_stop);
        TextView tv_flight_no = (TextView) findViewById(R.id.tv_flight_no);
        TextView tv_time_diff = (TextView) findViewById(R.id.tv_time_diff);
        beginAirport = (TextView) findViewById(R.id.tv_begin_airport);
        endAirport = (TextView) findViewById(R.id.tv_end_airport);
        TextView tv_aircraft = (TextView) findViewById(R.id.tv_aircraft);
        TextView tv_share_airline = (TextView) findViewById(R.id.tv_share_airline);
        TextView tv_share_code = (TextView) findViewById(R.id.tv_share_code);
        tv_share_code.setOnClickListener(this);
        onTimeRadio = (TextView) findViewById(R.id.tv_on_time);
        singleTopLayout = (LinearLayout) findViewById(R.id.layout_single_top);
        RelativeLayout rl_share_airline = (RelativeLayout) findViewById(R.id.rl_share_airline);

        // All header filling happens inside this check, so without an intent the cabin adapter is
        // never created.
        Intent intent = getIntent();
        if (intent != null) {
            extras = intent.getExtras();
            // The outbound model is read first; for the return leg of a round trip it is replaced
            // a few lines below by "backSearchInfo".
            searchModel = (MileageSearchModel) extras.getSerializable("goSearchInfo");
            isSingleTrip = extras.getBoolean("is_single", true);
            // One-way trips keep the default title unless a "way" extra is present; round trips
            // prefix the title with a depart or return label, e.g. "<return label>:<multi_way>".
            if (isSingleTrip) {
                if (extras.containsKey("way")) {
                    actionBarTitle.setText(extras.getString("way"));
                }

            } else {
                if (extras.getBoolean("isBookFlightBack")) {
                    actionBarTitle.setText(resources.getString(R.string.tip_return) + ":" + extras.getString("multi_way"));
                    searchModel = (MileageSearchModel) extras.getSerializable("backSearchInfo");
                } else {
                    actionBarTitle.setText(resources.getString(R.string.tip_depart) + ":" + extras.getString("way"));
                }
            }
            singleTopLayout.setVisibility(View.VISIBLE);
            // A flight whose carrier is "CA" hides the shared-airline row; any other carrier,
            // including a null one turned into a string by `safeString`, shows it.
            if ("CA".equals(StringUtil.safeString(searchModel.carrier))) {
                rl_share_airline.setVisibility(View.GONE);
            } else {
                rl_share_airline.setVisibility(View.VISIBLE);
            }
            tv_flight_no.setText(StringUtil.safeString(searchModel.carrier) + searchModel.flightNo);
            String onTimeRadioString = searchModel.radio;
            // Empty or "--" values are shown as they are; anything else is parsed as a fraction
            // and formatted as a percentage, e.g. "0.856" becomes "85.6%" and "0.05" becomes
            // "5.0%".
            if (TextUtils.isEmpty(onTimeRadioString) || "--".equals(onTimeRadioString)) {
                onTimeRadio.setText(resources.getString(R.string.on_time_radio) + " " + onTimeRadioString);
            } else {
                onTimeRadio.setText(resources.getString(R.string.on_time_radio) + " "
                        + new DecimalFormat("##.0%").format(Double.valueOf(onTimeRadioString)));
            }

            tv_end_off_time.setText(
                    (DateUtils.formatDate(searchModel.arriDate) + " " + DateUtils.getWeekDay(searchModel.arriDate, resources)));

            String startOffDate = searchModel.depDate;
            // Stored in the shared bundle so the screen opened by `bookCabin` receives the
            // departure date as well.
            extras.putString("start_off_date", startOffDate);
            tv_start_off_time.setText(
                    startOffDate + " " + DateUtils.getWeekDay(startOffDate, resources));

            tv_begin_time.setText(searchModel.depTime);
            tv_end_time.setText(searchModel.arriTime);
            //出发机场三字码
            originCode = searchModel.orgAirport;
            //到达机场三字码
            destCode = searchModel.dstAirport;
            //始发航站楼
            String orgTerminal;
            orgTerminal = searchModel.orgTerminal;
            //到达航站楼
            String dstTerminal;
            dstTerminal = searchModel.dstTerminal;
            TextView tv_flight_distance_time = (TextView) findViewById(R.id.tv_flight_distance_time);
            // The flight time's colons are turned into dashes before formatting, e.g. "2:30" is
            // passed on as "2-30"; a null value becomes a string first through `safeString`.
            tv_flight_distance_time.setText(TimeFormatUtils.formatHourMinute(StringUtil.safeString(searchModel.flightTime).replace(":", "-")));
            // Airport names are looked up by code in the current language, then the terminal is
            // appended after a space.
            beginAirport.setText(AirportManager.getInstance(context).getAirportName(originCode, LanguageUtil.getLanguageCode()) + " " + orgTerminal);
            endAirport.setText(AirportManager.getInstance(context).getAirportName(destCode, LanguageUtil.getLanguageCode()) + " " + dstTerminal);
            //无经停
            if (TextUtils.isEmpty(searchModel.stopNumber) || "0".equals(searchModel.stopNumber)) {
                iv_stop.setImageResource(R.drawable.bg_mileage_detail_line);

            } else {//有经停
                if ("zh".equals(LanguageUtil.getLanguage())) {
                    iv_stop.setImageResource(R.drawable.stopover_zh);
                } else {
                    iv_stop.setImageResource(R.drawable.stopover_us);
                }
            }

            String crafType = searchModel.airCraft;
            tv_aircraft.setText(String.format(resources.getString(R.string.aircraft), crafType));
            tv_aircraft.setOnClickListener(this);

            // An empty remaining time becomes "0", so `parseLong` gets a number and the label
            // shows a zero remainder.
            String diffTime = searchModel.remainTime;
            if (TextUtils.isEmpty(diffTime)) {
                diffTime = "0";
            }
            long remainTime = Long.parseLong(diffTime);
            tv_time_diff.setText(String.format(getString(R.string.tip_diff_date), DateUtils.formatRemainTime(remainTime, resources)));
            // Read back from the visibility set above, so the airline name is only looked up when
            // the carrier is not "CA".
            if (rl_share_airline.getVisibility() == View.VISIBLE) {
                String shareCode = searchModel.carrier;
                String shareName = AirportManager.getInstance(context).getAirlineName(shareCode);
                tv_share_airline.setText(String.format(getResources().getString(R.string.share_airline), shareName));
            }

            // The field now refers to the model's own list, so the adapter shows exactly the
            // cabins carried in the intent.
            cabins = searchModel.cabins;
            cabinAdapter = new CabinAdapter();
            lv_special_offer_tickets.setAdapter(cabinAdapter);
        }
    }

    /**
     * Builds a fixed query (carrier "CA", economy service class, this flight's origin and
     * destination), shows the loading view and sends the request on a new thread. The outcome
     * arrives in `wlResponseListener`.
     */
    private void queryMileage() {
        final HashMap<String, String> params = new HashMap<>();
        params.put("AirlineCode", "CA");
        params.put("Origination", originCode);
        params.put("Destination", destCode);
        params.put("ServiceClass", "Y");// 仓位类型
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACAccount", "qryBetweenFenmeTro",
                        wlResponseListener, LanguageUtil.getLanguageCode(), params);
            }
        }).start();
    }

    /**
     * Each outcome is posted to `handler`, so `hideLoading`, dialogs and `startActivity` run on
     * the thread that created the handler rather than on the thread that delivers the response.
     */
    private WLResponseListener wlResponseListener = new WLResponseListener() {
        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    hideLoading();
                    DialogUtils.showMessage(context, getString(R.string.tip_error_network));
                }
            });
        }

        @Override
        public void onSuccess(WLResponse wlResponse) {
            final JSONObject jo = wlResponse.getResponseJSON();
            try {
                String status = jo.getString("statusCode");
                // A result screen opens only if three checks pass: the outer statusCode is "200",
                // the inner `resp` code equals `AppConstants.SUCCESS_CODE`, and `resp` has a
                // non-empty "list". Every other combination shows the same no-data message.
                if ("200".equals(status)) {
                    final JSONObject resp = wlResponse.getResponseJSON().getJSONObject("resp");
                    String code = resp.getString("code");
                    if (AppConstants.SUCCESS_CODE.equals(code) && !TextUtils.isEmpty(resp.optString("list"))) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();
                                // The result screen gets the origin and destination city names
                                // plus the raw "list" string as "result".
                                startActivity(new Intent(MileageAirLineActivity.this, FenmeTroResultActivity.class)
                                        .putExtra("end", AirportManager.getInstance(MileageAirLineActivity.this).getCityName(destCode))
                                        .putExtra("start", AirportManager.getInstance(MileageAirLineActivity.this).getCityName(originCode))
                                        .putExtra("result", resp.optString("list")));
                            }
                        });
                    } else {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();
                                DialogUtils.showMessage(context, getString(R.string.no_mileage_data));
                            }
                        });
                    }
                } else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            DialogUtils.showMessage(context, getString(R.string.no_mileage_data));
                        }
                    });
                }
            } catch (JSONException ignored) {
            }
        }
    };
    /**
     * Created while the activity is being constructed, so it is bound to the main thread's looper,
     * the thread the posted UI work needs.
     */
    private Handler handler = new Handler();

    @Override
    public void onClick(View v) {
        // Each path through this switch pairs this enter call with an exit call, including the
        // early return below.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.tv_share_code:
                DialogUtils.showMessage(context,
                        getResources().getString(R.string.share_airline_info));
                break;
            case R.id.tv_aircraft:
                EventTracker.trackEvent(context, "04040305");
                // Without a model there is no image to show, so the click only records the event.
                if (searchModel == null) {
                    break;
                }
                // Both the image base URL and the image name are needed; if either is empty, a
                // message is shown and the method returns after closing the click event itself.
                if (TextUtils.isEmpty(searchModel.imageUrl) || TextUtils.isEmpty(searchModel.imageName)) {
                    DialogUtils.showMessage(context, resources.getString(R.string.tip_no_flight_model));
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // The web page address is simply the base URL and the image name joined, with no
                // separator added.
                String url = searchModel.imageUrl + searchModel.imageName;
                WebViewActivity.launch(context, url, getString(R.string.craft_type), "");
                break;
            case R.id.layout_actionbar_left:
                finish();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Backed by the outer `cabins` field, so it must be created after `initListener` has assigned
     * the model's list.
     */
    class CabinAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return cabins.size();
        }

        @Override
        public Object getItem(int position) {
            return cabins.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions, since cabin entries carry no separate id used here.
            return position;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            CabinViewHolder holder;
            // New rows inflate the item layout and cache their child views in a holder stored as
            // the tag; recycled rows take the holder back from the tag, avoiding repeated lookups.
            if (convertView == null) {
                holder = new CabinViewHolder();
                convertView = LayoutInflater.from(context)
                        .inflate(R.layout.item_mileage_airline,null);
                holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
                holder.mileageView = (TextView) convertView.findViewById(R.id.tv_accumulate_mileage);
                holder.bookView = (TextView) convertView.findViewById(R.id.tv_book);
                holder.priceView = (TextView) convertView.findViewById(R.id.tv_ticket_price);
                // Set only when a row is first created; recycled rows keep the bold price text.
                holder.priceView.getPaint().setFakeBoldText(true);
                holder.seatsView = (TextView) convertView.findViewById(R.id.tv_surplus_tickets);
                holder.priceUpView = (TextView) convertView.findViewById(R.id.tv_price_up);
                holder.conditionView = (TextView) convertView.findViewById(R.id.tv_condition_desc);
                holder.priceUpEnView = (TextView) convertView.findViewById(R.id.tv_price_up_en);
                convertView.setTag(holder);
            } else {
                holder = (CabinViewHolder) convertView.getTag();
            }
            // Click listeners are set again on every bind below because recycled rows would
            // otherwise book the cabin and position they showed before.
            if (cabins != null && cabins.size() > 0) {
                final CabinsEntity cabin = cabins.get(position);
                // A missing combined price is formatted as "0", and the mileage unit string is
                // appended to the result.
                String tPrice = AddressFormatter.format(cabin.combinedPrice == null ? "0" : cabin.combinedPrice);
                String priceText = tPrice + getString(R.string.result_mileage);
                holder.priceView.setText(priceText);
                //剩余机票是否可用
                if ("1".equals(cabin.ifVaild)) {
                    if ("A".equals(cabin.seatNum)) {
                        holder.seatsView.setText(resources.getString(R.string.tip_surplus_ticket));
                    } else {
                        holder.seatsView.setText(String.format(resources.getString(R.string.string_ticket_more), cabin.seatNum));
                    }

                    holder.seatsView.setTextColor(ContextCompat.getColor(context, R.color.red));
                    holder.seatsView.setBackgroundResource(R.drawable.shape_book_white_red);
                    holder.bookView.setBackgroundResource(R.drawable.shape_book_red);
                } else {
                    holder.seatsView.setTextColor(ContextCompat.getColor(context, R.color.color_gray_light_content_text));
                    holder.seatsView.setBackgroundResource(R.drawable.shape_book_white_gray);
                    holder.seatsView.setText(R.string.mileage_not_enouth);
                    holder.bookView.setBackgroundResource(R.drawable.shape_book_gray);
                }
                // Price-up notes appear only on the outbound leg of a round trip. English uses the
                // separate English view; every other language uses the default one.
                if (isSingleTrip || extras.getBoolean("isBookFlightBack")) {
                    holder.priceUpView.setVisibility(View.GONE);
                    holder.priceUpEnView.setVisibility(View.GONE);
                } else {
                    if ("en".equals(LanguageUtil.getLanguage())) {
                        holder.priceUpEnView.setVisibility(View.VISIBLE);
                        holder.priceUpView.setVisibility(View.GONE);
                    } else {
                        holder.priceUpEnView.setVisibility(View.GONE);
                        holder.priceUpView.setVisibility(View.VISIBLE);
                    }
                }
                // Of the baggage entries, the last one with passenger type "ADT" wins. With no
                // such entry the weight stays empty, and the mileage view is neither given the
                // weight text nor the icon.
                String weight = "";
                for (CabinsEntity.BaggagesEntity baggage : cabin.baggages) {
                    if ("ADT".equals(baggage.passengerType)) {
                        weight = baggage.baggage;
                    }
                }
                if (!TextUtils.isEmpty(weight)) {
                    holder.mileageView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_limit_weight_small, 0, 0, 0);
                    holder.mileageView.setText(String.format(
                            resources.getString(R.string.limit_weight), weight));
                }

                // Rows in the "jn" language get a smaller text size, converted from dip.
                if ("jn".equals(LanguageUtil.getLanguage())) {
                    holder.mileageView.setTextSize(TravelUtils.dip2sp(context, 4.0F));
                }

                holder.titleView.setText(cabin.classCodeFull);
                holder.conditionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        EventTracker.trackEvent(context, "04040307");
                        Intent intent = new Intent(context, MileageInfomationActivity.class);
                        // Rule text is chosen by language: "zh" gives the Chinese text, "en" the
                        // English, and any other language the Japanese.
                        intent.putExtra("result", "zh".equals(LanguageUtil.getLanguage()) ?
                                cabin.ticketRuleDesc_ZH : "en".equals(LanguageUtil.getLanguage()) ?
                                cabin.ticketRuleDesc_EN : cabin.ticketRuleDesc_JA);
                        startActivity(intent);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                // Copied into a final local so the click listeners below can capture this row's
                // baggage weight.
                final String finalWeight = weight;
                // The seats label and the book button do the same thing, and both ignore taps on
                // cabins whose `ifVaild` is not "1".
                holder.seatsView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        if ("1".equals(cabin.ifVaild)) {
                            bookCabin(finalWeight, position,cabin.seatNum);
                        }
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                holder.bookView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        if ("1".equals(cabin.ifVaild)) {
                            bookCabin(finalWeight, position, cabin.seatNum);
                        }
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }

            return convertView;
        }

        /**
         * Works out the passenger cap, records a tracking event, stores the chosen cabin index and
         * baggage value in `searchModel`, and forwards the shared extras. Each call mutates the
         * same `searchModel` and `extras`, so later calls overwrite earlier selections.
         */
        private void bookCabin(String baggageMileage, int index, String seatNum) {
            //购票张数将仓位余额中A换成最大乘机人数4
            int maxPassengers = 4;
            // A numeric seat count becomes the cap, e.g. "3" gives 3. "A" or an empty value fails
            // or skips parsing and keeps the default of 4.
            if (!TextUtils.isEmpty(seatNum)) {
                try {
                    maxPassengers = Integer.parseInt(seatNum);
                } catch (Exception ignore) {
                }
            }

            HashMap<String, String> map = new HashMap<>();
            // The tracking map holds the departure date plus the days from today to departure, the
            // cabin name and code, and whether the "flag" extra marks the flight as international.
            map.put("提前预定时间", (searchModel.depDate + " " + DateUtils.daysBetween(DateUtils.getCurrentDate("yyyy-MM-dd"), searchModel.depDate)));
            map.put("仓位", searchModel.cabins.get(index).classCodeFull + "   " + searchModel.cabins.get(index).classCode);
            map.put("航班类型", ("1".equals(extras.getString("flag")) ? "国际" : "国内"));
            EventTracker.trackEventWithParams(context, "04040306", searchModel.orgAirport + "-" + searchModel.dstAirport, map);
            Intent intent1;
            // One-way trips go straight to the ticket screen with the model stored as
            // "goSearchInfo", along with the adult and child counts taken from the original
            // intent.
            if (isSingleTrip) {
                intent1 = new Intent(context, MileageBTicketActivity.class);
                searchModel.selectIndex = index;
                searchModel.baggageMileage = baggageMileage;
                intent1.putExtra("adt", getIntent().getStringExtra("adt"));
                intent1.putExtra("cnn", getIntent().getStringExtra("cnn"));
                extras.putSerializable("goSearchInfo", searchModel);
                extras.putInt("maxTralvePassengerNumber", maxPassengers);
                intent1.putExtras(extras);

                startActivity(intent1);
            } else {
                // On the return leg the cap is the smaller of this cabin's seats and the cap saved
                // for the outbound leg. For example, an outbound cap of 3 and a return seatNum of
                // "A" (4) give 3. If the key is missing the limit is 0, and so is the result.
                if (true == extras.getBoolean("isBookFlightBack", false)) {
                    int limitNumber = extras.getInt("maxTralvePassengerNumber", 0);
                    maxPassengers = maxPassengers > limitNumber ? limitNumber : maxPassengers;
                    intent1 = new Intent(context, MileageBTicketActivity.class);
                    intent1.putExtra("adt", getIntent().getStringExtra("adt"));
                    intent1.putExtra("cnn", getIntent().getStringExtra("cnn"));
                    searchModel.selectIndex = index;
                    searchModel.baggageMileage = baggageMileage;
                    // The return selection is stored as "backSearchInfo", while the outbound
                    // "goSearchInfo" already in the bundle is carried along unchanged.
                    extras.putSerializable("backSearchInfo", searchModel);
                    extras.putInt("maxTralvePassengerNumber", maxPassengers);
                    intent1.putExtras(extras);
                    startActivity(intent1);

                } else {
                    // Choosing the outbound leg of a round trip opens the search screen instead.
                    // The bundle carries the chosen outbound model, the passenger counts, the cap
                    // for the return leg, and `isBookFlightBack` set to false.
                    intent1 = new Intent(context, MileageSearchActivity.class);
                    searchModel.selectIndex = index;
                    searchModel.baggageMileage = baggageMileage;
                    extras.putSerializable("goSearchInfo", searchModel);
                    extras.putString("adt", getIntent().getStringExtra("adt"));
                    extras.putString("cnn", getIntent().getStringExtra("cnn"));
                    extras.putBoolean("isBookFlightBack", false);
                    extras.putInt("maxTralvePassengerNumber", maxPassengers);
                    intent1.putExtras(extras);
                    startActivity(intent1);
                }
            }
        }

        /**
         * Holds the row's child views so recycled rows skip the `findViewById` lookups.
         */
        class CabinViewHolder {
            TextView titleView, mileageView, bookView, priceView, seatsView, priceUpView,
                    conditionView, priceUpEnView;
        }
    }


    /**
     * Each lifecycle override below surrounds the superclass call with instrumentation begin and
     * end calls, and otherwise leaves the base behaviour as it is.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    public NBSTraceUnit _nbs_trace;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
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
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(
                this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(
                this.getClass().getName());
        super.onStop();
    }
}
