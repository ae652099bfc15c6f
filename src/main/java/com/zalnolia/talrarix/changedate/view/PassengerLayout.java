/*
 * Shows the travellers of a date change as a titled list, with the traveller passed to
 * bindPassengers always as the first row. bindPassengers must run before the other members,
 * because it builds the adapter. When the price model has the RCT flag and the trip is
 * international, it turns on adding and removing extra travellers and a title summary of counts by
 * traveller type. Added travellers come back from ChangeDateAddPassengerActivity, get the first
 * row's flight copied onto their coupon at the given index, and are appended. Every add or remove
 * reruns the title summary.
 */
package com.zalnolia.talrarix.changedate.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.service.Action;

import com.talrarix.base.common.layout.TextLayout;
import com.talrarix.base.common.layout.TipsView;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.changedate.normal.activity.ChangeDateAddPassengerActivity;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ViewUtils3;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.changedate.ChangeDateCheckPriceModel;
import com.zalnolia.talrarix.model.changedate.ChangeDateTravelModel;
import com.zalnolia.talrarix.model.changedate.FlightInfomationListBean;
import com.zalnolia.talrarix.model.changedate.TicketCouponListBean;

import java.util.ArrayList;
import java.util.List;

import com.zalnolia.talrarix.common.utils.DensityUtils;

