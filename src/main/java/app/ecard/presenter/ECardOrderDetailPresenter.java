/*
 * Creates a prepaid-card order and loads the user's electronic invoice titles. The order
 * response's register number is handed to the view. From the invoice titles only the first one is
 * shown. The order model is stored for callers only.
 */
package app.ecard.presenter;

import app.api.ServiceApi;
import app.ecard.InvoiceTitleView;
import app.mvp.BasePresenter2;
import app.net.BaseErrorObserver;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;

import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.model.CommonInvoiceTitleModel;
import com.zalnolia.talrarix.model.ecard.ECardOrderModel;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ECardOrderDetailPresenter extends BasePresenter2<InvoiceTitleView> {
    private ECardOrderModel order;

    public void submitOrder(Map<String, Object> params) {
        addSubscription(ServiceApi.getInstance().doCreatePrepaidcardOrder(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject response) {
                        // The new order's "registerNumber" value is passed to showInvoiceError.
                        view.showInvoiceError(response.optString("registerNumber"));
                    }
                }));
    }

    public ECardOrderModel getOrder() {
        return order;
    }

    public void loadInvoiceTitle() {
        ServiceApi.getInstance().selectElectronicInvoiceList(this, new BaseErrorObserver<List<CommonInvoiceTitleModel>>(true, false) {
            @Override
            public void onSuccess(List<CommonInvoiceTitleModel> resp) {
                // Only the first returned title is shown. When the list is empty the view is told
                // with null, so it can tell there is no title.
                if (ListUtils.isNotEmpty(resp)) {
                    view.showInvoiceTitle(resp.get(0));
                } else {
                    view.showInvoiceTitle(null);
                }
            }
        });
    }

    public void setOrder(ECardOrderModel order) {
        this.order = order;
    }
}
