/*
 * Requests the data for irregular-flight handling: change-date flights for a disrupted trip,
 * mileage change-date availability, mileage refund details and a ticket refund detail. Each public
 * method builds its own parameter map, makes one ServiceApi call and passes the response through
 * ResponseValidator. While the view is attached, it parses the result into a model for one
 * RefundResultView method. The refund paths cast the view to Context for convert, so the view must
 * also be a Context. loadRefundTicketDetail can stop at an upgrade-coupon prompt before it shows
 * the refund.
 */
package app.travel;

import android.content.Context;

import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.changedate.MileageChangeDateAvailabilityModel;
import com.zalnolia.talrarix.model.refund.TicketRefundBean;
import com.zalnolia.talrarix.model.refund.mileage.MileageRefundPersonModel;
import com.zalnolia.talrarix.model.travel.TripInfoBean;
import com.zalnolia.talrarix.model.travel.UnNormalFlightModel;
import com.zalnolia.talrarix.model.travel.UnNormalFlightResultModel;

import app.api.ServiceApi;
import app.net.BaseObserver;
import app.net.ResponseValidator;
import app.network.rx.BaseRequestPresenter;
import app.prompt.PromptType;
import app.trip.view.RefundResultView;
import app.user.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class UnnormalFlightPresenter extends BaseRequestPresenter<RefundResultView> {

    public void loadChangeDateFlights(UnNormalFlightModel model) {
        HashMap<String, Object> arrayMap = new HashMap<>();
        arrayMap.put("user_id", UserSession.getUserId());
        arrayMap.put("ticketNO", model.getChangeDateTickketNum());
        // Date, origin, destination, flight number and certificate id all come from the query
        // model inside UnNormalFlightModel.
        arrayMap.put("date", model.getQryModel().departDate);
        arrayMap.put("org", model.getQryModel().departName);
        arrayMap.put("dst", model.getQryModel().arrivalName);
        arrayMap.put("flightNO", model.getQryModel().getFlightNum());
        arrayMap.put("identityNo", model.getQryModel().certId);
        // class carries the change-date cabin from the model, unlike the fixed CABIN in the
        // next-trip map.
        arrayMap.put("class", model.getChangeDateCabin());// 改期舱位
        // Next-trip details are added only when a following trip exists; without one the request
        // has no tripinfo key.
        if (model.getNextTrip() != null) {
            TripInfoBean nextTrip = model.getNextTrip();
            Map<String, String> map = new HashMap<>();
            // Each next-trip field passes through emptyIfBlank and is nested as a map under
            // tripinfo.
            map.put("AIRLINECODE", StringUtils2.emptyIfBlank(nextTrip.getAIRLINECODE()));
            map.put("FLIGHTNUMBER", StringUtils2.emptyIfBlank(nextTrip.getFLIGHTNUMBER()));
            map.put("DEPARTUREDATE", StringUtils2.emptyIfBlank(nextTrip.getDEPARTUREDATE()));
            map.put("DEPARTURETIME", StringUtils2.emptyIfBlank(nextTrip.getDEPARTURETIME()));
            map.put("AIRPORTDATE", StringUtils2.emptyIfBlank(nextTrip.getAIRPORTDATE()));
            map.put("AIRPORTTIME", StringUtils2.emptyIfBlank(nextTrip.getAIRPORTTIME()));
            map.put("DEPARTURECODE", StringUtils2.emptyIfBlank(nextTrip.getDEPARTURECODE()));
            map.put("AIRPORTCODE", StringUtils2.emptyIfBlank(nextTrip.getAIRPORTCODE()));
            map.put("CABIN", "Y");// 固定传Y
            arrayMap.put("tripinfo", map);
        }
        addSubscription(
                ServiceApi.getInstance().irregularFlightIndemnify(arrayMap)
                        .compose(this)
                        .filter(new ResponseValidator<>(view))
                        .subscribeWith(new BaseObserver<JSONObject>(view) {
                            @Override
                            public void handleResult(JSONObject response) {
                                if (isViewAttached()) {
                                    // Only the flightInfo field is parsed; the other response
                                    // fields are ignored.
                                    UnNormalFlightResultModel resultModel = JsonUtils.parseObject(response.optString("flightInfo"), UnNormalFlightResultModel.class);
                                    view.showUnNormalFlight(resultModel);
                                }
                            }
                        })
        );

    }

    public void loadChangeAvailability(String changeType) {
        final Map<String, Object> params = new HashMap<>();
        params.put("userId", UserSession.getUserId());
        params.put("vipCard", UserSession.getZiYinNo());
        // The changeType key is always TRIP, while the changeType argument is sent as ticketNo.
        params.put("changeType", "TRIP");
        params.put("ticketNo", StringUtils2.emptyIfBlank(changeType));
        addSubscription(
                ServiceApi.getInstance().queryChangeAvailability(params)
                        .compose(this)
                        .filter(new ResponseValidator<>(view))
                        .subscribeWith(new BaseObserver<JSONObject>(view) {
                            @Override
                            public void handleResult(JSONObject response) {
                                if (isViewAttached()) {
                                    // Here the whole response object, not a single field, is
                                    // turned back into a JSON string and parsed into the
                                    // availability model.
                                    MileageChangeDateAvailabilityModel refundTicket = JsonUtils.parseObject(NBSJSONObjectInstrumentation.toString(response), MileageChangeDateAvailabilityModel.class);
                                    view.showMileageChangeDate(refundTicket);
                                }
                            }
                        }));
    }

    public void loadMileageRefundInfo(String ticketNumber) {
        final Map<String, Object> params = new HashMap<>();
        params.put("userId", UserSession.getUserId());
        params.put("vipCard", UserSession.getZiYinNo());
        // innetMethod is fixed at "2", the same value that setAcces stores on the result below.
        params.put("innetMethod", "2");
        params.put("ticketNo", ticketNumber);
        addSubscription(
                ServiceApi.getInstance().queryNewRefundOrder(params)
                        .compose(this)
                        .filter(new ResponseValidator<>(view))
                        .subscribeWith(new BaseObserver<JSONObject>(view) {
                            @Override
                            public void handleResult(JSONObject response) {
                                if (isViewAttached()) {
                                    MileageRefundPersonModel refundPersonModel = JsonUtils.parseObject(response.optString("result"), MileageRefundPersonModel.class);
                                    // convert receives the view cast to Context; a view that is
                                    // not a Context fails here with ClassCastException.
                                    refundPersonModel.convert((Context) view);
                                    refundPersonModel.setAcces("2");
                                    view.showMileageRefundPerson(refundPersonModel);
                                }
                            }
                        })
        );
    }

    public void loadRefundTicketDetail(String ticketNumber, String access) {
        final Map<String, Object> params = new HashMap<>();
        // ticketNumber and access are sent as given, with no blank check.
        params.put("ticketNumber", ticketNumber);
        params.put("access", access);
        addSubscription(
                ServiceApi.getInstance().fetchRefundTicketDetail(params)
                        .compose(this)
                        .filter(new ResponseValidator<>(view))
                        .subscribeWith(new BaseObserver<JSONObject>(view) {
                            @Override
                            public void handleResult(JSONObject response) {
                                if (isViewAttached()) {
                                    String refundSting = response.optString("refund");
                                    TicketRefundBean bean = JsonUtils.parseObject(refundSting, TicketRefundBean.class);
                                    // A non-blank upgrade-coupon flag is checked first; a blank or
                                    // null flag goes straight to the refund below.
                                    if (!StringUtils2.isBlankOrNull(bean.getUpgCouponFlag())) {
                                        // 带升舱券标记时先提示
                                        if ("1".equals(bean.getUpgCouponFlag()) || "3".equals(bean.getUpgCouponFlag())) {
                                            // For flags "1" and "3" only the tip dialog appears,
                                            // and the refund screen never opens.
                                            view.showTipDialog(PromptType.DIALOG, bean.getUpgCouponTips());
                                            return;
                                        }
                                        // Flag "2" asks for confirmation: the refund opens only on
                                        // confirm, and cancel does nothing.
                                        if ("2".equals(bean.getUpgCouponFlag())) {
                                            view.showConfirmDialog(bean.getUpgCouponTips(), 2131821636, new DialogConfirmFragment.ConfirmListener() {
                                                @Override
                                                public void onConfirm() {
                                                    // This is the same preparation as the direct path
                                                    // below, run only after the user confirms.
                                                    bean.convert((Context) view);
                                                    List<TicketRefundBean.NewRefundTicketInfosBean> selectedRefundInfos = new ArrayList<>();
                                                    selectedRefundInfos.add(bean.getNewRefundTicketInfos().get(0));
                                                    bean.setSelectRefundInfos(selectedRefundInfos);
                                                    view.showTicketRefund(bean);
                                                }

                                                @Override
                                                public void cancel() {

                                                }
                                            });
                                            // Returning here stops the direct path from showing
                                            // the refund before the user answers.
                                            return;
                                        }
                                    }
                                    // Reached with a blank flag or any flag other than 1, 2 or 3;
                                    // for example "4" shows the refund directly.
                                    bean.convert((Context) view);
                                    List<TicketRefundBean.NewRefundTicketInfosBean> selectedRefundInfos = new ArrayList<>();
                                    // Only the first refund info is preselected, so
                                    // newRefundTicketInfos must hold at least one entry or get(0)
                                    // throws.
                                    selectedRefundInfos.add(bean.getNewRefundTicketInfos().get(0));
                                    bean.setSelectRefundInfos(selectedRefundInfos);
                                    view.showTicketRefund(bean);
                                }
                            }
                        })
        );
    }
}
