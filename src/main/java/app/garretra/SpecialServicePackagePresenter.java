/*
 * Loads an extra baggage package for one traveller segment through two chained service calls, then
 * hands the parsed result to the view. loadExtraPackage first calls getBaggageAvailable with
 * parameters built from the travel model. Once that response passes the response transformer, it
 * queries free baggage with a second, differently keyed map built from the same model. The second
 * response is parsed into an ExtraPackageModel and passed to
 * SpecialServicePackageView.showPackage. Subscription lifetime is handled by addSubscription, and
 * results are delivered through ApiObserver.
 */
package app.garretra;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.extra_package.ExtraPackageModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServicePackageTravelModel;

import app.api.ServiceApi;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import garretra.view.SpecialServicePackageView;
import org.reactivestreams.Publisher;
import org.json.JSONObject;
import presenter.SpecialServicePresenter;

import java.util.HashMap;
import java.util.Map;

public class SpecialServicePackagePresenter extends SpecialServicePresenter<SpecialServicePackageView, SpecialServicePackageTravelModel> {

    /**
     * Maps the travel model into the keys of the availability request. The departure and arrival
     * airport name fields go under the city code keys, and trvlName joins surname and given name
     * as surname/givenname, each passed through TextHelper.emptyIfBlank.
     */
    private Map<String, Object> buildTravelParams(SpecialServicePackageTravelModel travelModel) {
        Map<String, Object> params = new HashMap<>();
        params.put("flightNo", travelModel.getFlightNum());
        params.put("ticketNo", travelModel.ticketNumber);
        params.put("departCityCode", travelModel.departureairportname);
        params.put("arriCityCode", travelModel.arrivalairportname);
        params.put("departDate", travelModel.departuredate);
        params.put("trvlName", TextHelper.emptyIfBlank(travelModel.surname) + "/" + TextHelper.emptyIfBlank(travelModel.givenname));
        params.put("sur_name", TextHelper.emptyIfBlank(travelModel.surname));
        params.put("given_name", TextHelper.emptyIfBlank(travelModel.givenname));
        params.put("idNo", travelModel.certid);
        params.put("idType", travelModel.certtype);
        return params;
    }

    /**
     * Builds the free baggage query from the same model with a different key set, and no traveller
     * name fields.
     */
    private Map<String, Object> buildCheckParams(SpecialServicePackageTravelModel travelModel) {
        Map<String, Object> params = new HashMap<>();
        params.put("flightnumber", travelModel.getFlightNum());
        params.put("departuredate", travelModel.departuredate);
        params.put("ticketNumber", travelModel.ticketNumber);
        params.put("arrivalairportname", travelModel.arrivalairportname);
        params.put("departureairportname", travelModel.departureairportname);
        params.put("idNo", travelModel.certid);
        params.put("idType", travelModel.certtype);
        return params;
    }

    /**
     * Returns the travel model class as this presenter's data class for the
     * SpecialServicePresenter base.
     */
    @Override
    public Class getDataClass() {
        return SpecialServicePackageTravelModel.class;
    }

    public void loadExtraPackage(SpecialServicePackageTravelModel travelModel) {
        // The free baggage query starts only after the availability response has emitted and
        // passed both transformers, so the two calls run in sequence, not in parallel.
        addSubscription(ServiceApi.getInstance().getBaggageAvailable(buildTravelParams(travelModel))
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .flatMap(response -> requestExtraPackage(travelModel, response))
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject checkResponse) {
                        // Parses by turning the JSON object into its string form and reading that
                        // into ExtraPackageModel.
                        ExtraPackageModel packageModel = JsonUtils.parseObject(checkResponse.toString(), ExtraPackageModel.class);
                        view.showPackage(packageModel);
                    }
                }));
    }

    /**
     * Builds the second request from the travel model alone. It is declared with throws Exception
     * so it fits the flatMap function signature.
     */
    private Publisher<JSONObject> requestExtraPackage(SpecialServicePackageTravelModel travelModel, JSONObject res) throws Exception {
        return ServiceApi.getInstance().queryFreeBaggageByMap(buildCheckParams(travelModel));
    }
}
