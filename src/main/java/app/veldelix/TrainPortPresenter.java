/*
 * Fetches train port reference data and rewrites the two local JSON files when the server copy
 * differs from what the repository returns. The response is handled on an io thread, so the file
 * writes run off the main thread. FlightType.NONE means no loading dialog, although ApiObserver
 * still calls view.showLoading. After the comparison, the facade's cached train data is cleared on
 * every response, whether or not a file was written.
 */
package app.veldelix;

import app.mvp.CommonView;
import io.reactivex.schedulers.Schedulers;

import veldelix.repository.VeldeLixRepositoryImpl;

import com.zalnolia.talrarix.common.utils.AppFileUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;

import app.reference.ReferenceDataFacade;
import app.api.ServiceApi;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.prompt.FlightType;

import app.mvp.BasePresenter2;

import java.util.HashMap;

import org.json.JSONObject;

public class TrainPortPresenter extends BasePresenter2<CommonView> {
    public void loadTrainPorts() {
        addSubscription(ServiceApi.getInstance().getVeldeLixPortInfo(new HashMap<>())
                .compose(RxTransformers.responseTransformer())
                .observeOn(Schedulers.io())
                .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.NONE) {
                    @Override
                    public void onNext(JSONObject json) {
                        String internalPorts = json.optString("internalTrainPorts");
                        String externalPorts = json.optString("externalTrainPorts");
                        // A missing key gives an empty string from optString, and that is compared
                        // and written like any other content.
                        if (!TextHelper.contentEquals3(internalPorts, VeldeLixRepositoryImpl.getChinaJson())) {
                            AppFileUtils.writePrivateText(internalPorts, "veldelix_china_cn.json");
                        }
                        String cachedExternalPorts = VeldeLixRepositoryImpl.getOverJson();
                        if (!TextHelper.contentEquals3(externalPorts, cachedExternalPorts)) {
                            AppFileUtils.writePrivateText(externalPorts, "veldelix_over_cn.json");
                        }
                        // Runs on every response, changed or not.
                        ReferenceDataFacade.instance.clearTrains();
                    }
                }));
    }
}
