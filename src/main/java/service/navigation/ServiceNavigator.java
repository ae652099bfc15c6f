/*
 * Maps service ids to icon drawables and to the screen that each id opens. Both methods switch on
 * the id string, so ids must match exactly, including the ids with a minus sign and the H5_ ids. A
 * null id throws NullPointerException, as a string switch does. Every id that has an icon also has
 * a navigation case, so adding a service needs a case in both switches.
 */
package service.navigation;

import androidx.appcompat.app.AppCompatActivity;

import com.talrarix.base.air.AirRouter;
import com.zalnolia.talrarix.changedate.normal.activity.ChangeDateTypeSelectActivity;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.fhzy.city_mileage.activity.FenmeTroQueryActivity;
import com.zalnolia.talrarix.fhzy.mileage_bill.activity.VelriMexActivity;
import com.zalnolia.talrarix.fhzy.mileage_supplement.activity.MileageMainActivity;
import com.zalnolia.talrarix.personcenter.invoice.activity.InvoiceDemandActivity;
import com.zalnolia.talrarix.personcenter.login.activity.LoginActivity;
import com.zalnolia.talrarix.ticketbook.activity.TicketPMwdActivity;
import com.zalnolia.talrarix.travelservice.basic.activity.TravelServiceIntroduceActivity;
import com.zalnolia.talrarix.travelservice.basic.activity.TravelServiceListActivity;
import com.zalnolia.talrarix.travelservice.merge.activity.MergeServiceActivity;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import app.user.UserSession;

public class ServiceNavigator {

    /**
     * Returns the drawable resource id for the service, or 0 to mean the service has no icon.
     */
    public static int getServiceIconRes(String serviceId) {
        switch (serviceId) {
            case "37":
                return 2131233149;

            case "38":
                return 2131233175;

            case "39":
                return 2131233178;

            case "524":
                return 2131233183;

            case "21":
                return 2131233234;

            case "59":
                return 2131233198;

            case "51":
                return 2131233140;

            case "40":
                return 2131233155;

            case "42":
                return 2131233142;

            case "58":
                return 2131233177;

            case "90":
                return 2131233145;

            case "-24":
                return 2131233143;

            case "41":
                return 2131233238;

            case "96":
                return 2131233236;

            case "-55":
                return 2131233214;

            case "-37":
                return 2131233186;

            case "55":
                return 2131233195;

            case "-45":
                return 2131233185;

            case "-36":
                return 2131233184;

            case "93":
                return 2131233203;

            case "-29":
                return 2131233224;

            case "-35":
                return 2131233217;

            // The four H5_ ids each have their own icon but share one navigation case.
            case "H5_1":
                return 2131232987;
            case "H5_2":
                return 2131232988;
            case "H5_3":
                return 2131232989;
            case "H5_4":
                return 2131232990;

            default:
                return 0;
        }
    }

    /**
     * Starts the screen for a service id. url is used only for the H5_ ids, where it is opened as
     * given, and is ignored for every other id.
     */
    public static void navigate(AppCompatActivity activity, String serviceId, String url) {
        switch (serviceId) {
            case "37":
                // Most numeric ids open the travel service introduction, with the same number
                // passed as an int.
                TravelServiceIntroduceActivity.startWithDefaults(activity, 37, true);
                break;

            case "38":
                TravelServiceIntroduceActivity.startWithDefaults(activity, 38, true);
                break;

            case "39":
                TravelServiceIntroduceActivity.startWithDefaults(activity, 39, true);
                break;

            case "524":
                TravelServiceIntroduceActivity.startWithDefaults(activity, 524, true);
                break;

            case "21":
                TravelServiceIntroduceActivity.startWithDefaults(activity, 21, true);
                break;

            case "59":
                TravelServiceIntroduceActivity.startWithDefaults(activity, 59, true);
                break;

            case "51":
                TravelServiceIntroduceActivity.startWithDefaults(activity, 51, true);
                break;

            case "40":
                TravelServiceIntroduceActivity.startWithDefaults(activity, 40, true);
                break;

            case "42":
                TravelServiceIntroduceActivity.startWithDefaults(activity, 42, true);
                break;

            case "58":
                TravelServiceIntroduceActivity.startWithDefaults(activity, 58, true);
                break;

            case "41":
                TravelServiceIntroduceActivity.startWithDefaults(activity, 41, true);
                break;

            // Id "55" opens the merged service screen with 53, so the screen argument does not
            // always equal the id.
            case "55":
                MergeServiceActivity.start(activity, 53);
                break;

            case "90":
                // For "90" and "-35", the target screen is opened from a callback handed to
                // AirRouter.launchWithSuccess rather than started directly. The private helpers
                // below hold those two targets.
                AirRouter.launchWithSuccess(activity, () -> openTravelServiceList(activity));
                break;

            case "-24":
                // The country from LocaleUtils is appended directly to the end of the fixed page
                // address, with no separator.
                WebViewActivity.startWithUrl(activity,
                        "https://m.carrier.example/ac/c/invoke/xlxx@pg" + LocaleUtils.getCountry());
                break;

            case "96":
                ChangeDateTypeSelectActivity.start(activity);
                break;

            case "-35":
                AirRouter.launchWithSuccess(activity, () -> openTicketPmwd(activity));
                break;

            case "H5_1":
            case "H5_2":
            case "H5_3":
            case "H5_4":
                WebViewActivity.startWithUrl(activity, url);
                break;

            case "93":
                // When not logged in, the login screen receives the target class instead of
                // opening the screen directly. The same rule applies to "-37" and "-36".
                if (UserSession.isLogin()) {
                    InvoiceDemandActivity.start(activity);
                } else {
                    LoginActivity.startLoginWithTarget(activity, InvoiceDemandActivity.class);
                }
                break;

            case "-37":
                if (UserSession.isLogin()) {
                    MileageMainActivity.start(activity);
                } else {
                    LoginActivity.startLoginWithTarget(activity, MileageMainActivity.class);
                }
                break;

            case "-36":
                if (UserSession.isLogin()) {
                    VelriMexActivity.start(activity);
                } else {
                    LoginActivity.startLoginWithTarget(activity, VelriMexActivity.class);
                }
                break;

            case "-45":
                // Unlike "93", "-37" and "-36", this id opens without a login check.
                FenmeTroQueryActivity.start(activity);
                break;

            case "-29":
                // Here the country is passed as the lang query parameter instead.
                WebViewActivity.startWithUrl(activity,
                        "https://m.carrier.example/ac/assets/html/jipiao_yanzhen/jipiao_yanzhen.jsp?lang=" + LocaleUtils.getCountry());
                break;

            case "-55":
                WebViewActivity.startWithUrl(activity,
                        "https://m.carrier.example/ac/c/invoke/specialAssistance@pg" + LocaleUtils.getCountry());
                break;

            // An unknown id does nothing and raises no error.
            default:
                break;
        }
    }

    /**
     * Opens the travel service list with 90; used as the AirRouter callback for id "90".
     */
    private static void openTravelServiceList(AppCompatActivity activity) {
        TravelServiceListActivity.start(activity, 90);
    }

    /**
     * Used as the AirRouter callback for id "-35".
     */
    private static void openTicketPmwd(AppCompatActivity activity) {
        TicketPMwdActivity.start(activity);
    }
}
