/*
 * Loads three kinds of special-service trip data and maps service type codes to display titles.
 * The three loaders share one pipeline: a ticket service request, a response transformer, the
 * presenter itself applied as a transformer, a validator filter bound to the view, and an
 * ApiObserver given the order and register numbers. Each parses the reply's "msg" into a list of
 * lists, converts every element against the view, then hands the passenger name, the "photo"
 * string and the lists to its own view method. The view must also be a Context, because each
 * conversion casts it.
 */
package servicepresenter;

import android.content.Context;

import app.api.ServiceApi;
import app.network.rx.BaseRequestPresenter;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.net.ResponseValidator;
import app.specialservice.SpecialServiceView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.special_serivce.SpecialServicePackageTravelModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceSeatTravelModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceTravelModel;
import com.zalnolia.talrarix.model.special_serivce.more_seat.MoreSeatTravelModel;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 特殊服务 Presenter
 */

public class SpecialServicePresenter extends BaseRequestPresenter<SpecialServiceView> {

    /**
     * 获取服务类型对应的标题
     */

    public String getSpecialServiceTitle(Context ctx, String type) {
        // Switching on a String throws NullPointerException for a null type. Any code other than
        // "4", "14" or "47" yields an empty title.
        switch (type) {
            case "4":
                return ctx.getString(R.string.travel_service7);
            case "14":
                return ctx.getString(R.string.details_introduce_1);
            case "47":
                return ctx.getString(R.string.travel_service8);
            default:
                return "";
        }
    }

    /**
     * 获取 选座服务 数据
     */

    public void loadSpecialServiceSeats(Map<String, Object> params, String orderNumber, String registerNumber) {
        // Only responses that the ResponseValidator accepts reach onNext, and the subscription is
        // kept by the presenter through addSubscription.
        addSubscription(ServiceApi.getInstance().getTicketImageOtherService(params)
                .compose(RxTransformers.responseTransformer())
                .compose(this)
                .filter(new ResponseValidator<>(view))
                .subscribeWith(new ApiObserver<JSONObject>(view, orderNumber, registerNumber) {
                    @Override
                    public void onNext(JSONObject response) {
                        // "msg" is parsed as an outer list of inner lists. A null or empty outer
                        // list returns without updating the view.
                        List<List<SpecialServiceSeatTravelModel>> data = JsonUtils.parseNestedList(response.optString("msg"), SpecialServiceSeatTravelModel.class);
                        if (data == null || data.size() == 0) return;
                        SpecialServiceTravelModel model = data.get(0).get(0);
                        // The name is the surname followed directly by the given name, with no
                        // separator, taken from the first element of the first inner list. For
                        // example, "AB" and "CD" give "ABCD".
                        String passengerName = String.format("%s%s", model.surname, model.givenname);
                        for (int i = 0; i < data.size(); i++) {
                            List<SpecialServiceSeatTravelModel> legsModel = data.get(i);
                            for (int j = 0; j < legsModel.size(); j++) {
                                // Every element of every inner list is converted, with the view
                                // cast to Context, before the view receives the data.
                                legsModel.get(j).convert((Context) SpecialServicePresenter.this.view);
                            }
                        }
                        // "photo" is read with optString, so a missing key passes an empty string.
                        SpecialServicePresenter.this.view.showSeats(passengerName, response.optString("photo"), data);
                    }
                }));
    }

    /**
     * 获取 更多选座 数据
     */

    public void loadMoreSeats(Map<String, Object> params, String orderNumber, String registerNumber) {
        // Same pipeline and parsing as loadSpecialServiceSeats, but with MoreSeatTravelModel items
        // delivered through showMoreSeats.
        addSubscription(ServiceApi.getInstance().getTicketImageOtherService(params)
                .compose(RxTransformers.responseTransformer())
                .compose(this)
                .filter(new ResponseValidator<>(view))
                .subscribeWith(new ApiObserver<JSONObject>(view, orderNumber, registerNumber) {
                    @Override
                    public void onNext(JSONObject response) {
                        // Same null or empty guard as the seat loader, so an empty reply leaves
                        // the view unchanged.
                        List<List<MoreSeatTravelModel>> data = JsonUtils.parseNestedList(response.optString("msg"), MoreSeatTravelModel.class);
                        if (data == null || data.size() == 0) return;
                        SpecialServiceTravelModel model = data.get(0).get(0);
                        String passengerName = String.format("%s%s", model.surname, model.givenname);
                        for (int i = 0; i < data.size(); i++) {
                            List<MoreSeatTravelModel> legsModel = data.get(i);
                            for (int j = 0; j < legsModel.size(); j++) {
                                legsModel.get(j).convert((Context) SpecialServicePresenter.this.view);
                            }
                        }
                        SpecialServicePresenter.this.view.showMoreSeats(passengerName, response.optString("photo"), data);
                    }
                }));
    }

    /**
     * 获取 服务包 数据
     */

    public void loadSpecialServicePackages(Map<String, Object> params, String orderNumber, String registerNumber) {
        // Same pipeline again, with SpecialServicePackageTravelModel items delivered through
        // showPackages.
        addSubscription(ServiceApi.getInstance().getTicketImageOtherService(params)
                .compose(RxTransformers.responseTransformer())
                .compose(this)
                .filter(new ResponseValidator<>(view))
                .subscribeWith(new ApiObserver<JSONObject>(view, orderNumber, registerNumber) {
                    @Override
                    public void onNext(JSONObject response) {
                        List<List<SpecialServicePackageTravelModel>> data = JsonUtils.parseNestedList(response.optString("msg"), SpecialServicePackageTravelModel.class);
                        if (data == null || data.size() == 0) return;
                        SpecialServiceTravelModel model = data.get(0).get(0);
                        String passengerName = String.format("%s%s", model.surname, model.givenname);
                        for (int i = 0; i < data.size(); i++) {
                            List<SpecialServicePackageTravelModel> legsModel = data.get(i);
                            for (int j = 0; j < legsModel.size(); j++) {
                                legsModel.get(j).convert((Context) SpecialServicePresenter.this.view);
                            }
                        }
                        // Receives the name taken from the first package entry, the "photo" string
                        // and the converted lists.
                        SpecialServicePresenter.this.view.showPackages(passengerName, response.optString("photo"), data);
                    }
                }));
    }

}
