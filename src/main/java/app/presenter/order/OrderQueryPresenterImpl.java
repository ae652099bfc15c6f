/*
 * Fetches one order's detail and opens the order detail screen with it. The response is packed
 * into a new OrderExtraModel. That model also carries the order number and the value passed in as
 * last, which is stored as the person's phone.
 */
package app.presenter.order;

import app.api.ServiceApi;
import app.net.BaseErrorObserver;
import app.net.ResponseMap;
import app.order3.OrderQueryPresenter;

import com.zalnolia.talrarix.model.OrderExtraModel;

import app.text.OrderHelper;

public class OrderQueryPresenterImpl extends OrderQueryPresenter {
    @Override
    public void queryOrder(String dmNo, String type, String last, String newType, String from) {
        ServiceApi.getInstance().getNewOrderDetail(this, dmNo, type, last, newType, from, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap res) {
                OrderExtraModel orderBean = new OrderExtraModel();
                // The register type comes from the response, not from the type argument sent in
                // the request.
                orderBean.setREGISTER_TYPE(res.getInt("registerType"));
                orderBean.setREGISTER_NUMBER(dmNo);
                orderBean.setDATA(res.toJsonString());
                orderBean.setPersonPhone(last);
                // Register type 3 marks the order as simplified before the detail screen starts.
                if (orderBean.getREGISTER_TYPE() == 3) {
                    orderBean.setSIMPLIFY(true);
                }
                OrderHelper.startOrderDetail(view.getActivity3(), orderBean);
            }
        });
    }
}
