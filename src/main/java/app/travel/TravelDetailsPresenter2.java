/*
 * Drives the trip-detail screen. Each public method builds a request map from the query model and
 * the logged-in session, subscribes through ServiceApi, and then passes the parsed result to the
 * TripDetailView or opens another screen. Most stream handlers return early once the view is
 * detached. Some calls are chained: a loaded trip detail triggers loadTicketImage, a more-seat
 * query can trigger submitMoreSeatOrder, and the upgrade change-date path runs revalidation and
 * then a flight query, leaving doubleSeatMsg for ChangeDateSubscriber to read.
 */
package app.travel;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.reactivestreams.Publisher;

import io.reactivex.BackpressureStrategy;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.talrarix.base.model.user.UserInfo;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.InvoiceTypeQueryPASSENGERReqModel;
import com.zalnolia.talrarix.model.InvoiceTypeQueryPASSENGERResModel;
import com.zalnolia.talrarix.model.ItineraryListModel;
import com.zalnolia.talrarix.model.ItineraryModel;
import com.zalnolia.talrarix.model.ItineraryTicketModel;
import com.zalnolia.talrarix.model.KeyValueModel;
import com.zalnolia.talrarix.model.TravelModel;
import com.zalnolia.talrarix.model.TravelServiceListModel;
import com.zalnolia.talrarix.model.changedate.ChangeDateRevalidationModel;
import com.zalnolia.talrarix.model.changedate.ChangeDateTravelModel;
import com.zalnolia.talrarix.model.changedate.MileageChangeDateAvailabilityModel;
import com.zalnolia.talrarix.model.extra_package.ExtraPackageModel;
import com.zalnolia.talrarix.model.refund.TicketRefundBean;
import com.zalnolia.talrarix.model.refund.mileage.MileageRefundPersonModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.model.special_serivce.more_seat.MoreSeatInfoModel;
import com.zalnolia.talrarix.model.travel.TicketImageBean;
import com.zalnolia.talrarix.model.travel.TravelDetailsModel;
import com.zalnolia.talrarix.model.travel.TravelDetailsQryModel;
import com.zalnolia.talrarix.model.travel.TravelStarAllianceTransferModel;
import com.zalnolia.talrarix.personcenter.itinerary.activity.ItineraryApplyActivity;
import com.zalnolia.talrarix.travel.activity.TravelStarAllianceTransferActivity;
import com.zalnolia.talrarix.travelservice.basic.activity.TravelServiceIntroduceActivity;

import app.api.ServiceApi;
import app.network.rx.BaseRequestPresenter;
import app.network.rx.RxTransformers;
import app.changedate2.ChangeDateFlow;
import app.checkin6.CheckInHelper;
import app.constants.AppConstants;
import app.net.BaseErrorObserver;
import app.net.BaseObserver;
import app.net.ResponseMap;
import app.net.ResponseValidator;
import app.observer.ApiObserver;
import app.prompt.PromptType;
import app.trip.view.TripDetailView;
import app.user.UserSession;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import org.json.JSONObject;

public class TravelDetailsPresenter2 extends BaseRequestPresenter<TripDetailView> {
    /**
     * Message from the last upgrade revalidation. loadChangeDateRevalidation clears it to ""
     * first, and its flatMap step sets it from the revalidation response; ChangeDateSubscriber
     * then reads it to decide whether to ask for confirmation. It is package-private so that
     * reader can reach it.
     */
    String doubleSeatMsg;

