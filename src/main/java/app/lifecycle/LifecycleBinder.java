/*
 * Builds a transformer that lets a stream run until the lifecycle emits an event equal to the
 * given one, after which the stream completes.
 */
package app.lifecycle;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;
public class LifecycleBinder {

    public static <T, E> StateLiveData<T> takeUntil(final Observable<E> lifecycle, final E event) {
        return new StateLiveData<>(lifecycle.filter(new Predicate<E>() {
            @Override
            public boolean test(E event1) throws Exception {
                return event1.equals(event);
            }
        }));
    }
}
