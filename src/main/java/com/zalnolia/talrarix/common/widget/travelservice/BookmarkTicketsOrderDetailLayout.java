/*
 * Shows an order detail for a ticket product: a title with a tappable info icon, the price,
 * coupon, paid amount, one of two sets of flight rows and the contact rows. The constructor
 * inflates the layout into this view and binds the fields. bindOrder then fills everything from a
 * BookmarkTicketsDetailModel, and PRODUCT_TYPE picks bindDomesticFields or bindSouvenirFields. The
 * souvenir path collapses most rows through bindRow into hiddenRows and wires tvHideShow to
 * toggleDetails, which flips the shared expanded flag for that list.
 */
package com.zalnolia.talrarix.common.widget.travelservice;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.PriceFormatter;
import app.util.SpannedTextFactory;

import com.talrarix.base.ui.BaseActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.bottomsheet.BottomSheetTextDialog;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.layout.OrderTitleLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.model.OrderStatusModel;
import com.zalnolia.talrarix.model.bookmark_tickets.BookmarkTicketsDetailModel;

import java.util.ArrayList;
import java.util.List;

import com.zalnolia.talrarix.common.utils.DensityUtils;

/**
 * All BindView fields are package-visible because the binding class assigns them directly; a
 * missing id in the inflated layout makes construction throw.
 */
public class BookmarkTicketsOrderDetailLayout extends ConstraintLayout {

    // 显示模式
    private int displayMode = 0;

    // 需机票相关展示
    @BindView(R.id.order_title_layout)
    OrderTitleLayout orderTitleLayout;
    /**
     * Always filled with PRODUCT_NAME, whatever the product type.
     */
    @BindView(R.id.tl_product_type)
    TitleContentLayout tlProductType;
    /**
     * Shown only when CPN_NAME is non-empty; its title becomes the coupon name and its content the
     * discount text.
     */
    @BindView(R.id.tl_coupon)
    TitleContentLayout tlCoupon;
    @BindView(R.id.ll_air_network_content)
    LinearLayout llAirNetworkContent;
    /**
     * Content is EMD_FEE run through PriceFormatter, set for every product type.
     */
    @BindView(R.id.tl_amount_actually)
    TitleContentLayout tlAmountActually;
    @BindView(R.id.tl_org)
    TitleContentLayout tlOrg;
    @BindView(R.id.tl_dst)
    TitleContentLayout tlDst;
    @BindView(R.id.tl_flight_no)
    TitleContentLayout tlFlightNo;
    /**
     * Stays visible for product type "1", but is collapsed into hiddenRows for type "2".
     */
    @BindView(R.id.tl_date)
    TitleContentLayout tlDate;
    @BindView(R.id.tl_electronic_ticket_number)
    TitleContentLayout tlElectronicTicketNumber;
    /**
     * Its visibility is driven only by setAgreeHintVisible, never by bindOrder.
     */
    @BindView(R.id.tv_agree_produce_hint)
    TextView tvAgreeProduceHint;

    // 需机票相关特殊展示

    @BindView(R.id.tl_first_name)
    TitleContentLayout tlFirstName;
    @BindView(R.id.tl_first_seat_no)
    TitleContentLayout tlFirstSeatNo;
    @BindView(R.id.tl_first_vip_card)
    TitleContentLayout tlFirstVipCard;
    @BindView(R.id.tl_first_seat_level)
    TitleContentLayout tlFirstSeatLevel;

