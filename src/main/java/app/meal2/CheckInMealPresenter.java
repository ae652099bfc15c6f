/*
 * Sends a meal registration for a checked-in passenger. submitMealRegistration merges
 * boarding-pass flight data, the chosen meal service and a contact into one request map. It posts
 * the map through the shared ServiceApi's bookMeal call and reports the returned registration
 * number to the view. The call is bound to the presenter through compose(this) and
 * addSubscription, and each response must pass a ResponseValidator filter before the observer sees
 * it.
 */
package app.meal2;

import app.api.ServiceApi;
import app.meal.MealBaseView;
import app.net.BaseObserver;
import app.net.ResponseValidator;
import app.network.rx.BaseRequestPresenter;

import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.CommonContactsModel;
import com.zalnolia.talrarix.model.MealServiceModel;
import com.zalnolia.talrarix.model.checkin.CheckInBoardingPassBean;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CheckInMealPresenter extends BaseRequestPresenter<MealBaseView> {
    public void submitMealRegistration(CheckInBoardingPassBean boardingPass, MealServiceModel service, CommonContactsModel contact) {
        // Each airport code is passed through toSafeString before its flag is looked up in the app
        // config.
        final String orgInternational = AppConfigHolder.getAppConfig().getAirportFlag(StringUtils2.toSafeString(boardingPass.getOrg()));
        final String dstInternational = AppConfigHolder.getAppConfig().getAirportFlag(StringUtils2.toSafeString(boardingPass.getDst()));
        String international;
        // The trip counts as international when either end is flagged "1". For example, an origin
        // of "1" and a destination of "0" give "1"; only when neither end is "1" is the result
        // "0".
        if ("1".equals(orgInternational) || "1".equals(dstInternational)) {
            international = "1";
        } else {
            international = "0";
        }

        // The keys are the literal field names handed to bookMeal, so renaming one changes the
        // request that is sent.
        final Map<String, Object> mapOfIntent = new HashMap<>();
        mapOfIntent.put("org", StringUtils2.toSafeString(boardingPass.getOrg()));
        mapOfIntent.put("dst", StringUtils2.toSafeString(boardingPass.getDst()));
        mapOfIntent.put("ocFlightNO", StringUtils2.toSafeString(boardingPass.getFlightNO()));
        mapOfIntent.put("mcFlightNo", StringUtils2.toSafeString(boardingPass.getCarrFlightNO()));
        mapOfIntent.put("departure_date", StringUtils2.toSafeString(boardingPass.getFlightDate()));
        mapOfIntent.put("international_flag", international);

        // The device type is always sent as "Android", and the meal type and its description come
        // from the selected service.
        mapOfIntent.put("deviceType", "Android");
        mapOfIntent.put("serverCode", StringUtils2.toSafeString(service.getMEAL_TYPE()));
        mapOfIntent.put("tabooMealDescription", StringUtils2.toSafeString(service.getMEAL_DES()));


        mapOfIntent.put("ticketNo", StringUtils2.toSafeString(boardingPass.getTkTNumber()));
        // First and last names are joined with no separator, so "Li" and "Wei" become "LiWei";
        // each part goes through emptyIfBlank first.
        mapOfIntent.put("connect_name", TextHelper.emptyIfBlank(contact.getContactFirstName())
                + TextHelper.emptyIfBlank(contact.getContactLastName()));
        mapOfIntent.put("connect_phone", TextHelper.emptyIfBlank(contact.getContactPhone()));
        mapOfIntent.put("country_code", TextHelper.emptyIfBlank(contact.getAreaCode()));
        mapOfIntent.put("connect_email", TextHelper.emptyIfBlank(contact.getEmail()));
        mapOfIntent.put("org_terminal", StringUtils2.toSafeString(boardingPass.getFromTerminal()));
        mapOfIntent.put("dst_terminal", StringUtils2.toSafeString(boardingPass.getToTerminal()));


        addSubscription(ServiceApi.getInstance().bookMeal(mapOfIntent)
                .compose(this)
                .filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject object) {
                        // Only the registerNumber field of the reply is used, and optString yields
                        // an empty string when that field is absent.
                        CheckInMealPresenter.this.view.showMemberNumber(object.optString("registerNumber"));
                    }
                }));


    }

}
