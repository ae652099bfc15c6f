/*
 * Fetches the coupon status of a ticket and merges the reply's msg fields into
 * special_model.couponMap, then asks the view to show the upgrade rules.
 * UpgradeBookPresenter.queryUpgradePrice later reads the isInter and shareFlag entries from that
 * map, so this call must complete first for those fields to carry values.
 */
package app.upgrade3;

import app.api.ServiceApi;
import app.net.BaseObserver;
import app.net.ResponseValidator;
import app.network.rx.BaseRequestPresenter;

import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.model.special_serivce.upgrade.UpgradeBookModel;
import com.zalnolia.talrarix.model.special_serivce.upgrade.UpgradeQueryModel;

import upgradeview.UpgradeTravelView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class UpgradeCouponPresenter extends BaseRequestPresenter<UpgradeTravelView> {

    public void loadUpgradeCoupon(SpecialServiceInfoModel<UpgradeBookModel> info, UpgradeQueryModel queryModel) {

        Map<String, Object> requests =
                new HashMap<String, Object>();
        requests.put("ticketNumber", queryModel.getTicketNumber());
        // The flight number comes from info and the rest from queryModel. Every hyphen is removed
        // from the departure date.
        requests.put("flightNumber", StringUtils2.emptyIfBlank(info.getFlightNum()));
        requests.put("departureAirport", queryModel.getDepartureAirportCode());
        requests.put("arrivalAirport", queryModel.getArrivalAirportCode());
        requests.put("flightDate", queryModel.getDepartureDate().replaceAll("-", ""));
        addSubscription(ServiceApi.getInstance().queryTicketCouponStatus(requests)
                .compose(this)
                .filter(new ResponseValidator<JSONObject>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject object) {
                        if (isViewAttached()) {
                            JSONObject msg = object.optJSONObject("msg");
                            // putAll overwrites keys the reply repeats and keeps any other entries
                            // already in the map. A non-null msg is converted with
                            // NBSJSONObjectInstrumentation.toString.
                            info.special_model.couponMap.putAll(JsonUtils.parseMap(!(msg instanceof JSONObject) ? msg.toString() : NBSJSONObjectInstrumentation.toString(msg)));
                            view.showUpgradeRule(info);
                        }
                    }
                }));
    }
}
