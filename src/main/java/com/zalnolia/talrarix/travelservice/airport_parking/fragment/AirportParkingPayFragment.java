/*
 * Presents the payment sheet for an airport parking order. show first requests usable parking
 * coupons, and only in the success callback does it convert them to CouponModel objects and open
 * the dialog with the order and coupons in its arguments. bindContent fills the fixed order
 * details and the coupon pill. refreshSummary then recomputes the shown amount from the payment
 * method (destination payment, or a mailed exit pass shown in miles) and the selected coupon, and
 * updateFeeDetails applies the fee breakdown's collapsed or expanded state. Paying checks miles
 * for the mail option, then hands the total, coupon and mode to the callback and dismisses.
 */
package com.zalnolia.talrarix.travelservice.airport_parking.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import app.net.BaseErrorObserver;
import app.net.ResponseMap;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.dialogfragment.CouponSelectorFragment;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.model.AirPortParkingPayFragModel;
import com.zalnolia.talrarix.model.AirportParkingDetailsModel;
import com.zalnolia.talrarix.model.coupon.CouponModel;

import coupon2.CouponUtils;

import listener.ItemClickListener;

import java.math.BigDecimal;
import java.util.ArrayList;

import app.api.ServiceApi;

@NBSInstrumented
public class AirportParkingPayFragment extends BaseDialogFragment {

