/*
 * Sends seat-selection analytics events for several pages. Six public entry points hand a task to
 * BackgroundExecutor, which calls a private sender; the other three call the analytics helpers
 * directly on the calling thread. Senders read ticket or flight data from the models, build a
 * label of slots starting at A:: (flight, date, route, ticket, then empty slots and a fixed
 * closing text) and send it through trackEventWithExtra or as a Bundle to
 * AnalyticsUtils.sendBundleEvent. The class keeps no state, and every method except sendOrderEvent
 * catches and ignores any exception, so bad model data just loses that event.
 */
package seat;

import static com.zalnolia.talrarix.common.utils.AnalyticsUtils.trackEventSimple;
import static com.zalnolia.talrarix.common.utils.AnalyticsUtils.trackEventWithPartsSimple;
import static com.zalnolia.talrarix.common.utils.AnalyticsUtils.trackEventWithExtra;
import static com.zalnolia.talrarix.common.utils.TextHelper.emptyIfBlank;
import static com.zalnolia.talrarix.common.utils.TextHelper.formatCharsSpaced;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.BackgroundExecutor;
import com.zalnolia.talrarix.model.KVPrimarySeatDetailsModel;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.special_serivce.KvCheckQryModel;
import com.zalnolia.talrarix.model.special_serivce.TalviRixModel;

import java.util.Objects;

public class KvSeatTracker {

    // 选座申请页
    public static void trackApplyPage(
            String category, TalviRixModel talviRixModel) {
        // Work runs on BackgroundExecutor, so the model reads and label building stay off the
        // calling thread; the task sees the model as it is when the task runs.
        BackgroundExecutor.getInstance().execute(
                () -> sendApplyingEvent(talviRixModel, category));
    }

    // 选座预约页
    public static void trackReservationPage(
            AppCompatActivity activity, KvCheckQryModel kvCheckQry,
            TalviRixModel talviRixModel) {
        // The task keeps the activity and reads its toolbar title later, so the event uses
        // whatever that title shows at the moment the task runs.
        BackgroundExecutor.getInstance().execute(
                () -> sendReservationEvent(kvCheckQry, activity, talviRixModel));
    }


    // 申请办理成功
    public static void trackApplySuccess(
            String category, TalviRixModel talviRixModel, String registerNumber) {
        // registerNumber ends up as serviceOrderID in the success bundle.
        BackgroundExecutor.getInstance().execute(
                () -> sendApplySuccessEvent(talviRixModel, category, registerNumber));
    }

    // 申请选座订单详情
    public static void trackOrderDetailPage(
            String category, KVPrimarySeatDetailsModel kvModel) {
        // Order-detail view event built on the executor thread from kvModel's flight map and order
        // map.
        BackgroundExecutor.getInstance().execute(
                () -> sendOrderDetailEvent(kvModel, category));
    }

    // 订单页点击退订
    public static void trackOrderPage(
            String category, KVPrimarySeatDetailsModel kvModel) {
        // Cancel-order click event; its label and bundle are built in sendOrderEvent on the
        // executor thread.
        BackgroundExecutor.getInstance().execute(
                () -> sendOrderEvent(kvModel, category));
    }

    // 取消成功点击完成
    public static void trackCancelSuccessHead(String category) {
        try {
            // Sent on the calling thread, unlike the executor-based entry points; any analytics
            // exception is dropped.
            trackEventSimple("VIPPaySeatCancelSuccessPage_Click",
                    category, "Head_Click", "完成");
        } catch (Exception ignored) {
        }
    }

    // 取消成功页-完成
    public static void trackCancelSuccessPage(String category, OrderExtraModel orderExtraModel) {
        // Ticket and register numbers are read from OrderExtraModel's upper-case getters only
        // inside the task.
        BackgroundExecutor.getInstance().execute(
                () -> sendCancelSuccessEvent(category, orderExtraModel));
    }

    // 选座成功
    public static void trackSeatSuccess(
            String title, TalviRixModel talviRixModel, String registerNumber) {
        try {
            // Runs on the calling thread; a null ticket map throws inside the try, and the event
            // is then silently dropped.
            trackEventWithPartsSimple("VIPPaySeatSuccessPage_Click",
                    title, "VIPPaySeatSuccess_Click",
                    formatCharsSpaced(talviRixModel.getTicketMap().getTicketNumber()),
                    formatCharsSpaced(registerNumber));
        } catch (Exception ignored) {

        }
    }

