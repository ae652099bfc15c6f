package app.changedate;

import app.constants.RetryConfig;
import app.network.rx.BaseRequestPresenter;
import app.network.rx.RxTransformers;
import io.reactivex.subjects.Subject;

import talrarix.view.contract.ProgressView;

import java.util.concurrent.TimeUnit;

public class AutoRefreshPresenter extends BaseRequestPresenter<ProgressView> {

    private final Subject<Integer> tickSubject = Subject.create();

    public AutoRefreshPresenter() {
        // Debounce waits until ticks stop for RetryConfig.retryCount seconds, so a burst of ticks
        // gives a single onTick.
        tickSubject.debounce(RetryConfig.retryCount, TimeUnit.SECONDS)
                .compose(RxTransformers.defaultObservableTransformer())
                .subscribe(this::onTick);
    }


    private void onTick(Integer tick) throws Exception {
        // A delayed tick can fire after the view detaches.
        if (isViewAttached()) {
            view.showLoading3();
        }
    }
}
