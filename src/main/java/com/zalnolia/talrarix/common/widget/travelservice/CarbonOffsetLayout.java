/*
 * Renders a carbon-offset card in two modes: a preview before ordering, driven by showServiceModel
 * with the trip segments and a service model, and an order detail view, driven by showDetails or
 * showDetailsWithMode with a details model. Both paths choose a branch from the create type.
 * Voluntary and calculator orders show an emissions total plus one fee-or-mileage row.
 * History-trip and book-ticket orders show a total only for two or more segments, and any other
 * type hides the whole card. The segment list feeds the private adapter, whose voluntary flag and
 * details model decide row labels and which amount rows appear. Each show method sets visibility
 * only for the rows it touches, so rows it leaves alone keep the state from the previous call.
 */
package com.zalnolia.talrarix.common.widget.travelservice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.PriceFormatter;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.widget.layout.OrderTitleLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.CarbonOffsetDetailsModel;
import com.zalnolia.talrarix.model.CarbonOffsetServiceModel;
import com.zalnolia.talrarix.model.OrderStatusModel;
import com.zalnolia.talrarix.model.TravelModel;

import java.util.List;

/**
 * 碳补偿详情或确认订单
 */
public class CarbonOffsetLayout extends ConstraintLayout {

    /**
     * One row per trip segment, filled by the adapter that the constructor attaches.
     */
    @BindView(R.id.rv_carbon_offset)
    RecyclerView rvCarbonOffset;
    @BindView(R.id.tl_carbon_emissions)
    TitleContentLayout tlCarbonEmissions;
    /**
     * Visible only in the paid detail state; the content is the pocket label for mileage orders
     * and the card-and-account label otherwise.
     */
    @BindView(R.id.tl_payment_method)
    TitleContentLayout tlPaymentMethod;
    /**
     * Visible only in the paid detail state, showing the details model's register number.
     */
    @BindView(R.id.tl_order_number)
    TitleContentLayout tlOrderNumber;
    /**
     * Holds the fee or mileage total for voluntary and calculator orders and is hidden for
     * history-trip and book-ticket orders.
     */
    @BindView(R.id.tl_custom)
    TitleContentLayout tlCustom;
    /**
     * Amount row that only the detail path shows; the preview path hides it.
     */
    @BindView(R.id.tl_amount_actually)
    TitleContentLayout tlAmountActually;
    /**
     * Shown only for a paid order whose mileage flag is "1".
     */
    @BindView(R.id.tl_expired_mileage)
    TitleContentLayout tlExpiredMileage;
    @BindView(R.id.order_title_layout)
    OrderTitleLayout orderTitleLayout;

    /**
     * Stays null in the layout editor, so the show methods may run only at run time.
     */
    private CarbonOffsetAdapter adapter;

    public CarbonOffsetLayout(Context context) {
        this(context, null);
    }

    public CarbonOffsetLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarbonOffsetLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attachToRoot true makes this layout the parent of the included views, and
        // ButterKnife.bind must come after it because the bound ids exist only once the views are
        // inflated.
        LayoutInflater.from(getContext()).inflate(R.layout.include_carbon_offset, this, true);
        ButterKnife.bind(this);

