/*
 * Shows a trip's seat, baggage and meal details and opens seat or baggage dialogs when their rows
 * are tapped. bindTripDetails fills the text views from a TravelDetailsModel and keeps that model
 * in a field. onViewClick later reads that field to decide whether a dialog can be shown. The view
 * is made visible only at the end of a binding that completes, so binding must happen before
 * clicks rely on the stored model.
 */
package com.zalnolia.talrarix.common.widget.traveldetail;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils2;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.widget.constraintlayout.BaseConstraintLayout;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.zalnolia.talrarix.common.widget.textview.AutofitTextView;
import com.zalnolia.talrarix.model.travel.TravelDetailsModel;
import com.zalnolia.talrarix.travel.contract.TravelDetailContract;

public class TravelDetailsFood extends BaseConstraintLayout {

    private TravelDetailContract.TravelDetailContractView callback;
    /**
     * Model from the last binding that got past both early returns; onViewClick reads plane and
     * trip info from it.
     */
    private TravelDetailsModel tripModel;

    @BindView(R.id.tv_travel_details_seat_desc)
    public AirTextView tv_travel_details_seat_desc;
    @BindView(R.id.tv_travel_details_food_content)
    public AutofitTextView tv_travel_details_food_content;
    @BindView(R.id.tv_travel_details_package_content)
    public AirTextView tv_travel_details_package_content;
    @BindView(R.id.tv_travel_details_seat_content)
    AirTextView tv_travel_details_seat_content;
    @BindView(R.id.tv_travel_details_seat_title)
    AirTextView tv_travel_details_seat_title;


    public TravelDetailsFood(Context context) {
        super(context);
    }

    public TravelDetailsFood(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TravelDetailsFood(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.travel_details_food;
    }

    public void bindTripDetails(TravelDetailContract.TravelDetailContractView callback, TravelDetailsModel tripModel) {
        try {
            // Nothing is bound and the model is not stored when trip detail info is missing or its
            // open flag equals "Y", because both checks come before the fields are assigned.
            if (tripModel.getTripDetailInfo() == null) return;
            if ("Y".equals(tripModel.getTripDetailInfo().getIfOpen())) return;
            this.tripModel = tripModel;
            this.callback = callback;
            if (tripModel.getPlaneModelInfo() != null) {
                if (tripModel.getPlaneModelInfo().getClassDesc() != null) {
                    // Each class description whose level equals the trip's cabin id writes the
                    // seat texts, so with several matches the last one wins; with no match the
                    // seat texts keep what they had.
                    for (TravelDetailsModel.PlaneModelInfoBean.ClassDescBean bean : tripModel.getPlaneModelInfo().getClassDesc()) {
                        if (tripModel.getTripDetailInfo().getCabinId().equals(bean.getLevel())) {
                            // Seat size and description come from the second seat info entry,
                            // index 1; a list with fewer than two entries throws here, and the
                            // catch below ends the binding before visibility is set.
                            tv_travel_details_seat_content.setText(bean.getSeatInfo().get(1).getSize());
                            tv_travel_details_seat_desc.setText(bean.getSeatInfo().get(1).getDesc());
                            tv_travel_details_seat_title.setText(bean.getCls());
                        }
                    }
                } else {
                    if (tripModel.getTripDetailInfo() != null)
                        tv_travel_details_seat_title.setText(StringUtils2.maskTail(tripModel.getTripDetailInfo().getCabinName()));
                }
            } else {
                // Without plane model info, only the title is set, to the cabin name passed
                // through maskTail.
                if (tripModel.getTripDetailInfo() != null) {
                    tv_travel_details_seat_title.setText(StringUtils2.maskTail(tripModel.getTripDetailInfo().getCabinName()));
                }
            }
            // Baggage and meal texts are set whichever seat branch ran; the meal text passes
            // through maskTail like the cabin name.
            tv_travel_details_package_content.setText(tripModel.getTripDetailInfo().getBaggageAllowance());
            tv_travel_details_food_content.setText(StringUtils2.maskTail(tripModel.getTripDetailInfo().getMealDes()));
            // Reached only when no step above threw; any exception is caught and dropped, leaving
            // earlier texts set and visibility unchanged.
            setVisibility(VISIBLE);
        } catch (Exception ex) {
        }
    }

    @OnClick({R.id.cl_travel_details_seat, R.id.cl_travel_details_package,})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.cl_travel_details_seat:
                // The seat dialog needs a non-null, non-empty class description list; the context
                // is cast to AppCompatActivity, so the view must be hosted in one.
                if (tripModel.getPlaneModelInfo() == null) return;
                if (tripModel.getPlaneModelInfo().getClassDesc() == null) return;
                if (tripModel.getPlaneModelInfo().getClassDesc().size() == 0) return;
                DialogUtils2.showSeatDialog(((AppCompatActivity) getContext()), tripModel.getPlaneModelInfo().getClassDesc());
                break;
            case R.id.cl_travel_details_package:
                if (tripModel.getTripDetailInfo() != null) {
                    // The event is tracked on every tap that has trip detail info, before checking
                    // that bag message and URL are both non-empty, which the dialog requires.
                    AnalyticsUtils.trackEvent("XCC1");
                    if (StringUtils2.isEmpty(tripModel.getTripDetailInfo().getBagMsg()) || StringUtils2.isEmpty(tripModel.getTripDetailInfo().getBagUrl())) return;
                    DialogUtils2.showBaggageDialog(((AppCompatActivity) getContext()), tripModel.getTripDetailInfo().getBagMsg(), tripModel.getTripDetailInfo().getBagUrl(),tripModel.getTripDetailInfo().getBagTrilateral());
                }
                break;
            default:
                break;
        }
    }
}
