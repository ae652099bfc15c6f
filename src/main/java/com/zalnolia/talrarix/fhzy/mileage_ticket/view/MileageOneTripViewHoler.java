/*
 * Fills one one-way flight card from a MileageFlightModel and wires its clickable parts. All work
 * happens in the constructor. After binding, it sets dates, times, airports, cabin and duration,
 * then builds one spanned line in tv_flight_info from logo, flight number, aircraft, labels, stops
 * and baggage. It writes a plain-text copy of the leading part back to the flight through
 * setFlightNoType. The aircraft and baggage spans open a picture page or a baggage dialog, and
 * onClick opens the fare-rule screen with a description chosen by locale.
 */
package com.zalnolia.talrarix.fhzy.mileage_ticket.view;

import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.SpannedTextFactory;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.extra_package.DialogPkgFragment;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.ObjectUtils;
import com.zalnolia.talrarix.common.utils.ResourceUtils2;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.TimeFormatUtils;
import com.zalnolia.talrarix.common.widget.textview.MarqueeTextView;
import com.zalnolia.talrarix.fhzy.mileage_ticket.activity.BriroZaRuleActivity;
import com.talrarix.base.model.order.MileageRulesModel;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.mileage_ticket.MileageFlightModel;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 兑折里程 单程信息的航班
 */
@NBSInstrumented
public class MileageOneTripViewHoler {

    private final AppCompatActivity activity;
    @BindView(R.id.tv_flight_info) TextView tv_flight_info;
    @BindView(R.id.tv_depart_date) TextView tv_depart_date;
    @BindView(R.id.tv_depart_time) TextView tv_depart_time;
    @BindView(R.id.tv_depart_airport) MarqueeTextView tv_depart_airport;
    @BindView(R.id.tv_arrive_time) TextView tv_arrive_time;
    @BindView(R.id.tv_arrive_airport) MarqueeTextView tv_arrive_airport;
    @BindView(R.id.tv_cabin_name) TextView tv_cabin_name;
    @BindView(R.id.tv_flight_distance) TextView tv_flight_distance;
    @BindView(R.id.tv_distance) TextView tv_distance;
    @BindView(R.id.tv_change_trip) TextView tv_change_trip;
    @BindView(R.id.tv_share_airline) TextView tv_share_airline;

    private final MileageFlightModel flight;

