/*
 * Turns taps on a trip's service items into navigation, and turns trip-view callbacks into the
 * next screen. onServiceChecked reads the register type of the tapped item and branches. Some
 * branches open a screen or web page directly. Others build a request model and call the
 * presenter. The show* overrides of TripDetailView receive results and each opens a follow-up
 * activity or web page. Every path reads the three protected trip fields. Most paths also read the
 * first ticket image and its first coupon, so those lists must be non-empty before any item is
 * handled. This class reads those fields but, apart from one departure-time write, never assigns
 * them.
 */
package com.zalnolia.talrarix.travel.activity;

import app.net.ResponseMap;

import app.constants.AppConstants;

import app.h5entry.H5Launcher;

import app.invoice.InvoiceHelper;

import app.talvirix.TalviRixHelper;

import app.refund6.RefundPersonRouter;

import app.service.Action;

import app.travel.TravelDetailsPresenter2;

import app.trip.view.TripDetailView;

import app.user.UserSession;

import checkin.CheckInSeatUtils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.changedate.mileage.activity.MileageChangeDateCalenderActivity;
import com.zalnolia.talrarix.changedate.normal.activity.ChangeDateSelectCabinActivity;
import com.zalnolia.talrarix.changedate.normal.activity.ChangeDateTypeSelectActivity;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.EnvUtils;
import com.zalnolia.talrarix.common.utils.InstanceProvider;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.LogUtils2;
import com.zalnolia.talrarix.common.utils.ObjectUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.obterix.activity.ObteRixDetailsActivity;
import com.zalnolia.talrarix.model.ObteRixModel;
import com.zalnolia.talrarix.model.InvoiceTypeModel;
import com.zalnolia.talrarix.model.InvoiceTypeQueryPASSENGERResModel;
import com.zalnolia.talrarix.model.ItineraryModel;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.TravelBaggageModel;
import com.zalnolia.talrarix.model.TravelModel;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.changedate.ChangeDateTravelModel;
import com.zalnolia.talrarix.model.changedate.MileageChangeDateAvailabilityModel;
import com.zalnolia.talrarix.model.changedate.TicketCouponListBean;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.extra_package.ExtraPackageModel;
import com.zalnolia.talrarix.model.refund.TicketRefundBean;
import com.zalnolia.talrarix.model.refund.mileage.MileageRefundPersonModel;
import com.zalnolia.talrarix.model.special_serivce.KvCheckQryModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.model.special_serivce.upgrade.UpgradeBookModel;
import com.zalnolia.talrarix.model.travel.TicketImageBean;
import com.zalnolia.talrarix.model.travel.TravelDetailsModel;
import com.zalnolia.talrarix.model.travel.TravelDetailsQryModel;
import com.zalnolia.talrarix.personcenter.invoice.fragment.InvoiceItinerarySelectFragment;
import com.zalnolia.talrarix.personcenter.service_compensate.activity.ServiceCompensateDetailActivity;
import com.zalnolia.talrarix.refund.mileage.activity.MileageRefundSelectSengmentActivity;
import com.zalnolia.talrarix.refund.normal.activity.RefundSelectSengmentActivity;
import com.zalnolia.talrarix.travel.view.TravelServiceLayout;
import com.zalnolia.talrarix.travelservice.basic.activity.TravelServiceIntroduceActivity;
import com.zalnolia.talrarix.travelservice.delaypack.activity.DelayPackQryActivity;
import com.zalnolia.talrarix.travelservice.extra_package.activity.GarreTraListActivity;
import com.zalnolia.talrarix.travelservice.more_seat.activity.MoreSeatOrderDetailsActivity;
import com.zalnolia.talrarix.travelservice.pay_lounge.activity.DradeRaAbbreviationDetailActivity;
import com.zalnolia.talrarix.travelservice.seatchose.activity.ScanSeatChoseOrderActivity;
import com.zalnolia.talrarix.travelservice.seatchose.activity.SeatChoseOrderDetailsActivity;
import com.zalnolia.talrarix.travelservice.umbaby.activity.UmIntroActivity;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import order.status.OrderStatusHelper;

import app.text.OrderHelper;

import travelservice.TravelServiceHelper;

public abstract class BaseTravelServiceActivity extends MvpBaseActivity<TravelDetailsPresenter2> implements TripDetailView, TravelServiceLayout.OnServiceActionListener {
    /**
     * Set to true only by startChangeDate, when a date change is asked for with isX before the
     * trip data is loaded. Nothing in this class reads it back or clears it.
     */
    protected boolean needsRefresh = false;
    /**
     * Query-side trip data: ticket, coupon, cert and route fields that feed every request built
     * here. case 89 of onServiceChecked overwrites its departureTime.
     */
    protected TravelDetailsQryModel travelDetailsQry;
    /**
     * Ticket image response. Its first ticket image and that image's first coupon are the source
     * for TravelModel and SpecialServiceInfoModel construction throughout this class.
     */
    protected TicketImageBean ticketImageInfo;
    /**
     * Trip detail response. Its getTripDetailInfo() supplies the cabin class type, the
     * international flag, names and flight time. It is dereferenced without a null check wherever
     * it is used.
     */
    protected TravelDetailsModel travelDetailsInfo;

