package x30;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.internal.disposables.EmptyDisposable;

/**
 * A Completable that signals the Throwable given at construction to each subscriber at once; every
 * observer receives that same Throwable instance.
 */
public final class c_2 extends Completable {
    final Throwable a;

    public c_2(Throwable th) {
        this.a = th;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        EmptyDisposable.error(this.a, observer);
    }
}