    // 预付费选座介绍页办理
    public static void trackIntroductionPage(String category) {
        try {
            // Fixed click event in which only the category varies.
            trackEventSimple("VIPPaySeatIntroductionPage_Click",
                    category, "VIPPaySeatIntroduction_Click", "办理");
        } catch (Exception ignored) {
        }
    }

    // 大客户预支付选座申请页
    private static void sendApplyingEvent(TalviRixModel talviRixModel, String category) {
        try {
            // Label example: airline code "AB" and flight number "12" give "A::AB12_B::...", slots
            // E to H stay empty and the fixed text follows _H::. The spaced ticket number is sent
            // twice, once in slot D and once as the ticketNbr extra.
            trackEventWithExtra("VIPPaySeatApplyingPage_Click",
                    category, "PaySeatReservation-2_Click",
                    new StringBuffer()
                            .append("A::").append(emptyIfBlank(talviRixModel.getTicketMap().getAirlinecode()
                                    + talviRixModel.getTicketMap().getFlightnumber()))
                            .append("_B::").append(emptyIfBlank(talviRixModel.getTicketMap().getDeparturedate()))
                            .append("_C::").append(emptyIfBlank(talviRixModel.getTicketMap().getDepartureairportname()))
                            .append("-").append(emptyIfBlank(talviRixModel.getTicketMap().getArrivalairportname()))
                            .append("_D::").append(formatCharsSpaced(talviRixModel.getTicketMap().getTicketNumber()))
                            .append("_E::")
                            .append("_F::")
                            .append("_G::")
                            .append("_H::")
                            .append("办理").toString(),
                    "ticketNbr", formatCharsSpaced(talviRixModel.getTicketMap().getTicketNumber()));
        } catch (Exception ignored) {
        }
    }

    // 选座预约页面
    private static void sendReservationEvent(KvCheckQryModel kvCheckQry,
                                             AppCompatActivity activity, TalviRixModel talviRixModel) {
        try {
            // Only reservations reached from the KV_TRAVEL_LIST source are tracked; Objects.equals
            // makes a null source flag simply skip the event.
            if (Objects.equals(kvCheckQry.getSourceFlag(), "KV_TRAVEL_LIST")) {
                // The category here is the activity's toolbar title text rather than a passed-in
                // value; if that view is missing, the resulting exception is caught below.
                TextView textView = (TextView) activity.findViewById(R.id.toolbar_title);
                // Airline code and flight number are blank-checked one by one here, whereas the
                // apply senders check the joined string; slot D stays empty and the ticket number
                // goes only into the ticketNbr extra.
                trackEventWithExtra("VIPPaySeatReservationPage_Click",
                        textView.getText().toString(), "VIPPaySeatReservation-1_Click",
                        new StringBuffer()
                                .append("A::").append(emptyIfBlank(talviRixModel.getTicketMap().getAirlinecode())
                                        + emptyIfBlank(talviRixModel.getTicketMap().getFlightnumber()))
                                .append("_B::").append(emptyIfBlank(talviRixModel.getTicketMap().getDeparturedate()))
                                .append("_C::").append(emptyIfBlank(talviRixModel.getTicketMap().getDepartureairportname()))
                                .append("-").append(emptyIfBlank(talviRixModel.getTicketMap().getArrivalairportname()))
                                .append("_D::")
                                .append("_E::")
                                .append("办理").toString(),
                        "ticketNbr", formatCharsSpaced(talviRixModel.getTicketMap().getTicketNumber()));
            }
        } catch (Exception ignored) {
        }
    }

    // 申请办理成功
    private static void sendApplySuccessEvent(
            TalviRixModel talviRixModel, String category, String registerNumber) {
        try {
            // Same slots as sendApplyingEvent, plus an empty _I:: slot before the fixed success
            // text.
            StringBuffer label = new StringBuffer()
                    .append("A::").append(emptyIfBlank(talviRixModel.getTicketMap().getAirlinecode()
                            + talviRixModel.getTicketMap().getFlightnumber()))
                    .append("_B::").append(emptyIfBlank(talviRixModel.getTicketMap().getDeparturedate()))
                    .append("_C::").append(emptyIfBlank(talviRixModel.getTicketMap().getDepartureairportname()))
                    .append("-").append(emptyIfBlank(talviRixModel.getTicketMap().getArrivalairportname()))
                    .append("_D::").append(formatCharsSpaced(talviRixModel.getTicketMap().getTicketNumber()))
                    .append("_E::")
                    .append("_F::")
                    .append("_G::")
                    .append("_H::")
                    .append("_I::")
                    .append("大客户预选座位办理成功");

            // Sent as a bundle under the same event name and action as the applying event, so the
            // label's closing text is what tells the two apart.
            Bundle bundle = new Bundle();
            bundle.putString("category",
                    category);
            bundle.putString("action",
                    "PaySeatReservation-2_Click");
            bundle.putString("label",
                    label.toString());
            // orderID is always sent as an empty string; the register number travels in
            // serviceOrderID instead.
            bundle.putString("orderID",
                    "");
            bundle.putString("serviceOrderID",
                    formatCharsSpaced(registerNumber));
            bundle.putString("ticketNbr",
                    formatCharsSpaced(talviRixModel.getTicketMap().getTicketNumber()));
            AnalyticsUtils.sendBundleEvent("VIPPaySeatApplyingPage_Click", bundle);
        } catch (Exception ignored) {
        }
    }