    /**
     * Opens either the order for an existing registration or a status query for a new one. A
     * service status of "12" or "13" takes the order path and any other value takes the query
     * path. Both paths build the TravelModel from the first ticket image and its first coupon,
     * using the raw register type.
     */
    private void goRegisterService(TicketImageBean.ServiceListBean serviceInfo) {
        LogUtils2.i("clickTranHome");
        String serviceStatus = serviceInfo.getService_STATUS();
        //判断是查询还是去订单
        if (StringUtils.equalsAny(serviceStatus, "12", "13")) {//去订单
            OrderExtraModel extra  = new OrderExtraModel();
            // For register type "524", the order's REGISTER_TYPE comes from the special register
            // type instead. Example: registerType "524" and specialRegisterType "15" give
            // REGISTER_TYPE 15. buildTravelModel below still receives 524.
            if ("524".equals(serviceInfo.getRegisterType())) {
                extra.setREGISTER_TYPE(StringUtils2.parseIntOrZero(serviceInfo.getSpecialRegisterType()));
            } else {
                extra.setREGISTER_TYPE(StringUtils2.parseIntOrZero(serviceInfo.getRegisterType()));
            }
            extra.setORDER_ID(serviceInfo.getRegister_NUMBER());
            extra.setREGISTER_NUMBER(serviceInfo.getRegisterNumber());
            extra.setTICKET_NO(travelDetailsQry.ticketNumber);
            extra.setIDENTITY_NO(travelDetailsQry.certId);
            final TravelModel model = presenter.buildTravelModel(ticketImageInfo.getRespBean().getTicketImageList().get(0),
                    ticketImageInfo.getRespBean().getTicketImageList().get(0).getTicketCouponList().get(0), travelDetailsQry, travelDetailsInfo.getTripDetailInfo(),
                    StringUtils2.parseIntOrZero(serviceInfo.getRegisterType()));
            extra.setTravelModel(model);
            extra.setTravelDetailsModel(model.toTravelDetailsModel());
            extra.setTransportType(serviceInfo.getServiceCode());
            // The simplified order view is chosen by the effective REGISTER_TYPE computed above,
            // not the raw one. So in the example above, 15 matches and SIMPLIFY becomes true.
            if (extra.getREGISTER_TYPE() == 15 || extra.getREGISTER_TYPE() == 6
                    || extra.getREGISTER_TYPE() == 7 || extra.getREGISTER_TYPE() == 8
                    || extra.getREGISTER_TYPE() == 524 || extra.getREGISTER_TYPE() == 24
                    || extra.getREGISTER_TYPE() == 61) {
                extra.setSIMPLIFY(true);
            }
            OrderHelper.startOrderDetail(self(), extra);
        } else {//去查询
            final TravelModel model = presenter.buildTravelModel(ticketImageInfo.getRespBean().getTicketImageList().get(0),
                    ticketImageInfo.getRespBean().getTicketImageList().get(0).getTicketCouponList().get(0), travelDetailsQry, travelDetailsInfo.getTripDetailInfo(),
                    StringUtils2.parseIntOrZero(serviceInfo.getRegisterType()));
            // Source 1 is set only on this query path; the order path leaves the model's source
            // untouched.
            model.setSource(1);
            int type = StringUtils2.parseIntOrZero(serviceInfo.getRegisterType());
            TravelServiceHelper.queryServiceStatusAndOpen(this, type, model, true);
        }
    }

    //构建特殊服务参数
    private Map<String, Object> buildSpecialServiceParams(SpecialServiceInfoModel model) {
        Map<String, Object> param = new HashMap<>();
        param.put("flightNo", model.getFlightNum());
        param.put("ticketNo", model.ticket_num);
        param.put("departCityCode", model.departure_code);
        param.put("arriCityCode", model.arrive_code);
        param.put("departDate", model.departure_date);
        param.put("trvlName", model.getPassenger_Name());
        param.put("sur_name", StringUtils2.emptyIfBlank(model.sur_name));
        param.put("given_name", StringUtils2.emptyIfBlank(model.given_name));
        param.put("idNo", model.cert_num);
        param.put("idType", model.cert_type);
        return param;
    }

    //构建航班查询参数
    private Map<String, Object> buildFlightQueryParams(SpecialServiceInfoModel model) {
        Map<String, Object> param = new HashMap<>();
        param.put("flightnumber", model.getFlightNum());
        param.put("departuredate", model.departure_date);
        param.put("ticketNumber", model.ticket_num);
        param.put("arrivalairportname", model.arrive_code);
        param.put("departureairportname", model.departure_code);
        param.put("idNo", model.cert_num);
        param.put("idType", model.cert_type);
        return param;
    }

    /**
     * Opens the airport services web page with a fixed title resource. It is reached only through
     * the confirm callback of case 667.
     */
    private void openAirportServers() {
        WebViewActivity.startWithTitle(this, "https://m.airline-app.example/ac/c/invoke/airportServers@pg", getString(R.string.title_open_common_ask));
    }

    /**
     * Loads check-in seat data for the queried ticket and coupon numbers and shows it. case 86
     * wraps it in an Action, either run at once or passed to chooseSeat.
     */
    private void openCouponDetail() {
        CheckInSeatUtils.loadCheckInSeatsAndShow(this, travelDetailsQry.ticketNumber, travelDetailsQry.couponNumber);
    }

