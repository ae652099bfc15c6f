package com.zalnolia.talrarix.ticketbook.activity;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import app.util.AnimationHelper;
import app.util.SpannedTextFactory;
import app.ticket2.TicketBookHelper;
import app.ticket3.PriceComparator;
import app.ticket.presenter.TicketBookPresenter;
import app.input.TicketOrderView;
import com.talrarix.base.model.ticket_book.TicketStopModel;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.dialogfragment.extra_package.DialogPkgFragment;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.DialogSpecialServiceFragment;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.DialogTicketDetailFragment;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.common.utils.ResourceUtils2;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.ticket_book.TicketBookTripSegModel;
import com.zalnolia.talrarix.model.ticket_book.PelraVelModel;
import com.zalnolia.talrarix.model.ticket_book.TicketFlightInfoModel;
import com.zalnolia.talrarix.model.ticket_book.TicketFlightSegModel;
import com.zalnolia.talrarix.model.ticket_book.TicketMemberCutModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPriceRespModel;
import com.zalnolia.talrarix.model.ticket_book.TicketStoreModel;
import com.zalnolia.talrarix.model.ticket_book.TicketZjDescModel;
import com.zalnolia.talrarix.ticketbook.view.AirTicketPassengeLayout;
import com.zalnolia.talrarix.ticketbook.view.TicketCouponButton;
import com.zalnolia.talrarix.ticketbook.view.TicketDoubleSeatButton;
import com.zalnolia.talrarix.ticketbook.view.TicketExitFoodButton;
import com.zalnolia.talrarix.ticketbook.view.TicketInsureOldButton;
import com.zalnolia.talrarix.ticketbook.view.TicketItineraryButton;
import com.zalnolia.talrarix.ticketbook.view.TicketSeatBookOldButton;
import com.zalnolia.talrarix.ticketbook.view.TicketSpecialFoodOldButton;
import com.zalnolia.talrarix.ticketbook.view.TicketUpgradeButton;

import listener.AirEditTextListener;
import listener.CardChangeListener;
import listener.InsureListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Booking confirmation screen. It binds the price check result, flight lines, add-on services and
 * the pay total, and checks passenger counts against per-group price tiers.
 */
