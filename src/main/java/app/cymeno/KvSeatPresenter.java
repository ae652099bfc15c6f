/*
 * Queries the KV trip service for a seat screen in two ways. loadTripForSeat fetches the trips
 * tied to one seat's VIP card, and loadPassengers asks the same queryKvTrip endpoint for the
 * passenger list by adding ifFindKVPeople. Both read the KV flags of the logged-in user and do
 * nothing when no user info exists. Trip results are converted model by model, using the view as
 * an Android Context, before being shown.
 */
package app.cymeno;

import android.content.Context;

import app.api.ServiceApi;
import app.net.BaseObserver;
import app.net.ResponseValidator;
import app.network.rx.BaseRequestPresenter;
import app.user.UserSession;

import com.talrarix.base.model.user.UserInfo;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.special_serivce.KvSeatModel;
import com.zalnolia.talrarix.model.special_serivce.KvSeatParentModel;
import com.zalnolia.talrarix.model.special_serivce.CymeNoModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.prompt.PromptType;
import contract.KvSeatView;

public class KvSeatPresenter extends BaseRequestPresenter<KvSeatView> {

    public void loadTripForSeat(KvSeatModel seat) {
        UserInfo user = UserSession.getUserInfo();
        // When UserSession has no user info there is no request and no view callback, so the
        // screen gets no feedback in that case.
        if (user == null) return;
        Map<String, Object> params = new HashMap<>();
        params.put("ifKV", StringUtils2.emptyIfBlank(user.getIfKV()));
        params.put("ifKVAGENT", StringUtils2.emptyIfBlank(user.getIfKVAGENT()));
        params.put("handleVipCard", StringUtils2.emptyIfBlank(seat.getVipCard()));
        addSubscription(ServiceApi.getInstance().queryKvTrip(params).compose(this).filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject obj) {
                        if (!KvSeatPresenter.this.isViewAttached()) return;
                        // tripList is a JSON string holding a list of lists. A null parse result
                        // and an empty one both lead to the no-trips dialog instead of
                        // showSeatTrips.
                        List<List<CymeNoModel>> list = JsonUtils.parseNestedList(obj.optString("tripList"), CymeNoModel.class);
                        if (list == null || list.size() == 0) {
                            view.showMileageDialog(PromptType.DIALOG, R.string.prompt_no_trips);
                            return;
                        }

                        for (int i = 0; i < list.size(); i++) {
                            List<CymeNoModel> models = list.get(i);
                            for (int j = 0; j < models.size(); j++) {
                                CymeNoModel model = models.get(j);
                                // The view is cast to Context, so the KvSeatView implementation
                                // must be a Context or this throws ClassCastException. Every model
                                // in every inner list is converted before the view sees any of
                                // them.
                                model.convert((Context) view);
                            }
                        }
                        String psrName = obj.optString("psrName");
                        String headPhoto = obj.optString("headPhoto");
                        view.showSeatTrips(list, seat, psrName, headPhoto);

                    }
                }));

    }

    public void loadPassengers() {
        UserInfo user = UserSession.getUserInfo();
        if (user == null) return;
        Map<String, Object> params = new HashMap<>();
        params.put("ifKV", StringUtils2.emptyIfBlank(user.getIfKV()));
        params.put("ifKVAGENT", StringUtils2.emptyIfBlank(user.getIfKVAGENT()));
        params.put("handleVipCard", "");
        params.put("ifFindKVPeople", "Y");
        // Unlike loadTripForSeat there is no ResponseValidator filter here; the code field is
        // checked by hand below, and any value other than 00000000 sends msg to
        // onPassengerQueryFailed.
        addSubscription(ServiceApi.getInstance().queryKvTrip(params)
                .compose(this)
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject obj) {
                        if (!KvSeatPresenter.this.isViewAttached()) return;

                        String code = obj.optString("code");
                        if (!"00000000".equals(code)) {
                            view.onPassengerQueryFailed(obj.optString("msg"));
                            return;
                        }
                        List<KvSeatParentModel> list = JsonUtils.parseArrayList(obj.optString("peopleList"), KvSeatParentModel.class);
                        List<KvSeatModel> modelList = new ArrayList<>();
                        if (list != null && list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                KvSeatParentModel parentModel = list.get(i);
                                // Flattens the groups: each parent's inner list is appended in
                                // order, so the view gets one list. Each getList() result must be
                                // non-null, because addAll rejects null. With no groups the view
                                // still receives an empty list.
                                modelList.addAll(parentModel.getList());
                            }
                        }
                        view.showPassengers(modelList);

                    }
                }));
    }
}