    /**
     * Fallback for case 86 when chooseSeat does not take the direct seat route. It queries via
     * TalviRixHelper using a TravelModel built from the first ticket image and coupon.
     */
    private void showTravelDialog(TicketImageBean.ServiceListBean serviceInfo) {
        TalviRixHelper.queryKvFromTravel(this, presenter.buildTravelModel(ticketImageInfo.getRespBean().getTicketImageList().get(0),
                ticketImageInfo.getRespBean().getTicketImageList().get(0).getTicketCouponList().get(0), travelDetailsQry, travelDetailsInfo.getTripDetailInfo(),
                StringUtils2.parseIntOrZero(serviceInfo.getRegisterType())));
    }

    @Override
    public void showMileageRefundPerson(MileageRefundPersonModel mileageRefundPersonModel) {
        // Only the first refund ticket info is selected, so the refund flow always starts with
        // exactly one passenger.
        List<MileageRefundPersonModel.RefundTicketInfosBean> selectRefundTicketInfos = new ArrayList<>();
        MileageRefundPersonModel.RefundTicketInfosBean refundTicketInfosBean = mileageRefundPersonModel.getRefundTicketInfos().get(0);
        selectRefundTicketInfos.add(refundTicketInfosBean);
        //计算乘机人数
        mileageRefundPersonModel.setAdtCount(0);
        mileageRefundPersonModel.setChdCount(0);
        if ("ADT".equals(refundTicketInfosBean.getTicketType())) {
            mileageRefundPersonModel.setAdtCount(mileageRefundPersonModel.getAdtCount() + 1);
        } else {
            mileageRefundPersonModel.setChdCount(mileageRefundPersonModel.getChdCount() + 1);
        }
        mileageRefundPersonModel.setSelectRefundTicketInfos(selectRefundTicketInfos);
        MileageRefundSelectSengmentActivity.start(this, mileageRefundPersonModel);
    }

    @Override
    public void showSpecialService(String serialNo, SpecialServiceInfoModel model) {
        // Only serialNo is used. The order details screen opens with an empty second argument and
        // a true flag, and the model parameter is not read.
        SeatChoseOrderDetailsActivity.startForResult(this, serialNo,"",true );
    }

    @Override
    public void showExtraPackage(ExtraPackageModel special_model) {
        // A non-empty package list opens the list screen. Otherwise an instructions web page
        // opens, carrying a model of register type 14 with the package attached as special_model.
        if (ListUtils.isNotEmpty(special_model.list)) {
            GarreTraListActivity.open(this, special_model);
        } else {
            SpecialServiceInfoModel model = new SpecialServiceInfoModel<>(String.valueOf(14));
            model.special_model = special_model;
            WebViewActivity.start(this, new WebViewModel("https://m.airline-app.example/ac/c/invoke/bookBaggageInstruction@pg" + EnvUtils.getCountry()
                    , getString(R.string.ebox_pisex_instructions), "specialService", model));
        }
    }

    @Override
    public void showChangeDateTravel(int index, ChangeDateTravelModel travelModel, String toastMessage) {
        // Flag "1" is set before either path, so the cabin selection screen always receives it.
        travelModel.setFlag("1");
        // A non-blank toast message must be confirmed first. Confirming starts cabin selection
        // with the same index and model; cancelling does nothing.
        if (!StringUtils2.isBlankOrNull(toastMessage)) {
            DialogUtils.showConfirm(this, new DialogInfoModel(toastMessage
                    , getString(R.string.cms_f_b_16), getString(R.string.cms_f_b_12)), new DialogConfirmFragment.ConfirmListener() {
                @Override
                public void onConfirm() {
                    ChangeDateSelectCabinActivity.start(BaseTravelServiceActivity.this, index, travelModel);
                }

                @Override
                public void cancel() {
                }
            });
        } else {
            ChangeDateSelectCabinActivity.start(this, index, travelModel);
        }
    }

    @Override
    public void showError(String iSelectSeatUrl) {
        // Despite its name, this callback does not show an error. It opens the extra-seat order
        // details screen with the given URL string.
        MoreSeatOrderDetailsActivity.start(this, iSelectSeatUrl);
    }

    @Override
    public void showInvoiceTypes(InvoiceTypeQueryPASSENGERResModel passengerResModel) {
        // Only the first contents entry is used. Its invoice and itinerary texts label the two
        // choices. An empty contents list shows no selector at all.
        if (ListUtils.isNotEmpty(passengerResModel.contents)) {
            final InvoiceTypeQueryPASSENGERResModel.ContentsModel contents = passengerResModel.contents.get(0);
            String[] items = new String[]{contents.invoice, contents.itinerary};
            InvoiceItinerarySelectFragment.showItinerarySelector(self(), items, new InvoiceItinerarySelectFragment.ItinerarySelectListener() {
                @Override
                public void onMailItinerary() {
                    // Mailing an itinerary converts all three trip fields into an ItineraryModel.
                    // The presenter receives it together with the amount field JE from the chosen
                    // contents.
                    ItineraryModel itineraryModels = ItineraryModel.convert(travelDetailsQry, travelDetailsInfo, ticketImageInfo);
                    presenter.openItineraryApply(self(), itineraryModels, contents.JE);
                }

                @Override
                public void onElectronicInvoice() {
                    // An electronic invoice is submitted for a single entry holding this ticket
                    // number and JE, with a fixed invoice type model.
                    List<Map<String, Object>> contentsList = new ArrayList<>();
                    ResponseMap content = ResponseMap.empty();
                    content.putString("TICKET_NO", travelDetailsQry.ticketNumber);
                    content.putString("JE", contents.JE);
                    contentsList.add(content);
                    InvoiceHelper.submitMultipleInvoices(self(), new InvoiceTypeModel("0501", "06"), contentsList);
                }
            });
        }
    }

