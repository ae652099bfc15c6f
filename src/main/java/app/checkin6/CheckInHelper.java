/*
 * Turns check-in service responses into the next screens the user sees, and builds the flight and
 * passenger models that the seat-selection screens take. processCheckInResult is the hub: it reads
 * the result list, the notice texts and the travel tip, then chains confirm dialogs through
 * showNoticesThen and showMessageThen. Each dialog runs the next step only on confirm, and the
 * chain ends at the big-space dialog, the boarding-pass list, the success list or the caller's
 * callback. The seat-selection openers rely on buildFlightModel and buildPersonModel and pick the
 * foreign or domestic screen with hasInternationalFlight. Several success handlers reset the
 * shared AppConstants.scanState to -1.
 */
package app.checkin6;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ServiceApi;
import app.constants.AppConstants;
import app.net.BaseErrorObserver;
import app.net.GatewayException;
import app.net.ResponseCallback;
import app.net.ResponseMap;
import app.service.Action;
import app.service.Transformer;
import app.util.ListUtils;

import com.talrarix.base.model.checkin.CheckInBPModel;
import com.talrarix.base.model.checkin.CheckInBPPModel;
import com.talrarix.base.model.checkin.CheckInBPPassengerModel;
import com.talrarix.base.model.checkin.CheckInResultModel;
import com.google.gson.reflect.TypeToken;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.checkin.activity.CheckInBoardingPassActivity;
import com.zalnolia.talrarix.checkin.activity.CheckInForeignActivity;
import com.zalnolia.talrarix.checkin.activity.CheckInSeatActivity;
import com.zalnolia.talrarix.checkin.activity.CheckInSuccessListActivity;
import com.zalnolia.talrarix.checkin.activity.CheckinBigSpaceDetailsActivity;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.dialogfragment.NoticesFragment;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.DialogTravelTip;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.ObjectUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.CheckInTravelModel;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.checkin.BoardingPassQryModel;
import com.zalnolia.talrarix.model.checkin.CheckInFlightModel;
import com.zalnolia.talrarix.model.checkin.CheckInPersonModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.model.special_serivce.upgrade.UpgradeBookModel;
import com.zalnolia.talrarix.model.special_serivce.upgrade.UpgradeQueryModel;
import com.zalnolia.talrarix.model.ticket_book.TicketTravelTipModel;
import com.zalnolia.talrarix.model.travel.TravelDetailsQryModel;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import pay.PayActionListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.text.OrderHelper;

public class CheckInHelper {

