/*
 * Builds the travel-service screens: it fills a container with title and content rows for a booked
 * service, sets up a four-column grid of bookable services from a network call, and opens the
 * booking screen, order detail or web page for a numeric register type. Each network call goes
 * through ServiceApi with a BaseErrorObserver whose success handler either opens an existing order
 * or prepares the shared TravelModel before routing. Order matters here: queryServiceStatusAndOpen
 * stores the meal request model (for 524) and the QuaviZoModel (for 7) on the TravelModel, and
 * openServiceByRegisterType reads them back for those types. Grid taps go to onServiceItemClick,
 * which sends tracking events and then branches on the tapped item's register type.
 */
package travelservice;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Parcelable;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ServiceApi;
import app.constants.AppConstants;
import app.error.ApiErrorException;
import app.h5entry.H5Launcher;
import app.talvirix.TalviRixHelper;
import app.net.BaseErrorObserver;
import app.net.GatewayException;
import app.net.ResponseMap;
import app.service.Action;
import app.text.OrderHelper;
import app.user.UserSession;
import app.util.PriceFormatter;

import checkin.CheckInSeatUtils;

import com.talrarix.base.model.common.DialogModel;
import com.talrarix.base.ui.dialog.DialogConfirm;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.dialogfragment.AlertDialog;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.common.widget.status.EmptyView;
import com.zalnolia.talrarix.common.widget.status.ErrorView;
import com.zalnolia.talrarix.common.widget.status.TravelSuccessLoadingView;
import com.zalnolia.talrarix.model.AirBusTransportModel;
import com.zalnolia.talrarix.model.AirRailTransportModel;
import com.zalnolia.talrarix.model.AirTransportModel;
import com.zalnolia.talrarix.model.BidUpgradeModel;
import com.zalnolia.talrarix.model.PelraViaDetailsModel;
import com.zalnolia.talrarix.model.LoungeVoucherDetailModel;
import com.zalnolia.talrarix.model.MealClickServiceListModel;
import com.zalnolia.talrarix.model.MealServiceModel;
import com.zalnolia.talrarix.model.MealServiceRequestModel;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.DradeRaDetailModel;
import com.zalnolia.talrarix.model.DradeRaServiceModel;
import com.zalnolia.talrarix.model.QuaviZoModel;
import com.zalnolia.talrarix.model.TransitLoungeModel;
import com.zalnolia.talrarix.model.TravelModel;
import com.zalnolia.talrarix.model.TravelServiceEnableModel;
import com.zalnolia.talrarix.model.TravelServiceListModel;
import com.zalnolia.talrarix.model.TwoCabinCarModel;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.air_network.AirNetWorkVoucherDetailModel;
import com.zalnolia.talrarix.model.extra_package.ExtraPackageModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.model.special_serivce.upgrade.UpgradeBookModel;
import com.zalnolia.talrarix.travelservice.air_bus_transport.activity.AirBusTransportActivity;
import com.zalnolia.talrarix.travelservice.air_insurance.activity.AirInsuranceConfirmActivity;
import com.zalnolia.talrarix.travelservice.air_rail_transport.activity.AirRailTransportActivity;
import com.zalnolia.talrarix.travelservice.air_transport.activity.AirTransportActivity;
import com.zalnolia.talrarix.travelservice.basic.activity.TravelServiceIntroduceActivity;
import com.zalnolia.talrarix.travelservice.basic.adapter.TravelServiceEnableAdapter;
import com.zalnolia.talrarix.travelservice.bid_upgrade.activity.BidUpgradeActivity;
import com.zalnolia.talrarix.travelservice.extra_package.activity.GarreTraListActivity;
import com.zalnolia.talrarix.travelservice.meal_service.activity.MealMultipleServiceActivity;
import com.zalnolia.talrarix.travelservice.meal_service.activity.MealServiceActivity;
import com.zalnolia.talrarix.travelservice.pay_lounge.activity.DradeRaActivity;
import com.zalnolia.talrarix.travelservice.seatchose.activity.ScanSeatChoseOrderActivity;
import com.zalnolia.talrarix.travelservice.seatchose.activity.SeatChoseOrderDetailsActivity;
import com.zalnolia.talrarix.travelservice.transit_hotel.activity.QuaviZoListActivity;
import com.zalnolia.talrarix.travelservice.transit_hotel.activity.QuaviZoPassengerActivity;
import com.zalnolia.talrarix.travelservice.transit_hotel.activity.QuaviZoPromptActivity;
import com.zalnolia.talrarix.travelservice.transit_lounge.activity.TransitLoungeActivity;
import com.zalnolia.talrarix.travelservice.two_cabin_car.activity.TwoCabinCarActivity;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;


import order.status.OrderStatusHelper;

/**
 * Holds only static methods and no fields, so every call works only on the arguments it is given,
 * plus the static AppConstants.scanState written for type 86.
 */
public final class TravelServiceHelper {
	/**
	 * Add one row to the detail container with a title and content.
	 */
	private static void addDetailRow(@StringRes int titleRes,
									 CharSequence content,
									 ViewGroup container,
									 boolean useMiniLayout) {
		TitleContentLayout row;
		// Compact mode uses the transit-hotel child layout and the default mode uses the
		// travel-detail one. Both must inflate to a TitleContentLayout root, or the cast throws.
		if (useMiniLayout) {
			// attachToRoot is false so the row gets its layout params from the container but is
			// not added yet. With true, inflate would return the container itself and the cast
			// would fail.
			row = (TitleContentLayout) LayoutInflater.from(container.getContext())
					.inflate(R.layout.include_transit_hotel_detail_child_item, container, false);
		} else {
			row = (TitleContentLayout) LayoutInflater.from(container.getContext())
					.inflate(R.layout.include_travel_detail_child_item, container, false);
		}
		row.setTitleAndContent(container.getContext().getString(titleRes), content);
		// Rows are appended, so the order of addDetailRow calls is the order on screen.
		container.addView(row);
	}

	/**
	 * Adds a bold route header TextView to the container.
	 */
	private static TextView createRouteTextView(ViewGroup container) {
		TextView view = new TextView(container.getContext());
		// dp2px turns density-independent sizes into pixels: 20dp of horizontal and 6dp of
		// vertical padding.
		int h = DensityUtils.dp2px(20.0F);
		int v = DensityUtils.dp2px(6.0F);
		view.setPadding(h, v, h, v);
		view.setTextSize(15);
		view.setTextColor(ResourceUtils.getColor2(R.color.default_blue));
		view.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		// The header is added at once, so it sits above every row the caller adds after it. The
		// text is empty here and the caller sets it later through the returned view.
		container.addView(view);
		return view;
	}

