package x30;

import java.util.concurrent.Callable;

import io.reactivex.CompletableSource;
public final class a_2 extends n30.b {
    final Callable<? extends CompletableSource> a;

    public a_2(Callable<? extends CompletableSource> callable) {
        this.a = callable;
    }

    /**
     * The supplier runs again on each call, never once up front.
     */
    @Override
    protected void e(n30.c_2 observer) {
        CompletableSource completableSource;
        // A throw from call() or u30.b.d goes to r30.b.b and then to t30.c_2.e for the observer,
        // and the source is never subscribed.
        try {
            completableSource = u30.b.d(this.a.call(), "The completableSupplier returned a null CompletableSource");
        } catch (Throwable th) {
            r30.b.b(th);
            t30.c_2.e(th, observer);
            return;
        }
        // Kept outside the try so a throw while subscribing is not reported as a supplier failure.
        completableSource.a(observer);
    }
}
