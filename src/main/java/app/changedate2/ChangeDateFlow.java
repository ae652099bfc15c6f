/*
 * Static entry points run a ticket date-change flow. A travel-list item or ticket image is
 * checked, certain cabin types go to a mileage calendar, and the rest go to server revalidation.
 * The returned flags and special codes then decide which dialogs appear and which calendar,
 * flight, cabin or booking screen opens. A quick-change branch needs location permission, a
 * location fix and a server zone check before it continues. The Rx revalidation chain queries
 * flights directly and passes results to FlightInfoObserver, with the static doubleSeatMsg as
 * state shared between them.
 */
package app.changedate2;

import android.content.Intent;
import android.provider.Settings;
import android.text.SpannableStringBuilder;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ServiceApi;
import app.error.ApiErrorException;
import app.location.LocationHelper;
import app.net.BaseErrorObserver;
import app.net.GatewayException;
import app.net.ResponseMap;
import app.net.ResponseValidator;
import app.service.Action;
import app.util.PermissionHelper;
import app.util.SpannedTextFactory;
import app.user.UserSession;
import ticket2.TravelTicketHelper;

import com.talrarix.base.model.common.DialogModel;
import com.talrarix.base.ui.BaseActivity;
import com.talrarix.base.ui.dialog.DialogAlert;
import com.talrarix.base.ui.dialog.DialogConfirm;
import com.amap.api.location.AMapLocation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.changedate.mileage.activity.MileageChangeDateCalenderActivity;
import com.zalnolia.talrarix.changedate.normal.activity.ChangeDateBookActivity;
import com.zalnolia.talrarix.changedate.normal.activity.ChangeDateSelectCabinActivity;
import com.zalnolia.talrarix.changedate.normal.activity.ChangeDateSelectCalenderActivity;
import com.zalnolia.talrarix.changedate.normal.activity.ChangeDateSelectFlightActivity;
import com.zalnolia.talrarix.changedate.normal.dialog.ChangeDateQuickDialog;
import com.zalnolia.talrarix.changedate.normal.dialog.UpgradeCouponCabinDialog;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ObservableUtils;
import com.zalnolia.talrarix.model.changedate.ChangeDateCabinModel;
import com.zalnolia.talrarix.model.changedate.ChangeDateCheckPriceModel;
import com.zalnolia.talrarix.model.changedate.ChangeDateRevalidationModel;
import com.zalnolia.talrarix.model.changedate.ChangeDateTravelModel;
import com.zalnolia.talrarix.model.changedate.FlightInfomationListBean;
import com.zalnolia.talrarix.model.changedate.MileageChangeDateAvailabilityModel;
import com.zalnolia.talrarix.model.changedate.TicketCouponListBean;
import com.zalnolia.talrarix.model.changedate.UpgradeCouponCabinModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.travel.TicketImageBean;
import com.zalnolia.talrarix.model.travel.TravelDetailsModel;
import com.zalnolia.talrarix.model.travel.TravelDetailsQryModel;
import com.zalnolia.talrarix.model.travel.TravelListModel;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.json.JSONObject;
import org.reactivestreams.Publisher;

/**
 * Every member is static, so the single mutable static field is shared by every caller and screen
 * that uses this flow.
 */
public class ChangeDateFlow {

    /**
     * This is the last step of the quick-change branch. It copies the quick flag and
     * frequent-flyer card data from the revalidation result onto the travel model. It also stamps
     * the selected date on the chosen coupon before flight selection opens, because the next
     * screen receives this same model.
     */
    private static void continueChange(ChangeDateTravelModel travelModel, ChangeDateRevalidationModel model, int ticketPosition, AppCompatActivity activity) {
        travelModel.setQuickFlag(model.getQuickFlag());
        travelModel.setCard_no(model.getCard_no());
        travelModel.setCard_level(model.getCard_level());
        travelModel.getTicketCouponList().get(ticketPosition).setChangeDate(model.getSelectDate());
        ChangeDateSelectFlightActivity.launch(activity, ticketPosition, travelModel, model);
        AnalyticsUtils.trackEventSimple("DepartureAreaTicketChange_Click", "DepartureAreaTicketChange", "DepartureAreaTicketChangePopUp_Click", "隔离区改期提醒-继续变更");
    }

    /**
     * This runs after the user accepts the quick-change dialog. continueChange runs only once
     * location permission, a location fix and the server zone check have all succeeded.
     */
    private static void confirmQuickChange(AppCompatActivity activity, ChangeDateTravelModel travelModel,
                                           int ticketPosition, ChangeDateRevalidationModel model) {
        checkLocationThenRun(activity, travelModel, ticketPosition, () -> continueChange(travelModel, model, ticketPosition, activity));
    }

    /**
     * This only records the cancel choice from the quick-change dialog. No model state changes.
     */
    private static void trackQuickCancel() {
        AnalyticsUtils.trackEventSimple("DepartureAreaTicketChange_Click", "DepartureAreaTicketChange", "DepartureAreaTicketChangePopUp_Click", "隔离区改期提醒-取消");
    }

    /**
     * This receives the result of the unable-to-locate dialog. Only a confirm opens the system
     * location settings; a cancel does nothing.
     */
    private static void openLocationSettings(AppCompatActivity activity, boolean isToMainPage) {
        if (isToMainPage) {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            activity.startActivity(intent);
        }
    }