	/**
	 * Add detail fields for a completed service record (OrderExtraModel view).
	 */
	public static void addServiceDetailRows(OrderExtraModel data, ViewGroup container, Object detailData, boolean compact) {
		// Type 53 expects detailData to already be a DradeRaDetailModel. Types 67, 66 and 63
		// parse it from its toString() text, so for them it must render as JSON of the matching
		// model. Any other type adds nothing. Unlike fillServiceDetails, this method does not
		// clear the container.
		int type = data.getREGISTER_TYPE();
		switch (type) {
			case 53:
				// A direct cast, so a detailData of any other class throws ClassCastException.
				DradeRaDetailModel dradeRaDetailModel = (DradeRaDetailModel) detailData;
				// The flight number comes from the lounge model's own flight info, not from a
				// TravelModel, because this method takes none.
				addDetailRow(R.string.app_flight_number,
						dradeRaDetailModel.getFltInfo().getApplyInfo(), container, compact);
				addDetailRow(R.string.app_dep_date_time,
						dradeRaDetailModel.getFltInfo().getDstDate() + " " +
								dradeRaDetailModel.getFltInfo().getDstTime(), container, compact);
				addDetailRow(R.string.app_lounge_name, dradeRaDetailModel.getOrderInfo().getPAIDLOUNGE_NAME(), container, compact);
				addDetailRow(R.string.app_passenger, dradeRaDetailModel.getFltInfo().getPassenger_name(), container, compact);
				addDetailRow(R.string.app_order_no,
						dradeRaDetailModel.getOrderInfo().getRegisterNumber(), container, compact);
				break;
			case 67:
				// detailData must be non-null, because toString() is called on it before parsing.
				AirNetWorkVoucherDetailModel model = JsonUtils.parseObject(detailData.toString(), AirNetWorkVoucherDetailModel.class);
				// The status row always shows the service name for type 67 and does not read any
				// status field from the parsed model.
				addDetailRow(R.string.app_order_status, OrderStatusHelper.getServiceText(container.getContext(), 67), container, compact);
				addDetailRow(R.string.app_package_site_name, model.SERVICE_POSITION, container, compact);
				addDetailRow(R.string.app_package_name, model.SERVICE_ITEM, container, compact);
				// The time row is built from one formatted string resource that takes START_DATE
				// and SERVICE_DATE as its two arguments.
				addDetailRow(R.string.app_package_time, container.getContext().getString(R.string.app_package_time_placeholder, model.START_DATE, model.SERVICE_DATE), container, compact);
				break;
			case 66:
				LoungeVoucherDetailModel loungeVoucherDetailModel = JsonUtils.parseObject(detailData.toString(), LoungeVoucherDetailModel.class);
				addDetailRow(R.string.app_lounge_name, loungeVoucherDetailModel.loungeOrderInfo.loungeName, container, compact);
				addDetailRow(R.string.app_order_no, loungeVoucherDetailModel.loungeOrderInfo.registerNumber, container, compact);
				break;
			case 63:
				PelraViaDetailsModel bag = JsonUtils.parseObject(detailData.toString(), PelraViaDetailsModel.class);
				// The departure date and the flight number are joined with no separator between
				// them.
				addDetailRow(R.string.app_flight_number, bag.departDate + bag.carrFlightNo, container, compact);
				addDetailRow(R.string.app_excess_baggage_num, bag.packNum, container, compact);
				// The fee string goes through PriceFormatter with an empty second argument and a
				// factor of 1.0F before it is shown.
				addDetailRow(R.string.app_excess_baggage_fee, PriceFormatter.formatRmbFromStringGlobal(bag.emdFee, "", 1.0F), container, compact);
				addDetailRow(R.string.app_passenger, bag.trvlName, container, compact);
				addDetailRow(R.string.app_order_no, bag.registerNumber, container, compact);
				break;
			default:
				break;
		}
	}

