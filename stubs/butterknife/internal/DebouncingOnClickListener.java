// Stand-in for Butter Knife's butterknife.internal.DebouncingOnClickListener (the runtime is not served by Maven Central).
package butterknife.internal;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * A click listener shared by all bound views: after one click, further clicks are dropped until the
 * main thread has run once more, so a quick double tap reaches {@link #doClick} once.
 */
public abstract class DebouncingOnClickListener implements View.OnClickListener {
    private static boolean enabled = true;
    private static final Runnable ENABLE_AGAIN = () -> enabled = true;
    private static Handler mainHandler;

    @Override
    public final void onClick(View v) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        // a main queue that was cleared without running ENABLE_AGAIN has still run once more
        if (enabled || !mainHandler.hasCallbacks(ENABLE_AGAIN)) {
            enabled = false;
            mainHandler.post(ENABLE_AGAIN);
            doClick(v);
        }
    }

    public abstract void doClick(View v);
}
