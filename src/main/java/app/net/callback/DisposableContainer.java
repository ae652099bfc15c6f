/*
 * Thread-safe set of RxJava disposables that are disposed together. add, delete, dispose and clear
 * read the volatile disposed flag to skip the lock on the fast path. Each rechecks the flag under
 * synchronized(this) before touching the lazily created OpenHashSet. dispose and clear both detach
 * the set under the lock and dispose its members outside it. dispose also marks the container
 * terminal, so later adds dispose their argument at once, while after clear it stays usable.
 */
package app.net.callback;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.internal.util.OpenHashSet;

import java.util.ArrayList;
import java.util.List;

/**
 * A disposable container that can hold onto multiple other disposables.
 */
public final class DisposableContainer implements Disposable, io.reactivex.internal.disposables.DisposableContainer {

    /**
     * Once true it is never reset. It is written only under the lock and read without it on the
     * fast path.
     */
    volatile boolean disposed;

    /**
     * Created on the first add and set to null by dispose or clear; guarded by this object's
     * monitor.
     */
    OpenHashSet<Disposable> resources;

    // adds the disposable, or disposes it right away when this container is already disposed
    @Override
    public boolean add(Disposable disposable) {
        ObjectHelper.requireNonNull(disposable, "disposable is null");
        if (!disposed) {
            synchronized (this) {
                // Rechecked because dispose may run between the unsynchronized read and acquiring
                // the lock.
                if (!disposed) {
                    OpenHashSet<Disposable> set = resources;
                    if (set == null) {
                        set = new OpenHashSet<>();
                        resources = set;
                    }
                    set.add(disposable);
                    return true;
                }
            }
        }

        // Reached only when the container is already disposed, so the argument is disposed instead
        // of being kept.
        disposable.dispose();
        return false;
    }

    // removes the disposable and disposes it
    @Override
    public boolean remove(Disposable disposable) {
        // Disposes only when the item was present, so removing an unknown disposable leaves it
        // running.
        if (delete(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    // removes the disposable without disposing it
    @Override
    public boolean delete(Disposable disposable) {
        ObjectHelper.requireNonNull(disposable, "disposables is null");
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            OpenHashSet<Disposable> set = resources;
            // False when nothing was ever added or the item is absent, including after a clear.
            if (set == null || !set.remove(disposable)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        OpenHashSet<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            // Set before the lock is released, so adds that acquire it afterwards see the
            // container as disposed.
            disposed = true;

            set = resources;
            resources = null;
        }

        // Members are disposed outside the lock, so their dispose code does not run while this
        // monitor is held.
        disposeAll(set);
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    /**
     * Disposes every member and keeps going after failures. A fatal error is rethrown at once via
     * throwIfFatal. A single collected error is rethrown through wrapOrThrow. Two or more are
     * thrown together as a CompositeException.
     */
    void disposeAll(OpenHashSet<Disposable> set) {
        if (set == null) {
            return;
        }
        List<Throwable> errors = null;
        // The instanceof check also skips any null slots in the key array.
        for (final Object o : set.keys()) {
            if (o instanceof Disposable) {
                try {
                    ((Disposable) o).dispose();
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    if (errors == null) {
                        errors = new ArrayList<>();
                    }
                    errors.add(ex);
                }
            }
        }
        if (errors != null) {
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }

    /**
     * Disposes and drops the current members but leaves disposed false, so the container accepts
     * new disposables afterwards.
     */
    public void clear() {
        if (disposed) {
            return;
        }

        OpenHashSet<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            set = resources;
            resources = null;
        }

        disposeAll(set);
    }
}
