/*
 * Shows a confirmation screen for moving one passenger's booked segment to a newly chosen flight,
 * with the original and new flight side by side, and lets the user pay the change fee by mileage
 * or by cash. The static start method packs two serializable maps, the passenger booking and the
 * chosen flight, into the Intent; initListener reads them back, fills both columns and asks
 * ChangeDateApi for the fee. Replies reach messageHandler: fee data is stored in feeInfo and drawn
 * by showFeeInfo, which also reveals the fee area and bottom bar. The pay button calls
 * submitChangeRequest, which reads feeInfo, and its reply goes to handleChangeResult, which opens
 * either the payment page or the success page.
 */
package com.neu.airchina.changedate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.changedate.api.ChangeDateApi;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.KeyboardUtils;
import com.neu.airchina.common.PasswordDialog;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.pay.PaymentActivity;
import com.neu.airchina.travel.LanguageUtil;
import com.zalnolia.talrarix.R;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 使用里程改期确认页面
 */
public class ChangeDateMileageConfirmActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Message codes passed to ChangeDateApi together with messageHandler, so each request's reply
     * is routed to the matching case below.
     */
    private static final int MSG_RESULT = 1;
    private static final int MSG_ERROR = 2;
    private static final int MSG_FEE_INFO = 3;
    /**
     * Starts empty so get() returns null before the fee reply arrives; the MSG_FEE_INFO case
     * replaces the whole map rather than merging into it.
     */
    private Map<String, Object> feeInfo = new HashMap<>();

    /**
     * Single dispatch point for both the fee query and the change submission, which share
     * MSG_ERROR.
     */
    private Handler messageHandler = new Handler() {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Once the activity is finishing, nothing is drawn or started; note that this early
            // return also skips the hideLoading and dismissDialog calls at the end.
            if (isFinishing()) {
                return;
            }
            switch (msg.what) {
                case MSG_RESULT:
                    Map<String, Object> data = (Map<String, Object>) msg.obj;
                    handleChangeResult(data);
                    break;
                case MSG_ERROR:
                    String errMsg = (String) msg.obj;
                    // An empty or missing server message falls back to the generic server-busy
                    // text.
                    String msg2 = (StringUtils.isEmpty(errMsg) ? getString(R.string.tip_error_server_busy) : errMsg);
                    DialogUtils.showMessage(context, msg2, new DialogUtils.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            // Confirming any error closes the page, so a failed fee query and a
                            // failed submission both leave the screen.
                            finish();
                        }
                    });
                    break;
                case MSG_FEE_INFO:
                    // Stored before showFeeInfo runs because showFeeInfo and submitChangeRequest
                    // both read this field rather than a parameter.
                    feeInfo = (Map<String, Object>) msg.obj;
                    showFeeInfo();
                    break;
            }
            // Runs for every message code, including unknown ones, so the loading state is always
            // cleared once a reply is handled.
            hideLoading();
            DialogUtils.dismissDialog();
        }
    };

    @Override
    protected void initView() {
        // Only the action bar's custom view is touched here; the page layout itself is inflated
        // later in initListener.
        View view = actionBar.getCustomView();

        LinearLayout layoutMenuLeft = (LinearLayout) view.findViewById(R.id.layout_actionbar_left);
        TextView tvMenuTitle = (TextView) view.findViewById(R.id.tv_actionbar_title);

        tvMenuTitle.setText(R.string.title_changedate_confirm);

        layoutMenuLeft.setVisibility(View.VISIBLE);

        // The back area is routed to onClick, which simply finishes the page.
        layoutMenuLeft.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initListener() {
        // The content layout must be set before any findViewById call below, otherwise those
        // lookups return null.
        setContentView(R.layout.activity_changedate_mileage_confirm);

        ((RadioGroup) findViewById(R.id.rg_pay_type)).setOnCheckedChangeListener(this);
        findViewById(R.id.tv_pay_now).setOnClickListener(this);

        // Both extras are required: a missing cdFlightInfo, or a passenger map without a non-empty
        // segment list, throws before anything is shown; only the first segment is displayed.
        Intent intent = getIntent();
        // 压值航班乘机人
        Map<String, Object> passengerInfo = (Map<String, Object>) intent.getSerializableExtra("passengerInfo");
        // 压值选取的改期航班
        Map<String, Object> cdFlightInfo = (Map<String, Object>) intent.getSerializableExtra("cdFlightInfo");
        // 改期航班舱等
        Map<String, Object> cabin = (Map<String, Object>) cdFlightInfo.get("cabin");
        // 乘机人航班
        Map<String, Object> segment = ((List<Map<String, Object>>) passengerInfo.get("segment")).get(0);
        // 乘机人航班起飞
        Map<String, Object> depInfo = (Map<String, Object>) segment.get("depInfo");
        // 乘机人航班降落
        Map<String, Object> arriInfo = (Map<String, Object>) segment.get("arriInfo");

        // 乘机人信息
        TextView tvPassengerInfo = (TextView) findViewById(R.id.tv_passenger_info);

        // 航班号
        final TextView tvFlightNumberOld = (TextView) findViewById(R.id.tv_flight_number_old);
        // Each pair of views shows the old value from the passenger segment and the new value from
        // the chosen flight.
        final TextView tvFlightNumber = (TextView) findViewById(R.id.tv_flight_number);

        // 起飞时间
        final TextView tvFlightDepTimeOld = (TextView) findViewById(R.id.tv_flight_deptime_old);
        final TextView tvFlightDepTime = (TextView) findViewById(R.id.tv_flight_deptime);

        // 起飞地
        final TextView mltvBeginAirportOld = (TextView) findViewById(R.id.mltv_begin_airport_old);
        final TextView mltvBeginAirport = (TextView) findViewById(R.id.mltv_begin_airport);

        // 起飞日期
        final TextView tvFlightDateOld = (TextView) findViewById(R.id.tv_flight_date_old);
        final TextView tvFlightDate = (TextView) findViewById(R.id.tv_flight_date);

        // 降落时间
        final TextView tvFlightArrTimeOld = (TextView) findViewById(R.id.tv_flight_arrtime_old);
        final TextView tvFlightArrTime = (TextView) findViewById(R.id.tv_flight_arrtime);

        // 降落地
        final TextView mltvEndAirportOld = (TextView) findViewById(R.id.mltv_end_airport_old);
        final TextView mltvEndAirport = (TextView) findViewById(R.id.mltv_end_airport);

        // 托运行李/舱等
        final TextView tvPackageCabinOld = (TextView) findViewById(R.id.tv_flight_package_cabin_old);
        final TextView tvPackageCabin = (TextView) findViewById(R.id.tv_flight_package_cabin);

        // 飞行时间
        final TextView tvEndPointSpaceOld = (TextView) findViewById(R.id.tv_end_time_space_old);
        final TextView tvEndPointSpace = (TextView) findViewById(R.id.tv_end_time_space);

        // 限制条件
        TextView tvCdIntro = (TextView) findViewById(R.id.tv_cd_intro);

        // 改期航班
        String deptDate = StringUtil.valueOf(cdFlightInfo.get("deptDate"));
        // The chosen flight uses deptDate/arriDate keys while the old segment keeps dates under
        // depInfo/arriInfo as date, so the two sides read different key names.
        String arriDate = StringUtil.valueOf(cdFlightInfo.get("arriDate"));

        // 乘机人航班
        String depInfoDate = StringUtil.valueOf(depInfo.get("date"));
        String arriInfoDate = StringUtil.valueOf(arriInfo.get("date"));

        // Flight number is carrier code plus number, for example "CA" and "1234" give "CA1234".
        tvFlightNumberOld.setText(StringUtil.valueOf(segment.get("carrier")) + StringUtil.valueOf(segment.get("flightNo")));
        tvFlightNumber.setText(StringUtil.valueOf(cdFlightInfo.get("carrier")) + StringUtil.valueOf(cdFlightInfo.get("flightNo")));

        tvFlightDepTimeOld.setText(StringUtil.valueOf(depInfo.get("time")));
        tvFlightDepTime.setText(StringUtil.valueOf(cdFlightInfo.get("deptTime")));

        // Airport codes are turned into display names through AirportManager for both columns.
        mltvBeginAirportOld.setText(AirportManager.getInstance(context).getAirportName(StringUtil.valueOf(depInfo.get("airport"))));
        mltvBeginAirport.setText(AirportManager.getInstance(context).getAirportName(StringUtil.valueOf(cdFlightInfo.get("deptAirport"))));

        tvFlightDateOld.setText(LanguageUtil.formatDate(context, depInfoDate));
        tvFlightDate.setText(LanguageUtil.formatDate(context, deptDate));

        tvFlightArrTimeOld.setText(StringUtil.valueOf(arriInfo.get("time")));
        tvFlightArrTime.setText(StringUtil.valueOf(cdFlightInfo.get("arriTime")));

        mltvEndAirportOld.setText(AirportManager.getInstance(context).getAirportName(StringUtil.valueOf(arriInfo.get("airport"))));
        mltvEndAirport.setText(AirportManager.getInstance(context).getAirportName(StringUtil.valueOf(cdFlightInfo.get("arriAirport"))));

        // Any passenger type other than exactly "ADT" is labelled with the child string.
        String pType = "ADT".equals(StringUtil.valueOf(passengerInfo.get("pType"))) ? getString(R.string.adt) : getString(R.string.cnn);
        String cType = AirportManager.getInstance(context).getCertTypeName(StringUtil.valueOf(passengerInfo.get("cType")));
        // Passenger block is four lines: name, passenger type, certificate type name and
        // certificate number.
        tvPassengerInfo.setText(StringUtil.valueOf(passengerInfo.get("name")) + "\n" + pType + "\n" + cType + "\n" + StringUtil.valueOf(passengerInfo.get("certNo")));

        // Stays empty when the chosen flight carries no cabin map, leaving the new cabin line
        // blank and the restriction text unset.
        String cabinCode = "";
        if (cabin != null) {
            String intro2 = StringUtil.valueOf(cabin.get("ticketRuleDesc"));
            // The restriction text is parsed as HTML, so markup in ticketRuleDesc is rendered
            // rather than shown literally.
            tvCdIntro.setText(Html.fromHtml(getString(R.string.string_cd_intro) + intro2));
            cabinCode = StringUtil.valueOf(cabin.get("classCode")) + getString(R.string.string_cabin);
        }

        // Old side shows baggage on the first line and the cabin class on the second; the new
        // side's baggage is added later by showFeeInfo.
        tvPackageCabinOld.setText(StringUtil.valueOf(segment.get("baggage")) + "\n" + StringUtil.valueOf(segment.get("classCode")) + getString(R.string.string_cabin));
        tvPackageCabin.setText(cabinCode);

        // Day offset between departure and arrival dates is derived by DateUtils for each side.
        tvEndPointSpaceOld.setText(DateUtils.getDayOffsetText(depInfoDate, arriInfoDate));
        tvEndPointSpace.setText(DateUtils.getDayOffsetText(deptDate, arriDate));

        // 获取改期费
        Map<String, Object> locMap = new ConcurrentHashMap<>();
        // ConcurrentHashMap rejects null values, so each put relies on StringUtil.valueOf
        // returning a non-null string.
        locMap.put("changeTicketToken", StringUtil.valueOf(passengerInfo.get("changeTicketToken")));
        locMap.put("jfptOrderNo", StringUtil.valueOf(passengerInfo.get("jfptOrderNo")));
        locMap.put("pType", StringUtil.valueOf(passengerInfo.get("pType")));
        locMap.put("registerNumber", StringUtil.valueOf(passengerInfo.get("registerNumber")));
        locMap.put("flightId", StringUtil.valueOf(cdFlightInfo.get("id")));
        // cabinId is sent only when a cabin was chosen; otherwise the key is simply absent from
        // the fee query.
        if (cabin != null) {
            locMap.put("cabinId", StringUtil.valueOf(cabin.get("id")));
        }
        // The reply arrives as MSG_FEE_INFO with the fee map, or as MSG_ERROR, which closes the
        // page after the message is confirmed.
        ChangeDateApi.queryChangeFee(this, locMap, messageHandler, MSG_FEE_INFO, MSG_ERROR);
    }

    @Override
    protected void initOther() {
        // Page name used by BaseActivity for this screen.
        pageName = "改期行程";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_actionbar_left:
                finish();
                break;
            case R.id.tv_pay_now:
                RadioGroup rgPayType = (RadioGroup) findViewById(R.id.rg_pay_type);
                // The mileage option needs the user's mileage password before submitting; any
                // other checked option, including none, submits at once.
                if (rgPayType.getCheckedRadioButtonId() == R.id.rb_mileage_pay) {
                    // 当选择的是里程支付时，弹出里程支付确认弹出框
                    PasswordDialog.show(context, new PasswordDialog.PasswordCallback() {
                        @Override
                        public void onPasswordEntered(String mileagePwd) {
                            // The soft keyboard is hidden before the request so it does not stay
                            // over the loading state.
                            KeyboardUtils.hideSoftInput(ChangeDateMileageConfirmActivity.this);
                            // 提交改期请求
                            submitChangeRequest(mileagePwd);
                        }
                    });
                } else {
                    // Cash payment sends an empty password.
                    submitChangeRequest("");
                }

                break;

        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
    }

    /**
     * 压值费用展示
     */
    @SuppressWarnings({"unchecked", "serial"})
    private void showFeeInfo() {
        // Looked up again here because initListener only held these views in local variables.
        final TextView tvPackageCabin = (TextView) findViewById(R.id.tv_flight_package_cabin);
        TextView feeInfo1 = (TextView) findViewById(R.id.tv_fee_info);
        TextView feeInfo2 = (TextView) findViewById(R.id.tv_total_amount);

        final RadioButton rbMileagePay = (RadioButton) findViewById(R.id.rb_mileage_pay);
        RadioButton rbMoneyPay = (RadioButton) findViewById(R.id.rb_money_pay);

        // 是否支持里程支付
        String ifSupportMilePay = StringUtil.valueOf(feeInfo.get("ifSupportMilePay"));
        // 里程支付受变费里程
        String totalMileageChangeFee = StringUtil.toNumberString(feeInfo.get("totalMileageChangeFee"));
        // 人民币支付受变费
        String totalCashChangeFee = StringUtil.toNumberString(feeInfo.get("totalCashChangeFee"));
        // 差价
        String totalTaxDifference = StringUtil.toNumberString(feeInfo.get("totalTaxDifference"));
        // Cash total is change fee plus fare difference, for example 200 and 150 give 350, shown
        // as "¥350"; both strings must be numeric for BigDecimal to parse them.
        BigDecimal moneyPay = new BigDecimal(totalCashChangeFee).add(new BigDecimal(totalTaxDifference));

        rbMoneyPay.setText("¥" + moneyPay);
        // The sign of the fare difference decides how the mileage option is worded below.
        BigDecimal bdTaxDifference = new BigDecimal(totalTaxDifference);

        // Exactly "0" means mileage payment is not offered: the mileage button is hidden and cash
        // is preselected, so onClick and submitChangeRequest see cash.
        if ("0".equals(ifSupportMilePay)) {
            // 不支持里程支付
            feeInfo1.setText("¥" + totalTaxDifference + "\n" +"¥" + totalCashChangeFee);
            // The total line is built from a resource template with two arguments and rendered as
            // HTML.
            feeInfo2.setText(Html.fromHtml(getString(R.string.string_redfont, getString(R.string.totle_cost), " ¥" + moneyPay)));

            rbMoneyPay.setChecked(true);

            rbMileagePay.setVisibility(View.GONE);

        } else {
            // 支持里程支付
            if (bdTaxDifference.compareTo(BigDecimal.ZERO) > 0) {
                // 补差价为正
                feeInfo1.setText("¥" + totalTaxDifference + "\n" + totalMileageChangeFee + getString(R.string.mileage) + " / " + "¥" + totalCashChangeFee);
                // Positive difference, for example 5000 miles and ¥150, shows the mileage option
                // as "5000" plus the mileage unit plus " + ¥150", and the cash alternative as the
                // combined amount.
                feeInfo2.setText(Html.fromHtml(getString(R.string.string_redfont, getString(R.string.totle_cost), totalMileageChangeFee + getString(R.string.mileage) + " + ¥" + totalTaxDifference + " / ¥" + moneyPay)));
                rbMileagePay.setText(totalMileageChangeFee + getString(R.string.mileage) + " + ¥" + totalTaxDifference);
            } else {
                // 补差价为零或负
                feeInfo1.setText("¥" + totalTaxDifference + "\n" + totalMileageChangeFee + getString(R.string.mileage) + " / " + "¥" + totalCashChangeFee);
                // Zero or negative difference is not added to the mileage option, so it shows
                // miles alone.
                feeInfo2.setText(Html.fromHtml(getString(R.string.string_redfont, getString(R.string.totle_cost), totalMileageChangeFee + getString(R.string.mileage) + " / ¥" + moneyPay)));
                rbMileagePay.setText(totalMileageChangeFee + getString(R.string.mileage));
            }
        }

        // Prepends the new flight's baggage to the cabin text set in initListener, matching the
        // two-line layout of the old side.
        tvPackageCabin.setText(StringUtil.valueOf(feeInfo.get("baggage")) + "\n" + tvPackageCabin.getText().toString());
        // Fee details and the bottom pay bar are made visible here, once the fee reply has been
        // drawn.
        findViewById(R.id.ll_view).setVisibility(View.VISIBLE);
        findViewById(R.id.rl_bottom).setVisibility(View.VISIBLE);
    }

    /**
     * 提交改期请求
     */
    @SuppressWarnings({"unchecked", "serial"})
    private void submitChangeRequest(final String mileagePwd) {
        // The request is rebuilt from the Intent extras each time rather than from state kept by
        // initListener.
        Intent intent = getIntent();
        // 乘机人信息
        final Map<String, Object> passengerInfo = (Map<String, Object>) intent.getSerializableExtra("passengerInfo");
        // 改期航班
        Map<String, Object> cdFlightInfo = (Map<String, Object>) intent.getSerializableExtra("cdFlightInfo");
        // 改期选择的舱等
        Map<String, Object> cabin = (Map<String, Object>) cdFlightInfo.get("cabin");
        // 提交改期请求
        Map<String, Object> locMap = new ConcurrentHashMap<>();
        // 里程支付或者人民币支付
        RadioGroup rgPayType = (RadioGroup) findViewById(R.id.rg_pay_type);
        // Payment method follows the currently checked radio button, matching the choice onClick
        // used to decide whether to ask for a password.
        if (rgPayType.getCheckedRadioButtonId() == R.id.rb_mileage_pay) {
            locMap.put("changeMethod", "MILEAGE");
        } else {
            locMap.put("changeMethod", "CNY");
        }

        // 是否支持里程支付
        locMap.put("ifSupportMilePay", StringUtil.toNumberString(feeInfo.get("ifSupportMilePay")));

        // Same booking identifiers as the fee query, apart from pType, which is not sent here.
        locMap.put("changeTicketToken", StringUtil.valueOf(passengerInfo.get("changeTicketToken")));
        locMap.put("jfptOrderNo", StringUtil.valueOf(passengerInfo.get("jfptOrderNo")));
        locMap.put("registerNumber", StringUtil.valueOf(passengerInfo.get("registerNumber")));
        locMap.put("flightId", StringUtil.valueOf(cdFlightInfo.get("id")));
        // As in the fee query, cabinId is omitted when no cabin was chosen.
        if (cabin != null) {
            locMap.put("cabinId", StringUtil.valueOf(cabin.get("id")));
        }

        // 里程支付传入密码，人民币支付可空
        locMap.put("password", mileagePwd);

        // The passenger list always holds exactly one entry, the passenger this page was opened
        // for.
        List<Map<String, Object>> locMapList = new ArrayList<>();
        Map<String, Object> tempMap = new HashMap<>();
        tempMap.put("id", StringUtil.valueOf(passengerInfo.get("id")));
        tempMap.put("cType", StringUtil.valueOf(passengerInfo.get("cType")));
        tempMap.put("certNo", StringUtil.valueOf(passengerInfo.get("certNo")));
        tempMap.put("crmMemberNum", StringUtil.valueOf(passengerInfo.get("crmMemberNum")));
        tempMap.put("ticketNum", StringUtil.valueOf(passengerInfo.get("crmMemberNum")));

        locMapList.add(tempMap);

        locMap.put("passengers", locMapList);

        // The reply arrives as MSG_RESULT and is passed to handleChangeResult, or as MSG_ERROR.
        ChangeDateApi.submitChange(this, locMap, messageHandler, MSG_RESULT, MSG_ERROR);
    }

    /**
     * 启动改期确认页面
     */
    public static void start(Context context, Map<String, Object> passengerInfo, Map<String, Object> cdFlightInfo) {
        // Entry point for this page; the extra keys written here are the ones initListener,
        // submitChangeRequest and handleChangeResult read back.
        Intent intent = new Intent(context, ChangeDateMileageConfirmActivity.class);
        // The casts need the maps to be Serializable implementations such as HashMap, otherwise
        // they throw ClassCastException.
        intent.putExtra("passengerInfo", (Serializable) passengerInfo);
        intent.putExtra("cdFlightInfo", (Serializable) cdFlightInfo);
        context.startActivity(intent);
    }

    /**
     * 改期申请结果
     */
    @SuppressWarnings({"unchecked", "serial"})
    private void handleChangeResult(Map<String, Object> bean) {

        // 改期乘机人信息
        Map<String, Object> passengerInfo = (Map<String, Object>) getIntent().getSerializableExtra("passengerInfo");
        // 改期航班信息
        Map<String, Object> cdFlightInfo = (Map<String, Object>) getIntent().getSerializableExtra("cdFlightInfo");
        // 改期选择舱等
        Map<String, Object> cabin = (Map<String, Object>) cdFlightInfo.get("cabin");

        // Decides which origin flag is passed on, so the next page knows which screen the change
        // began from.
        String comeFromActivity = StringUtil.valueOf(passengerInfo.get("comeFromActivity"));

        // A positive penalty means money is still owed and the payment page opens; zero or
        // negative, for example "0.00", counts as done and the success page opens.
        String penalty = StringUtil.toNumberString(bean.get("penalty"));
        BigDecimal peny = new BigDecimal(penalty);
        if (peny.compareTo(BigDecimal.ZERO) > 0) {
            // 账户支付

            Intent intent = new Intent(context, PaymentActivity.class);

            Bundle bundle = new Bundle();
            // Marks the payment as a date change so the payment page treats it separately from a
            // new booking.
            bundle.putBoolean("isFromChangeDate", true);

            // Any origin other than the two named screens is treated as the query flow.
            if ("TravelDetailActivity".equals(comeFromActivity)) {
                bundle.putBoolean("changeDateFromDetail", true);
            } else if ("OrderDetailsPaidActivity".equals(comeFromActivity)) {
                bundle.putBoolean("changeDateFromOrder", true);
            } else {
                bundle.putBoolean("changeDateFromQuery", true);
            }
            // The order id comes from the registerNumber in the submission reply, not from the
            // passenger extras.
            bundle.putString("orderId", StringUtil.valueOf(bean.get("registerNumber")));

            Map<String, String> locMap = new HashMap<>();
            // Cabin label is empty when no cabin was chosen, as in initListener.
            String classCode = cabin != null ? StringUtil.valueOf(cabin.get("classCode")) + getString(R.string.string_cabin) : "";
            bundle.putString("cabinName", classCode);

            // Flight summary for the payment page uses the new flight's airports, times and
            // departure date.
            locMap.put("flightDep", StringUtil.valueOf(cdFlightInfo.get("deptAirport")));
            locMap.put("flightArr", StringUtil.valueOf(cdFlightInfo.get("arriAirport")));
            locMap.put("flightDeptimePlan", StringUtil.valueOf(cdFlightInfo.get("deptTime")));
            locMap.put("flightArrtimePlan", StringUtil.valueOf(cdFlightInfo.get("arriTime")));
            locMap.put("flightDepdatePlan", StringUtil.valueOf(cdFlightInfo.get("deptDate")));

            bundle.putSerializable("goMap", (Serializable) locMap);
            // 保险费
            bundle.putInt("total_insurance", 0);
            // 税费
            bundle.putInt("total_taxes", 0);
            // 优惠券优惠
            bundle.putInt("coupon_discount", 0);
            // 现金抵用券优惠
            bundle.putInt("cash_coupon_discount", 0);
            // The same order type value is sent to both the payment page and the success page.
            bundle.putString("orderType", "26");

            // Amount is truncated to a whole number, for example a penalty of 350.75 is passed as
            // 350.
            bundle.putInt("totalflightAmount", (int) Double.parseDouble(StringUtil.toNumberString(bean.get("penalty"))));

            intent.putExtras(bundle);

            // This page stays open after starting the next one.
            startActivity(intent);

        } else {
            // 改期成功
            Intent intent = new Intent(context, ChangeDateSuccessActivity.class);

            // Same three origins as the payment path, but using isFrom flags on the Intent instead
            // of a Bundle.
            if ("TravelDetailActivity".equals(comeFromActivity)) {
                intent.putExtra("isFromDetail", true);
            } else if ("OrderDetailsPaidActivity".equals(comeFromActivity)) {
                intent.putExtra("isFromOrder", true);
            } else {
                intent.putExtra("isFromQuery", true);
            }
            intent.putExtra("orderType", "26");
            // The success page receives the registerNumber from the reply as its order id.
            intent.putExtra("orderId", StringUtil.valueOf(bean.get("registerNumber"))); // 改期订单编号

            startActivity(intent);
        }
    }
}
