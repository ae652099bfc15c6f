/*
 * Abstract listener for progress reports; enabled unless a subclass overrides isEnabled.
 */
package app.countdown;

abstract public class CountdownCallback {
    abstract public void onProgress(long progress, long total, boolean isDone);

    public boolean isEnabled() {
        return true;
    }

}
