package app.observer;

/**
 * Completion and error end the same way here; the error itself is not examined.
 */
public abstract class SafeObserver<T> extends l40.a_2<T> {
    @Override
    public void onComplete() {
        c();
    }

    @Override
    public void onError(Throwable e) {
        c();
    }
}
