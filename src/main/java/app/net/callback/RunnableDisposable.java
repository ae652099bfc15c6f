package app.net.callback;

/**
 * A disposable that runs its Runnable once when disposed.
 */
final class RunnableDisposable extends AtomicDisposable<Runnable> {

    RunnableDisposable(Runnable value) {
        super(value);
    }

    @Override
    protected void onDispose(Runnable value) {
        value.run();
    }
}
