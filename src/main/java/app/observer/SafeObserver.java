package app.observer;

import io.reactivex.subscribers.DefaultSubscriber;

/**
 * Completion and error end the same way here; the error itself is not examined.
 */
public abstract class SafeObserver<T> extends DefaultSubscriber<T> {
    @Override
    public void onComplete() {
        c();
    }

    @Override
    public void onError(Throwable e) {
        c();
    }
}
