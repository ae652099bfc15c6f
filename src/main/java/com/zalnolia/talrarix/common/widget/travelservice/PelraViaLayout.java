/*
 * Compound view for an excess-baggage order card. It inflates its content into itself, binds the
 * child views, then fills them from a PelraViaDetailsModel through one of two public methods.
 * bindStatusDetails picks which fee rows show from OrderStatusModel flags and draws flights in the
 * lower flight section. bindOrderModel shows the order-number and payment rows and draws flights
 * in the top section. Both share bindFeeTitle, which puts a tappable icon in the title that opens
 * a baggage tip dialog. The flight views are only ever made visible here, never hidden.
 */
package com.zalnolia.talrarix.common.widget.travelservice;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.PriceFormatter;
import app.util.SpannedTextFactory;
import app.util.ViewVisibilityUtils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.extra_package.DialogExtraPackageTipFragment;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.layout.CopyContentLayout;
import com.zalnolia.talrarix.common.widget.layout.OrderTitleLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.specialservice.GarreTraFlightLayout;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;
import com.zalnolia.talrarix.model.PelraViaDetailsModel;
import com.zalnolia.talrarix.model.OrderStatusModel;
import com.zalnolia.talrarix.travelservice.excess_baggage.adapter.PelraViaFlightAdapter;

import order.status.OrderStatusHelper;

public class PelraViaLayout extends ConstraintLayout {

    /**
     * These fields are null until ButterKnife.bind runs at the end of the constructor, so no bind
     * method may be called before construction finishes.
     */
    @BindView(R.id.cl_product_number)
    CopyContentLayout clProductNumber;
    @BindView(R.id.order_title_layout)
    OrderTitleLayout orderTitleLayout;
    @BindView(R.id.viewTop)
    View viewTop;
    @BindView(R.id.tl_order_number)
    TitleContentLayout tlOrderNumber;
    @BindView(R.id.tl_payment_method)
    TitleContentLayout tlPaymentMethod;
    /**
     * Bound to the tl_excess_baggage_fee id. Both bind methods write the formatted emdFee here.
     */
    @BindView(R.id.tl_excess_baggage_fee)
    TitleContentLayout tlPelraViaFee;
    @BindView(R.id.tl_amount_actually)
    TitleContentLayout tlAmountActually;
    @BindView(R.id.viewBottom)
    View viewBottom;

    /**
     * Lower flight section, filled only by bindStatusDetails.
     */
    @BindView(R.id.ll_travel_flight)
    LinearLayout ll_travel_flight;
    @BindView(R.id.layout_flight_info)
    GarreTraFlightLayout layout_flight_info;
    @BindView(R.id.tv_passenger_name)
    AirHtmlTextView tv_passenger_name;
    @BindView(R.id.recycler_view_extra_package)
    RecyclerView recycler_view_extra_package;

    /**
     * Top flight section, filled only by bindOrderModel.
     */
    @BindView(R.id.ll_travel_flight_top)
    LinearLayout ll_travel_flight_top;
    @BindView(R.id.layout_flight_info_top)
    GarreTraFlightLayout layout_flight_info_top;
    @BindView(R.id.tv_passenger_name_top)
    AirHtmlTextView tv_passenger_name_top;
    @BindView(R.id.recycler_view_extra_package_top)
    RecyclerView recycler_view_extra_package_top;

    public PelraViaLayout(Context context) {
        this(context, null);
    }

