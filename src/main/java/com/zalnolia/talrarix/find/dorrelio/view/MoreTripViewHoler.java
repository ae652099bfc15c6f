/*
 * Fills one multi-segment trip row entirely inside its constructor. Apart from the bound views,
 * nothing is kept afterwards. It sets the day-difference label, then inside a try block the date
 * and time line, the numbered trip label and a spanned line of city names, package and cabin. It
 * also writes a flight-number summary and the cabin name back onto the segment object through
 * setFlightNoType and setCabinIdName. This leaves those values on the segment for whatever reads
 * it next.
 */
package com.zalnolia.talrarix.find.dorrelio.view;

import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.SpannedTextFactory;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.extra_package.DialogPkgFragment;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.dorrelio.DorreLioConfirmModel;
import com.zalnolia.talrarix.model.dorrelio.DorreLioFlightListModel;

/**
 * Fills one row of a multi-segment trip. The activity's intent must carry a DorreLioConfirmModel
 * under "dorreLioFlightModel".
 */
public class MoreTripViewHoler {

    @BindView(R.id.tv_distance)
    TextView tv_distance;

    @BindView(R.id.tv_trip_type)
    TextView tv_trip_type;

    @BindView(R.id.tv_depart_week)
    TextView tv_depart_week;

    @BindView(R.id.tv_flight_info)
    TextView tv_flight_info;

    public MoreTripViewHoler(AppCompatActivity activity, View itemView, DorreLioFlightListModel groupFlightListModel,
                             DorreLioFlightListModel.FlightSegmentList segmentList, int adtNumber, int segIndex, int totalNumber) {
        ButterKnife.bind(this, itemView);
        // Needed so that the package click span added below reacts to taps.
        tv_flight_info.setMovementMethod(LinkMovementMethod.getInstance());

        String departDate = segmentList.departDate;
        String arriveDate = segmentList.arriveDate;

        // The label stays blank when both dates match or when either date is the placeholder "--".
        // This runs before the try block, so a null departDate is not caught there.
        if (departDate.equals(arriveDate) || "--".equals(departDate) || "--".equals(arriveDate)) {
            tv_distance.setText("");
        } else {
            String distanceText = DateUtils.formatDayDifference(activity, departDate, arriveDate);
            tv_distance.setText(distanceText);
        }

        // Read outside the try block, so missing extras are not caught by it.
        final DorreLioConfirmModel flightModel = (DorreLioConfirmModel) activity.getIntent().getExtras().getSerializable("dorreLioFlightModel");

        // Any failure in here is logged, and views not yet set keep their earlier text.
        try {
            String departTime = segmentList.departTime;
            String arriveTime = segmentList.arriveTime;
            //起飞时间
            String simpleTime = DateUtils.formatWithWeekday(activity, departDate);
            String timeStr = simpleTime + "  " + departTime + " - " + arriveTime;
            tv_depart_week.setText(timeStr);
            //行程类型
            String tripTypeStr;

            // For single trips the label is always the first string plus segIndex. Otherwise rows
            // up to adtNumber use the first string, without a number when adtNumber is 1. Later
            // rows use the second string numbered by segIndex - adtNumber, without a number when
            // adtNumber + 1 == totalNumber. Example: adtNumber 2, totalNumber 4, segIndex 3 gives
            // the second string followed by 1.
            if (flightModel.isSingle()) {
                tripTypeStr = activity.getString(R.string.t500_1184) + segIndex;
            } else {
                if (segIndex <= adtNumber) {
                    if (adtNumber == 1) {
                        tripTypeStr = activity.getString(R.string.t500_1184);
                    } else {
                        tripTypeStr = activity.getString(R.string.t500_1184) + segIndex;
                    }

                } else {
                    if (adtNumber + 1 == totalNumber) {
                        tripTypeStr = activity.getString(R.string.t400_238);
                    } else {
                        tripTypeStr = activity.getString(R.string.t400_238) + (segIndex - adtNumber);
                    }
                }
            }
            tv_trip_type.setText(tripTypeStr);
            //起飞机场和抵达机场的名称
            String flight_info = AppConfigHolder.getAppConfig().getCityName(segmentList.org) + " - " + AppConfigHolder.getAppConfig().getCityName(segmentList.dst);
            String planeModelCn = StringUtils2.toSafeString(segmentList.flightModel);
            String planeComName = StringUtils2.toSafeString(segmentList.planeCompanyName);
            String modle_cn = StringUtils2.toSafeString(segmentList.flightModelType);
            modle_cn = FlightTextUtils.wrapInParentheses(modle_cn);
            String food = StringUtils2.toSafeString(segmentList.foodtype);
            String flightNo = StringUtils2.toSafeString(segmentList.flightNo);
            SpannedTextFactory.SpanBuilder2 builder2 = TextBuilderUtils.fromSequence(flight_info);

            // Built as the flight number, then " | company model(type)" when the model is not
            // blank, then " | food" when food is not blank. It is only stored on the segment and
            // is not shown in this row.
            StringBuffer more = new StringBuffer();
            more.append(flightNo);

            if (!TextHelper.isBlankOrNull(planeModelCn)) {
                more.append(" | " + planeComName + planeModelCn + modle_cn);
            }

            if (!TextHelper.isBlankOrNull(food)) {
                more.append(" | " + food);
            }

            segmentList.setFlightNoType(more.toString());

            String pkgName = segmentList.getFreeBaggageAllow();

            // The cabin text has the form "seatName(seat)". It is stored on the segment and also
            // appended last to the shown line.
            String cabinClassName = StringUtils2.toSafeString(groupFlightListModel.seatName) + "(" + StringUtils2.toSafeString(groupFlightListModel.seat) + ")";
            segmentList.setCabinIdName(cabinClassName);

            // The package part is added only when a free baggage allowance is set. It becomes
            // clickable, opening the package dialog with the segment's URL, only when
            // isShowPkgDialog is true.
            if (!TextHelper.isBlankOrNull(pkgName)) {
                builder2.setText(" | ").setText("package")
                        .setDrawableRes(R.drawable.ic_package_img).setText(" " + pkgName).setImageCircle(true);
                if (segmentList.isShowPkgDialog()) {
                    builder2.setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            NBSActionInstrumentation.onClickEventEnter(widget, this);
                            DialogPkgFragment.show(activity, segmentList.freeBaggageAllowUrl);
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });
                }

            }

            builder2.setText(" | " + cabinClassName);
            tv_flight_info.setText(builder2.build());
        } catch (Exception ex) {
            Log.e("MoreTripViewHoler", "Failed to fill trip segment row", ex);
        }

    }

}
