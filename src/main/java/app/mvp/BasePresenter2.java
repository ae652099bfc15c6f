package app.mvp;

import com.zalnolia.talrarix.common.utils.ObservableUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import app.network.rx.ServiceFactory;

/**
 * Base class that implements the Presenter interface and provides a base implementation for
 * attachView() and detachView(). It also handles keeping a reference to the mvpView that
 * can be accessed from the children classes by calling getView().
 *
 * @param <T> T {@link CommonView}
 */
public class BasePresenter2<T> implements MvpView<T> {

    protected T view;

    @Override
    public void detachView() {
        // Tracked requests are disposed before the view is cleared, so none keeps running against
        // a detached presenter.
        cancelRequests();
        this.view = null;
    }

    @Override
    public void attachView(T mvpView) {
        this.view = mvpView;
    }

    @Override
    public T getView() {
        return view;
    }

    /**
     * 使用{@link ServiceFactory#getService()}进行请求
     * 并将返回的订阅添加到当前presenter管理
     *
     * @param observable
     */
    protected <V> void requestData(Class<V> cls, Consumer<V> observable) {
        // The disposable is registered under this presenter, so detachView disposes it together
        // with the others.
        Disposable disposable = ServiceFactory.getService().request(cls, observable);
        ObservableUtils.addDisposable(this, disposable);

    }

    /**
     * 添加订阅关系
     *
     * @param subscription 订阅
     */
    protected void addSubscription(Disposable subscription) {
        ObservableUtils.addDisposable(this, subscription);
    }

    /**
     * False after detachView and before attachView; async results should check this before
     * touching the view.
     */
    public boolean isViewAttached() {
        return view != null;
    }

    /**
     * Disposes everything registered under this presenter through requestData or addSubscription.
     */
    protected void cancelRequests() {
        ObservableUtils.disposeAll(this);
    }
}
