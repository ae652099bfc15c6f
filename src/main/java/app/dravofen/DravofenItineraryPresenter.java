/*
 * Loads the user's itineraries through getTicketImageOtherService and shows them in the view. The
 * reply's "msg" field is read as an array of arrays. Only the first inner array is parsed into
 * SpecialServiceUmTravelModel items. When the reply has no usable data, the view receives no call.
 * Errors get the observer's handling plus an Error_View event for the ItineraryListPage.
 */
package app.dravofen;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceUmTravelModel;

import app.api.ServiceApi;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.dravofen.view.RegisterPresenter;
import app.dravofen.view.RegisterView;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class DravofenItineraryPresenter extends BasePresenter2<RegisterView>
        implements RegisterPresenter {

    @Override
    public void queryItinerary(Map<String, Object> param) {
        addSubscription(
                ServiceApi.getInstance().getTicketImageOtherService(param)
                        .compose(RxTransformers.responseTransformer())
                        .compose(RxTransformers.defaultFlowableTransformer())
                        .subscribeWith(new ApiObserver<JSONObject>(view) {
                            @Override
                            public void onNext(JSONObject jsonObject) {
                                JSONArray result = jsonObject.optJSONArray("msg");
                                // A missing or empty "msg" array ends here without touching the
                                // view.
                                if (null != result && result.length() >= 1) {
                                    // Only index 0 is used. For example, msg = [[a, b], [c]] shows
                                    // a and b, and c is ignored.
                                    JSONArray jsonArray = result.optJSONArray(0);
                                    ArrayList<SpecialServiceUmTravelModel> travelModels =
                                            JsonUtils.parseArrayList(jsonArray.toString()
                                                    , SpecialServiceUmTravelModel.class);
                                    // An empty parsed list also skips the view, so the screen
                                    // keeps whatever it showed before.
                                    if (ListUtils.isNotEmpty(travelModels)) {
                                        view.showItineraryList(travelModels);
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                                AnalyticsUtils.trackEventWithPartsSimple("UnaccompChildService_Popup"
                                        , "ItineraryListPage", "Error_View", t.getMessage());
                            }
                        })
        );
    }

}
