/*
 * Fetches the user's past trips one page at a time, and fetches the satisfaction-survey URL for
 * one trip. Both calls build a parameter map and pass the response through ResponseValidator. Each
 * hands its parsed value to TripHistoryView only while the view is attached.
 */
package app.travel;

import app.api.ServiceApi;
import app.net.BaseObserver;
import app.net.ResponseValidator;
import app.network.rx.BaseRequestPresenter;
import app.trip.view.TripHistoryView;
import app.user.UserSession;

import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.TripHis;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class TripHistoryPresenter extends BaseRequestPresenter<TripHistoryView> {

    public void loadTripHistory(int currentPage, int offset, String dateType) {
        final Map<String, Object> params = new HashMap<>();
        // Arguments are mapped as the code reads: dateType is sent as userId, offset as pageNum
        // and currentPage as pageSize.
        params.put("userId", dateType);
        params.put("pageNum", String.valueOf(offset));
        params.put("pageSize", String.valueOf(currentPage));
        // The range starts at a fixed early date and ends today as formatted by DateUtils, so the
        // query spans the whole history up to now.
        params.put("startDate", "1980-01-01");
        params.put("endDate", DateUtils.formatDate(Calendar.getInstance().getTime()));
        addSubscription(
                ServiceApi.getInstance().queryHistoryTrips(params)
                        .compose(this)
                        .filter(new ResponseValidator<>(view))
                        .subscribeWith(new BaseObserver<JSONObject>(view) {
                            @Override
                            public void handleResult(JSONObject response) {
                                if (isViewAttached()) {
                                    // msg holds a JSON array string of TripHis records, which goes
                                    // to showList unchecked.
                                    List<TripHis> hisList = JsonUtils.parseArrayList(response.optString("msg"), TripHis.class);
                                    view.showList(hisList);
                                }
                            }
                        }));
    }

    // 获取满意度调查网址
    public void requestSurveyUrl(TripHis data) {
        final Map<String, Object> params = new HashMap<>();
        // Each trip field passes through emptyIfBlank before sending; only userId comes from
        // UserSession instead of the trip.
        params.put("flightNumber", StringUtils2.emptyIfBlank(data.FLIGHTNUMBER));
        params.put("flightDate", StringUtils2.emptyIfBlank(data.DEPARTUREDATE));
        params.put("departureAirportCode", StringUtils2.emptyIfBlank(data.DEPARTURECODE));
        // The arrival airport code is taken from the AIRPORTCODE field.
        params.put("arrivalAirportCode", StringUtils2.emptyIfBlank(data.AIRPORTCODE));
        // AIRLINECODE is sent under the short key oc.
        params.put("oc", StringUtils2.emptyIfBlank(data.AIRLINECODE));
        // 用户id
        params.put("userId", UserSession.getUserId());
        params.put("surName", StringUtils2.emptyIfBlank(data.SURNAME));
        params.put("ticketNumber", StringUtils2.emptyIfBlank(data.TICKETNUMBER));
        params.put("couponNumber", StringUtils2.emptyIfBlank(data.COUPONNUMBER));
        addSubscription(
                ServiceApi.getInstance().getSurveyH5UrlNew(params)
                        .compose(this)
                        .filter(new ResponseValidator<>(view))
                        .subscribeWith(new BaseObserver<JSONObject>(view) {
                            @Override
                            public void handleResult(final JSONObject response) {
                                if (isViewAttached()) {
                                    String surveyUrl = response.optString("surveyUrl");
                                    // The survey URL is delivered through showHistoryError, and
                                    // the view decides what to do with it.
                                    view.showHistoryError(surveyUrl);
                                }
                            }
                        }));
    }
}
