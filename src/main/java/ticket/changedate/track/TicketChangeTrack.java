/*
 * Sends analytics events for steps of a ticket date-change flow. Each public method hands its work
 * to BackgroundExecutor, and the matching private sender builds a value string of labelled parts.
 * The parts come from the first passenger and, for the reserve-confirm and date-close events, that
 * passenger's first segment. The event is then sent with the spaced ticket number as the ticketNbr
 * extra. Every sender catches all exceptions, so missing data such as an empty passenger list
 * drops the event silently instead of failing the caller.
 */
package ticket.changedate.track;

import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.BackgroundExecutor;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.changedate.MileageChangeDateAvailabilityModel;
import com.zalnolia.talrarix.model.changedate.MileageChangeDateFlightModel;

public class TicketChangeTrack {

    /**
     * Returns at once; the event argument becomes the page name of the sent event.
     */
    public static void trackReserveConfirm(final String event, final MileageChangeDateAvailabilityModel availabilityModel) {
        BackgroundExecutor.getInstance().execute(() -> sendReserveConfirmEvent(availabilityModel, event));
    }

    private static void sendReserveConfirmEvent(final MileageChangeDateAvailabilityModel availabilityModel, final String pageName) {
        try {
            // Only the first passenger and its first segment are read. An empty list throws here,
            // and the catch below drops the event.
            MileageChangeDateAvailabilityModel.PassengerBean passengerBean = availabilityModel.getPassenger().get(0);
            MileageChangeDateAvailabilityModel.PassengerBean.SegmentBean segmentBean = passengerBean.getSegment().get(0);

            // The value holds: A, the flight number; B, empty; C, the departure time; D, the
            // departure-arrival airport pair; E, the first two characters of the flight number; F
            // to H, empty; and I, fixed text. For example, flight number AB123 gives E::AB. A
            // flight number shorter than two characters throws, and the event is dropped.
            AnalyticsUtils.trackEventWithExtra(
                    "TicketChangeReserveConfirmPage_Click",
                    pageName,
                    "RewardTicketTicketChangeReserveConfirm-4_Click",
                    new StringBuffer().append("A::").append(segmentBean.getFlightNo())
                            .append("_B::").append(  "")
                            .append("_C::").append(segmentBean.getDepInfo().getTime())
                            .append("_D::").append(segmentBean.getDepInfo().getAirport()).append("-").append(segmentBean.getArriInfo().getAirport())
                            .append("_E::").append(segmentBean.getFlightNo().substring(0, 2))
                            .append("_F::").append("")
                            .append("_G::").append("")
                            .append("_H::").append("")
                            .append("_I::").append("办理")
                            .toString(),
                    "ticketNbr",
                    TextHelper.formatCharsSpaced(availabilityModel.getPassenger().get(0).getTicketNum()));
        } catch (Exception e) {
            // do nothing
        }
    }

    /**
     * Describes the flight picked as the replacement. The value is the spaced ticket number, then
     * -ChangeTo:: with the flight number, departure date and airport pair, each passed through
     * emptyIfBlank so blank fields add nothing.
     */
    private static void sendFlightChangeEvent(final MileageChangeDateAvailabilityModel availabilityModel, final MileageChangeDateFlightModel flightModel, String pageName) {
        try {
            AnalyticsUtils.trackEventWithExtra(
                    "TicketChangeFlightToPage_Click",
                    pageName,
                    "RewardTicketTicketChangeFlightTo-2_Click",
                    new StringBuffer().append(TextHelper.formatCharsSpaced(availabilityModel.getPassenger().get(0).getTicketNum()))
                            .append("-ChangeTo::")
                            .append("A::").append(TextHelper.emptyIfBlank(flightModel.getFlightNo()))
                            .append("_B::").append(TextHelper.emptyIfBlank(flightModel.getDeptDate()))
                            .append("_C::").append(TextHelper.emptyIfBlank(flightModel.getDeptAirport())).append("-").append(TextHelper.emptyIfBlank(flightModel.getArriAirport()))
                            .toString(),
                    "ticketNbr",
                    TextHelper.formatCharsSpaced(availabilityModel.getPassenger().get(0).getTicketNum()));
        } catch (Exception e) {
            // do nothing
        }
    }

    /**
     * Reports the first segment's flight number, airport pair and change start date, followed by
     * an empty D and a fixed button text as E.
     */
    private static void sendDateCloseEvent(final MileageChangeDateAvailabilityModel availabilityModel, final String pageName) {
        try {
            MileageChangeDateAvailabilityModel.PassengerBean passengerBean = availabilityModel.getPassenger().get(0);
            MileageChangeDateAvailabilityModel.PassengerBean.SegmentBean segmentBean = passengerBean.getSegment().get(0);

            AnalyticsUtils.trackEventWithExtra(
                    "TicketChangeDateCosePage_Click",
                    pageName,
                    "RewardTicketTicketChangeDateCose_Click",
                    new StringBuffer().append("A::").append(TextHelper.emptyIfBlank(segmentBean.getFlightNo()))
                            .append("_B::").append(TextHelper.emptyIfBlank(segmentBean.getDepInfo().getAirport())).append("-").append(TextHelper.emptyIfBlank(segmentBean.getArriInfo().getAirport()))
                            .append("_C::").append(segmentBean.getChangeStartDate())
                            .append("_D::").append("")
                            .append("_E::").append("下一步")
                            .toString(),
                    "ticketNbr",
                    TextHelper.formatCharsSpaced(availabilityModel.getPassenger().get(0).getTicketNum()));
        } catch (Exception e) {
            // do nothing
        }
    }

    /**
     * Runs sendFlightChangeEvent on the background executor with the event as page name.
     */
    public static void trackFlightChange(final String event, final MileageChangeDateAvailabilityModel availabilityModel, final MileageChangeDateFlightModel flightModel) {
        BackgroundExecutor.getInstance().execute(() -> sendFlightChangeEvent(availabilityModel, flightModel, event));
    }

    /**
     * Runs sendDateCloseEvent on the background executor with the event as page name.
     */
    public static void trackDateClose(final String event, final MileageChangeDateAvailabilityModel availabilityModel) {
        BackgroundExecutor.getInstance().execute(() -> sendDateCloseEvent(availabilityModel, event));
    }
}