    @Override
    public void onServiceChecked(TicketImageBean.ServiceListBean item) {
        // This event is tracked before the null guard below, so taps are counted even when trip
        // data is not yet loaded.
        AnalyticsTracker.trackEventSimple("Route_Click", "RouteDetailPage", "RouteService_Click", OrderStatusHelper.getServiceText(self(), StringUtils2.parseIntOrZero(item.getRegisterType())));
        // Returns quietly until the query and the ticket image chain down to the first coupon list
        // are present. Lists that exist but are empty still reach the get(0) calls in the cases
        // below. travelDetailsInfo is not part of this guard.
        if (travelDetailsQry == null || ticketImageInfo == null || ticketImageInfo.getRespBean() == null
                || ticketImageInfo.getRespBean().getTicketImageList() == null
                || ticketImageInfo.getRespBean().getTicketImageList().get(0) == null
                || ticketImageInfo.getRespBean().getTicketImageList().get(0).getTicketCouponList() == null) {
            return;
        }
        //舱位 +统计
        String enName = ticketImageInfo.getRespBean().getTicketImageList().get(0)
                .getTicketCouponList().get(0).getClassOfService();
        // Analytics label: region prefix plus cabin letter. For example, isInter "Y" with class of
        // service "F" gives "国际F", and any other isInter gives "国内F". getCabinTitle computes the
        // same string.
        String cabinEnName = ("Y".equals(travelDetailsInfo.getTripDetailInfo().getIsInter()) ? "国际" : "国内") + enName;

        AnalyticsTracker.trackEventSimple("AllServicePage_Click", "全部服务页", "AllService_Click",
                OrderStatusHelper.getServiceTextFromString(self(), item.getRegisterType()));
        // The switch uses the blank-normalised register type. Any type not listed below reaches
        // default and does nothing.
        String itemRegisterType = StringUtils2.emptyIfBlank(item.getRegisterType());
        switch (itemRegisterType) {
            case "2"://航班改期
                // Passing false means that if the trip data is not ready, startChangeDate neither
                // marks a refresh nor shows loading.
                startChangeDate(false);
                break;
            case "3": //航班状态
                AnalyticsTracker.trackEventWithValue("XCC13", cabinEnName);
                presenter.loadFlightDetails(travelDetailsQry, ticketImageInfo.getRespBean().getTicketImageList().get(0)
                        .getTicketCouponList().get(0).getCarrierFlightNumber());
                break;
            case "4": //座位服务
                AnalyticsTracker.trackEventAsync("XCC6");
                AnalyticsTracker.trackEventAsync("YXZW1");
                AnalyticsTracker.trackEventWithValue("XCC12", cabinEnName);
                AnalyticsTracker.onPageBegin("YXZW1");
                AnalyticsTracker.onPageEnd("YXZW1");
                // With no register number, the seat service registration is queried first, with
                // the trip's flight time formatted by formatMinutesDhm. With a number, the
                // existing seat order opens directly.
                if (StringUtils2.isBlankOrNull(item.getRegisterNumber())) {
                    AnalyticsTracker.trackEventAsync("YXZWKEY1");
                    SpecialServiceInfoModel specialServiceInfoModel = SpecialServiceInfoModel.convertTravelModel(ticketImageInfo.getRespBean().getTicketImageList().get(0)
                            .getTicketCouponList().get(0), travelDetailsQry, travelDetailsInfo.getTripDetailInfo(), "4");
                    presenter.queryRegisterStatus(specialServiceInfoModel, DateUtils.formatMinutesDhm(travelDetailsInfo.getTripDetailInfo().getFltTime()));
                } else {
                    SeatChoseOrderDetailsActivity.startForResult(this, item.getRegisterNumber(), "",true);
                }
                break;
            case "5":
                AnalyticsTracker.trackEventAsync("XCFW20");
                break;
            case "6":
                AnalyticsTracker.trackEventAsync("XCFW13");
                // Cases 6, 7, 8, 15, 24, 30, 31 and 524 all go through goRegisterService, which
                // picks between order view and status query from the service status.
                goRegisterService(item);
                break;
            case "7":
                AnalyticsTracker.trackEventAsync("XCFW18");
                goRegisterService(item);
                break;
            case "8":
                AnalyticsTracker.trackEventAsync("XCFW17");
                goRegisterService(item);
                break;
            case "14":
                AnalyticsTracker.trackEventAsync("EWXL1");
                AnalyticsTracker.trackEventAsync("EWXLKEY1");
                // Converted with service type "4" even though this is case 14. travelFlag "1"
                // marks the travel-detail origin before both parameter maps are built.
                SpecialServiceInfoModel model = SpecialServiceInfoModel.convertTravelModel(ticketImageInfo.getRespBean().getTicketImageList().get(0)
                        .getTicketCouponList().get(0), travelDetailsQry, travelDetailsInfo.getTripDetailInfo(), "4");
                model.travelFlag = "1";
                presenter.loadExtraPackage(buildSpecialServiceParams(model), buildFlightQueryParams(model));
                break;
            case "15":
                goRegisterService(item);
                break;
            case "16":
                AnalyticsTracker.trackEventAsync("XCFW21");
                H5Launcher.openOverseasOnline(this);
                break;
            case "17":
                AnalyticsTracker.trackEventAsync("XCFW12");
                H5Launcher.openAirportParking(this);
                break;
            case "19":
                AnalyticsTracker.trackEventAsync("XCFW16");
                H5Launcher.openHotelBooking(this);
                break;
            case "21":
                AnalyticsTracker.trackEventAsync("XCFW19");
                UmIntroActivity.startIntro(this);
                break;
            case "24":
                goRegisterService(item);
                break;
            case "28":
                AnalyticsTracker.trackEventAsync("XCFW13");
                H5Launcher.openPickupCar(this);
                break;
            case "29":// 选座卡
                AnalyticsTracker.trackEventWithValue("XCC11", cabinEnName);
                if (StringUtils2.isBlankOrNull(item.getRegisterNumber())) {
                    SpecialServiceInfoModel specialServiceInfoModel = SpecialServiceInfoModel.convertTravelModel(ticketImageInfo.getRespBean().getTicketImageList().get(0)
                            .getTicketCouponList().get(0), travelDetailsQry, travelDetailsInfo.getTripDetailInfo(), "4");
                    presenter.queryRegisterStatus(specialServiceInfoModel, DateUtils.formatMinutesDhm(travelDetailsInfo.getTripDetailInfo().getFltTime()));
                } else {
                    ScanSeatChoseOrderActivity.start(this, item.getRegisterNumber());
                }
                break;
            case "30":
                AnalyticsTracker.trackEventAsync("XCFW14");
                goRegisterService(item);
                break;
            case "31":
                AnalyticsTracker.trackEventAsync("XCFW15");
                goRegisterService(item);
                break;
            case "34":
                // The check query is built only from the trip query fields and the signed-in
                // user's card number, with an empty agent id. It is tagged with the fixed source
                // flag "TRAVEL_DETAILS".
                KvCheckQryModel checkQryModel = new KvCheckQryModel();
                checkQryModel.setSourceFlag("TRAVEL_DETAILS");
                checkQryModel.setTicketNumber(travelDetailsQry.ticketNumber);
                checkQryModel.setCouponNum(travelDetailsQry.couponNumber);
                checkQryModel.setCouponStatus(travelDetailsQry.copunStatus);
                checkQryModel.setOrg(travelDetailsQry.departName);
                checkQryModel.setDst(travelDetailsQry.arrivalName);
                checkQryModel.setKvVipcard(UserSession.getZiYinNo());
                checkQryModel.setAgentkvId("");
                TalviRixHelper.openKvCheckIn(self(), checkQryModel, true);
                break;
            case "36":
                TravelModel model2 = presenter.buildTravelModel(ticketImageInfo.getRespBean().getTicketImageList().get(0), ticketImageInfo.getRespBean().getTicketImageList().get(0).getTicketCouponList().get(0),
                        travelDetailsQry, travelDetailsInfo.getTripDetailInfo(), StringUtils2.parseIntOrZero(item.getRegisterType()));
                // The literal 36 matches this case's register type. The final false is passed
                // where goRegisterService's query path passes true.
                TravelServiceHelper.loadServiceListAndOpen(this, 36, model2, false);
                break;
            case "37":
            case "38":
            case "39":
            case "40":
            case "41":
            case "42":
            case "51":
            case "58":
            case "59":
                // Every register type in this group shares one path: an introduction screen for a
                // TravelModel built with that item's own register type.
                presenter.openServiceIntroduce(presenter.buildTravelModel(ticketImageInfo.getRespBean().getTicketImageList().get(0), ticketImageInfo.getRespBean().getTicketImageList().get(0).getTicketCouponList().get(0),
                        travelDetailsQry, travelDetailsInfo.getTripDetailInfo(), StringUtils2.parseIntOrZero(item.getRegisterType())));
                break;
            case "47":
                SpecialServiceInfoModel model1 = SpecialServiceInfoModel.convertTravelModel(ticketImageInfo.getRespBean().getTicketImageList().get(0)
                        .getTicketCouponList().get(0), travelDetailsQry, travelDetailsInfo.getTripDetailInfo(), "4");
                presenter.queryMoreSeatInfo(travelDetailsQry, model1);
                break;
            case "53":  //付费休息室
                // An existing registration whose lounge flag is "2", "3" or "4" opens the
                // simplified order detail. Flag "1" opens the introduction. Any other combination
                // does nothing.
                if (StringUtils.isNotEmpty(item.getRegisterNumber()) && StringUtils.equalsAny(item.getPloungeFlag(), "2", "3", "4")) {
                    OrderExtraModel orderExtraModel = new OrderExtraModel(53, item.getRegisterNumber());
                    orderExtraModel.setSOURCE_FLAG("0");
                    orderExtraModel.setSIMPLIFY(true);
                    DradeRaAbbreviationDetailActivity.start(self(), orderExtraModel);
                } else if (StringUtils.contentEquals2(item.getPloungeFlag(), "1")) {
                    TravelModel travelModel = presenter.buildTravelModel(ticketImageInfo.getRespBean().getTicketImageList().get(0), ticketImageInfo.getRespBean().getTicketImageList().get(0).getTicketCouponList().get(0),
                            travelDetailsQry, travelDetailsInfo.getTripDetailInfo(), StringUtils2.parseIntOrZero(item.getRegisterType()));
                    TravelServiceIntroduceActivity.startWithTravelModel(self(), travelModel);
                }
                break;
            case "86":
                // The scan state is reset before either seat path runs.
                AppConstants.scanState = 0;
                final Action action = () -> openCouponDetail();
                // A coupon status of "C", or a register status of "1", "2" or "3", shows the
                // check-in seat data at once. Otherwise chooseSeat decides between that action and
                // the travel dialog.
                if (StringUtils.contentEquals2(travelDetailsInfo.getTripDetailInfo().getCouponStatus(), "C")
                        || StringUtils.equalsAny(item.getRegisterStatus(), "1", "2", "3")) {
                    action.run();
                } else {
                    TalviRixHelper.chooseSeat(this, action,
                            () -> showTravelDialog(item));
                }
                break;
            case "87": //中转服务
                WebViewActivity.startWithTitle(this, "https://m.airline-app.example/ac/c/invoke/transferGuide/PEKindex@pg?lang=" + EnvUtils.getRegion(), getString(R.string.transit_service));
                break;
            case "88": //延误补偿
                TicketImageBean.RespBeanBean.TicketImageListBean.TicketCouponListBean travelModel = ticketImageInfo.getRespBean().getTicketImageList()
                        .get(0).getTicketCouponList().get(0);
                // Departure date, prefixed flight number, ticket number and first-coupon seat
                // number identify the compensation record. The trailing "1" is passed as given.
                ServiceCompensateDetailActivity.start(self(), travelDetailsInfo.getTripDetailInfo().getDepartureDate(),
                        "CA" + travelDetailsQry.flightNumber, travelDetailsQry.ticketNumber,
                        travelModel.getSeatNo(), "1");
                break;
            case "89":
                // This writes into the shared query object, so the departure time stays changed
                // for later cases that read travelDetailsQry too.
                this.travelDetailsQry.departureTime = travelDetailsInfo.getTripDetailInfo().getDepartureTime();
                presenter.loadStarAlliance(travelDetailsQry);
                break;
            case "90": //乘机人行李
                TravelBaggageModel travelBaggageModel = TravelBaggageModel.convert(travelDetailsQry,
                        travelDetailsInfo.getTripDetailInfo());
                TravelBaggageActivity.start(self(), travelBaggageModel);

                break;
            case "92":
                DelayPackQryActivity.start(BaseTravelServiceActivity.this);
                AnalyticsTracker.trackEventAsync("XCFW9");
                break;
            case "93":
                AnalyticsTracker.trackEventAsync("XCFW23");
                // These null checks repeat the guard above, except for travelDetailsInfo, which
                // the guard does not cover.
                if (null != travelDetailsQry && null != travelDetailsInfo && null != ticketImageInfo) {
                    presenter.queryInvoiceType(travelDetailsQry, travelDetailsInfo, ticketImageInfo);
                }
                break;
            case "94": //航班动态
                AnalyticsTracker.trackEventAsync("XCFW22");
                ObteRixModel.ObteRixBean bean = new ObteRixModel.ObteRixBean();
                bean.setOrg(travelDetailsQry.departName);
                bean.setDst(travelDetailsQry.arrivalName);
                bean.setDate(travelDetailsQry.departDate);
                bean.setCompanyId(travelDetailsQry.airlineCode);
                bean.setFlightNum(travelDetailsQry.flightNumber);
                ObteRixDetailsActivity.startForResult(this, bean, "0", true);
                break;
            case "96": //升舱服务
                TicketImageBean.RespBeanBean.TicketImageListBean changeCouponBean =
                        ticketImageInfo.getRespBean().getTicketImageList().get(0);
                ChangeDateTravelModel changeDateTravelModel = new ChangeDateTravelModel();
                // Built like the regular date change in startChangeDate, but with ifUPG "Y", no
                // flag set, and the type-selection screen instead of a revalidation load.
                changeDateTravelModel.convertSelectTravel(this, changeCouponBean, ticketImageInfo.getRespBean().getChangeCouponList(), travelDetailsInfo.getTripDetailInfo());
                changeDateTravelModel.setIfUPG("Y");
                changeDateTravelModel.filterTicketCoupon(StringUtils2.parseIntOrZero(travelDetailsQry.couponNumber), -1);
                // Index of the queried coupon in the filtered list. If several coupons match, the
                // last one wins; if none match, the index stays 0.
                int selected2 = 0;
                for (int i = 0; i < changeDateTravelModel.getTicketCouponList().size(); i++) {
                    if (travelDetailsQry.couponNumber.equals(changeDateTravelModel.getTicketCouponList().get(i).getCouponNumber())) {
                        selected2 = i;
                    }
                }
                ChangeDateTypeSelectActivity.startWithModel(self(), changeDateTravelModel, selected2);
                break;
            case "97": //退票
                //舱位统计
                AnalyticsTracker.trackEventWithValue("XCC18", cabinEnName);
                TicketImageBean.RespBeanBean.TicketImageListBean traveltravel =
                        ticketImageInfo.getRespBean().getTicketImageList().get(0);

                // The union ticket number is preferred when it is not blank. Otherwise the queried
                // ticket number is used for the refund.
                String unionTicket = null;
                if (!StringUtils2.isBlankOrNull(ticketImageInfo.getRespBean()
                        .getTicketImageList().get(0).getUnionTicketNumber())) {
                    unionTicket = ticketImageInfo.getRespBean().getTicketImageList()
                            .get(0).getUnionTicketNumber();
                } else {
                    unionTicket = travelDetailsQry.ticketNumber;
                }
                String cabinType = travelDetailsInfo.getTripDetailInfo().getCabinClassType();
                // Cabin class types "O", "X" and "I" take the mileage refund path. Any other type
                // asks RefundPersonRouter first and loads the normal refund only when it returns
                // true.
                if ("O".equals(cabinType) || "X".equals(cabinType) || "I".equals(cabinType)) {
                    presenter.loadMileageRefund(unionTicket);
                } else {
                    if (RefundPersonRouter.handleMileageRefundRoute(this, ticketImageInfo.getRespBean().getSubType(),
                            traveltravel.getAgy(), travelDetailsInfo.getTripDetailInfo().getCabinClassType(),
                            unionTicket, "", "2")) {
                        presenter.loadTicketRefund(unionTicket, "2");
                    }
                }
                break;
            case "98":
                //舱位统计
                AnalyticsTracker.trackEventWithValue("XCC15", cabinEnName);
            case "99":
                //舱位统计
                AnalyticsTracker.trackEventWithValue("XCC16", cabinEnName);
                AppConstants.scanState = 0;
                TravelDetailsModel.TripDetailInfoBean bean2 = travelDetailsInfo.getTripDetailInfo();
                // The passenger name is passed as surname followed directly by given name, with no
                // separator.
                presenter.queryTravelAndLaunch(travelDetailsQry, bean2.getIsInter(), bean2.getSurName() + bean2.getGivenName(), bean2.getCabinClassType());
                break;
            case "102":

                DialogUtils.showAlertMessage(self(), self().getString(R.string.alert_mall));

                break;
            case "524":
                AnalyticsTracker.trackEventAsync("XCFW20");
                goRegisterService(item);
                break;
            case "667":
                Action actionAsk = () -> openAirportServers();
                // Only confirming the dialog opens the airport services page.
                DialogUtils.showAlertWithCallback(this, new DialogInfoModel(getString(R.string.i_dialog_c_8), getString(R.string.cancel), true), actionAsk::run);
                break;
            default:
                break;
        }

    }

