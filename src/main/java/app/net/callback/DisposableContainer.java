package app.net.callback;

import f40.h_2;
import f40.k_2;

import java.util.ArrayList;
import java.util.List;

/**
 * A disposable container that can hold onto multiple other disposables.
 */
public final class DisposableContainer implements Disposable, t30.a_2 {

    /**
     * Volatile so the unlocked fast-path checks see a dispose made on another thread. Every change
     * is checked again under the lock.
     */
    volatile boolean disposed;

    k_2<Disposable> resources;

    // adds the disposable, or disposes it right away when this container is already disposed
    @Override
    public boolean d(Disposable disposable) {
        // Adding after disposal disposes the argument and returns false, so nothing added late is
        // left alive.
        u30.b.d(disposable, "disposable is null");
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    k_2<Disposable> set = resources;
                    if (set == null) {
                        set = new k_2<>();
                        resources = set;
                    }
                    set.a(disposable);
                    return true;
                }
            }
        }

        disposable.dispose();
        return false;
    }

    // removes the disposable and disposes it
    @Override
    public boolean c(Disposable disposable) {
        // Disposes only when the container actually held it.
        if (a(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    // removes the disposable without disposing it
    @Override
    public boolean a(Disposable disposable) {
        u30.b.d(disposable, "disposables is null");
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            k_2<Disposable> set = resources;
            // An absent element returns false and is left untouched.
            if (set == null || !set.e(disposable)) {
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
        k_2<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            // The set is detached under the lock, but its elements are disposed outside it, so
            // child dispose code never runs while this lock is held.
            disposed = true;

            set = resources;
            resources = null;
        }

        disposeAll(set);
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    /**
     * Every element is disposed even if some throw. A single failure is rethrown alone; several
     * are wrapped together.
     */
    void disposeAll(k_2<Disposable> set) {
        if (set == null) {
            return;
        }
        List<Throwable> errors = null;
        for (final Object o : set.b()) {
            if (o instanceof Disposable) {
                try {
                    ((Disposable) o).dispose();
                } catch (Throwable ex) {
                    r30.b.b(ex);
                    if (errors == null) {
                        errors = new ArrayList<>();
                    }
                    errors.add(ex);
                }
            }
        }
        if (errors != null) {
            if (errors.size() == 1) {
                throw h_2.d(errors.get(0));
            }
            throw new r30.a_2(errors);
        }
    }

    /**
     * Unlike dispose, clear leaves the container open, so later additions are still accepted.
     */
    public void clear() {
        if (disposed) {
            return;
        }

        k_2<Disposable> set;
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
