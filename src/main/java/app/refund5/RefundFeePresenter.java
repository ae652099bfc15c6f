/*
 * Turns the tickets the user chose to refund into a fee-quote request and shows either the quote
 * or a fee error on the refund fee view. queryRefundFee walks the selected refund infos and builds
 * one feeTickets entry per ticket, containing its non-F flight coupons. It then adds the reason
 * fields, account fields and linked tickets, and sends the request. ResponseValidator is given TP9
 * and two code values. handleResult then separates code 07010090, which only shows its msg, from a
 * quote, which is parsed, priced and shown. Errors are tracked with the bean under the
 * RefundTicketPage tag.
 */
package app.refund5;

import app.api.ServiceApi;
import app.net.BaseObserver;
import app.net.ResponseValidator;
import app.network.rx.BaseRequestPresenter;
import app.refund4.RefundFeeView;
import app.refund7.RefundTracker;
import app.user.UserSession;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.KeyValueModel;
import com.zalnolia.talrarix.model.refund.RefundFeeInfo;
import com.zalnolia.talrarix.model.refund.TicketRefundBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class RefundFeePresenter extends BaseRequestPresenter<RefundFeeView> {

    public void queryRefundFee(TicketRefundBean ticketRefundBean) {
        Map<String, Object> params = new HashMap<>();

        List<Map<String, Object>> feeTicketInfos = new ArrayList<>();
        Map<String, Object> feeTicketInfo;
        // At least one selected info is needed, because IsInter below reads element 0 of the same
        // list.
        for (int i = 0; i < ticketRefundBean.getSelectRefundInfos().size(); i++) {
            feeTicketInfo = new HashMap<>();
            feeTicketInfo.put("ticketNo", TextHelper.emptyIfBlank(ticketRefundBean.getSelectRefundInfos().get(i).getTicketNumber()));
            feeTicketInfo.put("personId", TextHelper.emptyIfBlank(ticketRefundBean.getSelectRefundInfos().get(i).getPersonId()));
            List<Map<String, String>> flightInfos = new ArrayList<>();
            Map<String, String> flightInfo;
            for (int j = 0; j < ticketRefundBean.getSelectRefundInfos().get(i).getNewRefundFlightInfos().size(); j++) {
                TicketRefundBean.NewRefundTicketInfosBean.NewRefundFlightInfosBean flight = ticketRefundBean.getSelectRefundInfos().get(i).getNewRefundFlightInfos().get(j);
                // Coupons with status "F" are left out of refundFeeFlights. A ticket whose coupons
                // are all F is still sent, with an empty flight list.
                if ("F".equals(flight.getCouponStatus())) {
                    continue;
                }
                flightInfo = new HashMap<>();
                // emptyIfBlank keeps each key present, with an empty string, when its value is
                // blank.
                flightInfo.put("specialStatus", TextHelper.emptyIfBlank(flight.getSpecialStatus()));
                flightInfo.put("CouponNumber", TextHelper.emptyIfBlank(flight.getCouponNumber()));
                flightInfo.put("flightStatus", TextHelper.emptyIfBlank(flight.getCouponStatus()));
                flightInfos.add(flightInfo);
            }
            feeTicketInfo.put("refundFeeFlights", flightInfos);
            // CHD tickets are inserted at index 0, so they come before the rest, in reverse of
            // their selection order. For example, selections [ADT A, CHD C1, CHD C2] build [A],
            // then [C1, A], then [C2, C1, A].
            if ("CHD".equals(ticketRefundBean.getSelectRefundInfos().get(i).getTicketType())) {
                feeTicketInfos.add(0, feeTicketInfo);
            } else {
                feeTicketInfos.add(feeTicketInfo);
            }
        }
        // refundReason defaults to an empty string and becomes "12" only when both the
        // misoperation flag and the all-refund flag are set.
        params.put("refundReason", "");
        params.put("refundReasonConfirm", String.valueOf(ticketRefundBean.getSelectOptionId()));
        if (ticketRefundBean.isMisoperationFlag() && ticketRefundBean.isAllRefund()) {
            params.put("refundReason", "12");
        }
        params.put("feeTickets", feeTicketInfos);
        params.put("userId", UserSession.getUserId());
        params.put("registerNumber", ticketRefundBean.getRegisterNumber());
        params.put("access", ticketRefundBean.getAccess());
        // IsInter is taken from the first selected ticket only and is sent for the whole request.
        params.put("IsInter", ticketRefundBean.getSelectRefundInfos().get(0).getIsInter());

        //创建附属票对象添加到list中
        List<Map<String,Object>> linkTicketList=new ArrayList<>();
        Map<String,Object> linkTicketMap;
        // Each linked ticket contributes its ticket number and person name; an empty link list
        // sends an empty refundLinkTicket array.
        for (TicketRefundBean.LinkTicketModel linkTicket : ticketRefundBean.getRefundLinkTicket()) {
            linkTicketMap=new HashMap<>();
            linkTicketMap.put("ticketNo",linkTicket.getTicketNo());
            linkTicketMap.put("personName",linkTicket.getPersonName());
            linkTicketList.add(linkTicketMap);
        }
        params.put("refundLinkTicket",linkTicketList);

        // These two code values are passed to ResponseValidator together with TP9. handleResult
        // then checks only for 07010090 and treats any other code that reaches it as a quote.
        List<KeyValueModel> models = new ArrayList<>();
        models.add(new KeyValueModel("code","00000000"));
        models.add(new KeyValueModel("code","07010090"));
        addSubscription(ServiceApi.getInstance().queryTicketRefundFee(params)
                .compose(this)
                .filter(new ResponseValidator<>(view,"TP9",models))
                .subscribeWith(new BaseObserver<JSONObject>(view) {
            @Override
            public void handleResult(JSONObject jsonObject) {
                if (isViewAttached()) {
                    // A 07010090 response shows only its msg; any other response that passes the
                    // filter is parsed as a RefundFeeInfo.
                    if (StringUtils.contentEquals2(jsonObject.optString("code"), "07010090")) {
                        view.showFeeError(jsonObject.optString("msg"));
                    } else {
                        RefundFeeInfo refundFeeInfo = JsonUtils.parseObject(jsonObject.toString(), RefundFeeInfo.class);
                        // calculatePrice runs on the parsed info before it is handed to showFee.
                        refundFeeInfo.calculatePrice();
                        view.showFee(refundFeeInfo);
                    }
                }
            }

            @Override
            public void onError(Throwable exception) {
                super.onError(exception);
                RefundTracker.trackBeanError("RefundTicketPage", exception.getMessage(), ticketRefundBean);
            }
        }));
    }
}