    /**
     * Returns true as soon as any flight's isInter flag reads exactly "Y" after toSafeString; an
     * empty list gives false. The openers below use it to choose CheckInForeignActivity over
     * CheckInSeatActivity.
     */
    public static boolean hasInternationalFlight(List<CheckInFlightModel> modelList) {
        for (int i = 0; i < modelList.size(); i++) {
            if (ObjectUtils.toSafeString(modelList.get(i).isInter).equals("Y")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shortcut for processCheckInResult with no transformer, so the boarding-pass list is built
     * from the raw results.
     */
    public static void handleCheckInResult(AppCompatActivity a, ResponseMap repm,
                                           ResponseCallback<ArrayList<CheckInResultModel>> callback) {
        processCheckInResult(a, repm, callback, null);
    }

    /**
     * Precondition: reList must hold at least one result whose first passenger exists, because the
     * success test reads reList.get(0).getPassengers().get(0). The callback is reached only in the
     * last branch, when there is no unpaid register number and the first passenger is not "CHECKED
     * IN". Both success branches and the unpaid branch end in screens or dialogs without calling
     * it.
     */
    public static void processCheckInResult(AppCompatActivity a, ResponseMap repm, ResponseCallback<ArrayList<CheckInResultModel>> callback, Transformer<ArrayList<CheckInResultModel>> transformer) {
        ArrayList<CheckInResultModel> reList = JsonUtils.parseArrayList(repm.getString("reList"), CheckInResultModel.class);
        // The epidemic and irrState texts each become an optional confirm dialog; an empty text
        // skips its dialog and moves straight to the next step.
        String epidemic = repm.getString("epidemic");
        String irr = repm.getString("irrState");
        String REGISTER_NUMBER = "";
        TicketTravelTipModel tipModel = repm.getObject("travelTip", TicketTravelTipModel.class);
        // 取第一个未支付记录的登记号
        for (int i = 0; i < reList.size(); i++) {
            CheckInResultModel resultModel = reList.get(i);
            if ("Y".equals(StringUtils2.emptyIfBlank(resultModel.getUnPayFlag()))) {
                REGISTER_NUMBER = ObjectUtils.toSafeString(resultModel.getUnPayList().get("REGISTER_NUMBER"));
                break;
            }
        }
        // 是否值机成功
        boolean isSuccess = StringUtils.equals("CHECKED IN", reList.get(0).getPassengers().get(0).getPstCkiStatus());
        Action successAction = () -> showFirstNoticeThenTravelTip(a, epidemic, irr, tipModel, callback, reList);
        // Copies the register number into an effectively final local so the lambda below can
        // capture it, since REGISTER_NUMBER is reassigned in the loop.
        String registerNumber = REGISTER_NUMBER;
        // Branch order matters: an unpaid record wins even when the first passenger is already
        // checked in. For example, a two-result list where the second result has unPayFlag "Y"
        // goes to the big-space dialog, not the success list.
        if (StringUtils.isNotEmpty(REGISTER_NUMBER)) {
            showNoticesThen(a, epidemic, () -> showNoticeThenBigSpace(a, irr, registerNumber));
        } else if (isSuccess) {
            // One checked-in result opens the boarding passes directly, fellows included; several
            // results open the success list instead.
            if (reList.size() == 1) {
                showNoticesThen(a, epidemic, () -> showNoticeThenBoardingPasses(a, irr, repm, transformer));
            } else {
                showNoticesThen(a, epidemic, () -> showNoticeThenSuccessList(a, irr, reList));
            }
        } else {
            successAction.run();
        }
    }

    /**
     * Builds a one-entry travelList from the travel model and posts it to
     * connectTravelDetailCheckIn, then routes the answer through handleCheckInResult. When
     * isCheckIn is true, that route can open seat selection.
     */
    public static void queryTravelAndCheckIn(AppCompatActivity a, CheckInTravelModel travelModel, String areaCode, String mobileNO, boolean isCheckIn) {
        String org = AppConfigHolder.getAppConfig().getAirportType(travelModel.getFromCity());
        String des = AppConfigHolder.getAppConfig().getAirportType(travelModel.getToCity());
        // A trip is international when either airport's type is "1". For example, org type "1" and
        // des type "2" gives "Y", and both types "2" give "N".
        String isInter = !"1".equals(org) && !"1".equals(des) ? "N" : "Y";
        List<Map<String, Object>> travelList = new ArrayList<>();
        Map<String, Object> trvlMap = new HashMap<>();
        // CertNO and tKTNumber both carry the ticket number from getTKTNumber.
        trvlMap.put("CertNO", ObjectUtils.toSafeString(travelModel.getTKTNumber()));
        trvlMap.put("isInter", isInter);
        trvlMap.put("version", "2");
        trvlMap.put("passengerName", ObjectUtils.toSafeString(travelModel.getPassengerName()));
        trvlMap.put("flightNO", ObjectUtils.toSafeString(travelModel.getFlightNumber()));
        trvlMap.put("tKTNumber", ObjectUtils.toSafeString(travelModel.getTKTNumber()));
        trvlMap.put("flightDate", ObjectUtils.toSafeString(travelModel.getTourDate()));
        trvlMap.put("org", ObjectUtils.toSafeString(travelModel.getFromCity()));
        trvlMap.put("dst", ObjectUtils.toSafeString(travelModel.getToCity()));
        trvlMap.put("tourClass", ObjectUtils.toSafeString(travelModel.getTourClass()));
        trvlMap.put("companyCode", ObjectUtils.toSafeString(travelModel.getCompanyCode()));
        // The connecting-flight and EDI keys go out empty, and connectStr below is empty too, so
        // this path queries a single direct segment.
        trvlMap.put("connectFlag", "");
        trvlMap.put("connectInput", "");
        trvlMap.put("connectOutput", "");
        trvlMap.put("modelType", "");
        trvlMap.put("flightModel", "");
        trvlMap.put("ediFlag", "");
        trvlMap.put("ediCarrFligheNo", "");
        travelList.add(trvlMap);
        ResponseMap params = ResponseMap.empty();
        params.put("travelList", travelList);
        params.putString("connectStr", "");
        ServiceApi.getInstance().connectTravelDetailCheckIn(a, params, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap repm) {
                // The callback fires only when the result is not yet checked in and has no unpaid
                // record. With isCheckIn false, such a result ends with nothing opened after the
                // dialogs.
                handleCheckInResult(a, repm, (reList) -> {
                    if (isCheckIn) {
                        openSeatSelectionFromTravel(a, travelModel, reList, areaCode, mobileNO);
                    }
                });
            }
        });
    }

    /**
     * Every field passes through emptyIfBlank, so a blank service value becomes an empty string on
     * the model. Only status and cardLevel come from the passenger; the rest come from the
     * flight-level result.
     */
    public static CheckInFlightModel buildFlightModel(CheckInResultModel resultModel, CheckInBPPassengerModel passengerModel) {
        CheckInFlightModel flightModel = new CheckInFlightModel();
        flightModel.isValidate = StringUtils2.emptyIfBlank(resultModel.isValidate());
        flightModel.tourClassString = StringUtils2.emptyIfBlank(resultModel.getTourClass());
        flightModel.tourToTime = StringUtils2.emptyIfBlank(resultModel.getTourToTime());
        flightModel.tFlag = StringUtils2.emptyIfBlank(resultModel.getTFlag());
        flightModel.org = StringUtils2.emptyIfBlank(resultModel.getOrg());
        flightModel.dst = StringUtils2.emptyIfBlank(resultModel.getDst());
        flightModel.fromTerminal = StringUtils2.emptyIfBlank(resultModel.getFromTerminal());
        flightModel.boardingTime = StringUtils2.emptyIfBlank(resultModel.getBoardingTime());
        flightModel.tourFromTime = StringUtils2.emptyIfBlank(resultModel.getTourFromTime());
        flightModel.carrFlightNO = StringUtils2.emptyIfBlank(resultModel.getCarrFlightNO());
        flightModel.boardingGateNumber = StringUtils2.emptyIfBlank(resultModel.getBoardingGateNumber());
        flightModel.flightNO = StringUtils2.emptyIfBlank(resultModel.getFlightNO());
        flightModel.isInter = StringUtils2.emptyIfBlank(resultModel.isInter());
        flightModel.toTerminal = StringUtils2.emptyIfBlank(resultModel.getToTerminal());
        flightModel.flightDate = StringUtils2.emptyIfBlank(resultModel.getFlightDate());
        flightModel.fltTime = StringUtils2.emptyIfBlank(resultModel.getFltTime());
        flightModel.status = StringUtils2.emptyIfBlank(passengerModel.getPstCkiStatus());
        flightModel.cardLevel = StringUtils2.emptyIfBlank(passengerModel.getCardLevel());
        flightModel.formatTime = StringUtils2.emptyIfBlank(resultModel.getFormatTime());
        flightModel.planeStyle = StringUtils2.emptyIfBlank(resultModel.getPlaneStyle());
        flightModel.mealDes = StringUtils2.emptyIfBlank(resultModel.getMealDes());
        flightModel.planeSizeName = StringUtils2.emptyIfBlank(resultModel.getPlaneSizeName());
        flightModel.planeCompanyName = StringUtils2.emptyIfBlank(resultModel.getPlaneCompanyName());
        flightModel.flightModelURL = StringUtils2.emptyIfBlank(resultModel.getFlightModelURL());
        flightModel.netFlag = StringUtils2.emptyIfBlank(resultModel.getNetFlag());
        flightModel.cabin = StringUtils2.emptyIfBlank(resultModel.getCabin());
        return flightModel;
    }

    /**
     * Mixes passenger-level fields with flight-level ones (ifChd, boardingTime, tourIndex,
     * boardingGateNumber) taken from the result. asrSeat and seatNO both receive getAsrSeat. The
     * callers fill flightClass, contact data, flightId and passengerStatus afterwards.
     */
    public static CheckInPersonModel buildPersonModel(CheckInResultModel resultModel, CheckInBPPassengerModel passengerModel) {
        CheckInPersonModel personModel = new CheckInPersonModel();
        personModel.status = StringUtils2.emptyIfBlank(passengerModel.getPstCkiStatus());
        personModel.cardID = StringUtils2.emptyIfBlank(passengerModel.getCardID());
        personModel.psrName = StringUtils2.emptyIfBlank(passengerModel.getPsrName());
        personModel.hostNum = StringUtils2.emptyIfBlank(passengerModel.getHostNum());
        personModel.ifChd = StringUtils2.emptyIfBlank(resultModel.getIfChd());
        personModel.tKTNumber = StringUtils2.emptyIfBlank(passengerModel.getTKTNumber());
        personModel.asrSeat = StringUtils2.emptyIfBlank(passengerModel.getAsrSeat());
        personModel.boardingTime = StringUtils2.emptyIfBlank(resultModel.getBoardingTime());
        personModel.cardAirline = StringUtils2.emptyIfBlank(passengerModel.getCardAirline());
        personModel.id = "";
        personModel.tourIndex = StringUtils2.emptyIfBlank(resultModel.getTourIndex());
        personModel.speicialSvc = StringUtils2.emptyIfBlank(passengerModel.getSpeicialSvc());
        personModel.cardLevel = StringUtils2.emptyIfBlank(passengerModel.getCardLevel());
        personModel.boardingGateNumber = StringUtils2.emptyIfBlank(resultModel.getBoardingGateNumber());
        personModel.seatNO = StringUtils2.emptyIfBlank(passengerModel.getAsrSeat());
        personModel.passengerEnName = StringUtils2.emptyIfBlank(passengerModel.getPsrEnName());
        personModel.cabinType = StringUtils2.emptyIfBlank(passengerModel.getCabinType());
        personModel.certNO = StringUtils2.emptyIfBlank(passengerModel.getCertId());
        personModel.certType = StringUtils2.emptyIfBlank(passengerModel.getCertType());
        personModel.extraSeat = StringUtils2.emptyIfBlank(passengerModel.getExtraSeat());
        personModel.seatEmdFlag = StringUtils2.emptyIfBlank(passengerModel.getSeatEmdFlag());
        personModel.seatEmdTip = StringUtils2.emptyIfBlank(passengerModel.getSeatEmdTip());
        personModel.seatFreeFlag = StringUtils2.emptyIfBlank(passengerModel.getSeatFreeFlag());
        personModel.seatFreeTip = StringUtils2.emptyIfBlank(passengerModel.getSeatFreeTip());
        return personModel;
    }

    /**
     * Joins with " , " only when b has content, for example ("A", "B") gives "A , B". When
     * StringUtils2.isBlankOrNull reports b blank or null, only a passed through emptyIfBlank is
     * returned.
     */
    public static String joinWithSeparator(String a, String b) {
        if (StringUtils2.isBlankOrNull(b)) {
            return StringUtils2.emptyIfBlank(a);
        }
        return StringUtils2.emptyIfBlank(a) + " , " + b;
    }

    /**
     * The query map is built but never sent. Only the observer's onSuccess path would reset
     * scanState and reuse handleCheckInResult with a null callback.
     */
    public static void queryCheckInResult(AppCompatActivity a, String ticketNumber, String flightNO, String flightDate,
                                          String org, String dst) {
        Map<String, Object> map = new HashMap<>();
        map.put("ticketNumber", ticketNumber);
        map.put("flightNO", flightNO);
        map.put("flightDate", flightDate);
        map.put("dst", dst);
        map.put("org", org);
        // The app holds no request for the check-in status query: the observer gets the failure.
        failWithoutRequest(a, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap repm) {
                AppConstants.scanState = -1;
                handleCheckInResult(a, repm, null);
            }
        });
    }

    /**
     * Sets the activity as the observer's target before calling onError, so the error handling has
     * a screen to report on. onSuccess is not called here.
     */
    private static void failWithoutRequest(AppCompatActivity a, BaseErrorObserver<ResponseMap> observer) {
        observer.setTarget(a);
        observer.onError(new GatewayException());
    }

    /**
     * Raw types let this take the untyped callback and list passed along the dialog chain.
     */
    private static void notifyCallback(ResponseCallback callback, ArrayList list) {
        callback.onResult(list);
    }

    /**
     * With a tip, the callback waits until the tip dialog runs its action; without one, it fires
     * at once with the result list.
     */
    private static void showTravelTipThenCallback(TicketTravelTipModel tipModel, AppCompatActivity a, ResponseCallback callback, ArrayList reList) {
        if (tipModel != null) {
            DialogTravelTip.showInternal(a, tipModel,
                    a.getString(R.string.ticket_book_travel_tip), "SF_CHECK_IN", () -> notifyCallback(callback, reList));
        } else {
            callback.onResult(reList);
        }
    }

    /**
     * Irregular-state message first, then the travel tip, then the callback; cancelling the
     * message stops the chain.
     */
    private static void showNoticeThenTravelTip(AppCompatActivity a, String irrState, TicketTravelTipModel tipModel, ResponseCallback callback, ArrayList reList) {
        showMessageThen(a, irrState, () -> showTravelTipThenCallback(tipModel, a, callback, reList));
    }

    /**
     * Epidemic notice first, then the irregular-state message, so a result can show up to three
     * dialogs before the callback runs.
     */
    private static void showFirstNoticeThenTravelTip(AppCompatActivity a, String epidemic, String irr, TicketTravelTipModel tipModel, ResponseCallback callback, ArrayList reList) {
        showNoticesThen(a, epidemic, () -> showNoticeThenTravelTip(a, irr, tipModel, callback, reList));
    }

    private static void showBigSpaceTip(AppCompatActivity a, String REGISTER_NUMBER) {
        showBigSpaceDialog(a, REGISTER_NUMBER);
    }

    /**
     * The irregular-state message must be confirmed before the big-space dialog with the register
     * number appears.
     */
    private static void showNoticeThenBigSpace(AppCompatActivity a, String irr, String REGISTER_NUMBER) {
        showMessageThen(a, irr, () -> showBigSpaceTip(a, REGISTER_NUMBER));
    }

    /**
     * Re-parses reList from the response and keeps only its first result. It then appends the
     * first result of every fellow group whose first result has a passenger with a boarding pass.
     * For example, a main result plus three fellow groups, one without any pass, gives a list of
     * three.
     */
    private static void openBoardingPassesFromResult(ResponseMap repm, Transformer<ArrayList<CheckInResultModel>> transformer, AppCompatActivity a) {
        ArrayList<CheckInResultModel> temps = new ArrayList<>();
        ArrayList<CheckInResultModel> repms = JsonUtils.parseArrayList(repm.getString("reList"), CheckInResultModel.class);
        temps.add(repms.get(0));
        ArrayList<ArrayList<CheckInResultModel>> fellowList =
                JsonUtils.fromJsonType(repm.getString("fellowReList"), new TypeToken<ArrayList<ArrayList<CheckInResultModel>>>() {
                }.getType());
        if (ListUtils.hasItems(fellowList)) {
            for (ArrayList<CheckInResultModel> fellows : fellowList) {
                if (hasBoardingPass(fellows)) {
                    temps.add(fellows.get(0));
                }
            }
        }
        // A transformer, when given, reshapes the assembled list before it is turned into
        // boarding-pass pages.
        if (transformer != null) {
            openBoardingPassList(a, transformer.transform(temps));
        } else {
            openBoardingPassList(a, temps);
        }
    }

    private static void showNoticeThenBoardingPasses(AppCompatActivity a, String irr, ResponseMap repm, Transformer<ArrayList<CheckInResultModel>> transformer) {
        showMessageThen(a, irr, () -> openBoardingPassesFromResult(repm, transformer, a));
    }

    private static void openSuccessList(AppCompatActivity a, ArrayList reList) {
        openCheckInSuccessList(a, reList);
    }

    private static void showNoticeThenSuccessList(AppCompatActivity a, String irr, ArrayList reList) {
        showMessageThen(a, irr, () -> openSuccessList(a, reList));
    }

    /**
     * setSuccess picks the success title, otherwise the E_0007 text. Both buttons, see order and
     * go on, are handled by the caller's listener.
     */
    public static void showConfirmDialog(AppCompatActivity a, boolean setSuccess,
                                         DialogConfirmFragment.ConfirmListener listener) {
        String title = setSuccess ? a.getString(R.string.check_in_success1) : a.getString(R.string.E_0007);
        DialogUtils.showConfirm(a,
                new DialogInfoModel(title, a.getString(R.string.check_in_see_order), a.getString(R.string.check_in_go_on)), listener);
    }

    /**
     * Shows the notice fragment with cancel and continue buttons and hands it the action to run.
     * An empty msg runs the action directly, which is how processCheckInResult skips absent
     * notices.
     */
    public static void showNoticesThen(AppCompatActivity a, String msg, PayActionListener action) {
        if (StringUtils.isNotEmpty(msg)) {
            NoticesFragment.show33(a, a.getString(R.string.central_bank_29), msg, a.getString(R.string.check_in_cancel),
                    a.getString(R.string.check_in_continue), action);
        } else {
            action.onAction();
        }
    }

    /**
     * Only onConfirm runs the action; cancel does nothing, so cancelling ends the whole dialog
     * chain built on this method.
     */
    public static void showMessageThen(AppCompatActivity a, String msg, PayActionListener action) {
        if (StringUtils.isNotEmpty(msg)) {
            DialogUtils.showConfirmMessage(a, msg, new DialogConfirmFragment.ConfirmListener() {
                @Override
                public void onConfirm() {
                    action.onAction();
                }

                @Override
                public void cancel() {
                }
            });
        } else {
            action.onAction();
        }
    }

    /**
     * Builds a type "3" special-service request from the first entry of the response's "msg" list,
     * then asks checkTicketCouponStatus whether an order already exists. It opens order detail if
     * so and the seat-rule web page if not. The msg list must hold at least one entry, since
     * get(0) is read.
     */
    public static void openSeatUpgrade(AppCompatActivity a, CheckInBPModel bpModel, ResponseMap resPonseMap, int cetType) {
        SpecialServiceInfoModel specialInfoModel = new SpecialServiceInfoModel();
        specialInfoModel.register_type = "3";
        UpgradeBookModel upgradeBookModel = new UpgradeBookModel();
        upgradeBookModel.areaCode = bpModel.getAreaCode();
        upgradeBookModel.phone = bpModel.getMobileNO();
        upgradeBookModel.couponMap = new HashMap<>();
        specialInfoModel.special_model = upgradeBookModel;
        ResponseMap msgMap = (ResponseMap) resPonseMap.getResponseList("msg").get(0);
        //大空间优购
        UpgradeQueryModel queryModel = JsonUtils.fromJson(msgMap.toJsonString(), UpgradeQueryModel.class);
        specialInfoModel.convertUpgradeTravel(queryModel, queryModel.getCertId());

        ((UpgradeBookModel) specialInfoModel.special_model).couponMap.put("cabinType", queryModel.getOldCabin());
        ((UpgradeBookModel) specialInfoModel.special_model).flightnumber = queryModel.getFlightNumber().replace("CA", "");
        ((UpgradeBookModel) specialInfoModel.special_model).airlinecode = queryModel.getCarrierAirlineCode();
        ((UpgradeBookModel) specialInfoModel.special_model).certid = queryModel.getCertId();
        ((UpgradeBookModel) specialInfoModel.special_model).certtype = queryModel.getCertType();
        ((UpgradeBookModel) specialInfoModel.special_model).org = queryModel.getDepartureAirportCode();
        ((UpgradeBookModel) specialInfoModel.special_model).dst = queryModel.getArrivalAirportCode();
        ((UpgradeBookModel) specialInfoModel.special_model).departuredate = queryModel.getDepartureDate();
        ((UpgradeBookModel) specialInfoModel.special_model).arrivaldate = queryModel.getArrivalDate();
        ((UpgradeBookModel) specialInfoModel.special_model).departuretime = queryModel.getDepartureTime();
        ((UpgradeBookModel) specialInfoModel.special_model).arrivaltime = queryModel.getArrivalTime();
        ((UpgradeBookModel) specialInfoModel.special_model).passageName = queryModel.getPassengerName();
        ((UpgradeBookModel) specialInfoModel.special_model).ticketNo = queryModel.getTicketNumber();
        String org = AppConfigHolder.getAppConfig().getAirportType(queryModel.getDepartureAirportCode());
        String dst = AppConfigHolder.getAppConfig().getAirportType(queryModel.getArrivalAirportCode());
        // Same airport-type rule as queryTravelAndCheckIn but coded "1" and "0". International
        // means either end has type "1".
        specialInfoModel.isInter = ("1".equals(org) || "1".equals(dst) ? "1" : "0");

        ResponseMap map = ResponseMap.empty();
        map.putString("ticketNumber", queryModel.getTicketNumber());
        map.putString("flightNumber", StringUtils2.emptyIfBlank(queryModel.getFlightNumber()).replace("CA", ""));
        map.putString("departureAirport", queryModel.getDepartureAirportCode());
        map.putString("arrivalAirport", queryModel.getArrivalAirportCode());
        // Removes every hyphen, so a date written YYYY-MM-DD is sent as YYYYMMDD.
        map.putString("flightDate", queryModel.getDepartureDate().replaceAll("-", ""));
        ServiceApi.getInstance().checkTicketCouponStatus(a, map, new BaseErrorObserver<ResponseMap>(true, false) {
            @Override
            public void onSuccess(ResponseMap repm) {
                ((UpgradeBookModel) specialInfoModel.special_model).couponMap.putAll(repm.getMap("msg"));
                // Any orderNumber other than the string "0" counts as an existing order. That
                // order is opened by its registerNumber, not by orderNumber.
                if (!"0".equals(ObjectUtils.toSafeString(((UpgradeBookModel) specialInfoModel.special_model).couponMap.get("orderNumber")))) {
                    //跳转到订单详情
                    String orderNum = ObjectUtils.toSafeString(((UpgradeBookModel) specialInfoModel.special_model).couponMap.get("registerNumber"));
                    OrderHelper.startOrderDetail(a, new OrderExtraModel(3, orderNum, true));
                } else {
                    WebViewModel webViewModel = new WebViewModel("https://m.airline.example/ac/c/invoke/scjs@pg" +
                            LocaleUtils.getCountry(), a.getString(R.string.index_known), "seatRule", specialInfoModel);
                    webViewModel.titleFromWeb = true;
                    WebViewActivity.start(a, webViewModel);
                }
            }
        });
        // Tracking runs right after the request starts, without waiting for its reply. cetType 1
        // logs the success-page event, 2 the boarding-pass event, and any other value logs
        // nothing.
        if (cetType == 1) {
            AnalyticsTracker.trackEvent("CheckInSuccessPage_Click",
                    "\u503c\u673a\u6210\u529f\u9875",
                    "CheckInSuccess_Click",
                    bpModel.getCarrFlightNO(), bpModel.getCardAirline(), bpModel.getOrg(),
                    bpModel.getDst(), bpModel.getFlightDate(), bpModel.getTourClass(),
                    bpModel.getSeatNO(), "\u767b\u673a\u53e3\u5347\u8231");
        } else if (cetType == 2) {
            AnalyticsTracker.trackEvent("BoardingPassPage_Click",
                    "\u767b\u673a\u724c",
                    "BoardingPassPage_Click",
                    bpModel.getCarrFlightNO(), bpModel.getCardAirline(),
                    bpModel.getOrg(), bpModel.getDst(), bpModel.getFlightDate(),
                    bpModel.getTourClass(), bpModel.getSeatNO(), "\u767b\u673a\u53e3\u5347\u8231");
        }
    }

    /**
     * Each result becomes one page model in the same order. A result with no passengers still adds
     * a model, just without a bp list, so pages stay aligned with results. Nothing is launched
     * when ListUtils.hasItems reports no items.
     */
    public static void openBoardingPassList(AppCompatActivity a, ArrayList<CheckInResultModel> reList) {
        if (ListUtils.hasItems(reList)) {
            ArrayList<CheckInBPPModel> list = new ArrayList<>();
            for (CheckInResultModel rel : reList) {
                CheckInBPPModel model = new CheckInBPPModel();
                List<CheckInBPPassengerModel> passengers = rel.getPassengers();
                if ((passengers != null) && (passengers.size() > 0)) {
                    List<CheckInBPModel> modelList = new ArrayList<>();
                    model.setBpList(modelList);
                    for (CheckInBPPassengerModel passenger : passengers) {
                        // Takes each passenger's boarding pass as it is, without a null check,
                        // unlike hasBoardingPass.
                        modelList.add(passenger.getBoardingPass());
                    }
                }
                list.add(model);
            }
            CheckInBoardingPassActivity.launchList(a, list);
        }
    }

    // 查询登机牌后打开登机牌页面
    public static void queryBoardingPass(AppCompatActivity a, BoardingPassQryModel qryModel) {
        Map<String, Object> map = new HashMap<>();
        map.put("flightDate", StringUtils2.emptyIfBlank(qryModel.getFlightDate()));
        map.put("flightNO", StringUtils2.emptyIfBlank(qryModel.getFlightNO()));
        map.put("org", StringUtils2.emptyIfBlank(qryModel.getOrg()));
        map.put("dst", StringUtils2.emptyIfBlank(qryModel.getDst()));
        map.put("tKTNumber", StringUtils2.emptyIfBlank(qryModel.gettKTNumber()));
        map.put("TourIndex", StringUtils2.emptyIfBlank(qryModel.getTourIndex()));
        map.put("cabinType", StringUtils2.emptyIfBlank(qryModel.getCabinType()));
        map.put("carrFlightNO", StringUtils2.emptyIfBlank(qryModel.getCarrFlightNO()));
        // version, appVersion and mobileType are fixed request fields sent with every reprint
        // call, alongside the query fields.
        map.put("version", "1");
        map.put("appVersion", DeviceUtils.getVersionName());
        map.put("mobileType", "Android");
        map.put("flag", qryModel.getFlag());
        ServiceApi.getInstance().reprintBoardingPass(a, map, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap repm) {
                AppConstants.scanState = -1;
                // Here reList is parsed straight into page models, unlike openBoardingPassList,
                // which converts check-in results.
                ArrayList<CheckInBPPModel> list = repm.getObjectList("reList", CheckInBPPModel.class);
                CheckInBoardingPassActivity.launchList(a, list);
            }
        });
    }

    /**
     * Confirming opens the big-space details screen with the register number b; cancelling only
     * closes the dialog.
     */
    public static void showBigSpaceDialog(AppCompatActivity a, String b) {
        DialogUtils.showConfirm(a, new DialogInfoModel(a.getString(R.string.cancel_ticket_10)),
                new DialogConfirmFragment.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        CheckinBigSpaceDetailsActivity.start(a, b, "", true);
                    }

                    @Override
                    public void cancel() {

                    }
                });
    }

    /**
     * Uses only the first result and its first passenger, so reList must hold at least one result
     * with a passenger. Both tourClass and flightClass take des.
     */
    public static void openSeatSelection(AppCompatActivity a, TravelDetailsQryModel travel,
                                         String org, String des, ArrayList<CheckInResultModel> reList,
                                         String areaCode, String mobileNO) {
        AnalyticsTracker.trackEventAsync("ZJKEY11");
        List<CheckInFlightModel> flightList = new ArrayList<>();
        List<CheckInPersonModel> personModels = new ArrayList<>();
        CheckInResultModel resultModel = reList.get(0);
        boolean hasFellowTip = resultModel.isAddFellowTip();
        CheckInBPPassengerModel passengerModel = resultModel.getPassengers().get(0);
        CheckInFlightModel flight = CheckInHelper.buildFlightModel(resultModel, passengerModel);
        flight.tourClass = ObjectUtils.toSafeString(des);
        flight.certNO = ObjectUtils.toSafeString(travel.certId);
        flight.flightModel = ObjectUtils.toSafeString("");
        flight.modelType = ObjectUtils.toSafeString("");
        flight.companyCode = ObjectUtils.toSafeString(travel.airlineCode);
        flight.ediFlag = ObjectUtils.toSafeString("");
        flightList.add(flight);
        CheckInPersonModel personModel = CheckInHelper.buildPersonModel(resultModel, passengerModel);
        personModel.flightClass = ObjectUtils.toSafeString(des);
        personModel.mobileNO = mobileNO;
        personModel.areaCode = areaCode;
        personModel.flightId = "";
        personModel.passengerStatus = "";
        personModels.add(personModel);
        // The screens take a list of passenger groups; this builds one group holding one passenger
        // and starts at index 0.
        List<List<CheckInPersonModel>> total = new ArrayList<>();
        total.add(personModels);
        if (CheckInHelper.hasInternationalFlight(flightList)) {
            CheckInForeignActivity.startCheckIn(0, a, flightList, total, hasFellowTip);
        } else {
            CheckInSeatActivity.launch(a, flightList, total, 0, hasFellowTip);
        }
    }

    /**
     * Pairs reList and trvlList by index, so trvlList needs at least as many entries as reList.
     * Each result contributes its first passenger only, and every passenger goes into a single
     * group.
     */
    public static void openSeatSelectionFromMaps(AppCompatActivity a, List<Map<String, Object>> trvlList,
                                                 ArrayList<CheckInResultModel> reList,
                                                 String areaCode, String mobileNO) {
        AnalyticsTracker.trackEventAsync("ZJKEY11");
        List<CheckInFlightModel> flightList = new ArrayList<>();
        List<CheckInPersonModel> personModels = new ArrayList<>();
        boolean hasFellowTip = false;
        for (int i = 0; i < reList.size(); i++) {
            CheckInResultModel resultModel = reList.get(i);
            // The fellow tip ends up true when any result asks for it; once it is true, later
            // results are no longer read for it.
            if (!hasFellowTip) {
                hasFellowTip = resultModel.isAddFellowTip();
            }
            CheckInBPPassengerModel passengerModel = resultModel.getPassengers().get(0);
            Map<String, Object> travelMap = trvlList.get(i);
            CheckInFlightModel flight = CheckInHelper.buildFlightModel(resultModel, passengerModel);
            flight.flightModel = ObjectUtils.toSafeString(travelMap.get("flightModel"));
            flight.tourClass = ObjectUtils.toSafeString(travelMap.get("tourClass"));
            flight.certNO = ObjectUtils.toSafeString(travelMap.get("CertNO"));
            flight.modelType = ObjectUtils.toSafeString(travelMap.get("modelType"));
            flight.companyCode = ObjectUtils.toSafeString(travelMap.get("companyCode"));
            flight.ediFlag = ObjectUtils.toSafeString(travelMap.get("ediFlag"));
            flight.arriveDate = ObjectUtils.toSafeString(travelMap.get("arriveDate"));

            // Only when ediFlag is the string "true" does the EDI carrier flight number replace
            // the one from the service result.
            if ("true".equals(ObjectUtils.toSafeString(travelMap.get("ediFlag")))) {
                flight.carrFlightNO = ObjectUtils.toSafeString(travelMap.get("ediCarrFligheNo"));
            }
            flightList.add(flight);
            CheckInPersonModel personModel = CheckInHelper.buildPersonModel(resultModel, passengerModel);
            personModel.flightClass = ObjectUtils.toSafeString(travelMap.get("tourClass"));
            personModel.mobileNO = mobileNO;
            personModel.areaCode = areaCode;
            personModel.flightId = "";
            personModel.passengerStatus = "";
            personModels.add(personModel);
        }
        List<List<CheckInPersonModel>> total = new ArrayList<>();
        total.add(personModels);
        // One international segment sends the whole trip to the foreign check-in screen.
        if (CheckInHelper.hasInternationalFlight(flightList)) {
            CheckInForeignActivity.startCheckIn(0, a, flightList, total, hasFellowTip);
        } else {
            CheckInSeatActivity.launch(a, flightList, total, 0, hasFellowTip);
        }
    }

    /**
     * Reached through queryTravelAndCheckIn's callback. It combines the first result and first
     * passenger with the travel model's own fields, which fill what the service result lacks.
     */
    private static void openSeatSelectionFromTravel(AppCompatActivity a, CheckInTravelModel travelModel, ArrayList<CheckInResultModel> reList,
                                                    String areaCode, String mobileNO) {
        AnalyticsTracker.trackEventAsync("ZJKEY11");
        CheckInResultModel resultModel = reList.get(0);
        boolean hasFellowTip = resultModel.isAddFellowTip();
        List<CheckInFlightModel> flightList = new ArrayList<>();
        CheckInBPPassengerModel passengerModel = resultModel.getPassengers().get(0);
        CheckInFlightModel flight = CheckInHelper.buildFlightModel(resultModel, passengerModel);
        flight.flightModel = ObjectUtils.toSafeString(travelModel.getFlightModel());
        flight.tourClass = ObjectUtils.toSafeString(travelModel.getTourClass());
        flight.certNO = ObjectUtils.toSafeString(travelModel.getCertNO());
        flight.modelType = ObjectUtils.toSafeString(travelModel.getModelType());
        flight.companyCode = ObjectUtils.toSafeString(travelModel.getCompanyCode());
        flight.ediFlag = ObjectUtils.toSafeString(travelModel.getEdiFlag());
        flight.arriveDate = ObjectUtils.toSafeString(travelModel.getArriveDate());

        // As in the map version, the string "true" switches the carrier flight number to the EDI
        // one.
        if ("true".equals(ObjectUtils.toSafeString(travelModel.getEdiFlag()))) {
            flight.carrFlightNO = ObjectUtils.toSafeString(travelModel.getEdiCarrFligheNo());
        }
        flightList.add(flight);
        List<CheckInPersonModel> personModels = new ArrayList<>();
        CheckInPersonModel personModel = CheckInHelper.buildPersonModel(resultModel, passengerModel);
        personModel.flightClass = ObjectUtils.toSafeString(travelModel.getTourClass());
        personModel.mobileNO = mobileNO;
        personModel.areaCode = areaCode;
        personModel.flightId = "";
        personModel.passengerStatus = "";
        personModels.add(personModel);
        List<List<CheckInPersonModel>> total = new ArrayList<>();
        total.add(personModels);
        if (CheckInHelper.hasInternationalFlight(flightList)) {
            CheckInForeignActivity.startCheckIn(0, a, flightList, total, hasFellowTip);
        } else {
            CheckInSeatActivity.launch(a, flightList, total, 0, hasFellowTip);
        }
    }

    public static void openCheckInSuccessList(AppCompatActivity a, List<CheckInResultModel> reList) {
        CheckInSuccessListActivity.start(a, reList);
    }

    /**
     * Looks only at the group's first result. Any exception, such as an empty group or a null
     * passenger list, is swallowed and gives false, so such groups are left out of the
     * boarding-pass list.
     */
    private static boolean hasBoardingPass(ArrayList<CheckInResultModel> fellows) {
        try {
            for (CheckInBPPassengerModel passenger : fellows.get(0).getPassengers()) {
                if (passenger.getBoardingPass() != null) {
                    return true;
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }
}