    /**
     * On a validated response the detail is parsed from the whole JSON and shown, and only then is
     * loadTicketImage called with the same query model, so from here the ticket-image request
     * follows a successful detail load.
     */
    public void loadTravelDetails(final TravelDetailsQryModel model) {
        // Returns silently with no request and no view callback when the user is not logged in.
        if (!UserSession.isLogin()) {
            return;
        }

        // The presenter itself is passed to compose as the stream transformer. Items that fail
        // ResponseValidator are filtered out, so handleResult sees only responses the validator
        // accepts.
        addSubscription(ServiceApi.getInstance().getTripDetail(model.getQryMap())
                .compose(this)
                .filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view, false) {
                    @Override
                    public void handleResult(JSONObject responseData) {
                        if (!isViewAttached()) return;
                        view.showTravelDetails(JsonUtils.parseObject(responseData.toString(), TravelDetailsModel.class));
                        loadTicketImage(model);
                    }
                }));
    }

    /**
     * Requests the ticket-image data that the view shows. Blank query fields are sent as empty
     * strings and version is fixed at "6"; userLevel is sent exactly as getPrimaryTierName returns
     * it. The session user is read only after the login check and supplies the tier, the KV flags
     * and the label.
     */
    public void loadTicketImage(TravelDetailsQryModel model) {
        if (!UserSession.isLogin()) {
            return;
        }
        UserInfo userInfo = UserSession.getUserInfo();
        Map<String, Object> map = new HashMap<>();
        map.put("userId", UserSession.getUserId());
        map.put("ticketNumber", TextHelper.emptyIfBlank(model.ticketNumber));
        map.put("copunStatus", TextHelper.emptyIfBlank(model.copunStatus));
        map.put("departName", TextHelper.emptyIfBlank(model.departName));
        map.put("arrivalName", TextHelper.emptyIfBlank(model.arrivalName));
        map.put("departDate", TextHelper.emptyIfBlank(model.departDate));
        map.put("airlineCode", TextHelper.emptyIfBlank(model.airlineCode));
        map.put("flightNumber", TextHelper.emptyIfBlank(model.getFlightNum()));
        map.put("certType", TextHelper.emptyIfBlank(model.certType));
        map.put("certId", TextHelper.emptyIfBlank(model.certId));
        map.put("seatNo", TextHelper.emptyIfBlank(model.seatNo));
        map.put("gate", TextHelper.emptyIfBlank(model.gate));
        map.put("version", "6");
        map.put("couponNumber", TextHelper.emptyIfBlank(model.couponNumber));
        map.put("userLevel", userInfo.getPrimaryTierName());
        map.put("pushFlag", TextHelper.emptyIfBlank(model.pushFlag));
        map.put("ifKV", TextHelper.emptyIfBlank(userInfo.getIfKV()));
        map.put("ifKVAGENT", TextHelper.emptyIfBlank(userInfo.getIfKVAGENT()));
        map.put("userLabel", StringUtils2.toSafeString(userInfo.getUserLabel()));
        // This stream has no ResponseValidator step. handleResult checks the code itself, and both
        // a different code and a stream error end in showRefreshed rather than showTicketImage.
        addSubscription(ServiceApi.getInstance().getTripDetailLamp(map)
                .compose(this)
                .subscribeWith(new BaseObserver<JSONObject>(view, false) {
                    @Override
                    public void handleResult(JSONObject responseData) {
                        if (!isViewAttached()) return;
                        if ("00000000".equals(responseData.optString("code"))) {
                            TicketImageBean ticketImageBean = JsonUtils.parseObject(responseData.toString(), TicketImageBean.class);
                            List<TicketImageBean.ServiceListBean> serviceList = ticketImageBean.getAllServiceList();
                            // Every item whose register type is "15", "30", "31" or "35" is
                            // removed from the list. The first such item becomes the pick, and a
                            // later match replaces it only while StringUtils.hasEmpty holds for
                            // the current pick's register status and service status. Example: with
                            // 30, 15, 31 in that order, 30 is picked first; if hasEmpty holds for
                            // it, 15 replaces it, and if hasEmpty does not hold for 15, then 31
                            // does not replace it.
                            if (serviceList != null) {
                                //类型15、30、31、35合并为一项，统一为15
                                TicketImageBean.ServiceListBean tripItinerary = null;
                                // An explicit Iterator is used because items are removed while
                                // walking the list; removing through the list itself inside a
                                // for-each would throw ConcurrentModificationException.
                                Iterator<TicketImageBean.ServiceListBean> iterator = serviceList.iterator();
                                while (iterator.hasNext()) {
                                    TicketImageBean.ServiceListBean serviceBean = iterator.next();
                                    // Type "53" entries take ploungeFlag from the first ticket
                                    // image, and only when that image list is non-empty; otherwise
                                    // their flag stays as parsed.
                                    if (StringUtils.contentEquals2(serviceBean.getRegisterType(), "53")) {
                                        if (ListUtils.isNotEmpty(ticketImageBean.getRespBean().getTicketImageList())) {
                                            serviceBean.setPloungeFlag(ticketImageBean.getRespBean().getTicketImageList().get(0).getPloungeFlag());
                                        }
                                    }
                                    if (StringUtils.contentEquals2(serviceBean.getRegisterType(), "15")
                                            || StringUtils.contentEquals2(serviceBean.getRegisterType(), "30")
                                            || StringUtils.contentEquals2(serviceBean.getRegisterType(), "31")
                                            || StringUtils.contentEquals2(serviceBean.getRegisterType(), "35")) {
                                        if (tripItinerary == null || StringUtils.hasEmpty(tripItinerary.getRegisterStatus(), tripItinerary.getService_STATUS())) {
                                            tripItinerary = serviceBean;
                                        }
                                        iterator.remove();
                                    }
                                }
                                // The pick was removed along with the others, so re-adding it puts
                                // it at the end of the list. Its type is rewritten to "15", so a
                                // picked "31" entry appears as "15". If no item matched, the list
                                // is unchanged apart from the type "53" flags.
                                if (tripItinerary != null) {
                                    tripItinerary.setRegisterType("15");
                                    serviceList.add(tripItinerary);
                                }
                            }
                            // The bean is shown after the in-place merge, so the view receives the
                            // merged service list; a null service list is passed through unmerged.
                            view.showTicketImage(ticketImageBean);
                        } else {
                            view.showRefreshed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (!isViewAttached()) return;
                        view.showRefreshed();
                    }
                })
        );
    }


    /**
     * 加载免费行李
     */
    public void loadExtraPackage(Map<String, Object> paramMap, Map<String, Object> newParamMap) {
        // Two requests run in sequence. Each item the baggage-availability call emits after
        // responseTransformer is flat-mapped into a free-baggage query built from newParamMap, and
        // that query's result is parsed as an ExtraPackageModel and shown.
        // defaultFlowableTransformer is applied after each request. If the first call emits
        // nothing, the second is never made.
        addSubscription(ServiceApi.getInstance().getBaggageAvailable(paramMap)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .flatMap(jsonObject -> {
                    return fetchExtraPackage(newParamMap, jsonObject);
                })
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject value) {
                        ExtraPackageModel extraPackageModel = JsonUtils.parseObject(value.toString(), ExtraPackageModel.class);
                        view.showExtraPackage(extraPackageModel);
                    }
                })
        );
    }

    /**
     * Returns the free-baggage query for the given parameter map, serving as the inner Publisher
     * of the flatMap above.
     */
    private static Publisher<JSONObject> fetchExtraPackage(Map<String, Object> param, JSONObject jsonObject) throws Exception {
        return ServiceApi.getInstance().queryFreeBaggageByMap(param);
    }

    /**
     * Asks for invoice types for one passenger entry that holds only the ticket number from the
     * query model. ServiceApi receives the presenter and a BaseErrorObserver whose onSuccess hands
     * the result to showInvoiceTypes.
     */
    public void queryInvoiceType(TravelDetailsQryModel model, TravelDetailsModel data, TicketImageBean ticketImageBean) {
        ArrayList<InvoiceTypeQueryPASSENGERReqModel> passengers = new ArrayList<>();
        InvoiceTypeQueryPASSENGERReqModel passenger = new InvoiceTypeQueryPASSENGERReqModel();
        passenger.TICKET_NO = model.ticketNumber;
        passengers.add(passenger);

        ServiceApi.getInstance().queryInvoiceType(this, passengers, new BaseErrorObserver<InvoiceTypeQueryPASSENGERResModel>(true, true) {
            @Override
            public void onSuccess(InvoiceTypeQueryPASSENGERResModel resModel) {
                view.showInvoiceTypes(resModel);
            }
        });
    }

    /**
     * Loads the services already booked for this ticket and writes the returned sixSpecialList,
     * sixOrderNum, fiter_flag, notSupportmsg and passengerAge into travelModel in place. It then
     * wraps that same object in a one-item TravelServiceListModel and opens the
     * service-introduction screen for its register type.
     */
    public void openServiceIntroduce(TravelModel travelModel) {
        ServiceApi.getInstance().queryBookedServiceByTicket(this, travelModel, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap response) {
                travelModel.setSixSpecialList(response.getObjectList("sixSpecialList", KeyValueModel.class));
                travelModel.setSixOrderNum(response.getString("sixOrderNum"));
                travelModel.setFiter_flag(response.getString("fiter_flag"));
                travelModel.setNotSupportmsg(response.getString("notSupportmsg"));
                travelModel.setPassengerAge(response.getString("passengerAge"));
                TravelServiceListModel model = new TravelServiceListModel();
                ArrayList<TravelModel> list = new ArrayList<>();
                list.add(travelModel);
                model.setList(list);
                TravelServiceIntroduceActivity.startWithServiceList(view.getActivity3(), travelModel.getRegisterType(), model);
            }
        });
    }

    /**
     * Sends addRemind "1" for the coupon and ticket. handleResult is empty, so a validated
     * response causes no view update and the caller gets no result.
     */
    public void addRemind(TravelDetailsQryModel detail) {
        Map<String, Object> map = new HashMap<>();
        map.put("couponNumber", TextHelper.emptyIfBlank(detail.couponNumber));
        map.put("ticketNumber", TextHelper.emptyIfBlank(detail.ticketNumber));
        map.put("addRemind", "1");
        addSubscription(ServiceApi.getInstance().addRemind(map)
                .compose(this)
                .filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view, false) {
                    @Override
                    public void handleResult(JSONObject responseData) {
                    }
                })
        );
    }

    /**
     * Queries coupon status for one flight and shows the "msg" object as a map. The departure date
     * has its hyphens removed, so a value in YYYY-MM-DD form is sent as YYYYMMDD, and a blank date
     * becomes "". ticketNumber is put as is, without emptyIfBlank, so a null number is stored as a
     * null map value.
     */
    public void loadFlightDetails(TravelDetailsQryModel model, String flightNumber) {
        Map<String, Object> map = new HashMap<>();
        map.put("ticketNumber", model.ticketNumber);
        map.put("flightNumber", TextHelper.emptyIfBlank(flightNumber));
        map.put("departureAirport", TextHelper.emptyIfBlank(model.departName));
        map.put("arrivalAirport", TextHelper.emptyIfBlank(model.arrivalName));
        map.put("flightDate", TextHelper.emptyIfBlank(model.departDate).replaceAll("-", ""));
        addSubscription(ServiceApi.getInstance().queryTicketCouponStatus(map)
                .compose(this)
                .filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject responseData) {
                        if (!isViewAttached()) return;
                        view.showOrderInfo(JsonUtils.parseMap(responseData.optString("msg")));
                    }
                })
        );
    }

    /**
     * Queries itinerary data and opens ItineraryApplyActivity on every success. Only when the
     * result has a non-empty register number is employees written to every order and the result
     * set as apply's single-item list; otherwise apply is opened as it was passed in.
     */
    public void openItineraryApply(final AppCompatActivity activity, final ItineraryModel apply, String employees) {
        ServiceApi.getInstance().queryTripItinerary(activity, apply, new BaseErrorObserver<ItineraryListModel>(true, true) {
            @Override
            public void onSuccess(ItineraryListModel model) {
                if (StringUtils.isNotEmpty(model.getRegister_NUMBER())) {
                    for (ItineraryTicketModel order : model.getOrderList()) {
                        order.setEmoloyees(employees);
                    }
                    apply.setListModels(new ArrayList<>(Collections.singleton(model)));
                }
                ItineraryApplyActivity.start(activity, apply);
            }
        });
    }

    /**
     * Sends a one-segment check-in request. The map carries passenger, certificate, ticket,
     * flight, route, class and airline values, while the connection, model and EDI fields are all
     * sent as empty strings. The one-item list is then wrapped together with an empty connectStr.
     */
    public void queryTravelAndLaunch(final TravelDetailsQryModel detail, String isInter, final String name, final String tourClass) {
        List<Map> travelList = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        map.put("CertNO", StringUtils2.toSafeString(detail.certId));
        map.put("isInter", isInter);
        map.put("version", "2");
        map.put("passengerName", name);
        map.put("flightNO", StringUtils2.toSafeString(detail.getFlightNum()));
        map.put("tKTNumber", StringUtils2.toSafeString(detail.ticketNumber));
        map.put("flightDate", StringUtils2.toSafeString(detail.departDate));
        map.put("org", StringUtils2.toSafeString(detail.departName));
        map.put("dst", StringUtils2.toSafeString(detail.arrivalName));
        map.put("tourClass", StringUtils2.toSafeString(tourClass));
        map.put("companyCode", StringUtils2.toSafeString(detail.airlineCode));
        map.put("connectFlag", "");
        map.put("connectInput", "");
        map.put("connectOutput", "");
        map.put("modelType", "");
        map.put("flightModel", "");
        map.put("ediFlag", "");
        map.put("ediCarrFligheNo", "");

        travelList.add(map);
        Map<String, Object> travelThrough = new HashMap<>();
        travelThrough.put("travelList", travelList);
        travelThrough.put("connectStr", "");

        addSubscription(ServiceApi.getInstance().connectTravelDetailCheckIn(travelThrough)
                .compose(this)
                .filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject responseData) {
                        if (!isViewAttached()) return;
                        // scanState is reset, and the current activity's intent gets entranceFrom
                        // "2", before CheckInHelper sees the result, so code that reads either
                        // value afterwards finds these settings.
                        AppConstants.scanState = 0;
                        view.getActivity3().getIntent().putExtra("entranceFrom", "2");
                        // CheckInHelper interprets the response, and its callback hands the
                        // resulting list to launchSeatSelection. That method opens seat selection
                        // with the same detail, name and class plus the session's area code and
                        // phone.
                        CheckInHelper.handleCheckInResult(view.getActivity3(), ResponseMap.fromJson(responseData.toString()), result -> {
                            launchSeatSelection(detail, name, tourClass, result);
                        });
                    }

                    private void launchSeatSelection(TravelDetailsQryModel detail, String name, String tourClass, ArrayList result) {
                        CheckInHelper.openSeatSelection(view.getActivity3(),
                                detail,
                                name,
                                tourClass,
                                result,
                                UserSession.getAreaCode(),
                                UserSession.getPhone());
                    }
                })
        );
    }

    /**
     * Queries special-service availability for one segment; model values are put unchanged, so
     * nulls stay null in the map. The response picks one of three views: orderType "2" shows the
     * result using "registerNum" and "registerStatus". Otherwise a blank "registerNumber" shows
     * the info screen and a non-blank one shows the booked service. The two branches read
     * differently named keys.
     */
    public void queryRegisterStatus(SpecialServiceInfoModel model, String formatTime) {
        Map<String, Object> map = new HashMap<>();
        map.put("carrFlightNo", model.getFlightNum());
        map.put("departCityCode", model.departure_code);
        map.put("arriCityCode", model.arrive_code);
        map.put("departDate", model.departure_date);
        map.put("departTime", model.departure_time);
        map.put("ticketNo", model.ticket_num);
        map.put("planeStyle", model.planeStyle);
        map.put("mealCode", model.mealCode);
        map.put("planeSize", model.planeSize);
        map.put("planeCompany", model.planeCompany);
        map.put("formatTime", formatTime);
        map.put("cabin", model.cabin);
        map.put("entranceType", "APP");
        map.put("user_id", UserSession.getUserId());
        addSubscription(ServiceApi.getInstance().getAvailableServiceByQuery(map)
                .compose(this)
                .filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject responseData) {
                        if (!isViewAttached()) return;
                        if ("2".equals(responseData.optString("orderType"))) {
                            view.showSpecialServiceResult(responseData.optString("registerNum"), responseData.optString("registerStatus"), model);
                        } else {
                            String registerNumber = responseData.optString("registerNumber");
                            if (TextHelper.isBlankOrNull(registerNumber)) {
                                view.showSpecialServiceInfo(model);
                            } else {
                                view.showSpecialService(registerNumber, model);
                            }
                        }
                    }
                })
        );
    }

    /**
     * First step of a two-step more-seat flow on the same getMoreSeat endpoint, sent with
     * ifOnlyQuery "Y". A non-blank registerNum in the reply is passed to showError and stops the
     * flow; otherwise peOrderRS is parsed and submitMoreSeatOrder is called with it.
     */
    public void queryMoreSeatInfo(TravelDetailsQryModel model, SpecialServiceInfoModel specialInfoModel) {
        Map<String, Object> map = new HashMap<>();
        map.put("ifOnlyQuery", "Y");
        map.put("ticketNo", TextHelper.emptyIfBlank(model.ticketNumber));
        map.put("flightNo", TextHelper.emptyIfBlank(model.getFlightNum()));
        addSubscription(ServiceApi.getInstance().getMoreSeat(map)
                .compose(this)
                .filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject responseData) {
                        if (!isViewAttached()) return;
                        String registerNum = responseData.optString("registerNum");
                        if (!TextHelper.isBlankOrNull(registerNum)) {
                            view.showError(registerNum);
                        } else {
                            submitMoreSeatOrder(model, specialInfoModel, JsonUtils.parseObject(responseData.optString("peOrderRS"), MoreSeatInfoModel.class));
                        }
                    }
                })
        );
    }

    /**
     * Second step, sent with ifOnlyQuery "N". It adds the session user, phone and country code;
     * the terminals, aircraft and meal values from the special-service model; and the passenger
     * name and type from the query step's MoreSeatInfoModel.
     */
    public void submitMoreSeatOrder(TravelDetailsQryModel model, SpecialServiceInfoModel specialInfoModel, MoreSeatInfoModel moreSeatInfoModel) {
        Map<String, Object> map = new HashMap<>();
        map.put("ifOnlyQuery", "N");
        map.put("user_id", UserSession.getUserId());
        map.put("ticketNo", TextHelper.emptyIfBlank(model.ticketNumber));
        map.put("flightNo", TextHelper.emptyIfBlank(model.getFlightNum()));
        map.put("entrance", "APP");
        map.put("org_terminal", TextHelper.emptyIfBlank(specialInfoModel.departure_terminal));
        map.put("dst_terminal", TextHelper.emptyIfBlank(specialInfoModel.arrive_terminal));
        map.put("mobile_no", UserSession.getPhone());
        map.put("country_code", UserSession.getAreaCode());
        // international_flag is "1" when either the departure or the arrival airport is
        // international according to the app configuration, and "0" only when neither is. For
        // example, a domestic departure to an international arrival gives "1".
        boolean international = AppConfigHolder.getAppConfig().isInternationalAirport(model.departName)
                || AppConfigHolder.getAppConfig().isInternationalAirport(model.arrivalName);
        map.put("international_flag", international ? "1" : "0");
        map.put("formatTime", TextHelper.emptyIfBlank(specialInfoModel.formatTime));
        map.put("planeStyle", TextHelper.emptyIfBlank(specialInfoModel.getPlaneStyle()));
        map.put("planeCompany", TextHelper.emptyIfBlank(specialInfoModel.planeCompany));
        map.put("planeSize", TextHelper.emptyIfBlank(specialInfoModel.planeSize));
        map.put("mealCode", TextHelper.emptyIfBlank(specialInfoModel.mealCode));
        map.put("connectPerson", TextHelper.emptyIfBlank(moreSeatInfoModel.getPsrName()));
        map.put("passengerType", TextHelper.emptyIfBlank(moreSeatInfoModel.getPassengerType()));
        addSubscription(ServiceApi.getInstance().getMoreSeat(map)
                .compose(this)
                .filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject responseData) {
                        // Only a non-blank registerNum reaches the view, through showError; any
                        // other validated reply produces no callback.
                        if (!isViewAttached()) return;
                        String registerNum = responseData.optString("registerNum");
                        if (!TextHelper.isBlankOrNull(registerNum)) {
                            view.showError(registerNum);
                        }
                    }
                })
        );
    }

    /**
     * Upgrade change dates (ifUPG "Y") run here as revalidation followed by a flight query; every
     * other value is handed to ChangeDateFlow.revalidateTicket. mp carries the coupon's ticket
     * image and flight info and is also given to ChangeDateSubscriber, which later reads
     * "ifContinueMsg" from it.
     */
    public void loadChangeDateRevalidation(final ChangeDateTravelModel model, final int position) {
        HashMap<String, Object> mp = new HashMap<>();
        mp.put("ticketImageBean", model.getTicketImageBean(position, true));
        mp.putAll(model.getFlightInfo(position));
        mp.put("ifUPG", TextHelper.emptyIfBlank(model.getIfUPG()));
        // Cleared before either branch, so a message left from an earlier revalidation cannot make
        // ChangeDateSubscriber prompt for this one.
        doubleSeatMsg = "";
        if ("Y".equals(model.getIfUPG())) {//升舱时先再验证，再查询航班
            // The revalidation call subscribes on the io scheduler, so the flatMap body, including
            // its writes to doubleSeatMsg, mp and model, runs off the main thread. observeOn then
            // moves the validator and ChangeDateSubscriber onto the main thread.
            addSubscription(
                    ServiceApi.getInstance().queryTicketRevalidationTime(mp)
                            .subscribeOn(Schedulers.io())
                            .flatMap(jsonObject -> {
                                if (jsonObject != null) {
                                    // The flight query is made only when the code is "00000000"
                                    // and specialCode is "77777777", "00000000" or "88888888". In
                                    // that case card number, card level and the extra coupon list
                                    // are copied into the model first. doubleSeatMsg is set for
                                    // any response with code "00000000", whether or not the
                                    // special code matches.
                                    if ("00000000".equals(jsonObject.optString("code"))) {
                                        ChangeDateRevalidationModel revalidationModel = JsonUtils.parseObject(jsonObject.optString("msg"), ChangeDateRevalidationModel.class);
                                        doubleSeatMsg = revalidationModel.getDoubleSeatMsg();
                                        if ("77777777".equals(revalidationModel.getSpecialCode())
                                                || "00000000".equals(revalidationModel.getSpecialCode())
                                                || "88888888".equals(revalidationModel.getSpecialCode())) {
                                            model.setCard_no(revalidationModel.getCard_no());
                                            model.setCard_level(revalidationModel.getCard_level());
                                            model.setMoreTicketCouponList(revalidationModel.getFList());

                                            //改期日期初始为原出发日期
                                            model.getTicketCouponList().get(position).setChangeDate(model.getTicketCouponList().get(position).getDepartureDate());
                                            // Stored in mp, the map ChangeDateSubscriber holds,
                                            // before the flight query is returned, so the
                                            // subscriber finds it when the flight response
                                            // arrives.
                                            mp.put("ifContinueMsg", revalidationModel.getIfContinueMsg());
                                            // mpFlight rebuilds the ticket image and flight info
                                            // and adds selectDate from the change date just set,
                                            // so the first flight search is for the original
                                            // departure date; ifUPG is fixed to "Y".
                                            Map<String, Object> mpFlight = new HashMap<>();
                                            mpFlight.put("ticketImageBean", model.getTicketImageBean(position, true));
                                            mpFlight.putAll(model.getFlightInfo(position));
                                            mpFlight.put("selectDate", TextHelper.emptyIfBlank(model.getTicketCouponList().get(position).getChangeDate()));
                                            mpFlight.put("ifUPG", "Y");
                                            return ServiceApi.getInstance().queryFlights(mpFlight);
                                        }
                                    }
                                }
                                // Reached when the code or the special code does not match. A
                                // single item carrying only the original code and msg is emitted,
                                // and ResponseValidator then decides whether it reaches
                                // ChangeDateSubscriber.
                                return Flowable.<JSONObject>create(emitter -> emitResultCode(jsonObject, emitter), BackpressureStrategy.DROP);
                            }).observeOn(AndroidSchedulers.mainThread())
                            .filter(new ResponseValidator<>(view))
                            .subscribeWith(new ChangeDateSubscriber(this, view, mp, model, position))
            );
        } else {
            ChangeDateFlow.revalidateTicket(view.getActivity3(), model, position);
        }
    }

    /**
     * Builds a fresh JSONObject with just "code" and "msg", using optString so a missing key
     * becomes "", then emits it once and completes the emitter. JSONObject.put can throw
     * JSONException, hence the throws clause.
     */
    private static void emitResultCode(JSONObject jsonObject, FlowableEmitter emitter) throws Exception {
        JSONObject responseData = new JSONObject();
        responseData.put("code", jsonObject.optString("code"));
        responseData.put("msg", jsonObject.optString("msg"));
        emitter.onNext(responseData);
        emitter.onComplete();
    }

    /**
     * Builds a TravelModel for service screens from four sources. The query model gives ticket,
     * route, flight and certificate values. The coupon gives coupon number and status, times,
     * dates, terminals, cabin and PNR. detailInfo gives name, meal, aircraft and currency values,
     * and the ticket image gives the traveler type and the international flag. source is fixed to
     * 1.
     */
    public TravelModel buildTravelModel(TicketImageBean.RespBeanBean.TicketImageListBean ticketImage,
                                        TicketImageBean.RespBeanBean.TicketImageListBean.TicketCouponListBean ticketCoupon,
                                        TravelDetailsQryModel detail,
                                        TravelDetailsModel.TripDetailInfoBean detailInfo,
                                        int registerType) {
        TravelModel model = new TravelModel();
        model.setSource(1);
        model.setTicketNumber(detail.ticketNumber);
        model.setRegisterType(registerType);
        model.setDepartureairportname(detail.departName);
        model.setArrivalairportname(detail.arrivalName);
        model.setAirlinecode(detail.airlineCode);
        model.setAirlinecode("CA");
        model.setFlightnumber(detail.flightNumber);
        model.setCerttype(detail.certType);
        model.setCertid(detail.certId);
        model.setCouponstatus(detail.copunStatus);
        // isInter "Y" on the ticket image maps to "2"; any other value maps to "1".
        model.setIsInter(StringUtils.contentEquals2(ticketImage.getIsInter(), "Y") ? "2" : "1");

        model.setCouponnumber(ticketCoupon.getCouponNumber());
        // Overwrites the status set from detail.copunStatus above, so the coupon's own status is
        // what the model keeps.
        model.setCouponstatus(ticketCoupon.getCouponStatus());

        model.setDeparturetime(ticketCoupon.getDepartureTime());
        model.setArrivaltime(ticketCoupon.getArrivalTime());
        model.setDeparturedate(ticketCoupon.getDepartureDate());
        model.setArrivaldate(ticketCoupon.getArrivalDate());
        model.setDepartureterminal(ticketCoupon.getDepartureTerminal());
        model.setArrivalterminal(ticketCoupon.getArrivalTerminal());
        model.setCabin(ticketCoupon.getClassOfService());
        model.setSurname(detailInfo.getSurName());
        model.setGivenname(detailInfo.getGivenName());
        model.setMealCode(detailInfo.getIsMeal());
        model.setMealCodeName(detailInfo.getMealDes());
        model.setPlaneCompany(detailInfo.getPlaneCompany());
        model.setPlaneSize(detailInfo.getPlaneSize());
        model.setCabinName(detailInfo.getCabinName());
        model.setPlaneStyle(detailInfo.getPlaneStyle());
        model.setPlaneCompanyName(detailInfo.getPlaneCompanyName());
        model.setPlaneSizeName(detailInfo.getPlaneSizeName());
        // The flight time is stored as formatted by DateUtils.formatMinutesDhm, not as the raw
        // value.
        model.setFormatTime(DateUtils.formatMinutesDhm(detailInfo.getFltTime()));
        model.setCurrencyCode(detailInfo.getCurrencyCode());
        model.setTrvlType(ticketImage.getTravelerType());
        model.setPnr(ticketCoupon.getPnrno());

        return model;
    }


    /**
     * Queries Star Alliance transit data for this segment and opens the transfer screen with the
     * parsed starLeagueMap.
     */
    public void loadStarAlliance(TravelDetailsQryModel detail) {
        Map<String, Object> map = new HashMap<>();
        // The airline code is stripped from the flight number: with airline code "XX" and flight
        // "XX123", "123" is sent. String.replace removes every occurrence, and a blank airline
        // code becomes "", which leaves the number unchanged.
        map.put("flightNumber", TextHelper.emptyIfBlank(detail.getFlightNum()).replace(TextHelper.emptyIfBlank(detail.airlineCode), ""));
        map.put("arrairportCode", TextHelper.emptyIfBlank(detail.arrivalName));
        map.put("depairportCode", TextHelper.emptyIfBlank(detail.departName));
        map.put("ticketNumber", TextHelper.emptyIfBlank(detail.ticketNumber));
        map.put("departureDate", TextHelper.emptyIfBlank(detail.departDate));
        map.put("airlineCode", TextHelper.emptyIfBlank(detail.airlineCode));
        map.put("couponNumber", TextHelper.emptyIfBlank(detail.couponNumber));
        map.put("departureTime", TextHelper.emptyIfBlank(detail.departureTime));

        addSubscription(ServiceApi.getInstance().queryStarLeagueTransit(map)
                .compose(this)
                .filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject responseData) {
                        if (!isViewAttached()) return;
                        TravelStarAllianceTransferActivity.start(
                                getView().getActivity3(),
                                JsonUtils.parseObject(
                                        responseData.optString("starLeagueMap"),
                                        TravelStarAllianceTransferModel.class
                                )
                        );
                    }
                })
        );
    }

    /**
     * Queries mileage change-date availability with changeType "TRIP" and shows the whole response
     * parsed as MileageChangeDateAvailabilityModel. The vipCard value comes from
     * UserSession.getZiYinNo.
     */
    public void loadMileageChangeDate(String ticketNumber) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", UserSession.getUserId());
        map.put("vipCard", UserSession.getZiYinNo());
        map.put("changeType", "TRIP");
        map.put("ticketNo", TextHelper.emptyIfBlank(ticketNumber));

        addSubscription(ServiceApi.getInstance().queryChangeAvailability(map)
                .compose(this)
                .filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject responseData) {
                        if (!isViewAttached()) return;
                        view.showMileageChangeDate(JsonUtils.parseObject(responseData.toString(), MileageChangeDateAvailabilityModel.class));
                    }
                })
        );
    }

    /**
     * Queries the mileage refund order and parses its "result" object. It converts the object with
     * the view cast to Context, so the view must be a Context, then sets acces to "2" and shows
     * it. The ticket number is sent as given.
     */
    public void loadMileageRefund(String ticketNumber) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", UserSession.getUserId());
        map.put("vipCard", UserSession.getZiYinNo());
        map.put("innetMethod", "2");
        map.put("ticketNo", ticketNumber);

        addSubscription(ServiceApi.getInstance().queryNewRefundOrder(map)
                .compose(this)
                .filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject responseData) {
                        if (!isViewAttached()) return;
                        MileageRefundPersonModel model = JsonUtils.parseObject(responseData.optString("result"), MileageRefundPersonModel.class);
                        model.convert((Context) view);
                        model.setAcces("2");
                        view.showMileageRefundPerson(model);
                    }
                })
        );
    }

    /**
     * Loads refund details and routes on upgCouponFlag. "1" or "3" shows only a tip dialog and
     * stops; "2" shows a confirm dialog and prepares the refund only when confirmed; a blank or
     * any other value prepares it at once. Preparing means converting with the view as Context,
     * selecting only the first refund info, which requires a non-empty list, and setting access to
     * "2" whatever access was sent.
     */
    public void loadTicketRefund(String ticketNumber, String access) {
        Map<String, Object> map = new HashMap<>();
        map.put("ticketNumber", ticketNumber);
        map.put("access", access);

        addSubscription(ServiceApi.getInstance().fetchRefundTicketDetail(map)
                .compose(this)
                .filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject responseData) {
                        if (!isViewAttached()) return;
                        final TicketRefundBean model = JsonUtils.parseObject(responseData.optString("refund"), TicketRefundBean.class);

                        if (!TextHelper.isBlankOrNull(model.getUpgCouponFlag())) {
                            if ("1".equals(model.getUpgCouponFlag()) || "3".equals(model.getUpgCouponFlag())) {
                                view.showTipDialog(PromptType.DIALOG, model.getUpgCouponTips());
                                return;
                            } else if ("2".equals(model.getUpgCouponFlag())) {
                                // The confirm branch repeats the direct preparation below on the
                                // same final model, so a change to one path must be mirrored in
                                // the other.
                                view.showConfirmDialog(model.getUpgCouponTips(), 2131821636, new DialogConfirmFragment.ConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        model.convert((Context) view);

                                        List<TicketRefundBean.NewRefundTicketInfosBean> refundInfos = new ArrayList<>();
                                        refundInfos.add(model.getNewRefundTicketInfos().get(0));
                                        model.setSelectRefundInfos(refundInfos);

                                        model.setAccess("2");
                                        view.showTicketRefund(model);
                                    }

                                    @Override
                                    public void cancel() {
                                    }
                                });
                                return;
                            }
                        }
                        model.convert((Context) view);

                        List<TicketRefundBean.NewRefundTicketInfosBean> refundInfos = new ArrayList<>();
                        refundInfos.add(model.getNewRefundTicketInfos().get(0));
                        model.setSelectRefundInfos(refundInfos);

                        model.setAccess("2");
                        view.showTicketRefund(model);
                    }
                })
        );
    }
}