	//填充传入容器
	@SuppressLint("SetTextI18n")
	public static void fillServiceDetails(int registerType, TravelModel travelModel, Parcelable detailData, OrderExtraModel data, ViewGroup container, boolean compact) {
		// The container is cleared first, so calling this method again replaces the rows instead
		// of stacking a second set.
		container.removeAllViews();
		Context ctx = container.getContext();
		// The branch is chosen by the registerType argument, not by data's type, and each branch
		// casts detailData to its own model class. A Parcelable of the wrong class throws
		// ClassCastException.
		if (registerType == 8) {
			TransitLoungeModel transitLoungeModel = (TransitLoungeModel) detailData;
			addDetailRow(R.string.app_flight_number, travelModel.getApplyInfo(), container, compact);
			addDetailRow(R.string.app_dep_date, travelModel.getDeparturedate(), container, compact);
			addDetailRow(R.string.transit_lounge_name, transitLoungeModel.getLobbyInfo().getLobbyName(), container, compact);

			addDetailRow(R.string.app_passenger_name, travelModel.getPassengerName(), container, compact);
		} else if (registerType == 7) {
			QuaviZoModel quaviZoModel = (QuaviZoModel) detailData;
			addDetailRow(R.string.app_flight_number, travelModel.getApplyInfo(), container, compact);
			addDetailRow(R.string.app_reservation_date, quaviZoModel.getServiceDate(), container, compact);
			// The hotel row is skipped when no hotel is selected, so the guests row comes straight
			// after the reservation date.
			if (quaviZoModel.getSelectHotel() != null) {
				addDetailRow(R.string.app_hotel_name, quaviZoModel.getSelectHotel().getHotelName(), container, compact);
			}
			// The count is accompaniers plus one. The two int additions run left to right before
			// the string is joined: with 2 accompaniers this gives 2 + 1 = 3, then "3" followed by
			// the people text.
			addDetailRow(R.string.app_guests, quaviZoModel.getAccompaniers().size() + 1 + ctx.getString(R.string.app_people), container, compact);
		} else if (registerType == 15) {
			AirTransportModel transportModel = (AirTransportModel) detailData;
			// The header is created before the flight row so the route sits on top. If serType
			// matches none of BUS, TRAIN, BAT or AIRTRANS, only the empty header and the flight
			// row are added.
			TextView route = createRouteTextView(container);
			addDetailRow(R.string.app_flight_number, travelModel.getApplyInfo(), container, compact);
			// contentEquals2 compares serType with a fixed literal. Every sub-branch sets the
			// route text and then adds date, traveler and a service-specific row.
			if (StringUtils.contentEquals2(transportModel.getSerType(), "BUS")) {
				route.setText(transportModel.getRealOriCity() + "-" + transportModel.getRealDesCity());
				addDetailRow(R.string.app_transport_dep_date_time, transportModel.getTripsModel().getSendDate() + " " + transportModel.getTripsModel().getSendTime(), container, compact);
				addDetailRow(R.string.app_traveler_name, travelModel.getPassengerName(), container, compact);
				addDetailRow(R.string.app_reservation_ife_num, transportModel.getTripsModel().getFormatTake(), container, compact);
			} else if (StringUtils.contentEquals2(transportModel.getSerType(), "TRAIN")) {
				route.setText(transportModel.getTripsModel().getTrainOriCityName() + "-" + transportModel.getTripsModel().getTrainDesCityName());
				addDetailRow(R.string.app_transport_dep_date_time, transportModel.getTripsModel().getTakeTrainDate() + " " + transportModel.getTripsModel().getTrainSendTime(), container, compact);
				addDetailRow(R.string.app_traveler_name, travelModel.getPassengerName(), container, compact);
				addDetailRow(R.string.app_train_no, transportModel.getTripsModel().getTrainNo(), container, compact);
			} else if (StringUtils.contentEquals2(transportModel.getSerType(), "BAT")) {
				// For BAT, pickType "R" puts the bus leg first: the route runs from the bus origin
				// city to the train destination city, and the number row reads the bus label, then
				// "+", then the train number. Any other pickType reverses both.
				if (StringUtils.contentEquals2(transportModel.getTripsModel().getPickType(), "R")) {
					route.setText(transportModel.getTripsModel().getBusOriCityName() + "-" + transportModel.getTripsModel().getTrainDesCityName());
					addDetailRow(R.string.app_transport_dep_date_time, transportModel.getTripsModel().getTakeBusDate() + " " + transportModel.getTripsModel().getBusSendTime(), container, compact);
					addDetailRow(R.string.app_traveler_name, travelModel.getPassengerName(), container, compact);
					addDetailRow(R.string.app_train_no, ctx.getString(R.string.app_by_bus) + "+" + transportModel.getTripsModel().getTrainNo(), container, compact);
				} else {
					route.setText(transportModel.getTripsModel().getTrainOriCityName() + "-" + transportModel.getTripsModel().getBusDesCityName());
					addDetailRow(R.string.app_transport_dep_date_time, transportModel.getTripsModel().getTakeTrainDate() + " " + transportModel.getTripsModel().getTrainSendTime(), container, compact);
					addDetailRow(R.string.app_traveler_name, travelModel.getPassengerName(), container, compact);
					addDetailRow(R.string.app_train_no, transportModel.getTripsModel().getTrainNo() + "+" + ctx.getString(R.string.app_by_bus), container, compact);
				}
			} else if (StringUtils.contentEquals2(transportModel.getSerType(), "AIRTRANS")) {
				route.setText(transportModel.getOriCityName() + "-" + transportModel.getDesCityName());
				// AIRTRANS shows only a date and no time, and it has no number row.
				addDetailRow(R.string.app_air_transport_date, transportModel.getTripsModel().getTakeAirTransDate(), container, compact);
				addDetailRow(R.string.app_traveler_name, travelModel.getPassengerName(), container, compact);
			}
		} else if (registerType == 24) {
			// Types 24 and 5 produce the same four rows. They differ only in the service name
			// passed to getServiceText.
			addDetailRow(R.string.app_flight_number, travelModel.getApplyInfo(), container, compact);
			MealServiceModel mealServiceModel = (MealServiceModel) detailData;
			addDetailRow(R.string.app_dep_date, travelModel.getDeparturedate() + " " + travelModel.getDeparturetime(), container, compact);
			addDetailRow(R.string.app_meal_service, OrderStatusHelper.getServiceText(ctx, 24) + "-" + mealServiceModel.getMEAL_NAME(), container, compact);
			addDetailRow(R.string.app_passenger_name, travelModel.getPassengerName(), container, compact);
		} else if (registerType == 61) {
			addDetailRow(R.string.app_flight_number, travelModel.getApplyInfo(), container, compact);
			addDetailRow(R.string.app_dep_date, travelModel.getDeparturedate() + " " + travelModel.getDeparturetime(), container, compact);
			MealClickServiceListModel.MealClickServiceHelpModel model = (MealClickServiceListModel.MealClickServiceHelpModel) detailData;
			// Only the first food is shown. An empty food list drops the meal row completely,
			// leaving flight, date and passenger.
			if (ListUtils.isNotEmpty(model.mealFoods)) {
				addDetailRow(R.string.app_meal_service, OrderStatusHelper.getServiceText(ctx, 61) + "-" + model.mealFoods.get(0).getFoodName(), container, compact);
			}
			addDetailRow(R.string.app_passenger_name, travelModel.getPassengerName(), container, compact);
		} else if (registerType == 6) {
			TwoCabinCarModel twoCabinCarModel = (TwoCabinCarModel) detailData;
			TextView route = createRouteTextView(container);
			// When isSend is "S", the route runs from the selected address plus detail address to
			// the departure airport and terminal. Any other value runs from the arrival airport
			// and terminal to the address.
			if (StringUtils.contentEquals2(twoCabinCarModel.getProductInfo().getIsSend(), "S")) {
				//送机  接机地址-出发机场
				route.setText(twoCabinCarModel.getProductInfo().getSelectedAddresssString() + twoCabinCarModel.getProductInfo().getDetailAddresss() + "-" + travelModel.getDepartureAirPort() + travelModel.getDepartureterminal());
			} else {
				//接机 到达机场-接机地址
				route.setText(travelModel.getArrivalAirPort() + travelModel.getArrivalterminal() + "-" + twoCabinCarModel.getProductInfo().getSelectedAddresssString() + twoCabinCarModel.getProductInfo().getDetailAddresss());
			}
			addDetailRow(R.string.app_flight_number, travelModel.getApplyInfo(), container, compact);
			// The same isSend test picks SCarTime or RCarTime, and both are shown under the same
			// label.
			if (StringUtils.contentEquals2(twoCabinCarModel.getProductInfo().getIsSend(), "S")) {
				//送机 送车时间
				addDetailRow(R.string.app_send_time_, twoCabinCarModel.getProductInfo().getSCarTime(), container, compact);
			} else {
				//接机 接车时间
				addDetailRow(R.string.app_send_time_, twoCabinCarModel.getProductInfo().getRCarTime(), container, compact);
			}
			addDetailRow(R.string.app_car_type, twoCabinCarModel.getProductInfo().getSelectCarInfo().getCarTypeName(), container, compact);
			addDetailRow(R.string.app_passenger_name, travelModel.getPassengerName(), container, compact);
		} else if (registerType == 5) {
			addDetailRow(R.string.app_flight_number, travelModel.getApplyInfo(), container, compact);
			MealServiceModel mealServiceModel = (MealServiceModel) detailData;
			addDetailRow(R.string.app_dep_date, travelModel.getDeparturedate() + " " + travelModel.getDeparturetime(), container, compact);
			addDetailRow(R.string.app_meal_service, OrderStatusHelper.getServiceText(ctx, 5) + "-" + mealServiceModel.getMEAL_NAME(), container, compact);
			addDetailRow(R.string.app_passenger_name, travelModel.getPassengerName(), container, compact);
		} else if (registerType == 30) {
			// The bus-only transport reads its trip fields from getSelectModel(), not from a trips
			// model, but it is laid out like the BUS case of type 15.
			AirBusTransportModel airBusTransportModel = (AirBusTransportModel) detailData;
			TextView route = createRouteTextView(container);
			addDetailRow(R.string.app_flight_number, travelModel.getApplyInfo(), container, compact);
			route.setText(airBusTransportModel.getRealOriCity() + "-" + airBusTransportModel.getRealDesCity());
			addDetailRow(R.string.app_transport_dep_date_time, airBusTransportModel.getSelectModel().getSendDate() + " " + airBusTransportModel.getSelectModel().getSendTime(), container, compact);
			addDetailRow(R.string.app_traveler_name, travelModel.getPassengerName(), container, compact);
			addDetailRow(R.string.app_reservation_ife_num, airBusTransportModel.getSelectModel().getFormatTake(), container, compact);
		} else if (registerType == 31) {
			// Only TRAIN and BAT are handled for type 31. Any other serType leaves just the empty
			// route header and the flight row.
			AirRailTransportModel airRailTransportModel = (AirRailTransportModel) detailData;
			TextView route = createRouteTextView(container);
			addDetailRow(R.string.app_flight_number, travelModel.getApplyInfo(), container, compact);
			if (StringUtils.contentEquals2(airRailTransportModel.getSerType(), "TRAIN")) {
				route.setText(airRailTransportModel.getSelectModel().getTrainOriCityName() + "-" + airRailTransportModel.getSelectModel().getTrainDesCityName());
				addDetailRow(R.string.app_transport_dep_date_time, airRailTransportModel.getSelectModel().getTakeTrainDate() + " " + airRailTransportModel.getSelectModel().getTrainSendTime(), container, compact);
				addDetailRow(R.string.app_traveler_name, travelModel.getPassengerName(), container, compact);
				addDetailRow(R.string.app_train_no, airRailTransportModel.getSelectModel().getTrainNo(), container, compact);
			} else if (StringUtils.contentEquals2(airRailTransportModel.getSerType(), "BAT")) {
				if (StringUtils.contentEquals2(airRailTransportModel.getSelectModel().getPickType(), "R")) {
					route.setText(airRailTransportModel.getSelectModel().getBusOriCityName() + "-" + airRailTransportModel.getSelectModel().getTrainDesCityName());
					addDetailRow(R.string.app_transport_dep_date_time, airRailTransportModel.getSelectModel().getTakeBusDate() + " " + airRailTransportModel.getSelectModel().getBusSendTime(), container, compact);
					addDetailRow(R.string.app_traveler_name, travelModel.getPassengerName(), container, compact);
					addDetailRow(R.string.app_train_no, ctx.getString(R.string.app_by_bus) + "+" + airRailTransportModel.getSelectModel().getTrainNo(), container, compact);
				} else {
					route.setText(airRailTransportModel.getSelectModel().getTrainOriCityName() + "-" + airRailTransportModel.getSelectModel().getBusDesCityName());
					addDetailRow(R.string.app_transport_dep_date_time, airRailTransportModel.getSelectModel().getTakeTrainDate() + " " + airRailTransportModel.getSelectModel().getTrainSendTime(), container, compact);
					addDetailRow(R.string.app_traveler_name, travelModel.getPassengerName(), container, compact);
					addDetailRow(R.string.app_train_no, airRailTransportModel.getSelectModel().getTrainNo() + "+" + ctx.getString(R.string.app_by_bus), container, compact);
				}
			}
		} else if (OrderHelper.isGroupFourType(registerType)) {
			// This group test runs after all the specific type checks above it, so a type matched
			// earlier never reaches it. It also runs before the 53 check, so a group-four 53 would
			// get these rows instead.
			addDetailRow(R.string.app_number_applied, travelModel.getApplyInfo(), container, compact);
			addDetailRow(R.string.app_dep_date_time, travelModel.getDeparturedate(), container, compact);
			addDetailRow(R.string.app_passenger, travelModel.getPassengerName(), container, compact);
		} else if (registerType == 53) {
			DradeRaDetailModel dradeRaDetailModel = (DradeRaDetailModel) detailData;
			addDetailRow(R.string.app_flight_number,
					dradeRaDetailModel.getFltInfo().getApplyInfo(), container, compact);
			addDetailRow(R.string.app_dep_date_time,
					dradeRaDetailModel.getFltInfo().getDstDate() + " " +
							dradeRaDetailModel.getFltInfo().getDstTime(), container, compact);
			addDetailRow(R.string.app_lounge_name, dradeRaDetailModel.getOrderInfo().getPAIDLOUNGE_NAME(), container, compact);
			addDetailRow(R.string.app_passenger, dradeRaDetailModel.getFltInfo().getPassenger_name(), container, compact);
		}
		//订单号
		if (data != null) {
			// REGISTER_NUMBER is preferred, and ORDER_ID is used when it is null or empty.
			String orderStr = data.getREGISTER_NUMBER();
			if (StringUtils.isEmptyOrNull(orderStr)) {
				orderStr = data.getORDER_ID();
			}

			// The group-four test uses data's own type, while the 53 test uses the registerType
			// argument. These two values can differ, and the label switches between the two
			// order number labels accordingly.
			if (OrderHelper.isGroupFourType(data.getREGISTER_TYPE()) || registerType == 53) {
				addDetailRow(R.string.app_order_no, orderStr, container, compact);
			} else {
				addDetailRow(R.string.app_ticket_no, orderStr, container, compact);
			}
		}
		// Types 8 and 7 get a second row showing ORDER_ID. When REGISTER_NUMBER was empty, the
		// same ORDER_ID appears in both order rows.
		if (data != null) {
			if (registerType == 8) {
				addDetailRow(R.string.transit_support_order_no, data.getORDER_ID(), container, compact);
			} else if (registerType == 7) {
				addDetailRow(R.string.app_lounge_order_id, data.getORDER_ID(), container, compact);
			}
		}
	}