@NBSInstrumented
public class TicketBookConfirmActivity extends MvpBaseActivity<TicketBookPresenter>
        implements TicketOrderView, AirEditTextListener, DialogTicketDetailFragment.OnConfirmListener,
        InsureListener, TextLinkUtils.OnLinkClickListener {

    private TicketPriceRespModel priceResp;

    private DialogSpecialServiceFragment specialServiceDialog;

    @BindView(2131363672)
    View layout_bottom;
    @BindView(2131363684)
    TicketCouponButton layout_coupon_info;
    @BindView(2131363690)
    TicketExitFoodButton layout_exit_food;
    @BindView(2131363707)
    LinearLayout layout_load_animation;
    @BindView(2131363724)
    TicketSeatBookOldButton layout_seat_book;
    @BindView(2131363735)
    TicketDoubleSeatButton layout_ticket_doubleseat;
    @BindView(2131363736)
    TicketInsureOldButton layout_ticket_insure;
    @BindView(2131363737)
    TicketItineraryButton layout_ticket_itinerary;
    @BindView(2131363738)
    public AirTicketPassengeLayout layout_ticket_passenger;
    @BindView(2131363739)
    TicketSpecialFoodOldButton layout_ticket_specialfood;
    @BindView(2131363740)
    TicketUpgradeButton layout_ticket_upgrade;
    @BindView(2131363862)
    LinearLayout ll_content;
    @BindView(2131366867)
    TextView tv_pay_info;
    @BindView(2131367308)
    TextView tv_see_detail;

    /**
     * Read by bindPriceData to tell a single-segment one-way trip apart.
     */
    private final List<TicketFlightSegModel> flightSegments = new ArrayList<>();

    /**
     * Holds the pwdMwdType and the sorted tier lists used by this screen.
     */
    protected final TicketStoreModel ticketStore = new TicketStoreModel();

    private final CardChangeListener dataHelper;


    private void applyPriceCheck(JSONObject jsonObject) {
        TicketPriceRespModel respModel = getPriceResp();
        // "CheckPrice" must be present, because checkPrice is used without a null check.
        JSONObject checkPrice = jsonObject.optJSONObject("CheckPrice");

        JSONObject tripListJson = checkPrice.optJSONObject("TripList");
        List<Map<String, Object>> fareList = JsonUtils.parseMapList(checkPrice.optString("flightFareList"));

        respModel.setTotalPriceAmount(checkPrice.optString("TotalPriceAmount"));
        respModel.totalPriceAmount_zjprice = checkPrice.optString("TotalPriceAmount_zjprice");
        respModel.tripId = getPriceResp().tripId;

        // 接口最新返回的人群列表
        if (tripListJson != null) {
            TicketPriceRespModel.TripListBean tripListBean = new TicketPriceRespModel.TripListBean();
            if (tripListJson.has("ADT")) {
                tripListBean.ADT = buildPersonModel(JsonUtils.parseMap(tripListJson.optString("ADT")));
            }
            if (tripListJson.has("CNN")) {
                tripListBean.CNN = buildPersonModel(JsonUtils.parseMap(tripListJson.optString("CNN")));
            }
            if (tripListJson.has("INF")) {
                tripListBean.INF = buildPersonModel(JsonUtils.parseMap(tripListJson.optString("INF")));
            }
            tripListBean.setDepartureDate(tripListJson.optString("departureDate"));

            respModel.tripList = tripListBean;
        }

        // 接口最新返回的flightFareList
        List<TicketPriceRespModel.FlightFareListBean> flightFareList = new ArrayList<>();
        // An empty or missing fare list keeps the previous flightFareList instead of clearing it.
        if (ListUtils.isNotEmpty(fareList)) {
            for (Map<String, Object> item : fareList) {
                TicketPriceRespModel.FlightFareListBean fareListBean =
                        new TicketPriceRespModel.FlightFareListBean();
                String departureAirport = StringUtils2.toSafeString(item.get("DepartureAirport"));
                String arrivalAirport = StringUtils2.toSafeString(item.get("ArrivalAirport"));
                String guestCode = StringUtils2.toSafeString(item.get("GuestCode"));

                fareListBean.departureAirport = departureAirport;
                fareListBean.arrivalAirport = arrivalAirport;
                fareListBean.guestCode = guestCode;

                fareListBean.fareBasisCode = StringUtils2.toSafeString(item.get("FareBasisCode"));
                fareListBean.baseFareAmount = StringUtils2.toSafeString(item.get("BaseFareAmount"));
                fareListBean.filingAirline = StringUtils2.toSafeString(item.get("FilingAirline"));
                fareListBean.baseFareCurrency = StringUtils2.toSafeString(item.get("BaseFareCurrency"));
                fareListBean.flightSegmentRef = StringUtils2.toSafeString(item.get("FlightSegmentRef"));
                fareListBean.fareFamilyRef = StringUtils2.toSafeString(item.get("FareFamilyRef"));
                flightFareList.add(fareListBean);
            }
            respModel.flightFareList = flightFareList;
        }

        // 最新的航段下舱等级数据
        applyTripSegments(checkPrice.optString("tripSegmentList"));
        // If a discount coupon is in use, only an alert is shown. Otherwise, confirming leads on
        // to the special confirm dialog.
        if (hasDiscountCoupon() || isCouponChecked2()) {
            DialogUtils.showAlertMessage(this, getString(2131825702));
        } else {
            DialogUtils.showConfirmMessage(this, getString(2131825434),
                    new DialogConfirmFragment.ConfirmListener() {

                        @Override
                        public void onConfirm() {
                            showSpecialConfirmDialog();
                        }

                        @Override
                        public void cancel() {

                        }
                    });
        }

        // The compensation and mileage amounts are cleared before the total is recomputed.
        layout_coupon_info.clearEleCompensate();
        layout_coupon_info.clearMileage();
        updatePayTotal();
        refreshCouponInfo(false);
    }

    private void bindFlightInfo(TextView textView, TicketFlightSegModel flightSeg, TicketBookTripSegModel tripSegModel) {
        String foodType = StringUtils2.toSafeString(flightSeg.foodType);
        String flightNo = StringUtils2.toSafeString(flightSeg.flightNo);
        String flightModel = StringUtils2.toSafeString(flightSeg.flightModel);
        final String airMacauLabel = StringUtils2.toSafeString(flightSeg.airMacauLabel);
        final String planeCompanyName = StringUtils2.toSafeString(flightSeg.planeCompanyName);
        final String flightModelType = FlightTextUtils.wrapInParentheses(StringUtils2.toSafeString(flightSeg.flightModelType));
        boolean isNeedLink = false;
        SpannedTextFactory.SpanBuilder2 builder = TextBuilderUtils.fromSequence("");
        int companyIconResId = ResourceUtils2.getResourceId(this, flightSeg.operatingAirline);
        // A resource id of 0 is treated as no airline icon.
        if (companyIconResId != 0) {
            builder.setText("companyDrawable").setDrawableRes(companyIconResId, true).setText(" ");
        }
        builder.setText(flightNo);
        // This mirrors the visible text without the icon, baggage or stops, for example "CA1234 |
        // 737 | meal", and is stored as the flight number type.
        StringBuffer simplifyFlightNoSb = new StringBuffer();
        simplifyFlightNoSb.append(StringUtils2.toSafeString(flightSeg.flightNo));
        if (!TextHelper.isBlankOrNull(flightModel)) {
            builder.setText(" | ");
            builder.setText(planeCompanyName + flightModel + flightModelType).setClickSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    AnalyticsEvents.trackFlightInformationDetailClick("查看机型::" + flightModel + flightModelType);
                    openFlightImage();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            isNeedLink = true;
            simplifyFlightNoSb.append(" | " + planeCompanyName + flightModel + flightModelType);
        }

        if (!TextHelper.isBlankOrNull(airMacauLabel)) {
            builder.setText(" | " + getString(2131825073));
            simplifyFlightNoSb.append(" | " + getString(2131825073));
        }

        if (!TextHelper.isBlankOrNull(foodType)) {
            builder.setText(" | " + foodType);
            simplifyFlightNoSb.append(" | " + foodType);
        }
        tripSegModel.setFlightNoType(simplifyFlightNoSb.toString());
        // 航站楼
        tripSegModel.setFlightTerminal(flightSeg.flightTerminal);
        tripSegModel.setFlightHTerminal(flightSeg.flightHTerminal);
        // 行李额
        final String baggageAllow = StringUtils2.toSafeString(tripSegModel.freeBaggageAllow);
        if (!TextHelper.isBlankOrNull(baggageAllow)) {
            builder.setText(" | ").setText("package").setIconRes(2131233812)
                    .setText(baggageAllow).setImageCircle(true);
            // Baggage is clickable only when the segment allows the package dialog. Otherwise it
            // is plain text with an icon.
            if (tripSegModel.isShowPkgDialog()) {
                builder.setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        NBSActionInstrumentation.onClickEventEnter(view, this);
                        AnalyticsEvents.trackFlightInformationDetailClick("行李::" + baggageAllow);
                        DialogPkgFragment.showPkgDialog(TicketBookConfirmActivity.this, tripSegModel.freeBaggageAllowUrl);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                isNeedLink = true;
            }
        }

        List<TicketStopModel> stationList = flightSeg.stopStationList;
        // Stop stations are joined with "/" after a single label.
        if (ListUtils.isNotEmpty(stationList)) {
            StringBuilder sb = new StringBuilder();
            sb.append(" | " + getString(2131825407) + "：");
            for (int i = 0; i < stationList.size(); i++) {
                if (i != 0) {
                    sb.append("/");
                }
                TicketStopModel stopModel = stationList.get(i);
                sb.append(AppConfigHolder.getAppConfig().getStationName(stopModel.getStopStation()));
            }
            builder.setText(sb.toString());
        }

        // ClickableSpan receives taps only with LinkMovementMethod set, so it is set only when a
        // link was added.
        if (isNeedLink) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        textView.setText(builder.build());
    }

    private void resetSpecialFoodView() {
        layout_ticket_specialfood.refreshVisibility();
        updateBusinessGoButton();
    }

    private void showMileageMoney(TicketPriceRespModel priceRespModel) {
        layout_coupon_info.setMileageMoneyData(priceRespModel);
    }

    private boolean hasEnoughDoubleSeats() {
        int doubleSeatsNeeded = Integer.parseInt(StringUtils2.toDisplayNumber(getPriceResp().doubleSeatNum));
        // The passenger count must exceed doubleSeatNum by at least one. For example, 2 double
        // seats need 3 passengers. A non-numeric doubleSeatNum throws NumberFormatException.
        return getPassengerCount() >= doubleSeatsNeeded + 1;
    }

    private void initMorePeopleZj(Bundle bundle) {
        // "flightCabins" must be in the bundle when there is no tier list, because its size is
        // read.
        List<PelraVelModel> cabinModelList = (List<PelraVelModel>) bundle.getSerializable("flightCabins");

        List<TicketZjDescModel> loadZjDescList = getPriceResp().morePeopleZj;
        List<TicketZjDescModel> mainZjDescList = new ArrayList<>();
        List<TicketZjDescModel> subsidiaryZjDesclist = new ArrayList<>();
        boolean hasMorePeopleZjDescList = ListUtils.isNotEmpty(loadZjDescList);
        // Discount tiers and main tiers are split, and each list is sorted with PriceComparator.
        if (hasMorePeopleZjDescList) {
            for (TicketZjDescModel descModel : loadZjDescList) {
                if (descModel.isDiscount()) {
                    subsidiaryZjDesclist.add(descModel);
                } else {
                    mainZjDescList.add(descModel);
                }
            }
            Collections.sort(mainZjDescList, new PriceComparator());
            Collections.sort(subsidiaryZjDesclist, new PriceComparator());

        } else if (cabinModelList.size() >= 3) {
            layout_coupon_info.setVisibility(View.GONE);
        }

        ticketStore.setMoreZjDescList(mainZjDescList, subsidiaryZjDesclist);
        refreshCouponDisplay();
        layout_coupon_info.setMoreMinVisible(hasMorePeopleZjDescList);
    }

    private boolean validatePassengerNums(List<TicketZjDescModel> moreZjDesc, boolean isShowToast) {
        String message;
        if (ListUtils.isNotEmpty(moreZjDesc)) {
            message = "";
            int fromNum = 0;
            int toNum = 0;
            for (TicketZjDescModel item : moreZjDesc) {
                String passengerNums = StringUtils2.toSafeString(item.num);
                // 按"-"分割人数范围
                String[] nums = passengerNums.split("-");
                // 取数字的最小值
                int realFcount = Integer.parseInt(nums[0]);
                // 取数字的最大值
                int realTcount = 2;

                if (nums.length >= 2) {
                    realTcount = Integer.parseInt(nums[1]);
                    if (realFcount == realTcount) {
                        // 最大值和最小值相等，算做当值（最小值，最大值一样，num只显示一个数字）
                        passengerNums = realFcount + "";
                    }
                }
                // 最小值大于最大值时，最大值和最小值调换下
                if (realFcount > realTcount) {
                    realFcount = realTcount;
                    realTcount = Integer.parseInt(nums[0]);
                }

                // 当前的人群价格
                int peoplePrice = Integer.parseInt(StringUtils2.toDisplayNumber(item.minPrice));
                // 当前订单的总价格
                int nowTotalPrice = calcFareTotals(true)[2];
                int nowInfCount = getChildCount();
                int nowPeopleCount = getPassengerCount();
                boolean isChangeCount = item.isMustChd() && nowInfCount == 0;

                // An item fails on count when it requires a child and getChildCount() is 0, or
                // when the passenger count is outside its range.
                if (isChangeCount || nowPeopleCount < realFcount || nowPeopleCount > realTcount) {

                    // The count message is replaced only when nothing is set yet, when a child is
                    // required, or when this range reaches beyond the bounds already collected. A
                    // later item can therefore overwrite an earlier item's text.
                    if (isChangeCount || TextHelper.isBlankOrNull(message) || realFcount < fromNum || realTcount > toNum) {
                        if (isChangeCount) {
                            String nums2 = "" + realFcount;
                            if (realFcount <= realTcount && nums.length >= 2) {
                                nums2 += String.format(getString(2131824518), realTcount + "");
                            }
                            message = String.format(getString(2131825533), nums2);
                        } else {
                            if (hasInfant()) {
                                message = String.format(getString(2131825532), passengerNums);
                            } else {
                                message = String.format(getString(2131823435), passengerNums);
                            }
                        }
                    }

                    if (fromNum > realFcount) {
                        fromNum = realFcount;
                    }
                    if (toNum < realTcount) {
                        toNum = realTcount;
                    }
                } else if (nowTotalPrice >= peoplePrice) {
                    // 人数和价格都满足时校验通过
                    message = "";
                    break;
                } else if (TextHelper.isBlankOrNull(message)) {
                    if (hasInfant()) {
                        message = String.format(getString(2131825196), peoplePrice + "");
                    } else {
                        message = String.format(getString(2131823352), peoplePrice + "");
                    }
                }
            }
        } else {
            // An empty or null tier list never validates, and no toast is shown.
            return false;
        }

        boolean isVerify = TextHelper.isBlankOrNull(message);
        if (!isVerify && isShowToast) {
            ToastUtils.showToast(message);
        }
        return isVerify;
    }


    /**
     * Clears itinerary, special food, seat and exit-food choices, then restores the registration
     * mileage from the price response.
     */
    private void resetSelections() {
        layout_ticket_itinerary.clearSwitch();
        layout_ticket_specialfood.uncheckSwitch();
        layout_seat_book.resetSeatSelection();
        refreshCouponInfo(false);
        layout_ticket_passenger.setGiveMileage(getPriceResp().registerGiveMile);
        layout_exit_food.setChecked(false);
    }

    private String formatPriceText(double unitPrice, int person) {
        String priceHtml = buildPriceHtml(unitPrice, person);
        return String.format(getString(2131825439), getString(2131820897), priceHtml);
    }

    private void updatePayInfo() {
        // 1. 获取金额信息
        double[] prices = getCouponMileageAmounts();
        // prices[0] is the coupon mileage, [1] the total and [2] the coupon amount. The extra 5dp
        // top padding is applied only when no mileage is used.
        if (prices[0] >= 1.0) {
            tv_see_detail.setPadding(0, 0, 0, 0);
        } else {
            tv_see_detail.setPadding(0, DensityUtils2.dpToPx(5.0F), 0, 0);
        }
        int couponMile = (int) prices[0];
        int couponAmount = (int) prices[2];
        double totalPrice = prices[1];

        // 2. 使用工具类格式化
        String format = TextHelper.trimTrailingZeros("" + totalPrice);
        // replaceFirst reads its first argument as a regex, so a "." in the price text matches any
        // character. Only the first match becomes the %1$s slot that the animation fills.
        String mainHtml = formatTotalPrice(totalPrice, couponMile, couponAmount).replaceFirst(format, "%1$s");

        // 3. 数字动画
        AnimationHelper.animateNumberText(tv_pay_info, (float) totalPrice, 500L, mainHtml);
    }
    private String buildTotalPriceHtml(double unitPrice, int person, int mileagePaid) {
        String priceHtml = buildPriceHtml(unitPrice, person);
        String title = String.format(getString(2131825444), priceHtml);

        int[] totals = calcFareTotals(false);
        int totalFareAmount = totals[2];
        int couponTotalAmount = totals[3];

        int couponDeduct = calcCouponDiscount(couponTotalAmount);

        List<TicketMemberCutModel> cutList = layout_coupon_info.getMemberCutDetail();

        // The coupon deduction is capped at the fare total once it reaches or exceeds it. For
        // example, a fare of 800 with a coupon of 1000 gives 800.
        if (totalFareAmount - couponDeduct <= 0) {
            couponDeduct = totalFareAmount;
        }

        // Mileage and member cuts are added after the cap, so the shown deduction can exceed the
        // fare. With a capped 800 plus 200 of mileage, it shows 1000.
        if (mileagePaid >= 1) {
            couponDeduct = couponDeduct + mileagePaid;
        }
        if (ListUtils.isNotEmpty(cutList)) {
            int total = 0;
            for (TicketMemberCutModel model : cutList) {
                total += model.getPrice();
            }
            if (total >= 1) {
                couponDeduct = couponDeduct + total;
            }
        }
        // With no deduction, the header text goes on its own line above the title instead of
        // appending a deduction line.
        if (couponDeduct >= 1) {
            title += String.format(getString(2131825443), couponDeduct);
        } else {
            title = getString(2131820897) + "<br/>" + title;
        }
        return title;
    }

    private void bindPriceData(TicketPriceRespModel priceRespModel) {
        Bundle extras = getIntent().getExtras();
        // The extras must hold "tripType", a non-empty "flightCabins" and "flightTrips". When
        // tripType is not "1", "flightTrips" must also have a second entry for the return.
        String tripType = extras.getString("tripType");
        List<PelraVelModel> cabinModelList = (List<PelraVelModel>) extras.getSerializable("flightCabins");
        PelraVelModel cabinModel = cabinModelList.get(0);
        PelraVelModel cabinNextSelectInfo = (PelraVelModel) extras.getSerializable("cabinNextSelectInfo");
        List<TicketFlightInfoModel> trips = (List<TicketFlightInfoModel>) extras.getSerializable("flightTrips");
        TicketFlightInfoModel tripInfo = trips.get(0);
        List<TicketFlightSegModel> flightSegs = tripInfo.flightSegmentList;

        if (priceRespModel.isSupportInsure()) {
            if (TextHelper.contentEquals3(priceRespModel.isInsure, "1")) {
                layout_ticket_insure.checkInsure();
            }
        } else {
            layout_ticket_insure.setInsureVisible(false);
        }

        String pwdMwdType = ticketStore.getPwdMwdType();
        // A set pwdMwdType is forced to "NORMAL" unless travelCode is "1". Any non-empty type also
        // hides the upgrade button below.
        if (!TextHelper.isBlankOrNull(pwdMwdType)) {
            if (!"1".equals(StringUtils2.toSafeString(priceRespModel.travelCode))) {
                ticketStore.setPwdMwdType("NORMAL");
            }

            pwdMwdType = ticketStore.getPwdMwdType();
            layout_ticket_passenger.setPwdMwdType(pwdMwdType);
            if (TicketBookHelper.isPwmdType(pwdMwdType)) {
                layout_coupon_info.setVisibility(View.GONE);
            } else {
                // Cancelling this dialog closes the activity, and confirming keeps it open.
                DialogUtils.showConfirm(this, new DialogInfoModel(getString(2131824235), getString(2131820781),
                        getString(2131820770), false), new DialogConfirmFragment.ConfirmListener() {
                    @Override
                    public void onConfirm() {

                    }

                    @Override
                    public void cancel() {
                        finish();
                    }
                });

            }
        }

        // 航班升舱判断
        boolean unShowUpgrade = !TextHelper.isBlankOrNull(pwdMwdType);
        // The upgrade button is hidden if either upsell bean is missing, not only when both are.
        if (priceRespModel.upsellBean == null || unShowUpgrade) {
            layout_ticket_upgrade.setVisibility(View.GONE);
        }
        if (priceRespModel.upsellBeanDiscount == null || unShowUpgrade) {
            layout_ticket_upgrade.setVisibility(View.GONE);
        }

        layout_coupon_info.saveVisibility();
        layout_coupon_info.hideEleCompensateIfEmpty();
        // 会员折扣
        layout_coupon_info.setMemberDiscountVisible(priceRespModel.getDiscountName());

        // 不是单程单航段时
        if (!TextHelper.contentEquals3(tripType, "1") || flightSegments.size() != 1) {

            // 最新的航段下舱等级数据
            List<TicketBookTripSegModel> priceSegs = priceRespModel.tripSegmentList;
            List<TicketFlightSegModel> retrunFlightSegments;
            if (!TextHelper.contentEquals3(tripType, "1")) {
                retrunFlightSegments = trips.get(1).flightSegmentList;
                // Price segments come outbound first, then return, and are mapped only when the
                // counts match exactly. With 2 outbound and 1 return segment, index 2 goes to
                // return index 0.
                if (priceSegs != null && flightSegs.size() + retrunFlightSegments.size() == priceSegs.size()) {
                    for (int i = 0; i < priceSegs.size(); i++) {
                        if (i < flightSegs.size()) {
                            flightSegs.get(i).ffcabinId = priceSegs.get(i).bookingClass;
                        } else {
                            retrunFlightSegments.get(i - flightSegs.size()).ffcabinId = priceSegs.get(i).bookingClass;
                        }
                    }
                }
            } else if (priceSegs != null && flightSegs.size() == priceSegs.size()) {
                for (int i = 0; i < priceSegs.size(); i++) {
                    flightSegs.get(i).ffcabinId = StringUtils2.toSafeString(priceSegs.get(i).bookingClass);
                }
            }
        }

        // 显示最新的下舱值
        updateCabinNames(cabinModel, cabinNextSelectInfo);

        updateUpgradeButtons(tripType, cabinNextSelectInfo);

        showMileageMoney(priceRespModel);

        // 特殊餐食是否显示
        resetSpecialFoodView();

        // 选座是否支持
        setSeatSupport(priceRespModel.isSupportCheckSeat());
        layout_ticket_doubleseat.bindPriceInfo(priceRespModel, dataHelper);

        // The loading view is swapped for the content only after all price-driven visibility has
        // been set.
        layout_load_animation.setVisibility(View.GONE);
        layout_bottom.setVisibility(View.VISIBLE);
        ll_content.setVisibility(View.VISIBLE);

        // 是否启用新服务规则
        boolean isNewServiceRule = getServiceRuleResp().isNewServiceRule();
        // This runs after setSeatSupport above, so the new service rule overrides the price
        // response by hiding insurance and turning seat selection off.
        if (isNewServiceRule) {
            layout_ticket_insure.setInsureVisible(false);
            setSeatSupport(false);
        }

        layout_ticket_passenger.setDefaultPassengers(priceRespModel.passengerInfos);
        initMorePeopleZj(extras);

        layout_exit_food.refreshExitFood();
    }
}
