/*
 * Wraps the callback-based version check of UpdateChecker in a Flowable and hands the result to
 * VersionView, and for a logged-in user fetches a JSON object keyed by the user id. Both requests
 * pass through the shared RxTransformers chain and are registered with addSubscription. Each
 * request is consumed by an ApiObserver bound to the view. A failed user-info request ends in the
 * view's no-update state through the toast callback.
 */
package app.version;

import app.api.ServiceApi;
import app.error.ApiException;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.user.UserSession;
import app.util.UpdateChecker;
import com.talrarix.base.model.common.DbUrlModel;
import com.talrarix.base.model.common.VersionModel;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import org.json.JSONObject;
import version.VersionView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VersionPresenter extends BasePresenter2<VersionView> {


    /**
     * Adapts the listener to the emitter. A failed check becomes an ApiException error, and a
     * loaded model is emitted and the stream is completed right away. The notice and DB-URL
     * callbacks are deliberately left empty, so those events never reach the view.
     */
    private void emitVersion(FlowableEmitter<VersionModel> emitter) {
        UpdateChecker.checkVersion(new UpdateChecker.UpdateListener() {
            @Override
            public void onCheckFailed() {
                emitter.onError(new ApiException("resp_network_error"));
            }

            @Override
            public void onVersionLoaded(VersionModel data) {
                emitter.onNext(data);
                emitter.onComplete();
            }

            @Override
            public void showNotice(String noticeMessage) {
            }

            @Override
            public void onDbUrlsUpdated(List<DbUrlModel> dbUrls) {
            }
        });
    }

    public void checkVersion() {
        // DROP discards items the downstream has not requested. This only matters if a value
        // arrives before demand, because emitVersion emits one model and then completes.
        addSubscription(Flowable.create(this::emitVersion, BackpressureStrategy.DROP)
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<VersionModel>(view) {
                    @Override
                    public void onNext(VersionModel data) {
                        // The view is reached through the outer instance because the observer
                        // subclass is an anonymous inner class.
                        VersionPresenter.this.view.showVersion(data);
                    }
                }));
    }

    public void loadUserInfo() {
        // Skipped entirely when not logged in, in which case the view gets no callback.
        if (UserSession.isLogin()) {
            Map<String, Object> params = new HashMap<>();
            params.put("userId", UserSession.getUserId());
            // The response transformer runs before the default transformer, so the observer
            // receives the already-unwrapped JSONObject.
            addSubscription(ServiceApi.getInstance().queryPersonalProtect(params)
                    .compose(RxTransformers.responseTransformer())
                    .compose(RxTransformers.defaultFlowableTransformer())
                    .subscribeWith(new ApiObserver<JSONObject>(view) {
                        @Override
                        public void onNext(JSONObject update) {
                            VersionPresenter.this.view.onJsonLoaded(update);
                        }
                    }.setToastCallback(s -> dismissProgress(s))));
        }
    }

    /**
     * The message text is received but not used; any error routed here just switches the view to
     * its no-update state.
     */
    private void dismissProgress(String error) {
        view.showNoUpdate();
    }
}