	public static void openUpgradeCouponPage(MvpBaseActivity activity, Map<String, Object> map, TravelModel travelModel, SpecialServiceInfoModel info) {
		// map is the coupon status parsed from the server's msg field. Any orderNumber other than
		// "0" means an order is opened directly, using registerNumber and register type 3.
		String orderNumber = StringUtils2.toSafeString(map.get("orderNumber"));
		if (!"0".equals(orderNumber)) {
			String registerNumber = StringUtils2.toSafeString(map.get("registerNumber"));
			OrderHelper.startOrderDetail(activity, new OrderExtraModel(3, registerNumber, true));
		} else if (travelModel != null) {
			// With a TravelModel, a new SpecialServiceInfoModel is built from it. The branch
			// below, used when travelModel is null, mutates the caller's info object instead.
			SpecialServiceInfoModel special_service_model = SpecialServiceInfoModel.convervTravelMode(travelModel, "3");
			UpgradeBookModel upgradeBookModel = new UpgradeBookModel();
			upgradeBookModel.flightnumber = travelModel.getFlightnumber();
			upgradeBookModel.airlinecode = travelModel.getAirlinecode();
			upgradeBookModel.arrivaldate = travelModel.getArrivaldate();
			upgradeBookModel.certid = travelModel.getCertid();
			upgradeBookModel.certtype = travelModel.getCerttype();
			upgradeBookModel.departuredate = travelModel.getDeparturedate();
			upgradeBookModel.departuretime = travelModel.getDeparturetime();
			upgradeBookModel.org = travelModel.getDepartureairportname();
			upgradeBookModel.dst = travelModel.getArrivalairportname();
			// The caller's map is changed: cabinType is added, and the same map object becomes the
			// booking model's couponMap.
			map.put("cabinType", travelModel.getCabin());
			upgradeBookModel.couponMap = map;
			special_service_model.special_model = upgradeBookModel;
			special_service_model.register_type = "3";
			// The country code from LocaleUtils is appended to the page address, and the page
			// title is taken from the web content because titleFromWeb is set.
			WebViewModel model = new WebViewModel("https://m.flightservice.example/ac/c/invoke/scjs@pg" + LocaleUtils.getCountry(), activity.getString(R.string.app_upgrade_rule), "seatRule",
					special_service_model);
			model.titleFromWeb = true;
			WebViewActivity.start(activity, model);
		} else {
			// travelModel is null here, so it is rebuilt from info, and info then carries the
			// booking model and register type "3" to the web page.
			travelModel = info.toTravelModel();
			UpgradeBookModel upgradeBookModel = new UpgradeBookModel();
			upgradeBookModel.flightnumber = travelModel.getFlightnumber();
			upgradeBookModel.airlinecode = travelModel.getAirlinecode();
			upgradeBookModel.arrivaldate = travelModel.getArrivaldate();
			upgradeBookModel.certid = travelModel.getCertid();
			upgradeBookModel.certtype = travelModel.getCerttype();
			upgradeBookModel.departuredate = travelModel.getDeparturedate();
			upgradeBookModel.departuretime = travelModel.getDeparturetime();
			upgradeBookModel.org = travelModel.getDepartureairportname();
			upgradeBookModel.dst = travelModel.getArrivalairportname();
			map.put("cabinType", travelModel.getCabin());
			upgradeBookModel.couponMap = map;
			info.special_model = upgradeBookModel;
			info.register_type = "3";
			WebViewModel model = new WebViewModel("https://m.flightservice.example/ac/c/invoke/scjs@pg" + LocaleUtils.getCountry(), activity.getString(R.string.app_upgrade_rule), "seatRule",
					info);
			model.titleFromWeb = true;
			WebViewActivity.start(activity, model);
		}
	}

