package app.net.callback;

import t30.c_2;
import app.util4.b;

public final class Disposables {
    public static Disposable empty() {
        return c_2.INSTANCE;
    }

    /**
     * Rejects a null runnable here rather than at dispose time.
     */
    public static Disposable fromRunnable(Runnable run) {
        b.d(run, "run is null");
        return new RunnableDisposable(run);
    }
}
