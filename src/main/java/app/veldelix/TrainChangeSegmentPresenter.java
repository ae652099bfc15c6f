/*
 * Queries the train segments available for a change, and the stops of one chosen segment, and
 * shows each result on the view. Segment queries go through ServiceApi with a BaseErrorObserver
 * and keep their Disposable, so a new query cancels the previous one. Stop queries use a raw Rx
 * chain registered with addSubscription. buildSegmentParams turns a change model into the segment
 * request.
 */
package app.veldelix;

import app.api.ServiceApi;
import app.net.BaseErrorObserver;
import app.net.GatewayException;
import app.net.ResponseMap;
import app.observer.ApiObserver;
import app.network.rx.RxTransformers;
import app.train.TrainChangeOrderPresenter;
import app.train.TrainChangeSegmentView;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.air_train.TrainChangeModel;
import com.zalnolia.talrarix.model.air_train.TrainChangeSegmentModel;
import com.zalnolia.talrarix.model.veldelix.VeldeLixTransModel;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class TrainChangeSegmentPresenter extends TrainChangeOrderPresenter {

    /**
     * Subscription of the latest segment query; it stays null until the first loadChangeOrder
     * call.
     */
    private Disposable disposable;

    @Override
    public void loadChangeOrder(TrainChangeModel model) {
        // cancel a query that is still running
        if (disposable != null && !disposable.isDisposed()) {
            // Disposing stops an older query from delivering its result after a newer one has
            // started.
            disposable.dispose();
        }
        // The returned Disposable is kept so that the next call can cancel this query.
        disposable = ServiceApi.getInstance().queryChangeTrainFlight(this, buildSegmentParams(model), new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onFailure(GatewayException e) {
                super.onFailure(e);
                // After the default failure handling the view is still called, with null segments
                // and null tips, so showChangeSegments must accept nulls.
                view.showChangeSegments(null, null);
            }

            @Override
            public void onSuccess(ResponseMap responseMap) {
                ArrayList<TrainChangeSegmentModel> segments = responseMap.getObjectList("trainFlightList", TrainChangeSegmentModel.class);
                String tips = responseMap.getString("trainTips");
                view.showChangeSegments(segments, tips);
            }
        });
    }

    @Override
    public void loadChangeSegment(TrainChangeSegmentModel segment) {
        // The stop query is keyed by the chosen segment's train code, start date and from/to
        // station telecodes.
        Map<String, Object> params = new HashMap<>();
        params.put("trainNo", segment.getTrainCode());
        params.put("trainDate", segment.getStartDate());
        params.put("trainDep", segment.getFromStationTelecode());
        params.put("trainArr", segment.getToStationTelecode());
        // The response is unwrapped by responseTransformer, then passed through
        // defaultFlowableTransformer, and its Disposable goes to addSubscription rather than to
        // the field.
        addSubscription(ServiceApi.getInstance().queryTrainSiteInfo(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        // "trainSiteList" is read as JSON text and parsed into stop models;
                        // getView() is cast to TrainChangeSegmentView.
                        ArrayList<VeldeLixTransModel> trans = JsonUtils.parseArrayList(jsonObject.optString("trainSiteList"), VeldeLixTransModel.class);
                        ((TrainChangeSegmentView) getView()).showTransList(trans);
                    }
                }));
    }

    /**
     * The original train's DEPARTURE_AIRPORT and ARRIVAL_AIRPORT values are sent as the station
     * telecodes, together with the change model's train date.
     */
    public ResponseMap buildSegmentParams(TrainChangeModel change) {
        return ResponseMap.empty()
                .putString("fromStationTelecode", change.getOriginalTrainModel().getDEPARTURE_AIRPORT())
                .putString("toStationTelecode", change.getOriginalTrainModel().getARRIVAL_AIRPORT())
                .putString("trainDate", change.getTrainDate());
    }
}