    @Override
    public void showTicketRefund(TicketRefundBean ticketRefundBean) {
        // Result callback for the normal refund path of case 97. It hands the refund bean to
        // segment selection.
        RefundSelectSengmentActivity.launch(this, ticketRefundBean);
    }

    @Override
    public void showMileageChangeDate(MileageChangeDateAvailabilityModel mileageChangeDateAvailability) {
        // Result callback for loadMileageChangeDate. It opens the mileage calendar with a true
        // flag and source "0".
        MileageChangeDateCalenderActivity.start(this, mileageChangeDateAvailability, true, "0");
    }

    /**
     * Needs the query and ticket image to be ready. If they are not, isX decides whether a refresh
     * is marked and the loading dialog shown; otherwise the call is a no-op. Ready data leads to
     * one of three outcomes: an alert for subType "7", a mileage date change, or a revalidation
     * load. The last two complete later through presenter callbacks.
     */
    public void startChangeDate(boolean isX) {
        if (travelDetailsQry != null && ticketImageInfo != null) {
            if (ticketImageInfo.getRespBean() == null
                    || ticketImageInfo.getRespBean().getTicketImageList() == null
                    || ticketImageInfo.getRespBean().getTicketImageList().get(0) == null
                    || ticketImageInfo.getRespBean().getTicketImageList().get(0).getTicketCouponList() == null) {
                return;
            }
            AnalyticsTracker.trackEventWithValue("XCC17", getCabinTitle());
            if ("7".equals(ticketImageInfo.getRespBean().getSubType())) {
                DialogUtils.showAlertMessage(this, getString(R.string.pay_myself_error));
            } else {
                final String cabinClassType = travelDetailsInfo.getTripDetailInfo().getCabinClassType();
                // Revalidation defaults to "1" and is overwritten by the irrstatus of the coupon
                // matching the queried coupon number. The last match wins. Example: coupons "1"
                // and "2", queried "2", irrstatus "0" gives the revalidation path, even for cabin
                // class "O".
                String revalidation = "1";
                List<TicketImageBean.RespBeanBean.TicketImageListBean.TicketCouponListBean> travelInfo =
                        ticketImageInfo.getRespBean().getTicketImageList().get(0).getTicketCouponList();
                for (int i = 0; i < travelInfo.size(); i++) {
                    if (travelDetailsQry.couponNumber.equals(travelInfo.get(i).getCouponNumber())) {
                        revalidation = travelInfo.get(i).getIrrstatus();
                    }
                }
                if ("1".equals(revalidation) && ("O".equals(cabinClassType)
                        || "X".equals(cabinClassType) || "I".equals(cabinClassType))) {
                    presenter.loadMileageChangeDate(travelDetailsQry.ticketNumber);
                } else {
                    TicketImageBean.RespBeanBean.TicketImageListBean traveltravel =
                            ticketImageInfo.getRespBean().getTicketImageList().get(0);
                    ChangeDateTravelModel changeDateTravelModel = new ChangeDateTravelModel();
                    changeDateTravelModel.convertSelectTravel(this, traveltravel, ticketImageInfo.getRespBean().getChangeCouponList(), travelDetailsInfo.getTripDetailInfo());
                    changeDateTravelModel.setIfUPG("N");
                    // Flag "2" marks this as a regular date change. showChangeDateTravel later
                    // sets the flag to "1" on the model it receives.
                    changeDateTravelModel.setFlag("2");
                    changeDateTravelModel.filterTicketCoupon(StringUtils2.parseIntOrZero(travelDetailsQry.couponNumber), -1);
                    // Same last-match index search as case 96. It defaults to 0 when no coupon
                    // number matches.
                    int selected = 0;
                    for (int i = 0; i < changeDateTravelModel.getTicketCouponList().size(); i++) {
                        if (travelDetailsQry.couponNumber.equals(changeDateTravelModel.getTicketCouponList().get(i).getCouponNumber())) {
                            selected = i;
                        }
                    }
                    presenter.loadChangeDateRevalidation(changeDateTravelModel, selected);

                }
            }
            // This return keeps the not-ready branch below from running once the data is present.
            return;
        }
        // 行程数据未就绪时标记刷新
        if (isX) {
            // Only set here, together with a loading dialog from the shared InstanceProvider
            // instance.
            needsRefresh = true;
            InstanceProvider.getInstance().showLoadingDialog(this);
        }
    }

