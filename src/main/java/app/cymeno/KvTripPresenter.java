/*
 * Loads KV trips for the special service screen through the queryKvTrip endpoint, as the
 * SpecialServicePresenter implementation for CymeNoModel. The response code is checked by hand,
 * and each trip model is converted with the view as a Context. Passenger name and photo are then
 * shown before the trips; an empty trip list instead makes the view editable.
 */
package app.cymeno;

import android.content.Context;

import app.api.ServiceApi;
import app.net.BaseObserver;
import presenter.SpecialServicePresenter;

import com.talrarix.base.model.user.UserInfo;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.special_serivce.CymeNoModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import contract.KvTripView;

public class KvTripPresenter extends SpecialServicePresenter<KvTripView, CymeNoModel> {

    @Override
    public void loadSpecialServices(UserInfo user, String departureCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("ifKV", StringUtils2.emptyIfBlank(user.getIfKV()));
        params.put("ifKVAGENT", StringUtils2.emptyIfBlank(user.getIfKVAGENT()));
        if ("34".equals(departureCode)) {
            params.put("handleVipCard", "");
        } else {
            params.put("handleVipCard", StringUtils2.emptyIfBlank(departureCode));
        }
        addSubscription(ServiceApi.getInstance().queryKvTrip(params)
                .compose(this)
                .subscribeWith(new BaseObserver<JSONObject>(view, false) {
                    @Override
                    public void handleResult(JSONObject obj) {
                        if (!KvTripPresenter.this.isViewAttached()) return;

                        String code = obj.optString("code");
                        if (!"00000000".equals(code)) {
                            view.onTripQueryFailed(obj.optString("msg"));
                            return;
                        }
                        List<List<CymeNoModel>> list = JsonUtils.parseNestedList(obj.optString("tripList"), CymeNoModel.class);
                        // A null or empty trip list ends the call after setEditable(true), so
                        // showPassengerInfo and showTrips are not called.
                        if (list == null || list.size() == 0) {
                            view.setEditable(true);
                            return;
                        }
                        for (int i = 0; i < list.size(); i++) {
                            List<CymeNoModel> models = list.get(i);
                            for (int j = 0; j < models.size(); j++) {
                                CymeNoModel model = models.get(j);
                                model.convert((Context) view);
                            }
                        }
                        String psrName = obj.optString("psrName");
                        String headPhoto = obj.optString("headPhoto");
                        view.showPassengerInfo(psrName, headPhoto);
                        view.showTrips(list);

                    }
                }));

    }

    @Override
    public Class getDataClass() {
        return CymeNoModel.class;
    }
}