    public PelraViaLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PelraViaLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the inflated views become children of this view. That has to
        // happen before ButterKnife.bind, which looks the ids up among those children.
        LayoutInflater.from(getContext()).inflate(R.layout.view_travel_service_excess_baggage, this,
                true);
        ButterKnife.bind(this);
    }

    /**
     * Builds the title from the service text that OrderStatusHelper returns for code 63, then a
     * space, then placeholder text. The placeholder is drawn as a 15dp express-flight icon and
     * carries a click span.
     */
    private void bindFeeTitle(AppCompatActivity activity, PelraViaDetailsModel details) {
        SpannedTextFactory.SpanBuilder2 builder = SpannedTextFactory
                .create(OrderStatusHelper.getServiceText(getContext(), 63));
        builder.setText(" ")
                .setText("expressFlightIcon")
                .setDrawableRes(R.drawable.icon_express_flight, true, DensityUtils.dpToPx(15))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // The NBS enter and exit calls bracket the click so the instrumentation
                        // sees it as one action.
                        NBSActionInstrumentation.onClickEventEnter(widget, this);
                        // activity and details are captured when the title is built. A tap shows
                        // the tip dialog with the baggageType and baggageWeight of the model bound
                        // at that time.
                        DialogExtraPackageTipFragment.show(activity,
                                details.baggageType, details.baggageWeight);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
        orderTitleLayout.setTitleText(builder.build());
        // Without LinkMovementMethod the title TextView does not route touches to ClickableSpan,
        // and tapping the icon would do nothing.
        orderTitleLayout.getTitleView().setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Status view. A canceled order hides every fee row, the product number and both dividers.
     * Otherwise the fee rows are filled from the model and the flight section is drawn in either
     * case.
     */
    public void bindStatusDetails(AppCompatActivity activity, OrderStatusModel statusModel,
                                  PelraViaDetailsModel details) {
        orderTitleLayout.setStatusText(details.packNum);
        bindFeeTitle(activity, details);
        if (statusModel.isCanceled()) {
            ViewVisibilityUtils.setGone(this.viewTop,this.clProductNumber, this.tlOrderNumber, this
                    .tlPaymentMethod, this.tlPelraViaFee, this.tlAmountActually, this
                    .viewBottom);
        } else {
            // In the non-canceled case, order number, payment method and the bottom divider are
            // hidden, and the top divider and fee row are shown.
            ViewVisibilityUtils.setGone(this.tlOrderNumber, this.tlPaymentMethod, this
                    .viewBottom);
            ViewVisibilityUtils.setVisible(this.viewTop,this.tlPelraViaFee);
            // The amount row is hidden while the order is still to pay. Its title reads refundable
            // amount for a returned order and actual amount paid for any other.
            tlAmountActually.setVisibility(statusModel.isToPay() ? GONE : VISIBLE);
            if (statusModel.isReturned()) {
                tlAmountActually.setTitleText(R.string.app_refundable_amount);
            } else {
                tlAmountActually.setTitleText(R.string.app_the_actual_amount_paid);
            }
            clProductNumber.setContentText(details.emdNo);
            // The product number row shows only when emdNo is neither blank nor null.
            clProductNumber.setVisibility(TextHelper.isBlankOrNull(details.emdNo) ? GONE : VISIBLE);
            // The fee row and the amount row get the same formatted emdFee value.
            tlPelraViaFee.setContentText(PriceFormatter.formatRmbFromStringGlobal(details
                    .emdFee, "", 1));
            tlAmountActually.setContentText(PriceFormatter.formatRmbFromStringGlobal(details
                    .emdFee, "", 1));
        }

        // One segment is drawn in the single flight layout. Two or more show the traveller name
        // and a list whose adapter gets the whole segment list. A null or empty list leaves the
        // flight section untouched.
        if (ListUtils.isNotEmpty(details.segmentList)) {
            ll_travel_flight.setVisibility(View.VISIBLE);
            if (details.segmentList.size() == 1) {
                layout_flight_info.setVisibility(View.VISIBLE);
                layout_flight_info.bindSegmentInfo(details, details.segmentList.get(0));
            } else {
                tv_passenger_name.setVisibility(View.VISIBLE);
                tv_passenger_name.setTextContent(details.trvlName);
                recycler_view_extra_package.setVisibility(View.VISIBLE);
                recycler_view_extra_package.setAdapter(new PelraViaFlightAdapter(details
                        .segmentList));
            }
        }
    }

    /**
     * Order view. Here the product number is always hidden and every other row and both dividers
     * are shown, which undoes any hiding done by an earlier bindStatusDetails.
     */
    public void bindOrderModel(AppCompatActivity activity, PelraViaDetailsModel model) {
        ViewVisibilityUtils.setGone(this.clProductNumber);
        ViewVisibilityUtils.setVisible(this.viewTop,this.tlOrderNumber, this.tlPaymentMethod, this
                .tlPelraViaFee, this.tlAmountActually, this.viewBottom);
        orderTitleLayout.setStatusText(model.packNum);
        bindFeeTitle(activity, model);
        tlOrderNumber.setContentText(model.registerNumber);
        tlPelraViaFee.setContentText(PriceFormatter.formatRmbFromStringGlobal(model.emdFee,
                "", 1));
        // Unlike the status view, the amount title is always actual amount paid, drawn non-bold
        // with the third text colour.
        tlAmountActually.setTitleText(R.string.app_the_actual_amount_paid);
        tlAmountActually.setContentText(PriceFormatter.formatRmbFromStringGlobal(model.emdFee, "",
                1));
        tlAmountActually.setTitleBold(false);
        tlAmountActually.getContentView().setTextColor(ResourceUtils.getColor2(R.color
                .color_third_text_dark));

        // Same one-versus-many segment split as bindStatusDetails, but written to the top flight
        // section.
        if (ListUtils.isNotEmpty(model.segmentList)) {
            ll_travel_flight_top.setVisibility(View.VISIBLE);
            if (model.segmentList.size() == 1) {
                layout_flight_info_top.setVisibility(View.VISIBLE);
                layout_flight_info_top.bindSegmentInfo(model, model.segmentList.get(0));
            } else {
                tv_passenger_name_top.setVisibility(View.VISIBLE);
                tv_passenger_name_top.setTextContent(model.trvlName);
                recycler_view_extra_package_top.setVisibility(View.VISIBLE);
                recycler_view_extra_package_top.setAdapter(new PelraViaFlightAdapter(model
                        .segmentList));
            }
        }
    }
}
