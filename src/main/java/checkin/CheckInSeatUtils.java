/*
 * Static helpers that load a check-in travel list for an order and route its first entry either
 * into the check-in flow or onto the seat page. They also show the passenger-agreement dialog,
 * which on OK leads into a dangerous-goods notice. Loaded data flows from the service call through
 * initData into a caller-supplied callback, and loadCheckInSeatsAndShow wires that callback to
 * showSeatList. The seat page opens from the success action of AirRouter.launchWithSuccess, with
 * tracking run first. The agreement and notice dialogs each record their open time and report the
 * stay time before handing control to the caller's PayActionListener or CancelListener.
 */
package checkin;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ServiceApi;
import app.checkin6.CheckInHelper;
import app.net.BaseErrorObserver;
import app.service.Callback;
import app.tracking.SeatReservationTracker;
import app.user.UserSession;
import app.util.NumberFormatter;
import app.util.StringUtils;

import com.talrarix.base.air.AirRouter;
import com.talrarix.base.model.common.DialogModel;
import com.talrarix.base.ui.dialog.DialogConfirm;
import com.talrarix.base.ui.dialog.DialogHazardousGui;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.model.CheckInChoseSeatTravelListModel;
import com.zalnolia.talrarix.model.CheckInChoseSeatTravelModel;
import com.zalnolia.talrarix.model.TravelModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import app.ui.CancelListener;
import pay.PayActionListener;

import kotlin.Unit;

import travelservice.TravelServiceHelper;

import java.util.Objects;

/**
 * The class has no fields, so timing and listeners pass between steps only through parameters and
 * captured locals.
 */
public class CheckInSeatUtils {

    /**
     * Fetches the check-in travel list for an order id and passenger last name.
     */
    public static void loadCheckInSeats(
            AppCompatActivity activity, String orderId, String lastName,
            Callback<CheckInChoseSeatTravelListModel> callback) {
        ServiceApi.getInstance().checkinUnionPaySeatGetTravelLogin(activity, orderId, lastName,
                new BaseErrorObserver<CheckInChoseSeatTravelListModel>(true, true) {
                    @Override
                    public void onSuccess(CheckInChoseSeatTravelListModel value) {
                        // The model is initialized with the activity before it is handed on, so
                        // the callback always receives initialized data. Only onSuccess calls the
                        // callback; on failure it is never invoked.
                        value.initData(activity, false);
                        callback.accept(value);
                    }
                });
    }

    /**
     * Convenience entry that loads the list and routes the result through showSeatList.
     */
    public static void loadCheckInSeatsAndShow(AppCompatActivity activity, String orderId, String lastName) {
        loadCheckInSeats(activity, orderId, lastName, travelList -> showSeatList(activity, travelList));
    }

    /**
     * Opening is deferred into the success action given to AirRouter.launchWithSuccess rather than
     * done directly here.
     */
    public static void startSeatChoose(AppCompatActivity activity, String tag, TravelModel travelModel, boolean addService) {
        AirRouter.launchWithSuccess(activity, () -> openSeatPage(activity, tag, travelModel, addService));
    }

    /**
     * Only the first travel entry is used. Type 1 starts the check-in query with the session's
     * area code and phone. Type 2 opens seat selection with an empty tag, so reportSeatChoose
     * tracks nothing. Any other type does nothing.
     */
    private static void showSeatList(AppCompatActivity activity, CheckInChoseSeatTravelListModel listModel) {
        // Returning on an empty list keeps get(0) from throwing IndexOutOfBoundsException.
        if (listModel.getList().isEmpty()) {
            return;
        }
        CheckInChoseSeatTravelModel travelModel = listModel.getList().get(0);
        if (travelModel.getType() == 1) {
            CheckInHelper.queryTravelAndCheckIn(activity, travelModel.getCheckInTravelModel(),
                    UserSession.getAreaCode(), UserSession.getPhone(), true);
        } else if (travelModel.getType() == 2) {
            startSeatChoose(activity, "", travelModel.getTravelModel(), false);
        }
    }