    /**
     * This handles one location attempt. Error code 0 means the fix succeeded. The ticket number,
     * the coupon's departure and arrival airports and the coordinates are then sent to the zone
     * check, and the pending action runs only in its success callback, while errors go to the base
     * observer. Any other error code shows a dialog offering location settings, and the action is
     * not run.
     */
    private static void queryByLocation(ChangeDateTravelModel travelModel, int ticketPosition, AppCompatActivity activity, Action action, AMapLocation aMapLocation) {
        if (aMapLocation.getErrorCode() == 0) {
            ResponseMap params = ResponseMap.empty();
            params.putString("ticketNumber", travelModel.getTicketNumber());
            params.putString("depCode", travelModel.getTicketCouponList().get(ticketPosition).getDepartureAirportCode());
            params.putString("arrCode", travelModel.getTicketCouponList().get(ticketPosition).getArrivalAirportCode());
            params.putDouble("longitude", aMapLocation.getLongitude());
            params.putDouble("latitude", aMapLocation.getLatitude());
            ServiceApi.getInstance().quickCheckZone(activity, params, new BaseErrorObserver<ResponseMap>(true, true) {
                @Override
                public void onSuccess(ResponseMap result) {
                    action.run();
                }
            });
        } else {
            DialogModel model = new DialogModel();
            model.setContent(activity.getString(R.string.str_unable_locate));
            model.setConfirmString(activity.getString(R.string.str_open_local));
            DialogConfirm.showDialog(activity, model, isOk -> openLocationSettings(activity, isOk));
        }
    }

    /**
     * This returns the Kotlin Unit type so it fits the permission helper's granted callback. It
     * starts a location request whose result is handled by queryByLocation.
     */
    private static Unit requestLocation(AppCompatActivity activity, ChangeDateTravelModel travelModel, int ticketPosition, Action action) {
        LocationHelper.INSTANCE.startLocation(aMapLocation -> queryByLocation(travelModel, ticketPosition, activity, action, aMapLocation), null);
        return null;
    }

    /**
     * This is the permission-denied callback. It shows the unable-to-locate text as a plain alert,
     * with no shortcut to settings.
     */
    private static Unit showLocationError(AppCompatActivity activity) {
        DialogUtils.showAlertMessage(activity, activity.getString(R.string.str_unable_locate));
        return null;
    }

    /**
     * This gates any action that needs the device location. A grant leads to a location request
     * and zone check, and a denial leads to an alert. The action runs only at the end of the grant
     * path.
     */
    private static void checkLocationThenRun(AppCompatActivity activity, ChangeDateTravelModel travelModel, int ticketPosition, Action action) {
        PermissionHelper.requestLocationPermissions(activity, true,
                () -> requestLocation(activity, travelModel, ticketPosition, action),
                () -> showLocationError(activity));
    }

    /**
     * This asks the user to confirm leaving the change flow and passes the result to the caller's
     * listener. The cancel button uses the generic cancel label, and the confirm button is
     * labelled as continuing the change.
     */
    public static void showCancelConfirm(BaseActivity activity, DialogConfirm.ResultListener listener) {
        DialogModel model = new DialogModel();
        model.setContent(activity.getString(R.string.str_confirm_cancel_change));
        model.setCancelString(activity.getString(R.string.cancel));
        model.setConfirmString(activity.getString(R.string.str_continue_change));
        DialogConfirm.showDialog(activity, model, listener);
    }

    // === Section: Revalidation flow ===

    private static Publisher handleRevalidateResponse(ChangeDateTravelModel travelModel, int ticketPosition, HashMap hashMap, JSONObject response) throws Exception {
        // Only a response whose code equals this value is parsed further; its msg field holds the
        // revalidation model as JSON text.
        if (response != null && "00000000".equals(response.optString("code"))) {
            ChangeDateRevalidationModel model = JsonUtils.parseObject(
                    response.optString("msg"), ChangeDateRevalidationModel.class);
            // This is written to the shared static before the special-code test, so
            // FlightInfoObserver sees it even when this response does not lead to a flight query.
            doubleSeatMsg = model.getDoubleSeatMsg();
            // For these three special codes the chain switches to a flight query. The model
            // receives the card data and the extra coupon list. The coupon's change date is reset
            // to its own departure date, which becomes selectDate in the query.
            if ("77777777".equals(model.getSpecialCode()) || "00000000".equals(model.getSpecialCode()) || "88888888".equals(model.getSpecialCode())) {
                //设置常旅客信息
                travelModel.setCard_no(model.getCard_no());
                travelModel.setCard_level(model.getCard_level());
                travelModel.setMoreTicketCouponList(model.getFList());
                //更新列表选择时间
                travelModel.getTicketCouponList().get(ticketPosition).setChangeDate(
                        travelModel.getTicketCouponList().get(ticketPosition).getDepartureDate());
                // ifContinueMsg is stored in the caller's map, and ConfirmCallback or
                // FlightInfoObserver later reads it back before cabin selection.
                hashMap.put("ifContinueMsg", model.getIfContinueMsg());
                Map<String, Object> flightHashMap = new HashMap<>();
                flightHashMap.put("ticketImageBean", travelModel.getTicketImageBean(ticketPosition, true));
                flightHashMap.putAll(travelModel.getFlightInfo(ticketPosition));
                flightHashMap.put("selectDate", TextHelper.emptyIfBlank(
                        travelModel.getTicketCouponList().get(ticketPosition).getChangeDate()));
                flightHashMap.put("ifUPG", "Y");//是否直接升舱
                return ServiceApi.getInstance().queryFlights(flightHashMap);
            }
        }
        // Any other outcome is re-emitted as one JSON object holding only code and msg, so
        // ResponseValidator downstream can judge it. Since only one item is emitted, the DROP
        // backpressure strategy never discards anything.
        return Flowable.create(emitter -> emitResultCode(response, emitter), BackpressureStrategy.DROP);
    }