    /**
     * @return 国内/国际与舱位
     */
    protected String getCabinTitle() {
        // Assumes the first ticket image and coupon exist. startChangeDate calls it only after
        // checking that those lists are not null.
        String enName = ticketImageInfo.getRespBean().getTicketImageList().get(0)
                .getTicketCouponList().get(0).getClassOfService();
        return ("Y".equals(travelDetailsInfo.getTripDetailInfo().getIsInter()) ? "国际" : "国内") + enName;
    }

    @Override
    public void showSpecialServiceResult(String serialNo, String PayResult, SpecialServiceInfoModel model) {
        // Only serialNo is used; PayResult and the model are ignored, and the scan-seat order
        // screen opens directly.
        ScanSeatChoseOrderActivity.start(this, serialNo);
    }

    @Override
    public void showSpecialServiceInfo(SpecialServiceInfoModel model) {
        AnalyticsTracker.trackEventAsync("YXZWKEY2");
        // Register type "4" is written onto the passed model before it is attached to the seat
        // rule web page. The caller's instance is changed.
        model.register_type = "4";
        String url = "https://m.airline-app.example/ac/c/invoke/ffxz@pg" + EnvUtils.getCountry();

        WebViewActivity.start(this, new WebViewModel(url
                , getString(R.string.air_business_title_seat_rule), "seatRule", model));
    }

