/*
 * Acts as a transformer for both Flowable and Observable that completes the upstream as soon as
 * untilSource emits its first item.
 */
package app.lifecycle;

import org.reactivestreams.Publisher;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
public class StateLiveData<T> implements FlowableTransformer<T, T>, ObservableTransformer<T, T> {
    final Observable<?> untilSource;

    public StateLiveData(Observable<?> untilSource) {
        this.untilSource = untilSource;
    }

    @Override
    public Publisher<T> apply(Flowable<T> upstream) {
        // untilSource is an Observable, so it is turned into a Flowable with LATEST backpressure
        // to serve as the Flowable stop signal.
        return upstream.takeUntil(untilSource.toFlowable(BackpressureStrategy.LATEST));
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream.takeUntil(untilSource);
    }
}