    // 机票纪念相关展示
    @BindView(R.id.tl_souvenir_org_dst)
    TitleContentLayout tlSouvenirOrgDst;
    @BindView(R.id.tl_souvenir_the_carrier)
    TitleContentLayout tlSouvenirTheCarrier;
    @BindView(R.id.tl_souvenir_name)
    TitleContentLayout tlSouvenirName;
    @BindView(R.id.tl_souvenir_seat_level)
    TitleContentLayout tlSouvenirSeatLevel;
    @BindView(R.id.tl_souvenir_departure_date)
    TitleContentLayout tlSouvenirDepartureDate;
    @BindView(R.id.tl_souvenir_reservation_status)
    TitleContentLayout tlSouvenirReservationStatus;
    @BindView(R.id.tl_souvenir_ticket_type)
    TitleContentLayout tlSouvenirTicketType;
    @BindView(R.id.tl_souvenir_free_bag_weight)
    TitleContentLayout tlSouvenirFreeBagWeight;
    @BindView(R.id.tl_souvenir_airplane_type)
    TitleContentLayout tlSouvenirAirplaneType;
    @BindView(R.id.tl_souvenir_airplane_no)
    TitleContentLayout tlSouvenirAirplaneNo;
    @BindView(R.id.tl_souvenir_ticket_price)
    TitleContentLayout tlSouvenirTicketPrice;
    @BindView(R.id.tl_souvenir_development_fund)
    TitleContentLayout tlSouvenirDevelopmentFund;
    @BindView(R.id.tl_souvenir_ext_fee)
    TitleContentLayout tlSouvenirExtFee;
    @BindView(R.id.tl_souvenir_total)
    TitleContentLayout tlSouvenirTotal;
    @BindView(R.id.tl_souvenir_continuous_ticket)
    TitleContentLayout tlSouvenirContinuousTicket;
    @BindView(R.id.tl_souvenir_reservation_record_no)
    TitleContentLayout tlSouvenirReservationRecordNo;
    /**
     * Gets the first bar-separated piece of COMMEMORATE; tlSouvenirCommemorate2 gets the second.
     */
    @BindView(R.id.tl_souvenir_commemorate1)
    TitleContentLayout tlSouvenirCommemorate1;
    @BindView(R.id.tl_souvenir_commemorate2)
    TitleContentLayout tlSouvenirCommemorate2;
    /**
     * Shown and given a click listener only by bindSouvenirFields; the domestic path leaves it as
     * the layout set it.
     */
    @BindView(R.id.tv_hide_show)
    TextView tvHideShow;
    // 详情展开折叠相关
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * expanded is reset in bindOrder(), since every bind starts with the hidden rows collapsed.
     */
    private boolean expanded = false;
    /**
     * Holds the rows bound with hidden set to true, in binding order. toggleDetails walks this
     * list, and bindOrder clears it so rows from an earlier bind are not toggled.
     */
    private List<View> hiddenRows = new ArrayList<>();

    // 联系人相关
    @BindView(R.id.cl_connect_name)
    TitleContentLayout clConnectName;
    @BindView(R.id.cl_connect_phone)
    TitleContentLayout clConnectPhone;
    @BindView(R.id.tv_mailing_address)
    TextView tvMailingAddress;
    @BindView(R.id.ll_mailing_address)
    LinearLayout llMailingAddress;

    @BindView(R.id.ll_baggage_bottom)
    LinearLayout llBaggageBottom;

    public BookmarkTicketsOrderDetailLayout(Context context) {
        this(context, null);
    }

    public BookmarkTicketsOrderDetailLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BookmarkTicketsOrderDetailLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the inflated children become children of this view. This must
        // come before ButterKnife.bind, which searches this view's own tree for the ids.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_bookmark_tickets_order_detail, this, true);
        ButterKnife.bind(this);
    }

    /**
     * 显示订单详情
     */
    public void bindOrder(BaseActivity baseActivity, BookmarkTicketsDetailModel model, OrderStatusModel orderStatusModel) {
        displayMode = 0;
        expanded = false;
        hiddenRows.clear();

        // The title text is the status title, two spaces, then a segment that carries a drawable
        // sized from 16 dp and a click span; tapping it opens a bottom sheet with a status hint.
        SpannedTextFactory.SpanBuilder2 spanBuilder2 =
                SpannedTextFactory.create(baseActivity.getString(R.string.order_connect_detail_status_title))
                        .setText("  ")
                        .setText("image").
                                setDrawableRes(R.drawable.record_tg_product_icon, true, DensityUtils.dpToPx(getContext(), 16.0F))
                        .setClickSpan(new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                // Instrumentation enter and exit calls bracket the click work;
                                // keep the dialog between them.
                                NBSActionInstrumentation.onClickEventEnter(widget, this);
                                new BottomSheetTextDialog(baseActivity, baseActivity.getString(R.string.order_detail_status_hint_title), R.string.order_detail_refund_status_hint_msg).show();
                                NBSActionInstrumentation.onClickEventExit();
                            }
                        });
        orderTitleLayout.getTitleView().setText(spanBuilder2.build());
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, so the
        // icon would not open the dialog.
        orderTitleLayout.getTitleView().setMovementMethod(LinkMovementMethod.getInstance());
        final BookmarkTicketsDetailModel.DataDTO data = model.data;
        // The title is set before this check. A model with null data still shows the title with
        // its icon, and every other row keeps its previous state.
        if (data == null) {
            return;
        }
        if (StringUtils.isNotEmpty(data.PRODUCT_PRICE)) {
            // The status text is the currency string directly followed by PRODUCT_PRICE; for
            // example, a price of "99" yields that string plus "99". An empty price clears the
            // status text but keeps the color.
            orderTitleLayout.setStatusTextAndColor(getContext().getString(R.string.string_yuan) + data.PRODUCT_PRICE, ResourceUtils.getColor2(R.color.b1));
        } else {
            orderTitleLayout.setStatusTextAndColor("", ResourceUtils.getColor2(R.color.b1));
        }

        // 代金券
        if (StringUtils.isNotEmpty(data.CPN_NAME)) {
            tlCoupon.setVisibility(View.VISIBLE);
            tlCoupon.setTitleText(data.CPN_NAME);
            // CPN_TYPE "1" shows a minus and a fixed resource string. Any other type shows a
            // minus, the currency string, a space and CPN_AMOUNT; for example, amount "20" gives
            // "-", then the currency string, then " 20".
            if (StringUtils.equalsSequence(data.CPN_TYPE, "1"))
                tlCoupon.setContentText("-" + getContext().getString(R.string.string_quality));
            else
                tlCoupon.setContentText("-" + getContext().getString(R.string.string_yuan) + " " + data.CPN_AMOUNT);
        } else {
            tlCoupon.setVisibility(View.GONE);
        }
        tlProductType.setContentText(data.PRODUCT_NAME);
        tlAmountActually.setContentText(PriceFormatter.formatRmbFromStringGlobal(data.EMD_FEE, "", 1.0F));

        // Type "1" binds the domestic rows and type "2" the souvenir rows. Any other value binds
        // neither set, yet the contact rows below are still filled.
        if (StringUtils.equalsSequence(data.PRODUCT_TYPE, "1")) {
            bindDomesticFields(data);
        } else if (StringUtils.equalsSequence(data.PRODUCT_TYPE, "2")) {
            bindSouvenirFields(data);
        }

        bindConnectInfo(data);
    }

    /**
     * Fills the name, phone and address text only; llMailingAddress visibility is not changed
     * here.
     */
    private void bindConnectInfo(BookmarkTicketsDetailModel.DataDTO data) {
        clConnectName.setContentText(data.REC_NAME);
        clConnectPhone.setContentText(data.REC_PHONE);
        tvMailingAddress.setText(data.REC_ADDR);
    }

    private void bindRow(TitleContentLayout layout, @Nullable String text, boolean hidden) {
        // The row is made visible first, then hidden if requested, so a row reused from an earlier
        // bind is reset either way. The text is set even for hidden rows so that expanding shows
        // current content.
        layout.setVisibility(VISIBLE);
        layout.setContentText(text);
        if (hidden) {
            hiddenRows.add(layout);
            layout.setVisibility(GONE);
        }
    }

    /**
     * All nine rows are bound visible and nothing is added to hiddenRows, so no toggle is wired on
     * this path.
     */
    private void bindDomesticFields(BookmarkTicketsDetailModel.DataDTO data) {
        bindRow(tlFirstName, data.PERSON_NAME, false);
        bindRow(tlOrg, data.ORG, false);
        bindRow(tlDst, data.DST, false);
        bindRow(tlFlightNo, data.FLIGHT_NO, false);
        bindRow(tlDate, data.FLIGHT_DATE, false);
        bindRow(tlFirstSeatLevel, data.SEAT_LEVEL, false);
        bindRow(tlFirstSeatNo, data.SEAT_NO, false);
        bindRow(tlFirstVipCard, data.VIP_CARD, false);
        bindRow(tlElectronicTicketNumber, data.TICKET_NO, false);
    }

    private void bindSouvenirFields(BookmarkTicketsDetailModel.DataDTO data) {
        // The first nine rows stay visible; the thirteen bound with hidden set to true form the
        // collapsible block that tvHideShow expands.
        bindRow(tlSouvenirName, data.PERSON_NAME, false);
        bindRow(tlOrg, data.ORG, false);
        bindRow(tlDst, data.DST, false);
        bindRow(tlSouvenirOrgDst, data.ORGANDDST, false);
        bindRow(tlSouvenirAirplaneType, data.AIRPLANE_TYPE, false);
        bindRow(tlSouvenirAirplaneNo, data.AIRPLANE_NO, false);
        bindRow(tlSouvenirTheCarrier, data.CARRIER, false);
        bindRow(tlFlightNo, data.FLIGHT_NO, false);
        bindRow(tlSouvenirSeatLevel, data.SEAT_LEVEL, false);
        bindRow(tlDate, data.FLIGHT_DATE, true);
        bindRow(tlSouvenirDepartureDate, data.DEPARTURE_DATE, true);
        bindRow(tlSouvenirReservationStatus, data.RESERVATION_STATUS, true);
        bindRow(tlSouvenirTicketType, data.TICKET_TYPE, true);
        bindRow(tlSouvenirFreeBagWeight, data.FREE_BAG_WEIGHT, true);
        bindRow(tlSouvenirReservationRecordNo, data.BOOKING_REFERENCE, true);

        bindRow(tlSouvenirTicketPrice, data.TICKET_PRICE, true);
        bindRow(tlSouvenirDevelopmentFund, data.DEVELOPMENT_FUND, true);
        bindRow(tlSouvenirExtFee, data.EXT_FEE, true);
        bindRow(tlSouvenirTotal, data.TOTAL, true);
        bindRow(tlElectronicTicketNumber, data.TICKET_NO, true);

        if (StringUtils.isNotEmpty(data.COMMEMORATE)) {
            // split takes a regex, so the bar is escaped, and trailing empty pieces are dropped.
            // "A|B|C" gives A and B (C is unused), "A" gives A and "", and "|" gives an empty
            // array, which is why both lengths are checked.
            String[] ss = data.COMMEMORATE.split("\\|");
            bindRow(tlSouvenirCommemorate1, ss.length >= 1 ? ss[0] : "", true);
            bindRow(tlSouvenirCommemorate2, ss.length >= 2 ? ss[1] : "", true);
        } else {
            bindRow(tlSouvenirCommemorate1, "", true);
            bindRow(tlSouvenirCommemorate2, "", true);
        }

        tvHideShow.setVisibility(VISIBLE);
        tvHideShow.setText(R.string.order_detail_show);
        tvHideShow.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down, 0);
        // Replaces any listener from an earlier bind, so repeated binds do not stack toggles.
        tvHideShow.setOnClickListener(this::toggleDetails);
    }

    /**
     * Each click flips expanded and applies the matching visibility to every row in hiddenRows,
     * then swaps the label and arrow. Collapsed shows order_detail_show with arrow_down; expanded
     * shows order_detail_hidden with arrow_up.
     */
    private void toggleDetails(View view) {
        expanded = !expanded;
        int vis = expanded ? VISIBLE : GONE;
        for (View v : hiddenRows) v.setVisibility(vis);
        if (expanded) {
            tvHideShow.setText(R.string.order_detail_hidden);
            tvHideShow.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_up, 0);
        } else {
            tvHideShow.setText(R.string.order_detail_show);
            tvHideShow.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down, 0);
        }
    }

    /**
     * Only VISIBLE or GONE are used, so a hidden hint takes no space in the layout.
     */
    public void setAgreeHintVisible(boolean isVisible) {
        if (isVisible) {
            tvAgreeProduceHint.setVisibility(VISIBLE);
        } else {
            tvAgreeProduceHint.setVisibility(GONE);
        }
    }
}