	//选择座位
	public static void queryAndOpenSeatChoose(AppCompatActivity activity, TravelModel travelModel, SpecialServiceInfoModel model, boolean hasPermission, String entranceType) {
		// The request is built from the special-service model's flight, ticket, plane and cabin
		// fields, plus the entrance type and the current user id from UserSession.
		ResponseMap map = ResponseMap.empty();
		map.putString("carrFlightNo", model.getFlightNum());
		map.putString("departCityCode", model.departure_code);
		map.putString("arriCityCode", model.arrive_code);
		map.putString("departDate", model.departure_date);
		map.putString("departTime", model.departure_time);
		map.putString("ticketNo", model.ticket_num);
		map.putString("planeStyle", model.getPlaneStyle());
		map.putString("mealCode", model.mealCode);
		map.putString("planeSize", model.planeCompany);
		map.putString("planeCompany", model.planeCompany);
		map.putString("formatTime", model.formatTime);
		map.putString("cabin", model.cabin);
		map.putString("entranceType", entranceType);
		map.putString("user_id", UserSession.getUserId());

		ServiceApi.getInstance().getAvailableServiceByBody(
				activity,
				map,
				new BaseErrorObserver<ResponseMap>(true, true) {
					@Override
					public void onSuccess(ResponseMap result) {
						// orderType "2" opens the scan seat order using registerNum, a different
						// key from the registerNumber read in the other branch.
						if ("2".equals(result.getString("orderType"))) {
							ScanSeatChoseOrderActivity.startWithJson(activity, result.getString("registerNum"), "");
						} else {
							String value = result.getString("registerNumber");
							// With no register number, a dialog is shown whose confirm button,
							// labelled with the seat rule text, runs openSeatOrRule. Cancel only
							// closes the dialog.
							if (TextHelper.isBlankOrNull(value)) {

								Action fix = () -> openSeatOrRule(hasPermission, activity, travelModel, model);
								DialogModel dialogModel = new DialogModel();
								dialogModel.setContent(activity.getString(R.string.app_scan_get_boarding_pass_hint_2));
								dialogModel.setCancelString(activity.getString(R.string.app_scan_get_boarding_pass_hint_2_fix));
								dialogModel.setConfirmString(activity.getString(R.string.app_seat_rule));

								DialogConfirm.showDialog(activity, dialogModel, confirm -> {
									if (confirm) {
										fix.run();
									}
								});


							} else {
								// An existing registerNumber opens the seat order details for a
								// result, so the calling activity receives it in its result
								// callback.
								SeatChoseOrderDetailsActivity.startForResult(activity, value, "", true);
							}
						}
					}

					// The parameters stand as named: model is the TravelModel and travelModel is
					// the SpecialServiceInfoModel. type true opens the introduce screen; both
					// callers in this file pass false, so the seat-selection web page opens.
					private static void openSeatOrRule(boolean type, AppCompatActivity activity, TravelModel model, SpecialServiceInfoModel travelModel) {
						if (type) {
							TravelServiceIntroduceActivity.startWithTravelModel(activity, model);
						} else {
							String url2 = "https://m.flightservice.example/ac/c/invoke/ffxz@pg" + LocaleUtils.getCountry();

							// When a TravelModel is given, it replaces the passed special-service
							// model. Otherwise the passed special-service model must be non-null,
							// because register_type is written on it next.
							if (model != null) {
								travelModel = SpecialServiceInfoModel.convervTravelMode(model, "4");
							}
							// append service code
							travelModel.register_type = "4";
							WebViewActivity.start(activity, new WebViewModel(url2, activity.getString(R.string.app_select_seats), "seatRule", travelModel));
						}
					}


				});
	}

	private static void queryAndOpenExtraPackage(MvpBaseActivity activity, SpecialServiceInfoModel model) {
		ServiceApi.getInstance().queryFreeBaggageForService(activity, model, new BaseErrorObserver<ExtraPackageModel>(true, true) {
			@Override
			public void onSuccess(ExtraPackageModel model) {
				// A non-empty baggage list opens the list screen. An empty one opens the booking
				// instruction page, carrying the response inside a new type-14
				// SpecialServiceInfoModel.
				if (ListUtils.isNotEmpty(model.list)) {
					GarreTraListActivity.open(activity, model);
				} else {
					SpecialServiceInfoModel travelModel = new SpecialServiceInfoModel<>(String.valueOf(14));
					travelModel.special_model = model;
					WebViewActivity.start(activity, new WebViewModel("https://m.flightservice.example/ac/c/invoke/bookBaggageInstruction@pg" + LocaleUtils.getCountry(), activity.getString(R.string.app_book_extra_pack_instruction),
							"specialService", travelModel));
				}
			}
		});
	}

	private static void queryCouponAndOpen(MvpBaseActivity activity, TravelModel travelModel, SpecialServiceInfoModel specialSerModel) {
		ResponseMap map = ResponseMap.empty();
		map.putString("ticketNumber", specialSerModel.ticket_num);
		map.putString("flightNumber", specialSerModel.getFlightNum());
		map.putString("departureAirport", specialSerModel.departure_code);
		map.putString("arrivalAirport", specialSerModel.arrive_code);
		// Hyphens are removed from the departure date, so YYYY-MM-DD becomes YYYYMMDD.
		// departure_date must be non-null or replaceAll throws.
		map.putString("flightDate", specialSerModel.departure_date.replaceAll("-", ""));
		ServiceApi.getInstance().checkTicketCouponStatus(activity, map, new BaseErrorObserver<ResponseMap>(true, false) {
			@Override
			public void onSuccess(ResponseMap result) {
				// The msg field holds a JSON text. Its parsed map decides in openUpgradeCouponPage
				// whether an order already exists.
				Map<String, Object> map1 = JsonUtils.parseMap(result.getString("msg"));
				openUpgradeCouponPage(activity, map1, travelModel, specialSerModel);
			}
		});
	}

	private static void shareSpecialService(MvpBaseActivity activity, SpecialServiceInfoModel model) {
		// The ticket and coupon numbers are passed to CheckInSeatUtils, which loads the check-in
		// seats and shows them.
		CheckInSeatUtils.loadCheckInSeatsAndShow(activity, model.ticket_num, model.couponnumber);
	}

	private static void showTravelInfo(MvpBaseActivity activity, TravelModel travelModel) {
		// The current travel is looked up through TalviRixHelper, which shows the travel
		// information.
		TalviRixHelper.queryKvFromTravel(activity, travelModel);
	}

