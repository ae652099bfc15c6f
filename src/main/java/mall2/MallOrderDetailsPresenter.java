/*
 * Serves one mall order's detail screen with three requests that share one pipeline. Each request
 * builds a parameter map, composes the service call with this presenter, filters it through a
 * ResponseValidator on the view, and subscribes a BaseObserver registered with addSubscription.
 * Loading delivers confirmation values and the parsed order to the view. Cancelling and confirming
 * receipt both report success with showToast("1").
 */
package mall2;

import app.api.ServiceApi;
import app.net.BaseObserver;
import app.net.ResponseValidator;
import app.network.rx.BaseRequestPresenter;
import app.user.UserSession;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.mall.MallOrderDetailsModel;

import java.util.HashMap;
import java.util.Map;

import mall.MallOrderDetailsView;

import org.json.JSONObject;

public class MallOrderDetailsPresenter extends BaseRequestPresenter<MallOrderDetailsView> {

    /**
     * Looks up the order by both its order id and its store order id, with no member number in the
     * request.
     */
    public void loadOrderSign(String orderId, String storeOrderId) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("storeOrderId", storeOrderId);
        addSubscription(ServiceApi.getInstance().queryOrderDetailNew(map)
                .compose(this).filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject result) {
                        // showConfirm receives the timestamp, "sign" and appId before
                        // showOrderDetails gets the order parsed from "infos". The view therefore
                        // already holds those values when it renders the details.
                        if (isViewAttached()) {
                            MallOrderDetailsPresenter.this.view.showConfirm(result.optString("timestamp"), result.optString("sign"), result.optString("appId"));
                            MallOrderDetailsPresenter.this.view.showOrderDetails(JsonUtils.parseObject(result.optString("infos"), MallOrderDetailsModel.class));
                        }
                    }
                })
        );
    }

    /**
     * The store order id comes from the first entry of the store detail list, so that list must be
     * non-empty or get(0) throws. The model's order status is sent as storeOrderStatus along with
     * the caller's reason and remark.
     */
    public void cancelDetailsOrder(MallOrderDetailsModel model, String cancelReason, String remarkCon) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", model.getOrderId());
        map.put("storeOrderId", model.getStoreDetailBeanList().get(0).getStoreOrderId());
        map.put("storeOrderStatus", model.getOrderStatus());
        map.put("cancelReason", cancelReason);
        map.put("remarkCon", remarkCon);
        addSubscription(ServiceApi.getInstance().cancelTemplateActivityOrder(map)
                .compose(this).filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject result) {
                        if (isViewAttached())
                            MallOrderDetailsPresenter.this.view.showToast("1");
                    }
                })
        );
    }

    /**
     * Also takes the store order id from the first store detail entry, so the same non-empty rule
     * applies. The current member number is sent with it.
     */
    public void confirmDetailsReceipt(MallOrderDetailsModel model) {
        Map<String, Object> map = new HashMap<>();
        map.put("storeOrderId", model.getStoreDetailBeanList().get(0).getStoreOrderId());
        map.put("crmMemberNumber", UserSession.getZiYinNo());
        addSubscription(ServiceApi.getInstance().confirmReceipt(map)
                .compose(this).filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject result) {
                        if (isViewAttached())
                            MallOrderDetailsPresenter.this.view.showToast("1");
                    }
                })
        );
    }
}