    public MileageOneTripViewHoler(AppCompatActivity activity, View rootView, MileageFlightModel mileageFlightModel) {
        ButterKnife.bind(this, rootView);
        this.activity = activity;
        this.flight = mileageFlightModel;

        // Needed so the ClickableSpan parts built below receive taps.
        tv_flight_info.setMovementMethod(LinkMovementMethod.getInstance());

        MileageFlightModel.CabinsEntity selectCabinModel = flight.getSelectCabin();

        // depDate must be non-null, since the day-difference check calls equals on it.
        String depDate = flight.depDate;
        String arrDate = flight.arriDate;


        String depDateStr = DateUtils.formatWithWeekday(activity, depDate);
        tv_depart_date.setText(depDateStr);

        tv_depart_time.setText(flight.depTime);
        tv_arrive_time.setText(flight.arriTime);
        tv_share_airline.setVisibility(View.GONE);

        String depTerminal = ObjectUtils.toSafeString(flight.depTerm);
        String arrTerminal = ObjectUtils.toSafeString(flight.arriTerm);
        // The terminal is appended after a space even when empty, leaving a trailing space.
        tv_depart_airport.setText(AppConfigHolder.getAppConfig().getAirportName(ObjectUtils.toSafeString(flight.orgAirport)) + " " + depTerminal);
        tv_arrive_airport.setText(AppConfigHolder.getAppConfig().getAirportName(ObjectUtils.toSafeString(flight.dstAirport)) + " " + arrTerminal);


        // For example, classCodeFull X and classCode Y show as "X(Y)".
        tv_cabin_name.setText(ObjectUtils.toSafeString(selectCabinModel.classCodeFull) + "(" + ObjectUtils.toSafeString(selectCabinModel.classCode) + ")");
        tv_flight_distance.setText(TimeFormatUtils.formatMinutes(flight.totalTime));

        // A day-difference label appears only when the dates differ and neither is the "--"
        // placeholder.
        if (!depDate.equals(arrDate) && !"--".equals(depDate) && !"--".equals(arrDate)) {
            tv_distance.setText(DateUtils.formatDayDifference(activity, depDate, arrDate));
        } else {
            tv_distance.setText("");
        }

        String food = ObjectUtils.toSafeString(flight.foodType);
        String flightNo = ObjectUtils.toSafeString(flight.carrier) + ObjectUtils.toSafeString(flight.flightNo);
        String airCraft = ObjectUtils.toSafeString(flight.airCraft);
        String paneStyle = FlightTextUtils.wrapInParentheses(ObjectUtils.toSafeString(flight.paneStyle));

        SpannedTextFactory.SpanBuilder2 builder2 = TextBuilderUtils.fromSequence("");

        // Plain-text mirror of the flight number, aircraft, label and food parts; the logo, stops
        // and baggage are not copied into it.
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(flightNo);

        // 获取航司 logo
        int resourceId = ResourceUtils2.getCompanyIconRes(activity, flight.carrier);
        // The logo drawable goes on the placeholder text "companyId" only for a nonzero resource
        // id; otherwise the line starts at the flight number.
        if (resourceId != 0) {
            builder2.setText("companyId").setDrawableRes(resourceId);
        }
        builder2.setText(flightNo);
        if (!TextHelper.isBlankOrNull(airCraft)) {
            builder2.setText(" | ");
            // Tapping the aircraft opens a page for imageUrl plus imageName, or shows an alert
            // when either is blank.
            builder2.setText(airCraft + paneStyle).setClickSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    NBSActionInstrumentation.onClickEventEnter(widget, this);
                    if (TextHelper.isBlankOrNull(flight.imageUrl) || TextHelper.isBlankOrNull(flight.imageName)) {
                        DialogUtils.showAlertMessage(activity, activity.getString(R.string.no_plane_pic));
                    } else {
                        WebViewModel webViewModel = new WebViewModel(flight.imageUrl + flight.imageName, activity.getString(R.string.common_0241));
                        WebViewActivity.start(activity, webViewModel);
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            stringBuffer.append(" | " + airCraft + paneStyle);
        }

        if (!TextHelper.isBlankOrNull(flight.airMacauLabel)) {
            builder2.setText(" | " + activity.getString(R.string.ticket_0228));
            stringBuffer.append(" | " + activity.getString(R.string.ticket_0228));
        }

        if (!TextHelper.isBlankOrNull(food)) {
            builder2.setText(" | " + food);
            stringBuffer.append(" | " + food);
        }

        // Stored on the model; for example, carrier CA, flightNo 1234, no aircraft or label, and
        // food Meal give "CA1234 | Meal".
        flight.setFlightNoType(stringBuffer.toString());

        MileageFlightModel.StopInfo stopInfo = flight.stopInfo;
        StringBuffer stopBuffer = new StringBuffer();
        // Each stop airport is resolved to a city name through the app config, and the names are
        // joined with commas after the stop label and a full-width colon.
        if (flight.isHaveStopCity()) {
            stopBuffer.append(" | " + activity.getString(R.string.group_0011) + "：");
            for (int i = 0; i < stopInfo.stopList.size(); i++) {
                if (i != 0) {
                    stopBuffer.append(",");
                }
                MileageFlightModel.StopListBean stopListBean = stopInfo.stopList.get(i);
                stopBuffer.append(AppConfigHolder.getAppConfig().getCityName(stopListBean.airport));
            }
            builder2.setText(stopBuffer.toString());
        }

        String packageAllowanceMileage = ObjectUtils.toSafeString(flight.baggageMileage);
        if (!TextHelper.isBlankOrNull(packageAllowanceMileage)) {
            // The bag drawable is set on the placeholder text "package", followed by a space and
            // the mileage allowance.
            builder2.setText(" | ").setText("package").setDrawableRes(R.drawable.bag).setImageCircle(true).setText(" " + packageAllowanceMileage);

            // The baggage dialog span is added only when the selected cabin's isShowPkg is true.
            if (selectCabinModel.isShowPkg()) {
                builder2.setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        NBSActionInstrumentation.onClickEventEnter(widget, this);
                        // 点击直接弹出对话框
                        DialogPkgFragment.show(activity, selectCabinModel.getBagModel());
                        NBSActionInstrumentation.onClickEventExit();
                    }

                });

            }
        }

        tv_flight_info.setText(builder2.build());

        // tv_change_trip repeats the stop label when the flight has stops and is blank otherwise.
        if (flight.isHaveStopCity()) {
            tv_change_trip.setText(activity.getString(R.string.group_0011));
        } else {
            tv_change_trip.setText("");
        }
    }

    /**
     * Bound to the view with this numeric id, and the same id is checked inside.
     */
    @OnClick(2131367784)
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        int id = view.getId();
        if (id == 2131367784) {
            MileageFlightModel.CabinsEntity selectCabinModel = flight.getSelectCabin();

            String ticketRuleDescSource = "";
            // Chinese, English and Japanese locales get their own description; any other locale
            // gets the Korean one.
            if (LocaleUtils.isChineseLocale()) {
                ticketRuleDescSource = selectCabinModel.ticketRuleDesc_ZH;
            } else if (LocaleUtils.isEnglishLocale()) {
                ticketRuleDescSource = selectCabinModel.ticketRuleDesc_EN;
            } else if (LocaleUtils.isJapaneseLocale()) {
                ticketRuleDescSource = selectCabinModel.ticketRuleDesc_JA;
            } else {
                ticketRuleDescSource = selectCabinModel.ticketRuleDesc_KO;
            }

            // A one-element rule list for this single leg, from origin to destination airport.
            List<MileageRulesModel> ruleModels = new ArrayList<>();
            ruleModels.add(new MileageRulesModel(flight.orgAirport, flight.dstAirport, ticketRuleDescSource));

            BriroZaRuleActivity.start(activity, ruleModels);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