	private static void onServiceItemClick(OrderExtraModel data, TravelModel travelModel, Parcelable detailData, MvpBaseActivity activity, SpecialServiceInfoModel specialSerModel, RecyclerHolder holder, TravelServiceEnableModel model, int position) {
		{
			// Every tap is tracked before any routing: first the general apply click with the
			// service name, then the special-service event code, then one extra event for types
			// 30, 31, 6, 8 and 7.
			ServiceTrackEvents.trackApplySuccessClick(data, travelModel, detailData, OrderStatusHelper.getServiceText(activity, model.getREGISTER_TYPE()));
			AnalyticsUtils.trackEventAsync(specialSerModel.tEventCode);
			//特殊服务埋点
			if (model.getREGISTER_TYPE() == 30) {
				AnalyticsUtils.trackEventAsync("KB20");
			} else if (model.getREGISTER_TYPE() == 31) {
				AnalyticsUtils.trackEventAsync("KTLY20");
			} else if (model.getREGISTER_TYPE() == 6) {
				AnalyticsUtils.trackEventWithValue("KTLY24", OrderStatusHelper.getServiceText(activity, model.getREGISTER_TYPE()));
			} else if (model.getREGISTER_TYPE() == 8) {
				AnalyticsUtils.trackEventWithValue("XXS22", OrderStatusHelper.getServiceText(activity, model.getREGISTER_TYPE()));
			} else if (model.getREGISTER_TYPE() == 7) {
				AnalyticsUtils.trackEventAsync("ZZZS35");
			}
			// Types 28, 17, 19 and 16 open H5Launcher pages and return at once, so none of the
			// routing below runs for them.
			if (model.getREGISTER_TYPE() == 28) {
				H5Launcher.openPickupCar(holder.getContext());
				return;
			}
			if (model.getREGISTER_TYPE() == 17) {
				H5Launcher.openAirportParking(holder.getContext());
				return;
			}
			if (model.getREGISTER_TYPE() == 19) {
				H5Launcher.openHotelBooking(holder.getContext());
				return;
			}
			if (model.getREGISTER_TYPE() == 16) {
				H5Launcher.openOverseasOnline(holder.getContext());
				return;
			}
			// For these booking types, status "10" checks the service status and then opens the
			// introduce screen. Any other status opens the existing order detail directly.
			if (model.getREGISTER_TYPE() == 15 || model.getREGISTER_TYPE() == 35 || model.getREGISTER_TYPE() == 30
					|| model.getREGISTER_TYPE() == 31 || model.getREGISTER_TYPE() == 8 || model.getREGISTER_TYPE() == 6
					|| model.getREGISTER_TYPE() == 24 || model.getREGISTER_TYPE() == 5 || model.getREGISTER_TYPE() == 524
					|| model.getREGISTER_TYPE() == 7) {
				if (StringUtils.contentEquals2(model.getSERVICE_STATUS(), "10")) {
					queryServiceStatusAndOpen(activity, model.getREGISTER_TYPE(), travelModel, true);
				} else {
					OrderExtraModel extraModel = new OrderExtraModel();
					extraModel.setTransportType(model.getServiceCode());
					extraModel.setREGISTER_TYPE(model.getREGISTER_TYPE());
					// Type 24 stores the number as REGISTER_NUMBER and every other type stores it
					// as ORDER_ID, matching the rule in queryServiceStatusAndOpen.
					if (model.getREGISTER_TYPE() == 24) {
						extraModel.setREGISTER_NUMBER(model.getREGISTER_NUMBER());
					} else {
						extraModel.setORDER_ID(model.getREGISTER_NUMBER());
					}
					extraModel.setTICKET_NO(travelModel.getTicketNumber());
					extraModel.setIDENTITY_NO(travelModel.getCertid());
					extraModel.setTravelModel(travelModel);
					extraModel.setTravelDetailsModel(travelModel.toTravelDetailsModel());
					// Types 15 and 6 open the order detail in its simplified form.
					if (extraModel.getREGISTER_TYPE() == 15 || extraModel.getREGISTER_TYPE() == 6) {
						extraModel.setSIMPLIFY(true);
					}
					OrderHelper.startOrderDetail(activity, extraModel);
				}
				// Ends the tap for every booking type, so the special-service branches below only
				// see the remaining types. A type handled nowhere gets tracking only.
				return;
			}
			if (model.getREGISTER_TYPE() == 3) {
				queryCouponAndOpen(activity, travelModel, specialSerModel);
			} else if (model.getREGISTER_TYPE() == 4) {
				// Types 4 and 29 share the seat query and differ only in the entrance type, empty
				// or "APP".
				queryAndOpenSeatChoose(activity, travelModel, specialSerModel, false, "");
			} else if (model.getREGISTER_TYPE() == 14) {
				queryAndOpenExtraPackage(activity, specialSerModel);
			} else if (model.getREGISTER_TYPE() == 29) {
				queryAndOpenSeatChoose(activity, travelModel, specialSerModel, false, "APP");
			} else if (model.getREGISTER_TYPE() == 86) {
				// Sets the shared static scan state to 4 before sharing or choosing a seat starts.
				AppConstants.scanState = 4;
				Action fixShare = () -> {
					shareSpecialService(activity, specialSerModel);

				};

				// Status "10" lets TalviRixHelper offer seat choice, with share or travel info as
				// the two follow-ups. Any other status shares straight away.
				if (StringUtils.contentEquals2(model.getSERVICE_STATUS(), "10")) {
					// Status "10" lets TalviRixHelper offer seat choice, with share or travel info
					// as the two follow-ups. Any other status shares straight away.
					TalviRixHelper.chooseSeat(activity, fixShare, () -> showTravelInfo(activity, travelModel));
				} else {
					fixShare.run();
				}

			}

		}
	}

	private static void onQuaviZoPassengerConfirm(TravelModel travelModel, AppCompatActivity activity, boolean permission, AlertDialog dialog) {
		//订购中转酒店
		AnalyticsUtils.trackEventAsync("ZZZS3");
		// Sets type 2 on the TravelModel's shared QuaviZoModel before the passenger screen
		// receives that same object. The current activity is finished only when permission is
		// true.
		travelModel.getQuaviZoModel().setType(2);
		QuaviZoPassengerActivity.start(activity, travelModel, travelModel.getQuaviZoModel());
		if (permission) {
			activity.finish();
		}
	}
	private static void onQuaviZoListConfirm(TravelModel travelModel, AppCompatActivity activity, boolean permission, AlertDialog dialog) {
		AnalyticsUtils.trackEventAsync("ZZZS2");
		// Same as the passenger path but opens the hotel list, with its own tracking event. The
		// QuaviZoModel must already be set on the TravelModel.
		travelModel.getQuaviZoModel().setType(2);
		QuaviZoListActivity.start(activity, travelModel, travelModel.getQuaviZoModel());
		if (permission) {
			activity.finish();
		}
	}

	public static void loadServiceListAndOpen(MvpBaseActivity activity, int registerType, TravelModel travelModel, boolean hasPermission) {
		ServiceApi.getInstance().pickUpTripByTicketNo(activity, registerType, travelModel, new BaseErrorObserver<TravelServiceListModel>(true, true) {
			@Override
			public void onSuccess(TravelServiceListModel listModel) {
				// initData receives the register type before the list is read, and only the first
				// trip is used. An empty list does nothing.
				listModel.initData(registerType, false);
				if (ListUtils.isNotEmpty(listModel.getList())) {
					TravelModel info = listModel.getList().get(0);
					info.setRegisterType(registerType);
					// upgFlag "1" opens the booking screen with hasPermission false, so the
					// current activity stays open. Any other flag opens the order detail for the
					// trip's register number.
					if (StringUtils.contentEquals2(info.getUpgFlag(), "1")) {
						openServiceByRegisterType(activity, info, false);
					} else {
						OrderHelper.startOrderDetail(activity, new OrderExtraModel(registerType, info.getRegister_number(), true));
					}
				}
			}
		});
	}

