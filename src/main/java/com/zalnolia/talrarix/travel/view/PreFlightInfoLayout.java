/*
 * Shows the flight before the current one: a label with its number, its departure and arrival
 * airports with terminals, its mistiming value and its status. bindData stores the data in
 * flightInfo and fills the texts. A tap anywhere on this view logs two tracking events and opens a
 * details screen. The query for that screen comes from getFlightDetailsQryBean, which reads
 * flightInfo, so it needs a prior bindData call with non-null data.
 */
package com.zalnolia.talrarix.travel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.ObjectUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.obterix.activity.ObteRixDetailsActivity;
import com.zalnolia.talrarix.model.ObteRixModel;
import com.zalnolia.talrarix.model.travel.TravelDetailsModel;
import com.zalnolia.talrarix.model.travel.TravelDetailsQryModel;

import app.route.analytics.RouteTracker;

public class PreFlightInfoLayout extends ConstraintLayout {
    @BindView(R.id.tv_start_state)
    public TextView tv_start_state;
    @BindView(R.id.tv_start_plan_time)
    public TextView tv_start_plan_time;
    @BindView(R.id.tv_end_plan_time)
    public TextView tv_end_plan_time;
    @BindView(R.id.tv_end_state)
    public TextView tv_end_state;
    /**
     * Set only by bindData when its data is non-null; getFlightDetailsQryBean dereferences it
     * without a check.
     */
    private TravelDetailsModel.PreFltInfoBean flightInfo;

    public PreFlightInfoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the layout with attachToRoot true and then binds the annotated fields; the bind
     * must follow the inflate so that the ids exist.
     */
    public PreFlightInfoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(2131560537, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Both tracking calls run before the launch; the route event also receives the query model.
     * The "0" and false arguments match those used by the next-flight view.
     */
    private void openPreFlightDetails(TravelDetailsQryModel qryModel, AppCompatActivity activity, View view) {
        AnalyticsTracker.trackEventAsync("XCC5");
        RouteTracker.trackRouteDynamic(qryModel, "前序航班");
        ObteRixDetailsActivity.startForResult(activity, getFlightDetailsQryBean(), "0", false);
    }

    /**
     * Builds a fresh bean on each call. The company id is fixed to an empty string, and every
     * other field goes through toSafeString.
     */
    public ObteRixModel.ObteRixBean getFlightDetailsQryBean() {
        ObteRixModel.ObteRixBean model = new ObteRixModel.ObteRixBean();
        model.setCompanyId("");
        model.setFlightNum(ObjectUtils.toSafeString(flightInfo.getFlightNo()));
        model.setOrg(ObjectUtils.toSafeString(flightInfo.getFlightDep()));
        model.setDst(ObjectUtils.toSafeString(flightInfo.getFlightArr()));
        model.setDate(ObjectUtils.toSafeString(flightInfo.getFlightDate()));
        return model;
    }

    public void bindData(AppCompatActivity activity, TravelDetailsQryModel qryModel, TravelDetailsModel.PreFltInfoBean data) {
        // Null data returns without touching the texts, the listener or the visibility, so the
        // view keeps its earlier state; it is not hidden here.
        if (data == null) {
            return;
        }
        flightInfo = data;
        // The label string resource, a space, then the flight number; the number is not passed
        // through toSafeString here.
        tv_start_state.setText(getContext().getString(2131823786) + " " + data.getFlightNo());

        // Each code goes through toSafeString before the airport-name lookup, as in
        // getFlightDetailsQryBean.
        String flightDep = AppConfigHolder.getAppConfig().getAirportName(ObjectUtils.toSafeString(data.getFlightDep()));
        String flightArr = AppConfigHolder.getAppConfig().getAirportName(ObjectUtils.toSafeString(data.getFlightArr()));

        // The text has the form departure name + terminal + " - " + arrival name + terminal; this
        // hyphen has spaces around it, unlike the bare hyphen in the next-flight view.
        tv_start_plan_time.setText(flightDep + TextHelper.prefixSpace(data.getFlightTerminal())
                + " - " + flightArr + TextHelper.prefixSpace(data.getFlightHTerminal()));

        tv_end_plan_time.setText(ObjectUtils.toSafeString(data.getMistiming()));
        tv_end_state.setText(TextHelper.emptyIfBlank(data.getFlightStatus()));
        // The listener sits on the whole layout rather than on a child view, and it captures the
        // query model and activity from this call.
        setOnClickListener(v -> openPreFlightDetails(qryModel, activity, v));
        setVisibility(VISIBLE);
    }
}