    /**
     * Tracking runs before the seat query. The travel model is converted with the literal "4", and
     * the query is sent with the literal "APP".
     */
    private static void openSeatPage(AppCompatActivity activity, String tag, TravelModel model, boolean addService) {
        reportSeatChoose(activity, tag, model);
        TravelServiceHelper.queryAndOpenSeatChoose(activity, model,
                SpecialServiceInfoModel.convervTravelMode(model, "4"), addService, "APP");
    }

    /**
     * Link handler for the agreement dialog title. The URL prefix picks which popup event is
     * tracked. These are the three prefixes that showAgreementDialog builds with the country
     * appended, so for example a warn@pg link ending in "US" still matches by startsWith. Any URL,
     * matched or not, is then opened in WebViewActivity, and the integer argument is ignored.
     */
    private static Unit openWebPage(AppCompatActivity activity, String url, Integer integer) {
        if (url.startsWith("https://m.airline.example/c/invoke/warn@pg")) {
            AnalyticsUtils.trackPopupEvent("CheckIn_Popup", "ChoseSeatPage", "PassengerAgreement", "危险品须知");
        } else if (url.startsWith("https://m.airline.example/c/invoke/flightNotice@pg")) {
            AnalyticsUtils.trackPopupEvent("CheckIn_Popup", "ChoseSeatPage", "PassengerAgreement", "旅客须知");
        } else if (url.startsWith("https://m.airline.example/c/invoke/orderPriceTips@pg")) {
            AnalyticsUtils.trackPopupEvent("CheckIn_Popup", "ChoseSeatPage", "PassengerAgreement", "登机牌票价说明");
        }
        WebViewActivity.startWithUrl(activity, url);
        // Returning null satisfies the Kotlin Unit return type that the dialog callback expects.
        return null;
    }

    /**
     * Reports how long the dangerous-goods notice stayed open, with the confirm label, and only
     * then runs the pay action.
     */
    private static void confirmDangerousGoods(long startTime, PayActionListener payActionListener) {
        // Elapsed milliseconds since the notice opened: shown at 10000 and confirmed at 13500
        // gives 3500, which is passed to formatNumber and then to formatDuration.
        String staySecond = NumberFormatter.formatNumber(System.currentTimeMillis() - startTime);
        AnalyticsUtils.trackPopupAction("CheckIn_Popup", "ChoseSeatPage", "DangerousGoodsNotice",
                AnalyticsUtils.getInstance().formatDuration(staySecond), "确认");
        payActionListener.onAction();
    }

    /**
     * Same timing as confirmDangerousGoods but reported with the cancel label, after which the
     * cancel listener runs.
     */
    private static void cancelDangerousGoods(long startTime, CancelListener cancelListener) {
        String staySecond = NumberFormatter.formatNumber(System.currentTimeMillis() - startTime);
        AnalyticsUtils.trackPopupAction("CheckIn_Popup", "ChoseSeatPage", "DangerousGoodsNotice",
                AnalyticsUtils.getInstance().formatDuration(staySecond), "取消");
        cancelListener.onCancel();
    }

    /**
     * Result callback of the agreement dialog. The stay time is computed once from the agreement's
     * open time and reported with the label for the user's choice. On OK the dangerous-goods
     * notice is shown, and the pay listener runs only if that notice is confirmed. On cancel the
     * cancel listener runs at once and the notice never appears.
     */
    private static Unit handleAgreement(long startTime, AppCompatActivity activity,
                                        PayActionListener payActionListener, CancelListener cancelListener, Boolean isOk) {
        String staySecond = NumberFormatter.formatNumber(System.currentTimeMillis() - startTime);
        if (isOk) {
            AnalyticsUtils.trackPopupAction("CheckIn_Popup", "ChoseSeatPage", "PassengerAgreement",
                    AnalyticsUtils.getInstance().formatDuration(staySecond), "继续办理");
            AnalyticsUtils.trackPopupEvent("CheckIn_Popup", "ChoseSeatPage", "DangerousGoodsNotice", "危险品须知");
            // A fresh timestamp rather than startTime, so the notice's reported stay time excludes
            // the time spent on the agreement dialog.
            long dangerousTime = System.currentTimeMillis();
            DialogHazardousGui.showWithCancel(activity,
                    () -> confirmDangerousGoods(dangerousTime, payActionListener),
                    () -> cancelDangerousGoods(dangerousTime, cancelListener));
        } else {
            AnalyticsUtils.trackPopupAction("CheckIn_Popup", "ChoseSeatPage", "PassengerAgreement",
                    AnalyticsUtils.getInstance().formatDuration(staySecond), "取消");
            cancelListener.onCancel();
        }
        return null;
    }