    @Override
    public void showOrderInfo(Map<String, Object> orderInfo) {
        // An order number other than "0" opens the existing order, type 3, by its register number.
        // Otherwise an upgrade booking model is assembled for the web page.
        if (!"0".equals(ObjectUtils.toSafeString(orderInfo.get("orderNumber")))) {
            String registerNumber = ObjectUtils.toSafeString(orderInfo.get("registerNumber"));
            OrderHelper.startOrderDetail(self(), new OrderExtraModel(3, registerNumber, true));
        } else {

            TicketImageBean.RespBeanBean.TicketImageListBean.TicketCouponListBean travelModel = ticketImageInfo.getRespBean().getTicketImageList()
                    .get(0).getTicketCouponList().get(0);
            // This model is converted with service type "3", and register_type "3" is set again
            // below before the page opens.
            final SpecialServiceInfoModel model = SpecialServiceInfoModel.convertTravelModel(travelModel, travelDetailsQry, travelDetailsInfo.getTripDetailInfo(), "3");
            UpgradeBookModel specialModel = new UpgradeBookModel();
            specialModel.flightnumber = travelModel.getCarrierFlightNumber();
            specialModel.airlinecode = travelModel.getCarrierAirlineCode();
            specialModel.arrivaldate = travelModel.getArrivalDate();
            specialModel.certid = travelDetailsQry.certId;
            specialModel.certtype = travelDetailsQry.certType;
            specialModel.departuredate = travelDetailsQry.departDate;
            specialModel.departuretime = travelModel.getDepartureTime();
            specialModel.org = travelDetailsQry.departName;
            specialModel.dst = travelDetailsQry.arrivalName;
            // The incoming orderInfo map is changed in place: cabinType is added, then the same
            // map becomes the booking model's couponMap.
            orderInfo.put("cabinType", travelModel.getClassOfService());
            specialModel.couponMap = orderInfo;
            model.special_model = specialModel;
            model.register_type = "3";

            WebViewModel webViewModel = new WebViewModel("https://m.airline-app.example/ac/c/invoke/scjs@pg" + EnvUtils.getCountry()
                    , getString(R.string.book_up_success), "seatRule", model);
            // The page title is taken from the web content rather than from the string resource
            // passed above.
            webViewModel.titleFromWeb = true;
            WebViewActivity.start(this, webViewModel);
        }
    }
}