	public static void queryServiceStatusAndOpen(MvpBaseActivity activity, int registerType, TravelModel travelModel, boolean openServiceIntroduce) {
		ServiceApi.getInstance().checkThcaService(activity, registerType, travelModel, new BaseErrorObserver<ResponseMap>(true, true) {
			@Override
			public void onSuccess(ResponseMap result) {
				List<ResponseMap> list = result.getResponseList("serviceList");
				// An empty service list does nothing. Otherwise the first entry with status "13"
				// opens its order detail and returns, so no booking screen opens.
				if (list.size() > 0) {
					for (ResponseMap map : list) {
						if (StringUtils.contentEquals2(map.getString("service_STATUS"), "13")) {
							OrderExtraModel extraModel = new OrderExtraModel();
							// Type 24 keeps the number as REGISTER_NUMBER and all others as
							// ORDER_ID. Types 15 and 6 are simplified, as in onServiceItemClick.
							extraModel.setREGISTER_TYPE(map.getInt("register_TYPE"));
							if (24 == map.getInt("register_TYPE")) {
								extraModel.setREGISTER_NUMBER(map.getString("register_NUMBER"));
							} else {
								extraModel.setORDER_ID(map.getString("register_NUMBER"));
							}
							extraModel.setTICKET_NO(travelModel.getTicketNumber());
							extraModel.setIDENTITY_NO(travelModel.getCertid());
							extraModel.setTravelModel(travelModel);
							extraModel.setTravelDetailsModel(travelModel.toTravelDetailsModel());
							extraModel.setTransportType(map.getString("serviceCode"));
							if (extraModel.getREGISTER_TYPE() == 15 || extraModel.getREGISTER_TYPE() == 6) {
								extraModel.setSIMPLIFY(true);
							}
							OrderHelper.startOrderDetail(activity, extraModel);
							return;
						}
					}
					// When no entry has status "13", fields the booking screen needs are copied
					// onto the shared travelModel. For 31 and 15 this is ctutrain, taken from the
					// first list entry.
					if (registerType == 31 || registerType == 15) {
						travelModel.setCtutrain(list.get(0).getString("ctutrain"));
					} else if (registerType == 524) {
						//订餐
						MealServiceRequestModel serviceRequestModel = new MealServiceRequestModel();
						// The meal flags come from the top of the response, while the passenger
						// type and available meals come from the first entry whose register_TYPE
						// string is "24".
						serviceRequestModel.setOneMeal(result.getString("oneMeal"));
						serviceRequestModel.setTwoMeal(result.getString("twoMeal"));
						serviceRequestModel.setSelectMeal(result.getString("selectMeal"));
						serviceRequestModel.setMoreMeal(result.getString("moreMeal"));
						for (ResponseMap map : list) {
							if (StringUtils.contentEquals2(map.getString("register_TYPE"), String.valueOf(24))) {
								serviceRequestModel.setPassengerType(map.getString("passengertype"));
								serviceRequestModel.setAvMealList(map.getString("avmeallist"));
								serviceRequestModel.setFlightTime(travelModel.getDeparturedate() + " " + travelModel.getDeparturetime());
								break;
							}
						}
						// openServiceByRegisterType reads this model for types 524 and 61, so it
						// must be set before routing.
						travelModel.setMealServiceRequestModel(serviceRequestModel);
					} else if (registerType == 7) {
						// The hotel fields become a new QuaviZoModel. Its IfFindHotel value
						// decides between the dialog and the prompt screen in
						// openServiceByRegisterType.
						QuaviZoModel model = new QuaviZoModel();
						model.setIfFindHotel(result.getString("ifHotelResult"));
						model.setServiceDate(result.getString("hotelServiceDate"));
						model.setProductId(result.getString("hotelProductId"));
						model.setServiceCity(result.getString("hotelServiceCity"));
						travelModel.setQuaviZoModel(model);
					}
					if (openServiceIntroduce) {
						// A JSON round trip gives the introduce screen its own copy with the
						// register type set, so the caller's travelModel keeps its own register
						// type.
						TravelModel model1 = JsonUtils.fromJson(JsonUtils.toJsonString(travelModel), TravelModel.class);
						model1.setRegisterType(registerType);
						TravelServiceIntroduceActivity.startWithTravelModel(activity, model1);
					} else {
						// This path reads the register type from travelModel itself, so the caller
						// must have set it before calling.
						openServiceByRegisterType(activity, travelModel, false);
					}
				}
			}

			@Override
			public void onFailure(GatewayException exception) {
				if (exception instanceof ApiErrorException) {
					ApiErrorException errorException = (ApiErrorException) exception;
					// Two error titles get their own dialogs: one shows the transit lounge hint
					// with a single button that only closes it, the other shows the server
					// message. Every other failure goes to the default handling.
					if (StringUtils.contentEquals2(errorException.getTitle(), "02210455")) {
						DialogUtils.showTitledDialogWithButton(
								activity,
								activity.getString(R.string.app_tips),
								TextBuilderUtils.fromSequence(activity.getString(R.string.app_book_transit_lounge_hint))
										.setText(activity.getString(R.string.app_book_transit_lounge_hint_2))
										.build(),
								activity.getString(R.string.app_know),
								dialog -> ignoreDialog(dialog));
					} else if (StringUtils.contentEquals2(errorException.getTitle(), "19000701")) {
						DialogUtils.showMessageOnly(activity, exception.getMessage());
					} else {
						super.onFailure(exception);
					}
				} else {
					super.onFailure(exception);
				}
				// The failure event for types 6 and 7 is recorded after every failure, carrying
				// the exception message.
				if (registerType == 6) {
					AnalyticsUtils.trackEventWithValue("LCZC2", exception.getMessage());
				} else if (registerType == 7) {
					AnalyticsUtils.trackEventWithValue("ZZZS4", exception.getMessage());
				}
			}

			private static void ignoreDialog(AlertDialog dialog) {
			}

		});
	}

	public static void setupServiceList(MvpBaseActivity activity, RecyclerView recyclerView, OrderExtraModel data, TravelModel travelModel, Parcelable detailData, SpecialServiceInfoModel specialSerModel) {
		// Four columns. The loading, empty and error views are set before data arrives, and the
		// click listener is set before the request so taps work as soon as items show.
		recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
		TravelServiceEnableAdapter adapter = new TravelServiceEnableAdapter();
		adapter.setEmptyView(TravelSuccessLoadingView.create(activity), EmptyView.create(activity), ErrorView.create(activity));
		recyclerView.setAdapter(adapter);
		adapter.setItemClickListener((holder, model, position) -> {
			onServiceItemClick(data, travelModel, detailData, activity, specialSerModel, holder, model, position);
		});
		ServiceApi.getInstance().newInfoDetail(activity, travelModel, new BaseErrorObserver<List<TravelServiceEnableModel>>(false, false) {
			@Override
			public void onFailure(GatewayException exception) {
				super.onFailure(exception);
				// On failure the adapter is marked as loaded so its loading state ends.
				adapter.markDataLoaded();
			}

			@Override
			public void onComplete() {
				super.onComplete();
				// Runs after success; onFailure above covers the failure side.
				adapter.emptyLoading();
			}

			@Override
			public void onSuccess(List<TravelServiceEnableModel> enableModels) {
				// alternateIcon becomes true if any item is a group-two type. isAdded tracks
				// whether a type-14 item has already been kept.
				boolean alternateIcon = false;
				boolean isAdded = false;
				// keep only the first entry of type 14
				for (Iterator<TravelServiceEnableModel> iterator = enableModels.iterator(); iterator.hasNext(); ) {
					TravelServiceEnableModel model = iterator.next();
					if (OrderHelper.isGroupTwoType(model.getREGISTER_TYPE())) {
						alternateIcon = true;
					}
					if (model.getREGISTER_TYPE() == 14) {
						if (isAdded) {
							// Every type-14 item after the first is removed through the iterator,
							// which is what makes removal safe during the loop. For types [14, 3,
							// 14] the list becomes [14, 3].
							iterator.remove();
							continue;
						}
						isAdded = true;
					}
				}
				adapter.setShowAlternateIcon(alternateIcon);
				adapter.setData2(enableModels);
			}
		});
	}