public class PassengerLayout extends ConstraintLayout {
    @BindView(R.id.tl_passenger_title)
    TextLayout tlPassengerTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.view_bottom_line)
    View viewBottomLine;
    @BindView(R.id.tv_addPassener)
    TextView tvAddPassenger;
    @BindView(R.id.tipsView)
    TipsView tipsView;
    /**
     * Built anew by each bindPassengers call and null before that, so refreshTitle and
     * getOtherTravelModels depend on that call having run.
     */
    private PassengerAdapter2 adapter;

    public PassengerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PassengerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is attached to this view before ButterKnife.bind, so the binding can find the
        // annotated child views inside it.
        LayoutInflater.from(context).inflate(R.layout.layout_passenger, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Counts travellers by type code and joins one label and count for each non-zero type, in
     * adult, child, infant order. Two ADT and one CHD give the ADT label + ": 2  " followed by the
     * CHD label + ": 1  ". An empty list gives an empty string.
     */
    private String buildTravelerSummary(List<ChangeDateTravelModel> data) {
        int adultCount = 0;
        int childCount = 0;
        int infantCount = 0;

        for (ChangeDateTravelModel model : data) {
            if (StringUtils.contentEquals2(model.getTravelerType(), "ADT")) {
                adultCount++;
            } else if (StringUtils.contentEquals2(model.getTravelerType(), "CHD")) {
                childCount++;
            } else {
                infantCount++;
            }
        }

        String summary = "";
        if (adultCount > 0) {
            summary += (getContext().getString(R.string.ADT) + ": " + adultCount) + "  ";
        }
        if (childCount > 0) {
            summary += (getContext().getString(R.string.CHD) + ": " + childCount) + "  ";
        }
        if (infantCount > 0) {
            summary += (getContext().getString(R.string.INF) + ": " + infantCount) + "  ";
        }

        return summary;
    }

    private void refreshTitle() {
        tlPassengerTitle.setTextText(buildTravelerSummary(adapter.getData()));
    }

    /**
     * removable is fixed at construction and decides whether rows may offer a remove control.
     */
    private static class PassengerAdapter2 extends CommonAdapter<ChangeDateTravelModel> {
        private final boolean removable;

        public PassengerAdapter2(boolean removable) {
            this.removable = removable;
        }

        @Override
        protected int getLayoutId3() {
            return R.layout.item_passenger_list;
        }

        /**
         * Removes the model from the adapter's data list and redraws the whole list. It then runs
         * the listener, which bindPassengers sets to refresh the title count.
         */
        private void removePassenger(ChangeDateTravelModel model, View view) {
            getData().remove(model);
            notifyDataSetChanged();
            if (removeListener != null) {
                removeListener.run();
            }
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        protected void convertItem(RecyclerHolder holder, ChangeDateTravelModel model, int position) {
            holder.setText(R.id.tv_passengerName, model.getPassengerName());
            holder.setLayoutTitle(R.id.layout_card, AppConfigHolder.getAppConfig().getCertTypeName(model.getCertType()));
            holder.setLayoutText(R.id.layout_card, TextHelper.maskTail(model.getCertId()));

            ViewUtils3.setStatusStyle(holder.getTextView(R.id.memberLevel), model.getTravelerType());

            // The remove control is shown only when removal is allowed and more than one row
            // exists. The first row, which is the traveller passed to bindPassengers, never shows
            // it.
            if (removable && getData().size() > 1) {
                if (position != 0) {
                    holder.setVisibility(R.id.ll_change, VISIBLE);
                } else {
                    // INVISIBLE hides the control but keeps the space it takes, unlike the GONE
                    // used below.
                    holder.setVisibility(R.id.ll_change, View.INVISIBLE);
                }
                holder.setOnClickListener(R.id.ll_change, (view) -> removePassenger(model, view));
            } else {
                holder.setVisibility(R.id.ll_change, GONE);
            }
        }

        private Action removeListener;

        public void setRemoveListener(Action l) {
            removeListener = l;
        }
    }

    /**
     * Clears the list, puts the first traveller back first, then appends the picked travellers.
     * Travellers missing from the picker result therefore drop out of the list. Before they are
     * added, each picked traveller's coupon at index tag is marked as having a cabin selected and
     * given the first traveller's flight information. call then refreshes the title.
     */
    private void syncSelectedPassengers(ChangeDateTravelModel changeDateTravelModel, int tag, Action call, ArrayList<ChangeDateTravelModel> data) {
        adapter.getData().clear();
        adapter.addData(changeDateTravelModel);
        for (ChangeDateTravelModel model : data) {
            // tag indexes every traveller's coupon list, so each list needs at least tag + 1
            // entries that are TicketCouponListBean, or this line throws.
            FlightInfomationListBean bean = ((TicketCouponListBean) changeDateTravelModel.getTicketCouponList().get(tag)).getFlightInfomationListBean();
            ((TicketCouponListBean) model.getTicketCouponList().get(tag)).setSelectCabin(true);
            ((TicketCouponListBean) model.getTicketCouponList().get(tag)).setFlightInfomationListBean(bean);
        }
        adapter.addDataList(data);
        call.run();
    }

    private void onAddPassengerClick(AppCompatActivity self, int tag, ChangeDateTravelModel changeDateTravelModel, ChangeDateCheckPriceModel item, Action call, View v) {
        ChangeDateAddPassengerActivity.start(self, tag, changeDateTravelModel, item, getOtherTravelModels(), (data) -> {
            syncSelectedPassengers(changeDateTravelModel, tag, call, data);
        });
    }

    public void bindPassengers(AppCompatActivity self, int tag, ChangeDateTravelModel changeDateTravelModel, ChangeDateCheckPriceModel item) {
        // The RCT flag together with isInter "Y" turns on the editable mode. Otherwise only the
        // given traveller is listed, with no add or remove controls.
        boolean isCHNAABJ = item.isHaveRCT() && StringUtils.contentEquals2(changeDateTravelModel.getIsInter(), "Y");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PassengerAdapter2(isCHNAABJ);
        recyclerView.setAdapter(adapter);
        adapter.addData(changeDateTravelModel);
        if (isCHNAABJ) {
            tlPassengerTitle.setTitleText(getContext().getString(R.string.flight_passenger));
            Action title = this::refreshTitle;

            // The tips view is hidden for agency code PEK184 and shown for any other code.
            if (StringUtils.contentEquals2(changeDateTravelModel.getAgencyDataIATA(), "PEK184")) {
                tipsView.setVisibility(GONE);
            } else {
                tipsView.setVisibility(VISIBLE);
            }
            viewBottomLine.setVisibility(VISIBLE);
            recyclerView.setPadding(0, DensityUtils.dp2px(getContext(), 10.0F), 0, DensityUtils.dp2px(getContext(), 10.0F));
            tvAddPassenger.setVisibility(VISIBLE);
            // The add action passes the rows after the first as already chosen travellers.
            tvAddPassenger.setOnClickListener((v) -> onAddPassengerClick(self, tag, changeDateTravelModel, item, title, v));
            adapter.setRemoveListener(title);
            // Run once here, so the title shows the first traveller's count before any change.
            title.run();
        } else {
            tlPassengerTitle.setTitleText(getContext().getString(R.string.passToCheck));
            tlPassengerTitle.setTextText("");
            tipsView.setVisibility(GONE);
            viewBottomLine.setVisibility(GONE);
            recyclerView.setPadding(0, DensityUtils.dp2px(getContext(), 5.0F), 0, DensityUtils.dp2px(getContext(), 10.0F));
            tvAddPassenger.setVisibility(GONE);
        }
    }

    /**
     * Copies every row except the first into a new list. After bindPassengers the list always
     * holds the first traveller, so subList(1, size) is in range, and a single row gives an empty
     * result.
     */
    public ArrayList<ChangeDateTravelModel> getOtherTravelModels() {
        return new ArrayList<>(adapter.getData().subList(1, adapter.getData().size()));
    }
}
