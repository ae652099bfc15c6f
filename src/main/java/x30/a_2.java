package x30;

import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.functions.ObjectHelper;
public final class a_2 extends Completable {
    final Callable<? extends CompletableSource> a;

    public a_2(Callable<? extends CompletableSource> callable) {
        this.a = callable;
    }

    /**
     * The supplier runs again on each call, never once up front.
     */
    @Override
    protected void subscribeActual(CompletableObserver observer) {
        CompletableSource completableSource;
        // A throw from call() or ObjectHelper.requireNonNull goes to Exceptions.throwIfFatal and then
        // to EmptyDisposable.error for the observer, and the source is never subscribed.
        try {
            completableSource = ObjectHelper.requireNonNull(this.a.call(), "The completableSupplier returned a null CompletableSource");
        } catch (Throwable th) {
            Exceptions.throwIfFatal(th);
            EmptyDisposable.error(th, observer);
            return;
        }
        // Kept outside the try so a throw while subscribing is not reported as a supplier failure.
        completableSource.subscribe(observer);
    }
}
