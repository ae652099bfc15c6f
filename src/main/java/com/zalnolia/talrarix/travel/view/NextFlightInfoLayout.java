/*
 * Shows the connecting leg of a trip: the current leg's airports with terminals, then the transit
 * flight's number, times and airports, plus an optional baggage prompt. The constructor inflates
 * the layout into this view and binds the annotated fields, and bindData must run after that.
 * bindData fills every text, shows or hides the tips view, and wires a tap on the transit area to
 * open a details screen for the transit flight.
 */
package com.zalnolia.talrarix.travel.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrarix.base.common.layout.TipsView;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.obterix.activity.ObteRixDetailsActivity;
import com.zalnolia.talrarix.model.ObteRixModel;
import com.zalnolia.talrarix.model.travel.TravelDetailsModel;
import com.zalnolia.talrarix.model.travel.TravelDetailsQryModel;
import com.zalnolia.talrarix.model.travel.TripInfoBean;

public class NextFlightInfoLayout extends ConstraintLayout {

    /**
     * Filled by ButterKnife.bind in the constructor, so these fields are null before that call and
     * again after the binding is unbound.
     */
    @BindView(R.id.tv_current_departure_arrive)
    TextView tvCurrentDeparture;
    @BindView(R.id.tv_current_arrive_arrive)
    TextView tvCurrentArrive;

    @BindView(R.id.tv_transit_flight_info)
    TextView tvTransitFlightInfo;
    @BindView(R.id.tv_transit_departure_arrive)
    TextView tvTransitDepartureArrive;
    @BindView(R.id.tipsView_transit)
    TipsView tipsView;
    @BindView(R.id.view_transit)
    View viewTransit;


    /**
     * Constructor used for XML inflation; it passes 0 as defStyleAttr, so no default style
     * attribute is applied.
     */
    public NextFlightInfoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NextFlightInfoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is true, so the inflated views become children of this layout, where the
        // ButterKnife lookups that search this view can find them; the bind on the next line must
        // therefore come after this call.
        inflater.inflate(2131560536, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Maps the transit leg into a query bean: the departure code becomes the origin, the arrival
     * airport code the destination, then the departure date, airline code and flight number. It
     * then starts the details screen for a result and logs an analytics event.
     */
    private static void openObteRix(TripInfoBean tripInfoBean, AppCompatActivity activity, View view) {
        ObteRixModel.ObteRixBean obteRixBean = new ObteRixModel.ObteRixBean();
        obteRixBean.setOrg(tripInfoBean.getDEPARTURECODE());
        obteRixBean.setDst(tripInfoBean.getAIRPORTCODE());
        obteRixBean.setDate(tripInfoBean.getDEPARTUREDATE());
        obteRixBean.setCompanyId(tripInfoBean.getAIRLINECODE());
        obteRixBean.setFlightNum(tripInfoBean.getFLIGHTNUMBER());
        ObteRixDetailsActivity.startForResult(activity, obteRixBean, "0", false);
        AnalyticsTracker.trackEventAsync("XCC4");
    }

    @SuppressLint("SetTextI18n")
    public void bindData(AppCompatActivity activity, TravelDetailsQryModel qryModel, TravelDetailsModel detailsModel) {
        // The view is hidden first, so either early return below leaves the whole block gone; only
        // a complete bind reaches the VISIBLE at the end.
        setVisibility(GONE);
        TravelDetailsModel.TripDetailInfoBean tripDetailInfo = detailsModel.getTripDetailInfo();
        if (tripDetailInfo == null) {
            return;
        }
        TripInfoBean tripInfoBean = tripDetailInfo.getTripInfo();
        if (tripInfoBean == null) {
            return;
        }

        // The airport name comes from the query model, while the terminal comes from the trip
        // details; whatever prefixSpace returns is appended straight after the name, and nothing
        // is added between them here.
        tvCurrentDeparture.setText(AppConfigHolder.getAppConfig().getAirportName(qryModel.departName) + TextHelper.prefixSpace(tripDetailInfo.getDepTerminal()));
        tvCurrentArrive.setText(AppConfigHolder.getAppConfig().getAirportName(qryModel.arrivalName) + TextHelper.prefixSpace(tripDetailInfo.getArrTerminal()));
        // The airline code and flight number are joined with no gap, then two spaces, then the
        // times joined by a hyphen. For example, if emptyIfBlank leaves non-blank text as is,
        // "AB", "123", "08:00" and "10:30" become "AB123  08:00-10:30".
        tvTransitFlightInfo.setText(TextHelper.emptyIfBlank(tripInfoBean.getAIRLINECODE()) + TextHelper.emptyIfBlank(tripInfoBean.getFLIGHTNUMBER()) + "  " + tripInfoBean.getDEPARTURETIME() + "-" + tripInfoBean.getAIRPORTTIME());
        tvTransitDepartureArrive.setText(AppConfigHolder.getAppConfig().getAirportName(TextHelper.emptyIfBlank(tripInfoBean.getDEPARTURECODE())) + TextHelper.prefixSpace(tripInfoBean.getDEPARTURETERMINAL()) + "-" + AppConfigHolder.getAppConfig().getAirportName(TextHelper.emptyIfBlank(tripInfoBean.getAIRPORTCODE())) + TextHelper.prefixSpace(tripInfoBean.getARRIVALTERMINAL()));

        // The tip text is set even when it is empty; the next line then hides the tips view
        // whenever isNotEmpty reports false.
        tipsView.setTipsText(tripDetailInfo.getBaggageGuidePromptAll());
        tipsView.setVisibility(StringUtils.isNotEmpty(tripDetailInfo.getBaggageGuidePromptAll()) ? VISIBLE : GONE);
        // The lambda captures this call's tripInfoBean and activity. setOnClickListener replaces
        // any earlier listener, so a later bind makes taps open the newly bound flight.
        viewTransit.setOnClickListener(v -> openObteRix(tripInfoBean, activity, v));
        setVisibility(VISIBLE);
    }

}