    /**
     * Only the CHOSE_SEAT_LIST tag is tracked; Objects.equals lets a null tag fall through without
     * throwing.
     */
    private static void reportSeatChoose(AppCompatActivity activity, String tag, TravelModel model) {
        try {
            if (Objects.equals(tag, "CHOSE_SEAT_LIST")) {
                // If the activity has no tv_flight_name view, findViewById returns null and
                // getText throws. That exception is swallowed by the catch below, so openSeatPage
                // still goes on to query the seat page.
                String nameTv = ((TextView) activity.findViewById(R.id.tv_flight_name)).getText().toString();
                SeatReservationTracker.trackFlightSelectTravel(nameTv, model);
                AnalyticsUtils.trackEvent("YXZW4");
            }
        } catch (Exception ignored) {
            // tracking failures must not block the seat page
        }
    }

    /**
     * Builds and shows the passenger-agreement dialog. Tapped title links go to openWebPage, and
     * the OK or cancel result goes to handleAgreement, which then decides between the
     * dangerous-goods notice and the cancel listener.
     */
    public static void showAgreementDialog(AppCompatActivity activity, String agreementContent,
                                           PayActionListener payActionListener, CancelListener cancelListener) {
        // Captured before the dialog is shown, so the stay time reported in handleAgreement covers
        // the whole time the dialog is open.
        long agreementTime = System.currentTimeMillis();
        AnalyticsUtils.trackPopupEvent("CheckIn_Popup", "ChoseSeatPage", "PassengerAgreement", "乘客条款");
        DialogModel dialogModel = new DialogModel();
        dialogModel.setTitleHtmlClick(true);
        // The warn, flightNotice and orderPriceTips links, each a fixed prefix plus the current
        // country, fill the format arguments of klsl_seat_66 in that order. These are the same
        // prefixes openWebPage matches on.
        dialogModel.setTitle(String.format(activity.getString(R.string.klsl_seat_66),
                "https://m.airline.example/c/invoke/warn@pg" + LocaleUtils.getCountry(),
                "https://m.airline.example/c/invoke/flightNotice@pg" + LocaleUtils.getCountry(),
                "https://m.airline.example/c/invoke/orderPriceTips@pg" + LocaleUtils.getCountry()
        ));
        // With no agreement text only the fixed yxz_seat_7 text is shown; otherwise the agreement
        // text comes first, followed by that fixed text on a new line.
        if (StringUtils.isBlank(agreementContent)) {
            dialogModel.setContent(activity.getString(R.string.yxz_seat_7));
        } else {
            dialogModel.setContent(agreementContent + "\n" + activity.getString(R.string.yxz_seat_7));
        }
        dialogModel.setTitleHtmlClick(true);
        dialogModel.setShowHtml(true);
        dialogModel.setConfirmString(activity.getString(R.string.apt_1_24));
        // Each lambda captures the same activity and listeners, so nothing is held outside this
        // call while the dialog is open.
        DialogConfirm.showDialogWithLinkAndCallback(activity, dialogModel,
                (url, type) -> openWebPage(activity, url, type),
                (isOk) -> handleAgreement(agreementTime, activity, payActionListener, cancelListener, isOk));
    }
}
