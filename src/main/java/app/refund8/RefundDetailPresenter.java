/*
 * Fetches one refund history record from the service and passes it to a RefundHistoryDetailsView.
 * It also converts such a record into the models used elsewhere: one TicketRuleModel for the whole
 * booking, and one MileageRulesModel for each travel leg. queryRefundDetail is asynchronous and
 * reports only through the view. The two converters return their results directly and work on a
 * record the caller already holds.
 */
package app.refund8;

import app.net.ResponseValidator;
import app.net.BaseObserver;

import com.talrarix.base.model.order.TicketRuleModel;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.talrarix.base.model.order.MileageRulesModel;
import com.zalnolia.talrarix.model.refund.history.RefundHistoryDetailsModel;

import app.api.ServiceApi;
import app.network.rx.BaseRequestPresenter;
import app.refund.view.RefundHistoryDetailsView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class RefundDetailPresenter extends BaseRequestPresenter<RefundHistoryDetailsView> {
    /**
     * Builds the request from both identifiers, each passed through emptyIfBlank, then subscribes.
     * The record reaches the view later through handleResult, not as a return value.
     */
    public void queryRefundDetail(String registerNumber, String applyFlowNo) {
        Map<String, Object> param = new HashMap<>();
        param.put("registerNumber", TextHelper.emptyIfBlank(registerNumber));
        param.put("applyFlowNo", TextHelper.emptyIfBlank(applyFlowNo));
        // The subscription is handed to addSubscription. The filter drops any response that the
        // ResponseValidator rejects, so such a response never reaches handleResult.
        addSubscription(
                ServiceApi.getInstance()
                        .getRefundHistoryDetail(param)
                        .compose(this)
                        .filter(new ResponseValidator<>(this.view))
                        .subscribeWith(new BaseObserver<JSONObject>(this.view) {
                            @Override
                            public void handleResult(JSONObject result) {
                                // The response can arrive after the view has detached, so parsing
                                // and display happen only while the view is still attached.
                                if (isViewAttached()) {
                                    // The JSON object is turned back into text, and JsonUtils
                                    // parses that text into the typed model.
                                    RefundHistoryDetailsModel model = JsonUtils.parseObject(!(result instanceof JSONObject) ? result.toString() : NBSJSONObjectInstrumentation.toString(result), RefundHistoryDetailsModel.class);
                                    RefundDetailPresenter.this.view.showRefundHistoryDetails(model);
                                }
                            }
                        }));
    }

    /**
     * Maps a refund record onto a TicketRuleModel. Booking-level flags and passenger counts are
     * copied from the record's change/refund description. The route fields are derived from the
     * travel legs after they are split into outbound and return lists. The description and its
     * travel list must be present, and at least one leg must end up outbound, because the first
     * outbound leg is read unconditionally and an empty list makes get(0) throw
     * IndexOutOfBoundsException.
     */
    public TicketRuleModel toTicketRule(RefundHistoryDetailsModel record) {
        RefundHistoryDetailsModel.ChangeRefundDescBean refundDesc = record.getChangeRefundDesc();
        String registerNumber = record.getRegisterNumber();
        TicketRuleModel result = new TicketRuleModel();
        result.setSubType(refundDesc.getSubType());
        result.setIfPnrPay(refundDesc.getIfPnrPay());
        result.setPrintTicketFlag(refundDesc.getPrintTicketFlag());
        result.setOrderType(refundDesc.getRegisterType());
        result.setUsedescGo(refundDesc.getUsedescGo());
        // The international flag is parsed to an int, with 1 as the default.
        result.setInternationalFlag(TextHelper.parseIntOrDefault(refundDesc.getInternationalFlag(), 1));
        result.setRegisterNumber(registerNumber);
        result.setFf_type("3");
        result.setAdtNumber(refundDesc.getAdtCount());
        result.setChildNumber(refundDesc.getChdCount());
        result.setInfNumber(refundDesc.getInfCount());
        List<RefundHistoryDetailsModel.ChangeRefundDescBean.TravelListBean> goTravelList = new ArrayList();
        List<RefundHistoryDetailsModel.ChangeRefundDescBean.TravelListBean> goBackTravelList = new ArrayList();
        // A roundTrip of "0" puts every leg in the outbound list. Any other value splits the legs
        // by goOrBack: a value containing "go" is outbound and anything else is return. For
        // example, legs marked go, go, back give two outbound legs and one return leg.
        if ("0".equals(refundDesc.getRoundTrip())) {
            goTravelList.addAll(refundDesc.getTravelList());
        } else {
            for (int i = 0; i < refundDesc.getTravelList().size(); i++) {
                RefundHistoryDetailsModel.ChangeRefundDescBean.TravelListBean bean = refundDesc.getTravelList().get(i);
                if (bean.getGoOrBack().contains("go")) {
                    goTravelList.add(bean);
                } else {
                    goBackTravelList.add(bean);
                }
            }
        }
        // Departure date, time, cabin and origin come from the first outbound leg, and the
        // destination comes from the last one, so a connecting trip A→B→C yields org A and dst C.
        result.setDepDate(goTravelList.get(0).getDepartureDate());
        result.setDepTime(goTravelList.get(0).getDepartureTime());
        result.setCabinId(goTravelList.get(0).getSeatlevel());
        result.setOrg(goTravelList.get(0).getDepartureAirport());
        result.setDst(goTravelList.get(goTravelList.size() - 1).getArrivalAirport());
        // goList holds the outbound seat levels joined by commas in leg order; for example, legs
        // with seat levels Y and C give "Y,C". A single leg gives just its own seat level.
        if (goTravelList.size() > 1) {
            StringBuffer goBuffer = new StringBuffer();
            goBuffer.append(goTravelList.get(0).getSeatlevel());

            for (int i = 1; i < goTravelList.size(); ++i) {
                goBuffer.append("," + goTravelList.get(i).getSeatlevel());
            }

            result.setGoList(goBuffer.toString());
        } else {
            result.setGoList(goTravelList.get(0).getSeatlevel());
        }

        // One-way records, and round trips that have no return legs, get empty return fields;
        // backDate is left unset in that case.
        if ("0".equals(refundDesc.getRoundTrip()) || goBackTravelList.size() == 0) {
            result.setBackList("");
            result.setBackOrg("");
            result.setBackDst("");
        } else {
            // Return origin, destination and date follow the same first-leg/last-leg rule as the
            // outbound fields, and backList is comma-joined the same way as goList.
            result.setBackOrg(goBackTravelList.get(0).getDepartureAirport());
            result.setBackDst(goBackTravelList.get(goBackTravelList.size() - 1).getArrivalAirport());
            result.setBackDate(goBackTravelList.get(0).getDepartureDate());
            if (goBackTravelList.size() > 1) {
                StringBuffer backBuffer = new StringBuffer();
                backBuffer.append(goBackTravelList.get(0).getSeatlevel());

                for (int i = 1; i < goBackTravelList.size(); ++i) {
                    backBuffer.append("," + goBackTravelList.get(i).getSeatlevel());
                }

                result.setBackList(backBuffer.toString());
            } else {
                result.setBackList(goBackTravelList.get(0).getSeatlevel());
            }
        }

        return result;
    }

    /**
     * Produces one MileageRulesModel per travel leg, in list order, holding that leg's departure
     * and arrival airports. Only the first leg gets the outbound rule text and every later leg
     * gets the return rule text, so three legs map to go, back, back.
     */
    public List<MileageRulesModel> convertToMileageRules(RefundHistoryDetailsModel.ChangeRefundDescBean record) {
        List<MileageRulesModel> result = new ArrayList();

        for (int i = 0; i < record.getTravelList().size(); ++i) {
            RefundHistoryDetailsModel.ChangeRefundDescBean.TravelListBean bean = record.getTravelList().get(i);
            MileageRulesModel model = new MileageRulesModel();
            model.setDep(bean.getDepartureAirport());
            model.setArr(bean.getArrivalAirport());
            if (i == 0) {
                model.setRulesDesc(record.getUsedescGo());
            } else {
                model.setRulesDesc(record.getUsedescBack());
            }

            result.add(model);
        }

        return result;
    }
}