	public static void setupServiceListForTravel(MvpBaseActivity activity, RecyclerView recyclerView, TravelModel travelModel, SpecialServiceInfoModel specialSerModel) {
		// Passes null order data and detail data, so taps reach tracking with no OrderExtraModel.
		setupServiceList(activity, recyclerView, null, travelModel, null, specialSerModel);
	}

	/* Shows the transit lounge hint dialog with two buttons. */
	public static AlertDialog showCancelConfirmDialog(AppCompatActivity activity, AlertDialog.AlertButtonListener rightListener, AlertDialog.AlertButtonListener leftListener) {
		AlertDialog dialog = AlertDialog.create2()
				.setTitle(activity.getString(R.string.app_tips))
				.setContent(TextBuilderUtils.fromSequence(activity.getString(R.string.app_book_transit_lounge_hint))
						.setText("\n")
						.setText(activity.getString(R.string.app_book_transit_lounge_hint_2))
						.setBold()
						.build())
				.setLeftButtonWithColor(activity.getText(R.string.app_cancel), Color.WHITE, leftListener)
				.setRightButtonWithColor(activity.getText(R.string.app_flight_status_detail_lounge_order_cancel_hint_btn_right), Color.WHITE, rightListener);
		// The dialog is shown under its class name as the fragment tag and is returned so the
		// caller can dismiss it. Both buttons use white text.
		dialog.show(activity.getSupportFragmentManager(), AlertDialog.class.getSimpleName());
		return dialog;
	}

	public static void openServiceByRegisterType(AppCompatActivity activity, TravelModel travelModel, boolean hasPermission) {
		// Routes by the register type stored on travelModel. Most cases start the screen and then
		// finish the current activity when hasPermission is true. A type not listed does nothing.
		int type = travelModel.getRegisterType();
		switch (type) {
			case 4: {
				String url = "https://m.flightservice.example/ac/c/invoke/ffxz@pg" + LocaleUtils.getCountry();
				SpecialServiceInfoModel model = SpecialServiceInfoModel.convervTravelMode(travelModel, "4");
				//追加服务编码
				model.register_type = "4";
				WebViewActivity.start(activity, new WebViewModel(url, activity.getString(R.string.app_select_seats), "seatRule", model));
				if (hasPermission) {
					activity.finish();
				}
				break;
			}
			case 15:
				AirTransportActivity.start(activity, travelModel);
				if (hasPermission) {
					activity.finish();
				}
				break;
			case 524:
			case 61:
				// Types 524 and 61 need the meal request model already on travelModel. A moreMeal
				// of "Y" opens the multiple-meal screen.
				if (TextHelper.contentEquals3("Y", travelModel.getMealServiceRequestModel().getMoreMeal())) {
					MealMultipleServiceActivity.start(activity, travelModel);
				} else {
					MealServiceActivity.startWithAllServices(activity, travelModel);
				}
				if (hasPermission) {
					activity.finish();
				}
				break;
			case 6:
				AnalyticsUtils.trackEventAsync("LCZC2");
				AnalyticsUtils.trackEventAsync("LCZCKEY2");
				TwoCabinCarActivity.start(activity, travelModel);
				if (hasPermission) {
					activity.finish();
				}
				break;
			case 7: {
				AnalyticsUtils.trackEventAsync("ZZZS4");
				// The QuaviZoModel must already be on travelModel. "Y" shows a two-button dialog
				// whose callbacks set type 2 and may finish the activity.
				if (StringUtils.contentEquals2(travelModel.getQuaviZoModel().getIfFindHotel(), "Y")) {
					//弹出中转酒店预订
					AlertDialog dialog = new AlertDialog();
					dialog.setTitle(activity.getString(R.string.app_hint))
							.setContent(TextBuilderUtils.fromSequence(activity.getString(R.string.transit_hotel_prompt_end))
									.setAlignment(Layout.Alignment.ALIGN_NORMAL)
									.build())
							.setLeftButtonWithColor(activity.getString(R.string.app_continue_to_area), ResourceUtils.getColor2(R.color.default_blue),
									dialog1 -> {
										onQuaviZoPassengerConfirm(travelModel, activity, hasPermission, dialog1);
									})
							.setRightButtonWithColor(activity.getString(R.string.app_transit_select_for_you), ResourceUtils.getColor2(R.color.default_blue_light),
									dialog1 -> {
										onQuaviZoListConfirm(travelModel, activity, hasPermission, dialog1);
									})
							.show(activity.getSupportFragmentManager(), AlertDialog.class.getSimpleName());
				} else {
					//订购中转酒店
					travelModel.getQuaviZoModel().setType(1);
					// Sets type 1 and opens the prompt screen. This path never finishes the
					// current activity, even when hasPermission is true.
					QuaviZoPromptActivity.start(activity, travelModel, travelModel.getQuaviZoModel());
				}
				break;
			}
			case 8:
				TransitLoungeActivity.start(activity, travelModel);
				if (hasPermission) {
					activity.finish();
				}
				break;
			case 53:
				// Passes a new, empty DradeRaServiceModel together with the fixed type 53.
				DradeRaActivity.start(activity, 53, travelModel, new DradeRaServiceModel());
				if (hasPermission) {
					activity.finish();
				}
				break;
			case 50:
				ArrayList<TravelModel> insuranceList = new ArrayList<>();
				// The insurance confirm screen takes a list, so the single travel is wrapped in
				// one.
				insuranceList.add(travelModel);
				AirInsuranceConfirmActivity.launch(activity, insuranceList);
				if (hasPermission) {
					activity.finish();
				}
				break;
			case 30:
				AnalyticsUtils.trackEventAsync("KBKEY2");
				AirBusTransportActivity.start(activity, travelModel);
				if (hasPermission) {
					activity.finish();
				}
				break;
			case 31:
				AnalyticsUtils.trackEventAsync("KTLYKEY2");
				AirRailTransportActivity.start(activity, travelModel);
				if (hasPermission) {
					activity.finish();
				}
				break;
			case 36:
				// Passes a new, empty BidUpgradeModel. This is the last case, so no break is
				// needed.
				BidUpgradeActivity.start(activity, travelModel, new BidUpgradeModel());
				if (hasPermission) {
					activity.finish();
				}
		}
	}
}