        // Edit mode is the IDE layout preview, where the adapter and layout manager are not set
        // up.
        if (!isInEditMode()) {
            adapter = new CarbonOffsetAdapter();
            rvCarbonOffset.setLayoutManager(new LinearLayoutManager(getContext()));
            rvCarbonOffset.setAdapter(adapter);
        }
    }

    /**
     * Preview before purchase. It hides the amount, expired-mileage, order-number and
     * payment-method rows and puts the adapter in voluntary mode with no details model, so each
     * segment row shows both fee and mileage. It then fills the summary from the create type.
     * segmentList must be non-null because its size is read in the history-trip branch.
     */
    public void showServiceModel(List<TravelModel> segmentList, CarbonOffsetServiceModel serviceModel) {
        setVisibility(VISIBLE);
        tlAmountActually.setVisibility(GONE);
        tlExpiredMileage.setVisibility(GONE);
        tlOrderNumber.setVisibility(GONE);
        tlPaymentMethod.setVisibility(GONE);
        adapter.setVoluntaryMode(true);
        adapter.setDetailsModel(null);
        adapter.setData2(segmentList);
        // Voluntary or calculator: the emissions total gets a "kg" suffix, so a subEmissions of
        // 12.5 shows "12.5kg". The custom row shows mileage when isMileage is "1" and the fee for
        // any other value.
        if (StringUtils.equalsAny(serviceModel.getCreateType(),
                CarbonOffsetServiceModel.VOLUNTARY,
                CarbonOffsetServiceModel.CALCULATOR)) {
            orderTitleLayout.getLineView().setVisibility(VISIBLE);
            tlCarbonEmissions.setTitleText(getContext().getString(R.string.s1707_label_2));
            tlCarbonEmissions.setContentText(serviceModel.getSubEmissions() + "kg");
            tlCustom.setVisibility(VISIBLE);
            if (StringUtils.contentEquals2(serviceModel.getIsMileage(), "1")) {
                tlCustom.setTitleText(R.string.s1707_label_5);
                tlCustom.setContentText(PriceFormatter.formatMileageGlobal(
                        serviceModel.getSubMileage(), "", 1));
            } else {
                tlCustom.setTitleText(R.string.s1707_label_3);
                tlCustom.setContentText(PriceFormatter.formatRmbFromIntGlobal(
                        serviceModel.getSubEmdFee(), "", 1));
            }
        } else if (StringUtils.equalsAny(serviceModel.getCreateType(),
                CarbonOffsetServiceModel.HISTORY_TRIP,
                CarbonOffsetServiceModel.BOOK_TICKET)) {
            // The separator is INVISIBLE rather than GONE, so it keeps its space. The emissions
            // total appears only for two or more segments; with one segment, that segment's
            // emissions already appear in its own row.
            orderTitleLayout.getLineView().setVisibility(INVISIBLE);
            if (segmentList.size() >= 2) {
                tlCarbonEmissions.setVisibility(VISIBLE);
                tlCarbonEmissions.setTitleText(getContext().getString(R.string.order_page_txt_27));
                tlCarbonEmissions.setContentText(serviceModel.getSubEmissions() + "kg");
            } else {
                tlCarbonEmissions.setVisibility(GONE);
            }
            tlCustom.setVisibility(GONE);
        } else {
            // Any other create type hides the whole card, after the adapter has already received
            // the segments.
            setVisibility(GONE);
        }
    }

    /**
     * Detail view in the unpaid state; the same as showDetailsWithMode with payedState false.
     */
    public void showDetails(OrderStatusModel orderPreviewModel, CarbonOffsetDetailsModel detailsModel) {
        showDetailsWithMode(orderPreviewModel, detailsModel, false);
    }

    /**
     * Fills the card for an existing order, and detailsModel must be non-null. The create-type
     * branching mirrors showServiceModel but reads the details model's emissions, flag and fee.
     * Handing the details model to the adapter makes each segment row show only the fee or only
     * the mileage. orderPreviewModel is read only when payedState is false.
     */
    public void showDetailsWithMode(OrderStatusModel orderPreviewModel, CarbonOffsetDetailsModel detailsModel, boolean payedState) {
        setVisibility(VISIBLE);
        adapter.setDetailsModel(detailsModel);
        adapter.setData2(detailsModel.getSegmentList());
        tlAmountActually.setVisibility(VISIBLE);
        if (StringUtils.equalsAny(detailsModel.getCreateType(),
                CarbonOffsetServiceModel.VOLUNTARY,
                CarbonOffsetServiceModel.CALCULATOR)) {
            orderTitleLayout.getLineView().setVisibility(VISIBLE);
            tlCarbonEmissions.setTitleText(getContext().getString(R.string.s1707_label_2));
            tlCarbonEmissions.setContentText(detailsModel.getEmissions() + "kg");
            tlCustom.setVisibility(VISIBLE);
            // The detail path uses label_4 and label_1 for these titles, where the preview path
            // uses label_5 and label_3.
            if (StringUtils.contentEquals2(detailsModel.getMileageFlag(), "1")) {
                tlCustom.setTitleText(R.string.s1707_label_4);
                tlCustom.setContentText(PriceFormatter.formatMileageGlobal(
                        detailsModel.getMileage(), "", 1));
            } else {
                tlCustom.setTitleText(R.string.s1707_label_1);
                tlCustom.setContentText(PriceFormatter.formatRmbFromStringGlobal(
                        detailsModel.getEmdFee(), "", 1));
            }
        } else if (StringUtils.equalsAny(detailsModel.getCreateType(),
                CarbonOffsetServiceModel.HISTORY_TRIP,
                CarbonOffsetServiceModel.BOOK_TICKET)) {
            orderTitleLayout.getLineView().setVisibility(INVISIBLE);
            // The size is read only after a non-empty check on the model's segment list.
            if (ListUtils.isNotEmpty(detailsModel.getSegmentList()) && detailsModel.getSegmentList().size() >= 2) {
                tlCarbonEmissions.setTitleText(getContext().getString(R.string.order_page_txt_27));
                tlCarbonEmissions.setContentText(detailsModel.getEmissions() + "kg");
                tlCarbonEmissions.setVisibility(VISIBLE);
            } else {
                tlCarbonEmissions.setVisibility(GONE);
            }
            tlCustom.setVisibility(GONE);
        } else {
            // An unknown create type hides the card, yet the amount and paid rows below are still
            // filled.
            setVisibility(GONE);
        }
        // Mileage orders (flag "1") show mileage in the amount row, and all others show the fee.
        // The title switches to the label_12 text only when payedState is false and the order is
        // returned; the paid case and the unpaid, non-returned case share one title.
        if (StringUtils.contentEquals2(detailsModel.getMileageFlag(), "1")) {
            if (payedState) {
                tlAmountActually.setTitleText(R.string.s1707_label_6);
            } else if (orderPreviewModel.isReturned()) {
                tlAmountActually.setTitleText(R.string.s1707_label_12);
            } else {
                tlAmountActually.setTitleText(R.string.s1707_label_6);
            }
            tlAmountActually.setContentText(PriceFormatter.formatMileageGlobal(detailsModel.getMileage(), "", 1));
        } else {
            if (payedState) {
                tlAmountActually.setTitleText(R.string.order_payment);
            } else if (orderPreviewModel.isReturned()) {
                tlAmountActually.setTitleText(R.string.s1707_label_12);
            } else {
                tlAmountActually.setTitleText(R.string.order_payment);
            }
            tlAmountActually.setContentText(PriceFormatter.formatRmbFromStringGlobal(detailsModel.getEmdFee(), "", 1));
        }
        // The amount row is bold only when payedState is false.
        tlAmountActually.setTitleBold(!payedState);
        tlAmountActually.setContentBold(!payedState);
        // Both conditions are needed: flag "1" with payedState true shows expired mileage, and
        // flag "1" with payedState false hides it.
        if (StringUtils.contentEquals2(detailsModel.getMileageFlag(), "1") && payedState) {
            tlExpiredMileage.setVisibility(VISIBLE);
            tlExpiredMileage.setContentText(PriceFormatter.formatMileageGlobal(detailsModel.getExpiredMileage(), "", 1));
        } else {
            tlExpiredMileage.setVisibility(GONE);
        }
        // Order number and payment method appear only in the paid state, and the method label
        // follows the same mileage flag.
        if (payedState) {
            tlOrderNumber.setVisibility(VISIBLE);
            tlPaymentMethod.setVisibility(VISIBLE);
            tlOrderNumber.setContentText(detailsModel.getRegisterNumber());
            if (StringUtils.contentEquals2(detailsModel.getMileageFlag(), "1")) {
                tlPaymentMethod.setContentText(R.string.about_pocket);
            } else {
                tlPaymentMethod.setContentText(R.string.pay_visa_and_account);
            }
        } else {
            tlOrderNumber.setVisibility(GONE);
            tlPaymentMethod.setVisibility(GONE);
        }
    }

    /**
     * Segment rows for both modes. Both show methods set the flags below before calling setData2.
     */
    private static class CarbonOffsetAdapter extends CommonAdapter<TravelModel> {

        /**
         * Picks the fee and mileage row titles. Only showServiceModel sets it, always to true, and
         * showDetailsWithMode leaves it as it was.
         */
        private boolean voluntaryMode;
        /**
         * Null in the preview path, where both amount rows show; non-null in the detail path,
         * where the mileage flag picks one row.
         */
        private CarbonOffsetDetailsModel detailsModel = null;

        @Override
        protected int getLayoutId3() {
            return R.layout.item_carbon_offset;
        }

        @Override
        protected void convertItem(RecyclerHolder holder, TravelModel data, int pos) {
            // The last row drops its divider: with three segments, rows 0 and 1 show it and row 2
            // hides it.
            if (pos == getDataCount() - 1) {
                holder.setVisibility(R.id.view_divider, View.GONE);
            } else {
                holder.setVisibility(R.id.view_divider, View.VISIBLE);
            }
            // The route title is the two airport display names joined by a hyphen, with the
            // departure date as content.
            holder.setTitleAndContent(R.id.tv_carbon_travel, AppConfigHolder
                            .getAppConfig().getAirportDisplayName(data.getDepartureairportname()) + "-" +
                            AppConfigHolder.getAppConfig().getAirportDisplayName(data.getArrivalairportname()),
                    data.getDeparturedate());
            holder.setContentText2(R.id.tv_carbon, data.getEmissions() + "kg");
            holder.setTitleAndContent(R.id.cl_amount_actually,
                    holder.getString5(voluntaryMode ? R.string.s1707_label_3 : R.string.s1707_label_1),
                    PriceFormatter.formatRmbFromIntGlobal(data.getEmdFee(), "", 1));
            holder.setTitleAndContent(R.id.cl_amount_number, holder.getString5(voluntaryMode ? R.string.s1707_label_5 : R.string.s1707_label_4), PriceFormatter.formatMileageGlobal(data.getMileage(), "", 1));
            // With a details model, flag "1" shows only the mileage row and any other flag value
            // shows only the fee row.
            if (detailsModel != null) {
                if (StringUtils.contentEquals2(detailsModel.getMileageFlag(), "1")) {
                    holder.setVisibility(R.id.cl_amount_actually, GONE);
                    holder.setVisibility(R.id.cl_amount_number, VISIBLE);
                } else {
                    holder.setVisibility(R.id.cl_amount_actually, VISIBLE);
                    holder.setVisibility(R.id.cl_amount_number, GONE);
                }
            } else {
                holder.setVisibility(R.id.cl_amount_actually, VISIBLE);
                holder.setVisibility(R.id.cl_amount_number, VISIBLE);
            }
        }

        public void setVoluntaryMode(boolean voluntaryMode) {
            this.voluntaryMode = voluntaryMode;
        }

        public void setDetailsModel(CarbonOffsetDetailsModel detailsModel) {
            this.detailsModel = detailsModel;
        }
    }
}
