package t00;

import app.api.ServiceApi;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.unity.MainAppDataView;
import io.reactivex.disposables.Disposable;

import com.unity3d.player.bean.MainAppDataBean;
import com.zalnolia.talrarix.common.utils.JsonUtils;

import java.util.Map;

import org.json.JSONObject;

/**
 * Queries the transit guide of two flights (first flight number and date, connecting flight number
 * and date, "par") and hands the reply to the view as a MainAppDataBean.
 */
public class TransGuidePresenter extends BasePresenter2<MainAppDataView> {
    public void queryGuideInfo(Map<String, Object> params) {
        addSubscription((Disposable) ServiceApi.getInstance().queryTransitTravel(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject json) {
                        view.showMainAppData(JsonUtils.parseObject(json.toString(), MainAppDataBean.class));
                    }
                }));
    }
}
