/*
 * Shows a bottom dialog that breaks a booking's price down by passenger group, lists discounts and
 * reports the user's confirmation through OnConfirmListener. show100 creates the dialog with the
 * caller's Bundle and listener. bindContent then reads every value from that Bundle and counts the
 * selected passengers by type. It turns each group's fare and tax data into a TicketDetailModel
 * through buildTicketDetail and adds one row per group through addDetailView, whose PersonHoldView
 * fills the row. Optional train, special-price and discount sections follow, all appended to
 * ll_ticket_info, and excludedTaxTypes must be set before any row is built because
 * buildTicketDetail reads it.
 */
package com.zalnolia.talrarix.common.dialogfragment.ticket_book;

import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;
import com.zalnolia.talrarix.model.PassengerModel;
import com.zalnolia.talrarix.model.veldelix.VeldeLixDetailModel;
import com.zalnolia.talrarix.model.ticket_book.CouponShowModel;
import com.zalnolia.talrarix.model.ticket_book.SpecialModel;
import com.zalnolia.talrarix.model.ticket_book.TicketDetailModel;
import com.zalnolia.talrarix.model.ticket_book.TicketMemberCutModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPersonModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPriceRespModel;

import app.passenger.FlagChecks;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class DialogTicketDetailFragment extends BaseDialogFragment {

    @BindView(R.id.ll_ticket_info)
    LinearLayout ll_ticket_info;

    @BindView(R.id.tv_pay_info)
    TextView tv_pay_info;
    @BindView(R.id.tv_pay_confirm)
    TextView tv_pay_confirm;
    @BindView(R.id.tv_see_detail)
    TextView tv_see_detail;
    /**
     * Set before the dialog is shown and may be null; confirming then only dismisses.
     */
    private OnConfirmListener listener;
    /**
     * Tax types left out of the tax totals. It starts empty and is replaced by the price model's
     * list when that list is present.
     */
    private List<String> excludedTaxTypes = new ArrayList<>();

    /**
     * Static entry point: it hides the keyboard, attaches the Bundle that bindContent reads and
     * the listener, and shows the dialog tagged with this class's simple name. The Bundle must
     * carry payPriceInfo and passengerInfo, because bindContent dereferences both without a null
     * check.
     */
    public static void show100(AppCompatActivity activity, Bundle bundle, OnConfirmListener confirmListener) {
        ViewUtils.hideSoftInput(activity);
        DialogTicketDetailFragment dialogFragment = new DialogTicketDetailFragment();
        dialogFragment.setArguments(bundle);
        dialogFragment.setOnConfirmListener(confirmListener);
        dialogFragment.showIn(activity, DialogTicketDetailFragment.class.getSimpleName());
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_ticket_detail;
    }

    /**
     * Builds the whole dialog body from the arguments. Rows appear in ll_ticket_info in the order
     * they are added below, except the train separator, which is inserted at index 0.
     */
    @Override
    protected void bindContent() {
        window.setGravity(Gravity.BOTTOM);
        windowAnimation = R.style.pay_style;
        // 绑定票单价的信息
        Bundle bundle = getArguments();
        List<CouponShowModel> serviceCoupons = (List<CouponShowModel>) bundle.getSerializable("serviceCoupons");
        List<SpecialModel> specialPriceInfos = (List<SpecialModel>) bundle.getSerializable("specialPriceInfos");
        // Note the key spelling isInterNational. When it is absent the value defaults to "0",
        // which takes the domestic branch in buildTicketDetail and PersonHoldView.
        String isInternational = bundle.getString("isInterNational", "0");
        String selectCouponName = bundle.getString("selectCouponName", "");
        String selectCouponMoney = bundle.getString("selectCouponMoney", "");
        String payShowInfo = bundle.getString("payShowInfo", "");
        boolean isSpecialService = bundle.getBoolean("isSpecialService", false);
        // 单个保险额
        int insurePrice = bundle.getInt("oneInsurePrice", 0);
        // 单个UM
        int umPrice = bundle.getInt("umFee", 0);
        int flyFee = bundle.getInt("flyFee", 0);
        // 列车数据
        VeldeLixDetailModel trainDetailModel = (VeldeLixDetailModel) bundle.getSerializable("trainInfo");
        // 机票价格对象
        TicketPriceRespModel totalPriceModel = (TicketPriceRespModel) bundle.getSerializable("payPriceInfo");
        // 优惠信息
        List<TicketMemberCutModel> memberCutInfos = (List<TicketMemberCutModel>) bundle.getSerializable("memberCutInfo");
        List<PassengerModel> selectPersons = (List<PassengerModel>) bundle.getSerializable("passengerInfo");
        List<TicketPriceRespModel.ActivityModel> moreCouponNames = (List<TicketPriceRespModel.ActivityModel>) bundle.getSerializable("moreCouponName");

        // This must happen before any buildTicketDetail call, since that method skips these types
        // when it sums taxes.
        List<String> taxTypes = totalPriceModel.ticketTax;
        if (taxTypes != null) {
            excludedTaxTypes = taxTypes;
        }
        TicketPriceRespModel.TripListBean tripListBean = totalPriceModel.tripList;
        TicketPersonModel adultModel = tripListBean.ADT;
        TicketPersonModel childModel = tripListBean.CNN;
        TicketPersonModel infantModel = tripListBean.INF;
        int countAdultOld14 = 0;
        int countAdult = 0;
        int countChild = 0;
        int countInfant = 0;
        // Only the adult fare model is checked. If none of its tax items is flagged this way, age
        // is never evaluated and every adult goes into the ordinary group.
        boolean notCountFee = hasNotCountFee(adultModel);
        // Counts passengers by their real type; a passenger that matches none of the three checks
        // is counted nowhere. Example: three adults, one of whom passes the age check, give
        // countAdult 3 and countAdultOld14 1.
        for (int i = 0; i < selectPersons.size(); i++) {
            PassengerModel personInfo = selectPersons.get(i);
            if (FlagChecks.isAdult(personInfo.getRealPassengerType())) {
                if (notCountFee) {
                    int age = tripListBean.getFreeFeeAge(personInfo.getBirthday());
                    if (TicketPersonModel.TaxesFeesListBean.isAdtBoy(age)) {
                        countAdultOld14++;
                    }
                }
                countAdult++;
            } else if (FlagChecks.isChild(personInfo.getRealPassengerType())) {
                countChild++;
            } else if (FlagChecks.isInfant(personInfo.getRealPassengerType())) {
                countInfant++;
            }
        }
        String price = StringUtils2.toNumberString(totalPriceModel.totalPriceAmount_zjprice);
        // intValue drops any fraction when the total is passed on below, so 1234.56 becomes 1234.
        BigDecimal totalAmount = new BigDecimal(price);
        boolean hasTrain = trainDetailModel != null;
        // Continuing the example, 3 − 1 puts two adults in the ordinary row and one in a separate
        // row built with age 14.
        int countAdultNew14 = countAdult - countAdultOld14;
        // 成人非高龄
        if (countAdultNew14 >= 1) {
            TicketDetailModel ticketDetailModel = buildTicketDetailSimple(adultModel, isInternational, countAdultNew14, "ADT", insurePrice, totalAmount.intValue());
            addDetailView(ticketDetailModel);
        }
        // 高龄成人
        if (countAdultOld14 >= 1) {
            TicketDetailModel ticketDetailModel = buildTicketDetail(adultModel, isInternational, countAdultOld14, "ADT", insurePrice, totalAmount.intValue(), 14);
            addDetailView(ticketDetailModel);
        }
        // 儿童
        if (countChild >= 1) {
            // The child row also gets the separately supplied UM fee set on its model.
            TicketDetailModel ticketDetailModel = buildTicketDetailSimple(childModel, isInternational, countChild, "CNN", insurePrice, totalAmount.intValue());
            // 设置UMPrice
            ticketDetailModel.setUmPrice(umPrice);
            addDetailView(ticketDetailModel);
        }
        // 婴儿
        if (countInfant >= 1) {
            // Infants are built with 0 as the last fee argument, unlike adults and children.
            TicketDetailModel ticketDetailModel = buildTicketDetailSimple(infantModel, isInternational, countInfant, "INF", insurePrice, 0);
            addDetailView(ticketDetailModel);
        }
        // A positive flyFee adds a generic row that shows only the currency sign and the amount.
        if (flyFee >= 1) {
            View flyView = View.inflate(hostActivity, R.layout.item_ticket_detail_normal, null);
            AirHtmlTextView  tv_money=flyView.findViewById(R.id.tv_money);
            tv_money.setTextContent(getString(R.string.sign_money)+flyFee);
            ll_ticket_info.addView(flyView);
        }
        // Special-service bookings only change the confirm button's label; the click handling
        // stays the same.
        if (isSpecialService) {
            tv_pay_confirm.setText(getString(R.string.right_now_pay));
        }
        // 如果有列车模块
        if (hasTrain) {
            // 列车Trip
            TicketPriceRespModel.TripListBean trainTrip = totalPriceModel.trainTripList;
            // Train rows reuse the same passenger counts without the older-adult split, so all
            // adults share one train row.
            TicketPersonModel trainAdultModel = trainTrip.trainADT;
            TicketPersonModel trainChildModel = trainTrip.trainCNN;
            TicketPersonModel trainInfantModel = trainTrip.trainINF;
            // 分割线
            View lineView = View.inflate(hostActivity, R.layout.item_pay_line, null);
            // Index 0 places the separator above every row already added, while the title below is
            // appended after the air rows.
            ll_ticket_info.addView(lineView, 0);
            // 列车标题
            View titleView = View.inflate(hostActivity, R.layout.item_pay_line, null);
            // The title reuses the separator layout and only sets its name label.
            TextView titleName = titleView.findViewById(R.id.tv_name);
            titleName.setText(R.string.train);
            ll_ticket_info.addView(titleView);
            // 列车成人
            if (countAdult >= 1) {
                // Train rows pass "0", zero insurance and zero fee, and setAir(false) makes
                // PersonHoldView hide the airport, fuel and other-tax lines.
                TicketDetailModel ticketDetailModel = buildTicketDetailSimple(trainAdultModel, "0", countAdult, "ADT", 0, 0);
                ticketDetailModel.setAir(false);
                addDetailView(ticketDetailModel);
            }
            // 列车儿童
            if (countChild >= 1) {
                TicketDetailModel ticketDetailModel = buildTicketDetailSimple(trainChildModel, "0", countChild, "CNN", 0, 0);
                ticketDetailModel.setAir(false);
                addDetailView(ticketDetailModel);
            }
            // 列车婴儿
            if (countInfant >= 1) {
                TicketDetailModel ticketDetailModel = buildTicketDetailSimple(trainInfantModel, "0", countInfant, "INF", 0, 0);
                ticketDetailModel.setAir(false);
                addDetailView(ticketDetailModel);
            }
        }
        // 特殊票价
        if (ListUtils.isNotEmpty(specialPriceInfos)) {
            // Each special-price rule becomes a title and content line inside the section's own
            // container. If the layout has no such container, the rules are skipped but the
            // section header stays.
            View titleView = View.inflate(hostActivity, R.layout.item_pay_special, null);
            LinearLayout ll_special_price = titleView.findViewById(R.id.ll_special_price);
            ll_ticket_info.addView(titleView);
            for (SpecialModel specialModel : specialPriceInfos) {
                View view = View.inflate(hostActivity, R.layout.item_special_price, null);
                AirHtmlTextView tv_title = view.findViewById(R.id.tv_price_rule);
                tv_title.setTextTitle(specialModel.title);
                tv_title.setTextContent(specialModel.content);
                if (ll_special_price != null) {
                    ll_special_price.addView(view);
                }
            }
        }
        // 优惠信息容器，没有任何优惠时不添加
        LinearLayout activity_layout_content = null;
        // The discount section is added only when at least one of the four sources below has
        // something to show, so no empty header appears. The selected-coupon part is true only
        // when both the name and the money are non-empty.
        if (ListUtils.isNotEmpty(moreCouponNames) || ListUtils.isNotEmpty(memberCutInfos)
                || !(TextHelper.isEmpty(selectCouponName) || TextHelper.isEmpty(selectCouponMoney))
                || ListUtils.isNotEmpty(serviceCoupons)) {
            View couponView = View.inflate(hostActivity, R.layout.item_pay_coupon, null);
            LinearLayout ll_coupons = couponView.findViewById(R.id.ll_coupons);
            ll_ticket_info.addView(couponView);
            activity_layout_content = ll_coupons;
        }
        // 会员折扣
        if (ListUtils.isNotEmpty(memberCutInfos)) {
            for (TicketMemberCutModel model : memberCutInfos) {
                View view = View.inflate(hostActivity, R.layout.item_coupon_info, null);
                // Creating the holder binds and fills the row. A minus sign and the currency sign
                // are put in front of each member discount price.
                CouponHoldView couponHoldView = new CouponHoldView(view, model.getTitle(), "-" + getString(R.string.sign_money) + model.getPrice());
                if (activity_layout_content != null) {
                    activity_layout_content.addView(view);
                }
            }
        }
        // 活动优惠
        if (ListUtils.isNotEmpty(moreCouponNames)) {
            StringBuffer stringBufferName = new StringBuffer();
            StringBuffer stringBuffer = new StringBuffer();
            // All activities share one row: names are joined by newlines and amounts by <br>. Each
            // amount is the per-person price times adults plus children, with infants left out.
            // Example: price 15 with 2 adults and 1 child gives minus, the currency sign, then 45.
            for (TicketPriceRespModel.ActivityModel model : moreCouponNames) {
                BigDecimal price1 = new BigDecimal(model.price);
                BigDecimal finalAmount = price1.multiply(new BigDecimal(countAdult + countChild));
                stringBufferName.append(model.name + "\n");
                stringBuffer.append("-" + getString(R.string.sign_money) + finalAmount + "<br>");
            }
            View view = View.inflate(hostActivity, R.layout.item_coupon_info, null);
            CouponHoldView couponHoldView = new CouponHoldView(view, stringBufferName.toString(), stringBuffer.toString());
            if (activity_layout_content != null) {
                activity_layout_content.addView(view);
            }
        }
        // 选中的优惠
        if (!TextHelper.isEmpty(selectCouponName) && !TextHelper.isEmpty(selectCouponMoney)) {
            // Both name and money must be non-empty here. The money string is shown as given, with
            // no sign added.
            View view = View.inflate(hostActivity, R.layout.item_coupon_info, null);
            CouponHoldView couponHoldView = new CouponHoldView(view, selectCouponName, selectCouponMoney);
            if (activity_layout_content != null) {
                activity_layout_content.addView(view);
            }
        }
        // 服务优惠码
        if (ListUtils.isNotEmpty(serviceCoupons)) {
            // Adds one row per service coupon, using the coupon's own name and price text.
            for (CouponShowModel couponShowModel : serviceCoupons) {
                View view = View.inflate(hostActivity, R.layout.item_coupon_info, null);
                CouponHoldView couponHoldView = new CouponHoldView(view, couponShowModel.getCouponName(), couponShowModel.getCouponPriceInfo());
                if (activity_layout_content != null) {
                    activity_layout_content.addView(view);
                }
            }
        }

        // 最后一行的展示数据 和 点击信息
        if (payShowInfo.contains(getString(R.string.pay_total_title))) {
            // If the summary already contains the total-title string, the detail link gets no top
            // padding; otherwise it gets 5dp.
            tv_see_detail.setPadding(0, 0, 0, 0);
        } else {
            tv_see_detail.setPadding(0, DensityUtils2.dp2px(5.0F), 0, 0);
        }
        // The summary string is rendered as HTML, so markup in payShowInfo takes effect.
        tv_pay_info.setText(Html.fromHtml(payShowInfo));
    }

    /**
     * Returns true as soon as any fee item in the given model reports a not-counted fee. Returns
     * false for a null model or an empty list.
     */
    private boolean hasNotCountFee(TicketPersonModel ticketPersonModel) {
        if (ticketPersonModel != null) {
            List<TicketPersonModel.TaxesFeesListBean> taxesFeesList = ticketPersonModel.taxesFeesList;
            if (ListUtils.isNotEmpty(taxesFeesList)) {
                for (int i = 0; i < taxesFeesList.size(); i++) {
                    TicketPersonModel.TaxesFeesListBean feesListBean = taxesFeesList.get(i);
                    if (feesListBean.isHaveNotCountFee()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Passes 0 as lessAge, so the resulting model never has a person age set.
     */
    private TicketDetailModel buildTicketDetailSimple(TicketPersonModel ticketModel, String isInternational, int number, String perosnType, int insurePrice, int umFee) {
        return buildTicketDetail(ticketModel, isInternational, number, perosnType, insurePrice, umFee, 0);
    }

    /**
     * Sums one passenger group's fare and taxes into a TicketDetailModel. The base is the model's
     * getTotalAmount for lessAge plus insurePrice and umFee. Each fee item not excluded for
     * lessAge is added to the general tax total unless its type is excluded, to the extra total
     * when flagged as extra, and, on international trips, to the airport (CN), fuel (YQ) or other
     * total. A null model is replaced by an empty one, so missing fare data still yields a row.
     */
    private TicketDetailModel buildTicketDetail(TicketPersonModel ticketModel, String isInternational, int person_number, String perosnType, int insurePrice, int umFee, int lessAge) {
        if (ticketModel == null) {
            ticketModel = new TicketPersonModel();
        }
        double totalSingLePrice = ticketModel.getTotalAmount(0, lessAge);
        double totalTicketPrice = totalSingLePrice + insurePrice + umFee;
        int totalAirPort = 0;
        int totalFuelCost = 0;//燃油费
        int totalUnknow = 0;
        int totalTaxes = 0;
        int totalExtra = 0;
        List<TicketPersonModel.TaxesFeesListBean> taxesFeesList = ticketModel.taxesFeesList;
        boolean hasExtra = false;
        if (ListUtils.isNotEmpty(taxesFeesList)) {
            for (int i = 0; i < taxesFeesList.size(); i++) {
                TicketPersonModel.TaxesFeesListBean taxesFeesListBean = taxesFeesList.get(i);
                if (!taxesFeesListBean.isNotCountFee(lessAge)) {
                    String type = taxesFeesListBean.taxFeeType;
                    // The price string is parsed as a double and cut toward zero, so 12.9 counts
                    // as 12. A non-numeric string throws NumberFormatException.
                    int singlePrice = (int) Double.parseDouble(taxesFeesListBean.getTaxFeePrice(lessAge));
                    // An excluded type still counts toward the extra total and, if it is CN or YQ,
                    // toward the airport or fuel total. It is left out only of the general and
                    // other totals.
                    if (!excludedTaxTypes.contains(type)) {
                        totalTaxes += singlePrice;
                    }
                    if (taxesFeesListBean.isHaveExtraFee()) {
                        hasExtra = true;
                        totalExtra += singlePrice;
                    }

                    // Only the exact value "1" selects the international split; for any other
                    // value the airport, fuel and other totals stay 0.
                    if ("1".equals(isInternational)) {  // 国际线
                        if ("CN".equals(type)) {
                            totalAirPort += singlePrice;
                        } else if (TextHelper.isEqual(type, "YQ")) {
                            totalFuelCost += singlePrice;
                        } else {
                            if (!excludedTaxTypes.contains(type)) {
                                totalUnknow += singlePrice;
                            }
                        }
                    }
                }
            }
        }
        // Example: base 1000, insurePrice 30, umFee 0, international, items CN 50 and YQ 20 with
        // YQ flagged extra, nothing excluded. That gives taxes 70, airport 50, fuel 20, other 0
        // and extra 20, so the model receives 1050 as its second value and 1030 − 70 − 30 = 930 as
        // its third.
        TicketDetailModel detailModel = new TicketDetailModel(person_number, totalTicketPrice + totalExtra, totalTicketPrice - totalTaxes - insurePrice, totalTaxes, insurePrice, isInternational, perosnType, totalAirPort, totalUnknow, totalFuelCost);
        // Done after the constructor so that the −1 never reaches the total passed above. It marks
        // "no extra-fee item" apart from a real 0 in the value given to setTaxesExtraPrice.
        if (!hasExtra) {
            totalExtra = -1;
        }
        // Only the older-adult row (lessAge 14) records an age. Rows built through
        // buildTicketDetailSimple pass 0 and skip this.
        if (lessAge >= 14) {
            detailModel.setPersonAge(lessAge);
        }
        detailModel.setTaxesExtraPrice(totalExtra);
        return detailModel;
    }

    /**
     * Inflates one fare row and lets PersonHoldView fill it during construction, then appends it
     * to the list.
     */
    private void addDetailView(TicketDetailModel detailModel) {
        View view = View.inflate(hostActivity, R.layout.item_ticket_detail, null);
        PersonHoldView personHoldView = new PersonHoldView(view, detailModel);
        ll_ticket_info.addView(view);
    }

    @OnClick({R.id.tv_pay_confirm, R.id.iv_close_dialog, R.id.view_match_parent, R.id.tv_see_detail})
    public void onClick(View view) {
        // The enter and exit calls wrap the handler for click instrumentation.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Confirm has no break: it notifies the listener and then falls through to dismiss, the
        // same as the close icon, the background area and the see-detail link.
        switch (view.getId()) {
            case R.id.tv_pay_confirm:
                if (listener != null) {
                    listener.onConfirm();
                }
            case R.id.iv_close_dialog:
            case R.id.view_match_parent:
            case R.id.tv_see_detail:
                dismiss();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Fills one fare row from a TicketDetailModel. Views are bound first, so every field below is
     * set before the constructor reads it. The insurance and UM lines hide at 0, and the labels
     * depend on the person type. The tax lines follow the air and international flags:
     * international trips show airport, fuel and other taxes, domestic ones a single tax line, and
     * non-air rows none of them.
     */
    class PersonHoldView {
        @BindView(R.id.tv_person_type)
        TextView tv_person_type;
        @BindView(R.id.tv_ticket_price)
        TextView tv_ticket_price;
        @BindView(R.id.tv_person_number)
        TextView tv_person_number;
        @BindView(R.id.tv_person_ticket_price)
        AirHtmlTextView tv_person_ticket_price;
        @BindView(R.id.tv_airport_price)
        AirHtmlTextView tv_airport_price;
        @BindView(R.id.tv_oil_price)
        AirHtmlTextView tv_oil_price;
        @BindView(R.id.tv_extraoil_price)
        AirHtmlTextView tv_extraoil_price;
        @BindView(R.id.tv_machine_other_price)
        AirHtmlTextView tv_machine_other_price;
        @BindView(R.id.tv_insure_price)
        AirHtmlTextView tv_insure_price;
        @BindView(R.id.tv_um_price)
        AirHtmlTextView tv_um_price;

        public PersonHoldView(View view, TicketDetailModel detailModel) {
            ButterKnife.bind(this, view);
            tv_ticket_price.setText(getString(R.string.sign_money) + detailModel.getTicketTotalPrice());
            tv_person_number.setText("×" + detailModel.personNumber + getString(R.string.person));
            if (detailModel.insureTotalPrice == 0) {
                tv_insure_price.setVisibility(View.GONE);
            } else {
                tv_insure_price.setTextContent(getString(R.string.sign_money) + detailModel.insureTotalPrice);
            }
            // The UM line is set VISIBLE when non-zero, while the insurance line relies on its
            // layout default.
            if (detailModel.getUmPrice() == 0) {
                tv_um_price.setVisibility(View.GONE);
            } else {
                tv_um_price.setTextContent(getString(R.string.sign_money) + detailModel.getUmPrice());
                tv_um_price.setVisibility(View.VISIBLE);
            }

            if (FlagChecks.isAdult(detailModel.personType)) {
                // Only adults flagged by isAdtBoy get the other label, a trailing question icon
                // and a click that opens an explaining alert.
                if (detailModel.isAdtBoy()) {
                    tv_person_type.setText(R.string.adult_old_one_year);
                    tv_person_type.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_quest, 0);
                    tv_person_type.setOnClickListener(v -> onPersonTypeClick(v));
                } else {
                    tv_person_type.setText(getString(R.string.adult));
                }
                tv_person_ticket_price.setTextTitle(getString(R.string.adult_one_ticket_price));
            } else if (FlagChecks.isChild(detailModel.personType)) {
                tv_person_type.setText(getString(R.string.child));
                tv_person_ticket_price.setTextTitle(getString(R.string.child_one_ticket_price));
            } else {
                // Any type that is neither adult nor child is labelled as an infant.
                tv_person_type.setText(getString(R.string.infant));
                tv_person_ticket_price.setTextTitle(getString(R.string.baby_mount_inflant_ticket));
            }
            tv_person_ticket_price.setTextContent(getString(R.string.sign_money) + detailModel.getTicketPrice());
            if (detailModel.isAir()) { // 航空相关的费用
                if ("1".equals(detailModel.isInternational)) {  // 国际线
                    tv_airport_price.setTextContent(getString(R.string.sign_money) + detailModel.taxesOverPrice);
                    tv_oil_price.setTextContent(getString(R.string.sign_money) + detailModel.taxesOverOilPrice);
                    tv_machine_other_price.setTextTitle(getString(R.string.other_tax));
                    tv_machine_other_price.setTextContent(getString(R.string.sign_money) + detailModel.taxesOverOtherPrice);
                } else { // 国内航线
                    tv_airport_price.setVisibility(View.GONE);
                    tv_oil_price.setVisibility(View.GONE);
                    tv_machine_other_price.setTextTitle(getString(R.string.tax));
                    tv_machine_other_price.setTextContent(getString(R.string.sign_money) + detailModel.taxesChinaNotHaveQ);
                }
                // A negative extra value hides the line, while 0 still shows it. buildTicketDetail
                // passes −1 to setTaxesExtraPrice when no item was flagged as extra.
                if (detailModel.taxesExtraPrice >= 0) {
                    tv_extraoil_price.setTextContent(getString(R.string.sign_money) + detailModel.taxesExtraPrice);
                    tv_extraoil_price.setVisibility(View.VISIBLE);
                } else {
                    tv_extraoil_price.setVisibility(View.GONE);
                }
            } else {
                // Non-air rows hide the airport, fuel and other lines; the extra line keeps its
                // layout default in this branch.
                tv_airport_price.setVisibility(View.GONE);
                tv_oil_price.setVisibility(View.GONE);
                tv_machine_other_price.setVisibility(View.GONE);
            }
        }

        private void onPersonTypeClick(View view) {
            DialogUtils.showAlertMessage(hostActivity, getString(R.string.adult_old));
        }
    }

    /**
     * Shows one discount entry: the title is forced to one line and the amount is rendered as
     * HTML, so the activity row's <br> separators break lines.
     */
    class CouponHoldView {
        @BindView(R.id.tv_coupon_info)
        AirHtmlTextView tv_coupon_info;

        public CouponHoldView(View view, String title, String amount) {
            ButterKnife.bind(this, view);
            tv_coupon_info.setTitleSingleLine();
            tv_coupon_info.setTextTitle(title);
            tv_coupon_info.setTextContentHtml(amount);
        }
    }

    /**
     * Called on a confirm tap, just before the dialog dismisses itself.
     */
    public interface OnConfirmListener {
        public void onConfirm();
    }
}
