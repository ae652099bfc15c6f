package com.neu.airchina.bookticket;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.content.res.AppCompatResources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.DurationFormatter;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.travel.TravelUtils;
import com.neu.airchina.ui.SwitchButton;
import com.neu.airchina.ui.marqueetextview.MyLoopTextView;
import com.zalnolia.talrarix.R;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 确认预订机票
 */
@NBSInstrumented
public class BookTicketActivity extends BaseActivity implements View.OnClickListener,
														AdapterView.OnItemClickListener, CompoundButton.OnCheckedChangeListener,
														SeekBar.OnSeekBarChangeListener, SwitchButton.SwitchListener {

	

	private Map<String, Object> goCabin = new HashMap<>();
	private Map<String, Object> altTicketInfo;
	private boolean isSingleTrip = false;
	
	//机票返回的flight对象
	private List<Map<String, Object>> flightSegments =new ArrayList<>();

	private String departureCityCode = "",
			arrivalCityCode = "";
	private Bundle extras;
	//航班信息，飞机信息
	private void addFlightInfoView(Map<String, Object> segment) {
		View flightInfoView = View.inflate(context, R.layout.layout_book_flight_info, null);
		TextView flightnoTextView = (TextView) flightInfoView.findViewById(R.id.tv_flight_no);
		TextView dateTextView = (TextView) flightInfoView.findViewById(R.id.tv_start_off_time);
		TextView departTimeTextView = (TextView) flightInfoView.findViewById(R.id.tv_begin_time);
		TextView arrivalTimeTextView = (TextView) flightInfoView.findViewById(R.id.tv_end_time);
		TextView arrivalOverDayTextView = (TextView) flightInfoView.findViewById(R.id.tv_end_time_space);
		TextView flightTimeTextView = (TextView) flightInfoView.findViewById(R.id.tv_flight_distance_time);
		TextView limitWeightTextView = (TextView) flightInfoView.findViewById(R.id.tv_limit_weight);
		MyLoopTextView departureTextView = (MyLoopTextView) flightInfoView.findViewById(R.id.mltv_begin_airport);
		MyLoopTextView arrivalTextView = (MyLoopTextView) flightInfoView.findViewById(R.id.mltv_end_airport);
		TextView ticketTypeTextView = (TextView) flightInfoView.findViewById(R.id.tv_ticket_type);
		TextView aircraftTextView = (TextView) flightInfoView.findViewById(R.id.tv_aircraft);
		// 单程变更、退票 
		flightInfoView.findViewById(R.id.tv_single_back_endorse).setOnClickListener(this);
		String flightDepdatePlan=TravelUtils.LanguageUtil.formatDate(context, segment.get("flightDepdatePlan").toString());
		String flightArrdatePlan=segment.get("flightArrdatePlan").toString();
		dateTextView.setText(flightDepdatePlan);
		departTimeTextView.setText(DateUtils.formatTime(segment.get("flightDeptimePlan").toString()));
		arrivalTimeTextView.setText(DateUtils.formatTime(segment.get("flightArrtimePlan").toString()));
		// Holds the raw departure date, not the localized text from above, so it can be compared
		// with the raw arrival date.
		String flightArrdatePlan_b=StringUtil.objectToString(segment.get("flightDepdatePlan"));
		// The day-offset label is set only when both dates are present, differ, and neither is the
		// "--" placeholder.
		if (!TextUtils.isEmpty(flightArrdatePlan_b) 	&& !TextUtils.isEmpty(flightArrdatePlan) 
				&& !flightArrdatePlan_b.equals(flightArrdatePlan)&&!"--".equals(flightArrdatePlan_b)&& !"--".equals(flightArrdatePlan) ) {
			String dayToDay = DateUtils.getDayOffsetText(flightArrdatePlan_b, flightArrdatePlan);
			arrivalOverDayTextView.setText(dayToDay);
		}
		flightTimeTextView.setText(DurationFormatter.format(context, StringUtil.objectToString(segment.get("totalTime"))));
		// Both airport lines use the activity-wide city codes, not codes from the segment, so
		// every segment added here shows the same endpoints.
		String depName = AirportManager.getInstance(context).getCityName(departureCityCode);
		departureTextView
				.setText(depName + " " + AirportManager.getInstance(context).getAirportName(departureCityCode, TravelUtils.LanguageUtil.getLanguageTag())
						+ (segment.get("flightTerminal") == null ? "" : segment.get("flightTerminal").toString()));
		String arrName = AirportManager.getInstance(context).getCityName(arrivalCityCode);
		arrivalTextView
				.setText(arrName + " " + AirportManager.getInstance(context).getAirportName(arrivalCityCode, TravelUtils.LanguageUtil.getLanguageTag())
						+ (segment.get("flightHTerminal") == null ? "" : segment.get("flightHTerminal").toString()));
		flightnoTextView.setText(StringUtil.objectToString(segment.get("flightNo")));
		String strFreeBaggageAllow=StringUtil
				.objectToString(goCabin.get("freeBaggageAllow"));
		if(!TextUtils.isEmpty(strFreeBaggageAllow)){
			limitWeightTextView.setText(String.format(getString(R.string.limit_weight), strFreeBaggageAllow));//设置可以携带的行李重量
			limitWeightTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.limit_weight, 0, 0, 0);   
		}
		// The segment must contain isDirect and the plan date and time keys, or toString throws.
		// "0" gets the plain line; any other value gets the stopover image for the current
		// language.
		if ("0".equals(segment.get("isDirect").toString())) {
			flightTimeTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,
					R.drawable.bg_mileage_detail_line);
		} else {
			if ("zh".equals(TravelUtils.LanguageUtil.getLanguage())) {
				flightTimeTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,
						R.drawable.stopover_zh);
			} else {
				flightTimeTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,
						R.drawable.stopover_us);
			}
		}
		ticketTypeTextView.setText(getString(R.string.string_ticket_type)
				+ StringUtil.objectToString(goCabin.get("cabinName"))
				+ "(" + StringUtil.objectToString(goCabin.get("newFFCabinId")) + ")");
		ticketTypeTextView.setVisibility(View.VISIBLE);
		String craftModel=getString(R.string.aircraft);
		String aircraft = String.format(craftModel, StringUtil.objectToString(segment.get("flightModel")));
		String classFrom=StringUtil.objectToString(extras.getString("classDesc"));
		// When classDesc contains this marker, the aircraft line is hidden but keeps its space,
		// and it gets no click listener.
		if(classFrom.contains("rgistertype='3'")){
			aircraftTextView.setVisibility(View.INVISIBLE);
		}else{
			aircraftTextView.setText(aircraft);
			aircraftTextView.setOnClickListener(this);
		}
		// Padding is reset on every call, and each call appends one more child to the shared
		// container.
		LinearLayout llFlightContent = (LinearLayout) findViewById(R.id.ll_flight_info);
		int padding10 = TravelUtils.LanguageUtil.dpToPx(context, 10F);
		llFlightContent.setPadding(padding10, padding10, padding10, padding10);
		llFlightContent.addView(flightInfoView);
	}

	private void addMoreTripViews(List<Map<String, Object>> 	allFlightSegment, List<Map<String, Object>> baggageList,
			int sizeFlight, String moreTrip) {
		List<View> listTripViews = new ArrayList<>();
		for (int i = 0;i < allFlightSegment.size();i++) {
			View timeStationView = LayoutInflater.from(context).inflate(R.layout.layout_book_more_trip, null);
			TextView tvStart = (TextView) timeStationView.findViewById(R.id.tv_multipass_tip);
			MyLoopTextView mltvStartStation = (MyLoopTextView) timeStationView.findViewById(R.id.mltv_start_end_city);
			TextView tvStartEndTime = (TextView) timeStationView.findViewById(R.id.tv_start_end_time);
			MyLoopTextView mltvStartTime = (MyLoopTextView) timeStationView.findViewById(R.id.mltv_start_time);
			TextView tvFlightNo = (TextView) timeStationView.findViewById(R.id.tv_flight_no);
			TextView limit_weight = (TextView) timeStationView.findViewById(R.id.tv_limit_weight);
			MyLoopTextView mltvEndTime = (MyLoopTextView) timeStationView.findViewById(R.id.mltv_end_time);
			TextView tvEndTimeSpace = (TextView) timeStationView.findViewById(R.id.tv_end_time_space);
			if (allFlightSegment != null && allFlightSegment.size() > 0) {
				Map<String, Object> allFlightSegment_map = allFlightSegment.get(i);
				String limitWeight="";
				// Baggage entries are matched to segments by position. A shorter or null list
				// leaves later rows without a weight.
				if (baggageList!=null&&i<baggageList.size()) {
					limitWeight=StringUtil.objectToString(baggageList.get(i).get("freeBaggageAllow"));
				}
				SimpleDateFormat sdf = new SimpleDateFormat(DateUtils.DATE_PATTERN);
				// Any exception, such as a missing key or an unparseable date, stops filling this
				// row where it happened. The row is still added below, so the number of rows
				// always equals the number of segments.
				try {
					String flightDepdatePlan = allFlightSegment_map.get("flightDepdatePlan").toString();
					String flightArrdatePlan=allFlightSegment_map.get("flightArrdatePlan").toString();
					String flightDeptimePlan = DateUtils.formatTime(
							allFlightSegment_map.get("flightDeptimePlan").toString());
					String flightArrtimePlan = DateUtils.formatTime(
							allFlightSegment_map.get("flightArrtimePlan").toString());
					tvStartEndTime.setText(flightDepdatePlan + " "
							+ DateUtils.getWeekday(sdf.parse(flightDepdatePlan), context.getResources()));
					mltvStartTime.setText(flightDeptimePlan);
					
					mltvEndTime.setText(flightArrtimePlan);
					tvFlightNo.setText(StringUtil
							.objectToString(allFlightSegment_map.get("flightNo")));
					if (!TextUtils.isEmpty(flightDepdatePlan)&&
						!TextUtils.isEmpty(flightArrdatePlan)&&
						!flightDepdatePlan.equals(flightArrdatePlan)&&
						!"--".equals(flightDepdatePlan)&& !"--".equals(flightArrdatePlan)) {
						int dayToDay = DateUtils.getDayOffset(flightDepdatePlan,flightArrdatePlan);
						// Only a later arrival day is shown, for example "+1" for a next-day
						// arrival. A zero or negative offset leaves the label unchanged.
						if (dayToDay>0) {
							tvEndTimeSpace.setText("+"+dayToDay);
						}
					}
					String stopStr = "";
					String isGoTravelStr = StringUtil.toNonNullString(allFlightSegment_map.get("isGoTravel"));
					boolean isGo = "1".equals(isGoTravelStr);// 是否是去程
					// sizeFlight is the number of outbound segments at the start of the list.
					// Outbound rows are numbered i+1 when there are two or more of them, or when
					// every segment is outbound. For example, with 3 segments and sizeFlight 2,
					// rows 0 and 1 are numbered 1 and 2, and only row 0 is marked as a stop.
					if (isGo) {
						if ("moreTrip".equals(moreTrip)) {// 多程
							String leg = context.getResources().getString(R.string.string_one_trip);
							if (sizeFlight >= 2 ||
									allFlightSegment.size() == sizeFlight) {
								if (!"zh".equals(TravelUtils.LanguageUtil.getLanguage())) {
									leg += "-" + (i + 1);
								} else {
									leg += (i + 1);
								}
								if (i < sizeFlight - 1) {
									stopStr = "(" + getString(R.string.tip_stop) + ")";
								}
							}
							tvStart.setText(leg);
						} else {// 去程
							String leg = getString(R.string.tip_depart);
							if (sizeFlight >= 2 ||
									allFlightSegment.size() == sizeFlight) {
								leg += (i + 1);
								if (i < sizeFlight - 1) {
									stopStr = "(" + getString(R.string.tip_stop) + ")";
								}
							}
							tvStart.setText(leg);
						}
					} else {// 回程
						// Return rows are numbered from 1 by subtracting sizeFlight. With 4
						// segments and sizeFlight 2, rows 2 and 3 become 1 and 2, and row 2 is
						// marked as a stop. With 3 segments and sizeFlight 2, the single return
						// row has no number.
						if ("moreTrip".equals(moreTrip)) {// 多程
							String leg = getString(R.string.string_two_trip);
							if (allFlightSegment.size() - sizeFlight >= 2 ||
									allFlightSegment.size() == sizeFlight) {
								if (!"zh".equals(TravelUtils.LanguageUtil.getLanguage())) {
									leg += "-";
								}
								if (allFlightSegment.size() == sizeFlight) {
									leg += (i + 1);
								} else {
									leg += ((i + 1) - sizeFlight);
								}
								if (allFlightSegment.size() - sizeFlight >= 2) {
									if (i < allFlightSegment.size() - 1) {
										stopStr = "(" + getString(R.string.tip_stop) + ")";
									}
								}
							}
							tvStart.setText(leg);
						} else {// 往返
							String leg = getString(R.string.tip_return);
							if (allFlightSegment.size() - sizeFlight >= 2 ||
									allFlightSegment.size() == sizeFlight) {
								if (allFlightSegment.size() == sizeFlight) {
									leg += (i + 1);
								} else {
									leg += ((i + 1) - sizeFlight);
								}
								if (allFlightSegment.size() - sizeFlight >= 2) {
									if (i < allFlightSegment.size() - 1) {
										stopStr = "(" + getString(R.string.tip_stop) + ")";
									}
								}
							}
							tvStart.setText(leg);
						}
					}
					// The station text and the baggage line are filled only when both station
					// codes are present.
					if (allFlightSegment_map.get("flightDep") != null
							&& allFlightSegment_map.get("flightArr") != null) {
						String deptStr = allFlightSegment_map.get("flightDep").toString();
						String arrStr = allFlightSegment_map.get("flightArr").toString();
						
						String station = AirportManager.getInstance(context).
								getCityName(deptStr) + " " + "-"
								+ " " + AirportManager.getInstance(context).
								getCityName(arrStr);
						// The stop marker is never added to the last row of the whole list.
						if (i < allFlightSegment.size() - 1) {
							station += stopStr;
						}
						if(!TextUtils.isEmpty(limitWeight)){
							limit_weight.setText(String.format(getString(R.string.limit_weight), limitWeight));
							limit_weight.setVisibility(View.VISIBLE);
						}else{
							limit_weight.setVisibility(View.INVISIBLE);
						}
						mltvStartStation.setText(station);
					}
				} catch (Exception e) {
					// 数据异常时跳过该航段的填充
				}
			}
			listTripViews.add(timeStationView);

		}
		// Rows are added only after all of them are built. The whole container becomes clickable,
		// and its arrow icon is replaced.
		LinearLayout llFlightContent = (LinearLayout) findViewById(R.id.ll_flight_info);
		//箭头
		ImageView downArrow = (ImageView)findViewById(R.id.iv_blue_arrow);
		Drawable downDrawable = AppCompatResources.getDrawable(context,R.drawable.ic_blue_arrow_l);
		downArrow.setImageDrawable(downDrawable);
		llFlightContent.setOnClickListener(this);
		for (int i = 0; i < listTripViews.size(); i++) {
			llFlightContent.addView(listTripViews.get(i));
		}
	}
	//刷新行李额和舱位信息
	private void refreshBaggageAndCabin() {
		LinearLayout llFlightContent = (LinearLayout) findViewById(R.id.ll_flight_info);
		int startLength = llFlightContent.getChildCount();
		// If the number of children differs from the number of segments, nothing is updated.
		if (startLength == flightSegments.size()) {
			for (int i = 0; i < startLength; i++) {
				View flightInfoView  = llFlightContent.getChildAt(i);
				TextView limitWeightTextView = (TextView) flightInfoView.findViewById(R.id.tv_limit_weight);
				TextView ticketTypeTextView = (TextView) flightInfoView.findViewById(R.id.tv_ticket_type);
				// Baggage comes from each segment, while the cabin text comes from altTicketInfo
				// for single trips and from goCabin otherwise.
				String freeBaggageAllow = StringUtil.objectToString(flightSegments.get(i).get("freeBaggageAllow"));
				if (TextUtils.isEmpty(freeBaggageAllow)) {
					limitWeightTextView.setVisibility(View.INVISIBLE);
				} else {
					limitWeightTextView.setText(String.format(getString(R.string.limit_weight), freeBaggageAllow));//设置可以携带的行李重量
					limitWeightTextView.setVisibility(View.VISIBLE);
				}
				// Children that lack tv_ticket_type keep their current text.
				if (ticketTypeTextView != null) {
					// altTicketInfo must be non-null whenever isSingleTrip is true.
					if (isSingleTrip) {
						ticketTypeTextView.setText( getString(R.string.string_ticket_type)
								+ StringUtil.objectToString(altTicketInfo.get("cabinName"))
								+ "(" + StringUtil.objectToString(altTicketInfo.get("newFFCabinId"))	+ ")");
					} else {
						ticketTypeTextView.setText(getString(R.string.string_ticket_type)
								+ StringUtil.objectToString(goCabin.get("cabinName"))
								+ "(" + StringUtil.objectToString(goCabin.get("newFFCabinId")) + ")");
					}
				}
			}
		}
	}
	@Override
	protected void onDestroy() {
		// Dismisses any dialog shown through DialogUtils before the activity is torn down.
		DialogUtils.dismiss();
		super.onDestroy();
	}
}
