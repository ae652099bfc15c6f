/*
 * Builds analytics events for the route and trip screens and sends them through AnalyticsUtils.
 * Three private methods build "A::…_B::…" style labels from an airline string or a TripHis record,
 * and the public *Async wrappers pass them to ResourceHelper.getInstance().execute. The other
 * public methods send directly from the caller. Every method catches and drops any Exception, so a
 * missing model, a null lookup or a failing send loses only that event. No state is kept between
 * calls.
 */
package app.route.analytics;

import app.reference.ReferenceDataFacade;

import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.ResourceHelper;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TicketUtils;
import com.zalnolia.talrarix.model.TripHis;
import com.zalnolia.talrarix.model.travel.TravelDetailsModel;
import com.zalnolia.talrarix.model.travel.TravelDetailsQryModel;

public class RouteTracker {

    private static void trackAddRoute(String page, String airline) {
        try {
            // The label is "A::" plus the airline run through TicketUtils.formatCharsSpaced, then
            // "_B::" and a fixed label. It goes out as a RouteAdd_Click event under
            // RouteAddPage_Click.
            String str2 = new StringBuffer().append("A::").append(TicketUtils.formatCharsSpaced(airline)).append("_B::").append("添加").toString();
            AnalyticsUtils.trackEventSimple("RouteAddPage_Click", page, "RouteAdd_Click", str2);
        } catch (Exception e) {
        }
    }

    private static void trackServiceRating(String page, TripHis tripHis) {
        try {
            // Each TripHis field passes through emptyIfBlank before it is appended, and the _C
            // part is always empty. For airline "XY", flight "123", departure "AAA", airport "BBB"
            // and date d, the label starts "A::XY123_B::XY_C::_D::AAA-BBB_E::d_F::" and ends with
            // a fixed label. A null tripHis throws on the first field read, and the catch below
            // swallows it.
            String str2 = new StringBuffer().append("A::").append(StringUtils2.emptyIfBlank(tripHis.AIRLINECODE)).append(StringUtils2.emptyIfBlank(tripHis.FLIGHTNUMBER))
                    .append("_B::").append(StringUtils2.emptyIfBlank(tripHis.AIRLINECODE))
                    .append("_C::").append("")
                    .append("_D::").append(StringUtils2.emptyIfBlank(tripHis.DEPARTURECODE)).append("-").append(StringUtils2.emptyIfBlank(tripHis.AIRPORTCODE))
                    .append("_E::").append(StringUtils2.emptyIfBlank(tripHis.DEPARTUREDATE))
                    .append("_F::").append("服务评价").toString();
            AnalyticsUtils.trackEventSimple("HistoricalRoutePage_Click", page, "Route_Click", str2);
        } catch (Exception e) {
        }
    }

    private static void trackRouteDetail(String page, TripHis tripHis) {
        try {
            // Builds the same label as trackServiceRating but stops after the _E date part with no
            // _F segment. Both clicks share the Route_Click event and differ only in that trailing
            // segment.
            String str2 = new StringBuffer().append("A::").append(StringUtils2.emptyIfBlank(tripHis.AIRLINECODE)).append(StringUtils2.emptyIfBlank(tripHis.FLIGHTNUMBER))
                    .append("_B::").append(StringUtils2.emptyIfBlank(tripHis.AIRLINECODE))
                    .append("_C::").append("")
                    .append("_D::").append(StringUtils2.emptyIfBlank(tripHis.DEPARTURECODE)).append("-").append(StringUtils2.emptyIfBlank(tripHis.AIRPORTCODE))
                    .append("_E::").append(StringUtils2.emptyIfBlank(tripHis.DEPARTUREDATE)).toString();
            AnalyticsUtils.trackEventSimple("HistoricalRoutePage_Click", page, "Route_Click", str2);
        } catch (Exception e) {
        }
    }

    public static void trackAddRouteAsync(String page, String airline) {
        // airline is read only when the task runs, because the label is built inside the lambda.
        ResourceHelper.getInstance().execute(() -> trackAddRoute(page, airline));
    }

    public static void trackNoTripButton(String page) {
        try {
            // Sent on the calling thread with a fixed label and no trip data.
            AnalyticsUtils.trackEventSimple("HistoricalRoutePage_Click", page, "Route_Click", "没有您的行程按钮");
        } catch (Exception e) {
        }
    }

    public static void trackServiceRatingAsync(String page, TripHis tripHis) {
        // tripHis is captured as a reference, so its fields are read when the task runs, not when
        // this method is called.
        ResourceHelper.getInstance().execute(() -> trackServiceRating(page, tripHis));
    }

    public static void trackRouteDetailAsync(String page, TripHis tripHis) {
        ResourceHelper.getInstance().execute(() -> trackRouteDetail(page, tripHis));
    }

    public static void trackRouteMoreService(TravelDetailsQryModel qry, TravelDetailsModel detailsModel, String event) {
        try {
            // A null detailsModel or null trip detail info throws here or below and is swallowed,
            // so no event goes out. The label parts, in order, are: event, "depart-arrival" names,
            // depart date, "departureTime-arrivalTime" and flight number.
            TravelDetailsModel.TripDetailInfoBean tripDetailInfoBean = detailsModel.getTripDetailInfo();
            AnalyticsUtils.trackEventWithLabelParts("RouteServicePage_Click", "行程更多服务页", "HeadClick",
                    event, qry.departName + "-" + qry.arrivalName, qry.departDate,
                    tripDetailInfoBean.getDepartureTime() + "-" + tripDetailInfoBean.getArrivalTime(),
                    qry.getFlightNum());
        } catch (Exception e) {
        }
    }

    public static void trackRouteDetailPage(TravelDetailsQryModel qry) {
        try {
            // The route class joins the two airports' getCityEvent values with no separator. If
            // either findAirportByPar lookup returns null, the NullPointerException drops the
            // whole event. The flight number is airlineCode + flightNumber, so "XY" + "123" gives
            // "XY123"; a null part becomes the text "null".
            AnalyticsUtils.trackEventWithBuilder("RoutePage_View", "RouteDetailPage", "RouteDetailPage_View",
                    AnalyticsUtils.newEvent()
                            .setDepAirport(qry.departName)
                            .setArrAirport(qry.arrivalName)
                            .setRouteClass(ReferenceDataFacade.instance.findAirportByPar(qry.departName).getCityEvent()
                                    + ReferenceDataFacade.instance.findAirportByPar(qry.arrivalName).getCityEvent())
                            .setWholeFltNbr(qry.airlineCode + qry.flightNumber),
                    "行程详情页");
        } catch (Exception e) {
        }
    }

    public static void trackRouteDynamic(TravelDetailsQryModel qry, String event) {
        try {
            // Sends the same payload as trackRouteDetailPage plus the first departure date. The
            // caller's event string is the final argument instead of a fixed page label.
            AnalyticsUtils.trackEventWithBuilder("Route_Click", "RouteDetailPage", "RouteDynamic_Click",
                    AnalyticsUtils.newEvent()
                            .setFirstDepDate(qry.departDate)
                            .setDepAirport(qry.departName)
                            .setArrAirport(qry.arrivalName)
                            .setRouteClass(ReferenceDataFacade.instance.findAirportByPar(qry.departName).getCityEvent()
                                    + ReferenceDataFacade.instance.findAirportByPar(qry.arrivalName).getCityEvent())
                            .setWholeFltNbr(qry.airlineCode + qry.flightNumber),
                    event);
        } catch (Exception e) {
        }
    }
}
