/*
 * Fills the baggage-home order detail screen from a detail model and an order status. The
 * constructor inflates the layout into this view and binds the child views, so bindData works only
 * after construction. bindData decides whether the node timeline list shows and computes each fee
 * row as unit fee times luggage count. It then fills the contact, address and flight rows. In some
 * states it adds edit icons whose clicks open the modify screen with the same model.
 */
package com.zalnolia.talrarix.common.widget.travelservice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.PriceFormatter;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.widget.layout.OrderTitleLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.model.OrderStatusModel;
import com.zalnolia.talrarix.model.baggage_home.BaggageHomeOrderDetailModel;
import com.zalnolia.talrarix.travelservice.baggage_home.activity.BaggageHomeDetailModifyActivity;
import com.zalnolia.talrarix.travelservice.baggage_home.adapter.BaggageHomeDetailAdapter;

import java.math.BigDecimal;
import java.util.Collections;

// 订单详情页
public class BaggageHomeOrderDetailLayout extends ConstraintLayout {

    /**
     * Node timeline list; shown only when bindData finds nodes and a register status other than
     * "1", "2" and "4".
     */
    @BindView(R.id.rec_baggage)
    RecyclerView rec_baggage;
    @BindView(R.id.orderTitleLayout)
    OrderTitleLayout orderTitleLayout;
    @BindView(R.id.tl_fee_a)
    TitleContentLayout tl_fee_a;
    @BindView(R.id.tl_fee_b)
    TitleContentLayout tl_fee_b;
    @BindView(R.id.tl_coupon)
    TitleContentLayout tl_coupon;
    @BindView(R.id.tl_amount_actually)
    TitleContentLayout tl_amount_actually;

    @BindView(R.id.cl_connect_name)
    TitleContentLayout cl_connect_name;
    @BindView(R.id.cl_connect_phone)
    TitleContentLayout cl_connect_phone;
    @BindView(R.id.cl_from_address)
    TitleContentLayout cl_from_address;
    @BindView(R.id.cl_to_address)
    TitleContentLayout cl_to_address;

    @BindView(R.id.baggage_flight)
    BaggageHomeFlightLayout baggage_flight;

    public BaggageHomeOrderDetailLayout(Context context) {
        this(context, null);
    }

    public BaggageHomeOrderDetailLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaggageHomeOrderDetailLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_order_baggage_home_order_detail, this, true);
        // Binding must follow inflation because the bound ids exist only in the inflated layout.
        ButterKnife.bind(this);
    }

    public void bindData(final AppCompatActivity activity, final BaggageHomeOrderDetailModel detail, OrderStatusModel orderStatus) {
        // Both conditions are needed to show the timeline: e.g. status "3" with three nodes shows
        // it, while status "2" or an empty node list hides it.
        if (!StringUtils.equalsAny(orderStatus.getRegisterStatus(), "1", "2", "4") && ListUtils.isNotEmpty(detail.NODE_INFO)) {
            // Reverses the model's own list in place, and the adapter is given that same list
            // object.
            Collections.reverse(detail.NODE_INFO);
            BaggageHomeDetailAdapter adapter = new BaggageHomeDetailAdapter(activity, detail.NODE_INFO);
            rec_baggage.setAdapter(adapter);
            rec_baggage.setLayoutManager(new LinearLayoutManager(getContext()));
            rec_baggage.setVisibility(View.VISIBLE);
            // The cast assumes the title's layout params carry margins; the title gets a 10 dp top
            // gap only when the list sits above it, and zero in the else branch.
            ViewGroup.MarginLayoutParams layoutParams = (MarginLayoutParams) orderTitleLayout.getLayoutParams();
            layoutParams.setMargins(0, DensityUtils.dpToPx(10.0F), 0, 0);
            orderTitleLayout.setLayoutParams(layoutParams);
        } else {
            rec_baggage.setVisibility(View.GONE);
            ViewGroup.MarginLayoutParams layoutParams = (MarginLayoutParams) orderTitleLayout.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            orderTitleLayout.setLayoutParams(layoutParams);
        }
        orderTitleLayout.setOrderType(62);
        // Status text is the luggage count prefixed with x, e.g. count 3 shows "x3".
        orderTitleLayout.setStatusTextAndColor("x" + detail.LUGGAGE_NUM, ResourceUtils.getColor2(R.color.color_FF6767));

        if (!TextHelper.isBlankOrNull(detail.LUGGAGE_FEE)) {
            // Row total is unit fee times count in BigDecimal, e.g. fee "25.5" and count 2 give
            // "51.0" before formatting; a non-numeric fee would throw here.
            tl_fee_a.setContentText(
                    PriceFormatter.formatRmbFromStringGlobal(new BigDecimal(detail.LUGGAGE_FEE).multiply(new BigDecimal(detail.LUGGAGE_NUM)).toString(), "", 1.0F));
            tl_fee_a.setVisibility(View.VISIBLE);
        } else {
            tl_fee_a.setVisibility(View.GONE);
        }
        // An empty insurance fee would not parse, so it counts as zero
        int compare = TextHelper.isBlankOrNull(detail.INSURE_FEE) ? 0
                : new BigDecimal(detail.INSURE_FEE).compareTo(new BigDecimal(0));

        // The insurance row shows only for a positive fee: "0" or "0.00" compares equal to zero
        // and hides it, while "8" with count 2 shows 16.
        if (!TextHelper.isBlankOrNull(detail.INSURE_FEE) && compare > 0) {
            tl_fee_b.setContentText(
                    PriceFormatter.formatRmbFromStringGlobal(new BigDecimal(detail.INSURE_FEE).multiply(new BigDecimal(detail.LUGGAGE_NUM)).toString(), "", 1.0F));
            tl_fee_b.setVisibility(View.VISIBLE);
        } else {
            tl_fee_b.setVisibility(View.GONE);
        }
        // The coupon row appears whenever a coupon type is present; its amount is shown as given,
        // without price formatting.
        if (TextHelper.isBlankOrNull(detail.couponType)) {
            tl_coupon.setVisibility(View.GONE);
        } else {
            tl_coupon.setVisibility(View.VISIBLE);
            tl_coupon.setTitleText(detail.couponType);
            tl_coupon.setContentText(detail.couponAmount);
        }
        // The paid amount is taken straight from EMD_FEE and is not recomputed from the fee rows
        // above.
        tl_amount_actually.setContentText(PriceFormatter.formatRmbFromStringGlobal(detail.EMD_FEE, "", 1.0F));

        // The arrival airport code is turned into a city name, and the arrival date and time are
        // joined with one space.
        baggage_flight.setFlightInfo(AppConfigHolder.getInstance().getCityName(detail.ARRIVAL_AIRPORT), detail.FLIGHT_NO, detail.CONNECT_PERSON,
                detail.ARRIVAL_DATE + " " + detail.ARRIVAL_TIME, detail.IDENTITY_NO);

        cl_connect_name.setContentText(detail.CONNECT_NAME);
        // The phone goes through the country-code-aware formatter, while the name and both
        // addresses are set as given.
        cl_connect_phone.setContentText(TextHelper.formatPhone(detail.COUNTRY_CODE, detail.CONNECT_PHONE));
        cl_from_address.setContentText(detail.START_ADDR);
        cl_to_address.setContentText(detail.END_ADDR_DETAIL);

        // Edit icons appear for register status "1" or "2", or for a successful order whose own
        // STATUS is "4" or "5"; in other cases this call adds none.
        if (StringUtils.equalsAny(orderStatus.getRegisterStatus(), "1", "2") || (orderStatus.isSuccess() &&
                StringUtils.equalsAny(detail.STATUS, "4", "5"))) {
            cl_connect_phone.setRightIcon(ContextCompat.getDrawable(getContext(), R.mipmap.icon_user_edit));
            cl_connect_phone.getRightView().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Instrumentation enter and exit calls bracket the click, so the handler runs
                    // between them.
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // Opens the modify screen with the same model and a type that asks it to edit
                    // the phone; the address listener below passes the address type instead.
                    BaggageHomeDetailModifyActivity.start(activity, detail, BaggageHomeDetailModifyActivity.MODIFY_PHONE_TYPE);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            cl_to_address.setRightIcon(ContextCompat.getDrawable(getContext(), R.mipmap.icon_user_edit));
            cl_to_address.getRightView().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    BaggageHomeDetailModifyActivity.start(activity, detail, BaggageHomeDetailModifyActivity.MODIFY_ADDRESS_TYPE);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }
}
