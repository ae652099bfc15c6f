/*
 * Subscriber base that disposes itself on completion or error and leaves onNext to subclasses.
 */
package app.observer;

import io.reactivex.subscribers.DisposableSubscriber;

public abstract class SafeObserver<T> extends DisposableSubscriber<T> {
    @Override
    public void onComplete() {
        dispose();
    }

    @Override
    public void onError(Throwable e) {
        dispose();
    }
}