    /**
     * This emits exactly one item and then completes. The item copies only the code and msg fields
     * of the response.
     */
    private static void emitResultCode(JSONObject response, FlowableEmitter emitter) throws Exception {
        JSONObject object = new JSONObject();
        object.put("code", response.optString("code"));
        object.put("msg", response.optString("msg"));
        emitter.onNext(object);
        emitter.onComplete();
    }

    /**
     * requestRevalidation clears this before each request, handleRevalidateResponse sets it from
     * the parsed model, and FlightInfoObserver reads it on the main thread to choose between
     * confirming first and proceeding directly.
     */
    static String doubleSeatMsg;

    /**
     * This prepares the chosen coupon for cabin selection without a flight search. The coupon is
     * marked as cabin-selected and given one flight segment built from its own schedule, airports,
     * terminals, carrier and aircraft data. The price difference is "0", the solution type is
     * Upgrade, and every field the coupon cannot supply is an empty string.
     */
    public static void startCabinSelection(AppCompatActivity activity, ChangeDateTravelModel changeDateModel, int ticketPosition) {
        TicketCouponListBean couponBean = changeDateModel.getTicketCouponList().get(ticketPosition);
        couponBean.setSelectCabin(true);
        FlightInfomationListBean info = new FlightInfomationListBean();
        info.setCompanyName(couponBean.getPlaneCompanyName());
        info.setCatchId("");
        info.setDiffPrice("0");
        info.setSerialNo("");
        ArrayList<FlightInfomationListBean.FlightSegmentListBean> segmentList = new ArrayList<>();
        FlightInfomationListBean.FlightSegmentListBean bean = new FlightInfomationListBean.FlightSegmentListBean();
        bean.setAirBuild("");
        bean.setBackNation("");
        bean.setDelaysClassOfService("");
        bean.setFareIndex("");
        bean.setFfCabinName("");
        bean.setFlightArr(couponBean.getArrivalAirportCode());
        bean.setFlightArrdatePlan(couponBean.getArrivalDate());
        bean.setFlightArrtimePlan(couponBean.getArrivalTime());
        bean.setFlightCompany(couponBean.getCarrierAirlineCode());
        bean.setFlightDep(couponBean.getDepartureAirportCode());
        bean.setFlightDepdatePlan(couponBean.getDepartureDate());
        bean.setFlightDeptimePlan(couponBean.getDepartureTime());
        bean.setFlightHTerminal(couponBean.getArrivalTerminal());
        bean.setFlightModel(couponBean.getPlaneStyle());
        bean.setFlightNo(couponBean.getCarrierFlightNumber());
        bean.setFlightTerminal(couponBean.getDepartureTerminal());
        bean.setFormatTime(couponBean.getFormatTime());
        bean.setFreeBaggageAllow(couponBean.getBaggageAllowance());
        bean.setFuel("");
        bean.setHasFood("");
        bean.setHasFun("");
        bean.setHasWifi("");
        bean.setIsDirect("");
        bean.setIsShared("");
        bean.setMealCode("");
        bean.setModelFlag("");
        bean.setModelImageName("");
        bean.setModelImageUrl("");
        bean.setModelType("");
        bean.setNation("");
        bean.setOperatingAirline(couponBean.getCarrierAirlineCode());
        bean.setRatio("");
        bean.setSearchId("");
        bean.setSequence("");
        bean.setSolutionType("Upgrade");
        bean.setStopStation("");
        bean.setStopStationName("");
        bean.setStopTime("");
        bean.setTotalTime(couponBean.getFormatTime());
        bean.setRemainTime("");
        bean.setMealDes(couponBean.getMealDes());
        bean.setPlaneCompanyName(couponBean.getPlaneCompanyName());
        bean.setPlaneSizeName(couponBean.getPlaneSizeName());
        bean.setPlaneSize(couponBean.getPlaneSizeName());
        bean.setPlaneStyle(couponBean.getPlaneStyle());
        segmentList.add(bean);
        info.setFlightSegmentList(segmentList);
        couponBean.setFlightInfomationListBean(info);
        // The cabin screen receives the whole model, so it must start only after the coupon holds
        // the new flight info.
        ChangeDateSelectCabinActivity.start(activity, ticketPosition, changeDateModel);
    }