    // 选座申请订单详情
    private static void sendOrderDetailEvent(KVPrimarySeatDetailsModel kvModel, String category) {
        try {
            // Flight data comes from getFlightMap, with getDst placed before the dash and getOrg
            // after it; slots D to G stay empty.
            StringBuffer label = new StringBuffer()
                    .append("A::").append(emptyIfBlank(kvModel.getFlightMap().getFlightNo()))
                    .append("_B::").append(emptyIfBlank(kvModel.getFlightMap().getDstDate()))
                    .append("_C::").append(emptyIfBlank(kvModel.getFlightMap().getDst()))
                    .append("-").append(emptyIfBlank(kvModel.getFlightMap().getOrg()))
                    .append("_D::")
                    .append("_E::")
                    .append("_F::")
                    .append("_G::")
                    .append("大客户预选座位订单详情");
            Bundle bundle = new Bundle();
            bundle.putString("category",
                    category);
            bundle.putString("action",
                    "VIPPaySeatOrderDetail_View");
            bundle.putString("label",
                    label.toString());
            bundle.putString("orderID", "");
            // A null order map or flight map throws here, and the catch then drops the whole
            // event.
            bundle.putString("serviceOrderID", formatCharsSpaced(
                    kvModel.getKvOrderMap().getRegisterNumber()));
            bundle.putString("ticketNbr",
                    formatCharsSpaced(kvModel.getFlightMap().getTicketNo()));
            AnalyticsUtils.sendBundleEvent(
                    "VIPPaySeatOrderDetailPage_View", bundle);
        } catch (Exception ignored) {
        }
    }

    // 按钮点击-退单
    private static void sendOrderEvent(KVPrimarySeatDetailsModel kvModel, String category) {
        // Same flight slots as the order-detail label, but only empty slots D to F come before the
        // fixed cancel text.
        StringBuffer label = new StringBuffer()
                .append("A::").append(emptyIfBlank(kvModel.getFlightMap().getFlightNo()))
                .append("_B::").append(emptyIfBlank(kvModel.getFlightMap().getDstDate()))
                .append("_C::").append(emptyIfBlank(kvModel.getFlightMap().getDst()))
                .append("-").append(emptyIfBlank(kvModel.getFlightMap().getOrg()))
                .append("_D::")
                .append("_E::")
                .append("_F::")
                .append("退订");
        // The bundle keys match sendOrderDetailEvent; only the action and the event name differ.
        Bundle bundle = new Bundle();
        bundle.putString("category",
                category);
        bundle.putString("action",
                "VIPPaySeatOrder_Click");
        bundle.putString("label",
                label.toString());
        bundle.putString("orderID", "");
        bundle.putString("serviceOrderID",
                formatCharsSpaced(kvModel.getKvOrderMap().getRegisterNumber()));
        bundle.putString("ticketNbr",
                formatCharsSpaced(kvModel.getFlightMap().getTicketNo()));
        AnalyticsUtils.sendBundleEvent("VIPPaySeatOrderPage_Click", bundle);
    }

    // 取消成功页-完成
    private static void sendCancelSuccessEvent(String category, OrderExtraModel orderExtraModel) {
        try {
            // Parts in order: category, action, spaced ticket number, spaced register number, then
            // the fixed completion text.
            trackEventWithPartsSimple("VIPPaySeatCancelSuccessPage_Click",
                    category, "VIPPaySeatCancelSuccess_Click", formatCharsSpaced(orderExtraModel.getTICKET_NO()),
                    formatCharsSpaced(orderExtraModel.getREGISTER_NUMBER()), "完成");
        } catch (Exception ignored) {
        }
    }
}
