/*
 * Shows a dialog that breaks an order's fees down into a list and shows the overall total. show
 * puts the ticket details, ticket fee and train fee models into the arguments bundle. bindContent
 * reads them back and builds one flat List<Object> whose element types are section headers, group
 * titles, fee items, coupon rows and an other-fee row, which TODFeeAdapter renders. The order of
 * additions is the order of rows on screen: ticket fee groups, rail groups, coupons and discounts,
 * then the recharge fee. The list height is capped after the first layout.
 */
package com.zalnolia.talrarix.personcenter.order.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.text.OrderHelper;
import app.text.TextSpanUtils;
import app.util.ListUtils;
import app.util.PriceFormatter;
import app.util.TicketFeeCalculator;

import com.talrarix.base.model.order.FeeCouponModel;
import com.talrarix.base.model.order.FeeOtherModel;
import com.talrarix.base.model.order.FeeTitleModel;
import com.talrarix.base.model.order.FeeTypeModel;
import com.talrarix.base.model.order.OrderStatusModel;
import com.talrarix.base.model.order.TicketDetailsModel;
import com.talrarix.base.model.order.TicketFeeModel;
import com.talrarix.base.model.order.TrainFeeModel;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.personcenter.order.adapter.TODFeeAdapter;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class TODFeeFragment extends BaseDialogFragment {


    /**
     * Read from the arguments in bindContent under the keys used in show.
     */
    private TicketDetailsModel ticketDetailsModel;
    private TicketFeeModel ticketFeeModel;
    private TrainFeeModel trainFeeModel;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;

    /**
     * Each model is stored under its own key, and bindContent must read back the same three keys.
     */
    public static void show(AppCompatActivity activity, TicketDetailsModel detailsModel, TicketFeeModel feeModel,
                            TrainFeeModel trainFeeModel) {
        TODFeeFragment fragment = new TODFeeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("detailsModel", detailsModel);
        bundle.putSerializable("ticketFeeModel", feeModel);
        bundle.putSerializable("trainFeeModel", trainFeeModel);
        fragment.setArguments(bundle);
        fragment.showDialog(activity, TODFeeFragment.class.getSimpleName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tod_fees;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void bindContent() {
        if (getArguments() == null) {
            return;
        }
        ticketDetailsModel = (TicketDetailsModel) getArguments().getSerializable("detailsModel");
        ticketFeeModel = (TicketFeeModel) getArguments().getSerializable("ticketFeeModel");
        trainFeeModel = (TrainFeeModel) getArguments().getSerializable("trainFeeModel");
        // Built before the fee model check, and used at the end to decide whether the recharge-fee
        // row applies.
        OrderStatusModel statusModel = OrderHelper.buildOrderStatus(1, requireContext(),
                String.valueOf(ticketDetailsModel.getOrderStatus()), ticketDetailsModel.getSubType(), "");
        // Without a fee model the list and the total text stay unset.
        if (ticketFeeModel == null) {
            return;
        }
        List<Object> list = new ArrayList<>();
        // Section headers are added only when the ticket has trains, so a ticket without trains
        // shows its fee groups with no header above them.
        if (ListUtils.hasItems(ticketDetailsModel.getTrainList())) {
            list.add(new FeeTypeModel(getString(R.string.common_fee)));
        }
        // Each passenger group is a title row, carrying the group total and count, followed by
        // that group's fee items; a null or empty group adds no rows. For example, two adult fee
        // items give three rows: the title and the two items.
        if (ticketFeeModel.getAdtFeeModels() != null && !ticketFeeModel.getAdtFeeModels().isEmpty()) {
            list.add(new FeeTitleModel(getString(R.string.common_adult),
                    ticketFeeModel.getAdtTotalFee(getContext()), ticketFeeModel.getAdtCount()));
            list.addAll(ticketFeeModel.getAdtFeeModels());
        }
        if (ticketFeeModel.getChdFeeModels() != null && !ticketFeeModel.getChdFeeModels().isEmpty()) {
            list.add(new FeeTitleModel(getString(R.string.common_child),
                    ticketFeeModel.getChdTotalFee(getContext()), ticketFeeModel.getChdCount()));
            list.addAll(ticketFeeModel.getChdFeeModels());
        }
        if (ticketFeeModel.getInfFeeModels() != null && !ticketFeeModel.getInfFeeModels().isEmpty()) {
            list.add(new FeeTitleModel(getString(R.string.common_infant),
                    ticketFeeModel.getInfTotalFee(getContext()), ticketFeeModel.getInfCount()));
            list.addAll(ticketFeeModel.getInfFeeModels());
        }
        if (ticketFeeModel.getTsFeeModels() != null && !ticketFeeModel.getTsFeeModels().isEmpty()) {
            // The title for the others group carries an empty total and a count of 0, unlike the
            // passenger groups.
            list.add(new FeeTitleModel(getString(R.string.common_others), "", 0));
            list.addAll(ticketFeeModel.getTsFeeModels());
        }
        if (ListUtils.hasItems(ticketDetailsModel.getTrainList())) {
            list.add(new FeeTypeModel(getString(R.string.detail_rail)));
            // Whenever the train list has items, trainFeeModel and its three lists must be
            // non-null here, since only emptiness is checked.
            if (!trainFeeModel.getAdtFeeModels().isEmpty()) {
                list.add(new FeeTitleModel(getString(R.string.common_adult),
                        trainFeeModel.getAdtTotalFee(requireContext()), trainFeeModel.getAdtCount()));
                list.addAll(trainFeeModel.getAdtFeeModels());
            }
            if (!trainFeeModel.getChdFeeModels().isEmpty()) {
                list.add(new FeeTitleModel(getString(R.string.common_child),
                        trainFeeModel.getChdTotalFee(requireContext()), trainFeeModel.getChdCount()));
                list.addAll(trainFeeModel.getChdFeeModels());
            }
            if (!trainFeeModel.getInfFeeModels().isEmpty()) {
                list.add(new FeeTitleModel(getString(R.string.common_infant),
                        trainFeeModel.getInfTotalFee(requireContext()), trainFeeModel.getInfCount()));
                list.addAll(trainFeeModel.getInfFeeModels());
            }
        }
        // Coupon rows are collected separately so that their title row is added only when at least
        // one discount exists.
        List<FeeCouponModel> couponModels = new ArrayList<>();
        // A named coupon on sub type 22 is shown as waived whatever its amount. Otherwise a named
        // coupon is shown only when its intValue is positive, printed with a minus prefix; any
        // fraction is dropped by intValue.
        if (StringUtils.isNotEmpty(ticketDetailsModel.getCouponName())
                && StringUtils.contentEquals(ticketDetailsModel.getSubType(), "22")) {
            couponModels.add(new FeeCouponModel(ticketDetailsModel.getCouponName(),
                    getString(R.string.common_waived)));
        } else if (StringUtils.isNotEmpty(ticketDetailsModel.getCouponName())
                && ticketDetailsModel.getCouponAmount().intValue() > 0) {
            couponModels.add(new FeeCouponModel(ticketDetailsModel.getCouponName(),
                    TextSpanUtils.formatIntPair(getContext(), ticketDetailsModel.getCouponAmount().intValue(), 0, "- ")));
        }
        // Summed from the fee list; a sum of zero or less adds no row.
        double etcv = TicketFeeCalculator.sumEtcvFees(ticketDetailsModel.getFeeList());
        if (etcv > 0) {
            couponModels.add(new FeeCouponModel(getString(R.string.common_electronic_travel_certification),
                    PriceFormatter.formatPriceMileageWithText(requireContext(), etcv, 0, "- ")));
        }
        if (ticketDetailsModel.getServiceCouponUsedList() != null && !ticketDetailsModel.getServiceCouponUsedList().isEmpty()) {
            // Each used service coupon adds one row showing both its amount and its mileage, with
            // a minus prefix.
            for (TicketDetailsModel.ServiceCouponModel couponModel : ticketDetailsModel.getServiceCouponUsedList()) {
                couponModels.add(new FeeCouponModel(couponModel.getCouponName(),
                        PriceFormatter.formatPriceMileageWithText(getContext(), couponModel.getCouponAmount(),
                                couponModel.getCouponMileage(), "- ")));
            }
        }
        if (!couponModels.isEmpty()) {
            list.add(new FeeTitleModel(getString(R.string.detail_coupon_and_discount), "", 0));
            list.addAll(couponModels);
        }
        // The recharge-fee row appears only while the order is to be paid and its fee string
        // parses to a positive number.
        if (statusModel.isToPay()
                && PriceFormatter.parseDoubleSafe(ticketDetailsModel.getECardSaleRechargeFee()) > 0) {
            list.add(new FeeOtherModel(getString(R.string.order_card_652), PriceFormatter
                    .formatRmbFromStringOnly(ticketDetailsModel.getECardSaleRechargeFee())));
        }
        RecyclerAdapter<Object, RecyclerHolder> adapter = new TODFeeAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        adapter.setData2(list);
        // The total comes from the ticket fee model alone, not from summing the rows built above.
        tvTotalMoney.setText(ticketFeeModel.getTotalFee(getContext()));
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the cap run once, so the setLayoutParams below
                // does not trigger it again.
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Cap the list height at two thirds of the measured window size
                if (recyclerView.getHeight() > DeviceUtils.getScreenHeight(getActivity()) / 3 * 2) {
                    // The division runs first: a 2400 px screen height gives 800 * 2 = 1600 px,
                    // and a 2000 px height gives 666 * 2 = 1332 px.
                    recyclerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            DeviceUtils.getScreenHeight(getActivity()) / 3 * 2));
                }
            }
        });
    }

    @OnClick({R.id.tv_dismiss_top, R.id.tv_dismiss_bottom})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.tv_dismiss_top:
            case R.id.tv_dismiss_bottom:
                dismiss();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
