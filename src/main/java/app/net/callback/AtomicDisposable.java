/*
 * Wraps a non-null resource in an AtomicReference, so disposing hands it to onDispose at most
 * once, even under concurrent calls. A null reference means disposed.
 */
package app.net.callback;

import java.util.concurrent.atomic.AtomicReference;

import app.util4.ObjectUtils;

abstract class AtomicDisposable<T> extends AtomicReference<T> implements Disposable {

    AtomicDisposable(T value) {
        super(ObjectUtils.requireNonNull(value, "value is null"));
    }

    @Override
    public final boolean isDisposed() {
        return get() == null;
    }

    @Override
    public final void dispose() {
        if (get() != null) {
            // Only one of several racing callers gets a non-null value from getAndSet; the others
            // skip onDispose.
            T resource = getAndSet(null);
            if (resource != null) {
                onDispose(resource);
            }
        }
    }

    protected abstract void onDispose(T value);
}