    @BindView(R.id.cl_airport_parking)
    TitleContentLayout clAirportParking;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.cl_hand_time)
    TitleContentLayout clHandTime;
    @BindView(R.id.cl_return_time)
    TitleContentLayout clReturnTime;
    @BindView(R.id.cl_parking_time)
    TitleContentLayout clParkingTime;
    @BindView(R.id.btn_to_pay)
    AirButton btnToPay;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.layout_content)
    LinearLayout layoutContent;
    @BindView(R.id.cl_airport_parking_fee)
    TitleContentLayout clAirportParkingFee;
    @BindView(R.id.cl_airport_parking_parkserfee)
    TitleContentLayout clAirportParkingParkserfee;
    @BindView(R.id.cl_highway_fee)
    TitleContentLayout clHighwayFee;
    @BindView(R.id.view_line_fee)
    View viewLineFee;
    @BindView(R.id.cl_fee_detail)
    TitleContentLayout clFeeDetail;
    @BindView(R.id.tv_mail_tip_1)
    TextView tvMailTip1;
    @BindView(R.id.rg_payment_method)
    RadioGroup rgPaymentMethod;
    @BindView(R.id.tv_mail_tip_2)
    TextView tvMailTip2;
    @BindView(R.id.cl_coupon)
    ConstraintLayout clCoupon;
    @BindView(R.id.cl_payment_method)
    ConstraintLayout clPaymentMethod;
    /**
     * Order details read from the "data" argument in bindContent. The fee strings in its order
     * info feed every amount shown.
     */
    private AirportParkingDetailsModel details;
    private boolean isMailDelivery = false;    // 是否是邮寄离岗证，True为是

    /**
     * Coupons supplied by show. When this is null or empty, the coupon pill reads as none and does
     * nothing when tapped.
     */
    private ArrayList<CouponModel> coupons;
    /**
     * Coupon picked in the selector; null means none. refreshSummary forces it back to null
     * whenever mail delivery is chosen.
     */
    private CouponModel selectedCoupon;
    /**
     * Receives the final payment choice from the pay button. It may be null, in which case paying
     * only dismisses.
     */
    private ItemClickListener<AirPortParkingPayFragModel> callback;
    /**
     * Whether the fee breakdown rows are shown. The fee-detail row flips it, and updateFeeDetails
     * reads it.
     */
    private boolean expanded = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_airport_parking_pay;
    }

    public static void show(AppCompatActivity activity, AirportParkingDetailsModel detailsModel, ItemClickListener<AirPortParkingPayFragModel> callback) {
        // 请求可用优惠券
        ServiceApi.getInstance().queryUsableParkingCoupons(activity, detailsModel, new BaseErrorObserver<ArrayList<ResponseMap>>(false, false) {
            @Override
            public void onSuccess(ArrayList<ResponseMap> couponsResp) {
                // 把返回数据转成通用的CouponModel对象
                ArrayList<CouponModel> coupons = new ArrayList<>();
                // Each response entry becomes a CouponModel tagged with product type "2". It
                // copies the amount, name, validity window, code, service-time fields, and the
                // minimum-price and passenger rules.
                for (ResponseMap pm : couponsResp) {
                    CouponModel model = new CouponModel();
                    model.setProductType("2");
                    model.setCouponCardAmount(pm.getString("couponAmount")); // 优惠券金额
                    model.setCouponName(pm.getString("couponType")); // 优惠券名称
                    model.setAdditionalServiceTimeFlag(pm.getBoolean("additionalServiceTimeFlag"));
                    model.setCouponStartDate(pm.getString("validStartDate")); //生效开始时间
                    model.setCouponCardCode(pm.getString("couponCode")); // 券code
                    model.setCouponEndDate(pm.getString("validEndDate")); // 生效结束时间
                    model.setAdditionalServiceTimeLag(pm.getString("additionalServiceTimeLag"));
                    CouponModel.CouponMapBean map = new CouponModel.CouponMapBean();
                    map.setLOW_PRICE_RULE(pm.getString("lowPriceLimit")); // 最低价限制
                    map.setPASSENGER_RULE(pm.getString("couponUserLimitDesc")); // 旅客限制
                    model.setCouponMap(map);
                    coupons.add(model);
                }

                // The order and coupon list travel in the arguments, while the callback is set
                // directly on the instance.
                AirportParkingPayFragment fragment = new AirportParkingPayFragment();
                fragment.setCallback(callback);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", detailsModel);
                bundle.putSerializable("couponModels", coupons);
                fragment.setArguments(bundle);
                fragment.showIn(activity, AirportParkingPayFragment.class.getSimpleName());
            }
        });
    }

    private String getTotalFee() {
        // Without a coupon, the order's ORDERFEE string is returned unchanged.
        if (selectedCoupon == null) {
            return details.getOrderInfos().getORDERFEE();
        } else {
            // With a coupon, the base is CouponUtils.getRemainingCouponAmount applied to the
            // parking fee, with an empty or null fee passed as "0". The highway and parking
            // service fees are then added when present. For example, a base of 30 plus fees "5"
            // and "10" gives "45".
            BigDecimal total = new BigDecimal(CouponUtils.getRemainingCouponAmount(selectedCoupon,
                    StringUtils.isEmptyOrNull(details.getOrderInfos().getPARKFE()) ? "0" : details.getOrderInfos().getPARKFE()));

            // 加上高速费
            if (StringUtils.isNotEmpty(details.getOrderInfos().getHSPFEE())) {
                total = total.add(new BigDecimal(details.getOrderInfos().getHSPFEE()));
            }
            // 加上停车服务费
            if (StringUtils.isNotEmpty(details.getOrderInfos().getPARKSERFEE())) {
                total = total.add(new BigDecimal(details.getOrderInfos().getPARKSERFEE()));
            }

            // toPlainString keeps the sum free of exponent notation.
            return total.toPlainString();
        }
    }

    /**
     * 刷新费用明细的状态
     */
    private void updateFeeDetails() {
        // Each fee row shows only when expanded and its content text is non-empty, so fees that
        // refreshSummary blanked stay hidden even when expanded. The divider follows expanded
        // alone. The parking-fee content always begins with the pound sign, so that row is never
        // blanked.
        int visible = expanded ? View.VISIBLE : View.GONE;

        clAirportParkingParkserfee.setVisibility(StringUtils.isNotEmpty(clAirportParkingParkserfee.getContentText().toString()) ? visible : View.GONE);
        clAirportParkingFee.setVisibility(StringUtils.isNotEmpty(clAirportParkingFee.getContentText().toString()) ? visible : View.GONE);
        clHighwayFee.setVisibility(StringUtils.isNotEmpty(clHighwayFee.getContentText().toString()) ? visible : View.GONE);
        viewLineFee.setVisibility(visible);

        // The arrow points up while expanded and down while collapsed.
        clFeeDetail.setRightIcon(ContextCompat.getDrawable(getContext(), expanded ?
                R.drawable.icon_arrow_white_top : R.drawable.icon_arrow_white_bottom));
    }

    /**
     * Called back by the coupon selector, and makes the content visible again after onCouponClick
     * hid it. A null choice restores the coupon-count pill, a coupon shows its name as plain dark
     * text, and either way the summary is recomputed.
     */
    private void onCouponSelected(CouponModel couponModel) {
        layoutContent.setVisibility(View.VISIBLE);
        if (couponModel == null) {
            tvCoupon.setText(coupons.size() + getString(R.string.coupon_count_suffix));
            tvCoupon.setBackgroundResource(R.drawable.yellow_fillet_12);
            tvCoupon.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        } else {
            tvCoupon.setText(couponModel.getCouponName());
            tvCoupon.setBackgroundResource(0);
            tvCoupon.setTextColor(ContextCompat.getColor(getContext(), R.color.black_15));
        }
        selectedCoupon = couponModel;
        refreshSummary();
    }

    /**
     * 刷新总价显示
     */
    private void refreshSummary() {
        // This runs after every payment-method change and coupon choice. Whichever branch runs
        // last decides what tvMoney shows, overwriting the amount set in bindContent.
        if (isMailDelivery) {
            // 选择邮寄离岗证时，展示邮寄的提示文本，隐藏优惠券筛选条目，优惠券在邮寄时不可用
            tvMailTip1.setVisibility(View.VISIBLE);
            clCoupon.setVisibility(View.GONE);
            // 清除已选的优惠券
            selectedCoupon = null;
            // 刷新优惠券显示的文本和样式
            if (coupons == null || coupons.size() == 0) {
                tvCoupon.setText(getString(R.string.airport_coupon_none));
                tvCoupon.setBackgroundResource(0);
                tvCoupon.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_9e));
            } else {
                tvCoupon.setText(coupons.size() + getString(R.string.coupon_count_suffix));
                tvCoupon.setBackgroundResource(R.drawable.yellow_fillet_12);
                tvCoupon.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            }
            // 展示里程
            tvMoney.setText(details.getOrderInfos().getOrderMiles() + getString(R.string.miles_suffix));
        } else {
            // 取消邮寄离岗证时，恢复为目的地支付，展示优惠券筛选条目
            tvMailTip1.setVisibility(View.GONE);
            clCoupon.setVisibility(View.VISIBLE);
            // 展示金额
            tvMoney.setText(getString(R.string.pound_sign) + " " + getTotalFee());
        }

        // 停车费
        clAirportParkingFee.setContentText(getString(R.string.pound_sign) + " " + details.getOrderInfos().getPARKFE());
        // 停车服务费
        String parkserfee = details.getOrderInfos().getPARKSERFEE();
        // A parking service fee or highway fee that is empty or equal to "0" gets empty content,
        // which updateFeeDetails treats as hidden.
        clAirportParkingParkserfee.setContentText(StringUtils.isNotEmpty(parkserfee) && !StringUtils.equalsSequence(parkserfee, "0") ? getString(R.string.pound_sign) + " " + parkserfee : "");
        // 高速费
        String hspfee = details.getOrderInfos().getHSPFEE();
        clHighwayFee.setContentText(StringUtils.isNotEmpty(hspfee) && !StringUtils.equalsSequence(hspfee, "0") ? getString(R.string.pound_sign) + " " + hspfee : "");

        updateFeeDetails();
    }

    /**
     * Listener attached when there are no coupons. It does nothing, so tapping the "none" pill has
     * no effect.
     */
    private static void onEmptyCouponClick(View view) {

    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void bindContent() {
        if (getArguments() == null) {
            return;
        }

        // 初始化数据
        details = (AirportParkingDetailsModel) getArguments().getSerializable("data");
        coupons = getArguments().getParcelableArrayList("couponModels");

        // 初始化界面
        clAirportParking.setContentText(details.getOrderInfos().getLeave_Terminal());
        tvMoney.setText(getString(R.string.pound_sign) + " " + details.getOrderInfos().getORDERFEE());
        clHandTime.setContentText(details.getOrderInfos().getHandTime());
        clReturnTime.setContentText(details.getOrderInfos().getReturnTime());
        clParkingTime.setContentText(details.getOrderInfos().getParking_Days());
        // The tip resource is read through the host activity and rendered with Html.fromHtml, so
        // its markup appears as styling.
        tvMailTip1.setText(Html.fromHtml(String.format(hostActivity.getString(R.string.ap_pay_back_to_hotel))));
        // promptTips 非空则显示
        if (StringUtils.isNotEmpty(details.getOrderInfos().getPromptTips())) {
            tvMailTip2.setText(details.getOrderInfos().getPromptTips());
            tvMailTip2.setVisibility(View.VISIBLE);
        } else {
            tvMailTip2.setVisibility(View.GONE);
        }
        // 优惠券处理
        tvCoupon.setPadding(
                DensityUtils.dpToPx(4),
                DensityUtils.dpToPx(0.5f),
                DensityUtils.dpToPx(4),
                DensityUtils.dpToPx(1.5f)
        );
        // The pill's style and click target depend on having coupons. With none, it shows grey
        // "none" text and the inert listener. Otherwise it shows a count pill that opens the
        // selector.
        if (coupons == null || coupons.size() == 0) {
            tvCoupon.setText(getString(R.string.airport_coupon_none));
            tvCoupon.setBackgroundResource(0);
            tvCoupon.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_9e));
            tvCoupon.setOnClickListener(AirportParkingPayFragment::onEmptyCouponClick);
        } else {
            tvCoupon.setText(coupons.size() + getString(R.string.coupon_count_suffix));
            tvCoupon.setBackgroundResource(R.drawable.yellow_fillet_12);
            tvCoupon.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            tvCoupon.setOnClickListener(this::onCouponClick);
        }
        // 支付方式处理
        rgPaymentMethod.setOnCheckedChangeListener(this::onPaymentMethodChanged);

        // The payment-method choice appears only when the order's Mileage_type is "1". Otherwise
        // the radio group stays hidden and isMailDelivery stays false.
        clPaymentMethod.setVisibility(
                StringUtils.equalsSequence(details.getOrderInfos().getMileage_type(), "1")
                        ? View.VISIBLE : View.GONE
        );

        // 刷新总价显示
        refreshSummary();
    }

    private void onPaymentMethodChanged(RadioGroup group, int checkedId) {
        // Any checked button other than destination payment counts as mail delivery, so a cleared
        // group (checkedId -1) also selects mail.
        isMailDelivery = checkedId != R.id.btn_dest_pay;
        // 刷新总价
        refreshSummary();
    }

    public void setCallback(ItemClickListener<AirPortParkingPayFragModel> callback) {
        this.callback = callback;
    }

    private void onCouponClick(View view) {
        // The content is made INVISIBLE, not GONE, while the selector is on screen, which keeps
        // the dialog's layout in place until onCouponSelected shows it again.
        layoutContent.setVisibility(View.INVISIBLE);
        // The current selection is passed along with the list, and the choice comes back through
        // onCouponSelected.
        CouponSelectorFragment.show8((AppCompatActivity) getActivity(), coupons, selectedCoupon, this::onCouponSelected);
    }

    @OnClick({R.id.img_close, R.id.ll_root, R.id.btn_to_pay, R.id.layout_content, R.id.cl_fee_detail})
    public void onClick(View view) {
        // Every exit from this method calls onClickEventExit to pair with this enter call,
        // including the early return when payment is refused.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.img_close:
            case R.id.ll_root:
                // 关闭
                dismiss();
                break;
            case R.id.btn_to_pay:
                // 如果选择邮寄离岗证，判断已有里程是否不小于所需里程
                boolean canPay = true;
                if (isMailDelivery) {
                    // 已有里程>=所需里程
                    float availableMiles = TextHelper.parseFloatOrZero(details.getOrderInfos().getAvailableMiles());
                    // Unparseable available miles count as zero, while order miles fall back to 1,
                    // so an order with unreadable miles still needs at least one available mile.
                    // For example, 800 available against 1000 required blocks payment and shows
                    // the alert.
                    float orderMiles = TextHelper.parseFloatOrDefault(details.getOrderInfos().getOrderMiles(),
                            1f);
                    canPay = availableMiles >= orderMiles;
                }
                // 不满足，提示不能支付
                if (!canPay) {
                    DialogUtils.showAlertMessage(getHostActivity(), getString(R.string.airport_cannot_pay));
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                // 回调并返回最终支付
                if (callback != null) {
                    // The total is recomputed here. In mail mode, refreshSummary has already
                    // cleared selectedCoupon, so no coupon goes out with a mail payment and the
                    // total is the plain ORDERFEE.
                    callback.onItemClick(new AirPortParkingPayFragModel(getTotalFee(), selectedCoupon, isMailDelivery));
                }
                dismiss();
                break;
            case R.id.layout_content:
                // 空事件，拦截内容区域的点击，避免触发外层的关闭
                break;
            case R.id.cl_fee_detail:
                // 展开或收起费用明细
                expanded = !expanded;
                // Only the breakdown's visibility and arrow change; amounts are not recomputed.
                updateFeeDetails();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
