/*
 * Static factories: a shared empty RxJava disposable, and a RunnableDisposable wrapping a non-null
 * Runnable.
 */
package app.net.callback;

import app.util4.ObjectUtils;
import io.reactivex.internal.disposables.EmptyDisposable;

public final class Disposables {
    public static io.reactivex.disposables.Disposable empty() {
        return EmptyDisposable.INSTANCE;
    }

    public static Disposable fromRunnable(Runnable run) {
        ObjectUtils.requireNonNull(run, "run is null");
        return new RunnableDisposable(run);
    }
}
