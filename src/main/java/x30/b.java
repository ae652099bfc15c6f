package x30;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.internal.disposables.EmptyDisposable;

public final class b extends Completable {
    /**
     * The private constructor makes this field the only instance.
     */
    public static final Completable a = new b();

    private b() {
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        // Every observer is handed straight to EmptyDisposable.complete; there is no state.
        EmptyDisposable.complete(observer);
    }
}
