/*
 * Cancels a service order by calling refundUMService with this presenter, the request URL, the
 * ticket number, a ResponseMap and an error observer. A successful reply's "msg" string goes to
 * the view's onCancelSuccess. On a gateway failure, the base observer's handling runs and then a
 * cancel-failure analytics event is recorded. detailsModel is final so the anonymous observer can
 * read it.
 */
package app.dravofen;

import app.net.BaseErrorObserver;
import app.net.GatewayException;
import app.net.ResponseMap;
import app.dravofen.view.RefundView;

import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TicketUtils;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.DravofenDetailsModel;

import app.api.ServiceApi;
import app.network.rx.BaseRequestPresenter;

public class DravofenCancelPresenter extends BaseRequestPresenter<RefundView> {

    public void cancelOrder(String ticketNo,
                            String requestUrl,
                            ResponseMap responseMap,
                            final DravofenDetailsModel detailsModel, OrderExtraModel orderExtraModel) {

        ServiceApi.getInstance().refundUMService(this, requestUrl, ticketNo, responseMap,
                new BaseErrorObserver<ResponseMap>(true, true) {
                    @Override
                    public void onFailure(GatewayException e) {
                        super.onFailure(e);
                        // The ticket number here comes from detailsModel's passenger map, not from
                        // the ticketNo argument. It is formatted twice, once to build the ticket
                        // event and once as a plain event part. The two Chinese strings are fixed
                        // labels meaning "unsubscribe failed".
                        AnalyticsUtils.trackEventWithParts("DravofenChildrenCancelFailPage_View",
                                "退订失败",
                                "DravofenChildrenCancelFail_View",
                                AnalyticsUtils.newTicketNbrEvent(TicketUtils.formatTicketNo(detailsModel.getPassengerMap().getTICKET_NO()))
                                , TicketUtils.formatTicketNo(detailsModel.getPassengerMap().getTICKET_NO())
                                , e.getMessage()
                                , "退订失败");
                    }

                    @Override
                    public void onSuccess(ResponseMap responseMap) {

                        String msg = responseMap.getString("msg");
                        // The server message is handed to the view as the result, whatever its
                        // content.
                        view.onCancelSuccess(msg);
                    }
                });
    }

}
