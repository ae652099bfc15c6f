package app.net.callback;

/**
 * Represents a disposable resource.
 */
public interface Disposable {
    /**
     * The implementations here report true after dispose and ignore repeat dispose calls.
     */
    boolean isDisposed();

    void dispose();
}
