/*
 * Lets the user pick one recharge coupon product and holds that pick for the order. The host calls
 * setActivity and then setCoupons with the list for the current amount. A tap opens
 * EcardCouponFragment with that list, or shows a toast when there is nothing to pick. The fragment
 * reports back through onSelected, and getSelectedCouponModel returns the pick, or null.
 */
package com.zalnolia.talrarix.personcenter.ecardpay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.model.ecard.EcardMustModel;
import com.zalnolia.talrarix.personcenter.ecardpay.fragment.EcardCouponFragment;

import java.util.List;

/**
 * 充值优惠券：列出当前金额可用的优惠产品，选中的一个随订单提交
 */
@NBSInstrumented
public class EcardDiscountView extends RelativeLayout implements EcardCouponFragment.OnCouponSelectListener {

    @BindView(R.id.tv_coupon_content)
    TextView tv_coupon_content;

    /**
     * Stays null until setActivity is called; onClick then shows the no-coupon toast instead of
     * opening the sheet.
     */
    private AppCompatActivity activity;
    private List<EcardMustModel> coupons;
    private String orderType;
    /**
     * Kept across setCoupons calls while it is still in the new list; cleared otherwise.
     */
    private EcardMustModel selectedCoupon;

    public EcardDiscountView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EcardDiscountView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflates the coupon layout directly into this RelativeLayout, then binds
        // tv_coupon_content and the click ids from it.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_ecard_coupon, this);
        ButterKnife.bind(this, view);
    }

    /** The activity hosts the coupon sheet. */
    public void setActivity(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * A selection that is no longer in the new list is dropped.
     */
    public void setCoupons(List<EcardMustModel> coupons, String orderType) {
        this.coupons = coupons;
        this.orderType = orderType;
        // EcardMustModel does not override equals, so contains matches only the same instance. A
        // new list holding an equal-looking product built from fresh data still clears the
        // selection.
        if (selectedCoupon != null && (coupons == null || !coupons.contains(selectedCoupon))) {
            selectedCoupon = null;
        }
        // Shows the chosen product's name; otherwise blank text when coupons exist but none is
        // chosen; otherwise the none-available text for a null or empty list.
        if (selectedCoupon != null) {
            tv_coupon_content.setText(selectedCoupon.productName);
        } else if (ListUtils.isNotEmpty(coupons)) {
            tv_coupon_content.setText("");
        } else {
            tv_coupon_content.setText(R.string.e_card_charge_tip_currentNone);
        }
    }

    /** null when no coupon is chosen */
    public EcardMustModel getSelectedCouponModel() {
        return selectedCoupon;
    }

    @OnClick({R.id.tv_coupon_add, R.id.tv_coupon_content})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The sheet needs both a non-empty list and a host activity; if either is missing, the
        // user sees the none-available toast.
        if (ListUtils.isNotEmpty(coupons) && activity != null) {
            EcardCouponFragment.show(activity, this, coupons, orderType);
        } else {
            ToastUtils.showToast(getContext().getString(R.string.e_card_charge_tip_currentNone));
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onSelected(EcardMustModel coupon) {
        // Assumes a non-null coupon, since its productName is read straight away; the name
        // replaces whatever text was shown.
        selectedCoupon = coupon;
        tv_coupon_content.setText(coupon.productName);
    }
}