    /**
     * This requests mileage change-date availability for the session user and member card, with
     * change type TRIP and a blank ticket number sent as an empty string. A success opens the
     * mileage calendar with the returned data, and errors go to the base observer.
     */
    public static void queryMileageChangeDate(AppCompatActivity activity, String ticketNumber) {
        ResponseMap params = ResponseMap.empty();
        params.putString("userId", UserSession.getUserId());
        params.putString("vipCard", UserSession.getZiYinNo());
        params.putString("changeType", "TRIP");
        params.putString("ticketNo", TextHelper.emptyIfBlank(ticketNumber));
        ServiceApi.getInstance().queryMileageChangeAvailability(activity, params, new BaseErrorObserver<MileageChangeDateAvailabilityModel>(true, true) {
            @Override
            public void onSuccess(MileageChangeDateAvailabilityModel data) {
                MileageChangeDateCalenderActivity.start(activity, data, true, "2");
            }
        });
    }

    /**
     * 跳转到选择舱位目标机票的弹框
     */
    static void proceedToCabin(MvpBaseActivity activity, int ticketPosition, ChangeDateTravelModel changeDateModel, String ifContinueMsg) {
        // The flag is set to "0" before either path. A non-blank ifContinueMsg must be confirmed
        // before the cabin screen opens, and a cancel does nothing; with no message the cabin
        // screen opens at once.
        changeDateModel.setFlag("0");
        if (!TextHelper.isBlankOrNull(ifContinueMsg)) {
            DialogUtils.showConfirm(activity, new DialogInfoModel(ifContinueMsg, activity.getString(R.string.not_use_coupon), activity.getString(2131821202)),
                    new DialogConfirmFragment.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            ChangeDateSelectCabinActivity.start(activity, ticketPosition, changeDateModel);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
        } else {
            ChangeDateSelectCabinActivity.start(activity, ticketPosition, changeDateModel);
        }
    }

    /**
     * This is the Rx variant of revalidation. It sends the coupon's ticket image, its flight info
     * and the ifUPG flag, with a blank flag sent as an empty string. The query runs on the io
     * scheduler, and handleRevalidateResponse may turn a result into a flight query. On the main
     * thread, ResponseValidator filters the result before FlightInfoObserver handles it. The
     * disposable is handed to ObservableUtils together with the activity.
     */
    public static void requestRevalidation(MvpBaseActivity activity, ChangeDateTravelModel travelModel, int ticketPosition) {
        // This one map is passed to both the flatMap step and the observer, and that shared map
        // carries ifContinueMsg from the response to the cabin decision.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("ticketImageBean", travelModel.getTicketImageBean(ticketPosition, true));
        hashMap.put("ifUPG", TextHelper.emptyIfBlank(travelModel.getIfUPG()));
        hashMap.putAll(travelModel.getFlightInfo(ticketPosition));
        // Clearing this before the request stops a message left by an earlier revalidation from
        // triggering the observer's confirm dialog.
        doubleSeatMsg = "";
        ObservableUtils.addDisposable(activity,
                (Disposable) ServiceApi.getInstance().queryTicketRevalidationTime(hashMap)
                        .subscribeOn(Schedulers.io())
                        .flatMap(data -> handleRevalidateResponse(travelModel, ticketPosition, hashMap, data))
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(new ResponseValidator<>(activity))
                        .subscribeWith(new FlightInfoObserver(activity, activity, hashMap, travelModel, ticketPosition)));
    }

    /**
     * This checks the upgrade-coupon cabins for the selected coupon and continues into booking
     * once a cabin is known.
     */
    public static void queryUpgradeCabins(AppCompatActivity activity, ChangeDateTravelModel travelModel, int ticketPosition) {
        ServiceApi.getInstance().checkUpgradeCouponCabin(activity, travelModel, travelModel.getTicketCouponList().get(ticketPosition), new BaseErrorObserver<ResponseMap>(true, true) {

            @Override
            public void onFailure(GatewayException ex) {
                // Only an error titled 23090802 is handled here. Its message is shown as HTML in a
                // confirm dialog, and a confirm sends the change notice. Every other failure falls
                // through to the base handling.
                if (ex instanceof ApiErrorException) {
                    ApiErrorException apiEx = (ApiErrorException) ex;
                    if (StringUtils.contentEquals2(apiEx.getTitle(), "23090802")) {
                        DialogModel dialogModel = new DialogModel();
                        dialogModel.setShowHtml(true);
                        dialogModel.setContent(apiEx.getMessage());
                        DialogConfirm.showDialog(activity, dialogModel, isOk -> sendNoticeIfConfirmed(activity, travelModel, ticketPosition, isOk));
                        return;
                    }
                }
                super.onFailure(ex);
            }

            @Override
            public void onSuccess(ResponseMap params) {
                ArrayList<UpgradeCouponCabinModel> list = params.getObjectList("upgCabinList", UpgradeCouponCabinModel.class);
                // With two or more cabins the user picks one in a dialog, and with exactly one it
                // is applied at once. An empty list does nothing.
                if (list.size() >= 2) {
                    UpgradeCouponCabinDialog.showDialog(activity, list, upgradeCouponCabinModel ->
                            applySelectedCabin(activity, travelModel, ticketPosition, params, upgradeCouponCabinModel));
                } else if (list.size() == 1) {
                    ChangeDateFlow.applyUpgradeCabin(activity, travelModel, ticketPosition, params, list.get(0));
                }
            }
        });
    }

    /**
     * Both error dialogs use this handler. Only a confirm sends the notice.
     */
    private static void sendNoticeIfConfirmed(AppCompatActivity activity, ChangeDateTravelModel travelModel, int ticketPosition, boolean isOk) {
        if (isOk) {
            ChangeDateFlow.sendChangeNotice(activity, travelModel, ticketPosition);
        }
    }

    /**
     * This lets the cabin dialog's lambda forward the picked cabin together with the check
     * response it came from.
     */
    private static void applySelectedCabin(AppCompatActivity activity, ChangeDateTravelModel travelModel, int ticketPosition,
                                           ResponseMap params, UpgradeCouponCabinModel upgradeCouponCabinModel) {
        ChangeDateFlow.applyUpgradeCabin(activity, travelModel, ticketPosition, params, upgradeCouponCabinModel);
    }

    /**
     * {@link app.changedate2.ChangeDateFlow#queryUpgradeCabins(AppCompatActivity, ChangeDateTravelModel, int)}
     */
    private static void applyUpgradeCabin(AppCompatActivity activity, ChangeDateTravelModel travelModel, int ticketPosition,
                                          ResponseMap params, UpgradeCouponCabinModel upgradeCouponCabinModel) {
        // This builds the full booking state for a coupon upgrade and then opens booking. The
        // flight segment matches the one in startCabinSelection, except that isShared comes from
        // the check response. The cabin model combines the picked cabin with the old cabin id from
        // the response, and every fee and price is zero with the Upgrade solution type.
        TicketCouponListBean couponBean = travelModel.getTicketCouponList().get(ticketPosition);
        //设置舱位
        couponBean.setSelectCabin(true);
        //设置航班信息
        FlightInfomationListBean info = new FlightInfomationListBean();
        info.setCompanyName(couponBean.getPlaneCompanyName());
        info.setCatchId("");
        info.setDiffPrice("0");
        info.setSerialNo("");
        ArrayList<FlightInfomationListBean.FlightSegmentListBean> segmentList = new ArrayList<>();
        FlightInfomationListBean.FlightSegmentListBean bean = new FlightInfomationListBean.FlightSegmentListBean();
        bean.setAirBuild("");
        bean.setBackNation("");
        bean.setDelaysClassOfService("");
        bean.setFareIndex("");
        bean.setFfCabinName("");
        bean.setFlightArr(couponBean.getArrivalAirportCode());
        bean.setFlightArrdatePlan(couponBean.getArrivalDate());
        bean.setFlightArrtimePlan(couponBean.getArrivalTime());
        bean.setFlightCompany(couponBean.getCarrierAirlineCode());
        bean.setFlightDep(couponBean.getDepartureAirportCode());
        bean.setFlightDepdatePlan(couponBean.getDepartureDate());
        bean.setFlightDeptimePlan(couponBean.getDepartureTime());
        bean.setFlightHTerminal(couponBean.getArrivalTerminal());
        bean.setFlightModel(couponBean.getPlaneStyle());
        bean.setFlightNo(couponBean.getCarrierFlightNumber());
        bean.setFlightTerminal(couponBean.getDepartureTerminal());
        bean.setFormatTime(couponBean.getFormatTime());
        bean.setFreeBaggageAllow(couponBean.getBaggageAllowance());
        bean.setFuel("");
        bean.setHasFood("");
        bean.setHasFun("");
        bean.setHasWifi("");
        bean.setIsDirect("");
        //checkUpgradeCouponCabin接口的返回
        bean.setIsShared(params.getString("isShared"));
        bean.setMealCode("");
        bean.setModelFlag("");
        bean.setModelImageName("");
        bean.setModelImageUrl("");
        bean.setModelType("");
        bean.setNation("");
        bean.setOperatingAirline(couponBean.getCarrierAirlineCode());
        bean.setRatio("");
        bean.setSearchId("");
        bean.setSequence("");
        bean.setSolutionType("Upgrade");
        bean.setStopStation("");
        bean.setStopStationName("");
        bean.setStopTime("");
        bean.setTotalTime(couponBean.getFormatTime());
        bean.setRemainTime("");
        bean.setMealDes(couponBean.getMealDes());
        bean.setPlaneCompanyName(couponBean.getPlaneCompanyName());
        bean.setPlaneSizeName(couponBean.getPlaneSizeName());
        bean.setPlaneSize(couponBean.getPlaneSizeName());
        bean.setPlaneStyle(couponBean.getPlaneStyle());
        segmentList.add(bean);
        info.setFlightSegmentList(segmentList);
        couponBean.setFlightInfomationListBean(info);

        //设置舱位信息
        ChangeDateCabinModel changeDateCabinModel = new ChangeDateCabinModel();
        changeDateCabinModel.setUpgdCabbinId(upgradeCouponCabinModel.getUpgdCabbinId());
        //checkUpgradeCouponCabin接口的返回
        changeDateCabinModel.setOldCabbinId(params.getString("oldCabbinId"));
        changeDateCabinModel.setCabinClass(upgradeCouponCabinModel.getNewCabin());
        changeDateCabinModel.setCabinNum(upgradeCouponCabinModel.getCabinNum());
        changeDateCabinModel.setCabinName(upgradeCouponCabinModel.getNewCabinName());
        changeDateCabinModel.setFreeBaggageAllow(couponBean.getBaggageAllowance());
        // A single fee entry is created, with every amount set to "0" and the Upgrade solution
        // type.
        List<ChangeDateCabinModel.CabinFeeInfoBean> cabinFooeInfoBeans = new ArrayList<>();
        ChangeDateCabinModel.CabinFeeInfoBean bean1 = new ChangeDateCabinModel.CabinFeeInfoBean();
        bean1.setSolutionType("Upgrade");
        bean1.setCabinCounterFee("0");
        bean1.setPassengerType("");
        bean1.setTicketNo("");
        bean1.setCabinFee("0");
        bean1.setNewCabinFee("0");
        bean1.setCabinDifFee("0");
        cabinFooeInfoBeans.add(bean1);
        changeDateCabinModel.setCabinFeeInfo(cabinFooeInfoBeans);
        couponBean.setChangeDateCabinModel(changeDateCabinModel);
        // The PNR, the upgrade-coupon message and the use-coupon flag from the check response
        // overwrite the model's values before booking starts.
        travelModel.setPnr(params.getString("pnr"));
        //价格信息
        ChangeDateCheckPriceModel price = new ChangeDateCheckPriceModel();
        price.setFareNumber("");
        price.setPenalty(0);
        price.setBaseFare("0");
        price.setTaxes(0);
        price.setTotalPrice("0");
        price.setSerialNo("0");
        price.setReissueFee("0");
        price.setDifferFare("0");
        price.setSolutionType("Upgrade");
        travelModel.setUpgradeCouponMsg(params.getString("upgradeCouponMsg"));
        travelModel.setIfUseUpgCoupon(params.getString("ifUseUpgCoupon"));
        travelModel.setFlag("0");
        ChangeDateBookActivity.start(activity, travelModel, price, null, ticketPosition);
    }

    /**
     * The cabin name becomes an empty string when blank, and a non-empty return name is appended
     * in parentheses. For example, "Economy" and "Return" give "Economy(Return)".
     */
    public static SpannableStringBuilder buildTicketTitle(String cabinName, String returnName) {
        SpannedTextFactory.SpanBuilder2 spanBuilder = TextBuilderUtils.from(TextHelper.emptyIfBlank(cabinName));
        if (StringUtils.isNotEmpty(returnName)) {
            spanBuilder.setText("(").setText(returnName).setText(")");
        }
        return spanBuilder.build();
    }

    /**
     * When contentEquals2 reports the two cities equal, only the departure city is shown.
     * Otherwise a Chinese locale shows departure-arrival and any other locale shows only the
     * arrival city. A non-empty country name is then appended in parentheses, so in a Chinese
     * locale A, B and C give "A-B(C)".
     */
    public static SpannableStringBuilder buildFlightTitle(String departureCity, String arrivalCity, String countryName, String carrierNumber) {
        SpannedTextFactory.SpanBuilder2 spanBuilder;
        if (StringUtils.contentEquals2(departureCity, arrivalCity)) {
            spanBuilder = TextBuilderUtils.from(TextHelper.emptyIfBlank(departureCity));
        } else {
            if (LocaleUtils.isChineseLocale()) {
                spanBuilder = TextBuilderUtils.from(TextHelper.emptyIfBlank(departureCity)).
                        setText("-")
                        .setText(TextHelper.emptyIfBlank(arrivalCity));
            } else {
                spanBuilder = TextBuilderUtils.from(TextHelper.emptyIfBlank(arrivalCity));
            }
        }
        if (StringUtils.isNotEmpty(countryName)) {
            spanBuilder.setText("(").setText(countryName).setText(")");
        }
        return spanBuilder.build();
    }

    /**
     * This sends the selected coupon and the session user's contact data to the cancelCheckIn
     * service and shows a success alert when it completes; errors go to the base observer. The
     * flight number is the carrier code followed by the flight number, so "AB" and "123" give
     * "AB123", and the same value is sent again as the carried flight number.
     */
    public static void sendChangeNotice(AppCompatActivity activity, ChangeDateTravelModel travelModel, int ticketPosition) {
        TicketCouponListBean selectCoupon = travelModel.getTicketCouponList().get(ticketPosition);
        ResponseMap parameters = ResponseMap.empty();
        parameters.putString("user_id", UserSession.getUserId());
        parameters.putString("areaCode", UserSession.getAreaCode());
        parameters.putString("mobileNO", UserSession.getPhone());//手机号
        parameters.putString("flightDate", StringUtils2.toSafeString(selectCoupon.getDepartureDate()));//航班时间
        parameters.putString("flightNO", StringUtils2.toSafeString(selectCoupon.getCarrierAirlineCode() + selectCoupon.getCarrierFlightNumber()));//航班号
        parameters.putString("org", StringUtils2.toSafeString(selectCoupon.getDepartureAirportCode()));//出发地
        parameters.putString("dst", StringUtils2.toSafeString(selectCoupon.getArrivalAirportCode()));//目的地
        parameters.putString("tKTNumber", StringUtils2.toSafeString(travelModel.getTicketNumber()));//票号
        parameters.putString("cabinType", StringUtils2.toSafeString(selectCoupon.getCabinClassType()));//舱位
        parameters.putString("carrFlightNO", StringUtils2.toSafeString(selectCoupon.getCarrierAirlineCode() + selectCoupon.getCarrierFlightNumber()));//実际乘坐航班号
        parameters.putString("mobileType", "Android");
        parameters.putString("version", "1");
        ServiceApi.getInstance().cancelCheckIn(activity, parameters, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap params) {
                DialogAlert.showMessage(activity, activity.getString(R.string.str_success_to_submit));
            }
        });
    }

    /**
     * This is the entry point from a ticket image. It returns without feedback when the query,
     * image, response, image list, first image or that image's coupon list is missing. Sub type
     * "7" shows a notice and stops.
     */
    public static void startChangeFromTicket(AppCompatActivity activity, TravelDetailsQryModel travelModel, TicketImageBean model, TravelDetailsModel detailModel) {
        if (travelModel == null || model == null || model.getRespBean() == null) {
            return;
        }
        if (model.getRespBean().getTicketImageList() == null) {
            return;
        }
        if (model.getRespBean().getTicketImageList().get(0) == null) {
            return;
        }
        if (model.getRespBean().getTicketImageList().get(0).getTicketCouponList() == null) {
            return;
        }
        String subType = model.getRespBean().getSubType();
        if ("7".equals(subType)) {
            DialogUtils.showAlertMessage(activity, activity.getString(R.string.int_tip_8_4));
            return;
        }
        String cabinType = detailModel.getTripDetailInfo().getCabinClassType();
        List<TicketImageBean.RespBeanBean.TicketImageListBean.TicketCouponListBean> couponList = model.getRespBean().getTicketImageList().get(0).getTicketCouponList();
        // This defaults to "1" when no coupon number matches, so an unmatched coupon can still
        // take the mileage route. When several coupons match, the last match wins.
        String irrStatus = "1";
        for (int i = 0; i < couponList.size(); i++) {
            if (travelModel.couponNumber.equals(couponList.get(i).getCouponNumber())) {
                irrStatus = couponList.get(i).getIrrstatus();
            }
        }
        if ("1".equals(irrStatus) && ("O".equals(cabinType) || "X".equals(cabinType) || "I".equals(cabinType))) {
            queryMileageChangeDate(activity, travelModel.ticketNumber);
            return;
        }
        TicketImageBean.RespBeanBean.TicketImageListBean data = model.getRespBean().getTicketImageList().get(0);
        // A new change model is built from the first ticket image, the change coupon list and the
        // trip detail. Upgrade is set to "N" and the flag to "2", and the model is then filtered
        // with the parsed coupon number and -1.
        ChangeDateTravelModel travelModel2 = new ChangeDateTravelModel();
        travelModel2.convertSelectTravel(activity, data, model.getRespBean().getChangeCouponList(), detailModel.getTripDetailInfo());
        travelModel2.setIfUPG("N");
        travelModel2.setFlag("2");
        travelModel2.filterTicketCoupon(TextHelper.parseIntOrZero(travelModel.couponNumber), -1);
        // The position is the index of the coupon whose number matches in the filtered list. The
        // last match wins, and the position stays 0 when nothing matches.
        int ticketPosition = 0;
        for (int i = 0; i < travelModel2.getTicketCouponList().size(); i++) {
            if (travelModel.couponNumber.equals(travelModel2.getTicketCouponList().get(i).getCouponNumber())) {
                ticketPosition = i;
            }
        }
        revalidateTicket(activity, travelModel2, ticketPosition);
    }

    /**
     * This is the entry point from a travel-list item. The item is converted into a details query,
     * then trip details are loaded, then ticket images, and finally startChangeFromTicket runs.
     * Each step continues only from its success callback, and null is passed as the other callback
     * of each step.
     */
    public static void startFromTravelList(AppCompatActivity activity, TravelListModel.ValueBean travelModel) {
        final TravelDetailsQryModel travelDetailsQryModel = TravelDetailsQryModel.convert(travelModel);
        TravelTicketHelper.queryTravelDetails(activity, travelDetailsQryModel,
                detailModel -> loadTicketImage(activity, travelDetailsQryModel, detailModel), null);
    }

    /**
     * 重新校验机票
     *
     * @param pos 从第几个flight中的哪个机票进入改期
     */
    public static void revalidateTicket(final AppCompatActivity context, final ChangeDateTravelModel mainModel, final int pos) {
        // This is the callback variant of revalidation. It sends the coupon's ticket image and
        // flight info, and on success parses msg into the revalidation model for
        // handleRevalidationResult. Unlike requestRevalidation, it sends no ifUPG flag and does
        // not touch doubleSeatMsg.
        ResponseMap parameters = ResponseMap.empty();
        parameters.put("ticketImageBean", mainModel.getTicketImageBean(pos, true));
        parameters.putAll(mainModel.getFlightInfo(pos));
        ServiceApi.getInstance().getTicketRevalidationTime(context, parameters, new BaseErrorObserver<ResponseMap>(true, true) {

            @Override
            public void onFailure(GatewayException ex) {
                if (ex instanceof ApiErrorException) {
                    ApiErrorException apiEx = (ApiErrorException) ex;
                    // An error titled 23061201 becomes an HTML confirm dialog with renew-ticket
                    // and contact-us buttons, and a confirm sends the change notice. Any other
                    // failure falls through to the base handling.
                    if (StringUtils.contentEquals2(apiEx.getTitle(), "23061201")) {
                        DialogModel dialogModel = new DialogModel();
                        dialogModel.setShowHtml(true);
                        dialogModel.setContent(apiEx.getMessage());
                        dialogModel.setConfirmString(context.getString(R.string.renew_ticket));
                        dialogModel.setCancelString(context.getString(R.string.contact_us));
                        DialogConfirm.showDialog(context, dialogModel, isOk -> sendNoticeIfConfirmed(context, mainModel, pos, isOk));
                        return;
                    }
                }

                super.onFailure(ex);
            }

            @Override
            public void onSuccess(ResponseMap params) {
                ChangeDateRevalidationModel model = params.getObject("msg", ChangeDateRevalidationModel.class);
                ChangeDateFlow.handleRevalidationResult(context, mainModel, pos, model);
            }
        });
    }

    /**
     * The action runs at once unless ifContinue is "Y". In that case ifContinueMsg must be
     * confirmed first, and a cancel drops the action.
     */
    public static void confirmContinue(AppCompatActivity context, ChangeDateRevalidationModel bean, Action action) {
        if ("Y".equals(bean.getIfContinue())) {
            DialogUtils.showConfirm(context, new DialogInfoModel(bean.getIfContinueMsg(), context.getString(R.string.not_use_coupon), context.getString(R.string.confirm)),
                    new DialogConfirmFragment.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            action.run();
                        }

                        @Override
                        public void cancel() {

                        }
                    });
        } else {
            action.run();
        }
    }

    public static void handleRevalidationResult(AppCompatActivity context, ChangeDateTravelModel mainModel, int pos, ChangeDateRevalidationModel bean) {
        // The quick flag takes precedence: its dialog leads either to the location-gated continue
        // path or to the cancel analytics. Otherwise a non-blank double-seat message must be
        // confirmed before proceedAfterRevalidation, and a cancel ends the flow.
        if (bean.isQuickFlag()) {
            ChangeDateQuickDialog.showDialog(context, () -> confirmQuickChange(context, mainModel, pos, bean), () -> trackQuickCancel());
        } else {
            if (!TextHelper.isBlankOrNull(bean.getDoubleSeatMsg())) {
                DialogUtils.showConfirmMessage(context, bean.getDoubleSeatMsg(), new DialogConfirmFragment.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        ChangeDateFlow.proceedAfterRevalidation(context, mainModel, pos, bean);
                    }

                    @Override
                    public void cancel() {

                    }
                });
            } else {
                ChangeDateFlow.proceedAfterRevalidation(context, mainModel, pos, bean);
            }
        }
    }

    private static void proceedAfterRevalidation(AppCompatActivity context, ChangeDateTravelModel mainModel, int pos, ChangeDateRevalidationModel bean) {
        // These two special codes show the server msg in a dialog that must be confirmed. The
        // three codes also accepted in handleRevalidateResponse ask for confirmation only when
        // ifContinue is "Y". Any other code does nothing, and every path that continues opens the
        // calendar with the same arguments.
        if ("33333333".equals(bean.getSpecialCode()) || "22222222".equals(bean.getSpecialCode())) {
            DialogUtils.showConfirm(context, new DialogInfoModel(bean.getMsg(), context.getString(R.string.not_use_coupon), context.getString(R.string.confirm)),
                    new DialogConfirmFragment.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            ChangeDateSelectCalenderActivity.startWithRevalidation(context, mainModel, bean, 1, pos, true);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
        } else if ("77777777".equals(bean.getSpecialCode()) || "00000000".equals(bean.getSpecialCode()) || "88888888".equals(bean.getSpecialCode())) {
            // This is the same confirm-then-run rule as confirmContinue, with the calendar launch
            // as the action.
            if ("Y".equals(bean.getIfContinue())) {
                DialogUtils.showConfirm(context, new DialogInfoModel(bean.getIfContinueMsg(), context.getString(R.string.not_use_coupon), context.getString(R.string.confirm)),
                        new DialogConfirmFragment.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                ChangeDateSelectCalenderActivity.startWithRevalidation(context, mainModel, bean, 1, pos, true);
                            }

                            @Override
                            public void cancel() {

                            }
                        });
            } else {
                ChangeDateSelectCalenderActivity.startWithRevalidation(context, mainModel, bean, 1, pos, true);
            }
        }
    }

    /**
     * This bridges the ticket-image callback to startChangeFromTicket and reorders the arguments
     * to match it.
     */
    private static void onTicketImageLoaded(AppCompatActivity context, TravelDetailsQryModel travelModel, TravelDetailsModel model,
                                     TicketImageBean bean) {
        startChangeFromTicket(context, travelModel, bean, model);
    }

    /**
     * This is the second step of startFromTravelList. It loads images for the same query and keeps
     * the details model for the final step.
     */
    private static void loadTicketImage(AppCompatActivity context, TravelDetailsQryModel travelDetailsQryModel,
                                     TravelDetailsModel model) {
        TravelTicketHelper.queryTicketImages(context, travelDetailsQryModel,
                bean -> onTicketImageLoaded(context, travelDetailsQryModel, model, bean), null);
    }
}
